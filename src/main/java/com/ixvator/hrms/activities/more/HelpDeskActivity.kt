/*
 * Hosts the help desk screen: a three-tab pager of ticket fragments plus a bottom sheet form for
 * raising a new ticket. Category data is loaded from the view model when the screen starts.
 * Choosing a category or sub category triggers further view model calls, whose observers fill the
 * owner fields and the ids in raiseTicketRequest. An optional attachment is copied into the cache
 * directory through a document picker and size-checked before it can be sent. On submit, the form
 * fields, ids and attachment are packed into one multipart request. The success observer then
 * closes the sheet.
 */
package com.ixvator.hrms.activities.more

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.io.FileUtils
import com.ixvator.base.pojo.more.CategoryListItem
import com.ixvator.base.pojo.more.HelpdeskRaiseTicketIDs
import com.ixvator.base.pojo.more.SubCategoryListItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.helpDesk.CategoryArrayAdapter
import com.ixvator.hrms.adapters.helpDesk.SubCategoryArrayAdapter
import com.ixvator.hrms.databinding.ActivityHelpDeskBinding
import com.ixvator.hrms.databinding.RaiseTicketBottomsheetBinding
import com.ixvator.hrms.fragments.helpdesk.AssignedToMeFragment
import com.ixvator.hrms.fragments.helpdesk.FaqFragment
import com.ixvator.hrms.fragments.helpdesk.MyTicketsFragment
import com.ixvator.hrms.viewmodels.HelpdeskViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/**
 * Screen state is held in activity fields shared by the observers, the sheet listeners and the
 * file picker callback, so each of them reads and writes the same category lists, request ids and
 * attachment.
 */
class HelpDeskActivity : BaseActivity() {
    private lateinit var binding: ActivityHelpDeskBinding
    private var adapter: HelpDeskPagerAdapter? = null
    /**
     * Titles are looked up by pager position, so their order and count must match the fragments
     * built in HelpDeskPagerAdapter.createFragment and its item count of 3.
     */
    private val TAB_TITLES = arrayOf(
        "Assigned To me",
        "FAQ",
        "My Tickets"
    )
    private var raiseTicketBottomSheet: BottomSheetDialog? = null
    /**
     * A new binding is inflated each time the sheet opens; the observers write through this field,
     * so they always target the latest sheet.
     */
    private var raiseTicketBottomSheetBinding: RaiseTicketBottomsheetBinding? = null
    /**
     * The same list instance is handed to CategoryArrayAdapter, so it is filled in place and never
     * reassigned.
     */
    private val categoryData = mutableListOf<CategoryListItem>()
    private var categoryArrayAdapter: CategoryArrayAdapter? = null
    /**
     * Holds the category, sub category and owner ids picked in the sheet; postNewTicket sends an
     * empty string for any id still null.
     */
    private val raiseTicketRequest = HelpdeskRaiseTicketIDs()
    /**
     * Shared with SubCategoryArrayAdapter by reference; the sub category observer clears and
     * refills it rather than replacing it, so the adapter keeps seeing the current data.
     */
    private var subCategoryData = mutableListOf<SubCategoryListItem>()
    private var subcategoryArrayAdapter: SubCategoryArrayAdapter? = null
    private lateinit var extraMimeTypes: Array<String>
    private val REQUEST_CODE = 1000
    /**
     * Set to the copied attachment in the app cache directory; postNewTicket attaches it only when
     * it is non-null.
     */
    private var file: File? = null

    /**
     * Created on first access, which is the getCategoryList call in init, and scoped to this
     * activity's view model store.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context), application)
        ).get(
            HelpdeskViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpDeskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    /**
     * Requests the categories first, so the list can already be filled by the time the user opens
     * the sheet.
     */
    override fun init() {
        viewModel.getCategoryList()
        val tabs = binding.tabs
        val viewPager = binding.viewPager
        adapter = HelpDeskPagerAdapter(supportFragmentManager, lifecycle)
        viewPager.adapter = adapter
        // Each tab takes its label from TAB_TITLES at the tab's own position.
        TabLayoutMediator(tabs, viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = TAB_TITLES[position]
        }.attach()

        // Swiping is turned off, so the page changes only when a tab is tapped.
        viewPager.isUserInputEnabled = false
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The add item opens the ticket sheet; in every case the result of the superclass handler
        // is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.nav_add) {
            CommonUtils.Log(BaseFragment.TAG, "ADD_DOCUMENT")
            openNewTicketBottomsheet()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setListeners() {
        viewModel.error.observe(this) { e: Throwable? ->
            e?.let { handleError(e) }
        }
        viewModel.isLoading.observe(this) { loading: Boolean ->
            if (loading) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        // Appends each emitted list to the shared category list and refreshes the adapter if the
        // sheet has already created it.
        viewModel.categoryData.observe(this) { data: List<CategoryListItem> ->
            categoryData.addAll(data)
            categoryArrayAdapter?.notifyDataSetChanged()
        }
        // Success path: hides the progress shown in postNewTicket, drops the sent file, closes the
        // sheet and shows the server message, or a default text when result is null.
        viewModel.postNewTicketData.observe(this) {
            hideProgress()
            file = null
            raiseTicketBottomSheet?.dismiss()
            CommonUtils.showAlertWithoutFinish(
                binding.root.context, getString(R.string.request_status),
                it.result ?: getString(R.string.created_successfully)
            )
        }
        // A result carries both the sub category list and the category's ticket owner; the owner
        // fills the visible field and cat_owner_id, which was cleared when the category was
        // picked.
        viewModel.subCategoryData.observe(this) {
            it?.subCategoryList?.let { subCategoryData ->
                // Replace the previous category's sub categories with the new ones
                this.subCategoryData.clear()
                this.subCategoryData.addAll(subCategoryData)
                subcategoryArrayAdapter?.notifyDataSetChanged()
            }
            it?.ticket?.ticketOwner?.EMPLOYEENAME?.let { name ->
                raiseTicketBottomSheetBinding?.etTicketOwner?.editText?.setText(name)
            }
            it?.ticket?.ticketOwner?.EMPLOYEEID?.let { id ->
                raiseTicketRequest.cat_owner_id = id
            }

        }
        // Fills the sub category owner field and subcat_owner_id after a sub category is picked;
        // that id was set to null just before the request was made.
        viewModel.subCategoryOwnerData.observe(this) {
            it?.EMPLOYEENAME?.let { name ->
                raiseTicketBottomSheetBinding?.etSubCategoryOwner?.editText?.setText(name)
            }
            it?.EMPLOYEEID?.let { id ->
                raiseTicketRequest.subcat_owner_id = id
            }
        }
    }

    private fun openNewTicketBottomsheet() {
        // Returns early while a sheet is showing, so a second tap on add does not stack another
        // dialog.
        if (raiseTicketBottomSheet != null && raiseTicketBottomSheet!!.isShowing) return
        // A new sheet starts with no attachment.
        file = null
        raiseTicketBottomSheet =
            BottomSheetDialog(binding.root.context, R.style.BottomSheetDialogTheme)
        raiseTicketBottomSheetBinding = RaiseTicketBottomsheetBinding.inflate(layoutInflater)
        raiseTicketBottomSheet!!.setContentView(raiseTicketBottomSheetBinding?.root!!)
        // The sheet is made full height, fully expanded and not draggable, so swiping cannot
        // collapse it; it closes through the toolbar navigation or after a successful post.
        raiseTicketBottomSheet!!.setOnShowListener { dialog: DialogInterface ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(
                R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                CommonUtils.setupFullHeight(bottomSheet)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).isDraggable =
                    false
            }
        }
        raiseTicketBottomSheet?.show()
        raiseTicketBottomSheetBinding!!.toolbar.setNavigationOnClickListener { raiseTicketBottomSheet?.dismiss() }
        // Adapters are wired after the content view is set, because they read views from the new
        // binding.
        setTicketCategoryAdapter()
        setTicketPriority()

        // The chosen type list is stored in extraMimeTypes so that onPermissionGranted can start
        // the chooser again after a permission prompt.
        raiseTicketBottomSheetBinding?.btnAddProof?.setOnClickListener {
            extraMimeTypes = arrayOf("*/*")
            showFileChooser(extraMimeTypes)
        }
        // Removing the attachment restores the add button and clears file, so the next submit
        // sends no file part.
        raiseTicketBottomSheetBinding?.ivClose?.setOnClickListener {
            raiseTicketBottomSheetBinding?.tvFilename?.text = null
            raiseTicketBottomSheetBinding?.rlFileView?.visibility = View.GONE
            raiseTicketBottomSheetBinding?.btnAddProof?.visibility = View.VISIBLE
            file = null
        }
        // The post runs only when every required field passed checkValidationPopUp.
        raiseTicketBottomSheetBinding!!.btnSubmit.setOnClickListener {
            if (checkValidationPopUp()) {
                postNewTicket()
            }
        }
    }

    /**
     * Builds one form-data request from the ids in raiseTicketRequest and the sheet's text fields;
     * the anonymity flag goes as "1" when the box is ticked and "0" otherwise.
     */
    private fun postNewTicket() {
        val anonymousKey = raiseTicketBottomSheetBinding?.cbKeepIdAnonymous?.isChecked ?: false
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("cat_id", raiseTicketRequest.cat_id?.toString() ?: "")
            .addFormDataPart("HAS_ANONYMITY", if (anonymousKey) "1" else "0")
            .addFormDataPart("sub_cat_id", raiseTicketRequest.sub_cat_id?.toString() ?: "")
            .addFormDataPart(
                "subject",
                raiseTicketBottomSheetBinding?.etSubject?.editText?.text?.toString() ?: ""
            )
            .addFormDataPart(
                "priority",
                raiseTicketBottomSheetBinding?.tiPriority?.editText?.text?.toString() ?: ""
            )
            .addFormDataPart(
                "description",
                raiseTicketBottomSheetBinding?.etDescription?.editText?.text?.toString() ?: ""
            )
            .addFormDataPart("cat_owner_id", raiseTicketRequest.cat_owner_id?.toString() ?: "")
            .addFormDataPart("subcat_owner_id", raiseTicketRequest.subcat_owner_id?.toString() ?: "")

        // file is non-null only after a successful copy that passed the size check. The close
        // icon, the size rejection, any copy error and a posted ticket set it back to null.
        file?.let {
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.extension.lowercase()) ?: "image/*"
            body.addFormDataPart("file", it.name, it.asRequestBody(mimeType.toMediaTypeOrNull()))
        }

        Log.i("anonymousKey", anonymousKey.toString())
        // Progress stays visible until the postNewTicketData observer hides it.
        showProgress()
        viewModel.postNewTicket(body.build())
    }

    /**
     * Priority choices come from a string array resource; the chosen text is later read from
     * tiPriority and sent as is.
     */
    private fun setTicketPriority() {
        val priority = resources.getStringArray(R.array.priority)
        val adapter = ArrayAdapter(
            binding.root.context, android.R.layout.simple_list_item_1, 0,
            priority
        )
        raiseTicketBottomSheetBinding?.spPriority?.setAdapter(adapter)
    }


    /**
     * Selecting a category resets the dependent state before loading its sub categories, so values
     * left from an earlier category cannot be sent with the new one.
     */
    private fun setTicketCategoryAdapter() {
        categoryArrayAdapter = CategoryArrayAdapter(
            raiseTicketBottomSheetBinding?.root!!.context,
            android.R.layout.simple_list_item_1, 0, categoryData
        )
        (raiseTicketBottomSheetBinding?.tiCategory?.editText as AutoCompleteTextView).setAdapter(categoryArrayAdapter)
        (raiseTicketBottomSheetBinding!!.tiCategory.editText as AutoCompleteTextView).setOnItemClickListener { _, _, position, _ ->
            val catrgoryData = categoryData[position]
            raiseTicketBottomSheetBinding!!.tiCategory.editText?.setText(catrgoryData.CATEGORYNAME)
            raiseTicketBottomSheetBinding!!.etTicketOwner.visibility = View.VISIBLE
            // The anonymity checkbox row is shown only when the category's HASANONYMITY equals 1.
            raiseTicketBottomSheetBinding!!.llKeepIdAnonymous.visibility =
                if (catrgoryData.HASANONYMITY == 1) View.VISIBLE else View.GONE
            CommonUtils.hideKeyBoard(binding.root.context)
            // The old sub category id, its text and the category owner id are cleared here; the
            // sub category observer sets cat_owner_id again from the server reply.
            raiseTicketRequest.sub_cat_id = null
            raiseTicketBottomSheetBinding!!.tiSubCategory.editText?.setText("")
            raiseTicketRequest.cat_owner_id = null
            raiseTicketRequest.cat_id = catrgoryData.CATEGORYID
            catrgoryData.CATEGORYID?.let { setTicketSubCategory(it) }
        }
    }

    /**
     * Builds a new adapter over the shared subCategoryData list for each category pick, then asks
     * for that category's sub categories; the observer refills the list.
     */
    private fun setTicketSubCategory(catId: Int) {
        subcategoryArrayAdapter = SubCategoryArrayAdapter(
            raiseTicketBottomSheetBinding!!.root.context,
            android.R.layout.simple_list_item_1, 0, subCategoryData
        )
        (raiseTicketBottomSheetBinding?.tiSubCategory?.editText as AutoCompleteTextView).setAdapter(
            subcategoryArrayAdapter
        )
        getSubCategoryList(catId)

        (raiseTicketBottomSheetBinding?.tiSubCategory?.editText as AutoCompleteTextView).setOnItemClickListener { _, _, position, _ ->
            val subCategoryItem = subCategoryData[position]
            raiseTicketBottomSheetBinding!!.tiSubCategory.editText?.setText(subCategoryItem.SUBCATEGORYNAME)
            raiseTicketBottomSheetBinding!!.etSubCategoryOwner.visibility = View.VISIBLE
            // The old owner id is cleared before the owner request, so it stays null until the
            // subCategoryOwnerData observer reports the new owner.
            raiseTicketRequest.subcat_owner_id = null
            subCategoryItem.ID?.let { getSubCategoryOwner(it) }
            raiseTicketRequest.sub_cat_id = subCategoryItem.ID
        }
    }

    private fun getSubCategoryOwner(iD: Int) {
        viewModel.getGetSubCategoryOwner(iD)
    }

    private fun getSubCategoryList(categoryId: Int) {
        viewModel.getSubCategoryList(categoryId)
    }


    /**
     * Checks every required field instead of stopping at the first empty one, so all missing
     * fields show their error at once; sub category is not among the checked fields.
     */
    private fun checkValidationPopUp(): Boolean {
        var status = true

        if (raiseTicketBottomSheetBinding?.etSubject?.editText?.text.isNullOrEmpty()) {

            raiseTicketBottomSheetBinding?.etSubject?.error = getString(R.string.subjectWarning)
            status = false
        }
        if (raiseTicketBottomSheetBinding?.tiCategory?.editText?.text.isNullOrEmpty()) {

            raiseTicketBottomSheetBinding?.tiCategory?.error = getString(R.string.categoryWarning)
            status = false
        }

        if (raiseTicketBottomSheetBinding?.tiPriority?.editText?.text.isNullOrEmpty()) {

            raiseTicketBottomSheetBinding?.tiPriority?.error = getString(R.string.priorityWarning)
            status = false
        }

        if (raiseTicketBottomSheetBinding?.etDescription?.editText?.text.isNullOrEmpty()) {
            raiseTicketBottomSheetBinding?.etDescription?.error =
                getString(R.string.descriptionWarning)
            status = false
        }
        return status
    }

    /**
     * Request code 2 ties this permission request to the handling in onPermissionGranted and
     * onPermissionRejected.
     */
    private fun showFileChooser(extraMimeTypes: Array<String>) {
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.filePermission, 2)
        } else {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf("image/*", "application/pdf")
            )
            // When no app can handle the chooser intent, a toast is shown instead.
            try {
                fileChooserLauncher.launch(
                    Intent.createChooser(
                        intent,
                        getString(R.string.please_select_a_file)
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                showToast(getString(R.string.file_manager_not_found_error))
            }
        }
    }


    /**
     * The launcher is registered as a field initializer, so it exists before the activity is
     * started, as the result API requires.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data!!.data
                try {
                    var fileName: String? = null
                    // Only content URIs are queried for a display name; for any other scheme
                    // fileName stays null and the file is named "null".
                    if (uri.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor = contentResolver?.query(uri!!, null, null, null, null)
                            if (cursor != null && cursor.moveToFirst()) {
                                fileName =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } finally {
                            cursor!!.close()
                        }
                    }
                    // Taking only the last path element drops directory parts, so "docs/../x.pdf"
                    // becomes "x.pdf" inside cacheDir.
                    val target = File(cacheDir, File(fileName.toString()).name)
                    // A name such as ".." still resolves outside cacheDir after canonicalisation
                    // and is rejected with an IOException, which the catch below reports as an
                    // open error.
                    if (target.canonicalFile.parentFile != cacheDir.canonicalFile) {
                        throw IOException("Invalid file name")
                    }
                    var path = target.path
                    // file is assigned before the copy; if the copy throws, the catch block sets
                    // it back to null.
                    file = File(path)

                    raiseTicketBottomSheetBinding?.tvFilename?.text = fileName
                    raiseTicketBottomSheetBinding?.btnAddProof?.visibility = View.GONE
                    FileUtils.copyInputStreamToFile(contentResolver?.openInputStream(uri!!)!!, file!!)
                    // The full file is encoded as Base64 only to be logged.
                    CommonUtils.Log("FILE:  ", getStringFile(file!!))
                    // The size limit is 2 × 1024 × 1024 = 2,097,152 bytes, checked after the copy;
                    // a larger file is dropped from the form and the add button is shown again.
                    file?.let {
                        // Files above 2 MB are rejected
                        if (it.length() > 2L * 1024 * 1024) {
                            raiseTicketBottomSheetBinding?.tvFileErrorMessage?.text =
                                getString(R.string.file_too_large)
                            raiseTicketBottomSheetBinding?.tvFileErrorMessage?.visibility =
                                View.VISIBLE
                            file = null
                            raiseTicketBottomSheetBinding?.btnAddProof?.visibility = View.VISIBLE
                            return@registerForActivityResult
                        } else {
                            raiseTicketBottomSheetBinding?.rlFileView?.visibility = View.VISIBLE
                            raiseTicketBottomSheetBinding?.tvFileErrorMessage?.visibility =
                                View.GONE
                        }
                    }

                } catch (ex: Exception) {
                    // Any failure while resolving, checking or copying the file leaves no
                    // attachment and shows the open error text.
                    file = null
                    raiseTicketBottomSheetBinding?.tvFileErrorMessage?.text =
                        getString(R.string.file_open_error)
                    raiseTicketBottomSheetBinding?.tvFileErrorMessage?.visibility = View.VISIBLE
                    raiseTicketBottomSheetBinding?.btnAddProof?.visibility = View.VISIBLE
                    ex.printStackTrace()
                }
            }
        }

    /**
     * Runs the chooser again with the type list stored by the add button's click handler.
     */
    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        if (requestCode == 2) {
            showFileChooser(extraMimeTypes)
        }
    }

    /**
     * On denial, a dialog offers either to cancel or to open the app settings.
     */
    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        if (requestCode == 2) {
            CommonUtils.showAlertWithAction(context!!, null,
                getString(R.string.file_permisson_denied),
                { dialog, _ -> dialog.dismiss() },
                { dialog, _ ->
                    dialog.dismiss()
                    CommonUtils.openSettings(context)
                }, getString(R.string.cancel), getString(R.string.settings))
        }
    }

    /**
     * Returns the file's bytes as Base64 text, or an empty string when opening or reading fails,
     * because encodedFile is assigned only after the stream is fully written.
     */
    private fun getStringFile(f: File): String {
        var inputStream: InputStream? = null
        var encodedFile = ""
        try {
            inputStream =
                FileInputStream(f.absolutePath)
            // Reads in 10,240-byte chunks, so a 25,000-byte file takes three reads before read
            // returns -1.
            val buffer = ByteArray(10240)
            var bytesRead: Int
            val output: ByteArrayOutputStream = ByteArrayOutputStream()
            // Base64.DEFAULT inserts line breaks into the text, so the output is somewhat longer
            // than four characters for every three bytes.
            val output64: Base64OutputStream = Base64OutputStream(output, Base64.DEFAULT)
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output64.write(buffer, 0, bytesRead)
            }
            // Closing the Base64 stream flushes the last partial group and its padding; reading
            // the output before this point would cut off the tail.
            output64.close()
            encodedFile = output.toString()
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return encodedFile
    }

    /**
     * Builds each tab's fragment on demand from its position and passes that position to the
     * fragment's newInstance.
     */
    inner class HelpDeskPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    AssignedToMeFragment.newInstance(position)
                }
                1 -> {
                    FaqFragment.newInstance(position)
                }
                2 -> {
                    MyTicketsFragment.newInstance(position)
                }
                else -> {
                    // Positions outside 0 to 2 fall back to AssignedToMeFragment.
                    AssignedToMeFragment.newInstance(position)
                }
            }
        }

        /**
         * Must stay equal to the size of TAB_TITLES, since the mediator looks up a title for every
         * page.
         */
        override fun getItemCount(): Int {
            return 3
        }
    }
}
