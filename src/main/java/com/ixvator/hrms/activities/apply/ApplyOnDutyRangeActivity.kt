/*
 * Lets the user request on-duty time for one or more date ranges, with a reason and an optional
 * proof file, and sends the request through ApplyOnDutyViewModel. onCreate inflates the binding,
 * then init reads the intent extras, asks for the reasons, builds both adapters and seeds the
 * first date, and setListeners wires the buttons and observes the view model's LiveData. The dates
 * and reasons lists are the same objects the two adapters display, so the activity changes them in
 * place and then notifies. The file field is filled by the file-chooser result and read at submit
 * time.
 */
package com.ixvator.hrms.activities.apply

import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.ixvator.base.BaseApplication
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.pojo.apply.ApplyLeaveRequestItem
import com.ixvator.base.pojo.apply.ApplyODRangeRequest
import com.ixvator.base.pojo.apply.ReasonsResponseItems
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.OnDutyDateRangeAdapter
import com.ixvator.hrms.adapters.apply.ReasonsArrayAdapter
import com.ixvator.hrms.databinding.ActivityApplyOnDutyRangeBinding
import com.ixvator.hrms.viewmodels.apply.ApplyOnDutyViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Objects

class ApplyOnDutyRangeActivity : BaseActivity() {

    /**
     * Value of the "api_date" extra, in yyyy-MM-dd form; when it is null or empty the screen
     * starts from today's date instead.
     */
    private var date: String? = null
    /**
     * Copy of the chosen proof inside cacheDir, or null when none is attached; it is cleared by
     * the close icon, by the size limit and by any failure while reading the pick.
     */
    private var file: File? = null
    /**
     * Read from the "is_half_day" extra in init and passed unchanged to OnDutyDateRangeAdapter.
     */
    private var isRedirected: Boolean? = false
    private lateinit var binding: ActivityApplyOnDutyRangeBinding
    private lateinit var reasons: MutableList<ReasonsResponseItems>
    private lateinit var dates: MutableList<ApplyLeaveRequestItem>
    private var reasonsAdapter: ReasonsArrayAdapter? = null
    private lateinit var datesAdapter: OnDutyDateRangeAdapter
    /**
     * Assigned on the add-proof click and reused when the file permission is granted later.
     */
    private lateinit var extraMimeTypes: Array<String>
    /**
     * Created on first use and scoped to this activity's viewModelStore, so it survives
     * configuration changes while the activity stays alive.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(getContext()), application)
        )[ApplyOnDutyViewModel::class.java]
    }

    /**
     * Runs at construction, before onCreate, so both lists exist when setAdapter hands them to the
     * adapters; the placeholder date is replaced in init.
     */
    init {
        reasons = mutableListOf()
        dates = mutableListOf()
        dates.add(ApplyLeaveRequestItem()) // first date is by default
    }

    /**
     * Handle Activity Methods
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init and setListeners, since both read views from it.
        binding = ActivityApplyOnDutyRangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun setToolBar() {}

    /**
     * setAdapter has to run before either date branch, because both call datesAdapter, which is
     * lateinit until then.
     */
    override fun init() {
        date = intent.getStringExtra("api_date")
        isRedirected = intent.getBooleanExtra("is_half_day", false)
        getReasons()
        setAdapter()
        if (date.isNullOrEmpty()) {
            val formattedCurDate = CommonUtils.getCurrentDateTime("dd MMM yy, EEE")
            dates.clear()
            // A one-day range starting and ending on today, shown in the same "dd MMM yy, EEE"
            // form that postOnDutyRangeRequest converts back from.
            dates.add(ApplyLeaveRequestItem(formattedCurDate, formattedCurDate, "0"))
            dates[0].isSelected = true
            dates[0].setDayDiff(1)
            // The list held one item before and after the swap, so a range change starting at 0
            // refreshes it.
            datesAdapter.notifyItemRangeChanged(0, dates.size)

        } else {
            setRedirectedDate()
        }

        // The proof section is shown only when the stored flag equals exactly 1; any other value
        // hides it.
        binding.llFiles.visibility =
            if (MySharedPrefrences.getIntegerKey(binding.root.context, "is_od_file_visible") == 1) View.VISIBLE else View.GONE

        // Marks the upload label as required by appending the HTML asterisk string to the existing
        // label text.
        if (MySharedPrefrences.getIntegerKey(binding.root.context, "is_od_file_required") == 1) {
            binding.tvFileUploadLabel.text = TextUtils.concat(binding.tvFileUploadLabel.text, Html.fromHtml(getContext()?.getString(R.string.required_asterisk)))
        }
    }

    /**
     * Shows only the passed date as a one-day range and hides the add-date button.
     */
    private fun setRedirectedDate() {
        // api_date - format yyyy-MM-dd
        val formattedDate: String = CommonUtils.convertDateString(date, "yyyy-MM-dd", "dd MMM yy, EEE")
        dates.clear()
        dates.add(ApplyLeaveRequestItem(formattedDate, formattedDate, "0"))
        dates[0].isSelected = true
        dates[0].setDayDiff(1)
        datesAdapter.notifyItemRangeChanged(0, dates.size)

        binding.btnAddDate.visibility = View.GONE
    }

    override fun setListeners() {
        ViewUtils.setOnClickListener(binding.btnAddDate, this, 1000L)
        ViewUtils.setOnClickListener(binding.btnCancel, this, 1000L)
        ViewUtils.setOnClickListener(binding.btnSubmit, this, 1000L)
        ViewUtils.setOnClickListener(binding.btnAddProof, this, 1000L)
        // Drops the chosen file and restores the add-proof button. The copy already written to
        // cacheDir is not deleted.
        binding.ivClose.setOnClickListener {
            binding.tvFilename.setText(null)
            file = null
            binding.llChooseFile.visibility = View.GONE
            binding.btnAddProof.visibility = View.VISIBLE
        }

        // After the shared handleError, a failed reason load switches from the dropdown to
        // free-text entry, and a failed post shows the submit button again after onClick hid it.
        viewModel.error.observe(this) {
            if (it != null) {
                handleError(it)
                when (viewModel.getErrorType()) {
                    ApplyOnDutyViewModel.ErrorType.OD_REASON -> {
                        binding.tiReason.visibility = View.GONE
                        binding.etReason.visibility = View.VISIBLE
                    }

                    ApplyOnDutyViewModel.ErrorType.POST_OD_RANGE -> {
                        binding.btnSubmit.visibility = View.VISIBLE
                    }

                    else -> { /* do nothing */ }
                }
            }
        }

        viewModel.isLoading.observe(this) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        // Shows the server's message in a status alert and records the action in the application's
        // recent actions.
        viewModel.postOdData.observe(this) {
            CommonUtils.showAlertWithFinish(binding.root.context, getString(R.string.request_status), it?.message)

            // Add action to recent actions
            (applicationContext as BaseApplication).addRecentAction(RecentActionsItem(getString(R.string.on_duty), "on_duty"))
        }

        viewModel.onDutyReasonsData.observe(this) {
            // Removes every run of line breaks without putting a space in its place, so
            // "Client\n\nvisit" becomes "Clientvisit".
            val data = it.data?.map { items ->
                items.copy(rEASON = items.REASON?.let { reason -> Regex("\\n+").replace(reason, "") })
            }
            // Results are appended to the list the adapter already holds, and the adapter is told
            // to redraw.
            reasons.addAll(data ?: arrayListOf())
            reasonsAdapter?.notifyDataSetChanged()

            // With no reasons to pick from, the user types one into etReason instead.
            if (reasons.isEmpty()) {
                binding.tiReason.visibility = View.GONE
                binding.etReason.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when {
            v.id == R.id.btn_add_date -> {
                datesAdapter.addItem(binding.btnAddDate)
            }

            v.id == R.id.btn_cancel -> {
                onBackPressed()
            }

            v.id == binding.btnSubmit.id -> {
                // Hidden at once so a second tap cannot send a duplicate request. It comes back
                // only if validation fails here, or when the error observer reports a failed post.
                binding.btnSubmit.visibility = View.INVISIBLE
                if (checkValidation()) {
                    CommonUtils.Log("Submit button clicked", datesAdapter.getSelectedItems().toString())
                    postOnDutyRangeRequest()
                } else binding.btnSubmit.visibility = View.VISIBLE
            }

            v.id == binding.btnAddProof.id -> {
                extraMimeTypes = arrayOf("*/*")
                showFileChooser(extraMimeTypes)
            }
        }
    }

    /**
     * Without file permission it asks for it under request code 2 and returns; onPermissionGranted
     * calls this again once permission is given. The picker accepts any type but offers only
     * images and PDFs through EXTRA_MIME_TYPES.
     */
    private fun showFileChooser(extraMimeTypes: Array<String>) {
        if (!PermissionUtil.checkFilePermission(getContext())) {
            requestPermission(PermissionUtil.getFilePermission(), 2)
            return
        }

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
        try {
            binding.tvFileErrorMessage.visibility = View.GONE
            val intentChooser = Intent.createChooser(intent, getString(R.string.please_select_a_file))
            fileChooserLauncher.launch(intentChooser)
        } catch (ex: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * created, before it starts.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val uri = Objects.requireNonNull<Intent>(result.data).data
            try {
                var displayName: String? = null

                if (uri.toString().startsWith("content://")) {
                    var cursor: Cursor? = null
                    try {
                        cursor = contentResolver.query(uri!!, null, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        }
                    } finally {
                        cursor!!.close()
                    }
                }

                // File(name).name keeps only the last path segment, so "a/b.pdf" becomes "b.pdf".
                // A name like ".." would still resolve outside cacheDir, so the canonical-parent
                // check throws and the catch block resets the UI.
                file = File(cacheDir, File(displayName.toString()).name)
                if (file!!.canonicalFile.parentFile != cacheDir.canonicalFile) {
                    throw IOException("Invalid file name")
                }
                binding.tvFilename.text = displayName
                binding.btnAddProof.visibility = View.GONE
                binding.tvFileErrorMessage.visibility = View.GONE
                val inputStream: InputStream = contentResolver.openInputStream(uri!!)!!

                copyInputStreamToFile(inputStream, file!!)

                if (file != null) {
                    // The limit is 2 * 1024 * 1024 = 2,097,152 bytes. It is checked after the
                    // copy, so a rejected file stays in cacheDir even though the field is cleared.
                    if (file!!.length() > 2L * 1024 * 1024) { // limit to 2mb
                        binding.tvFileErrorMessage.text = getString(R.string.file_too_large)
                        binding.tvFileErrorMessage.visibility = View.VISIBLE
                        binding.btnAddProof.visibility = View.VISIBLE
                        binding.tvFilename.setText(null)
                        file = null
                        return@registerForActivityResult
                    }
                    // The chosen-file row with its close icon appears only when the copy succeeds
                    // within the limit.
                    binding.llChooseFile.visibility = View.VISIBLE
                }

            } catch (e: Exception) {
                file = null
                binding.tvFilename.setText(null)
                binding.tvFileErrorMessage.text = getString(R.string.file_open_error)
                binding.tvFileErrorMessage.visibility = View.VISIBLE
                binding.btnAddProof.visibility = View.VISIBLE
                e.printStackTrace()
            }
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        // Code 2 is the one showFileChooser uses when it requests file permission.
        if (requestCode == 2) {
            // File permission granted
            showFileChooser(extraMimeTypes)
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        if (requestCode == 2) {
            // Offers Cancel, which only dismisses, and Settings, which dismisses and then opens
            // the app's settings so the permission can be granted there.
            CommonUtils.showAlertWithAction(getContext()!!, null, getString(R.string.file_permisson_denied),
                { dialog, _ -> dialog.dismiss() }, { dialog, _ ->
                    dialog.dismiss()
                    CommonUtils.openSettings(getContext())
                }, getString(R.string.cancel), getString(R.string.settings))
        }
    }

    /**
     * A copy error is logged and rethrown, so the caller can drop the partially written file.
     */
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
        // Copies the stream into the file, replacing its contents.
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream. The loop
            // condition also ends the copy on a zero-length read.
            val buf = ByteArray(1024)
            var len: Int
            while (inputStream.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            // Both streams are closed whether or not the copy succeeded. A failure while closing
            // is only logged, so it never hides an exception already rethrown.
            try {
                out?.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Handle OnDuty specific methods
     */

    private fun setAdapter() {
        // The reason list is shown through the AutoCompleteTextView inside tiReason and backed by
        // the shared reasons list.
        reasonsAdapter = ReasonsArrayAdapter(
            binding.root.context,
            android.R.layout.simple_spinner_dropdown_item,
            0, reasons
        )
        (binding.tiReason.editText as AutoCompleteTextView).setAdapter(reasonsAdapter)
        binding.spReason.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // Reason ID 22 clears etReason and shows it for typed text. Any other pick copies
                // that reason's text into etReason and hides it, so etReason always holds the text
                // that is submitted.
                if (reasons[position].ID == 22) {
                    binding.etReason.visibility = View.VISIBLE
                    binding.etReason.editText?.setText(null)
                } else {
                    binding.etReason.visibility = View.GONE
                    binding.etReason.editText?.setText(reasons[position].REASON)
                }
            }
        }

        // Row clicks are passed an empty callback; the selected ranges are read later through
        // getSelectedItems.
        datesAdapter = OnDutyDateRangeAdapter(binding.root.context, dates, isRedirected, object  : OnItemClick {
            override fun onClick(view: View?, pos: Int, `object`: Any?) {

            }
        })
        binding.rvDates.adapter = datesAdapter
    }

    private fun postOnDutyRangeRequest() {
        // Builds two parallel lists with one entry per selected range, in the same order,
        // converting each date from the "dd MMM yy, EEE" display form to yyyy-MM-dd.
        val datesList = datesAdapter.getSelectedItems()
        val fromDates: MutableList<String> = ArrayList()
        val endDates: MutableList<String> = ArrayList()
        for (date in datesList) {
            fromDates.add(
                CommonUtils.convertDateString(
                    date.STARTDATE,
                    "dd MMM yy, EEE",
                    "yyyy-MM-dd"
                )
            )
            endDates.add(
                CommonUtils.convertDateString(
                    date.ENDDATE,
                    "dd MMM yy, EEE",
                    "yyyy-MM-dd"
                )
            )
        }
        val odRangeRequest = ApplyODRangeRequest(
            fromDates, endDates,
            binding.etReason.editText?.text.toString().trim()
        )
        // The file is null when none is attached. The name is the label text, which is empty once
        // the label has been cleared.
        odRangeRequest.file = file
        odRangeRequest.fileName = binding.tvFilename.text.toString()
        CommonUtils.Log("RANGE REQUEST", odRangeRequest.toString())
        viewModel.postOnDutyRange(odRangeRequest)
    }

    private fun checkValidation(): Boolean {
        // Every check below runs even after one fails, so all problems are flagged at once rather
        // than only the first.
        var isValid = datesAdapter.checkValidation()
        if (binding.etReason.editText?.text?.trim()?.isEmpty() == true) {
            isValid = false
            (if (binding.etReason.visibility == View.VISIBLE) binding.etReason else binding.tiReason).error = getString(R.string.please_enter_reason)
        }
        if (datesAdapter.getSelectedItems().isEmpty()) {
            isValid = false
            showToast(getString(R.string.no_dates_selected))
        }
        // A file is demanded only when both the visible flag and the required flag equal 1.
        if (MySharedPrefrences.getIntegerKey(binding.root.context, "is_od_file_visible") == 1) {
            if (MySharedPrefrences.getIntegerKey(binding.root.context, "is_od_file_required") == 1) {
                if (file == null) {
                    isValid = false
                    showToast(getString(R.string.please_select_a_file))
                }
            }
        }

        return isValid
    }

    private fun getReasons() {
        // The result arrives asynchronously through the onDutyReasonsData observer set up in
        // setListeners.
        viewModel.getOnDutyReasons()
    }
}
