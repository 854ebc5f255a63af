/*
 * Shows one team member's attendance calendar with a profile header, monthly figures and a per-day
 * breakdown, and lets the viewer open request screens for a chosen day. Intent extras pick the
 * employee and a display mode. Each month change reported by the calendar view runs handleDate,
 * which loads that month's day data into the calendar and then fetches either an attendance
 * summary or overview figures. Tapping a day rebuilds its entries in setAdapter, and an action tap
 * opens a popup whose choice goes to onMenuItemClick, which forwards selectedDate, attendenceData
 * and memberProfileData. Every Rx subscription is added to compositeDisposable.
 */
package com.ixvator.hrms.activities.myteam

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.ixvator.base.adapter.LargeCalendarAdapter
import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.CalenderDescriptionResponse
import com.ixvator.base.pojo.CalenderRequestPojo
import com.ixvator.base.pojo.TeamAttendanceBaseResponse
import com.ixvator.base.pojo.myTeam.MemberProfileResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CalendarView
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.SerialUtils
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.apply.ApplyLeaveNewActivity
import com.ixvator.hrms.activities.apply.ApplyOnDutyBulkActivity
import com.ixvator.hrms.activities.apply.ApplyOnDutyRangeActivity
import com.ixvator.hrms.activities.apply.ApplyOndutyActivity
import com.ixvator.hrms.activities.apply.ApplyRegularisationNewActivity
import com.ixvator.hrms.activities.apply.ApplyWorkFromHomeNewActivity
import com.ixvator.hrms.activities.more.CalendarActivity
import com.ixvator.hrms.databinding.ActivityMemberDetailOverviewItemBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Acts as its own popup menu listener, so both action popups (calendar cell and day list) send
 * choices to onMenuItemClick.
 */
class MyTeamNewCalendarActivity : BaseActivity(), PopupMenu.OnMenuItemClickListener {

    private lateinit var binding: ActivityMemberDetailOverviewItemBinding
    /**
     * Read from the "user_emp_id" extra (-1 when absent). It is sent with every request and
     * forwarded to every apply screen.
     */
    private var employeeID: Int? = null
    /**
     * Sent to the overview endpoint only when the viewed employee is not the logged-in user.
     */
    private var chipPostion: Int? = null
    /**
     * Set once the profile request succeeds and passed as the "data" extra to every apply screen.
     * It stays null if a menu item is chosen before the profile has loaded.
     */
    private var memberProfileData: MemberProfileResponse? = null
    /**
     * Display mode from the "type" extra. 0 to 4 set up the header in init and decide which
     * figures handleDate fetches; any other value leaves the header unchanged.
     */
    private var position: Int? = null
    private lateinit var attendanceViewAdapter: LargeCalendarAdapter
    /**
     * Holds the month date last reported by the calendar's next or previous navigation.
     */
    private var currentDate: Date? = null
    /**
     * Kept so the previous popup can be dismissed before a new one is built.
     */
    private var popup: PopupMenu? = null
    /**
     * Tapped date as "yyyy-MM-dd", forwarded as "api_date" to the apply screens.
     */
    private var selectedDate: String? = null
    /**
     * Only the keys are consulted here. They are matched against the declared field names of
     * AttendanceViewResponse, and a non-null field with a matching name becomes its own typed
     * entry for a day.
     */
    private val typeName = HashMap<String, String>().apply {
        put("leave", "Leave")
        put("first_half_leave", "First Half Leave")
        put("second_half_leave", "Second Half Leave")
        put("comp_off", "Comp Off")
        put("short_leave", "Short Leave")
        put("attendance", "Attendance")
        put("attendance_regularisation", "Attendance Regularization")
        put("on_duty", "On Duty")
        put("wfh", "Work From Home")
        put("first_half_wfh", "Work From Home (First Half)")
        put("second_half_wfh", "Work From Home (Second Half)")
        put("holiday", "Holiday")
        put("weekoff", "Weekoff")
        put("absent", "Absent")
        put("leaves", "Leaves")
        put("missPunch", "MissPunch")
        put("present", "Present")
        put("weekend", "Weekoff")
        put("penalty", "Penalty")
    }
    /**
     * Shared by handleResults, which stores the whole month, and setAdapter, which replaces it
     * with one day's entries. It holds whichever ran last, and the day list's action handler
     * searches it.
     */
    private var attendanceViewRespons: MutableList<AttendanceViewResponse> = ArrayList()
    /**
     * Maps an approval status string to the hex colour used to tint the restricted-holiday label.
     * Unknown statuses get no tint.
     */
    private val approvalColorType = HashMap<String, String>()
    /**
     * The day the current popup or day list refers to. onMenuItemClick reads its punch times for
     * regularisation.
     */
    private var attendenceData: AttendanceViewResponse? = null

    companion object {
        /**
         * Intent extra key for the chip position passed on to the overview request.
         */
        const val CHIP_POSITION = "chip_position"
    }

    /**
     * Extras are read before the other setup calls because every one of them depends on position
     * or employeeID.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMemberDetailOverviewItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        position = intent.getIntExtra("type", -1)
        employeeID = intent.getIntExtra("user_emp_id", -1)
        chipPostion = intent.getIntExtra(CHIP_POSITION, -1)
        // The profile request starts before init, so the header fills in asynchronously while the
        // calendar is being configured.
        getMemberDetails()
        init()
        setListeners()
        setToolBar()

    }

    /**
     * Wires the calendar view's callbacks, sets its start date from the "api_date" extra or today,
     * then configures the header labels, icons and calendar filter for the current position.
     */
    override fun init() {

        approvalColorType["Pending"] = "#FFAE09"
        approvalColorType["Approved"] = "#53BA88"
        approvalColorType["Rejected"] = "#ED3833"

        // Month navigation reloads data. Day taps show the breakdown list. Action taps build a
        // popup whose items are shown according to the active workflow triggers.
        binding.cvAttandance.eventHandler = (object : CalendarView.EventHandler {
            override fun onNextMonth(date: Date?) {

                // Clearing the adapter and hiding the card stops the previous month's day
                // breakdown from staying on screen after navigation.
                currentDate = date
                date?.let { handleDate(it) }
                binding.rvDates.adapter = null
                binding.crdAttendence.visibility = View.GONE

            }

            override fun onPrevMonth(date: Date?) {

                currentDate = date
                date?.let { handleDate(it) }
                binding.rvDates.adapter = null
                binding.crdAttendence.visibility = View.GONE

            }

            override fun onClick(date: AttendanceViewResponse?) {
                // Days without a start key or a parsed date carry no data, so a tap on them is
                // ignored.
                if (date?.start == null || date.date == null)
                    return

                binding.rvDates.visibility = View.VISIBLE
                setAdapter(date, date.date!!)

            }

            override fun onViewTypeChage(viewType: CalendarView.CalenderViewType) {
                binding.rvDates.adapter = null
            }

            // Same menu setup as the day list's handler in setAdapter, except that the day is
            // looked up among the calendar view's own events.
            override fun onActionClick(date: Date?, view: View?) {

                // Dismissing first keeps at most one action popup open at a time.
                popup?.dismiss()
                selectedDate = date?.let { CommonUtils.toString(it, "yyyy-MM-dd") }

                // Matches on Date equality, so a tapped date only finds an event whose parsed date
                // is the exact same instant.
                attendenceData =
                    binding.cvAttandance.getEvents()?.find { it?.date == date }

                popup = PopupMenu(context, view)
                popup?.menuInflater?.inflate(R.menu.menu_actions, popup?.menu)

                // Compares the tapped date with today, both formatted as "yyyy-MM-dd".
                val isCurrentDate =
                    CommonUtils.isSameDate(selectedDate, CommonUtils.getCurrentDateTime("yyyy-MM-dd"), "yyyy-MM-dd")

                // Each active workflow trigger shows its menu entry
                for (trigger in SharedMemory.activeTrigger) {
                    // Trigger 1 shows the second menu item, 2 the first, 3 the third and 4 the
                    // fourth. Items whose trigger is not active keep the visibility set in the
                    // menu resource.
                    when (trigger.wORKFLOWTRIGGERID) {

                        1 -> {
                            popup?.menu?.getItem(1)?.isVisible = true
                        }

                        2 -> {
                            // For trigger 2 the first item is hidden when the tapped day is today
                            // and shown for any other day.
                            popup?.menu?.getItem(0)?.isVisible = !isCurrentDate
                        }

                        3 -> {
                            popup?.menu?.getItem(2)?.isVisible = true
                        }

                        4 -> {
                            popup?.menu?.getItem(3)?.isVisible = true
                        }
                    }
                }

                popup?.setOnMenuItemClickListener(this@MyTeamNewCalendarActivity)
                popup?.show()

            }

            override fun onDayLongPress(date: Date?) {
            }

        })

        // Any parse failure leaves the calendar at its default date, because the exception is
        // ignored.
        try {

            // A non-empty "api_date" extra must be "dd/MM/yyyy". Otherwise today's date is
            // formatted in that same pattern.
            val dateString =
                if (intent.getStringExtra("api_date") != null && intent.getStringExtra("api_date")!!.isNotEmpty()) {
                    intent.getStringExtra("api_date") ?: CommonUtils.getCurrentDateTime("dd/MM/yyyy")
                } else {
                    val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                    val todayDate = Date()
                    formatter.format(todayDate)
                }
            // Splitting on "/" yields day, month and year in that order. A string without two
            // slashes throws here and skips setDate.
            val day =
                dateString!!.split("/").toTypedArray()[0]
            val month =
                dateString.split("/").toTypedArray()[1]
            val year =
                dateString.split("/").toTypedArray()[2]

            CommonUtils.Log(TAG, dateString)

            // The month is passed 1-based, exactly as it appears in the string.
            binding.cvAttandance.setDate(day.toInt(), month.toInt(), year.toInt())

        } catch (e: Exception) {
        }

        // 0 shows leaves with the details button, 1 attendance, 2 discipline, 3 working hours with
        // only the left figure, and 4 the combined attendance and leave calendar.
        when (position) {

            0 -> {
                binding.apply {
                    tvType.text = root.context.getString(R.string.leaves)
                    btnDetails.visibility = View.VISIBLE
                    cvAttandance.setViewOnly(CalendarView.CalenderViewOnly.LEAVE)
                }
            }
            1 -> {
                binding.apply {
                    tvType.text = root.context.getString(R.string.attendance)
                    tvLeftDataItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rounded_calender_green,0,0,0)
                    tvRightDataItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_wallet_icon,0,0,0)
                    tvRightDataItem.setTextColor(ContextCompat.getColor(root.context,R.color.clockin_red))
                    tvRightDataItem.background = ContextCompat.getDrawable(this@MyTeamNewCalendarActivity.context!!,R.drawable.rectangle_rejected_background_5sdp)
                    cvAttandance.setViewOnly(CalendarView.CalenderViewOnly.ATTEDANCE)
                }
            }
            2 -> {
                binding.apply {
                    tvType.text = root.context.getString(R.string.discipline)
                    tvLeftDataItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rounded_calender_green,0,0,0)
                    tvRightDataItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_wallet_icon,0,0,0)
                    tvRightDataItem.setTextColor(ContextCompat.getColor(root.context,R.color.clockin_red))
                    tvRightDataItem.background = ContextCompat.getDrawable(this@MyTeamNewCalendarActivity.context!!,R.drawable.rectangle_rejected_background_5sdp)
                    cvAttandance.setViewOnly(CalendarView.CalenderViewOnly.DISIPLINE)
                }
            }
            3 -> {
                binding.apply {
                    tvType.text = root.context.getString(R.string.working_hours)
                    tvRightDataItem.visibility = View.GONE
                    // With the right figure gone, moving the guideline to 1.0 lets the left figure
                    // take the full width.
                    guideline.setGuidelinePercent(1.0f)
                    tvLeftDataItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rounded_calender_green,0,0,0)
                    cvAttandance.setViewOnly(CalendarView.CalenderViewOnly.WORKING_HOUR)
                }
            }
            4 -> {
                binding.apply {
                    tvType.text = root.context.getString(R.string.calendar)
                    tvLeftDataItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rounded_calender_green,0,0,0)
                    tvRightDataItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_wallet_icon,0,0,0)
                    tvRightDataItem.setTextColor(ContextCompat.getColor(root.context,R.color.clockin_red))
                    tvRightDataItem.background = ContextCompat.getDrawable(this@MyTeamNewCalendarActivity.context!!,R.drawable.rectangle_rejected_background_5sdp)
                    cvAttandance.setViewOnly(CalendarView.CalenderViewOnly.ATTENDANCE_AND_LEAVE)
                }
            }
        }
    }

    /**
     * Fetches the month's leave, discipline or working-hours figures. date is the "yyyy-MM" string
     * built in handleDate.
     */
    fun getOverviewData(date: String?) {
        // Placeholders are set first so that stale values from another month never show while the
        // request is running or after it fails.
        when(position){
            0, 2 -> {
                binding.tvLeftDataItem.text = getString(R.string.n_a)
                binding.tvRightDataItem.text = getString(R.string.n_a)
            }
            3 -> binding.tvLeftDataItem.text = getString(R.string.n_a)
        }

        // The chip position is sent only for another employee. Example: with stored user_emp_id
        // 42, viewing 57 sends chipPostion, while viewing 42 sends null.
        MyRetrofit.getRetrofit(context)?.getMemberDetailOverviewData(
            date!!,
            employeeID!!,
            if (employeeID == null || employeeID != MySharedPrefrences.getIntegerKey(
                    binding.root.context,
                    "user_emp_id"
                )
            ) chipPostion else null
        )?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({

                // Only modes 0, 2 and 3 are filled. handleDate routes modes 1 and 4 to
                // getAttendanceSummary instead.
                when (position) {
                    0 -> {
                        binding.apply {
                            tvLeftDataItem.text = root.context.getString(
                                R.string.number_of_leaves_taken,
                                it.data?.leavesTaken.toString()
                            )
                            tvRightDataItem.text = context?.getString(
                                R.string.dynamic_leave_balance,
                                it.data?.leaveBalance
                            )
                        }
                    }
                    2-> {
                        binding.apply {
                            tvLeftDataItem.text = root.context.getString(
                                R.string.dynamic_on_time,
                                it.data?.onTime.toString()
                            )

                            tvRightDataItem.text = context?.getString(
                                R.string.dynamic_late_arrival,
                                it.data?.lateArrival.toString()
                            )
                        }
                    }
                    3 -> {
                        binding.apply {
                            tvLeftDataItem.text = context?.getString(
                                R.string.average_working_hours,
                                it.data?.averageWorkingHr
                            )

                        }
                    }
                }

            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Loads the viewed member's profile once and fills the header. The stored result is later
     * attached to every apply intent.
     */
    fun getMemberDetails() {
        showProgress()
        MyRetrofit.getRetrofit(context)?.getMemberProfile(employeeID!!)?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                hideProgress()
                CommonUtils.Log(TAG, it.toString())
                // A response with null data leaves the header and memberProfileData untouched.
                it.data?.let { user ->
                    memberProfileData = user

                    binding.apply {
                        tvName.text = user.employeeName
                        // Renders as "(code)". StringUtils.emptyValue supplies the text used when
                        // a value is empty.
                        tvEmployeeCode.text = "(${
                            StringUtils.emptyValue(user.employeeCode, root.context)
                        })"

                        // Renders as "designation | department", each falling back through
                        // StringUtils.emptyValue.
                        tvDesignation.text = "${
                            StringUtils.emptyValue(
                                user.designation,
                                root.context
                            )
                        } | ${StringUtils.emptyValue(user.department, root.context)}"

                        // A drawable generated from the name and ID is passed for both of the
                        // image loader's last two arguments.
                        CommonUtils.getDrawableFromText(
                            root.context,
                            user.employeeName,
                            user.EMPLOYEEID
                        ).let { temp ->

                            CommonUtils.load(
                                ivMemberImage,
                                user.profileSrc,
                                temp,
                                temp
                            )
                        }

                    }
                }
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Used for modes 1 and 4. Fetches present and absent counts for the range built by
     * getMonthSummaryDetail.
     */
    fun getAttendanceSummary(dates: Pair<String, String>?) {
        binding.tvLeftDataItem.text = getString(R.string.n_a)
        binding.tvRightDataItem.text = getString(R.string.n_a)
        MyRetrofit.getRetrofit(context)?.getAttendanceSummary(
            CalenderRequestPojo(
                employeeID,
                dates?.first,
                dates?.second
            )
        )?.subscribeOn(Schedulers.io())!!
            .observeOn(AndroidSchedulers.mainThread()).subscribe({

                // Each count falls back to the n_a string when the server omits it, so both labels
                // are always rewritten on success.
                it?.data?.apply {
                    binding.apply {
                        tvLeftDataItem.text = context?.getString(
                            R.string.days_present,
                            present?.let { it.toString() } ?: context?.getString(R.string.n_a)

                        )

                        tvRightDataItem.text = context?.getString(
                            R.string.dynamic_absent,
                            absent?.let { it.toString() } ?: context?.getString(R.string.n_a)

                        )
                    }
                }
            }, {
                handleError(it)
            }).addTo(compositeDisposable)
    }

    /**
     * Builds the breakdown list for one tapped day. It makes one typed copy per non-null event
     * field, shows the holiday or week-off banners from the first sorted entry, and binds the list
     * adapter.
     */
    private fun setAdapter(data: AttendanceViewResponse, date: Date) {

        attendenceData = data
        // A fresh list replaces the month list from handleResults, so the day list's action
        // handler only searches this day's entries.
        attendanceViewRespons = ArrayList()

        // Reflection walks every declared field of the response class, so adding a field whose
        // name is a typeName key changes what entries a day produces.
        data::class.java.declaredFields.forEach { field ->
            field.isAccessible = true
            try {
                val copy = if (field.get(data) != null)
                    // Null fields and fields not named in typeName produce nothing.
                    if (typeName.containsKey(field.name)) {

                        // The eleven request or event names become the entry type directly. The
                        // remaining keys (holiday, weekoff, absent, present and so on) yield
                        // "absent" only for an absent past working day, and null otherwise.
                        val type = when (field.name) {
                            "leave",
                            "first_half_leave",
                            "second_half_leave",
                            "attendance",
                            "comp_off",
                            "short_leave",
                            "on_duty",
                            "wfh",
                            "first_half_wfh",
                            "second_half_wfh",
                            "attendance_regularisation",
                            -> field.name
                            else -> if (data.isAbsent == true) {
                                // Example: a day with isAbsent true, neither holiday nor weekend,
                                // and a date not after today gets "absent". The same day with a
                                // future date, or any holiday or weekend, gets null.
                                when (data.isHoliday == true || data.isWeekend == true) {
                                    false -> {
                                        when (data.date?.after(CommonUtils.getCurrentDate())!!) {
                                            true -> null
                                            false -> "absent"
                                        }
                                    }
                                    true -> null
                                }
                            } else {
                                null
                            }
                        }

                        (SerialUtils.cloneObject(data) as AttendanceViewResponse).apply {
                            // Each copy is a separate clone, so the types set here do not
                            // overwrite one another or change data.
                            this.type = type
                            // The late-arrival threshold comes from the calendar view, where
                            // handleResults stored it for the month.
                            this.lateArrivalTimeInMin =
                                binding.cvAttandance.lateArrivalTime
                        }
                    } else null
                else null

                // Copies whose type resolved to null are still added, because only a null copy is
                // skipped.
                copy?.let { attendanceViewRespons.add(it) }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }

        // attendenceData is data itself, so this only sets the tapped day's own type. It runs
        // after the loop, so the clones keep their own types.
        if (attendenceData?.type == null || attendenceData?.type!!.isEmpty()) {
            attendenceData?.type = if (data.isAbsent == true) {
                // Unlike handleResults, this fallback labels neither holidays nor weekends, giving
                // null for both. Only an absent past working day becomes "absent".
                if (data.isHoliday == true && data.holidayType != 2) {
                    null
                } else if (data.isWeekend == true) {
                    null
                } else {
                    when (data.date?.after(CommonUtils.getCurrentDate())!!) {
                        true -> null
                        false -> "absent"
                    }
                }
            } else {
                null
            }
        }

        // With no typed copies, the day object itself is shown, carrying the fallback type set
        // just above.
        if (attendanceViewRespons.size <= 0)
            attendanceViewRespons.add(data)

        // Uses AttendanceViewResponse's own natural ordering, which decides which entry drives the
        // banners below.
        attendanceViewRespons.sort()

        // Holiday / restricted holiday view data

        if(attendanceViewRespons.getOrNull(0)?.isHoliday == true) {
            binding.holidayView.root.visibility = View.VISIBLE
            binding.holidayView.tvTypeLabel.text = context?.getString(R.string.holiday)
            binding.holidayView.tvTypeName.text =  attendanceViewRespons.get(0).holidayName
        } else if((attendanceViewRespons.getOrNull(0)?.holidayType == 2) && attendanceViewRespons.getOrNull(0)?.restricted_holiday == null)  {
            binding.holidayView.root.visibility = View.VISIBLE
            binding.holidayView.tvTypeLabel.text = context?.getString(R.string.restricted_holiday)
            binding.holidayView.tvTypeName.text =  attendanceViewRespons.get(0).holidayName
        } else if((attendanceViewRespons.getOrNull(0)?.holidayType == 2) && attendanceViewRespons.getOrNull(0)?.restricted_holiday != null)  {
            val calederDescriptionResponse: CalenderDescriptionResponse? = attendanceViewRespons.getOrNull(0)?.restricted_holiday
            val drawable = binding.holidayView.tvTypeLabel.background
            // A status other than Pending, Approved or Rejected gives null, which leaves the
            // label's current tint and text colour as they are.
            val statuscolor = approvalColorType.get(calederDescriptionResponse?.APPROVALSTATUS)
            if (statuscolor != null) {
                drawable?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(CommonUtils.lighter(Color.parseColor(statuscolor),0.85f), BlendModeCompat.SRC_ATOP))
                binding.holidayView.tvTypeLabel.setTextColor(Color.parseColor(statuscolor))
            }
            binding.holidayView.root.visibility = View.VISIBLE
            binding.holidayView.tvTypeLabel.text = context?.getString(R.string.restricted_holiday)
            binding.holidayView.tvTypeName.text =  attendanceViewRespons.get(0).holidayName
        } else {
            binding.holidayView.root.visibility = View.GONE
        }

        // Independent of the holiday banner, so a weekend holiday can show both.
        if (attendanceViewRespons.isNotEmpty() && attendanceViewRespons[0].isWeekend == true) {
            binding.weekoffView.root.visibility = View.VISIBLE

                binding.weekoffView.tvTypeLabel.text = context?.getString(R.string.week_off)
                binding.weekoffView.tvTypeName.text = attendanceViewRespons[0].weekDay
        } else {
            binding.weekoffView.root.visibility = View.GONE
        }

        // The adapter gets a single-date list and this day's entries. Only its action callback
        // does anything.
        attendanceViewAdapter = LargeCalendarAdapter(
            binding.root.context,
            arrayListOf(date),
            attendanceViewRespons, object : CalendarView.EventHandler{
                override fun onPrevMonth(date: Date?) {
                }

                override fun onNextMonth(date: Date?) {
                }

                override fun onDayLongPress(date: Date?) {
                }

                override fun onViewTypeChage(viewType: CalendarView.CalenderViewType) {
                }

                override fun onActionClick(date: Date?, view: View?) {

                    popup?.dismiss()
                    selectedDate = date?.let { CommonUtils.toString(it, "yyyy-MM-dd") }

                    // Looks up the entry in the day list rather than in the calendar events, so
                    // attendenceData becomes the first typed copy whose date matches.
                    attendenceData =
                        attendanceViewRespons.find { it.date == date }

                    val isCurrentDate =
                        CommonUtils.isSameDate(selectedDate, CommonUtils.getCurrentDateTime("yyyy-MM-dd"), "yyyy-MM-dd")
                    popup = PopupMenu(context, view)
                    popup?.menuInflater?.inflate(R.menu.menu_actions, popup?.menu)

                    for (trigger in SharedMemory.activeTrigger) {
                        when (trigger.wORKFLOWTRIGGERID) {

                            1 -> {
                                popup?.menu?.getItem(1)?.isVisible = true
                            }

                            2 -> {
                                popup?.menu?.getItem(0)?.isVisible = !isCurrentDate
                            }

                            3 -> {
                                popup?.menu?.getItem(2)?.isVisible = true
                            }

                            4 -> {
                                popup?.menu?.getItem(3)?.isVisible = true
                            }
                        }
                    }

                    popup?.setOnMenuItemClickListener(this@MyTeamNewCalendarActivity)
                    popup?.show()
                }

                override fun onClick(date: AttendanceViewResponse?) {
                }

            }, true
        )

        // Passed again from the calendar view so the list uses the same threshold as the month
        // view.
        attendanceViewAdapter.setLateArrivalTime(binding.cvAttandance.lateArrivalTime)

        attendanceViewAdapter.isLocationVisible = true

        binding.rvDates.adapter = attendanceViewAdapter
        // setAdapter runs on every day tap. Adding the divider only when none exists keeps
        // dividers from stacking.
        if (binding.rvDates.itemDecorationCount == 0)
        binding.rvDates.addItemDecoration(
            DividerItemDecorator(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.recycler_divider
                )
            )
        )
        // The card is hidden on month changes and shown again here once a day is bound.
        binding.crdAttendence.visibility = View.VISIBLE
    }

    /**
     * Entry point for loading a month. Without a network connection it only shows a toast and
     * leaves the current data on screen.
     */
    private fun handleDate(dateValue: Date) {
        val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val todayDate = dateValue
        val date = formatter.format(todayDate)

        // The date is formatted as "dd/MM/yyyy" and split, so month is 1-based. A date in February
        // gives "02", which parses to 2.
        val day = date.split("/").toTypedArray()[0]
        val month = date.split("/").toTypedArray()[1]
        val year = date.split("/").toTypedArray()[2]

        if (CommonUtils.isNetworkConnected(binding.root.context)) {

            // The full month range always feeds the calendar request, whatever the mode.
            val monthDetail =
                getMonthDetail(Integer.parseInt(month.trim()), Integer.parseInt(year.trim()))

            getCalenderData(monthDetail)

            // Modes 1 and 4 get counts up to today in the current month. The other modes get
            // month-level overview figures.
            if (position == 1 || position ==4){
                val monthDetailSummary = getMonthSummaryDetail(
                    Integer.parseInt(month.trim()),
                    Integer.parseInt(year.trim())
                )
                getAttendanceSummary(monthDetailSummary)
            } else {
                // The range start "yyyy-MM-dd" is reduced to "yyyy-MM", so the overview request is
                // keyed by month.
                getOverviewData(CommonUtils.convertDateString(
                    monthDetail?.first,
                    "yyyy-MM-dd",
                    "yyyy-MM"
                ))
            }
        } else
            CommonUtils.showToast(context, binding.root.context.getString(R.string.no_network))


    }

    /**
     * Returns the first and last day of a 1-based month as "yyyy-MM-dd" strings.
     */
    private fun getMonthDetail(month: Int, year: Int): Pair<String, String> {

        val calendar = Calendar.getInstance()
        // passing month-1 because 0-->jan, 1-->feb, ...
        calendar[year, month - 1] = 1
        // Example: month 2 of a leap year gives day 01 and day 29; month 4 gives 01 and 30.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val startDate = calendar.time
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val endDate = calendar.time
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val dateFirst = formatter.format(startDate)
        val dateLast = formatter.format(endDate)
        CommonUtils.Log("DateFirstLast", "$dateFirst $dateLast")
        return Pair.create(dateFirst, dateLast)
    }

    /**
     * Like getMonthDetail, except that for the current month the range ends today, so summary
     * counts leave out days that have not happened yet.
     */
    private fun getMonthSummaryDetail(month: Int, year: Int): Pair<String, String> {
        var calendar = Calendar.getInstance()
        // Compared before the calendar is moved, while it still holds the current time. month is
        // 1-based and Calendar.MONTH is 0-based.
        val isCurretMonth = calendar[Calendar.MONTH] == month - 1 && calendar[Calendar.YEAR] == year
        calendar[year, month - 1] = 1
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val startDate = calendar.time
        // Example: viewing the current month on its 10th gives the range from day 01 to day 10.
        // Any other month ends on its last day.
        if (isCurretMonth) {
            calendar = Calendar.getInstance()
        } else {
            calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        val endDate = calendar.time
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val dateFirst = formatter.format(startDate)
        val dateLast = formatter.format(endDate)
        CommonUtils.Log("DateFirstLast", "$dateFirst $dateLast")
        return Pair.create(dateFirst, dateLast)
    }

    /**
     * Turns the calendar response into one AttendanceViewResponse per day, each with a dataList of
     * typed entries, and pushes them into the calendar view. An empty or missing response changes
     * nothing.
     */
    private fun handleResults(datas: TeamAttendanceBaseResponse?) {

        if (datas?.employeeCalanderData != null && datas.employeeCalanderData!!.isNotEmpty()) {

            val lateArrivalTime = datas.lateArrivalTimeInMin

            // Stored on the calendar view, where setAdapter later reads it for the day list.
            binding.cvAttandance.lateArrivalTime = lateArrivalTime

            // Only the first employee's calendar map is used. Its keys are "yyyy-MM-dd" date
            // strings.
            val calendarData = datas.employeeCalanderData!![0].calendar_data

            val list: MutableList<AttendanceViewResponse> = ArrayList()

            calendarData.forEach {
                val attendanceViewResponse = it.value
                // The map key becomes start and is parsed into date. These are the two fields the
                // calendar tap handler requires.
                attendanceViewResponse.start = it.key
                attendanceViewResponse.date = CommonUtils.parseDate(attendanceViewResponse.start, "yyyy-MM-dd")
                CommonUtils.Log("ATTENDANCE_DATA", attendanceViewResponse.toString())

                // A fresh list is set before cloning, so the typed entries of one day never mix
                // with another's.
                attendanceViewResponse.dataList = ArrayList()

                // The per-day template for the typed copies and the fallback entry. Changing it
                // never alters the day object the calendar receives.
                val attendanceViewResponseTemp1 =
                    SerialUtils.cloneObject(attendanceViewResponse) as AttendanceViewResponse

                // Same field-to-type rules as setAdapter, except that these copies get no
                // late-arrival threshold.
                attendanceViewResponseTemp1::class.java.declaredFields.forEach { field ->
                    field.isAccessible = true
                    try {
                        val copy = if (field.get(attendanceViewResponseTemp1) != null)
                            if (typeName.containsKey(field.name)) {

                                val type = when (field.name) {
                                    "leave",
                                    "first_half_leave",
                                    "second_half_leave",
                                    "attendance",
                                    "comp_off",
                                    "short_leave",
                                    "on_duty",
                                    "wfh",
                                    "first_half_wfh",
                                    "second_half_wfh",
                                    "attendance_regularisation",
                                    -> field.name

                                    else -> if (attendanceViewResponseTemp1.isAbsent == true) {
                                        when (attendanceViewResponseTemp1.isHoliday == true || attendanceViewResponseTemp1.isWeekend == true) {
                                            false -> {
                                                when (attendanceViewResponseTemp1.date?.after(
                                                    CommonUtils.getCurrentDate()
                                                )!!
                                                ) {
                                                    true -> null
                                                    false -> "absent"
                                                }
                                            }
                                            true -> null
                                        }
                                    } else {
                                        null
                                    }
                                }

                                (SerialUtils.cloneObject(attendanceViewResponseTemp1) as AttendanceViewResponse).apply {
                                    this.type = type
                                }
                            } else {
                                null
                            }
                        else null

                        // Copies with a null type are kept as well, so dataList holds every
                        // non-null typeName field.
                        copy?.let {
                            attendanceViewResponse.dataList?.add(it)
                        }

                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                }

                // This richer fallback labels holidays and week-offs. It only shows when no typed
                // copy was made, because the template is used only in that case.
                if (attendanceViewResponseTemp1.type == null || attendanceViewResponseTemp1.type!!.isEmpty()) {
                    attendanceViewResponseTemp1.type =
                        if (attendanceViewResponseTemp1.isAbsent == true) {
                            // For an absent day, holidayType 2 alone is enough to give "holiday".
                            // For a present day, holidayType 2 is excluded from "holiday".
                            if (attendanceViewResponseTemp1.isHoliday == true || attendanceViewResponseTemp1.holidayType == 2) {
                                "holiday"
                            } else if (attendanceViewResponseTemp1.isWeekend == true) {
                                "weekoff"
                            } else {
                                when (attendanceViewResponseTemp1.date?.after(
                                    CommonUtils.getCurrentDate()
                                )!!
                                ) {
                                    true -> null
                                    false -> "absent"
                                }
                            }
                        } else if (attendanceViewResponseTemp1.isHoliday == true && attendanceViewResponseTemp1.holidayType != 2) {
                            "holiday"
                        } else if (attendanceViewResponseTemp1.isWeekend == true) {
                            "weekoff"
                        } else {
                            null
                        }

                }

                // Every day therefore ends up with at least one dataList entry.
                if (CommonUtils.isLessThanOrEqual(attendanceViewResponse.dataList?.size, 0) == true)
                    attendanceViewResponse.dataList?.add(attendanceViewResponseTemp1)

                list.add(attendanceViewResponse)
            }

            // The month list replaces any day list a previous tap left behind.
            attendanceViewRespons = list

            binding.cvAttandance.updateCalendar(list)

        }

    }

    /**
     * Requests the month's per-day data for employeeID over the given range and passes it to
     * handleResults.
     */
    private fun getCalenderData(dates: Pair<String, String>?) {
        val apiInterface = MyRetrofit.getRetrofit(binding.root.context)
        val observable: Observable<BaseResponse<TeamAttendanceBaseResponse>>? =
            apiInterface?.getPresentEmployeeList(
                CalenderRequestPojo(
                    employeeID,
                    dates?.first,
                    dates?.second
                )
            )
        // Progress is shown before subscribing and hidden in onComplete. On failure, handleError
        // runs instead of the completion callback.
        showProgress()
        observable!!.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({ response ->
            handleResults(response?.data)
        }, { throwable ->
            handleError(throwable)
        }, {
            hideProgress()
        }).addTo(compositeDisposable)
    }

    /**
     * Only wires the back arrow to the normal back navigation.
     */
    override fun setToolBar() {

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun setListeners() {

        // The button is made visible only in the mode-0 setup. It opens CalendarActivity in type 1
        // for the same employee.
        binding.btnDetails.setOnClickListener {
            val intent = Intent(context, CalendarActivity::class.java).apply {
                putExtra("type", 1)
                putExtra("user_emp_id", employeeID)
            }
            context?.startActivity(intent)
        }
    }

    /**
     * Opens the apply screen matching the chosen item. Each one receives the employee ID, the
     * tapped date and the loaded profile.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {

            R.id.action_attendance -> {
                // Regularisation also receives the day's punch-in and punch-out times from
                // attendenceData. These are null when the popup found no matching event.
                val intent =
                    Intent(context, ApplyRegularisationNewActivity::class.java).apply {
                        putExtra("user_emp_id", employeeID)
                        putExtra("api_date", selectedDate)
                        putExtra("start_time", attendenceData?.attendance?.PUNCHINTIME)
                        putExtra("end_time", attendenceData?.attendance?.PUNCHOUTTIME)
                        putExtra("data", memberProfileData)
                    }
                startActivity(intent)
            }

            R.id.action_leave -> {
                val intent = Intent(this, ApplyLeaveNewActivity::class.java).apply {
                    putExtra("user_emp_id", employeeID)
                    putExtra("api_date", selectedDate)
                    putExtra("data", memberProfileData)
                }
                startActivity(intent)
            }

            R.id.action_wfh -> {
                // Work from home is always opened with is_half_day set to true.
                val intent = Intent(this, ApplyWorkFromHomeNewActivity::class.java).apply {
                    putExtra("user_emp_id", employeeID)
                    putExtra("api_date", selectedDate)
                    putExtra("data", memberProfileData)
                    putExtra("is_half_day", true)
                }
                startActivity(intent)
            }

            R.id.action_on_duty -> {

                // Another employee always gets the single on-duty screen. For one's own ID, the
                // preference flags choose bulk first, then range, then single.
                val intent = if (employeeID == null || employeeID != MySharedPrefrences.getIntegerKey(binding.root.context, "user_emp_id")) {
                    Intent(context, ApplyOndutyActivity::class.java)
                } else {
                    if (MySharedPrefrences.getIntegerKey(binding.root.context, "apply_multiple_od") == 1) {
                        Intent(context, ApplyOnDutyBulkActivity::class.java)
                    } else if (MySharedPrefrences.getIntegerKey(
                            binding.root.context,
                            "is_on_duty_range_enable"
                        ) == 1
                    ) {
                        Intent(context, ApplyOnDutyRangeActivity::class.java)
                    } else {
                        Intent(context, ApplyOndutyActivity::class.java)
                    }
                }.apply {
                    putExtra("user_emp_id", employeeID)
                    putExtra("api_date", selectedDate)
                    putExtra("data", memberProfileData)
                    putExtra("is_half_day", true)
                }
                startActivity(intent)
            }

        }
        // Every click is reported as handled, including items that match no branch.
        return true
    }
}
