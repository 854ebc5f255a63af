package com.ixvator.hrms.activities.apply

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Base64OutputStream
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvator.base.pojo.ProjectListItem
import com.ixvator.base.pojo.expense.CategoriesRequestItem
import com.ixvator.base.pojo.expense.CategoryOptionsItem
import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.pojo.expense.OptionsValueItem
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.expense.DynamicNewExpenseAdapter
import com.ixvator.hrms.adapters.expense.SubExpenseNewAdapter
import com.ixvator.hrms.databinding.ActivityAddExpenseNewBinding
import com.ixvator.hrms.utils.common.OCRReader
import com.ixvator.hrms.viewmodels.apply.ApplyExpenseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class AddExpenseNewActivity : BaseActivity() {

    internal lateinit var binding: ActivityAddExpenseNewBinding
    private lateinit var adapter: SubExpenseNewAdapter
    private var formsAdapter: DynamicNewExpenseAdapter? = null

    private val viewmodel by viewModel<ApplyExpenseViewModel>()
    private var travelDeskID: Int? = null
    private var isTripEnabled = false
    private var draftData: RequestDetailBaseResponse? = null
    private var categories: List<ExpenseCategoryFieldItem> = ArrayList()
    private var projectList: List<ProjectListItem> = ArrayList()

    /**
     * Returns the file's contents encoded as Base64.
     */
    private fun getStringFile(f: File): String? {
        val inputStream: InputStream?
        val encodedFile: String
        val lastVal: String
        try {
            inputStream = FileInputStream(f.absolutePath)
            val buffer = ByteArray(10240) //specify the size to allow
            var bytesRead: Int
            val output = ByteArrayOutputStream()
            val output64 = Base64OutputStream(output, Base64.DEFAULT)

            bytesRead = inputStream.read(buffer)
            while (bytesRead != -1) {
                output64.write(buffer, 0, bytesRead)
                bytesRead = inputStream.read(buffer)
            }
            // Closing the Base64 stream flushes its final block and padding, so the buffer must be
            // read only after this; reading earlier gives truncated output.
            output64.close()
            encodedFile = output.toString()
            lastVal = encodedFile

        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
            // Read failures return an empty string rather than null, so callers see "" for a
            // missing or unreadable file.
            return ""
        } catch (e1: IOException) {
            e1.printStackTrace()
            return ""
        }

        return lastVal
    }

    /// attach a picked image file to the form field at filePosition
    internal fun checkFileData(
        fileName:String, file: File?) {
        val mimType = CommonUtils.getMimeType(context!!, Uri.fromFile(file))
        mimType?.let {
            // Only image MIME types are attached; any other type is ignored without feedback.
            if (it.contains("image", true)) {
                // Integer division gives whole megabytes, e.g. 3,500,000 bytes -> 3417 KB -> 3 MB,
                // so anything under 1 MB logs 0.
                val file_size = file!!.length() / 1024 / 1024

                CommonUtils.Log("MIME", file_size.toString())

                // Nothing is attached while filePosition is null.
                val position = filePosition
                position?.let {
                    val item = MultiFileItem(fileName, file)
                    formsAdapter?.getItem(position)?.apply {
                        files?.add(item)
                    }?.run {
                        fileError = null
                    }
                    formsAdapter?.notifyItemChanged(position)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddExpenseNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        draftData = intent.getParcelableExtra("data")
        // Trips are enabled only when the stored flag equals 1 and no draft was passed in.
        isTripEnabled = MySharedPrefrences.getIntegerKey(
            this@AddExpenseNewActivity,
            "is_trip_enabled"
        ) == 1 && draftData==null

        setAdapter()
        setProjectList()

        binding.viewModel = viewmodel
        binding.executePendingBindings()

        viewmodel.getTravelList()
    }

    //OCR
    internal val ocrReader: OCRReader by lazy { OCRReader(this) }

    internal val hasmap_file: HashMap<String, MutableList<MultiFileItem>?> = HashMap()


    val TEMP_FILE = "_TEMP_FILE"
    private var filePosition: Int? = null

    private fun setDraftData() {
        binding.etExpenseTitle.editText?.setText(draftData?.expenseData?.title)
        viewmodel.expenseRequest.title = draftData?.expenseData?.title
        viewmodel.expenseRequest.requestId = draftData?.requestDetails?.ID
        if(draftData?.travelDesk!=null){
            binding.switchAssociation.isChecked=true
            binding.tiTraveldesk.editText?.setText(draftData?.travelDesk?.TITLE)
            travelDeskID=draftData?.travelDesk?.REQID
        }
        draftData?.expenseData?.categories?.forEachIndexed { index, it ->
            val date = mutableListOf(it?.billDateFrom, it?.billDateTo)
            val data = HashMap<String, Any?>()
            if (CommonUtils.isGreaterThan(it?.dynamicData?.size, 0) == true) {
                it?.dynamicData?.forEach { rec ->
                    if (rec?.FIELDTYPE == 5) {
                        val value = Gson().fromJson<OptionsValueItem>(
                            rec.FIELDVALUE,
                            object : TypeToken<OptionsValueItem>() {}.type
                        )
                        // Field keys use the numeric ID as a string, then FIELDNAME, then an empty
                        // string, so two fields lacking both share one entry.
                        data[rec.ID?.toString()?:rec.FIELDNAME?:""] = value
                    } else if (rec?.FIELDTYPE == 7) {
                        val value = Gson().fromJson<MutableList<String>>(
                            rec.FIELDVALUE,
                            object : TypeToken<MutableList<String>>() {}.type
                        )
                        data[rec.ID?.toString()?:rec.FIELDNAME?:""] = value
                        val files=value?.map {
                            // The display name is the last path segment, e.g. "a/b/receipt.jpg" ->
                            // "receipt.jpg"; the full path is kept as the third argument.
                            MultiFileItem(it.split("/").last(),null,it)
                        }?.toMutableList()
                        if (!files.isNullOrEmpty()) {
                            // Files are keyed per category row, e.g. field 12 in the first
                            // category -> "12_0".
                            hasmap_file["${(rec.ID?:rec.FIELDNAME)}_$index"] = files
                        }
                    } else {
                        // Every double quote is stripped, not just surrounding ones, e.g.
                        // "\"abc\"" -> abc.
                        data[rec?.ID?.toString()?:rec?.FIELDNAME?:""] = rec?.FIELDVALUE?.replace("\"", "")
                    }

                }
            }
            viewmodel.expenseRequest.categories?.add(CategoriesRequestItem(
                date,
                data,
                CategoryOptionsItem(it?.name, it?.catId)
            ))
            // The project is matched only if projectList is already filled, and always uses the
            // first expense_data entry's PROJECTID, so it is set the same way on every category
            // pass.
            if (projectList.isNotEmpty()) {
                val list=projectList.filter { it.projectId==draftData?.expense_data?.get(0)?.PROJECTID }
                if (list.isNotEmpty()) {
                    binding.tiProjectList.editText?.setText(list[0].projectName)
                    viewmodel.expenseRequest.project= CategoryOptionsItem(list[0].projectName,list[0].projectId)

                }
            }
        }
        adapter.notifyDataSetChanged()
        binding.btnSaveAsDraft.text = (getString(R.string.overwrite_draft))
        binding.btnSubmit.text= (getString(R.string.publish))
    }

}
