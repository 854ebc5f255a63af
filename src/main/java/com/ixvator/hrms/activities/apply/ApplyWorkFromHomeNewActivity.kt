/*
 * Lets the signed-in employee, or someone acting for another employee, apply for work from home on
 * one or more dates, with a reason and an optional proof file. onCreate inflates the binding and
 * then calls init, which reads the intent extras, decides between an own request and a team
 * request, starts the reasons fetch and fills the shared dates list. setListeners then wires the
 * clicks and observes the view model's results and errors. Submit hides its button, validates, and
 * builds one of two request shapes from the adapter's selected dates. Picking a file checks
 * permission, opens the document picker and copies the chosen file into the cache directory under
 * a 2 MB limit.
 */
package com.ixvator.hrms.activities.apply

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.ixvator.base.BaseApplication
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.ApplyWfhRequestPojo
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.pojo.apply.ApplyWFHRequest
import com.ixvator.base.pojo.apply.WfhHalfdayResponse
import com.ixvator.base.pojo.myTeam.MemberProfileResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.WorkFromHomeDatesNewAdapter
import com.ixvator.hrms.databinding.ActivityApplyWorkFromHomeNewBinding
import com.ixvator.hrms.viewmodels.apply.ApplyWorkFromHomeViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class ApplyWorkFromHomeNewActivity : BaseActivity() {
    private lateinit var binding: ActivityApplyWorkFromHomeNewBinding
    private lateinit var adapter: WorkFromHomeDatesNewAdapter
    /**
     * This list is passed to the adapter by reference in setAdapter, so the clear and add calls in
     * init and setRedirectedDate change the adapter's data and must be followed by a notify call.
     * Both init branches replace this placeholder item.
     */
    private val dates = mutableListOf(WfhHalfdayResponse()) //by default we are showing one item in the list
    /**
     * Filled by the reasonsData observer. The last index is treated as the free-text option in the
     * spReason listener.
     */
    private val reasons = ArrayList<String>()
    private var reasonsAdapter: ArrayAdapter<String>? = null
    private var date: String? = null
    /**
     * Stays -1 only until init replaces it with the intent extra or the stored user id.
     */
    private var employeeID: Int = -1
    private var employeeData: MemberProfileResponse? = null
    private var file: File? = null
    /**
     * Set in onClick before showFileChooser runs, so onPermissionGranted can read it after the
     * permission prompt.
     */
    private lateinit var extraMimeTypes: Array<String>
    private var isRedirected = false
    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, ViewModelFactory(MyRetrofit.getRetrofit(context), application)).get(ApplyWorkFromHomeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before init, because init reads binding.root.context for every
        // preference lookup.
        binding = ActivityApplyWorkFromHomeNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
        date = intent.getStringExtra("api_date")
        // When the extra is missing, the stored user id is the default, so the request counts as
        // the user's own.
        employeeID = intent.getIntExtra("user_emp_id", MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id"))
        employeeData = intent.getParcelableExtra("data")
        isRedirected = intent.getBooleanExtra("is_half_day", false)

        // A differing id means applying for a team member. For example, with a stored id of 12 and
        // an extra of 45, the employee card is shown and Submit goes to postTeamWFHRequest.
        if (employeeID != MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")) {
            binding.llEmployeeDetails.visibility = View.VISIBLE
            val fallback = CommonUtils.getDrawableFromText(binding.root.context, employeeData?.employeeName, employeeData?.EMPLOYEEID)
            CommonUtils.load(binding.employeeView.ivMemberImage, employeeData?.profileSrc, fallback, fallback)
            binding.employeeView.tvName.text = employeeData?.employeeName
            binding.employeeView.tvEmployeeCode.text = "(${employeeData?.employeeCode})"
            binding.employeeView.tvDesignation.text = "${employeeData?.designation} | ${employeeData?.department}"
        } else binding.llEmployeeDetails.visibility = View.GONE

        getReasons()
        setAdapter()
        // A redirected date arrives as yyyy-MM-dd and is converted for display. Otherwise a single
        // selected item is built for today in "dd MMM yy, EEE" format, with the same start and end
        // date.
        if (!date.isNullOrEmpty()) setRedirectedDate()
        else {
            dates.clear()
            val date = CommonUtils.getCurrentDateTime("dd MMM yy, EEE")
            val item = WfhHalfdayResponse(date, "0", date)
            item.selected = true
            dates.add(item)
            adapter.notifyItemRangeChanged(0, dates.size)
        }
        // The file section appears only when the preference equals 1. checkValidation uses the
        // same flag.
        binding.llFiles.isVisible = MySharedPrefrences.getIntegerKey(binding.root.context, "is_wfh_file_visible") == 1

        if (MySharedPrefrences.getIntegerKey(binding.root.context, "is_wfh_file_required") == 1) {
            // Appends the required marker to the upload label only when a file is required.
            binding.tvFileUploadLabel.text = TextUtils.concat(binding.tvFileUploadLabel.text, Html.fromHtml(context?.getString(R.string.required_asterisk)))
        }
    }

    /**
     * Fixes the list to the one redirected date and hides Add, so no further dates can be added.
     */
    fun setRedirectedDate() {
        val date = CommonUtils.convertDateString(date, "yyyy-MM-dd", "dd MMM yy, EEE")
        val item = WfhHalfdayResponse(date, "0", date)
        item.selected = true
        dates.clear()
        dates.add(item)
        adapter.notifyItemRangeChanged(0, dates.size)
        binding.btnAdd.visibility = View.GONE
    }

    private fun setAdapter() {
        // A value of 1 hides the Add button below, which keeps the request to the single item.
        val isSingleOD = MySharedPrefrences.getIntegerKey(binding.root.context, "apply_single_od")
        adapter = WorkFromHomeDatesNewAdapter(binding.root.context, dates, isSingleOD, isRedirected, object : OnItemClick {
            override fun onClick(v: View?, pos: Int, obj: Any?) {
                when (v?.id) {
                    R.id.btnDelete -> {
                        adapter.removeItem(pos)
                    }
                }
            }
        })
        binding.rvDates.adapter = adapter
        if (isSingleOD == 1) binding.btnAdd.visibility = View.GONE

        reasonsAdapter = ArrayAdapter(binding.root.context, android.R.layout.simple_spinner_dropdown_item, reasons)
        (binding.tiReason.editText as AutoCompleteTextView).setAdapter(reasonsAdapter)

        // Choosing the last reason shows a blank free-text field. Any other choice copies that
        // reason into the hidden etReason, so etReason always holds the text that is submitted.
        // For example, with [A, B, Other], index 2 opens an empty field and index 0 puts "A" in
        // etReason.
        binding.spReason.setOnItemClickListener { _, _, pos, _ ->
            if (pos == reasons.lastIndex) {
                binding.etReason.visibility = View.VISIBLE
                binding.etReason.editText?.setText(null)
            } else {
                binding.etReason.visibility = View.GONE
                binding.etReason.editText?.setText(reasons[pos])
            }
        }
    }

    override fun setListeners() {
        ViewUtils.setOnClickListener(binding.btnAdd, this, 1000L)
        ViewUtils.setOnClickListener(binding.btnCancel, this, 1000L)
        ViewUtils.setOnClickListener(binding.btnSubmit, this, 1000L)
        ViewUtils.setOnClickListener(binding.btnAddProof, this, 1000L)
        // Clearing the chosen file resets the name and the file and brings back the Add Proof
        // button.
        ViewUtils.setOnClickListener(binding.ivClose, {
            binding.tvFilename.text = null
            file = null
            binding.llChooseFile.visibility = View.GONE
            binding.btnAddProof.visibility = View.VISIBLE
        }, 1000L)

        // After the error is shown, a reasons failure falls back to free-text entry. A post
        // failure shows the Submit button again, which onClick hid.
        viewModel.error.observe(this) {
            if (it != null) {
                handleError(it)
                when(viewModel.errorType) {
                    ApplyWorkFromHomeViewModel.ErrorType.REASONS -> {
                        binding.tiReason.visibility = View.GONE
                        binding.etReason.visibility = View.VISIBLE
                    }
                    ApplyWorkFromHomeViewModel.ErrorType.POST_WFH -> binding.btnSubmit.visibility = View.VISIBLE
                    ApplyWorkFromHomeViewModel.ErrorType.POST_TEAM_WFH -> binding.btnSubmit.visibility = View.VISIBLE
                    else -> {}
                }
            }
        }
        viewModel.isLoading.observe(this) { isShowProgress ->
            if (isShowProgress) showProgress()
            else hideProgress()
        }

        // A recent action is recorded only on this path, the own request. The team result below
        // records none.
        viewModel.postWfhData.observe(this) {
            CommonUtils.showAlertWithFinish(context!!, context!!.getString(R.string.request_status), it?.message)

            //Recent Actions
            (applicationContext as BaseApplication).addRecentAction(RecentActionsItem(getString(R.string.work_from_home), "work_from_home"))
        }

        viewModel.reasonsData.observe(this) {
            // Newline runs are removed from each reason, and null reasons become empty strings.
            // For example, "Ill\n\nhealth" becomes "Illhealth". When data is null, nothing is
            // added.
            reasons.addAll(it.data?.map { items -> items.REASON?.replace(Regex("\\n+"), "") ?: "" } ?: ArrayList())
            reasonsAdapter?.notifyDataSetChanged()

            // With no reasons to choose from, only the free-text field is offered.
            if (reasons.isEmpty()) {
                binding.tiReason.visibility = View.GONE
                binding.etReason.visibility = View.VISIBLE
            }
        }

        viewModel.postTeamWfhData.observe(this) {
            CommonUtils.showAlertWithFinish(context!!, context!!.getString(R.string.request_status), it?.message)
        }
    }

    private fun getReasons() {
        viewModel.getReasons()
    }

    /**
     * Every check runs without stopping early, so all errors are shown at once. The reason check
     * reads etReason in both modes because the dropdown copies its choice into it, and the error
     * goes on whichever field is visible.
     */
    private fun checkValidation(): Boolean {
        var isValid = adapter.checkValidation()
        if (binding.etReason.editText?.text?.trim()?.isEmpty() == true) {
            (if (binding.etReason.visibility == View.VISIBLE) binding.etReason else binding.tiReason).error = getString(R.string.please_enter_reason)
            isValid = false
        }

        // A file is demanded only when both the visible flag and the required flag equal 1.
        if (MySharedPrefrences.getIntegerKey(binding.root.context, "is_wfh_file_visible") == 1
            && MySharedPrefrences.getIntegerKey(binding.root.context, "is_wfh_file_required") == 1 && file == null) {
            isValid = false
            showToast(getString(R.string.please_select_a_file))
        }

        return isValid
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnCancel.id -> onBackPressedDispatcher.onBackPressed()
            binding.btnAdd.id -> adapter.addItem()
            binding.btnSubmit.id -> {
                // Hiding Submit stops repeat taps. It becomes visible again on failed validation,
                // on an empty selection or on a post error.
                binding.btnSubmit.visibility = View.INVISIBLE
                if (checkValidation()) { //validations and reducing clicks
                    // The same id comparison as in init picks between the own request shape and
                    // the team request shape.
                    if (employeeID == MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")) postWfhRequest()
                    else postTeamWFHRequest()
                } else binding.btnSubmit.visibility = View.VISIBLE
            }
            binding.btnAddProof.id -> {
                // Kept in the field so that onPermissionGranted can reopen the chooser after a
                // permission prompt.
                extraMimeTypes = arrayOf("*/*")
                showFileChooser(extraMimeTypes)
            }
        }
    }

    private fun postWfhRequest() {
        CommonUtils.hideKeyBoard(context)
        val data =  adapter.getSelectedItems()

        if (data.isEmpty()) {
            showToast(getString(R.string.no_dates_selected))
            binding.btnSubmit.visibility = View.VISIBLE
            return
        }

        val requestPojo = ApplyWfhRequestPojo()
        // Each selected item is converted from display format to yyyy-MM-dd and appended to
        // parallel lists. Index i of fromDate, toDate and is_half_day therefore describes one
        // entry.
        data.forEach {
            val fromDate = CommonUtils.convertDateString(it.startDate, "dd MMM yy, EEE", "yyyy-MM-dd")
            val toDate = CommonUtils.convertDateString(it.endDate, "dd MMM yy, EEE", "yyyy-MM-dd")
            requestPojo.fromDate?.add(fromDate)
            requestPojo.toDate?.add(toDate)
            requestPojo.is_half_day?.add(it.isHalfDay())
        }
        requestPojo.reason = binding.etReason.editText?.text.toString().trim()
        requestPojo.file = file
        requestPojo.fileName = binding.tvFilename.text.toString()
        viewModel.postWorkFromHome(requestPojo)
    }

    private fun postTeamWFHRequest() {
        CommonUtils.hideKeyBoard(context)
        val data =  adapter.getSelectedItems()

        if (data.isEmpty()) {
            showToast(getString(R.string.no_dates_selected))
            binding.btnSubmit.visibility = View.VISIBLE
            return
        }

        // The team shape mirrors the own request. It uses uppercase list fields, puts the reason
        // in a list and adds the target EMPLOYEEID.
        val request = ApplyWFHRequest()
        data.forEach {
            val fromDate = CommonUtils.convertDateString(it.startDate, "dd MMM yy, EEE", "yyyy-MM-dd")
            val toDate = CommonUtils.convertDateString(it.endDate, "dd MMM yy, EEE", "yyyy-MM-dd")
            request.FROMDATE.add(fromDate)
            request.TODATE.add(toDate)
            request.ISHALFDAY.add(it.isHalfDay())
        }
        request.REASON.add(binding.etReason.editText?.text.toString().trim())
        request.EMPLOYEEID = employeeID
        request.file = file
        request.fileName = binding.tvFilename.text.toString()
        viewModel.postTeamWfh(request)
    }

    private fun showFileChooser(extraMimeTypes: Array<String>) {
        // Without permission, request code 2 is used. onPermissionGranted and onPermissionRejected
        // react only to that code.
        if (PermissionUtil.checkFilePermission(context)) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            // The generic type together with EXTRA_MIME_TYPES limits the picker to images and
            // PDFs.
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
            try {
                binding.tvFileErrorMessage.visibility = View.GONE
                fileChooserLauncher.launch(Intent.createChooser(intent, getString(R.string.please_select_a_file)))
            } catch (ex: ActivityNotFoundException) {
                showToast(getString(R.string.file_manager_not_found_error))
            }
        } else requestPermission(PermissionUtil.getFilePermission(), 2)
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires. Non-OK results leave the current state unchanged.
     */
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedFile = result.data!!.data
            try {
                var displayName: String? = null
                // The display name is queried only for content URIs. Otherwise displayName stays
                // null, and the cache file is named "null".
                if (selectedFile.toString().startsWith("content://")) {
                    var cursor: Cursor? = null
                    try {
                        cursor = contentResolver.query(selectedFile!!, null, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    } finally {
                        cursor!!.close()
                    }
                }
                // Taking .name keeps only the last path segment, so "../x.pdf" becomes "x.pdf".
                // The canonical-parent check then throws unless the file sits directly in
                // cacheDir, and the catch below reports it as an open error.
                val cacheFile = File(cacheDir, File(displayName.toString()).name)
                if (cacheFile.canonicalFile.parentFile != cacheDir.canonicalFile) throw IOException("Invalid file name")
                // The file is assigned before copying. Any exception in the copy is caught below,
                // which resets it to null.
                file = cacheFile
                binding.tvFilename.text = displayName
                binding.btnAddProof.visibility = View.GONE
                binding.tvFileErrorMessage.visibility = View.GONE

                //Copy the selected document into the app's cache directory under its display name
                copyInputStreamToFile(contentResolver.openInputStream(selectedFile!!)!!, file!!)
                // The limit is 2 × 1024 × 1024 = 2,097,152 bytes. A larger file is dropped from
                // the request and Add Proof is shown again, but the copy stays in the cache.
                val fileSize = file?.length() ?: 0 //Size in bytes
                if (fileSize > 2L * 1024 * 1024) {
                    binding.tvFileErrorMessage.text = getString(R.string.file_too_large)
                    binding.tvFileErrorMessage.visibility = View.VISIBLE
                    binding.btnAddProof.visibility = View.VISIBLE
                    file = null
                    return@registerForActivityResult
                }
                // The chosen-file row appears only once the copy has passed the size check.
                binding.llChooseFile.visibility = View.VISIBLE
            } catch (e: Exception) {
                file = null
                binding.tvFileErrorMessage.text = getString(R.string.file_open_error)
                binding.tvFileErrorMessage.visibility = View.VISIBLE
                binding.btnAddProof.visibility = View.VISIBLE
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies in 1 KB chunks and closes both streams in finally. Copy errors are rethrown so the
     * result callback can show its open-error message.
     */
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)

            val buffer = ByteArray(1024) // or other buffer size
            var read: Int
            // The loop ends when read returns -1 at end of stream, or a non-positive count.
            while (inputStream.read(buffer).also { read = it } > 0) {
                output.write(buffer, 0, read)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                output?.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Once permission is granted, the picker is reopened with the stored MIME types.
     */
    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        if (requestCode == 2) showFileChooser(extraMimeTypes)
    }

    /**
     * On denial, a dialog offers Cancel, which only dismisses, or Settings, which dismisses and
     * opens the app settings.
     */
    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        if (requestCode == 2)
            CommonUtils.showAlertWithAction(context!!, null,
                getString(R.string.file_permisson_denied),
                { dialog, _ -> dialog.dismiss() }, { dialog, _ ->
                    dialog.dismiss()
                    CommonUtils.openSettings(context)
                }, getString(R.string.cancel), getString(R.string.settings)
            )
    }

    /**
     * Left empty, so the call in onCreate sets up no toolbar.
     */
    override fun setToolBar() {}
}
