/*
 * Builds and submits attendance regularisation requests, either for the signed-in employee or,
 * when the intent carries a different user_emp_id, for a team member whose profile is shown at the
 * top. init reads the intent extras and picks one of three starts: fetch the shift times, add a
 * single row for the passed date at once, or fetch the auto-filled days. The view model replies
 * through the observers set up in setListeners, and these turn each reply into
 * AttendanceRegularizeCustomResponse rows in regularisationList. That list is shared with
 * RegularisationAdapter, so each change is followed by an adapter notify and setPlaceholder, which
 * also decides whether the file and reason inputs are shown. On submit, the selected rows are
 * validated and copied into the parallel lists of an AttendanceRegularizationRequest, together
 * with an optional proof file that the chooser copies into the cache directory.
 */
package com.ixvator.hrms.activities.apply

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Html
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixvator.base.BaseApplication
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.AttendanceRegularizationRequest
import com.ixvator.base.pojo.AttendanceRegularizeCustomResponse
import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.pojo.CalenderRequestPojo
import com.ixvator.base.pojo.ClockinRequestPojo
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.pojo.RegularizationBaseResponse
import com.ixvator.base.pojo.apply.ReasonsResponseItems
import com.ixvator.base.pojo.myTeam.MemberProfileResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.apply.ReasonsArrayAdapter
import com.ixvator.hrms.adapters.apply.RegularisationAdapter
import com.ixvator.hrms.databinding.ActivityApplyRegulrizationNewBinding
import com.ixvator.hrms.utils.AttendanceDatePicker
import com.ixvator.hrms.viewmodels.apply.ApplyRegularisationViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import kotlin.math.abs

/**
 * Implements OnItemClick so it can be passed to RegularisationAdapter as its listener, while the
 * plain View clicks of the buttons come through the BaseActivity onClick override further down.
 */
class ApplyRegularisationNewActivity : BaseActivity(), OnItemClick {
    private lateinit var binding: ActivityApplyRegulrizationNewBinding
    /**
     * The defaults here do not survive onCreate: init overwrites both fields with the intent
     * extras, so a missing extra leaves null and sends init to getShiftDetails. After a shift
     * reply or shift error they hold HH:mm strings.
     */
    private var startTime: String? = "09:30 AM"
    private var endTime: String? = "06:30 PM"
    /**
     * The "api_date" extra, read as a yyyy-MM-dd date wherever it is joined with a time. Only
     * setRedirectedDate and the shift observer act on it.
     */
    private var date: String? = null
    private lateinit var adapter: RegularisationAdapter
    /**
     * The same list instance is handed to RegularisationAdapter in setAdapter, so every mutation
     * here must be followed by an adapter notify for the rows to stay in sync.
     */
    private val regularisationList = ArrayList<AttendanceRegularizeCustomResponse>()
    private val selectedDates = ArrayList<String>()
    /**
     * Created lazily on first use. setListeners installs its selection callback and onClick shows
     * it. Both use supportFragmentManager, so neither may run before the activity exists.
     */
    private val customDatePicker by lazy {
        AttendanceDatePicker(supportFragmentManager)
    }
    /**
     * Backing list of ReasonsArrayAdapter. It is filled only by the leaveReasons observer, and
     * setReasonFeild reads its emptiness to choose between the dropdown and the free-text reason.
     */
    private val reasons = ArrayList<ReasonsResponseItems>()
    private lateinit var reasonsAdapter: ReasonsArrayAdapter
    /**
     * -1 only until init runs. It is then either the "user_emp_id" extra or the stored id of the
     * signed-in user, and comparing it with the stored id decides team versus own flow throughout.
     */
    private var employeeID = -1
    private var employeeData: MemberProfileResponse? = null

    /**
     * The proof copied into cacheDir by the chooser callback. It is null when nothing is chosen,
     * when the copy fails, when the file is over the size limit, or after the close icon is
     * tapped.
     */
    private var file: File? = null
    /**
     * Set in onClick just before showFileChooser. The only permission request with code 2 is made
     * from showFileChooser, so onPermissionGranted reads it only after it has been set.
     */
    private lateinit var extraMimeTypes: Array<String>

    companion object {
        // Intent extra keys read by init for the shift start and end time.
        const val START_TIME = "start_time"
        const val END_TIME = "end_time"
    }

    /**
     * Built lazily with a ViewModelFactory around the Retrofit client. It is first touched in init
     * (through setAdapter's callers and the get* calls), after the binding exists.
     */
    private val viewModel: ApplyRegularisationViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context), application)
        )[ApplyRegularisationViewModel::class.java]
    }

    /**
     * The order matters. The binding must exist before init touches views. init calls setAdapter
     * before any path that notifies the adapter. The LiveData observers are attached afterwards,
     * and they still receive a value posted in the meantime because LiveData redelivers its latest
     * value to a new observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyRegulrizationNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListeners()
    }

    /**
     * Reads the extras, shows the team member header when needed, builds the adapters, then starts
     * exactly one of the data paths. It always asks for the leave reasons last.
     */
    override fun init() {
        startTime = intent.getStringExtra(START_TIME)
        endTime = intent.getStringExtra(END_TIME)
        date = intent.getStringExtra("api_date")
        // The stored id is used as the default, so an intent without "user_emp_id" means the
        // signed-in user's own request.
        employeeID = intent.getIntExtra(
            "user_emp_id",
            MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "user_emp_id"
            )
        )
        employeeData =
            intent.getParcelableExtra("data") as MemberProfileResponse?
        if (employeeID != MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "user_emp_id"
            )
        ) {
            binding.llEmployeeDetails.visibility = View.VISIBLE
            val dp = CommonUtils.getDrawableFromText(
                binding.root.context,
                employeeData?.employeeName,
                employeeData?.eMPLOYEEID
            )
            CommonUtils.load(
                binding.employeeView.ivMemberImage as ImageView,
                employeeData?.profileSrc, dp, dp
            )
            binding.employeeView.tvName.text = employeeData?.employeeName
            binding.employeeView.tvEmployeeCode.text = "(${employeeData?.employeeCode})"
            binding.employeeView.tvDesignation.text =
                "${employeeData?.designation} | ${employeeData?.department}"
        } else {
            binding.llEmployeeDetails.visibility = View.GONE
        }

        // Must come before the branches below, because setRedirectedDate and the observers that
        // follow getRegularizationData notify this adapter.
        setAdapter()

        // Three cases. If either time is missing, the shift is fetched and its observer continues
        // the flow. If both times and a date are present, one row is added right away. Otherwise
        // the own user gets the auto-filled days. When times are given without a date for another
        // employee, none of the branches runs and the list starts empty.
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {//To get the shift details
            getShiftDetails()
        } else if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty() && date != null) {//To put date for redirected startTime,endTime
            setRedirectedDate()
        } else if (employeeID == MySharedPrefrences.getIntegerKey(
                binding.root.context, "user_emp_id"
            )
        ) {//To get the auto filled regularisation
            getRegularizationData()
        }

        // The proof section follows the is_reg_file_visible flag here. setPlaceholder later
        // re-evaluates it and hides it while no row exists.
        binding.llFiles.visibility =
            if (MySharedPrefrences.getIntegerKey(binding.root.context, "is_reg_file_visible") == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The asterisk is shown from is_reg_file_required, the same flag validation checks.
        if (MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "is_reg_file_required"
            ) == 1
        ) {
            binding.tvFileUploadLabel.text = TextUtils.concat(
                binding.tvFileUploadLabel.text,
                Html.fromHtml(context?.getString(R.string.required_asterisk))
            )
        }
        // Requested unconditionally. The reply only changes the UI when it has items, while a
        // failure makes setReasonFeild fall back to free text.
        getLeaveReasons()
    }

    /**
     * Wires the date picker, the buttons and the view model observers. Every network reply of this
     * screen ends in one of these callbacks.
     */
    override fun setListeners() {
        customDatePicker.setListener(object : AttendanceDatePicker.DateSelectListner {
            // Each pick toggles a date: a date that already has a row loses it, and a new date
            // gets a row timed from the current shift times.
            override fun onDateSelected(date: String?, attendance: AttendanceViewResponse?) {
                if (date.isNullOrEmpty()) {
                    return
                }

                if (selectedDates.contains(date)) {
                    selectedDates.remove(date)
                } else {
                    selectedDates.add(date)
                }


                // The regex replaces every run of whitespace with its first character, so
                // "09:30:00   AM" becomes "09:30:00 AM". The literal fallback only applies when
                // the field itself is null.
                val start =
                    (startTime?.replace("\\s+".toRegex()) { it.value[0].toString() }
                        ?: startTime ?: "09:30 AM").toString()
                val end =
                    (endTime?.replace("\\s+".toRegex()) { it.value[0].toString() }
                        ?: endTime ?: "06:30 PM").toString()

                // These locals shadow the fields. The branches below read the field through
                // this@ApplyRegularisationNewActivity only to count colons, which the whitespace
                // collapse cannot change.
                var startTime: String? = start
                var endTime: String? = end

                // The pattern is chosen from the shape of the time: with AM or PM it is 12-hour
                // with seconds, with three colon-separated parts it is "HH:mm:ss", and with two
                // parts it is "HH:mm". For example, "17:00:00" splits into 3 parts and is
                // reformatted to "17:00". A time that matches none of these keeps its collapsed
                // text.
                if (startTime?.contains("AM", true) == true || startTime?.contains("PM", true) == true) {
                    startTime =
                        CommonUtils.convertDateString("$date $start", "yyyy-MM-dd hh:mm:ss aa", "HH:mm")
                } else if (this@ApplyRegularisationNewActivity.startTime?.split(":")?.size
                        ?.let { CommonUtils.isGreaterThanOrEqual(it, 3) } == true
                ) {
                    startTime = CommonUtils.convertDateString(
                        "$date $start",
                        "yyyy-MM-dd HH:mm:ss",
                        "HH:mm"
                    )
                } else if (this@ApplyRegularisationNewActivity.startTime?.split(":")?.size
                        ?.let { CommonUtils.isGreaterThanOrEqual(it, 2) } == true
                ) {
                    startTime = CommonUtils.convertDateString(
                        "$date $start",
                        "yyyy-MM-dd HH:mm",
                        "HH:mm"
                    )
                }

                if (endTime?.contains("AM", true) == true || endTime?.contains("PM", true) == true) {
                    endTime =
                        CommonUtils.convertDateString("$date $end", "yyyy-MM-dd hh:mm:ss aa", "HH:mm")
                } else if (this@ApplyRegularisationNewActivity.endTime?.split(":")?.size
                        ?.let { CommonUtils.isGreaterThanOrEqual(it, 3) } == true
                ) {
                    endTime = CommonUtils.convertDateString(
                        "$date $end",
                        "yyyy-MM-dd HH:mm:ss",
                        "HH:mm"
                    )
                } else if (this@ApplyRegularisationNewActivity.endTime?.split(":")?.size
                        ?.let { CommonUtils.isGreaterThanOrEqual(it, 2) } == true
                ) {
                    endTime = CommonUtils.convertDateString(
                        "$date $end",
                        "yyyy-MM-dd HH:mm",
                        "HH:mm"
                    )
                }

                // When checkDateAfter returns true for the same-day pair of start and end, the
                // punch-out stays on the picked date. Otherwise the punch-out date is moved by one
                // day through getCalculatedDate, which is how a shift that crosses midnight ends
                // on the following date.
                val punchIn = if (CommonUtils.checkDateAfter(
                        "$date $startTime", "$date $endTime", "yyyy-MM-dd HH:mm"
                    )
                ) {
                    date
                } else {
                    CommonUtils.getCalculatedDate(date, "yyyy-MM-dd", 1)
                }

                // With single-punch regularisation enabled and an attendance record present, the
                // row starts at the recorded punch-in time instead of the shift start. The total
                // below is still measured from the shift start.
                val punchIn_AttendanceView = if (MySharedPrefrences.getIntegerKey(
                        binding.root.context,
                        "is_regularisation_single_punch_enabled"
                    ) == 1 && attendance?.attendance != null
                ) {
                    "$date ${attendance.attendance?.pUNCHINTIME}"
                } else {
                    "$date $startTime"
                }

                val punchInData = punchIn_AttendanceView
                val punchOutData = "$punchIn $endTime"
                val day = date
                // The row is created marked selected and isAuto, so checkValidation will not ask
                // for a Done step on it. Here getHours receives the picked date as its
                // requestedDate.
                val regularizationPojo = AttendanceRegularizeCustomResponse(
                    requested_date = day,
                    punch_out_date = punchIn,
                    punch_in = punchInData,
                    punch_out = punchOutData,
                    total = getHours(
                        "$date $startTime",
                        punchOutData,
                        date
                    )
                ).apply { selected = true; isAuto = true }


                // Matches rows by requested_date, ignoring case. The first match is the row to
                // remove.
                var index = -1
                for ((outer_position, item) in regularisationList.withIndex()) {
                    if (item?.requested_date.equals(date, true)) {
                        index = outer_position
                        break
                    }
                }

                // The adapter observer in setAdapter has no insert callback, so the setPlaceholder
                // call below is what updates the placeholder and the reason and file inputs after
                // an insert.
                if (index != -1) {
                    adapter.notifyItemRemoved(index)
                    regularisationList.removeAt(index)
                } else {
                    regularisationList.add(regularizationPojo)
                    adapter.notifyItemInserted(regularisationList.size - 1)
                }
                setPlaceholder()
            }

            override fun onCancel() {}

        })

        binding.btnAddDate.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        ViewUtils.setOnClickListener(binding.btnSubmit, this, 1000L)
        ViewUtils.setOnClickListener(binding.btnAddProof, this, 1000L)

        // Clears the chosen proof so it is not sent, and brings back the button to pick another
        // one.
        binding.ivClose.setOnClickListener {
            binding.tvFilename.text = null
            file = null
            binding.llChooseFile.visibility = View.GONE
            binding.btnAddProof.visibility = View.VISIBLE
        }
        // handleError shows the failure first. The error type recorded by the view model then
        // decides how the screen recovers.
        viewModel.error.observe(this) { throwable ->
            throwable?.let {
                handleError(it)
                when (viewModel.errorType) {
                    ApplyRegularisationViewModel.ErrorType.LEAVE_REASON -> {
                        // With the reasons call failed, reasons stays empty, so setReasonFeild
                        // shows the free-text reason whenever rows exist.
                        setReasonFeild()
                    }

                    // Falls back to the default shift times, with seconds so that they match
                    // "hh:mm:ss aa", and turns them into HH:mm on today's date. For example,
                    // "06:30:00 PM" becomes "18:30". Only a team member's screen goes on to build
                    // its row from these times.
                    ApplyRegularisationViewModel.ErrorType.SHIFT_DETAILS -> {
                        if (startTime.isNullOrEmpty()) {
                            startTime = "09:30:00 AM"
                        }
                        startTime = CommonUtils.convertDateString(
                            "${CommonUtils.getCurrentDateTime("yyyy-MM-dd")} ${startTime}",
                            "yyyy-MM-dd hh:mm:ss aa",
                            "HH:mm"
                        )
                        if (endTime.isNullOrEmpty()) {
                            endTime = "06:30:00 PM"
                        }
                        endTime = CommonUtils.convertDateString(
                            "${CommonUtils.getCurrentDateTime("yyyy-MM-dd")} ${endTime}",
                            "yyyy-MM-dd hh:mm:ss aa",
                            "HH:mm"
                        )

                        if (employeeID != MySharedPrefrences.getIntegerKey(
                                binding.root.context, "user_emp_id"
                            )
                        ) {
                            setRedirectedDate()
                        }
                    }

                    // Restores the submit button that onClick hid while the request was in flight,
                    // so the user can retry.
                    ApplyRegularisationViewModel.ErrorType.POST_REG,
                    ApplyRegularisationViewModel.ErrorType.POST_TEAM_REG -> {
                        binding.btnSubmit.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        }

        viewModel.isLoading.observe(this) { showLoader ->
            if (showLoader) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        // The filtered reasons are appended to the shared list behind the dropdown. An empty reply
        // leaves the reason UI as it is.
        viewModel.leaveReasons.observe(this) { reasons ->
            val reasonsData = ArrayList<ReasonsResponseItems>()
            if (Constants.regularisationReasonOrgId.contains(
                    MySharedPrefrences.getIntegerKey(
                        binding.root.context,
                        "org_id"
                    )
                )
            ) {
                // these organisations don't get the reason with id 11
                val list =
                    reasons!!.filter { it.iD == null || it.iD != 11 }
                list.forEach { it.rEASON?.replace("\\n+".toRegex(), "") }

                reasonsData.addAll(list)
            } else {
                reasons!!.forEach { it.rEASON?.replace("\\n+".toRegex(), "") }
                reasonsData.addAll(reasons)
            }

            if (reasonsData.isNotEmpty()) {
                this.reasons.addAll(reasonsData)
                reasonsAdapter.notifyDataSetChanged()
                setReasonFeild()
            }
        }

        viewModel.regularisationData.observe(this) { response ->
            handleResults(response?.data)
        }

        // Takes the shift start and end from the reply, or keeps the current field value, and
        // defaults to 09:30:00 AM and 06:30:00 PM. Both are rewritten to HH:mm using the
        // attendance date from the reply. A time without AM or PM is expected to carry seconds
        // here.
        viewModel.shiftDetailsData.observe(this) {
            startTime =
                it?.attendance?.shiftDetail?.dAYSTARTTIME?.replace("\\s+".toRegex()) { it.value[0].toString() }
                    ?: startTime
            if (startTime.isNullOrEmpty()) {
                startTime = "09:30:00 AM"
            }
            startTime = if (startTime?.contains("AM", true) == true) {
                CommonUtils.convertDateString(
                    "${it?.attendance?.dATE} ${startTime}",
                    "yyyy-MM-dd hh:mm:ss aa",
                    "HH:mm"
                )
            } else if (startTime?.contains("PM", true) == true) {
                CommonUtils.convertDateString(
                    "${it?.attendance?.dATE} ${startTime}",
                    "yyyy-MM-dd hh:mm:ss aa",
                    "HH:mm"
                )
            } else {
                CommonUtils.convertDateString(
                    "${it?.attendance?.dATE} ${startTime}",
                    "yyyy-MM-dd HH:mm:ss",
                    "HH:mm"
                )
            }

            endTime =
                it?.attendance?.shiftDetail?.dAYENDTIME?.replace("\\s+".toRegex()) { it.value[0].toString() }
                    ?: endTime
            if (endTime.isNullOrEmpty()) {
                endTime = "06:30:00 PM"
            }
            endTime = if (endTime?.contains("AM", true) == true) {
                CommonUtils.convertDateString(
                    "${it?.attendance?.dATE} ${endTime}",
                    "yyyy-MM-dd hh:mm:ss aa",
                    "HH:mm"
                )
            } else if (endTime?.contains("PM", true) == true) {
                CommonUtils.convertDateString(
                    "${it?.attendance?.dATE} ${endTime}",
                    "yyyy-MM-dd hh:mm:ss aa",
                    "HH:mm"
                )
            } else {
                CommonUtils.convertDateString(
                    "${it?.attendance?.dATE} ${endTime}",
                    "yyyy-MM-dd HH:mm:ss",
                    "HH:mm"
                )
            }

            // Only the signed-in user without a passed date gets the auto-filled days. Every other
            // case, including a team member, builds the single row from setRedirectedDate with the
            // converted times.
            if (date == null && employeeID == MySharedPrefrences.getIntegerKey(
                    binding.root.context, "user_emp_id"
                )
            ) {
                if (employeeID == MySharedPrefrences.getIntegerKey(
                        binding.root.context, "user_emp_id"
                    )
                ) {
                    getRegularizationData()
                }
            } else {
                setRedirectedDate()
            }
        }

        // On success an alert shows the server message and closes the screen when dismissed, as
        // its name implies.
        viewModel.postTeamRegularisationData.observe(this) { response ->
            CommonUtils.showAlertWithFinish(
                context!!, context!!.getString(R.string.request_status), response?.message
            )
        }

        // Own requests are also added to the application's recent actions list.
        viewModel.postRegularisationData.observe(this) { response ->
            CommonUtils.showAlertWithFinish(
                context!!, context!!.getString(R.string.request_status), response?.message
            )
            // to Update the Recent Actions Data
            (applicationContext as BaseApplication).addRecentAction(
                RecentActionsItem(getString(R.string.regularisation), "regularisation")
            )
        }
    }

    /**
     * Three states. With no rows, neither reason input is shown. With rows and no loaded reasons,
     * only the free-text field etReason is shown. With rows and reasons, the dropdown wrapper
     * tiReason is shown and etReason stays hidden until reason 17 is picked.
     */
    fun setReasonFeild() {
        if (regularisationList.isNotEmpty()) {
            if (reasons.isEmpty()) {
                binding.tiReason.visibility = View.GONE
                binding.etReason.visibility = View.VISIBLE
            } else {
                binding.tiReason.visibility = View.VISIBLE
                binding.etReason.visibility = View.GONE
            }
        } else {
            binding.tiReason.visibility = View.GONE
            binding.etReason.visibility = View.GONE
        }
    }

    /**
     * Runs after every list change, either directly or through the adapter observer. Besides
     * toggling the empty placeholder, it hides the proof section while there are no rows and then
     * refreshes the reason inputs.
     */
    fun setPlaceholder() {
        if (regularisationList.isEmpty()) {
            binding.llPlaceholder.visibility = View.VISIBLE
            binding.llFiles.visibility = View.GONE
        } else {
            binding.llPlaceholder.visibility = View.GONE
            binding.llFiles.visibility =
                if (MySharedPrefrences.getIntegerKey(
                        binding.root.context, "is_reg_file_visible"
                    ) == 1
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        setReasonFeild()
    }

    /**
     * Adds one auto row for the passed date from the current shift times and hides the add-date
     * button, so this flow regularises only that date. For example, with the defaults "09:30:00
     * AM" and "06:30:00 PM" the row becomes punch_in "<date> 09:30" and punch_out "<date> 18:30"
     * when checkDateAfter accepts the pair, and getHours gives "09:00".
     */
    private fun setRedirectedDate() {
        val date = date
        if (startTime.isNullOrEmpty()) {
            startTime = "09:30:00 AM"
        }
        if (endTime.isNullOrEmpty()) {
            endTime = "06:30:00 PM"
        }

        val start =
            (startTime?.replace("\\s+".toRegex()) { it.value[0].toString() }
                ?: startTime ?: "09:30 AM").toString()
        val end =
            (endTime?.replace("\\s+".toRegex()) { it.value[0].toString() }
                ?: endTime ?: "06:30 PM").toString()

        // These locals shadow the fields, so this method never writes the converted times back.
        // The fields only receive the defaults set above.
        var startTime: String? = start
        var endTime: String? = end

        if (startTime?.contains("AM", true) == true || startTime?.contains(
                "PM",
                true
            ) == true
        ) {
            startTime = CommonUtils.convertDateString("$date $start", "yyyy-MM-dd hh:mm:ss aa", "HH:mm")
        } else if (this.startTime?.split(":")?.size
                ?.let { CommonUtils.isGreaterThanOrEqual(it, 3) } == true
        ) {
            startTime =
                CommonUtils.convertDateString("$date $start", "yyyy-MM-dd HH:mm:ss", "HH:mm")
        } else if (this.startTime?.split(":")?.size
                ?.let { CommonUtils.isGreaterThanOrEqual(it, 2) } == true
        ) {
            startTime =
                CommonUtils.convertDateString("$date $start", "yyyy-MM-dd HH:mm", "HH:mm")
        }

        if (endTime?.contains("AM", true) == true || endTime?.contains("PM", true) == true) {
            endTime = CommonUtils.convertDateString("$date $end", "yyyy-MM-dd hh:mm:ss aa", "HH:mm")
        } else if (this.endTime?.split(":")?.size
                ?.let { CommonUtils.isGreaterThanOrEqual(it, 3) } == true
        ) {
            endTime = CommonUtils.convertDateString("$date $end", "yyyy-MM-dd HH:mm:ss", "HH:mm")
        } else if (this.endTime?.split(":")?.size
                ?.let { CommonUtils.isGreaterThanOrEqual(it, 2) } == true
        ) {
            endTime = CommonUtils.convertDateString("$date $end", "yyyy-MM-dd HH:mm", "HH:mm")
        }

        val punchIn = if (CommonUtils.checkDateAfter(
                "$date $startTime",
                "$date $endTime",
                "yyyy-MM-dd HH:mm"
            )
        ) {
            date
        } else {
            // The !! means this path expects a non-null date whenever the shift end does not
            // follow the start.
            CommonUtils.getCalculatedDate(date!!, "yyyy-MM-dd", 1)
        }
        regularisationList.add(
            AttendanceRegularizeCustomResponse(
                requested_date = date,
                punch_out_date = punchIn,
                punch_in = "$date $startTime",
                punch_out = "$punchIn $endTime",
                total = getHours(
                    "$date $startTime",
                    "$punchIn $endTime",
                    "yyyy-MM-dd HH:mm"
                )
            ).apply { isAuto = true; selected = true })
        adapter.notifyDataSetChanged()
        setPlaceholder()
        binding.btnAddDate.visibility = View.GONE
    }

    private fun getLeaveReasons() {
        viewModel.getLeaveReasons()
    }

    /**
     * Creates the row adapter over regularisationList and the reason dropdown adapter over
     * reasons. The data observer keeps the placeholder in step for full refreshes, changes and
     * removals, but inserts are not observed.
     */
    fun setAdapter() {
        adapter = RegularisationAdapter(context!!, regularisationList, this).apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    setPlaceholder()
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    super.onItemRangeChanged(positionStart, itemCount)
                    setPlaceholder()
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    setPlaceholder()
                }
            })
        }
        binding.rvDates.adapter = adapter

        reasonsAdapter = ReasonsArrayAdapter(
            binding.root.context, android.R.layout.simple_spinner_dropdown_item, 0, reasons
        )
        binding.spReason.setAdapter(reasonsAdapter)
        binding.spReason.onItemClickListener =
            object : AdapterView.OnItemClickListener {

                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Any reason other than 17 is copied into the hidden etReason, which is the
                    // field whose text onClick puts into the request. Reason 17 clears it and
                    // shows it, so the user types the text.
                    if (reasons[position].iD != 17) {
                        binding.etReason.visibility = View.GONE
                        binding.etReason.editText?.setText(reasons[position].rEASON)
                    } else {
                        binding.etReason.visibility = View.VISIBLE
                        binding.etReason.editText?.setText(null)
                        return
                    }
                }

            }
    }

    /**
     * Fetches the calendar for the signed-in user's stored id, not employeeID, over the range in
     * the Pair, calling Retrofit directly instead of the view model. The first employee's
     * calendar_data is passed to handleResults, and a missing list or first entry gives null,
     * which adds no rows. The subscription is tied to compositeDisposable.
     */
    private fun getCalenderData(dates: Pair<String, String>?) {
        val calenderRequestPojo = CalenderRequestPojo(
            MySharedPrefrences.getIntegerKey(
                context!!, "user_emp_id"
            ), dates?.first, dates?.second
        )
        val calenderApiCall =
            MyRetrofit.getRetrofit(
                context!!
            )?.getPresentEmployeeList(calenderRequestPojo)
        showProgress()
        calenderApiCall!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleResults(
                    RegularizationBaseResponse(
                        data = if (response?.data?.employeeCalanderData == null || response.data?.employeeCalanderData?.get(
                                0
                            ) == null
                        ) {
                            null
                        } else {
                            response.data?.employeeCalanderData?.get(0)?.calendar_data
                        }
                    )
                )
            }, {
                handleError(it)

            }, {
                hideProgress()
            }).addTo(compositeDisposable)
    }

    private fun getRegularizationData() {
        viewModel.getRegularisationData()
    }

    /**
     * The data is a map keyed by date string. Each value gets its key as start and a parsed date,
     * then the days are sorted by date ascending and each becomes one selected auto row. Rows are
     * appended to regularisationList without clearing it, and the final notifyDataSetChanged
     * triggers setPlaceholder through the adapter observer.
     */
    private fun handleResults(data: RegularizationBaseResponse?) {
        val tempData = data?.data
        val list = ArrayList<AttendanceViewResponse>()
        tempData?.keys?.forEach {
            val item = tempData!![it]!!
            item.start = it
            item.date = CommonUtils.parseDate(item.start, "yyyy-MM-dd")
            item.attendance = item.attendance
            list.add(item)
        }
        Collections.sort(list) { o1, o2 -> compareValues(o1.date, o2.date) }
        if (list.size > 0) {
            for (response: AttendanceViewResponse in list) {
                var punchIn = response.start
                var punchOut = response.start

                // A day's own shift times win. Without them, the startTime and endTime fields are
                // used, which are HH:mm after a shift reply.
                var start =
                    (response.shiftDetail?.dAYSTARTTIME
                        ?.replace("\\s+".toRegex()) { it.value[0].toString() }
                        ?: startTime)

                var end =
                    (response.shiftDetail?.dAYENDTIME
                        ?.replace("\\s+".toRegex()) { it.value[0].toString() }
                        ?: endTime)

                // With AM or PM the time is parsed as 12-hour with seconds. Otherwise the number
                // of colon-separated parts picks the pattern: 3 or more parts mean "HH:mm:ss",
                // anything else means "HH:mm".
                var startTime =
                    if (start?.contains("AM", true) == true || start?.contains(
                            "PM",
                            true
                        ) == true
                    ) {
                        CommonUtils.convertDateString(
                            "${response.start} ${start}",
                            "yyyy-MM-dd hh:mm:ss aa",
                            "HH:mm"
                        )
                    } else {
                        CommonUtils.convertDateString(
                            "${response.start} ${start}",
                            if ((start?.split(":")?.size ?: 0) >= 3) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd HH:mm",
                            "HH:mm"
                        )
                    }

                var endTime =
                    if (end?.contains("AM", true) == true || end?.contains("PM", true) == true) {
                        CommonUtils.convertDateString(
                            "${punchOut} ${end}",
                            "yyyy-MM-dd hh:mm:ss aa",
                            "HH:mm"
                        )
                    } else {
                        CommonUtils.convertDateString(
                            "${punchOut} ${end}",
                            if ((end?.split(":")?.size ?: 0) >= 3) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd HH:mm",
                            "HH:mm"
                        )
                    }

                // punchOut starts on the same day as punchIn. It moves by one day when
                // checkDateAfter returns false for start then end on that day.
                if (!CommonUtils.checkDateAfter("${response.start} $startTime", "$punchOut $endTime", "yyyy-MM-dd HH:mm")) {
                    punchOut =
                        CommonUtils.getCalculatedDate(
                            response.start!!,
                            "yyyy-MM-dd",
                            1
                        )
                }

                val punchIn_AttendanceView =
                    if (MySharedPrefrences.getIntegerKey(
                            binding.root.context,
                            "is_regularisation_single_punch_enabled"
                        ) == 1 && response.attendance != null
                    ) {
                        "${response.start} ${response.attendance?.pUNCHINTIME}"
                    } else {
                        "${punchIn} $startTime"
                    }

                val punchInData = punchIn_AttendanceView
                val punchOutData = "${punchOut} ${endTime}"
                val regularizationPojo = AttendanceRegularizeCustomResponse(
                    requested_date = punchIn,
                    punch_out_date = punchOut,
                    punch_in = punchInData,
                    punch_out = punchOutData,
                    total = getHours("${punchIn} $startTime", punchOutData, "yyyy-MM-dd HH:mm")
                ).apply { isAuto = true; selected = true }
                regularisationList.add(regularizationPojo)

                if (regularisationList.isEmpty()) {
                    binding.etReason.visibility = View.GONE
                    binding.tiReason.visibility = View.GONE
                }
            }
        } else if (regularisationList.isEmpty()) {
            binding.etReason.visibility = View.GONE
            binding.tiReason.visibility = View.GONE
        }
        adapter.notifyDataSetChanged()
    }


    private fun getShiftDetails() {
        viewModel.getShiftDetails(ClockinRequestPojo(employeeID))
    }

    /**
     * Parses both moments as "yyyy-MM-dd HH:mm". When checkDateAfter returns false for the pair,
     * the punch-out is rebuilt on requestedDate plus one day with the punch-out's time. The result
     * is "HH:mm" of the gap. For example, "D 09:15" to "D 17:45" gives 30,600,000 ms, which is 510
     * minutes, so 30 minutes and 8 hours, and the result is "08:30". Any exception returns the
     * hrs_00 string.
     */
    private fun getHours(punchIn: String, punchOut: String, requestedDate: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        try {
            val d1 = sdf.parse(punchIn)
            val d2 =
                if (!CommonUtils.checkDateAfter(punchIn, punchOut, "yyyy-MM-dd HH:mm")) {
                    val time = CommonUtils.convertDateString(punchOut, "yyyy-MM-dd HH:mm", "HH:mm")
                    val calculatedDate = CommonUtils.getCalculatedDate(requestedDate, "yyyy-MM-dd", 1)
                    sdf.parse("$calculatedDate ${time!!}")
                } else {
                    sdf.parse(punchOut)
                }

            //in milliseconds
            val diff = d2!!.time - d1!!.time

            // Both parts are taken modulo and made absolute. A gap of 25 hours shows as "01:00",
            // and a negative gap shows its size without a sign.
            val diffMinutes = abs((diff / (60 * 1000) % 60).toInt())
            val diffHours = abs(diff / (60 * 60 * 1000) % 24)

            // Both branches produce the same text for zero hours. For example, 45 minutes becomes
            // "00:45". The formats use the default locale because no Locale argument is given.
            val timeString: String = if (diffHours > 0) {
                String.format(
                    "%02d:%02d",
                    diffHours,
                    diffMinutes
                )
            } else {
                String.format("00:%02d", diffMinutes)
            }

            return timeString
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return String.format(Locale.getDefault(), "%s", context?.getString(R.string.hrs_00))
    }

    override fun onClick(view: View) {
        super<BaseActivity>.onClick(view)
        when (view.id) {
            // Passes the dates that already have rows to the picker as its selection, and shows
            // the picker only when it is not already visible, so a second tap cannot add it twice.
            R.id.btnAddDate -> {
                val selected = ArrayList<String>()
                regularisationList.forEach { item -> item?.requested_date?.let { selected.add(it) } }
                if (!customDatePicker.isVisible) {
                    customDatePicker.setSelected(selected)
                    customDatePicker.show(supportFragmentManager, TAG)
                }
            }

            binding.btnSubmit.id -> {
                // The button is hidden while the request is in flight. It comes back on a
                // validation failure below or through the POST_REG and POST_TEAM_REG error
                // handling, and success closes the screen.
                binding.btnSubmit.visibility = View.INVISIBLE
                val regularisationData = AttendanceRegularizationRequest()
                val newListToSubmit =
                    regularisationList.filter { item -> item?.selected == true } as ArrayList<AttendanceRegularizeCustomResponse>
                if (checkValidation(newListToSubmit)) {
                    // Fills the request's lists in step, one entry per selected row: the punch
                    // times with ":ss" added, the total, and the same reason text for every row.
                    // The reason always comes from etReason, which a dropdown pick fills even
                    // while it is hidden.
                    newListToSubmit.forEach {
                        regularisationData.from?.add(
                            CommonUtils.convertDateString(
                                it.punch_in!!,
                                "yyyy-MM-dd HH:mm",
                                "yyyy-MM-dd HH:mm:ss"
                            )
                        )
                        regularisationData.to?.add(
                            CommonUtils.convertDateString(
                                it.punch_out!!,
                                "yyyy-MM-dd HH:mm",
                                "yyyy-MM-dd HH:mm:ss"
                            )
                        )
                        regularisationData.totalHours?.add(it.total.orEmpty())
                        regularisationData.reasons?.add(binding.etReason.editText?.text.toString())
                    }
                    regularisationData.file = file
                    regularisationData.fileName = binding.tvFilename.text?.toString()

                    CommonUtils.Log(
                        "REGULARISATION APPLIED",
                        Gson().toJson(regularisationData)
                    )

                    CommonUtils.Log(
                        "REGULARISATION APPLIED",
                        "regularisationData.toString()"
                    )

                    // A different employee id sends a team request carrying that id. The signed-in
                    // user's request carries none.
                    if (employeeID != MySharedPrefrences.getIntegerKey(
                            binding.root.context,
                            "user_emp_id"
                        )
                    ) {
                        regularisationData.employeeID = employeeID
                        postTeamRegularisationRequest(regularisationData)
                    } else {
                        postRegularisationRequest(regularisationData)
                    }
                } else {
                    binding.btnSubmit.visibility = View.VISIBLE
                }
            }

            binding.btnCancel.id -> onBackPressed()

            // The stored array is kept for the permission retry. The chooser itself restricts the
            // choice to images and PDFs through EXTRA_MIME_TYPES.
            binding.btnAddProof.id -> {
                extraMimeTypes = arrayOf("*/*")
                showFileChooser(extraMimeTypes)
            }
        }
    }

    /**
     * Without file permission, the method requests it with code 2 and returns. onPermissionGranted
     * then calls it again. The result arrives in fileChooserLauncher's callback.
     */
    private fun showFileChooser(extraMimeTypes: Array<String>) {
        if (!PermissionUtil.checkFilePermission(context)) {
            requestPermission(PermissionUtil.filePermission, 2)
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))

        try {
            binding.tvFileErrorMessage.visibility = View.GONE
            fileChooserLauncher.launch(
                Intent.createChooser(
                    intent, getString(R.string.please_select_a_file)
                )
            )
        } catch (ex: ActivityNotFoundException) {
            showToast(getString(R.string.file_manager_not_found_error))
        }
    }

    /**
     * Request code 2 is the file permission asked for by showFileChooser, so granting it reopens
     * the chooser.
     */
    override fun onPermissionGranted(requestCode: Int) {
        super.onPermissionGranted(requestCode)
        when (requestCode) {
            2 -> showFileChooser(extraMimeTypes)
        }
    }

    /**
     * A refused file permission shows a dialog whose second action dismisses it and opens the app
     * settings.
     */
    override fun onPermissionRejected(requestCode: Int) {
        super.onPermissionRejected(requestCode)
        when (requestCode) {
            2 ->
                CommonUtils.showAlertWithAction(context!!,
                    null,
                    getString(R.string.file_permisson_denied), { dialog, _ ->
                        dialog.dismiss()
                    }, { dialog, _ ->
                        dialog.dismiss()
                        CommonUtils.openSettings(context)
                    }, getString(R.string.cancel), getString(R.string.settings)
                )
        }
    }

    /**
     * The checks run in order, and the first failure stops the rest. They are: at least one date,
     * a reason in whichever reason field is visible, a file when it is both visible and required,
     * then no selected entry with isDone false (the rows this screen builds carry their times from the
     * shift, isAuto, and need no Done step).
     */
    private fun checkValidation(newList: List<AttendanceRegularizeCustomResponse>): Boolean {
        if (newList.isEmpty()) {
            showToast(getString(R.string.no_dates_selected))
            return false
        }
        // The dropdown is checked through spReason's text, but the error is shown on its tiReason
        // wrapper. Only the visible reason input is checked.
        if (binding.tiReason.visibility == View.VISIBLE && binding.spReason.text.isNullOrEmpty()) {
            binding.tiReason.error =
                getString(R.string.please_select_dynamic, getString(R.string.reason))
            return false
        } else if (binding.etReason.visibility == View.VISIBLE && binding.etReason.editText?.text.isNullOrEmpty()) {
            binding.etReason.error = getString(R.string.please_enter_reason)
            return false
        }

        if (MySharedPrefrences.getIntegerKey(
                binding.root.context, "is_reg_file_visible"
            ) == 1 && MySharedPrefrences.getIntegerKey(
                binding.root.context, "is_reg_file_required"
            ) == 1
        ) {
            if (file == null) {
                showToast(getString(R.string.please_select_a_file))
                return false
            }
        }

        for (regularizationElement in newList) {
            if (regularizationElement.isDone == false && regularizationElement.selected == true && regularizationElement.isAuto != true) {
                showToast(getString(R.string.incomplete_regularisation_error))
                return false
            }
        }
        return true
    }

    /**
     * Both post methods hide the keyboard before delegating. The outcome comes back through the
     * observers for postTeamRegularisationData, postRegularisationData or error.
     */
    private fun postTeamRegularisationRequest(
        regularisationData: AttendanceRegularizationRequest
    ) {
        CommonUtils.hideKeyBoard(context)
        viewModel.postTeamRegularisation(regularisationData)
    }

    private fun postRegularisationRequest(
        regularisationData: AttendanceRegularizationRequest
    ) {
        CommonUtils.hideKeyBoard(context)
        viewModel.postRegularisation(regularisationData)
    }

    override fun onClick(view: View?, pos: Int, extra: Any?) {

    }

    override fun setToolBar() {

    }

    /**
     * Assigned in the init block below, during construction, not in onCreate.
     */
    private lateinit var fileChooserLauncher: ActivityResultLauncher<Intent>

    /**
     * Runs while the activity is being constructed. This meets the Activity Result API rule that a
     * launcher be registered before the activity reaches STARTED.
     */
    init {
        fileChooserLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only RESULT_OK is handled. A cancelled chooser leaves the current file and views
            // untouched.
            if (it.resultCode == Activity.RESULT_OK) {
                val data: Intent = it.data!!
                val uri: Uri? = data.data
                try {
                    var displayName: String? = null
                    if (uri.toString().startsWith("content://")) {
                        var cursor: Cursor? = null
                        try {
                            cursor = contentResolver.query(uri!!, null, null, null, null)
                            if (cursor != null && cursor.moveToFirst()) {
                                displayName =
                                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            }
                        } finally {
                            cursor!!.close()
                        }
                    }
                    // The copy goes into cacheDir under the chosen name. The canonical path check
                    // rejects names that resolve outside that directory, for example names
                    // containing "../". The SecurityException then lands in the catch below and
                    // shows the open error.
                    val path = this.cacheDir.toString() + File.separator + displayName
                    val target = File(path)
                    if (!target.canonicalPath.startsWith(this.cacheDir.canonicalPath + File.separator)) {
                        throw SecurityException("File name resolves outside the cache directory")
                    }
                    file = target

                    binding.tvFilename.setText(displayName)
                    binding.btnAddProof.visibility = View.GONE
                    binding.tvFileErrorMessage.visibility = View.GONE
                    val iStream: InputStream = contentResolver.openInputStream(uri!!)!!
                    copyInputStreamToFile(iStream, file!!)

                    // The limit 2L * 1024 * 1024 is 2,097,152 bytes, so a file of exactly that
                    // size is kept.
                    file?.let {
                        // The size is measured after the copy. The file is dropped when it is
                        // over 2 MiB.
                        if (it.length() > 2L * 1024 * 1024) {
                            binding.tvFileErrorMessage.setText(getString(R.string.file_too_large))
                            binding.tvFileErrorMessage.visibility = View.VISIBLE
                            binding.btnAddProof.visibility = View.VISIBLE
                            file = null
                        } else {
                            binding.llChooseFile.visibility = View.VISIBLE
                        }
                    }
                } catch (e: Exception) {
                    file = null
                    binding.tvFileErrorMessage.setText(getString(R.string.file_open_error))
                    binding.tvFileErrorMessage.visibility = View.VISIBLE
                    binding.btnAddProof.visibility = View.VISIBLE
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Copies in 1 KB chunks and closes both streams through use. A failed copy is logged and
     * rethrown, so the caller drops the partial file.
     */
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
        try {
            inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    // read returns -1 at the end of the stream, so the > 0 test ends the loop
                    // there.
                    while (input.read(buffer).also { bytesRead = it } > 0) {
                        output.write(buffer, 0, bytesRead)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }

    }

}
