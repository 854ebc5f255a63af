/*
 * Lets the user schedule a one-to-one meeting with the employee whose id arrives in the launching
 * intent, then posts the request through a view model. onCreate inflates the binding first,
 * because init and setListeners both read it. init fills in the employee card and default values.
 * The click handler opens the date and time pickers and writes back the selectedDate and
 * meetingTime fields. On submit it stores duration, validates the form and builds the request.
 * Observers on the view model either show the submit button again after an error or show the
 * response message in an alert.
 */
package com.ixvator.hrms.activities.myteam

import android.app.Application
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.Constants
import com.ixvator.base.pojo.myTeam.ScheduleOnetoOneRequest
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityScheduleOneToOneBinding
import com.ixvator.hrms.viewmodels.ScheduleOnetoOneViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ScheduleOneToOneActivity : BaseActivity() {

    private lateinit var binding: ActivityScheduleOneToOneBinding
    private var datePicker: MaterialDatePicker<Long>? = null
    private var selectedDate: String? = null
    private var meetingTime: String? = null
    /**
     * Stays null until a medium is picked from the dropdown, and validation rejects null.
     */
    private var medium: Int? = null
    private var duration: String? = null
    /**
     * Holds a single entry, so the only id the dropdown can produce is 1.
     */
    private var mediumTypes = mutableListOf("Face to Face")
    /**
     * The value -1 means the intent carried no id, and in that case the employee card is left
     * unfilled.
     */
    private var employeeID: Int = -1


    /**
     * Built on first access, which is inside setListeners, and scoped to this activity's store.
     * The factory receives the Retrofit instance and the application.
     */
    private val viewModel: ScheduleOnetoOneViewModel by lazy {
        val viewModelStore: ViewModelStore = this.viewModelStore
        val request = MyRetrofit.getRetrofit(getContext())
        val application: Application?
        application = (getContext() as BaseActivity?)?.application

        val factory: ViewModelProvider.Factory = ViewModelFactory(request, application)
        ViewModelProvider(
            viewModelStore,
            factory
        ).get(ScheduleOnetoOneViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleOneToOneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
    }

    override fun init() {

        employeeID = intent.getIntExtra("user_emp_id", -1)
        if (employeeID != -1) {
            // If the id has no entry in this map, the card and the default title stay blank.
            val item = Constants.EMPLOYEES_HASH[employeeID]
            if (item != null) {

                // Shows the name, or nothing if it is null, followed by the employee code in
                // parentheses.
                binding.commonEmployeeLayout.tvEmployeeName.setText(SpannedString(SpannableStringBuilder().append(item.EMPLOYEENAME ?: "").append(" (${item.EMPLOYEECODE})")))
                binding.commonEmployeeLayout.tvDesignation.setText(item.DEPARTMENTNAME)
                val placeholderDrawable = CommonUtils.getDrawableFromText(binding.root.context, item.EMPLOYEENAME)
                CommonUtils.load(binding.commonEmployeeLayout.ivEmployeeImage, item.USERIMAGEPROFILE, placeholderDrawable, placeholderDrawable)

                // Prefills the title as the employee's name, a slash, and the value stored under
                // the emp_name preference.
                binding.etMeetingTitle.editText?.setText("${item.EMPLOYEENAME}/${MySharedPrefrences.getStringKey(binding.root.context, "emp_name")}")
            }
        }

        setAdapter()
        binding.etDescription.editText?.setText(getString(R.string.one_to_one_feedback_session))
        // Today is taken as UTC midnight and formatted in UTC, so it matches the millis the picker
        // returns and the parse in showDatePicker.
        selectedDate = formatUtcDate(MaterialDatePicker.todayInUtcMilliseconds())
        // The local time is kept as HH:mm, and postRequest appends seconds, so 09:05 is sent as
        // 09:05:00.
        meetingTime = CommonUtils.getFormattedDateFromTimestamp(CommonUtils.getCurrentDateTimeMillis(), "HH:mm")
        binding.tiDate.editText?.setText(selectedDate)
        binding.tiStartTime.editText?.setText(meetingTime)
    }

    private fun setAdapter() {
        val adapter = ArrayAdapter(
            binding.root.context,
            android.R.layout.simple_list_item_1, mediumTypes
        )

        (binding.tiMedium.editText as AutoCompleteTextView).setAdapter(adapter)

        (binding.tiMedium.editText as AutoCompleteTextView).onItemClickListener = object :
            AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                p1: View?,
                pos: Int,
                id: Long
            ) {
                binding.tiMedium.editText?.setText(mediumTypes[pos])
                // Medium ids are 1-based
                medium = pos + 1
                // Hides the keyboard once a medium is chosen.
                CommonUtils.hideKeyBoard(binding.root.context)
            }
        }
    }

    override fun setToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun setListeners() {

        binding.tiDate.editText?.setOnClickListener(this)
        binding.tiStartTime.editText?.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

        // Submit is hidden while a request is in flight, so an error shows it again to allow a
        // retry.
        viewModel.error.observe(this) {
            if (it != null) {
                binding.btnSubmit.visibility = View.VISIBLE
                handleError(it)
            }
        }
        // Shows the response message under the request status title. If the value is null, the
        // message passed is null.
        viewModel.data.observe(this) {
            CommonUtils.showAlertWithFinish(
                binding.root.context,
                getContext()?.getString(R.string.request_status),
                it?.message,
                -1
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow follows the same path as the cancel button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == binding.tiDate.editText?.id) {
            showDatePicker()
        } else if (v.id == binding.tiStartTime.editText?.id) {
            // Opens the time picker starting from the time currently in the field. The callback
            // reads the hour and minute from CommonUtils.getTimePicker() and zero-pads them, so 9
            // and 5 become 09:05.
            CommonUtils.setTime(
                getContext()!!,
                getString(R.string.meeting_start_time),
                binding.etStartTime.text.toString(),
                "HH:mm"
            ) {
                val time = String.format(
                    Locale.getDefault(), "%02d:%02d",
                    CommonUtils.getTimePicker().hour,
                    CommonUtils.getTimePicker().minute
                )
                binding.etStartTime.setText(time)
                meetingTime = time
            }
        } else if (v.id == binding.btnCancel.id) {
            onBackPressed()
        } else if (v.id == binding.btnSubmit.id) {
            // Reformats the minutes text from the mm pattern to HH:mm:ss. The result is stored in
            // the field before validation so that checkValidation sees the current value.
            val duration = CommonUtils.convertDateString(binding.etDurationInMinutes.editText?.text.toString(), "mm", "HH:mm:ss")
            this.duration = duration
            if (checkValidation()) {
                // Hiding the button blocks a second submit until the error observer restores it.
                binding.btnSubmit.visibility = View.INVISIBLE
                postRequest()
            }
        }
    }

    private fun postRequest() {

        // The constructor is positional: date, description, duration, location, medium id, title,
        // employee id, and start time with seconds.
        val request = ScheduleOnetoOneRequest(
            binding.tiDate.editText?.text.toString(),
            binding.etDescription.editText?.text.toString(),
            duration,
            binding.etLocation.editText?.text.toString(),
            medium,
            binding.etMeetingTitle.editText?.text.toString(),
            employeeID,
            SpannableStringBuilder().append(meetingTime).append(":00")
                .toString()
        )

        viewModel.postOnetoOneRequest(request)
    }

    /**
     * Every field is checked rather than stopping at the first failure, so all errors show
     * together. duration and meetingTime are flagged only when they are empty strings. A null
     * value passes because ?.isEmpty() == true is false.
     */
    fun checkValidation(): Boolean {
        var flage = true
        if (binding.tiDate.editText?.text.toString().isEmpty()) {
            binding.tiDate.error = getString(R.string.please_select_date)
            flage = false
        }
        if (binding.etDescription.editText?.text.toString().isEmpty()) {
            binding.etDescription.error = getString(R.string.please_enter_description)
            flage = false
        }
        if (duration?.isEmpty() == true) {
            binding.etDurationInMinutes.error = getString(R.string.please_input_duration)
            flage = false
        }
        if (binding.etLocation.editText?.text.toString().isEmpty()) {
            binding.etLocation.error = getString(R.string.please_enter_location)
            flage = false
        }
        if (medium == null) {
            binding.tiMedium.error = getString(R.string.please_select_medium)
            flage = false
        }
        if (binding.etMeetingTitle.editText?.text.toString().isEmpty()) {
            binding.etMeetingTitle.error = getString(R.string.please_enter_meeting_title)
            flage = false
        }
        if (meetingTime?.isEmpty() == true) {
            binding.etStartTime.error = getString(R.string.please_choose_meeting_time)
            flage = false
        }
        return flage
    }

    private fun showDatePicker() {
        // Stops a second picker from opening while one is already showing.
        if (datePicker?.isVisible == true) return

        // Preselects the date already in the field, parsed as UTC millis, and falls back to today.
        var selection = MaterialDatePicker.todayInUtcMilliseconds()
        if (binding.tiDate.editText?.text.toString().isNotEmpty())
            selection = CommonUtils.getUTCDateTimeMillisFromString(
                binding.tiDate.editText?.text.toString(),
                "yyyy-MM-dd"
            )
        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_date_required_astrik))
            .setSelection(selection)
            .build()

        // The picker returns UTC midnight millis, which are formatted back with the same UTC
        // formatter.
        datePicker?.addOnPositiveButtonClickListener { selectiProMillis ->
            selectedDate = formatUtcDate(selectiProMillis)
            binding.tiDate.editText?.setText(selectedDate)
        }
        datePicker?.show(supportFragmentManager, TAG)
    }

    private fun formatUtcDate(millis: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // Without the UTC zone, UTC midnight would format as the previous day on devices behind
        // UTC. For example, it would read 19:00 of the prior day at UTC-5.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }
}
