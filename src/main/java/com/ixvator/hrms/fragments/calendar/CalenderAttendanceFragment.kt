/*
 * Shows a monthly attendance calendar for the signed-in employee, with a weekday working-hours bar
 * chart, two summary count lists and a list of insight rows. Month changes from the calendar view
 * reach handleDate. When the device is online, handleDate asks the server for the month's
 * day-by-day calendar data and for a summary over the month, which runs only up to today for the
 * current month. handleResults turns each day into one entry per filled request field, typed by
 * field name through reflection, and passes the days to the calendar view. Tapping a day rebuilds
 * the same kind of list in setAdapter and shows it in AttendanceDetailDialogFragment; currentDate
 * keeps the last navigated month so onResume can reload it.
 */
package com.ixvator.hrms.fragments.calendar

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.AttendanceData
import com.ixvator.base.pojo.AttendanceInsightPojo
import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.CalenderRequestPojo
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.pojo.TeamAttendanceBaseResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CalendarView
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.SerialUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.calendar.AttendanceInsightAdapter
import com.ixvator.hrms.adapters.calendar.CalenderAttendanceSummaryAdapter
import com.ixvator.hrms.adapters.calendar.CalenderAttendanceSummaryHorizontalAdapter
import com.ixvator.hrms.databinding.FragmentAttendanceCalenderBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray

/**
 * Fragment that also acts as the swipe-refresh listener; setListener registers it, so a pull
 * gesture calls onRefresh.
 */
class CalenderAttendanceFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"
        /**
         * Builds the fragment with an int stored under ARG_SECTION_NUMBER in its arguments bundle.
         */
        fun newInstance(index: Int): CalenderAttendanceFragment {
            val fragment = CalenderAttendanceFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_SECTION_NUMBER, index)
            fragment.arguments = bundle
            return fragment
        }

    }

    lateinit var binding: FragmentAttendanceCalenderBinding
    /**
     * Day last passed to setAdapter; its type may be filled in there and its start date becomes
     * the dialog title.
     */
    private var attendenceData: AttendanceViewResponse? = null
    /**
     * Kept so an open dialog can be dismissed before a new one is shown and when the fragment
     * pauses.
     */
    private var attendanceDialog: AttendanceDetailDialogFragment? = null
    /**
     * lateinit JSON read by WebAppInterface.getData; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: JSONArray
    /**
     * Last month the user moved to in the calendar, replayed by onResume so the data reloads when
     * the fragment returns.
     */
    private var currentDate: Date? = null
    /**
     * Entries for the tapped day; setAdapter replaces it with a new list on each call.
     */
    private var attendanceViewRespons: MutableList<AttendanceViewResponse> = ArrayList()
    /**
     * Minutes per weekday as strings, matched by index to daysList (Sun first); setWorkingChart
     * turns each into a bar height.
     */
    private val yAxisList: MutableList<String> = mutableListOf("0", "540", "540", "540", "540", "540", "0")
    private val daysList: MutableList<String> = mutableListOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
    /**
     * Keys are AttendanceViewResponse field names. Only containsKey is used here, to choose which
     * non-null fields produce calendar entries; the values are display labels.
     */
    private val typeName: HashMap<String, String> = HashMap()
    /**
     * Argument keys that init reads as strings to override the month and year shown first.
     */
    private val MONTH = "month"
    private val YEAR = "year"

    init {
        typeName["leave"] = "Leave"
        typeName["first_half_leave"] = "First Half Leave"
        typeName["second_half_leave"] = "Second Half Leave"
        typeName["comp_off"] = "Comp Off"
        typeName["short_leave"] = "Short Leave"
        typeName["attendance"] = "Attendance"
        typeName["attendance_regularisation"] = "Attendance Regularization"
        typeName["on_duty"] = "On Duty"
        typeName["wfh"] = "Work From Home"
        typeName["first_half_wfh"] = "Work From Home (First Half)"
        typeName["second_half_wfh"] = "Work From Home (Second Half)"
        typeName["holiday"] = "Holiday"
        typeName["weekoff"] = "Weekoff"
        typeName["absent"] = "Absent"
        typeName["leaves"] = "Leaves"
        typeName["missPunch"] = "MissPunch"
        typeName["present"] = "Present"
        typeName["weekend"] = "Weekoff"
        typeName["penalty"] = "Penalty"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses the binding if it was already inflated, so the same view hierarchy and everything
        // set on it survive when the fragment view is recreated.
        return if (this::binding.isInitialized) {
            binding.root
        } else {
            binding = FragmentAttendanceCalenderBinding.inflate(layoutInflater)
            binding.root
        }
    }

    /**
     * Called again by onRefresh, so each step here must be safe to repeat: the chart is rebuilt,
     * and the event handler and insight adapter are replaced.
     */
    override fun init() {
        setWorkingChart()

        try {
            // Today's date split into day, month and year strings, for example "05/03/…" gives day
            // "05" and month "03".
            val date = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Date()).split("/")
            val day = date[0]
            var month = date[1]
            var year = date[2]

            // Month and year may come from the arguments; the day always stays today's.
            if (arguments != null) {
                if (arguments?.getString(MONTH) != null) {

                    month = arguments?.getString(MONTH)!!
                }
                if (arguments?.getString(YEAR) != null) {
                    year = arguments?.getString(YEAR)!!
                }
            }

            val cday = day.toInt()
            val cmonth = month.toInt()
            val cyear = year.toInt()
            // Posts setDate 300 ms later on the calling thread's looper; myLooper()!! throws if
            // init runs on a thread without a looper.
            Handler(Looper.myLooper()!!).postDelayed({
                binding.cvAttandance.setDate(cday, cmonth, cyear)
            }, 300)
        } catch (e: Exception) {
        }

        binding.cvAttandance.eventHandler = (object : CalendarView.EventHandler {
            override fun onClick(date: AttendanceViewResponse?) {
                // Only days with a start string open the dialog; handleResults sets start from the
                // map key, and setAdapter needs it for the title.
                if (date?.start != null) setAdapter(date)
            }

            override fun onDayLongPress(date: Date?) {
            }

            // Both month-change callbacks store the new date before loading, so onResume can
            // reload that month later.
            override fun onPrevMonth(date: Date?) {
                currentDate = date
                if (date != null) {
                    handleDate(date)
                }
            }

            override fun onNextMonth(date: Date?) {
                currentDate = date
                if (date != null) {
                    handleDate(date)
                }
            }

            override fun onViewTypeChage(viewType: CalendarView.CalenderViewType) {
            }

            override fun onActionClick(date: Date?, view: View?) {
            }

        })

        setInsightAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Null until the user first changes month, so the first resume does not fetch from here.
        currentDate?.let { handleDate(it) }
    }

    /**
     * Working hours per weekday chart
     */
    private fun setWorkingChart() {
        // Bar x is the weekday index 0..6, and y is the integer quotient of minutes by 60, so
        // "540" gives 9 and "0" gives 0; a value such as "90" would drop to 1.
        val values = ArrayList<BarEntry>()

        for (i in yAxisList.indices) {
            val xValue = i.toFloat()
            val yValue = yAxisList[i].toInt().div(60).toFloat()
            values.add(BarEntry(xValue, yValue))
        }

        val set: BarDataSet
        set = BarDataSet(values, null)
        set.setDrawValues(true)
        set.color = ContextCompat.getColor(binding.root.context, R.color.colorPrimary)
        set.valueTextColor = ContextCompat.getColor(binding.root.context, R.color.textColor)
        val data = BarData(set)
        // Narrow bars; setFitBars(true) below pads the x range so the outer bars are not cut off.
        data.barWidth = 0.1f
        binding.workingHourchart.data = data
        binding.workingHourchart.invalidate()
        // Both y axes start at zero with no bottom space, so bars rise from the x axis line.
        binding.workingHourchart.xAxis.mAxisMinimum = 0f
        binding.workingHourchart.xAxis.textColor = ContextCompat.getColor(binding.root.context, R.color.textColor)
        binding.workingHourchart.axisRight.setDrawGridLines(false)
        binding.workingHourchart.axisLeft.setDrawZeroLine(true)
        binding.workingHourchart.axisLeft.axisMinimum = 0f
        binding.workingHourchart.axisRight.axisMinimum = 0f
        binding.workingHourchart.axisLeft.setDrawGridLines(false)
        binding.workingHourchart.xAxis.setDrawGridLines(false)
        binding.workingHourchart.axisLeft.spaceBottom = 0f
        binding.workingHourchart.axisLeft.mAxisMinimum = 0f
        binding.workingHourchart.axisRight.spaceBottom = 0f
        binding.workingHourchart.axisRight.mAxisMinimum = 0f
        binding.workingHourchart.axisLeft.textColor = ContextCompat.getColor(binding.root.context, R.color.textColor)
        binding.workingHourchart.axisRight.isEnabled = false
        // Touch is disabled, so the chart cannot be zoomed or dragged.
        binding.workingHourchart.setTouchEnabled(false)
        binding.workingHourchart.setFitBars(true)
        // Labels each x index with the matching day name, so daysList and yAxisList must stay the
        // same length and order.
        binding.workingHourchart.xAxis.valueFormatter =
            IndexAxisValueFormatter(daysList)
        binding.workingHourchart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.workingHourchart.description.isEnabled = false
    }


    private fun setAdapter(data: AttendanceViewResponse) {
        // Stores the day itself, not a copy, so the type filled in further down is written onto
        // the caller's object.
        this.attendenceData = data
        attendanceViewRespons = ArrayList()
        // One entry per populated request field, typed by the field name
        for (field in data.javaClass.declaredFields) {
            field.run {
                isAccessible = true
                try {
                    // Only non-null fields whose names are typeName keys add an entry, and an
                    // entry is added even when the type worked out below is null.
                    if (get(data) != null && typeName.containsKey(field.name)) {
                        // The eleven request field names map to themselves. Any other matching
                        // field, such as holiday, present or penalty, is typed "absent" only when
                        // the day is absent, is not a holiday or weekend, and is not after today;
                        // otherwise its type is null.
                        val type = when (field.name) {
                            "attendance" -> "attendance"
                            "attendance_regularisation" -> "attendance_regularisation"
                            "on_duty" -> "on_duty"
                            "wfh" -> "wfh"
                            "first_half_wfh" -> "first_half_wfh"
                            "second_half_wfh" -> "second_half_wfh"
                            "leave" -> "leave"
                            "first_half_leave" -> "first_half_leave"
                            "second_half_leave" -> "second_half_leave"
                            "short_leave" -> "short_leave"
                            "comp_off" -> "comp_off"
                            else -> {
                                when {
                                    data.isAbsent != true -> {
                                        null
                                    }
                                    data.isHoliday == true || data.isWeekend == true -> {
                                        null
                                    }
                                    // date!! throws if the day was never given a parsed date;
                                    // handleResults sets it from the start key.
                                    data.date!!.after(CommonUtils.getCurrentDate()) -> {
                                        null
                                    }
                                    else -> {
                                        "absent"
                                    }
                                }
                            }
                        }
                        // Each entry comes from its own cloneObject result with its own type. For
                        // example, a day with non-null leave and holiday fields gives two entries:
                        // "leave", and null for holiday.
                        val refattendnace = SerialUtils.cloneObject(data) as AttendanceViewResponse
                        refattendnace.type = type
                        attendanceViewRespons.add(refattendnace)
                    }

                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        }

        // When the day has no type, it gets "absent" only if it is absent, is not a weekend or a
        // holiday other than holidayType 2, and is not after today; every other case stays null.
        if (attendenceData?.type == null || attendenceData?.type?.length == 0) {
            attendenceData?.type = when {
                data.isAbsent == true
                        && ((data.isHoliday == true && data.holidayType != 2)
                        || data.isWeekend == true)
                -> null
                data.isAbsent == true
                -> if (data.date!!.after(
                        CommonUtils.getCurrentDate()
                    )
                ) null else "absent"
                (data.isHoliday == true && data.holidayType == 2 && data.isWeekend == true)
                        || data.isWeekend == true
                -> null
                else -> null
            }
        }

        // Dismisses any earlier dialog before a new instance replaces it in attendanceDialog.
        if (attendanceDialog != null) attendanceDialog!!.dismiss()

        // With no matching fields, the day itself becomes the only entry, so the dialog always
        // receives at least one item.
        if (attendanceViewRespons.size <= 0) attendanceViewRespons.add(data)
        // sort() uses AttendanceViewResponse's own natural ordering.
        attendanceViewRespons.sort()

        // Title is start converted from yyyy-MM-dd to dd MMM yyyy, or empty if convertDateString
        // returns null.
        attendanceDialog = AttendanceDetailDialogFragment.getDialog(
            attendanceViewRespons, CommonUtils.convertDateString(
                attendenceData?.start!!,
                "yyyy-MM-dd", "dd MMM yyyy"
            ) ?: ""
        )

        if (attendanceDialog != null && attendanceViewRespons.size > 0) {
            // Shows only when this instance is neither visible nor already added, which avoids
            // adding the same fragment twice.
            if (attendanceDialog?.isVisible != true && attendanceDialog?.isAdded != true && attendanceViewRespons.size > 0)
                attendanceDialog?.show(parentFragmentManager, TAG)
        }
        if (attendanceViewRespons.size <= 0) attendanceDialog?.dismiss()

    }

    private fun setInsightAdapter() {
        val list: MutableList<AttendanceInsightPojo> = ArrayList()
        // Four identical rows (i from 0 to 3), each with the same text and icon; a tap only logs
        // its position.
        for (i in 0..3) {
            val pojo = AttendanceInsightPojo(
                "You have 14 request for punch", R.drawable.absent
            )
            list.add(pojo)
        }
        binding.rvInsights.setAdapter(
            AttendanceInsightAdapter(
                binding.root.context,
                list,
                object : OnItemClick {
                    override fun onClick(view: View?, pos: Int, extra: Any?) {
                        CommonUtils.Log(TAG, pos.toString())
                    }
                })
        )
    }

    /**
     * Formats the date and re-splits it to get month and year numbers for the two request ranges.
     */
    private fun handleDate(dateValue: Date) {
        val date =
            SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(dateValue).split("/")
        val day = date[0]
        val month = date[1]
        val year = date[2]
        // Offline, no request is made, and the refresh spinner is stopped here because no callback
        // will stop it.
        if (CommonUtils.isNetworkConnected(binding.root.context)) {
            day.trim { it <= ' ' }
            val trimmedMonth = month.trim { it <= ' ' }
            val trimmedYear = year.trim { it <= ' ' }
            // The calendar request covers the whole month, while the summary request stops at
            // today when the month is the current one.
            getCalenderData(getMonthDetail(trimmedMonth.toInt(), trimmedYear.toInt()))
            getAttendanceSummary(getMonthSummaryDetail(trimmedMonth.toInt(), trimmedYear.toInt()))
        } else {
            binding.srCalender.isRefreshing = false
            CommonUtils.showToast(context, binding.root.context.getString(R.string.no_network))
        }
    }


    override fun setListener() {
        binding.srCalender.setOnRefreshListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    private fun getCalenderData(dates: Pair<String?, String?>?) {
        val request: Observable<BaseResponse<TeamAttendanceBaseResponse>>?
        val employeeId = MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")
        val pojo = CalenderRequestPojo(employeeId, dates?.first, dates?.second)
        request = MyRetrofit.getRetrofit(binding.root.context)?.getPresentEmployeeList(pojo)
        showProgress()
        // Runs the request on the IO scheduler and delivers results on the main thread, so
        // handleResults can touch views.
        val disposable = request!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                handleResults(response?.data)
            }, { t: Throwable ->
                binding.srCalender.isRefreshing = false
                // On error the spinner is stopped here; on success it is stopped both in
                // handleResults and in onComplete, where the progress view is also hidden.
                handleError(t)
            }) {
                binding.srCalender.isRefreshing = false
                hideProgress()
            }
        // Adding the subscription to compositeDisposable ties it to that container's lifetime.
        disposable.addTo(compositeDisposable)
    }

    private fun getAttendanceSummary(dates: Pair<String?, String?>) {
        val pojo = CalenderRequestPojo(dates.first, dates.second)
        // Draws the summary with an empty AttendanceData first, so the lists show right away and
        // are replaced when the response arrives.
        handleSummaryData(AttendanceData())
        val request =
            MyRetrofit.getRetrofit(context)!!.getAttendanceSummary(pojo)!!
        val disposable = request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                handleSummaryData(response?.data)
            }, { t: Throwable ->
                handleError(t)
            })
        disposable.addTo(compositeDisposable)
    }

    /**
     * Builds two fixed three-item lists: present, leaves and absent for the horizontal list, then
     * week off, penalty and holidays. A null data gives null counts in every item.
     */
    private fun handleSummaryData(data: AttendanceData?) {
        val listLeaves: MutableList<CountNameResponse> = ArrayList()
        val listAttendance: MutableList<CountNameResponse> = ArrayList()
            listLeaves.add(CountNameResponse(getString(R.string.present),data?.present))
            listLeaves.add(CountNameResponse(getString(R.string.leaves), data?.leaves))
            listLeaves.add(CountNameResponse(getString(R.string.absent), data?.absent))

            listAttendance.add(CountNameResponse(getString(R.string.week_off), data?.weekend))
            listAttendance.add(CountNameResponse(getString(R.string.penalty), data?.penalty))
            listAttendance.add(CountNameResponse(getString(R.string.holidays), data?.holiday))

        binding.summaryLayout.rvSummaryHorizontal.setAdapter(
            CalenderAttendanceSummaryHorizontalAdapter(
                binding.root.context, listLeaves
            )
        )
        binding.summaryLayout.rvSummary.setAdapter(
            CalenderAttendanceSummaryAdapter(
                binding.root.context, listAttendance
            )
        )
    }

    private fun handleResults(data: TeamAttendanceBaseResponse?) {
        binding.srCalender.isRefreshing = false
        // Only the first employee's calendar_data is used; an empty or null list leaves the
        // calendar unchanged.
        if (data?.employeeCalanderData != null && data.employeeCalanderData!!.isNotEmpty()) {
            val calendarMap = data.employeeCalanderData!![0].calendar_data
            val calendarDataList: MutableList<AttendanceViewResponse> = java.util.ArrayList()
            // Each key is a yyyy-MM-dd day string, which becomes the day's start and is parsed
            // into its date.
            for (key in calendarMap.keys) {
                val calendarData = calendarMap[key]!!

                calendarData.start = key
                calendarData.date = CommonUtils.parseDate(calendarData.start, "yyyy-MM-dd")
                CommonUtils.Log("ATTENDANCE_DATA", calendarData.toString())

                // dataList is reset before cloning, so the clone is made from a day whose list is
                // empty.
                calendarData.dataList = ArrayList()

                val attendanceViewResponse = SerialUtils.cloneObject(calendarData) as AttendanceViewResponse

                // One entry per populated request field, typed by the field name
                for (field in attendanceViewResponse.javaClass.declaredFields) {
                    field.run {

                        isAccessible = true
                        try {
                            if (get(attendanceViewResponse) != null && typeName.containsKey(field.name)) {
                                val type = when (field.name) {
                                    "attendance" -> "attendance"
                                    "attendance_regularisation" -> "attendance_regularisation"
                                    "on_duty" -> "on_duty"
                                    "wfh" -> "wfh"
                                    "first_half_wfh" -> "first_half_wfh"
                                    "second_half_wfh" -> "second_half_wfh"
                                    "leave" -> "leave"
                                    "first_half_leave" -> "first_half_leave"
                                    "second_half_leave" -> "second_half_leave"
                                    "short_leave" -> "short_leave"
                                    "comp_off" -> "comp_off"
                                    else -> {
                                        when {
                                            attendanceViewResponse.isAbsent != true -> {
                                                null
                                            }
                                            attendanceViewResponse.isHoliday == true || attendanceViewResponse.isWeekend == true -> {
                                                null
                                            }
                                            attendanceViewResponse.date!!.after(CommonUtils.getCurrentDate()) -> {
                                                null
                                            }
                                            else -> {
                                                "absent"
                                            }
                                        }
                                    }
                                }
                                val refattendnace =
                                    SerialUtils.cloneObject(attendanceViewResponse) as AttendanceViewResponse
                                refattendnace.type = type
                                calendarData.dataList?.add(refattendnace)
                            }
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        }
                    }
                }

                // Fallback type here differs from setAdapter. A holiday other than holidayType 2
                // becomes "holiday", a weekend becomes "weekoff", an absent day becomes "absent"
                // unless it is after today, and everything else stays null.
                if (attendanceViewResponse.type == null || attendanceViewResponse.type?.length == 0) {
                    attendanceViewResponse.type =
                        when {
                            attendanceViewResponse.isHoliday == true
                                    && attendanceViewResponse.holidayType != 2
                            -> "holiday"
                            attendanceViewResponse.isWeekend == true
                            -> "weekoff"
                            attendanceViewResponse.isAbsent == true
                            -> if (attendanceViewResponse.date!!.after(CommonUtils.getCurrentDate())) null else "absent"
                            else -> null
                        }
                }

                // The typed clone is added only when no field produced an entry, so every day sent
                // to the calendar has at least one item in dataList.
                if (CommonUtils.isLessThanOrEqual(
                        calendarData.dataList?.size,
                        0
                    ) == true
                ) calendarData.dataList?.add(
                    attendanceViewResponse
                )
                calendarDataList.add(calendarData)
            }
            // Hands every day of the month to the calendar view in the order the map's keys were
            // iterated.
            binding.cvAttandance.updateCalendar(calendarDataList)
        }
    }

    inner class WebAppInterface {

        @JavascriptInterface
        fun getData(): String {
            return data.toString()
        }

        @JavascriptInterface
        fun getTitle(): String {
            return binding.root.context.getString(R.string.summary)
        }

        @JavascriptInterface
        fun getLoading(): String {
            return binding.root.context.getString(R.string.loading)
        }
    }

    /**
     * Returns the month's first and last day as yyyy-MM-dd. month is 1-based and is shifted to
     * Calendar's 0-based month, so month 2 gives day 01 through day 28, or 29 in a leap year.
     */
    private fun getMonthDetail(month: Int, year: Int): Pair<String?, String?> {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, 1)
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val dateFirst = calendar.time
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val dateLast = calendar.time
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val first = formatter.format(dateFirst)
        val last = formatter.format(dateLast)
        CommonUtils.Log("DateFirstLast", "$first $last")
        return Pair.create(first, last)
    }

    private fun getMonthSummaryDetail(month: Int, year: Int): Pair<String?, String?> {
        var dateLast: Date
        val calendar = Calendar.getInstance()
        // Checked before calendar.set changes the instance, because it compares the given month
        // and year with today's.
        val currentMonth = calendar[Calendar.MONTH] == month - 1 && calendar[Calendar.YEAR] == year
        calendar.set(year, month - 1, 1)
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val dateFirst = calendar.time
        // In the current month the range ends today; in any other month it ends on the last day of
        // that month.
        if (currentMonth) {
            val cal = Calendar.getInstance()
            dateLast = cal.time
        } else {
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            dateLast = calendar.time
        }
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val first = formatter.format(dateFirst)
        val last = formatter.format(dateLast)
        CommonUtils.Log("DateFirstLast", "$first $last")
        return Pair.create(first, last)
    }

    override fun onRefresh() {
        // Re-runs init. The spinner is stopped by the network callbacks or by the offline branch
        // of handleDate.
        init()
    }

    override fun onPause() {
        // Dismisses the dialog only while it is visible; isVisible!! is never null here because
        // attendanceDialog was checked just before.
        if (attendanceDialog != null && attendanceDialog?.isVisible!!) attendanceDialog?.dismiss()
        super.onPause()
    }

}
