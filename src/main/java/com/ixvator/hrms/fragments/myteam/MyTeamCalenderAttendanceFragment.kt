/*
 * Shows one team member's attendance for a month in a calendar view and opens a detail dialog when
 * a day is tapped. Day data comes either from the employee passed in the arguments, converted in
 * init, or from a network request for a whole month, sent when the calendar moves to another month
 * or the fragment resumes. Both paths convert each day the same way. A day gets one cloned entry
 * per non-null field whose name is a typeName key, typed with that field name. If no field
 * qualifies, one fallback entry is typed from the holiday, weekend and absent flags. currentDate
 * remembers the last month navigated to, and attendanceDialog holds the single open day dialog.
 */
package com.ixvator.hrms.fragments.myteam

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.CalenderRequestPojo
import com.ixvator.base.pojo.TeamAttendanceBaseResponse
import com.ixvator.base.pojo.TeamAttendanceEmployeeResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CalendarView
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.SerialUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.FragmentMyTeamAttendanceCalenderBinding
import com.ixvator.hrms.fragments.calendar.AttendanceDetailDialogFragment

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
 * Acts as its own pull-to-refresh listener. Lifecycle hooks such as init and setListener are
 * overrides of BaseFragment.
 */
class MyTeamCalenderAttendanceFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the arguments in onCreate. When non-null, init draws the calendar from its
     * calendar_data without a request, and its eMPLOYEEID is the id sent with every month request.
     */
    private var employeeData: TeamAttendanceEmployeeResponse? = null
    /**
     * Set only by the month navigation callbacks. While it is null, onResume loads nothing.
     */
    private var currentDate: Date? = null
    /**
     * Rebuilt from scratch on every setAdapter call and handed to the detail dialog as its entry
     * list.
     */
    private var attendanceViewRespons: MutableList<AttendanceViewResponse> = ArrayList()
    /**
     * The day last tapped. It is the same object passed to setAdapter, so a fallback type written
     * here changes that day object itself.
     */
    private var attendenceData: AttendanceViewResponse? = null
    /**
     * At most one dialog is kept. setAdapter dismisses the previous one before creating the next.
     */
    private var attendanceDialog: AttendanceDetailDialogFragment? = null
    lateinit var binding: FragmentMyTeamAttendanceCalenderBinding
    /**
     * Only WebAppInterface.getData reads it. Reading a lateinit property before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var data: JSONArray
    /**
     * Argument key for the month string that init uses when there is no employee data.
     */
    private val MONTH: String = "month"
    private val yAxisList: MutableList<String> = mutableListOf("0", "540", "540", "540", "540", "540", "0")
    private val daysList: MutableList<String> = mutableListOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
    /**
     * Argument key for the year string that init uses when there is no employee data.
     */
    private val YEAR: String = "year"
    /**
     * The keys act as a filter: a reflected field becomes an entry only if its name is a key here.
     * Both "weekoff" and "weekend" map to the same label, and this class never reads the labels.
     */
    private val typeName: HashMap<String, String> = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the fragment was created without an employee. In that case init only positions
        // the calendar instead of drawing data.
        employeeData = arguments?.getParcelable(EMPLOYEE_DATA)
    }

    /**
     * Initializer blocks run during construction, before onCreate and init, so the map is full
     * before any field scan uses it.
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
        typeName["first_half_wfh"] = "Work From Home (First Half)"
        typeName["second_half_wfh"] = "Work From Home (Second Half)"
        typeName["holiday"] = "Holiday"
        typeName["weekoff"] = "Weekoff"
        typeName["absent"] = "Absent"
        typeName["leaves"] = "Leaves"
        typeName["missPunch"] = "MissPunch"
        typeName["present"] = "Present"
        typeName["weekend"] = "Weekoff"
    }

    companion object {
        /**
         * The fragment argument representing the section number for the fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"
        /**
         * Key under which newInstance stores the employee and onCreate reads it back.
         */
        private const val EMPLOYEE_DATA = "employee"

        /**
         * @return A new instance of this fragment for the given section and employee.
         */
        fun newInstance(
            index: Int,
            employeeData: TeamAttendanceEmployeeResponse?,
        ): MyTeamCalenderAttendanceFragment =
            MyTeamCalenderAttendanceFragment().apply {
                // Both values go into the arguments so they survive fragment recreation. Only the
                // employee entry is read back in this class.
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, index)
                    putParcelable(EMPLOYEE_DATA, employeeData)
                }
            }
    }

    /**
     * The binding is inflated only once and then reused. If the view is created again, the
     * existing root is returned with its calendar state intact.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return if (!::binding.isInitialized) {
            binding = FragmentMyTeamAttendanceCalenderBinding.inflate(layoutInflater)
            binding.root
        } else {
            binding.root
        }
    }

    /**
     * Also called from onRefresh, so it must be safe to run repeatedly. Each run rebuilds the
     * calendar or resets its date, then replaces the event handler.
     */
    override fun init() {
        if (employeeData != null) {

            val calendarData = employeeData?.calendar_data
            val attendanceViewList = emptyList<AttendanceViewResponse>().toMutableList()
            // Each map key is a "yyyy-MM-dd" day. The day object is changed in place: start, date
            // and an empty dataList are set before it is scanned.
            calendarData?.keys?.forEach { date ->
                val dayData = calendarData[date]!!
                dayData.start = date
                dayData.date = CommonUtils.parseDate(dayData.start, "yyyy-MM-dd")
                CommonUtils.Log("ATTENDANCE_DATA", dayData.toString())
                dayData.dataList = ArrayList()
                // Entries are built from this clone, which is taken after dataList was emptied.
                val saveObject = SerialUtils.cloneObject(dayData) as AttendanceViewResponse
                // One entry per non-null status field of the day
                saveObject.javaClass.declaredFields.forEach {
                    // Needed to read private backing fields. A field that still throws
                    // IllegalAccessException is skipped on its own by the catch below.
                    it.isAccessible = true
                    try {
                        // For example, a day whose leave and wfh fields are both non-null yields
                        // two entries typed "leave" and "wfh". The field names must match the keys
                        // exactly.
                        if ((it.get(saveObject) != null) && typeName.containsKey(it.name)) {
                            // The eleven listed names map to themselves. The remaining keys
                            // (holiday, weekoff, weekend, absent, leaves, missPunch, present)
                            // reach the else branch.
                            val status = when (it.name) {
                                "first_half_leave" -> {
                                    "first_half_leave"
                                }

                                "second_half_leave" -> {
                                    "second_half_leave"
                                }

                                "short_leave" -> {
                                    "short_leave"
                                }

                                "attendance" -> {
                                    "attendance"
                                }

                                "first_half_wfh" -> {
                                    "first_half_wfh"
                                }

                                "second_half_wfh" -> {
                                    "second_half_wfh"
                                }

                                "attendance_regularisation" -> {
                                    "attendance_regularisation"
                                }

                                "leave" -> {
                                    "leave"
                                }

                                "comp_off" -> {
                                    "comp_off"
                                }

                                "on_duty" -> {
                                    "on_duty"
                                }

                                "wfh" -> {
                                    "wfh"
                                }


                                else -> {
                                    // Such a field yields "absent" only if the day is marked
                                    // absent, is neither holiday nor weekend, and its date is not
                                    // after CommonUtils.currentDate. Otherwise the entry is still
                                    // added, with a null type. A null date makes the !! throw
                                    // NullPointerException, which the catch below does not handle.
                                    if (saveObject.isAbsent == true) {
                                        if (saveObject.isHoliday != true && saveObject.isWeekend != true &&
                                            !saveObject.date?.after(CommonUtils.currentDate)!!
                                        ) {
                                            "absent"
                                        } else {
                                            null
                                        }
                                    } else {
                                        if (saveObject.isWeekend == true) {
                                            null
                                        } else {
                                            null
                                        }
                                    }
                                }
                            }

                            // Every entry gets a clone of its own so that each can carry a
                            // different type. This name hides the outer saveObject inside the
                            // block.
                            val saveObject = SerialUtils.cloneObject(saveObject) as AttendanceViewResponse
                            saveObject.type = status

                            // Entries go onto the day object itself, which is what the calendar
                            // receives.
                            dayData.dataList?.add(saveObject)
                        }
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                }
                // Fall back to a type derived from the day flags
                if (saveObject.type == null || saveObject.type?.isEmpty() == true) {
                    saveObject.type = if (saveObject.isAbsent == true) {
                        if (saveObject.isHoliday == true && saveObject.holidayType != 2) {
                            "holiday"
                        } else {
                            if (saveObject.isWeekend == true) {
                                "weekoff"
                            } else {
                                if (!saveObject.date?.after(CommonUtils.currentDate)!!) {
                                    "absent"
                                } else {
                                    null
                                }
                            }
                        }
                    } else {
                        if (saveObject.isHoliday == true && saveObject.holidayType != 2) {
                            "holiday"
                        } else {
                            if (saveObject.isWeekend == true) {
                                "weekoff"
                            } else {
                                null
                            }
                        }
                    }
                }
                // The fallback entry is added only when the field scan produced nothing, so each
                // day carries at least one entry.
                if (CommonUtils.isLessThanOrEqual(
                        dayData.dataList?.size,
                        0
                    ) == true
                ) dayData.dataList?.add(saveObject)
                // Every day in the map is kept, including days whose type stayed null.
                attendanceViewList.add(dayData)
            }
            // The calendar receives the days in the map's iteration order.
            binding.cvAttandance.updateCalendar(attendanceViewList)
        } else {
            // Without employee data, the calendar is only positioned on today's day. The month and
            // year come from the MONTH and YEAR arguments when those strings are present.
            try {
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                val currentDate: String = sdf.format(Date())
                val split = currentDate.split("/")
                var day = split.get(0)
                var month = split.get(1)
                var year = split.get(2)

                if (arguments != null) {
                    if (requireArguments().getString(MONTH) != null) {
                        month = requireArguments().getString(MONTH)!!
                    }
                    if (requireArguments().getString(YEAR) != null) {
                        year = requireArguments().getString(YEAR)!!
                    }
                }

                // A non-numeric month or year argument throws NumberFormatException here. The
                // empty catch swallows it and the calendar date is not set.
                val dayValue = day.toInt()
                val monthValue = month.toInt()
                val yearValue = year.toInt()
                // Posted with a 300 ms delay on the calling thread's looper. Looper.myLooper() is
                // null on a thread without one, and the resulting exception is also swallowed.
                Handler(Looper.myLooper()!!).postDelayed({
                    binding.cvAttandance.setDate(
                        dayValue,
                        monthValue,
                        yearValue
                    )
                }, 300)
            } catch (e: Exception) {
            }
        }

        // Only the previous-month and next-month callbacks load data. A click opens the day
        // dialog, and the other callbacks do nothing.
        binding.cvAttandance.eventHandler = (object : CalendarView.EventHandler {
            override fun onPrevMonth(date: Date?) {
                // Stored so that onResume can reload the same month later.
                currentDate = date
                currentDate?.let { handleDate(it) }
            }

            override fun onNextMonth(date: Date?) {
                currentDate = date
                currentDate?.let { handleDate(it) }
            }

            override fun onViewTypeChage(viewType: CalendarView.CalenderViewType) {
            }

            override fun onActionClick(date: Date?, view: View?) {
            }

            override fun onDayLongPress(date: Date?) {
            }

            // Only days with a start string open the dialog. The conversion sets start from each
            // map key.
            override fun onClick(date: AttendanceViewResponse?) {
                date?.start?.let { setAdapter(date) }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Refetches the month last navigated to, so data changed while the fragment was paused is
        // shown again.
        currentDate?.let { handleDate(it) }
    }

    /**
     * Builds the dialog list for the tapped day by scanning the day object itself with the same
     * field rules as the conversion, then shows one dialog. dataList is not a typeName key, so
     * entries already attached to the day are not scanned again.
     */
    private fun setAdapter(data: AttendanceViewResponse) {
        attendenceData = data
        attendanceViewRespons = ArrayList()

        // One entry per non-null status field of the day
        data.javaClass.declaredFields.forEach {
            it.isAccessible = true
            try {
                // The same filter as the conversion: the field must be non-null and its name must
                // be a typeName key.
                if (it.get(data) != null && typeName.containsKey(it.name)) {
                    val status = when (it.name) {
                        "first_half_leave" -> {
                            "first_half_leave"
                        }

                        "second_half_leave" -> {
                            "second_half_leave"
                        }

                        "short_leave" -> {
                            "short_leave"
                        }

                        "attendance" -> {
                            "attendance"
                        }

                        "first_half_wfh" -> {
                            "first_half_wfh"
                        }

                        "second_half_wfh" -> {
                            "second_half_wfh"
                        }

                        "attendance_regularisation" -> {
                            "attendance_regularisation"
                        }

                        "leave" -> {
                            "leave"
                        }

                        "comp_off" -> {
                            "comp_off"
                        }

                        "on_duty" -> {
                            "on_duty"
                        }

                        "wfh" -> {
                            "wfh"
                        }


                        else -> {
                            // Gives "absent" only for a past or current, non-holiday, non-weekend
                            // absent day. Every other case gives null.
                            if (data.isAbsent == true) {
                                if (data.isHoliday != true && data.isWeekend != true &&
                                    !data.date?.after(CommonUtils.currentDate)!!
                                ) {
                                    "absent"
                                } else {
                                    null
                                }
                            } else {
                                if (data.isWeekend == true) {
                                    null
                                } else {
                                    null
                                }
                            }
                        }
                    }

                    // Each entry is a clone of the tapped day, typed with the field it came from.
                    val saveObject = SerialUtils.cloneObject(data) as AttendanceViewResponse
                    saveObject.type = status

                    attendanceViewRespons.add(saveObject)
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }


        // This fallback writes to the tapped day itself, not to a list entry. Only an absent,
        // non-holiday, non-weekend day dated no later than CommonUtils.currentDate gets "absent";
        // every other branch leaves null.
        if (attendenceData?.type == null || attendenceData?.type?.isEmpty() == true) {
            attendenceData?.type = if (data.isAbsent == true) {
                if (data.isHoliday == true || data.isWeekend == true) {
                    null
                } else {
                    if (!data.date?.after(CommonUtils.currentDate)!!) {
                        "absent"
                    } else {
                        null
                    }
                }
            } else {
                if (data.isHoliday == true) {
                    null
                } else {
                    if (data.isWeekend == true) {
                        null
                    } else {
                        null
                    }
                }
            }
        }

        // Closes any earlier dialog before the new one is created, so only one day dialog is
        // showing at a time.
        attendanceDialog?.dismiss()

        // When no field produced an entry, the tapped day itself is shown, carrying the type set
        // just above.
        if (attendanceViewRespons.size <= 0) {
            attendanceViewRespons.add(data)
        }

        // sort() uses the natural ordering defined by AttendanceViewResponse's compareTo.
        attendanceViewRespons.sort()
        // The title reformats start, so "yyyy-MM-dd" such as 2024-03-05 becomes "05 Mar 2024". A
        // null conversion result gives an empty title. start is non-null because onClick checks
        // it.
        attendanceDialog = AttendanceDetailDialogFragment.getDialog(
            attendanceViewRespons,
            CommonUtils.convertDateString(attendenceData?.start!!, "yyyy-MM-dd", "dd MMM yyyy")
                ?: ""
        )

        if (attendanceDialog != null && attendanceViewRespons.size > 0) {
            // Shown only if the dialog is neither visible nor already added, which avoids adding
            // the same fragment twice.
            if (attendanceDialog?.isVisible != true && attendanceDialog?.isAdded != true && attendanceViewRespons.size > 0) {
                attendanceDialog?.show(parentFragmentManager, TAG)
            }
        }
        if (attendanceViewRespons.size <= 0) {
            attendanceDialog?.dismiss()
        }
    }


    /**
     * Turns any date inside a month into that month's first and last day and requests them.
     * Without a network connection it shows a toast and sends nothing.
     */
    private fun handleDate(date: Date) {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val currentDate: String = sdf.format(date)
        val split = currentDate.split("/")
        var day = split.get(0)
        var month = split.get(1)
        var year = split.get(2)
        if (CommonUtils.isNetworkConnected(binding.root.context)) {
            day = day.trim()
            month = month.trim()
            year = year.trim()
            // For example, a date whose formatted string is "15/03/2024" gives month "03" and year
            // "2024", which become 3 and 2024 here.
            val dates = getMonthDetail(month.toInt(), year.toInt())
            getCalenderData(dates)
        } else {
            CommonUtils.showToast(context, binding.root.context.getString(R.string.no_network))
        }
    }

    override fun setListener() {
        // A swipe down calls onRefresh on this fragment.
        binding.srCalender.setOnRefreshListener(this@MyTeamCalenderAttendanceFragment)
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    /**
     * Sends the employee id and date range, does the work on the io scheduler and delivers results
     * on the main thread. A null employeeData sends a null id.
     */
    private fun getCalenderData(dates: Pair<String?, String?>?) {
        val requestPojo = CalenderRequestPojo(employeeData?.eMPLOYEEID, dates?.first, dates?.second)
        val retrofit: ApiInterface? = MyRetrofit.getRetrofit(binding.root.context)
        var observable: Observable<BaseResponse<TeamAttendanceBaseResponse>>? = null

        // The !! on the next lines throws if getRetrofit returned null.
        observable = retrofit?.getPresentEmployeeList(requestPojo)
        // Progress is shown before subscribing. hideProgress runs only in the completion callback;
        // errors go to handleError instead.
        showProgress()
        observable!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleResults(response?.getData())
            }, { t: Throwable ->
                handleError(t)
            }, {
                // Adding the subscription to compositeDisposable ties it to that container's
                // disposal.
                hideProgress()
            }).addTo(compositeDisposable)
    }

    /**
     * Stops the refresh spinner, passes on the late-arrival threshold when present, and converts
     * the calendar_data of the first employee only. A null or empty employee list leaves the
     * calendar as it was.
     */
    private fun handleResults(calenderPojo: TeamAttendanceBaseResponse?) {
        binding.srCalender.setRefreshing(false)
        calenderPojo?.lateArrivalTimeInMin?.let { binding.cvAttandance.lateArrivalTime = it }
        if (calenderPojo?.employeeCalanderData != null && calenderPojo.employeeCalanderData?.isNotEmpty() == true) {
            val calendarData = calenderPojo?.employeeCalanderData!![0].calendar_data
            val attendanceViewList = emptyList<AttendanceViewResponse>().toMutableList()
            // The same per-day conversion as in init: the field scan, then the flag fallback, then
            // at least one entry per day.
            calendarData.keys.forEach { date ->
                val dayData = calendarData[date]!!
                dayData.start = date
                dayData.date = CommonUtils.parseDate(dayData.start, "yyyy-MM-dd")
                CommonUtils.Log("ATTENDANCE_DATA", dayData.toString())
                dayData.dataList = ArrayList()
                val saveObject = SerialUtils.cloneObject(dayData) as AttendanceViewResponse
                // One entry per non-null status field of the day
                saveObject.javaClass.declaredFields.forEach {
                    it.isAccessible = true
                    try {
                        if ((it.get(saveObject) != null) && typeName.containsKey(it.name)) {
                            // Listed names keep their field name as the type. Other typeName keys
                            // fall to the absent check.
                            val status = when (it.name) {
                                "first_half_leave" -> {
                                    "first_half_leave"
                                }

                                "second_half_leave" -> {
                                    "second_half_leave"
                                }

                                "short_leave" -> {
                                    "short_leave"
                                }

                                "attendance" -> {
                                    "attendance"
                                }

                                "first_half_wfh" -> {
                                    "first_half_wfh"
                                }

                                "second_half_wfh" -> {
                                    "second_half_wfh"
                                }

                                "attendance_regularisation" -> {
                                    "attendance_regularisation"
                                }

                                "leave" -> {
                                    "leave"
                                }

                                "comp_off" -> {
                                    "comp_off"
                                }

                                "on_duty" -> {
                                    "on_duty"
                                }

                                "wfh" -> {
                                    "wfh"
                                }


                                else -> {
                                    // "absent" only for an absent, non-holiday, non-weekend day
                                    // dated no later than CommonUtils.currentDate. Otherwise the
                                    // type is null but the entry is still added.
                                    if (saveObject.isAbsent == true) {
                                        if (saveObject.isHoliday != true && saveObject.isWeekend != true &&
                                            !saveObject.date?.after(CommonUtils.currentDate)!!
                                        ) {
                                            "absent"
                                        } else {
                                            null
                                        }
                                    } else {
                                        if (saveObject.isWeekend == true) {
                                            null
                                        } else {
                                            null
                                        }
                                    }
                                }
                            }

                            // A separate clone per entry keeps each entry's type independent.
                            val saveObject = SerialUtils.cloneObject(saveObject) as AttendanceViewResponse
                            saveObject.type = status

                            dayData.dataList?.add(saveObject)
                        }
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                }
                // Fall back to a type derived from the day flags
                if (saveObject.type == null || saveObject.type?.isEmpty() == true) {
                    saveObject.type = if (saveObject.isAbsent == true) {
                        if (saveObject.isHoliday == true && saveObject.holidayType != 2) {
                            "holiday"
                        } else {
                            if (saveObject.isWeekend == true) {
                                "weekoff"
                            } else {
                                if (!saveObject.date?.after(CommonUtils.currentDate)!!) {
                                    "absent"
                                } else {
                                    null
                                }
                            }
                        }
                    } else {
                        if (saveObject.isHoliday == true && saveObject.holidayType != 2) {
                            "holiday"
                        } else if (saveObject.isWeekend == true) {
                            "weekoff"
                        } else {
                            null
                        }
                    }
                }
                // Ensures each day has at least one entry when no field qualified.
                if (CommonUtils.isLessThanOrEqual(
                        dayData.dataList?.size,
                        0
                    ) == true
                ) dayData.dataList?.add(saveObject)
                attendanceViewList.add(dayData)
            }
            binding.cvAttandance.updateCalendar(attendanceViewList)
        }
    }

    /**
     * Takes a 1-based month. For month 3 it returns "yyyy-03-01" and "yyyy-03-31" for that year;
     * February returns 28 or 29 as the last day.
     */
    private fun getMonthDetail(month: Int, year: Int): Pair<String?, String?> {
        val cal = Calendar.getInstance()
        // Calendar months are 0-based, hence month - 1. This sets the year, the month and day 1
        // together.
        cal[year, month - 1] = 1
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DAY_OF_MONTH)
        val firstDateOfMonth = cal.time

        // getActualMaximum gives 28 to 31 for the month already set.
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val lastDateOfMonth = cal.time

        // Only the date part is formatted, so the time of day left by getInstance does not matter.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val FIRST_DATE = sdf.format(firstDateOfMonth)
        val LAST_DATE = sdf.format(lastDateOfMonth)
        CommonUtils.Log("DateFirstLast", "$FIRST_DATE $LAST_DATE")
        return Pair.create(FIRST_DATE, LAST_DATE)
    }

    /**
     * Reruns init rather than fetching a month. With employee data the calendar is rebuilt from
     * it; without it only the calendar date is reset. The spinner stops at once.
     */
    override fun onRefresh() {
        init()
        binding.srCalender.setRefreshing(false)
    }

    override fun onPause() {
        // Dismisses a visible day dialog so that it does not stay open over a paused screen.
        if (attendanceDialog != null && attendanceDialog?.isVisible == true) {
            attendanceDialog?.dismiss()
        }
        super.onPause()
    }

    inner class WebAppInterface {
        @JavascriptInterface
        fun getData(): String {
            // Returns the JSON text of data, which must be assigned first.
            return data.toString()
        }

        @JavascriptInterface
        fun getTitle(): String {
            // getString requires the fragment to be attached to a context when the page calls
            // this.
            return getString(R.string.summary)
        }

        @JavascriptInterface
        fun getLoading(): String {
            // getString requires the fragment to be attached to a context when the page calls
            // this.
            return getString(R.string.loading)
        }
    }
}
