package com.ixvator.hrms.activities.apply

import android.net.Uri
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.OnSuggestionClick
import com.ixvator.base.pojo.ProjectListItem
import com.ixvator.base.pojo.expense.CategoryOptionsItem
import com.ixvator.base.pojo.expense.CurrencyItem
import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem
import com.ixvator.base.pojo.expense.ListItem
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.common.SignedUploadManager
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.adapters.expense.CurrenciesArrayAdapter
import com.ixvator.hrms.adapters.expense.ProjectListArrayAdapter
import com.ixvator.hrms.adapters.expense.SubExpenseNewAdapter
import com.ixvator.hrms.databinding.ActivityAddExpenseNewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

// Screen for adding an expense: expense list, travel desk, project and currency pickers,
// attachment uploads and the toolbar.
class AddExpenseNewActivity : BaseActivity(){

    lateinit var binding: ActivityAddExpenseNewBinding

    private val currencies: MutableList<CurrencyItem> = mutableListOf()
    private var categories: List<ExpenseCategoryFieldItem>? = null
    private var projectList: List<ProjectListItem> = ArrayList()
    private var proejctListAdapter: ProjectListArrayAdapter? = null
    private var projectSelectionListner: AdapterView.OnItemClickListener? = null
    private lateinit var adapter: SubExpenseNewAdapter

    private var travelList: List<ListItem> = ArrayList()
    private var travelDeskID: Int? = null
    public var file: MultiFileItem? = null
    val hasmap_file: HashMap<String, List<MultiFileItem>> = HashMap()

    private fun setAdapter() {
        adapter = SubExpenseNewAdapter(binding.root.context, viewmodel.getExpenseRequest().getCategories(), object : OnItemClick {
            override fun onClick(view: View, pos: Int, o: Any?) {
                showExpenseDetailDialog(pos)
            }
        })
        binding.rvExpense.adapter = adapter
        val temp = binding.tiTraveldesk.editText as AutoCompleteTextView

        temp.onItemClickListener = object : AdapterView.OnItemClickListener{
            override fun onItemClick(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                (binding.tiTraveldesk.editText as AutoCompleteTextView).setText(travelList[position].tITLE)

                // The chosen travel request ID is kept apart from the shown title.
                travelDeskID = travelList[position].tRAVELREQID
            }
        }
    }

    private fun copyInputStreamToFile(`is`: InputStream, file: File) {
        var os: OutputStream? = null

        try {
            os = FileOutputStream(file)
            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 at end of stream, which ends the loop.
            while (`is`.read(buffer).also { length = it } > 0) {
                os.write(buffer, 0, length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Both streams are closed here, so the caller must not reuse the input stream.
            try {
                os?.close()
                `is`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    fun uploadDocument(listener: OnSuggestionClick) {
        // A file that already has a server name is reported as done without uploading again.
        if(file?.serverFileName?.isNotEmpty() == true){
            listener.onClick(file?.serverFileName, null)
            return
        }
        val mime = CommonUtils.getMimeType(context!!, Uri.fromFile(file?.file))

        val file_name = file?.localFileName ?: ""
        val uid = MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")

        val cid = MySharedPrefrences.getIntegerKey(binding.root.context, "org_id")
        val filename = "expense/$uid"
        // A name with no dot yields the whole name here, so only an empty name or a trailing dot
        // fails this check.
        val ext = file_name.split(".").last()

        if(ext.isNotEmpty()){
            file?.file ?: run {
                showToast("Invalid File")
                return
            }

            SignedUploadManager.getInstance()
                .uploadFile(context, MyRetrofit.getRetrofit(context), file?.file!!, filename)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ uploadResult ->
                    CommonUtils.Log("UPLOAD", "File URL: ${uploadResult?.publicUrl}")
                    // On success the listener gets the public URL, which may be null; on failure
                    // it is never called, so the upload chain stops.
                    listener.onClick(uploadResult?.publicUrl, null)
                }, { throwable ->
                    CommonUtils.Log("UPLOAD", throwable.message ?: "Upload failed")
                    handleError(throwable)
                })
                ?.addTo(compositeDisposable)
        }else{
            showToast("Invalid File")
        }
    }

    fun recursiveFileUpload(mainIndex: Int){
        val selectedcategories = viewmodel.getExpenseRequest().getCategories()
        var expenseIndex = mainIndex
        // Keys are read by position from the map's own iteration order, so mainIndex must be below
        // hasmap_file.size. Each key is "<fieldName>_<categoryID>", e.g. "bill_12" gives field
        // "bill" and category 12; a non-numeric last segment makes toInt throw.
        val key = hasmap_file.keys.toList()[expenseIndex]
        val categoryID = key.split("_").last().toInt()
        val fieldName = key.split("_").first()
        val files = hasmap_file.get(key) ?: ArrayList()
        // A key with no files is skipped; when it is the last key, the post runs straight away.
        if(files.isEmpty()){
            if(hasmap_file.size - 1 == expenseIndex){
                postData()
                return
            }
            expenseIndex += 1
            recursiveFileUpload(expenseIndex)
            return
        }
        val uploadedFiles = ArrayList<MultiFileItem>()
        var fileIndex = 0
        // uploadDocument reads the shared file property, so it must be set before every call.
        file = files[fileIndex]

        // Uploads the files of this key one after another, then moves on to the next key
        uploadDocument(object : OnSuggestionClick {
            override fun onClick(text: String?, position: Any?) {
                // The returned URL is kept as the server name next to the local details, so a
                // re-upload of this item skips the network.
                uploadedFiles.add(MultiFileItem(file?.localFileName, file?.file?.absolutePath, file?.originalFileName, text))
                fileIndex += 1
                if (fileIndex < files.size) {
                    file = files[fileIndex]
                    uploadDocument(this)
                    return
                }
                // The uploaded list replaces the value of the attachment field whose column name
                // ends in "_<fieldName>" within the matching category; with no match the results
                // are dropped.
                selectedcategories?.firstOrNull{ it.cATEGORYID == categoryID }
                    ?.fIELDVIEWS
                    ?.firstOrNull { it.vIEW == "attachment" && it.cOLUMNNAME.split("_").last() == fieldName }
                    ?.value = uploadedFiles
                // postData runs only after the last key's files have all returned.
                if(hasmap_file.size - 1 == expenseIndex){
                    postData()
                }else {
                    expenseIndex += 1
                    recursiveFileUpload(expenseIndex)
                }
            }
        })
    }

    private fun setProjectList() {
        if (projectSelectionListner == null) {
            projectSelectionListner =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    viewmodel.getExpenseRequest().setProject(
                        if (position >= 0) {
                            CategoryOptionsItem(
                                projectList[position].getProjectName(),
                                projectList[position].getProjectId()
                            )
                        } else null
                    )
                }
        }
        // A new project list invalidates the earlier choice, so the request's project and the text
        // are cleared.
        viewmodel.getExpenseRequest().setProject(null)
        proejctListAdapter =
            ProjectListArrayAdapter(context!!, android.R.layout.simple_list_item_1, 0, projectList)
        binding.spProjectList.setAdapter(proejctListAdapter)
        binding.spProjectList.setText(null)
        binding.spProjectList.onItemClickListener = projectSelectionListner
    }

    private fun setCurrencies() {
        binding.spCurrencyList
            .setAdapter(
                CurrenciesArrayAdapter(
                    context!!,
                    android.R.layout.simple_list_item_1,
                    0,
                    currencies
                )
            )
        binding.spCurrencyList.setText(null)
        binding.spCurrencyList.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    currencies[position].let {
                        // Picking a currency fills the exchange rate field with that currency's
                        // rate, or blanks it if none.
                        binding.etExchangeRate.editText?.setText(it.eXCHANGERATE?.toString())
                    }
                }
            }
    }

    override fun setToolBar() {

        var children = SharedMemory.getMenuItems()?.get(0)?.children?.find { it?.action?.contains("expense") == true }?.children
        var btnNode = children?.find { it?.action == "add_ocr" }
        // The OCR button shows only when the first menu's expense node has an "add_ocr" child.
        binding.btnOcr.visibility =  if(btnNode?.run { true } == true) View.VISIBLE else View.GONE
    }

}
