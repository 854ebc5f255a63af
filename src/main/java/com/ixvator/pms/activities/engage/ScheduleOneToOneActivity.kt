/*
 * Lets a user schedule a one-to-one meeting with an employee by filling a form with defaults,
 * validating it, and submitting a ScheduleOnetoOneRequest through OneToOneViewModel. The employee
 * comes from the launching intent's "user_emp_id" extra, looked up in Constants.EMPLOYEES_HASH, or
 * from a debounced autocomplete search whose results arrive through the view model's
 * employeeListData. Picking the second medium asks the view model for a Google Meet link, which is
 * written into the locked location field, or opens a login screen when the response asks for
 * login. The pickers and listeners write the shared fields employeeID, medium, selectedDateTime,
 * meetingTime and duration, and the two validators and postRequest read them. onCreate inflates
 * the binding before init and setListeners run, because both use it.
 */
package com.ixvator.pms.activities.engage

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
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
import com.ixvator.base.activity.CommonWebviewActivity
import com.ixvator.base.adapter.RmSuggestAdapter
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.myTeam.ScheduleOnetoOneRequest
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.pms.R
import com.ixvator.pms.databinding.ActivityScheduleOneToOneBinding
import com.ixvator.pms.utils.PMSRetrofit
import com.ixvator.pms.viewmodels.OneToOneViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ScheduleOneToOneActivity : BaseActivity() {

    private lateinit var binding: ActivityScheduleOneToOneBinding

    /**
     * Kept so showDatePicker can skip building a second picker while one is already visible.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Holds the date as yyyy-MM-dd text, formatted in UTC so the picker's UTC-midnight value maps
     * to the chosen calendar day.
     */
    private var selectedDate: String? = null
    /**
     * Holds the start time as HH:mm. Requests append ":00", so "09:30" is sent as "09:30:00". Null
     * means no accepted time, and both validators reject that.
     */
    private var meetingTime: String? = null
    /**
     * Holds the "user_emp_id" extra, or -1 when the extra is absent. Tapping a search suggestion
     * replaces it with that employee's EMPLOYEEID.
     */
    private var employeeID: Int? = null
    /**
     * Holds the duration as HH:mm:ss. It is rebuilt from the minutes field just before each
     * validation.
     */
    private var duration: String? = null
    /**
     * Labels shown in the medium dropdown. A pick at position pos is stored as medium = pos + 1,
     * so "Google Meet" at position 1 becomes 2.
     */
    private var mediumTypes = mutableListOf("Face to Face", "Google Meet", "Phone Call")
    /**
     * Set to 1, 2 or 3 by a dropdown pick. It is null before any pick and after a failed Meet
     * creation.
     */
    private var medium: Int? = null
    /**
     * The date and time checked against now. init sets it to now plus two minutes, a date pick
     * resets it to local midnight of that day, and the time picker sets hour and minute on it.
     */
    var selectedDateTime: Calendar? = null
    private lateinit var rmAdapter: RmSuggestAdapter
    /**
     * The Message.what value the search debounce handler reacts to.
     */
    private val TRIGGER_AUTO_COMPLETE: Int = 100

    /**
     * The pause in milliseconds after the last keystroke before an employee search is sent.
     */
    private val AUTO_COMPLETE_DELAY: Long = 1000

    /**
     * Maps medium numbers back to the text written into the dropdown when the code sets the medium
     * itself.
     */
    private val meetingTypeHashmap = hashMapOf(1 to "Face To Face", 2 to "Google Meet", 3 to "Phone Call")

    /**
     * Built lazily on first access. ViewModelProvider keyed on this activity's viewModelStore
     * hands back the same instance after configuration changes.
     */
    private val viewModel: OneToOneViewModel by lazy {
        ViewModelProvider(
            viewModelStore, ViewModelFactory(
                PMSRetrofit.getEngageInstance(this@ScheduleOneToOneActivity) as ApiInterface, applicationContext as Application, com.ixvator.pms.interfaces.ApiInterface::class.java
            )
        )[OneToOneViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleOneToOneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    /**
     * Shows a passed employee in the header card and prefills the title as "<employee name>/<own
     * name from shared preferences>". With no employee, the header is hidden and the search field
     * is set up instead. It then fills today's UTC date and the current time as defaults.
     */
    override fun init() {
        employeeID = intent.getIntExtra("user_emp_id", -1)
        if (employeeID != -1) {
            val item = (Constants.EMPLOYEES_HASH[employeeID] as TribeEmployeesItem?)
            if (item != null) {
                binding.commonEmployeeLayout.tvEmployeeName.text = buildSpannedString {
                    append(item.EMPLOYEENAME.orEmpty())
                    append(" (${item.EMPLOYEECODE})")
                }
                binding.commonEmployeeLayout.tvDesignation.text = item.DEPARTMENTNAME
                val drawableLeaveCode = CommonUtils.getDrawableFromText(binding.root.context, item.EMPLOYEENAME)
                CommonUtils.load(binding.commonEmployeeLayout.ivEmployeeImage, item.USERIMAGEPROFILE, drawableLeaveCode, drawableLeaveCode)
                binding.etMeetingTitle.editText?.setText("${item.EMPLOYEENAME}/${MySharedPrefrences.getStringKey(binding.root.context, "emp_name")}")
            }
        } else {
            binding.llEmployeeDetails.visibility = View.GONE
            binding.tiEmployeeSearch.visibility = View.VISIBLE
            setRMAdapter()
        }
        setAdapter()

        binding.etDescription.editText?.setText(getString(R.string.one_to_one_feedback_session))
        selectedDate = formatUtcDate(MaterialDatePicker.todayInUtcMilliseconds())
        // The default time is the current HH:mm, while selectedDateTime is set two minutes ahead
        // of now.
        meetingTime = CommonUtils.getFormattedDateFromTimestamp(CommonUtils.getCurrentDateTimeMillis(), "HH:mm")
        val calendar = Calendar.getInstance().apply {
            add(Calendar.MINUTE, 2)
        }
        selectedDateTime = calendar

        binding.tiDate.editText?.setText(selectedDate)
        binding.tiStartTime.editText?.setText(meetingTime)

    }

    /**
     * Binds the medium labels to the dropdown and handles a pick, which may request a Meet link or
     * change how the location field behaves.
     */
    private fun setAdapter() {
        (binding.tiMedium.editText as AutoCompleteTextView).setAdapter(
            ArrayAdapter(
                binding.root.context, android.R.layout.simple_list_item_1, 0, mediumTypes
            )
        )

        (binding.tiMedium.editText as AutoCompleteTextView).setOnItemClickListener(object : AdapterView.OnItemClickListener {
            // Each pick clears the location first. For medium 2, the duration is converted and
            // checkMeetingValidation runs; on success getGoogleMeet receives the current form, and
            // its reply arrives through googleMeetResponse.
            override fun onItemClick(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                medium = pos + 1
                binding.etLocation.editText?.setText("")
                CommonUtils.hideKeyBoard(binding.root.context)
                if (medium != 2) {
                    binding.etLocation.isEnabled = true
                } else {
                    CommonUtils.Log("Medium", meetingTypeHashmap[medium])
                    duration = CommonUtils.convertDateString("${binding.etDurationInMinutes.editText?.text}", "mm", "HH:mm:ss")
                    if (checkMeetingValidation()) {

                        viewModel.getGoogleMeet(
                            ScheduleOnetoOneRequest(
                                date = "${binding.tiDate.editText?.text}",
                                description = "${binding.etDescription.editText?.text}",
                                duration = duration,
                                location = "${binding.etLocation.editText?.text}",
                                medium = medium,
                                meetingTitle = "${binding.etMeetingTitle.editText?.text}",
                                scheduleWith = employeeID,
                                startTime = buildSpannedString { append(meetingTime).append(":00") }.toString()
                            )
                        )
                    } else {
                        // When the Meet check fails, the choice falls back to medium 1, the
                        // dropdown shows "Face To Face", and the location stays editable, so the
                        // form remains usable.
                        medium = 1
                        (binding.tiMedium.editText as AutoCompleteTextView).setText(meetingTypeHashmap[medium], false)
                        binding.etLocation.editText?.setText(null)
                        binding.etLocation.isEnabled = true
                    }
                }
                // The hint is chosen after the branch above, so a Meet pick that fell back to 1
                // still gets the location hint. Only medium 3 (Phone Call) asks for a phone
                // number.
                if (medium != 3) {
                    binding.etLocation.hint = getString(R.string.location)
                } else {
                    binding.etLocation.hint = getString(R.string.phone)
                }
            }
        })
    }


    /**
     * Sets up the employee search. Each keystroke cancels the pending search message and posts a
     * new one 1000 ms later, so typing "Ann" quickly sends a single query about a second after the
     * last key.
     */
    fun setRMAdapter() {
        val handler = Handler(Looper.getMainLooper()) { msg: Message ->
            if (msg.what == TRIGGER_AUTO_COMPLETE) {
                // Empty text skips the request, so clearing the field never sends an empty query.
                if (!TextUtils.isEmpty(binding.acEmployee.text)) {
                    val query = binding.acEmployee.text?.toString() ?: ""
                    getAllEmployees(query)
                }
            }
            // Returning false hands the message on to the Handler's own handleMessage, which a
            // plain Handler leaves empty.
            false
        }

        rmAdapter = RmSuggestAdapter(this, android.R.layout.simple_dropdown_item_1line)
        binding.acEmployee.threshold = 3 // Suggestions are shown from the third character

        binding.acEmployee.setAdapter(rmAdapter)


        // employeeID changes only when a suggestion is tapped; typing a name without picking one
        // leaves it as it was.
        binding.acEmployee.setOnItemClickListener { parent, view, position, id ->
            employeeID = rmAdapter.getEMployee(position).EMPLOYEEID
        }

        // Debounce the employee search while typing
        binding.acEmployee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // isPerformingCompletion is true while the view writes a tapped suggestion into
                // the field, so that write does not start another search.
                if (!binding.acEmployee.isPerformingCompletion) {
                    handler.removeMessages(TRIGGER_AUTO_COMPLETE)
                    handler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
                }
            }
        })

        binding.tiEmployeeSearch.visibility = View.VISIBLE
    }

    /**
     * Results come back asynchronously through employeeListData, which setListeners observes.
     */
    private fun getAllEmployees(query: String) {
        viewModel.getAllEmployees(query)
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

    }

    /**
     * Routes the four clicks to this activity's onClick and attaches observers for errors,
     * loading, the Meet reply, search results and the final submit reply.
     */
    override fun setListeners() {
        binding.tiDate.editText?.setOnClickListener(this)
        binding.tiStartTime.editText?.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        viewModel.error.observe(this) {
            // If creating the Meet link failed, the medium selection is reset to none (so a medium
            // must be chosen again) and location is cleared and unlocked, so a location can be
            // typed by hand.
            if (viewModel.errorType == OneToOneViewModel.ErrorType.GOOGLE_MEET_CREATE) {
                medium = null
                (binding.tiMedium.editText as AutoCompleteTextView).setText(meetingTypeHashmap[medium], false)
                binding.etLocation.editText?.setText(null)
                binding.etLocation.isEnabled = true
            }
            // The submit button is shown again because a tap on submit hides it while the request
            // is in flight.
            it?.let {
                binding.btnSubmit.visibility = View.VISIBLE
                handleError(it)
            }
        }
        viewModel.isLoading.observe(this) {
            if (it) showProgress()
            else hideProgress()
        }

        viewModel.googleMeetResponse.observe(this) {
            // When login is required, the login screen opens and the location is left untouched.
            if (it.loginRequired == true) {
                openUrlInBrowser(it.loginLink)
            } else {
                // The Meet link goes into the location and is locked there, so postRequest sends
                // it as both location and meetLink.
                binding.etLocation.editText?.setText(it.hangoutLink)
                binding.etLocation.isEnabled = false
            }
        }

        // Each search reply replaces the adapter's data and redraws the suggestion list.
        viewModel.employeeListData.observe(this) {
            rmAdapter.setData(it.data)
            rmAdapter.notifyDataSetChanged()
        }

        viewModel.oneToOneData.observe(this) {
            // A successful submit shows the returned message in an alert built by
            // showAlertWithFinish.
            CommonUtils.showAlertWithFinish(binding.root.context, context?.getString(R.string.request_status), it?.message, -1)
        }

    }

    /**
     * Opens CommonWebviewActivity on a login page whose address depends on Constants.buildType. It
     * also sets extras "type" 1 and "clear_db" true for that activity to read.
     */
    fun openUrlInBrowser(url: String?) {
        val intent = Intent(context, CommonWebviewActivity::class.java)
        intent.putExtra("title", getString(R.string.login))
        intent.putExtra("url", if (Constants.buildType == Constants.BuildTypeEnum.DEV) "https://dev.portal.example/apiv1/okta/login" else "https://portal.example/apiv1/okta/login")
        intent.putExtra("type", 1)
        intent.putExtra("clear_db", true)
        startActivity(intent)
    }

    /**
     * The toolbar's home arrow acts like back, and the event is still passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Dispatches clicks by view id: the date field, the start-time field, cancel and submit.
     */
    override fun onClick(p0: View) {
        super.onClick(p0)
        when (p0.id) {
            binding.tiDate.editText?.id -> {
                showDatePicker()
            }

            binding.tiStartTime.editText?.id -> {
                // Opens a time picker prefilled with the current start-time text. The callback
                // reads the chosen hour and minute back from CommonUtils.getTimePicker().
                CommonUtils.setTime(context!!, getString(R.string.meeting_start_time), "${binding.etStartTime.text}", "HH:mm") {
                    val formattedTime = String.format(Locale.getDefault(), "%02d:%02d", CommonUtils.getTimePicker().hour, CommonUtils.getTimePicker().minute)
                    val currentTime = Calendar.getInstance()
                    val selectedHour = CommonUtils.getTimePicker().hour
                    val selectedMinute = CommonUtils.getTimePicker().minute
                    val selectedTime = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, selectedHour)
                        set(Calendar.MINUTE, selectedMinute)
                    }
                    // When a date has been chosen, the picked hour and minute are set on that date
                    // with seconds and milliseconds zeroed, and the result is compared against
                    // now; one not in the past is kept for checkValidation.
                    selectedDateTime?.let {
                        val selectedDateTime = (it.clone() as Calendar).apply {
                            set(Calendar.HOUR_OF_DAY, selectedHour)
                            set(Calendar.MINUTE, selectedMinute)
                            set(Calendar.SECOND, 0) // Ignore seconds
                            set(Calendar.MILLISECOND, 0) // Ignore milliseconds
                        }
                        // Check if the selected date and time combination is in the past
                        if (selectedDateTime.before(currentTime)) {
                            // Show a toast indicating that the selected time is in the past for the selected date
                            showToast("Cannot select a time earlier than the current time")
                            // Reset the selected time to null
                            meetingTime = null
                            binding.etStartTime.setText(null)
                            return@setTime
                        }
                        this@ScheduleOneToOneActivity.selectedDateTime = selectedDateTime
                    } ?: run {
                        // With no selectedDateTime, the picked time is placed on today and
                        // compared with now. For example, at 14:10 a pick of 14:05 is rejected and
                        // the field is cleared. selectedDateTime stays null on this path.
                        selectedTime.apply {
                            // Set the year, month, and day of the month to the current date
                            set(Calendar.YEAR, currentTime.get(Calendar.YEAR))
                            set(Calendar.MONTH, currentTime.get(Calendar.MONTH))
                            set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH))
                        }
                        if (selectedTime.before(currentTime)) {
                            showToast("Cannot select a time earlier than the current time")
                            meetingTime = null
                            binding.etStartTime.setText(null)
                            return@setTime
                        }
                    }

                    // Reached only when the time was not rejected, so meetingTime never holds a
                    // past time picked here.
                    binding.etStartTime.setText(formattedTime)
                    meetingTime = formattedTime
                }
            }

            binding.btnCancel.id -> onBackPressed()
            binding.btnSubmit.id -> {
                // Reparses the minutes text with pattern "mm" and writes it as HH:mm:ss before
                // checkValidation reads it.
                duration = CommonUtils.convertDateString("${binding.etDurationInMinutes.editText?.text}", "mm", "HH:mm:ss")
                if (checkValidation()) {
                    // Hidden so a second tap cannot send the request twice. The error observer
                    // shows it again.
                    binding.btnSubmit.visibility = View.INVISIBLE
                    postRequest()
                }
            }
        }
    }

    /**
     * Sends the form as it currently reads. The location text doubles as meetLink, so a Meet link
     * written there earlier is sent in both fields.
     */
    private fun postRequest() {
        viewModel.postOnetoOneRequest(
            ScheduleOnetoOneRequest(
                date = "${binding.tiDate.editText?.text}",
                description = "${binding.etDescription.editText?.text}",
                duration = duration,
                location = "${binding.etLocation.editText?.text}",
                medium = medium,
                meetingTitle = "${binding.etMeetingTitle.editText?.text}",
                scheduleWith = employeeID,
                startTime = buildSpannedString { append(meetingTime).append(":00") }.toString(),
                meetLink = "${binding.etLocation.editText?.text}",
            )
        )
    }

    /**
     * Runs every check instead of stopping at the first failure, so all invalid fields are marked
     * at once. It returns true only if none failed.
     */
    fun checkValidation(): Boolean {
        var isValid = true
        if (employeeID == null) {
            binding.tiEmployeeSearch.showError()
            isValid = false
        }

        if ("${binding.tiDate.editText?.text}".isEmpty()) {
            binding.tiDate.showError()
            isValid = false
        }

        if ("${binding.etDescription.editText?.text}".isEmpty()) {
            binding.etDescription.showError()
            isValid = false
        }

        if (duration.isNullOrEmpty()) {
            binding.etDurationInMinutes.showError()
            isValid = false
        }

        if ("${binding.etLocation.editText?.text}".isEmpty()) {
            binding.etLocation.showError()
            isValid = false
        }

        if (medium == null) {
            binding.tiMedium.showError()
            isValid = false
        }

        if ("${binding.etMeetingTitle.editText?.text}".isEmpty()) {
            binding.etMeetingTitle.showError()
            isValid = false
        }

        if (meetingTime.isNullOrEmpty()) {
            binding.tiStartTime.showError()
            isValid = false
        }

        // Current time minus one minute
        val oneHourAgo = Calendar.getInstance().apply {
            add(Calendar.MINUTE, -1)
        }
        // Reject a selected date/time earlier than that
        if (CommonUtils.isGreaterThan(oneHourAgo, selectedDateTime) == true) {
            binding.tiDate.showError()
            binding.tiStartTime.showError()
            isValid = false
        }

        return isValid
    }

    /**
     * Run before asking for a Meet link, it sets a message on each failing field. It does not
     * check the location or compare selectedDateTime with now.
     */
    fun checkMeetingValidation(): Boolean {
        var isValid = true
        if (employeeID == null) {
            binding.tiEmployeeSearch.error = getString(R.string.please_select_employee)
            isValid = false
        }

        if ("${binding.tiDate.editText?.text}".isEmpty()) {
            binding.tiDate.error = getString(R.string.please_select_date)
            isValid = false
        }

        if ("${binding.etDescription.editText?.text}".isEmpty()) {
            binding.etDescription.error = getString(R.string.please_enter_description)
            isValid = false
        }

        if (duration?.isEmpty() == true || duration == null) {
            binding.etDurationInMinutes.error = getString(R.string.please_input_duration)
            isValid = false
        }

        if (medium == null) {
            binding.tiMedium.error = getString(R.string.please_select_medium)
            isValid = false
        }

        if ("${binding.etMeetingTitle.editText?.text}".isEmpty()) {
            binding.etMeetingTitle.error = getString(R.string.please_enter_meeting_title)
            isValid = false
        }

        if (meetingTime.isNullOrEmpty()) {
            binding.etStartTime.error = getString(R.string.please_choose_meeting_time)
            isValid = false
            // The early return comes after the last check, so it returns the same value as falling
            // through.
            return isValid
        }

        return isValid
    }

    /**
     * Builds and shows the picker only when none exists or the last one is hidden. The initial
     * selection is the field's date read as UTC millis, or today when the field is empty.
     */
    private fun showDatePicker() {
        if (datePicker == null || datePicker?.isVisible == false) {
            val timeStamp = if ("${binding.tiDate.editText?.text}".isNotEmpty()) {
                CommonUtils.getUTCDateTimeMillisFromString("${binding.tiDate.editText?.text}", "yyyy-MM-dd")
            } else {
                MaterialDatePicker.todayInUtcMilliseconds()
            }

            // Create calendar constraints to allow only future dates
            val constraintsBuilder = CalendarConstraints.Builder()
                .setValidator(DateValidatorPointForward.now())

            // DateValidatorPointForward.now() disables days before today, so only today or later
            // can be picked.
            datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(getString(R.string.select_date_required_astrik))
                .setSelection(timeStamp)
                .setCalendarConstraints(constraintsBuilder.build()) // Apply constraints
                .build()

            // The picker returns UTC-midnight millis. Reading year, month and day in UTC and
            // rebuilding them at local midnight keeps the same day in zones behind UTC, where a
            // local reading would show the previous day. The time is then cleared so it must be
            // picked again against the new date.
            datePicker?.addOnPositiveButtonClickListener { selection ->
                selectedDate = formatUtcDate(selection)
                binding.tiDate.editText?.setText(selectedDate)
                val utcSelection = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                    timeInMillis = selection
                }
                val calendar = Calendar.getInstance().apply {
                    clear()
                    set(utcSelection.get(Calendar.YEAR), utcSelection.get(Calendar.MONTH), utcSelection.get(Calendar.DAY_OF_MONTH))
                }
                selectedDateTime = calendar
                meetingTime = null
                binding.etStartTime.setText(null)
            }
            datePicker?.show(supportFragmentManager, TAG)
        }
    }

    /**
     * Formats in UTC to match the picker's UTC-midnight values, and Locale.ENGLISH keeps the
     * digits ASCII whatever the device language is.
     */
    private fun formatUtcDate(millis: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }
}
