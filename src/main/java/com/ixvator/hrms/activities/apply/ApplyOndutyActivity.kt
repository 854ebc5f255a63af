/*
 * Runs the form for filing an on-duty request, either for the signed-in employee or, when the
 * intent carries a different employee id, for a team member shown in a header card. init fills in
 * the date and default times and starts the reason and shift requests on ApplyOnDutyViewModel.
 * setListeners wires the pickers and buttons, and adds the observers that turn those responses
 * into dropdown items and HH:mm times. An optional proof file is picked through the document
 * chooser and copied into the cache directory. On submit, checkValidation gates the form, and
 * onClick then builds an ApplyOndutyRequestPojo with intervals or an ApplyTeamODRequest with total
 * hours.
 */
package com.ixvator.hrms.activities.apply

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Html
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.BaseApplication
import com.ixvator.base.pojo.ApplyOndutyRequestPojo
import com.ixvator.base.pojo.ClockinRequestPojo
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.pojo.apply.ReasonsResponseItems
import com.ixvator.base.pojo.myTeam.ApplyTeamODRequest
import com.ixvator.base.pojo.myTeam.MemberProfileResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.OnDutyIntervalAdapter
import com.ixvator.hrms.adapters.apply.ReasonsArrayAdapter
import com.ixvator.hrms.databinding.ActivityApplyOndutyBinding
import com.ixvator.hrms.viewmodels.apply.ApplyOnDutyViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale

class ApplyOndutyActivity : BaseActivity() {

    private lateinit var binding: ActivityApplyOndutyBinding
    private val reasons = mutableListOf<ReasonsResponseItems>()
    /**
     * Default times in 12-hour form with AM/PM. They are converted to HH:mm before being shown,
     * and the SHIFT_DETAILS error branch falls back to them when the shift response leaves them
     * empty.
     */
    private var endTime: String? = "06:30 PM"
    private var startTime: String? = "09:30 AM"
    private val intervalAdapter by lazy { OnDutyIntervalAdapter(this, arrayListOf()) }
    /**
     * Proof file, as a copy in cacheDir. It is null when nothing is picked, when the pick failed
     * or when the file was over the size limit, and checkValidation tests it for null when a file
     * is required.
     */
    private var file: File? = null
    /**
     * Taken from the intent, falling back to the signed-in id from preferences. Comparing it with
     * that stored id chooses between the team-member flow and the own flow, both in init and in
     * onClick.
     */
    private var employeeID: Int = -1
    private var employeeData: MemberProfileResponse? = null
    /**
     * Optional date from the intent in yyyy-MM-dd form. init converts it to the dd-MM-yyyy form
     * the date field uses.
     */
    private var date: String? = null
    /**
     * Kept so that showDatePicker can skip opening a second picker while one is still visible.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Set before showFileChooser runs so that onPermissionGranted can call showFileChooser again
     * with the same value after the permission prompt.
     */
    private lateinit var extraMimeTypes: Array<String>
    private var reasonsAdapter: ReasonsArrayAdapter? = null
    /**
     * Created lazily with a factory that wraps the Retrofit instance, so the view model first
     * exists when setListeners or init first touches it.
     */
    private val viewModel: ApplyOnDutyViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context), application)
        ).get(ApplyOnDutyViewModel::class.java)
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity is started.
     * Only RESULT_OK results are handled; a cancelled chooser changes nothing.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data!!.data


            try {
                var fileName: String? = null
                if (uri.toString().startsWith("content://")) {
                    var cursor: Cursor? = null
                    try {
                        cursor = contentResolver.query(uri!!, null, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            fileName =
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        }
                    } finally {
                        cursor!!.close()
                    }
                }
                // File(name).name keeps only the last path segment of the display name, so the
                // copy always lands directly in cacheDir. Picking a second file with the same name
                // overwrites the earlier copy.
                val filePath = cacheDir.toString() + File.separator + File(fileName.toString()).name
                file = File(filePath)
                binding.tvFilename.text = fileName
                binding.btnAddProof.visibility = View.GONE
                binding.tvFileErrorMessage.visibility = View.GONE
                val `in` = contentResolver.openInputStream(uri!!)
                copyInputStreamToFile(`in`!!, file!!)
                // The size is checked after the full copy. For example, a 2,097,153-byte file is
                // over 2L * 1024 * 1024 = 2,097,152 bytes, so the error is shown, the add button
                // comes back and file is cleared.
                if (file != null) {
                    // Files larger than 2 MB are rejected
                    if (file!!.length() > 2L * 1024 * 1024) {
                        binding.tvFileErrorMessage.text = getString(R.string.file_too_large)
                        binding.tvFileErrorMessage.visibility = View.VISIBLE
                        binding.btnAddProof.visibility = View.VISIBLE
                        file = null
                    } else {
                        binding.llChooseFile.visibility = View.VISIBLE
                    }
                }
            } catch (ex: Exception) {
                // Any failure while querying, opening or copying leaves no file selected and puts
                // the add-proof button back, so the user can try again.
                file = null
                binding.tvFileErrorMessage.text = getString(R.string.file_open_error)
                binding.tvFileErrorMessage.visibility = View.VISIBLE
                binding.btnAddProof.visibility = View.VISIBLE
                ex.printStackTrace()
            }
        }
    }

    /**
     * Copies in 1 KB chunks and closes both streams. Copy errors are logged and rethrown, so the
     * caller can discard a partial file.
     */
    private fun copyInputStreamToFile(`in`: InputStream, file: File) {
        var out: OutputStream? = null
        try {
            out = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len: Int
            // read returns -1 at the end of the stream, which ends the loop. Each pass writes only
            // the len bytes that were just read.
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            // Ensure that the streams are closed even if there's an exception.
            try {
                out?.close()
                `in`.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The binding is inflated before init because init and setListeners both write to its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyOndutyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        // init starts the reason and shift requests before setListeners attaches the observers.
        // The results therefore depend on the observed holders handing their current value to
        // observers that attach late.
        init()
        setListeners()
    }

    override fun init() {
        date = intent.getStringExtra("api_date")
        employeeID = intent.getIntExtra(
            "user_emp_id",
            MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")
        )
        employeeData = intent.getParcelableExtra("data")
        // A different employee means a team application. The member card is filled in, the default
        // times are converted with today's date instead of waiting for a shift response, and
        // btnAdd is hidden, so no intervals can be added.
        if (employeeID != MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "user_emp_id"
            )
        ){
            val myImageDrawable: Drawable? = CommonUtils.getDrawableFromText(binding.root.context, employeeData?.employeeName, employeeData?.employeeid)
            CommonUtils.load(binding.employeeView.ivMemberImage, employeeData?.profileSrc , myImageDrawable, myImageDrawable)
            binding.employeeView.tvName.text = employeeData?.employeeName
            binding.employeeView.tvEmployeeCode.text = "(" + (employeeData?.employeeCode) + ")"
            binding.employeeView.tvDesignation.text = employeeData?.designation + " | " + employeeData?.department
            // For example, "09:30 AM" is read with the pattern "yyyy-MM-dd hh:mm aa" and written
            // with "HH:mm", which gives 09:30; "06:30 PM" gives 18:30.
            startTime = CommonUtils.convertDateString(CommonUtils.getCurrentDateTime("yyyy-MM-dd")+" "+startTime, "yyyy-MM-dd hh:mm aa","HH:mm")
            endTime = CommonUtils.convertDateString(CommonUtils.getCurrentDateTime("yyyy-MM-dd")+" "+endTime, "yyyy-MM-dd hh:mm aa","HH:mm")
            binding.tiInTime.editText?.setText(startTime)
            binding.tiOutTime.editText?.setText(endTime)
            binding.llEmployeeDetails.visibility = View.VISIBLE
            binding.btnAdd.visibility = View.GONE
        } else {
            binding.llEmployeeDetails.visibility = View.GONE
            getShiftDetails()
        }

        // The date field always holds dd-MM-yyyy text. onClick and showDatePicker both parse it
        // with that pattern.
        if(date?.isNotEmpty() == true){
            val apiDate =
                CommonUtils.convertDateString(date, "yyyy-MM-dd", "dd-MM-yyyy")
            binding.tiDate.editText?.setText(apiDate)
        }else {
            val todayDate = CommonUtils.getCurrentDateTime("dd-MM-yyyy")
            binding.tiDate.editText?.setText(todayDate)
        }
        // Preference flags equal to 1 turn on the proof section and mark it as required.
        // checkValidation reads the same two keys.
        binding.llFiles.visibility = if (
            MySharedPrefrences.getIntegerKey(binding.root.context, "is_od_file_visible") == 1
        ) View.VISIBLE else View.GONE

        if (MySharedPrefrences.getIntegerKey(binding.root.context, "is_od_file_required") == 1)
            binding.tvFileUploadLabel.text = TextUtils.concat(
                binding.tvFileUploadLabel.text,
                Html.fromHtml(context?.getString(R.string.required_asterisk))
            )
        setAdapter()
        getReasons()
    }

    override fun setListeners() {
        binding.tiDate.editText?.setOnClickListener {
            showDatePicker()
        }

        binding.tiInTime.editText?.setOnClickListener {
            // Times are only picked once a date is present; otherwise the date field shows an
            // error instead.
            if (binding.tiDate.editText?.text.isNullOrEmpty()) {
                binding.tiDate.showError()
            } else {
                CommonUtils.setTime(
                    context!!, getString(R.string.in_time),
                    binding.tiInTime.editText?.text.toString(), "HH:mm"
                ) {
                    // The chosen hour and minute are zero-padded, so 9 and 5 become "09:05",
                    // matching the HH:mm form used at submit. The value is also passed to the
                    // interval adapter.
                    val inTime = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        CommonUtils.getTimePicker().hour, CommonUtils.getTimePicker().minute
                    )
                    binding.tiInTime.editText?.setText(inTime)
                    intervalAdapter.setInTime(inTime)
                }
            }
        }

        binding.tiOutTime.editText?.setOnClickListener {
            if (binding.tiDate.editText?.text.isNullOrEmpty())
                binding.tiDate.showError()
            else {
                CommonUtils.setTime(
                    context!!, getString(R.string.out_time),
                    binding.tiOutTime.editText?.text.toString(), "HH:mm"
                ) {
                    val outTime = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        CommonUtils.getTimePicker().hour, CommonUtils.getTimePicker().minute
                    )
                    binding.tiOutTime.editText?.setText(outTime)
                    intervalAdapter.setOutTime(outTime)
                }
            }
        }

        ViewUtils.setOnClickListener(binding.btnSubmit, this, 1000L)

        binding.btnCancel.setOnClickListener(this)

        // Adds an interval row only when both times are filled in. Otherwise it marks whichever
        // time field is blank.
        binding.btnAdd.setOnClickListener {
            if (binding.tiInTime.editText?.text.isNullOrEmpty() || binding.tiOutTime.editText?.text.isNullOrEmpty()) {
                if (binding.tiInTime.editText?.text?.trim().isNullOrEmpty())
                    binding.tiInTime.error = getString(R.string.please_select_in_time)
                if (binding.tiOutTime.editText?.text?.trim().isNullOrEmpty())
                    binding.tiOutTime.error = getString(R.string.please_select_out_time)
            } else
                intervalAdapter.addItem()
        }

        ViewUtils.setOnClickListener(binding.btnAddProof, this, 1000L)

        // Removing the proof clears the name and the file reference and restores the add button,
        // so a later submit sees no file.
        binding.ivClose.setOnClickListener {
            binding.tvFilename.text = null
            file = null
            binding.llChooseFile.visibility = View.GONE
            binding.btnAddProof.visibility = View.VISIBLE
        }

        viewModel.isLoading.observe(this) {
            if (it) showProgress() else hideProgress()
        }

        // handleError runs first for every error. The error type from the view model then decides
        // the extra recovery step for the form.
        viewModel.error.observe(this) { error ->
            error?.run {
                handleError(this)
                when (viewModel.getErrorType()) {
                    ApplyOnDutyViewModel.ErrorType.OD_REASON -> {
                        // When reasons cannot be loaded, the dropdown is swapped for the free-text
                        // reason field.
                        binding.tiReason.visibility = View.GONE
                        binding.etReason.visibility = View.VISIBLE
                    }
                    ApplyOnDutyViewModel.ErrorType.SHIFT_DETAILS -> {
                        // Without a shift response, the default times are converted with today's
                        // date, so the fields still get HH:mm values.
                        if (startTime.isNullOrEmpty()) {
                            startTime = "09:30 AM"
                        }
                        startTime = CommonUtils.convertDateString(CommonUtils.getCurrentDateTime("yyyy-MM-dd")+" "+startTime, "yyyy-MM-dd hh:mm aa","HH:mm")

                        if (endTime.isNullOrEmpty()) {
                            endTime = "06:30 PM"
                        }
                        endTime = CommonUtils.convertDateString(CommonUtils.getCurrentDateTime("yyyy-MM-dd")+" "+endTime, "yyyy-MM-dd hh:mm aa","HH:mm")
                        binding.tiInTime.editText?.setText(startTime)
                        binding.tiOutTime.editText?.setText(endTime)
                    }
                    // Submit hid btnSubmit, so a failed post shows it again to allow a retry.
                    ApplyOnDutyViewModel.ErrorType.POST_OD,
                    ApplyOnDutyViewModel.ErrorType.POST_TEAM_OD -> {
                        binding.btnSubmit.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }

        viewModel.onDutyReasonsData.observe(this) {
            // Newline runs are removed from each reason's text before it is stored, so each
            // dropdown entry stays on one line.
            val data = it.data?.map { item ->
                item.copy(rEASON = item.reason?.replace(Regex("\\n+"), ""))
            }
            // reasons is the same list instance given to ReasonsArrayAdapter, so adding to it and
            // notifying the adapter updates the dropdown.
            reasons.addAll(data ?: arrayListOf())
            reasonsAdapter?.notifyDataSetChanged()
            if (reasons.isEmpty()) {
                binding.tiReason.visibility = View.GONE
                binding.etReason.visibility = View.VISIBLE
            }
        }

        viewModel.shiftDetailsData.observe(this) {
            val attendanceData = it?.data?.attendance

            // Each run of whitespace is replaced by its first character. For example, "09:30   AM"
            // becomes "09:30 AM", so it matches a pattern with a single space.
            attendanceData?.shiftDetail?.daystarttime?.replace("\\s+".toRegex()) {
                it.value[0].toString()
            }?.let { startTime = it }
            if (startTime.isNullOrEmpty() == true) {
                startTime = "09:30 AM"
            }
            // The parse pattern depends on the text. With AM/PM and one colon it is hh:mm aa; with
            // AM/PM and two colons, as in "09:30:00 AM", it is hh:mm:ss aa; otherwise 24-hour
            // HH:mm:ss. The attendance date is put in front, and the output is HH:mm.
            startTime =
                if (startTime!!.contains("AM", true) || startTime!!.contains("PM", true))
                    CommonUtils.convertDateString(
                        "${attendanceData?.date} ${startTime}",
                        if (startTime!!.count { it == ':' } == 1) "yyyy-MM-dd hh:mm aa" else "yyyy-MM-dd hh:mm:ss aa",
                        "HH:mm"
                    )
                else
                    CommonUtils.convertDateString(
                        "${attendanceData?.date} ${startTime}",
                        "yyyy-MM-dd HH:mm:ss",
                        "HH:mm"
                    )

            attendanceData?.shiftDetail?.dayendtime?.replace("\\s+".toRegex()) {
                it.value[0].toString()
            }?.let { endTime = it }
            if (endTime.isNullOrEmpty()) {
                endTime = "06:30 PM"
            }
            // Same normalisation as for the start time: the end time from the shift, or the 06:30
            // PM default, ends up as HH:mm.
            endTime =
                if (endTime!!.contains("AM", true) || endTime!!.contains("PM", true))
                    CommonUtils.convertDateString(
                        "${attendanceData?.date} ${endTime}",
                        if (endTime!!.count { it == ':' } == 1) "yyyy-MM-dd hh:mm aa" else "yyyy-MM-dd hh:mm:ss aa",
                        "HH:mm"
                    )
                else
                    CommonUtils.convertDateString(
                        "${attendanceData?.date} ${endTime}",
                        "yyyy-MM-dd HH:mm:ss",
                        "HH:mm"
                    )

            binding.tiInTime.editText?.setText(startTime)
            binding.tiOutTime.editText?.setText(endTime)
        }

        // A successful own request shows the status alert and records an on_duty entry in the
        // application's recent actions. The team path below shows only the alert.
        viewModel.postOdData.observe(this) {
            CommonUtils.showAlertWithFinish(context!!, context!!.getString(R.string.request_status), it?.message)
            (applicationContext as BaseApplication).addRecentAction(
                RecentActionsItem(
                    getString(R.string.on_duty),
                    "on_duty"
                )
            )
        }

        viewModel.postTeamOnDutyData.observe(this) {
            CommonUtils.showAlertWithFinish(context!!, context!!.getString(R.string.request_status), it?.message)
        }
    }

    private fun getReasons() {
        viewModel.getOnDutyReasons()
    }

    private fun setAdapter() {
        binding.rvDates.adapter = intervalAdapter
        reasonsAdapter = ReasonsArrayAdapter(
            binding.root.context,
            android.R.layout.simple_spinner_dropdown_item,
            0,
            reasons
        )

        (binding.tiReason.editText as AutoCompleteTextView).setAdapter(reasonsAdapter)

        // Picking a listed reason copies its text into the hidden etReason field. onClick and
        // checkValidation read the reason from etReason, whichever field is on screen.
        binding.spReason.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                // Reason 22 lets the user type the reason themselves
                if (reasons[position].id == 22) {
                    binding.etReason.visibility = View.VISIBLE
                    binding.etReason.editText?.setText(null)
                } else {
                    binding.etReason.visibility = View.GONE
                    binding.etReason.editText?.setText(reasons[position].reason)
                }
            }
    }

    private fun getShiftDetails() {
        val request =
            ClockinRequestPojo(
                eMPID = MySharedPrefrences.getIntegerKey(context!!, "user_emp_id")
            )
        viewModel.getShiftDetails(request)
    }

    private fun showDatePicker() {
        // Returns early while a picker is already showing, so repeated taps do not stack dialogs.
        if (datePicker != null) {
            if (datePicker!!.isVisible)
                return
        }
        // The picker opens on today's UTC date when the field is empty, or else on the date in the
        // field, parsed as dd-MM-yyyy.
        val selection = if (binding.tiDate.editText?.text.toString().isEmpty())
            MaterialDatePicker.todayInUtcMilliseconds()
        else CommonUtils.getUTCDateTimeMillisFromString(
            binding.tiDate.editText?.text.toString(),
            "dd-MM-yyyy"
        )

        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTitleText(getString(R.string.select_date_required_astrik))
        builder.setSelection(selection)
        datePicker = builder.build()
        // The picked UTC millisecond value is written back as dd-MM-yyyy text, the form init and
        // onClick expect.
        datePicker!!.addOnPositiveButtonClickListener { selection ->
            binding.tiDate.editText?.setText(
                CommonUtils.getFormattedDateFromTimestamp(
                    selection as Long,
                    "dd-MM-yyyy"
                )
            )
        }
        datePicker!!.show(supportFragmentManager, TAG)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnSubmit.id -> {
                // The button is hidden while a request is built and sent. It is shown again on a
                // failed validation, or by the error observer when the post fails.
                binding.btnSubmit.visibility = View.INVISIBLE
                if (checkValidation()) {
                    val date = CommonUtils.convertDateString(
                        binding.tiDate.editText?.text.toString(),
                        "dd-MM-yyyy",
                        "yyyy-MM-dd"
                    )
                    val inTime =binding.tiInTime.editText?.text.toString()
                    val outTime = binding.tiOutTime.editText?.text.toString()
                    val reason = binding.etReason.editText?.text.toString()
                    val fromDateTime = "$date $inTime"
                    val toDateTime = "$date $outTime"
                    // When checkDateAfter reports that the out time does not follow the in time,
                    // the end date moves one day forward. For example, in 22:00 and out 06:00 give
                    // an end on the following day.
                    val isAfter = CommonUtils.checkDateAfter(fromDateTime, toDateTime, "yyyy-MM-dd HH:mm")
                    val toDate =
                        if (!isAfter) CommonUtils.getCalculatedDate(date!!, "yyyy-MM-dd", 1) else date

                    val intervals = intervalAdapter.getData()

                    if (employeeID != MySharedPrefrences.getIntegerKey(
                            binding.root.context,
                            "user_emp_id"
                        )
                    ){
                        // Team requests carry a total-hours string from getHours and no intervals.
                        // Both times get ":00" seconds added.
                        val hours = getHours("$date $inTime:00", "$date $outTime:00", date!!)
                        val request = ApplyTeamODRequest(
                            employee_Id = employeeID,
                            applyDate = date,
                            from = "$date $inTime:00",
                            to = "$toDate $outTime:00",
                            reason = reason,
                            totalHours = hours,
                        )
                        request.file = file
                        request.fileName = binding.tvFilename.text.toString()

                        postTeamOnDutyRequest(request)
                    } else {
                        // Own requests carry the interval rows from the adapter. Each row is
                        // copied into a new mutable list.
                        val request = ApplyOndutyRequestPojo(
                            applyDate = date,
                            inTime = "$date $inTime:00",
                            outTime = "$toDate $outTime:00",
                            reason = reason,
                            intervals = intervals.map { it.toMutableList() }.toMutableList(),
                        )
                        request.file = file
                        request.fileName = binding.tvFilename.text.toString()

                        postOndutyRequest(request)
                    }

                } else {
                    binding.btnSubmit.visibility = View.VISIBLE
                }
            }
            binding.btnCancel.id -> {
                onBackPressed()
            }
            binding.btnAddProof.id -> {
                // The value is stored in the field so that the permission callback can reopen the
                // chooser.
                extraMimeTypes = arrayOf("*/*")
                showFileChooser(extraMimeTypes)
            }
        }
    }

    private fun showFileChooser(extraMimeTypes: Array<String>) {
        // Without file permission, it asks with request code 2 and stops. onPermissionGranted
        // reopens the chooser for that code.
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.getFilePermission(), 2)
            return
        }
        val action = "android.intent.action.OPEN_DOCUMENT"
        val intent = Intent(action)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
        try {
            binding.tvFileErrorMessage.visibility = View.GONE
            val chooser =
                Intent.createChooser(intent, getString(R.string.please_select_a_file))
            fileChooserLauncher.launch(chooser)
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        if (requestCode == 2) {
            showFileChooser(extraMimeTypes)
        }
    }

    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        // A denial with request code 2 shows a dialog whose second button opens the app settings.
        if (requestCode == 2) {
            CommonUtils.showAlertWithAction(context!!, null,
                getString(R.string.file_permisson_denied),
                { dialog, _ -> dialog.dismiss() },
                { dialog, _ ->
                    dialog.dismiss()
                    CommonUtils.openSettings(context)
                }, getString(R.string.cancel), getString(R.string.settings)
            )
        }
    }

    private fun postOndutyRequest(requestData: ApplyOndutyRequestPojo) {
        CommonUtils.hideKeyBoard(context)
        viewModel.postOnDutyRequest(requestData)
    }

    private fun postTeamOnDutyRequest(request: ApplyTeamODRequest) {
        CommonUtils.Log("ApplyODRequest", request.toString())
        viewModel.postTeamOnDuty(request)
    }

    /**
     * Returns the span from punchIn to punchOut as "HH:mm" text. When punchOut does not follow
     * punchIn, punchOut's time is moved to the day after requestedDate first.
     */
    private fun getHours(punchIn: String, punchOut: String, requestedDate: String): String {

        // The inputs end in ":00", which this pattern does not cover. DateFormat.parse(String)
        // stops after HH:mm and ignores the rest.
        val format = SimpleDateFormat(("yyyy-MM-dd HH:mm"), Locale.ENGLISH)
        try {
            val startDate = format.parse(punchIn)
            val endDate =
                if (!CommonUtils.checkDateAfter(punchIn, punchOut, "yyyy-MM-dd HH:mm")) {
                    val punchOutOnlyTime = CommonUtils.convertDateString(punchOut, "yyyy-MM-dd HH:mm", "HH:mm")
                    val punchOutDate =
                        CommonUtils.getCalculatedDate(requestedDate, "yyyy-MM-dd", 1)
                val punchOutTemp = "$punchOutDate $punchOutOnlyTime"
                    format.parse(punchOutTemp)
                } else format.parse(punchOut)

            // For example, a difference of 9 h 30 min is 34,200,000 ms. That gives days 0, hours 9
            // and min 30, so the result is "09:30"; a 45-minute span gives "00:45".
            val difference = endDate!!.time - startDate!!.time
            val days = (difference / (1000 * 60 * 60 * 24)).toInt()

            // Hours and minutes are what is left after whole days are taken off, so only the part
            // below 24 hours reaches the text.
            var hours = ((difference - 1000 * 60 * 60 * 24 * days) / (1000 * 60 * 60)).toInt()
            var min =
                (difference - 1000 * 60 * 60 * 24 * days - 1000 * 60 * 60 * hours).toInt() / (1000 * 60)
            hours = if (hours < 0) -hours else hours
            min = if (min < 0) -min else min

            return if (hours > 0) {
                String.format("%02d:%02d", hours, min)
            } else {
                String.format("00:%02d", min)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when parsing throws. The result is the text of the hrs_00 resource.
        return String.format(Locale.getDefault(), "%s", context?.getString(R.string.hrs_00))
    }

    private fun checkValidation(): Boolean {
        // Each check sets its field error and continues, so all missing fields are marked in one
        // pass. Only the required-file check returns early, with a toast.
        var result = true
        if (binding.tiDate.editText?.text.isNullOrEmpty()) {
            binding.tiDate.error = getString(R.string.please_select_date)
            result = false
        }
        if (binding.tiInTime.editText?.text.isNullOrEmpty()) {
            binding.tiInTime.error = getString(R.string.please_select_in_time)
            result = false
        }
        if (binding.tiOutTime.editText?.text.isNullOrEmpty()) {
            binding.tiOutTime.error = getString(R.string.please_select_out_time)
            result = false
        }
        // The error goes to whichever reason field is visible, free text or dropdown. Either way,
        // the text is read from etReason.
        if (binding.etReason.editText?.text.isNullOrEmpty()) {
            (if (binding.etReason.visibility == View.VISIBLE) binding.etReason else binding.tiReason).error = getString(R.string.please_enter_reason)
            result = false
        }
        if (!intervalAdapter.checkValidation()) {
            result = false
        }
        // A file is demanded only when both preference flags are 1. When the section is visible
        // but optional, a null file passes.
        MySharedPrefrences.getIntegerKey(binding.root.context, "is_od_file_visible").run {
            if (this == 1) {
                MySharedPrefrences.getIntegerKey(
                    binding.root.context,
                    "is_od_file_required"
                ).run {
                    if (this == 1) {
                        if (file == null) {
                            showToast(getString(R.string.please_select_a_file))
                            return false
                        }
                    }
                }
            }
        }
        return result
    }

    override fun setToolBar() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button acts like back, and the item is still passed on to the superclass.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
