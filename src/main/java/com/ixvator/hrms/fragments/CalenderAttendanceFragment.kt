/*
 * Shows one employee's monthly attendance calendar with a working-hour bar chart, an insights list
 * and a per-category summary list. init draws the chart and points the calendar at the current
 * month, or at the month and year given as string arguments. It also registers a handler whose
 * previous and next month callbacks store currentDate and call handleDate, which requests that
 * month's day records and summary over Retrofit with RxJava. Day records reach the calendar view
 * through handleResults, and summary counts reach the summary list through handleSummaryData.
 * Tapping a day runs setAdapter, which splits that day into typed copies shown in one reused
 * dialog, and typeName supplies both the category keys and the summary labels.
 */
package com.ixvator.hrms.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.calendar.AttendanceInsightAdapter
import com.ixvator.hrms.adapters.calendar.CalenderAttendanceSummaryAdapter
import com.ixvator.hrms.databinding.FragmentAttendanceCalenderBinding
import com.ixvator.hrms.interfaces.OnItemClick
import com.ixvator.hrms.pojo.AttendanceData
import com.ixvator.hrms.pojo.AttendanceInsightPojo
import com.ixvator.hrms.pojo.AttendanceViewResponse
import com.ixvator.hrms.pojo.CalenderRequestPojo
import com.ixvator.hrms.pojo.CountNameResponse
import com.ixvator.hrms.pojo.TeamAttendanceBaseResponse
import com.ixvator.hrms.utils.BaseFragment
import com.ixvator.hrms.utils.CalendarView
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.utils.DividerItemDecorator
import com.ixvator.hrms.utils.MyRetrofit
import com.ixvator.hrms.utils.MySharedPrefrences
import com.ixvator.hrms.utils.SerialUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import org.json.JSONArray

/**
 * Implements OnRefreshListener so that the srCalender pull-to-refresh, wired in setListener, calls
 * onRefresh.
 */
class CalenderAttendanceFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener {
    companion object {
        private const val ARG_SECTION_NUMBER = "section_number"
        /**
         * Stores the index under section_number, but init reads only string arguments under month
         * and year, so a fragment built here opens on the current month.
         */
        fun newInstance(index: Int): CalenderAttendanceFragment {
            return CalenderAttendanceFragment().apply {
                arguments = Bundle().apply { putInt(ARG_SECTION_NUMBER, index) }
            }
        }
    }

    lateinit var binding: FragmentAttendanceCalenderBinding
    /**
     * Holds the day last tapped; setAdapter stores it, and the dialog listener reads its start
     * string when it fills the dialog.
     */
    private var attendenceData: AttendanceViewResponse? = null
    /**
     * A new list is built on every tap; the dialog listener reads this property each time it runs,
     * so it always gets the latest list.
     */
    private var attendanceViewRespons: MutableList<AttendanceViewResponse> = ArrayList()
    /**
     * Created on the first tap and reused afterwards; onPause dismisses it while it is visible.
     */
    private var attendanceDialog: AttendanceDetailDialogFragment? = null
    private lateinit var data: JSONArray;
    /**
     * Holds the month last reached through the calendar's previous and next buttons; it is null
     * until the first such event, so onResume reloads nothing before then.
     */
    private var currentDate: Date? = null;
    /**
     * Seven values, one for each entry of daysList in the same order; setWorkingChart divides each
     * by 60 with integer division, so "540" plots as 9 and "0" plots as 0.
     */
    private val yAxisList = mutableListOf("0", "540", "540", "540", "540", "540", "0")
    private val daysList = mutableListOf(
        "Sun",
        "Mon",
        "Tue",
        "Wed",
        "Thu",
        "Fri",
        "Sat"
    )
    /**
     * setAdapter uses its keys to decide which fields count as categories, and handleSummaryData
     * uses its values as row labels.
     */
    private val typeName: HashMap<String, String> = HashMap()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The single-argument inflate uses no parent, so the returned root is not attached here.
        binding = FragmentAttendanceCalenderBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Argument keys that init reads as strings to override the displayed month and year.
     */
    private val MONTH = "month"
    private val YEAR = "year"

    /**
     * Runs at construction and must stay after the declaration of typeName, because property
     * initializers and init blocks run in textual order. "weekend" and "weekoff" map to the same
     * label.
     */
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
        typeName["holiday"] = "Holiday"
        typeName["weekoff"] = "Weekoff"
        typeName["absent"] = "Absent"
        typeName["leaves"] = "Leaves"
        typeName["missPunch"] = "MissPunch"
        typeName["present"] = "Present"
        typeName["weekend"] = "Weekoff"
    }

    /**
     * onRefresh calls this again, so every step here runs more than once: the chart data and
     * insight adapter are reassigned and the event handler is set again.
     */
    override fun init() {
        setWorkingChart()

        try {
            val c: Calendar = Calendar.getInstance()
            // Today's date is formatted as dd/MM/yyyy and split on "/", which gives the day, month
            // and year strings at indexes 0, 1 and 2.
            val df = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val formattedDate: String = df.format(c.getTime())
            val spString = formattedDate.split("/").toTypedArray()
            var day: String? = spString[0]
            var month: String? = spString[1]
            var year: String? = spString[2]
            // Month and year arguments, when present as strings, replace today's values, but the
            // day always stays today's.
            if (arguments != null) {
                if (requireArguments().getString(MONTH) != null) {
                    month = requireArguments().getString(MONTH)
                }
                if (requireArguments().getString(YEAR) != null) {
                    year = requireArguments().getString(YEAR)
                }
            }
            // A non-numeric month or year argument makes toInt throw, and the catch below then
            // skips setting the calendar date.
            val d = day!!.toInt()
            val m = month!!.toInt()
            val y = year!!.toInt()

            // The date is applied 300 ms later on the current thread's looper rather than at once;
            // myLooper is non-null only on a looper thread such as the main thread.
            Handler(Looper.myLooper()!!).postDelayed({ binding.cvAttandance.setDate(d, m, y) }, 300)
        } catch (ex: Exception) {
        }

        binding.cvAttandance.setEventHandler(object : CalendarView.EventHandler {

            // Both navigation callbacks record the new month so onResume can reload it, then fetch
            // that month's data.
            override fun onPrevMonth(date: Date?) {
                currentDate = date
                if (date != null)
                    handleDate(date)
            }

            override fun onNextMonth(date: Date?) {
                currentDate = date;
                if (date != null) {
                    handleDate(date)
                }
            }

            // A tapped day arrives as its attendance record and opens the detail dialog through
            // setAdapter.
            override fun onClick(date: AttendanceViewResponse?) {
                date?.let { setAdapter(it) }
            }

            override fun onDayLongPress(date: Date?) {

            }

        })
        setInsightAdapter()
    }

    override fun onResume() {
        super.onResume()

        // Re-requests the month last reached by navigation each time the fragment resumes.
        currentDate?.let { handleDate(it) }
    }

    private fun setWorkingChart() {
        val barEntries: MutableList<BarEntry> = ArrayList()

        for (i in yAxisList.indices) {
            // Bar i sits at x = i, which matches the index-based day labels set below.
            barEntries.add(BarEntry(i.toFloat(), (yAxisList[i].toInt() / 60).toFloat()))
        }

        val dataSet = BarDataSet(barEntries, null)
        dataSet.setDrawValues(true)
        dataSet.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        dataSet.valueTextColor = ContextCompat.getColor(requireContext(), R.color.textColor)
        dataSet.getColor()

        binding.workingHourchart.data = BarData(dataSet).apply {
            // Each bar is a tenth of the one-unit step between x positions.
            barWidth = .1F
        }


        binding.workingHourchart.invalidate()
        binding.workingHourchart.xAxis.mAxisMinimum = 0f
        binding.workingHourchart.xAxis.textColor =
            ContextCompat.getColor(requireContext(), R.color.textColor)
        binding.workingHourchart.axisRight.setDrawGridLines(false)
        binding.workingHourchart.axisLeft.setDrawZeroLine(true)
        // Both y axes are pinned to zero with no bottom padding, so bars start at the baseline
        // even when every value is 0.
        binding.workingHourchart.axisLeft.axisMinimum = 0f
        binding.workingHourchart.axisRight.axisMinimum = 0f
        binding.workingHourchart.axisLeft.setDrawGridLines(false);
        binding.workingHourchart.xAxis.setDrawGridLines(false)
        binding.workingHourchart.axisLeft.spaceBottom = 0f
        binding.workingHourchart.axisLeft.mAxisMinimum = 0f
        binding.workingHourchart.axisRight.spaceBottom = 0f
        binding.workingHourchart.axisRight.mAxisMinimum = 0f
        binding.workingHourchart.axisLeft.textColor =
            ContextCompat.getColor(requireContext(), R.color.textColor)
        binding.workingHourchart.axisRight.isEnabled = false;
        // With touch disabled, the chart cannot be zoomed or highlighted.
        binding.workingHourchart.setTouchEnabled(false)
        binding.workingHourchart.setFitBars(true)
        // X-axis Labels
        binding.workingHourchart.xAxis.valueFormatter = IndexAxisValueFormatter(daysList)
        binding.workingHourchart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.workingHourchart.description.isEnabled = false
    }

    /**
     * Collects typed copies of one tapped day by reflection and sorts them in the record's own
     * order. If no copies were made, it uses the tapped record itself, then shows the dialog.
     */
    private fun setAdapter(data: AttendanceViewResponse) {
        attendenceData = data
        attendanceViewRespons = ArrayList()
        val fields = data.javaClass.declaredFields
        // One copy of the day per non-null field that names a known type
        for (field in fields) {
            // Request-type fields keep their own name as the type. Any other known field gives
            // "absent" only when the day is absent, is neither a holiday nor a weekend, and is not
            // after today; otherwise the copy's type is null.
            var type: String? = "absent"
            // Lets reflection read each field whatever its declared visibility.
            field.isAccessible = true
            try {
                if (field[data] != null) {
                    if (typeName.containsKey(field.name)) {

                        when (field.name) {
                            "attendance" -> type = "attendance"
                            "wfh" -> type = "wfh"
                            "leave" -> type = "leave"
                            "first_half_leave" -> type = "first_half_leave"
                            "second_half_leave" -> type = "second_half_leave"
                            "short_leave" -> type = "short_leave"
                            "attendance_regularisation" -> type = "attendance_regularisation"
                            "comp_off" -> type = "comp_off"
                            "on_duty" -> type = "on_duty"
                            else -> {
                                if (data.isAbsent == true) {
                                    if (data.isHoliday == true || data.isWeekend == true) {
                                        type = null
                                    } else if (data.date!!.after(CommonUtils.getCurrentDate())) {
                                        type = null
                                    }
                                } else {
                                    type = null
                                }
                            }
                        }

                        // cloneObject must return an AttendanceViewResponse; otherwise the cast
                        // throws ClassCastException, which the IllegalAccessException catch does
                        // not handle.
                        val res = SerialUtils.cloneObject(data) as AttendanceViewResponse
                        res.type = type
                        attendanceViewRespons.add(res)
                    }
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }


        // When the tapped record has no type, the same absent rule is applied to it directly: an
        // absent working day up to today becomes "absent", and any other day stays null.
        if (attendenceData?.type == null || attendenceData?.type!!.isEmpty()) {
            var type: String? = "absent"
            if (data.isAbsent == true) {
                if (data.isHoliday == true || data.isWeekend == true) {
                    type = null
                } else if (data.date!!.after(CommonUtils.getCurrentDate())) {
                    type = null
                }
            } else {
                type = null
            }
            attendenceData?.type = type

        }


        // The listener is created once but reads the fragment's properties each time it runs, so
        // later taps pass their own list and date. Both start and its dd MMM yyyy conversion must
        // be non-null because of the !! operators.
        if (attendanceDialog == null) {
            attendanceDialog = AttendanceDetailDialogFragment.getDialog(AttendanceDetailDialogFragment.DialogListener {
                if (attendanceDialog != null) {
                    attendanceDialog!!.setValues(
                        attendanceViewRespons,
                        CommonUtils.convertDateString(
                            attendenceData?.start!!,
                            "yyyy-MM-dd",
                            "dd MMM yyyy"
                        )!!
                    )
                }
            })
        }
        // Makes sure the dialog has at least one row: a day with no matching fields shows the
        // tapped record itself.
        if (attendanceViewRespons.size <= 0) attendanceViewRespons.add(data)
        // sort() needs AttendanceViewResponse to be Comparable, and its compareTo decides the row
        // order.
        attendanceViewRespons.sort()

        // Shows the dialog only when it is neither visible nor already added, so repeated taps do
        // not add it twice.
        attendanceDialog?.let { dialog ->
            if (!dialog.isVisible)
                if (!dialog.isAdded && attendanceViewRespons.size > 0) {
                    dialog.show(parentFragmentManager, TAG)
                }
        }
        if (attendanceViewRespons.size <= 0) {
            attendanceDialog?.dismiss()
        }
    }


    /**
     * The do-while runs for i = 0 to 3, which adds four identical insight entries; a tap only logs
     * its position.
     */
    private fun setInsightAdapter() {
        val insights = ArrayList<AttendanceInsightPojo>()
        var i = 0
        do {
            insights.add(AttendanceInsightPojo("You have 14 request for punch", R.drawable.absent))
            i++
        } while (i <= 3)
        binding.rvInsights.adapter =
            AttendanceInsightAdapter(requireContext(), insights, object : OnItemClick {
                override fun onClick(view: View, pos: Int) {
                    CommonUtils.Log(TAG, pos.toString())
                }
            })
    }

    override fun onClick(v: View) {}

    /**
     * Uses only the month and year of the date: after formatting as dd/MM/yyyy and splitting,
     * parts 1 and 2 are used. Both requests start only when a network is available; otherwise a
     * toast is shown.
     */
    private fun handleDate(dateValue: Date) {
        val df = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val formattedDate: String = df.format(dateValue)

        val splitDate = formattedDate.split("/").toTypedArray()
        val month = splitDate[1]
        val year = splitDate[2]
        if (CommonUtils.isNetworkConnected(requireContext())) {
            val d = month.trim { it <= ' ' }
            val y = year.trim { it <= ' ' }

            // Both requests get the same Int month and year, but each builds its own date range.
            getCalenderData(getMonthDetail(d.toInt(), y.toInt()))
            val summeryPair = getMonthSummaryDetail(d.toInt(), y.toInt())
            getAttendanceSummary(summeryPair)
        } else {
            CommonUtils.showToast(
                context,
                requireContext().getString(R.string.no_network)
            )
        }
    }

    override fun setListener() {
        binding.srCalender.setOnRefreshListener(this)
    }

    inner class WebAppInterface {
        @get:JavascriptInterface
        val data: String
            get() = this@CalenderAttendanceFragment.data.toString()

        @JavascriptInterface
        fun getTitle(): String {
            return getString(R.string.summary)
        }

        @JavascriptInterface
        fun getLoading(): String {
            return getString(R.string.loading)
        }
    }

    /**
     * Fetches the day records in the given range for the employee id stored under "user_emp_id".
     * The progress indicator is shown before subscribing and hidden only on completion, while
     * errors go to handleError.
     */
    private fun getCalenderData(dates: Pair<String, String>?) {

        val reqPojo = CalenderRequestPojo(
            MySharedPrefrences.getIntegerKey(requireContext(), "user_emp_id"),
            dates?.first,
            dates?.second
        )

        // getRetrofit may return null, and the !! below then throws before any request starts.
        val res = MyRetrofit.getRetrofit(requireContext())?.getPresentEmployeeList(reqPojo)
        showProgress()
        res!!
            .subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleResults(
                    response?.data
                )
            }, { t: Throwable -> handleError(t) }, { hideProgress() })
            .addTo(compositeDisposable)
    }

    /**
     * Requests the summary with -1 passed as the employee id. The shown count is reset to zero
     * when the request is built, before any response arrives, and no progress indicator is used.
     */
    private fun getAttendanceSummary(dates: Pair<String, String>) {

        val reqPojo = CalenderRequestPojo(
            -1,
            dates.first,
            dates.second
        )


        MyRetrofit.getRetrofit(context)!!.getAttendanceSummary(reqPojo)
            .also {
                binding.workingDayCount.text = getString(R.string.zero)
            }!!
            .subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleSummaryData(
                    response?.data
                )
            }, { t: Throwable -> handleError(t) })
            .addTo(compositeDisposable)
    }

    /**
     * Working days are present + absent + leaves; for example, 18.0 + 2.0 + 1.5 gives 21.5. If any
     * of the three is null, the !! operators throw.
     */
    private fun handleSummaryData(data: AttendanceData?) {
        val workingDayCount =
            data!!.present!! + data.absent!! + data.leaves!!

        binding.workingDayCount.text = CommonUtils.fmtDouble(workingDayCount)
        val countResponses = ArrayList<CountNameResponse>()
        // Each non-null declared field becomes one row labelled from typeName, and a field whose
        // name is not a key gets a null label. Each such field must hold a Double, because only
        // IllegalAccessException is caught around the cast.
        val fields = data.javaClass.declaredFields
        for (field in fields) {
            field.isAccessible = true
            try {
                if (field[data] != null) {
                    val name = typeName[field.name]
                    val count = field[data] as Double
                    countResponses.add(CountNameResponse(name, count))
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
        binding.rvSummary.adapter =
            CalenderAttendanceSummaryAdapter(requireContext(), countResponses)
        // The adapter is replaced on every load, but the divider is added only once, so dividers
        // do not stack.
        if (binding.rvSummary.itemDecorationCount == 0)
            binding.rvSummary.addItemDecoration(
                DividerItemDecorator(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.recycler_divider
                    )
                )
            )
    }

    /**
     * Stops the refresh spinner first, then uses only the first employee's calendar_data. Each map
     * key is taken as that day's yyyy-MM-dd string: it is copied into start and parsed into date
     * before the records go to the calendar.
     */
    private fun handleResults(data: TeamAttendanceBaseResponse?) {
        binding.srCalender.isRefreshing = false
        val employeeAttendanceBaseList = data?.getEmployeeCalanderData()
        // A null or empty employee list leaves the calendar unchanged.
        if (employeeAttendanceBaseList != null) {
            if (employeeAttendanceBaseList.isNotEmpty()) {

                val calendar_data = employeeAttendanceBaseList[0].calendar_data
                val res: MutableList<AttendanceViewResponse> = ArrayList()
                for (key in calendar_data.keys) {
                    val obj = calendar_data[key]
                    // A null map value throws here.
                    obj!!.start = key
                    obj.date = CommonUtils.parseDate(obj.start, "yyyy-MM-dd")
                    CommonUtils.Log(
                        "ATTENDANCE_DATA",
                        obj.toString()
                    )
                    res.add(obj)
                }

                binding.cvAttandance.updateCalendar(res)
            }
        }
    }

    /**
     * Returns the first and last day of a month as yyyy-MM-dd. The 1-based month is shifted to
     * Calendar's 0-based index, so month 2 ends on day 28 or 29 depending on the year.
     */
    private fun getMonthDetail(month: Int, year: Int): Pair<String, String> {
        val cal: Calendar = Calendar.getInstance()
        cal.set(year, month - 1, 1)
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH))
        val dateStart: Date = cal.getTime()
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        val dateEnd: Date = cal.getTime()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val start: String = format.format(dateStart)
        val end: String = format.format(dateEnd)
        CommonUtils.Log("DateFirstLast", "$start $end")
        return Pair.create(start, end)
    }

    /**
     * Builds the range the same way as getMonthDetail, except that isCurrentMonth decides whether
     * the end is the month's last day or the present moment, formatted as today's date.
     */
    private fun getMonthSummaryDetail(month: Int, year: Int): Pair<String, String> {
        var cal: Calendar = Calendar.getInstance()

        // Compared before cal is moved, while it still holds the current time.
        val isCurrentMonth = cal.get(Calendar.MONTH) == (month - 1) &&
                cal.get(Calendar.YEAR) == (year)

        cal.set(year, month - 1, 1)
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH))
        val dateStart: Date = cal.getTime()
        // The current month is summarised only up to today
        if (isCurrentMonth) {
            // A fresh instance holds the present date and time.
            cal = Calendar.getInstance()
        } else
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        val dateEnd: Date = cal.getTime()

        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val start: String = format.format(dateStart)
        val end: String = format.format(dateEnd)
        CommonUtils.Log("DateFirstLast", "$start $end")
        return Pair.create(start, end)
    }

    /**
     * Reruns the full setup and stops the spinner at once; handleResults also clears the spinner
     * when a calendar response arrives.
     */
    override fun onRefresh() {
        init()
        binding.srCalender.isRefreshing = false
    }

    /**
     * Dismisses a visible dialog before the fragment pauses.
     */
    override fun onPause() {
        if (attendanceDialog != null && attendanceDialog!!.isVisible)
            attendanceDialog!!.dismiss()
        super.onPause()
    }
}
