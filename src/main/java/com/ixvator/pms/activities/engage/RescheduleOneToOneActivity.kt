/*
 * Lets the user move an existing one-to-one meeting to a new date and start time. The meeting
 * arrives as an intent extra. Its employee is looked up in Constants.EMPLOYEES_HASH, and the full
 * details are fetched through OneToOneViewModel, whose meetingDetails LiveData fills the form
 * through bindData. Title, description, medium and location are locked, so the user changes the
 * date, start time and duration. The date picker, the time picker and checkValidation all read or
 * change the shared selectedDateTime. On submit, the form values are validated and sent as a
 * ScheduleOnetoOneRequest, and the response message is shown through
 * CommonUtils.showAlertWithFinish.
 */
package com.ixvator.pms.activities.engage

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.text.buildSpannedString
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.Constants
import com.ixvator.base.pojo.myTeam.ScheduleOnetoOneRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.databinding.ActivityScheduleOneToOneBinding
import com.ixvator.pms.pojo.engage.MeetingDetails
import com.ixvator.pms.pojo.engage.OneToOneItems
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.OneToOneViewModel
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class RescheduleOneToOneActivity : BaseActivity() {
    private lateinit var binding: ActivityScheduleOneToOneBinding
    /**
     * Set only when the meeting's SCHEDULEWITHID is found in Constants.EMPLOYEES_HASH; otherwise
     * it stays null and checkValidation always fails.
     */
    private var employeeID: Int?=null
    /**
     * Holds the "yyyy-MM-dd" text shown in the date field, filled by bindData and by the date
     * picker.
     */
    private var selectedDate:String? = null
    /**
     * Holds "HH:mm" text; postRequest appends ":00", and the date picker splits it to keep the
     * hour and minute on a newly picked date.
     */
    private var meetingTime:String? = null
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Local date and time of the meeting, null until bindData or a date pick sets it; the time
     * picker changes it in place and checkValidation compares it with the current time.
     */
    var selectedDateTime : Calendar? = null
    /**
     * Filled only on submit, from the minutes typed into the duration field.
     */
    private var duration : String? = null
    /**
     * One-based medium id, e.g. list position 0 gives 1; a value of 3 makes bindData show the
     * phone number in the location field.
     */
    private var medium :Int? = null
    /**
     * The order matters because an item's position plus one becomes the medium id.
     */
    private var mediumTypes :MutableList<String> = mutableListOf("Face to Face","Google Meet","Phone Call")
    /**
     * Created lazily on first use, which happens inside init when the meeting details are
     * requested.
     */
    private val viewModel: OneToOneViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(
                PMSRetrofit.getEngageInstance(
                    this
                ), applicationContext as Application,
                com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        )[OneToOneViewModel::class.java]
    }
 private var meeting: OneToOneItems? = null
    /**
     * Maps MEDIUMID values from the server to the label shown in the medium field; the keys line
     * up with mediumTypes positions plus one.
     */
    private  val meetingTypeHashmap : HashMap<Int,String> = hashMapOf(
        1 to "Face To Face",
        2 to "Google Meet",
        3 to "Phone Call",
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleOneToOneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {
         // From API 33 the typed getParcelableExtra is used; on older versions the extra is read
         // with getSerializableExtra and cast, giving null if it is absent.
         meeting = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("meeting", OneToOneItems::class.java)
        } else{
            intent.getSerializableExtra("meeting") as OneToOneItems?

        }

        if(meeting !=null){
            val hash = Constants.EMPLOYEES_HASH
            val employee = hash[meeting?.SCHEDULEWITHID]
            if(employee !=null){
                binding.commonEmployeeLayout.tvEmployeeName.text  = buildSpannedString {
                    append(employee?.EMPLOYEENAME?:"")
                    append(" (${employee?.EMPLOYEECODE})")

                }
                binding.commonEmployeeLayout.tvDesignation.text = employee?.DEPARTMENTNAME
                val drawable= CommonUtils.getDrawableFromText(binding.root.context,employee?.EMPLOYEENAME)
                CommonUtils.load(binding.commonEmployeeLayout.ivEmployeeImage, employee?.USERIMAGEPROFILE, drawable,drawable )
                employeeID = meeting?.SCHEDULEWITHID
                medium = meeting?.MEDIUMID
            }
            // Disabling these fields leaves the date, start time and duration as the only editable
            // inputs.
            binding.etMeetingTitle.isEnabled = false
            binding.etDescription.isEnabled =false
            binding.tiMedium.isEnabled=false
            binding.etLocation.isEnabled=false
        }else{
            showDialogWithFinish(getString(R.string.server_error))
        }
        setAdapter()
        // The result is delivered to the meetingDetails observer registered in setListeners, which
        // runs after init; LiveData hands the latest value to an observer when it is added.
        viewModel.getMeetingDetails(meeting?.ID,false)
    }

    private fun bindData(meetingDetails: MeetingDetails?) {
        binding.etMeetingTitle.editText?.setText(meetingDetails?.TITLE)
        binding.etDescription.editText?.setText(meetingDetails?.DESCRIPTION)
        selectedDate =meetingDetails?.DATE
        meetingTime = meetingDetails?.STARTTIME
        binding.tiDate.editText?.setText(selectedDate)
        binding.tiStartTime.editText?.setText(meetingTime)
        // DURATION is "H:mm"-style text shown in minutes, e.g. "01:30" becomes 90.
        binding.etDurationInMinutes.editText?.setText(meetingDetails?.DURATION?.let { timeToMinutes(it) }
            ?.toString())
        // Combines the loaded date and start time so that validation can reject a meeting that is
        // already in the past.
        selectedDateTime = Calendar.getInstance().apply {
            timeInMillis = CommonUtils.getDateTimeMillisFromString("$selectedDate $meetingTime","yyyy-MM-dd HH:mm")
        }
        // For medium 3, the location field holds the phone number instead of a place.
        if(meetingDetails?.MEDIUMID==3){
            binding.etLocation.editText?.setText(meetingDetails.PhoneNo)

        }else{
            binding.etLocation.editText?.setText(meetingDetails?.LOCATION)

        }
        (binding.tiMedium.editText as AutoCompleteTextView?)?.setText(meetingDetails?.MEDIUMID?.let {
            meetingTypeHashmap.get(it)
        }, false)

    }

    private fun setAdapter() {
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            binding.root.context, android.R.layout.simple_list_item_1, 0, mediumTypes
        )
        (binding.tiMedium.editText as AutoCompleteTextView).setAdapter(adapter)
        (binding.tiMedium.editText as AutoCompleteTextView).onItemClickListener =
            AdapterView.OnItemClickListener { _, _, pos, _ ->
                binding.tiMedium.editText?.setText(mediumTypes.get(pos))
                // Positions 0, 1 and 2 become medium ids 1, 2 and 3.
                medium=pos+1
                CommonUtils.hideKeyBoard(binding.root.context)
            }
    }

    override fun setToolBar() {
        binding.tvHeading.text = getString(R.string.reschedule)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {
        binding.tiDate.editText?.setOnClickListener(this)
        binding.tiStartTime.editText?.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        // The observers are registered here, so setListeners must run for the fetched details,
        // errors, loading state and submit result to reach the screen.
        viewModel.meetingDetails.observe(this){response->
            bindData(response.meetingDetails)

        }


        // Shows the submit button again after a failed request, because the click handler hid it
        // before posting.
        viewModel.error.observe(this) { error ->
            error?.let {
                binding.btnSubmit.visibility = View.VISIBLE
                handleError(error)
            }
        }
        viewModel.isLoading.observe(this) { aBoolean ->
            if (aBoolean) showProgress()
            else hideProgress()
        }
        // Any emitted reschedule result is shown as an alert with the server's message.
        viewModel.oneToOneData.observe(this) { data ->


            CommonUtils.showAlertWithFinish(
                binding.root.context,
                context?.getString(R.string.request_status),
                data?.message,
                -1
            )
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Dispatches by view id, and each branch returns once handled.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        binding.tiDate.editText?.let {
            if(v.id ==it.id){
                showDatePicker()
                return
            }
        }

        binding.tiStartTime.editText?.let {
            if(v.id ==it.id){
                CommonUtils.setTime(
                    context!!,
                    getString(R.string.meeting_start_time),
                    binding.etStartTime.text.toString(),
                    "HH:mm"
                ) {
                    // Zero-pads the picked time, e.g. hour 9 and minute 5 become "09:05".
                    val pickedTime = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        CommonUtils.getTimePicker().hour,
                        CommonUtils.getTimePicker().minute
                    )
                    val now = Calendar.getInstance()
                    val hour = CommonUtils.getTimePicker().hour
                    val minute = CommonUtils.getTimePicker().minute

                    // Used only when no date has been chosen yet; it is moved to today's date
                    // before being compared.
                    val selectedTime = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, hour)
                        set(Calendar.MINUTE, minute)
                    }

                    // With a date known, the picked time is written into selectedDateTime and
                    // checked against now, e.g. a meeting dated today at 14:00 is rejected at
                    // 14:30 and the time field is cleared.
                    selectedDateTime?.apply {
                        set(Calendar.HOUR_OF_DAY, hour)
                        set(Calendar.MINUTE, minute)
                        if (before(now)) {
                            showToast("Cannot select a time earlier than the current time")
                            meetingTime = null
                            binding.etStartTime.text = null
                            return@setTime
                        }
                    } ?: apply {
                        selectedTime.set(Calendar.YEAR, now.get(Calendar.YEAR))
                        selectedTime.set(Calendar.MONTH, now.get(Calendar.MONTH))
                        selectedTime.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH))
                        if (selectedTime.before(now)) {
                            showToast("Cannot select a time earlier than the current time")
                            meetingTime = null
                            binding.etStartTime.text = null
                            return@setTime
                        }
                    }

                    binding.etStartTime.setText(pickedTime)
                    meetingTime = pickedTime
                }
                return
            }
        }


        if(v.id==binding.btnCancel.id){
            onBackPressed()
            return
        }

        if(v.id == binding.btnSubmit.id){

            // Passes the typed minutes to CommonUtils.convertDateString with "mm" and "HH:mm:ss"
            // as its two patterns.
            duration = CommonUtils.convertDateString(binding.etDurationInMinutes.editText?.text.toString(),"mm", "HH:mm:ss")

            if (checkValidation()) {
                // Hides submit while the request is in flight so it cannot be sent twice; the
                // error observer makes it visible again.
                binding.btnSubmit.visibility = View.INVISIBLE
                postRequest()
            }
        }

    }

    private fun postRequest() {

        // startTime becomes e.g. "14:30:00"; location and phone both take the location field's
        // text, which holds the phone number when the medium is a phone call.
        val oneToOneRequest = ScheduleOnetoOneRequest(date = binding.tiDate.editText?.text.toString(),description=binding.etDescription.editText?.text.toString(), duration = duration, location = binding.etLocation.editText?.text.toString(), medium = medium, meetingTitle = binding.etMeetingTitle.editText?.text.toString(), scheduleWith = employeeID, startTime=buildSpannedString {
            append(meetingTime)
            append(":00")
        }.toString(), phone = binding.etLocation.editText?.text.toString(), meetingId=meeting?.ID)
        viewModel.rescheduleOnetoOneRequest(oneToOneRequest)

    }
    /**
     * validations for mandatory fields
     */
    fun checkValidation(): Boolean {
        // Every check runs, so all empty fields show their errors together, not only the first
        // one.
        var isValid = true

        if (employeeID==null) {
            binding.tiEmployeeSearch.error = getString(R.string.please_select_employee)
            isValid = false
        }
        if (binding.tiDate.editText?.text.toString().length == 0) {
            binding.tiDate.error = getString(R.string.please_select_date)
            isValid = false
        }
        if (binding.etDescription.editText?.text.toString().length == 0) {
            binding.etDescription.error = getString(R.string.please_enter_description)
            isValid = false
        }
        // Only an empty string fails this check; a null duration passes it.
        if (duration?.length == 0) {
            binding.etDurationInMinutes.error = getString(R.string.please_input_duration)
            isValid = false
        }
        if (binding.etLocation.editText?.text.toString().length == 0) {
            binding.etLocation.error = getString(R.string.please_enter_location)
            isValid = false
        }
        if(medium==null){
            binding.tiMedium.error=getString(R.string.please_select_medium)
            isValid=false
        }
        if(binding.etMeetingTitle.editText?.text.toString().length==0){
            binding.etMeetingTitle.error = getString(R.string.please_enter_meeting_title)
            isValid = false
        }
        if(meetingTime.isNullOrEmpty()){
            binding.etStartTime.error = getString(R.string.please_choose_meeting_time)
            isValid = false
        }
        // When CommonUtils.isGreaterThan(now, selectedDateTime) is true, both date and time fields
        // are flagged and false is returned, whatever the earlier checks found.
        val now = Calendar.getInstance()
        if(CommonUtils.isGreaterThan(now,selectedDateTime) == true){
            binding.tiDate.showError()
            binding.tiStartTime.showError()
            return false
        }



        return isValid
    }
    /**
     * Reads only the first two colon-separated parts, e.g. "02:15:00" gives 135. Text without a
     * colon or with non-digits throws.
     */
    fun timeToMinutes(time: String): Int {
        val parts = time.split(":")
        val hours = parts[0].toInt()
        val minutes = parts[1].toInt()
        return hours * 60 + minutes
    }

    /**
     *  Show calendar in which only today and later dates are selectable
     */
    private fun showDatePicker() {
        // Prevents opening a second picker while one is already on screen.
        if (datePicker != null) {
            if (datePicker!!.isVisible) return
        }
        // Preselects the date already in the field, parsed as UTC millis to match the picker, or
        // else today in UTC.
        val millis: Long = if(binding.tiDate.editText?.text.toString().length>0){
            CommonUtils.getUTCDateTimeMillisFromString(binding.tiDate.editText?.text.toString(),"yyyy-MM-dd")

        }else{
            MaterialDatePicker.todayInUtcMilliseconds()
        }

        // DateValidatorPointForward.now() disables every day before today in the calendar.
        val constraintsBuilder = CalendarConstraints.Builder().setValidator(DateValidatorPointForward.now())
        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_date_required_astrik)).setSelection(millis)
            .setCalendarConstraints(constraintsBuilder.build()).build()
        datePicker?.addOnPositiveButtonClickListener { selection: Long ->
            val selectTimes = meetingTime?.split(":")
            val selectedHour = selectTimes?.get(0)?.toInt() ?: 0
            val selectedMinute = selectTimes?.get(1)?.toInt() ?: 0
            // The selection is UTC midnight, so reading its fields in UTC yields the picked day in
            // any device time zone.
            val utcSelection = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                timeInMillis = selection
            }
            selectedDateTime = Calendar.getInstance().apply {
                // Keep the previously chosen meeting time on the new date
                set(
                    utcSelection.get(Calendar.YEAR),
                    utcSelection.get(Calendar.MONTH),
                    utcSelection.get(Calendar.DAY_OF_MONTH),
                    selectedHour,
                    selectedMinute,
                    0
                )
                set(Calendar.MILLISECOND, 0)
            }
            // The date text is rebuilt from the local calendar, so it always matches
            // selectedDateTime.
            selectedDate = CommonUtils.getFormattedDateFromTimestamp(selectedDateTime?.timeInMillis,"yyyy-MM-dd")
            binding.tiDate.editText?.setText(selectedDate)
        }

        datePicker?.show(supportFragmentManager, TAG)
    }
}
