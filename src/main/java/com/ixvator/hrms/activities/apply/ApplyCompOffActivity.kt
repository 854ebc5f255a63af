/*
 * Screen for applying for compensatory off against a worked date. At startup it builds comp-off
 * type radio buttons, all disabled, and asks the view model for the current month's calendar. When
 * the user picks a worked date, shift details are fetched for that date; the shift observer then
 * enables only the types the shift allows and clicks the first one. Submitting validates the form
 * and sends either a plain comp-off request or, for type index 2, a comp-off-with-leave request.
 * The observers and the compOffType and leaveType fields link these steps, so the radio buttons
 * from init must exist before any shift result arrives.
 */
package com.ixvator.hrms.activities.apply

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.BaseApplication
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.ApplyCompoffLeaveRequest
import com.ixvator.base.pojo.ApplyCompoffRequest
import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.pojo.CalenderRequestPojo
import com.ixvator.base.pojo.GraceTimeRequest
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.base.pojo.TeamAttendanceBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.ActivityApplyCompOffBinding
import com.ixvator.hrms.viewmodels.apply.ApplyCompOffViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ApplyCompOffActivity : BaseActivity() {

    /**
     * Kept so showDatePicker can skip opening a second picker while one is still visible.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Filled by handleResults with the calendar keys of holiday or weekend days that have recorded
     * work and no comp-off yet.
     */
    private val listCompOffDates: MutableList<String?> = ArrayList()
    private var compoffExpiry: Int? = null
    /**
     * Index of the selected comp-off radio button, which is also its tag. It is null until a
     * button is clicked or auto-selected, and reset to null whenever new shift details arrive.
     */
    private var compOffType: Int? = null
    /**
     * Position chosen in the leave-type dropdown. It is only required when the take-leave section
     * is visible.
     */
    private var leaveType: Int? = null
    private lateinit var binding: ActivityApplyCompOffBinding

    /**
     * Built lazily on first access; init reaches it through getCalenderData, so it exists before
     * setListeners attaches its observers.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(MyRetrofit.getRetrofit(context), application)
        ).get(ApplyCompOffViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before init, because init reads binding.root.context and the
        // radio group.
        binding = ActivityApplyCompOffBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolBar()
        init()
        setListeners()
        setAdapter()

    }

    /**
     * The current month is taken in the timezone stored in preferences under "timezone", so near a
     * month boundary it can differ from the device's own month.
     */
    override fun init() {
        val calendar =
            Calendar.getInstance(
                TimeZone.getTimeZone(
                    MySharedPrefrences.getStringKey(
                        binding.root.context,
                        "timezone"
                    )
                )
            )
        val calenderData = getMonthDetail(
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.YEAR]
        )
        getCalenderData(calenderData)
        binding.radioGroup.orientation = LinearLayout.VERTICAL
        binding.radioGroup.removeAllViews()
        val params = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f
        )
        // Every button starts disabled and becomes usable only after the shift observer enables
        // it. The tag holds the array index, which the shift observer compares against the shift's
        // allowed types.
        context?.resources?.getStringArray(R.array.comp_off_type)
            ?.forEachIndexed { index, s ->
                val radioButton = RadioButton(context)
                radioButton.id = View.generateViewId()
                radioButton.text = s
                radioButton.isEnabled = false
                radioButton.tag = index
                radioButton.textSize = 14f
                radioButton.layoutParams = params
                radioButton.setPadding(30, 40, 40, 40)
                binding.tiDate.error = null
                // Index 2 is the option that needs a leave date and leave type, so only that index
                // shows the take-leave section.
                radioButton.setOnClickListener {
                    if (index == 2) {
                        binding.llTakeLeave.visibility = View.VISIBLE
                    } else {
                        binding.llTakeLeave.visibility = View.GONE
                    }
                    compOffType = index
                }
                binding.radioGroup.addView(radioButton)
            }
    }


    /**
     * The dropdown reports the clicked row's position, not its text, so leaveType is an index into
     * R.array.leave_type.
     */
    private fun setAdapter() {
        val array = binding.root.context.resources.getStringArray(R.array.leave_type)
        val adapter = ArrayAdapter(binding.root.context, android.R.layout.simple_dropdown_item_1line, array)
        (binding.tiLeaveFor.editText as AutoCompleteTextView).setAdapter(adapter)
        (binding.tiLeaveFor.editText as AutoCompleteTextView).setOnItemClickListener { parent, view, position, id ->
            leaveType = position
        }
    }


    override fun setListeners() {
        // Passing true makes the picked date the worked date and triggers a shift lookup; the
        // leave-date field passes false and only fills its own text.
        binding.tiDate.editText?.setOnClickListener {
            showDatePicker(true)
        }
        ViewUtils.setOnClickListener(binding.btnSubmit, this, 1000)
        binding.btnCancel.setOnClickListener(this)
        binding.tiLeaveDate.editText?.setOnClickListener {
            binding.tiLeaveDate.error = null
            showDatePicker(false)
        }
        // On an error the submit button is made visible again, because onClick hides it while a
        // request is in flight.
        viewModel.error.observe(this) {
            if (it != null) {
                handleError(it)
                binding.btnSubmit.visibility = View.VISIBLE
            }
        }

        viewModel.isLoading().observe(this) { aBoolean: Boolean? ->
            if (aBoolean == true) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        viewModel.calenderData.observe(this) {
            handleResults(it)
        }

        // Enable only the comp-off types allowed by the shift and select the first of them
        viewModel.shiftDetailsData.observe(this) {
            if (it != null) {
                val shift = it.shift
                if (shift == null) {
                    compOffType = null
                    for (i in 0 until binding.radioGroup.childCount) {
                        binding.radioGroup.getChildAt(i).isEnabled = false
                    }
                }
                if (shift != null) {
                    compoffExpiry = shift.cOMPOOFFEXPIRYDAYS
                    val compofftype = shift.cOMPOFFTYPE
                    val list = compofftype?.split(",")
                    compOffType = null
                    val radioGroup = binding.radioGroup
                    var id: Int? = null
                    for (i in 0 until radioGroup.childCount) {
                        val childView = radioGroup.getChildAt(i)
                        childView.isEnabled = false
                        list?.forEach {
                            if (it.contains(childView.tag.toString())) {
                                childView.isEnabled = true
                                // id records only the first enabled button, so exactly one
                                // performClick happens per shift result.
                                if (id == null) {
                                    id = childView.id
                                    childView.performClick()
                                }
                            }
                        }

                    }
                }
            }
        }

        // Runs after either kind of post succeeds. It shows the returned message in an alert and
        // records a comp-off entry in the application's recent actions.
        viewModel.postCompOffData.observe(this) {
            CommonUtils.showAlertWithFinish(context!!, getContext()!!.getString(R.string.request_status), it?.message)

            (applicationContext as BaseApplication).addRecentAction(
                RecentActionsItem(
                    getString(R.string.comp_off),
                    "comp_off"
                )
            )
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            binding.btnSubmit.id -> {
                // Hiding the button blocks repeat taps while the request runs. It reappears if
                // validation fails or the error observer fires.
                binding.btnSubmit.visibility = View.INVISIBLE
                if (checkValidation()) {
                    postCompoffRequest()
                } else {
                    binding.btnSubmit.visibility = View.VISIBLE
                }

            }

            binding.btnCancel.id -> onBackPressed()
        }
    }

    private fun showDatePicker(
        isValid: Boolean
    ) {
        if (datePicker?.isVisible == true) return
        // The picker opens on the worked date if one is set, otherwise on the leave date,
        // otherwise on today in UTC. The same order applies whichever field was tapped.
        val currentTime =
            if (binding.tiDate.editText?.text.toString().isNotEmpty()) {
                CommonUtils.getUTCDateTimeMillisFromString(
                    binding.tiDate.editText?.text.toString(),
                    "dd-MM-yyyy"
                )
            } else if (binding.tiLeaveDate.editText?.text.toString().isNotEmpty()) {
                CommonUtils.getUTCDateTimeMillisFromString(
                    binding.tiLeaveDate.editText?.text.toString(),
                    "dd-MM-yyyy"
                )
            } else {
                MaterialDatePicker.todayInUtcMilliseconds()
            }
        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_date_required_astrik))
            .setSelection(currentTime)
            .build()

        datePicker?.addOnPositiveButtonClickListener { timestamp ->
            if (isValid) {
                binding.tiDate.editText?.setText(
                    CommonUtils.getFormattedDateFromTimestamp(
                        timestamp,
                        "dd-MM-yyyy"
                    )
                )
                // The shift lookup needs the server format yyyy-MM-dd, while the field shows
                // dd-MM-yyyy.
                getShiftDetails(
                    CommonUtils.getFormattedDateFromTimestamp(
                        timestamp,
                        "yyyy-MM-dd"
                    )
                )
            } else {
                binding.tiLeaveDate.editText?.setText(
                    CommonUtils.getFormattedDateFromTimestamp(
                        timestamp,
                        "dd-MM-yyyy"
                    )
                )
            }
        }
        datePicker?.show(supportFragmentManager, TAG)
    }

    private fun getShiftDetails(date: String?) {

        val request = GraceTimeRequest(date)
        val client: ApiInterface = MyRetrofit.getRetrofit(context)!!
        // The result of this call is not kept. The shift data reaches the screen only through the
        // view model's request below and the shiftDetailsData observer.
        client.getCompOffShift(request)
        viewModel.getShiftDetails(request)
    }

    /**
     * Both request objects are built before the branch, and both dates are converted from the
     * display format to yyyy-MM-dd.
     */
    private fun postCompoffRequest() {
        CommonUtils.hideKeyBoard(context)

        val convertDateString = CommonUtils.convertDateString(
            binding.tiDate.editText?.text.toString(),
            "dd-MM-yyyy",
            "yyyy-MM-dd"
        )

        val reason = binding.etReason.editText?.text.toString()

        // compOffType is sent as text here. Validation rejects null before this point, so it holds
        // a button index such as "0" or "1".
        val request = ApplyCompoffRequest(convertDateString, reason, compOffType.toString())

        val leaveDate = CommonUtils.convertDateString(
            binding.tiLeaveDate.editText?.text.toString(),
            "dd-MM-yyyy",
            "yyyy-MM-dd"
        )

        val leaveRequest = ApplyCompoffLeaveRequest(
            convertDateString,
            reason,
            compOffType,
            leaveType,
            leaveDate,
            "Leave in exchange of compoff"
        )
        // Only index 2, the take-leave option, sends the leave request with leaveType and the
        // leave date. Any other index sends the plain request.
        if (CommonUtils.isGreaterThan(compOffType, -1) == true && compOffType == 2) {
            CommonUtils.Log("CompoffLeaveRequest", leaveRequest.toString())
            viewModel.postCompOffLeaveRequest(leaveRequest)
        } else {
            CommonUtils.Log("CompOffRequest", request.toString())
            viewModel.postCompOffRequest(request)
        }

    }

    /**
     * Every check runs instead of stopping at the first failure, so all field errors show at once.
     * The leave date and leave type are required only while the take-leave section is visible,
     * which happens when index 2 is selected.
     */
    private fun checkValidation(): Boolean {
        var isValid = true

        if (compOffType == null) {
            showToast("Please Select comp-off type")
            isValid = false
        }

        if (binding.tiDate.editText?.text.isNullOrEmpty()) {
            binding.tiDate.error = getString(R.string.please_select_date)
            isValid = false
        }
        if (binding.etReason.editText?.text.isNullOrEmpty()) {
            binding.etReason.error = getString(R.string.please_enter_reason)
            isValid = false
        }

        if( binding.llTakeLeave.visibility == View.VISIBLE){
            if (binding.tiLeaveDate.editText?.text.isNullOrEmpty()) {
                binding.tiLeaveDate.error = getString(R.string.please_select_date)
                isValid = false
            }
        }

        if( binding.llTakeLeave.visibility == View.VISIBLE){
            if (leaveType == null) {
                binding.tiLeaveFor.showError()
                isValid = false
            }
        }

        return isValid
    }

    override fun setToolBar() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * month is 1-based, so 1 is subtracted for Calendar. For month 4, the Calendar index is 3 and
     * the range runs from day 1 to day 30, both formatted as yyyy-MM-dd with an English locale.
     */
    private fun getMonthDetail(
        month: Int,
        year: Int
    ): android.util.Pair<String, String> {

        val calendar = Calendar.getInstance()
        calendar[year, month - 1] = 1
        val actualMinimum = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        calendar[Calendar.DAY_OF_MONTH] = actualMinimum
        val firstDayOfTheMonth = calendar.time
        val actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar[Calendar.DAY_OF_MONTH] = actualMaximum
        val lastDayOfTheMonth = calendar.time
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val firstDate = sdf.format(firstDayOfTheMonth)
        val lastDate = sdf.format(lastDayOfTheMonth)
        CommonUtils.Log("DateFirstLast", "$firstDate $lastDate")
        return android.util.Pair.create(firstDate, lastDate)
    }

    private fun getCalenderData(dates: android.util.Pair<String, String>?) {
        // The employee id comes from preferences under "user_emp_id", and the request covers the
        // month range computed in getMonthDetail.
        val empId = MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")
        val calenderRequestPojo = CalenderRequestPojo(
            empId,
            dates?.first,
            dates?.second
        )
        viewModel.getCalenderData(calenderRequestPojo)
    }

    /**
     * Only the first employee entry in the response is read, and each day's map key is copied into
     * its start field before filtering. A null or empty list leaves listCompOffDates unchanged.
     */
    private fun handleResults(data: TeamAttendanceBaseResponse?) {
        val calenderList = data?.employeeCalanderData
        if (!calenderList.isNullOrEmpty()) {
            val map = calenderList[0].calendar_data
            CommonUtils.Log(TAG, map.toString())
            val list: MutableList<AttendanceViewResponse> = ArrayList()
            // Holidays and weekends with recorded work and no comp-off yet
            map?.forEach { (key, value) ->
                value.start = key
                // A day qualifies when it is a holiday or weekend, has any attendance,
                // regularisation, work-from-home or on-duty record, and has no comp-off entry.
                if ((value.isHoliday == true || value.isWeekend == true) && (value.attendance != null || value.attendance_regularisation != null || value.wfh != null || value.on_duty != null) && value.comp_off == null)
                    list.add(value)
            }

            CommonUtils.Log(TAG, list.toString())
            val dates = list.map { it.start }
            // The list is cleared first, so each calendar response replaces the dates from the
            // previous one.
            listCompOffDates.clear()
            listCompOffDates.addAll(dates)
        }
    }


}
