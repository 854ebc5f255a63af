/*
 * Shows a day-by-day attendance list in a RecyclerView, drawing each day as one of four row
 * layouts picked from the day's type string. getItemViewType maps the type to a view-type
 * constant, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the
 * holder back and calls its onBind with the same type. Every holder reads its day straight from
 * the shared list by position, so update must swap the list contents before the views redraw.
 * Attendance rows also compare punch times with shift times, tint the approval badge, and attach
 * location tooltips.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowAbsentListBinding
import com.ixvator.hrms.databinding.RowAttendanceListBinding
import com.ixvator.hrms.databinding.RowFutureListBinding
import com.ixvator.hrms.databinding.RowLeaveListBinding
import java.util.Locale

/**
 * The list may be null, in which case getItemCount reports zero rows and no holder is bound;
 * update needs it to be non-null.
 */
class AttendanceViewAdapter(private val context: Context, private val attendanceViewResponseModelList: MutableList<AttendanceViewResponse>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder must
     * test them the same way, because a holder built for one code is cast back to that class when
     * bound.
     */
    private var FUTURE_VALUE: Int = 0
    private val ATTENDANCE_VALUE: Int = 1
    private val LEAVE_VALUE: Int = 2
    private val HOLIDAY_VALUE: Int = 3
    private val ABSENT_VALUE: Int = 4
    private val WEEKOFF_VALUE: Int = 5
    /**
     * Maps the raw type strings to display labels; a type with no entry yields null, which
     * HolidayViewHolder shows as empty text and LeaveViewHolder replaces with "".
     */
    private val typeName = HashMap<String?, String>()
    /**
     * Only the three leave types have a day-portion label; LeaveViewHolder hides the shift text
     * for any other non-short leave.
     */
    private val dayTypeName = HashMap<String?, String>()
    /**
     * Approval status to badge colour; keys are case-sensitive, so any other status, or null,
     * leaves the badge in its grey default.
     */
    private val approvalColorType = HashMap<String?, String>()
    /**
     * Hold the most recently built tooltips; each bind overwrites them, so every click listener
     * captures its own local copy instead.
     */
    private var startBalloon: Balloon? = null
    private var endBalloon: Balloon? = null
    var lateArrivalTime: Int = 0

    init {
        typeName["leave"] = context.getString(R.string.leave)
        typeName["first_half_leave"] = context.getString(R.string.leave)
        typeName["second_half_leave"] = context.getString(R.string.leave)
        typeName["comp_off"] = context.getString(R.string.comp_off)
        typeName["short_leave"] = context.getString(R.string.short_leave)
        typeName["attendance"] = context.getString(R.string.attendance)
        typeName["attendance_regularisation"] = context.getString(R.string.attendance_regularization)
        typeName["on_duty"] = context.getString(R.string.on_duty)
        typeName["wfh"] = context.getString(R.string.work_from_home)
        typeName["first_half_wfh"] = context.getString(R.string.work_from_home_first_half)
        typeName["second_half_wfh"] = context.getString(R.string.work_from_home_second_half)
        typeName["holiday"] = context.getString(R.string.holiday)
        typeName["restricted_holiday"] = context.getString(R.string.restricted_holiday)
        typeName["weekoff"] = context.getString(R.string.week_off)
        typeName["absent"] = context.getString(R.string.absent)
        dayTypeName["leave"] = context.getString(R.string.full_day)
        dayTypeName["first_half_leave"] = context.getString(R.string.first_half)
        dayTypeName["second_half_leave"] = context.getString(R.string.second_half)
        approvalColorType["Pending"] = "#FFAE09"
        approvalColorType["Approved"] = "#53BA88"
        approvalColorType["Rejected"] = "#ED3833"
    }

    /**
     * Weekoff, holiday and absent share one layout; any other code, including FUTURE_VALUE, gets
     * the future layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ATTENDANCE_VALUE) {
            val binding: RowAttendanceListBinding = RowAttendanceListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            AttendanceViewHolder(binding)
        } else if (viewType == LEAVE_VALUE) {
            val binding: RowLeaveListBinding = RowLeaveListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            LeaveViewHolder(binding)
        } else if (viewType == WEEKOFF_VALUE || viewType == HOLIDAY_VALUE || viewType ==ABSENT_VALUE){
            val binding: RowAbsentListBinding = RowAbsentListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            HolidayViewHolder(binding)
        } else  {
            val binding: RowFutureListBinding = RowFutureListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            FutureViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        // The type is read once and passed on, so each holder picks its nested record with the
        // same key that chose its layout.
        val type: String? = attendanceViewResponseModelList?.get(pos)?.type
        if (getItemViewType(pos) == ATTENDANCE_VALUE) {
            (viewHolder as AttendanceViewHolder).onBind(pos, type)
        } else if (getItemViewType(pos) == LEAVE_VALUE) {
            (viewHolder as LeaveViewHolder).onBind(pos, type)
        } else if (getItemViewType(pos) == WEEKOFF_VALUE ||getItemViewType(pos) == HOLIDAY_VALUE || getItemViewType(pos) == ABSENT_VALUE){
            (viewHolder as HolidayViewHolder).onBind(pos, type)
        } else {
            (viewHolder as FutureViewHolder).onBind(pos, type)
        }
    }

    override fun getItemCount(): Int {
        return attendanceViewResponseModelList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or an unlisted type, such as "restricted_holiday", falls to FUTURE_VALUE and
        // is drawn as an upcoming day.
        return when (attendanceViewResponseModelList?.get(position)?.type) {
            "attendance", "attendance_regularisation", "on_duty", "wfh", "first_half_wfh", "second_half_wfh" -> ATTENDANCE_VALUE
            "leave", "first_half_leave", "second_half_leave", "comp_off", "short_leave" -> LEAVE_VALUE
            "holiday" -> HOLIDAY_VALUE
            "weekoff" -> WEEKOFF_VALUE
            "absent" -> ABSENT_VALUE
            else -> FUTURE_VALUE
        }
    }

    /**
     * Clears and refills the adapter's own list in place, so callers keep sharing it; a null list
     * on either side makes the !! throw a NullPointerException before anything changes.
     */
    fun update(attendance: MutableList<AttendanceViewResponse>?) {
        attendanceViewResponseModelList!!.clear()
        attendanceViewResponseModelList.addAll(attendance!!)
        notifyDataSetChanged()
    }

    /**
     * Converts hours and minutes to milliseconds, e.g. 8 h 30 min gives (28800 + 1800) × 1000 =
     * 30,600,000.
     */
    private fun getMiliseconds(hrs: Int, min: Int): Long {
        return (((hrs * 60 * 60) + (min * 60)) * 1000).toLong()
    }

    /**
     * Binds a worked day (attendance, regularisation, on duty or any WFH variant), showing punch
     * in/out, worked hours against the shift, and approval status.
     */
    inner class AttendanceViewHolder(val binding: RowAttendanceListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int, type: String?) {
            // Holders are recycled, so the badge, colours, icons and location views are reset at
            // the start of each bind instead of being left from a previous row.
            binding.tvApproval.visibility = View.VISIBLE
            binding.pbClockin.visibility = View.GONE
            val drawable = ContextCompat.getDrawable(context, R.drawable.filled_grey_rounded_5)
            binding.tvApproval.background = drawable
            binding.tvApproval.setTextColor(ContextCompat.getColor(context, R.color.grey_500))
            // The else branch covers "wfh", the only remaining type that getItemViewType routes
            // here.
            val attendance = when (type) {
                    "attendance" -> attendanceViewResponseModelList?.get(pos)?.attendance
                    "attendance_regularisation" -> attendanceViewResponseModelList?.get(pos)?.attendance_regularisation
                    "on_duty" -> attendanceViewResponseModelList?.get(pos)?.on_duty
                    "first_half_wfh" -> attendanceViewResponseModelList?.get(pos)?.first_half_wfh
                    "second_half_wfh" -> attendanceViewResponseModelList?.get(pos)?.second_half_wfh
                    else -> attendanceViewResponseModelList?.get(pos)?.wfh
                }
            binding.tvHours.text = String.format(Locale.getDefault(), "%s hrs", context.getString(R.string.time))
            binding.tvEndTime.text = context.getString(R.string.hrs_00)
            binding.tvStartTime.text = context.getString(R.string.hrs_00)
            binding.pbClockin.visibility = View.VISIBLE
            val PUNCHINTIME = attendance?.PUNCHINTIME
            // A single punch stores the same time for in and out; comparing them
            // case-insensitively drops the out time, so only one time shows. Two nulls also
            // compare equal and give null.
            val PUNCHOUTTIME = if (attendance?.PUNCHINTIME.equals(attendance?.PUNCHOUTTIME, ignoreCase = true)) {
                    null
                } else {
                    attendance?.PUNCHOUTTIME
                }
            // The shift length must be "H:mm" or longer (extra parts such as seconds are ignored);
            // a null value, a missing part or a non-numeric part throws here.
            val SHIFTTOTALTIME = attendance?.SHIFTTOTALTIME!!.split(":").toTypedArray()
            // With a shift of "09:00" and punched time "04:30", max becomes 32,400,000 and
            // progress 16,200,000, so the bar is half full.
            val finishTime = getMiliseconds(SHIFTTOTALTIME[0].toInt(), SHIFTTOTALTIME[1].toInt())
            val TOTALPUNCHTIME = attendance!!.TOTALPUNCHTIME!!
            val totalPunchTimeParts = TOTALPUNCHTIME.split(":").toTypedArray()
            val currentTime = getMiliseconds(totalPunchTimeParts[0].toInt(), totalPunchTimeParts[1].toInt())
            binding.tvStartTime.text = PUNCHINTIME
            binding.tvEndTime.text = PUNCHOUTTIME
            // Mark a late clock-in and an early clock-out against the shift timings
            val response = attendanceViewResponseModelList?.get(pos)
            if (response != null) {
                // Shift times are parsed with seconds and punch times without, all on the row's
                // start date, so the four values compare as full date-times.
                val shiftStart = CommonUtils.toDate(response.start + " " + attendance.SHIFTTIMEFROM, "yyyy-MM-dd HH:mm:ss")
                val startPunch = CommonUtils.toDate(response.start + " " + attendance.PUNCHINTIME, "yyyy-MM-dd HH:mm")
                val shiftEnd = CommonUtils.toDate(response.start + " " + attendance.SHIFTTIMETO, "yyyy-MM-dd HH:mm:ss")
                val endPunch = CommonUtils.toDate(response.start + " " + attendance.PUNCHOUTTIME, "yyyy-MM-dd HH:mm")
                if (attendance != null) {
                    // Comparing to true treats a null result from the date check as not late,
                    // leaving the normal text colour.
                    if (CommonUtils.isGreaterThan(startPunch, shiftStart) == true) {
                        binding.tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.clockin_red))
                        binding.tvStartTime.text = context.getString(R.string.late_indicator, PUNCHINTIME)
                    } else {
                        binding.tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                    }
                    // An early out is flagged only when an out punch exists, it is not the same
                    // instant as the in punch, and it falls before the shift end.
                    if (!attendance.PUNCHOUTTIME.isNullOrEmpty() &&
                        (startPunch == null || startPunch != endPunch) &&
                        CommonUtils.isLessThan(endPunch, shiftEnd) == true
                    ) {
                        binding.tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.clockin_red))
                        binding.tvEndTime.text = context.getString(R.string.early_indicator, PUNCHOUTTIME)
                    } else {
                        binding.tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                    }
                }
            }
            // Device icons and location labels start cleared so that non-attendance types never
            // show them.
            binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.tvStartLocation.visibility = View.GONE
            binding.tvEndLocation.visibility = View.GONE
            if ("attendance" == type) {
                if (!attendance.PUNCHINTIME.isNullOrEmpty()) {
                    // An empty location gives the desktop icon and a present one the mobile icon.
                    binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(if (attendance.FIRST_PUNCH_LOCATION.isNullOrEmpty()) R.drawable.desktop_device else R.drawable.mobile_device, 0, 0, 0)
                }
                // The out icon is skipped for a single punch, matching the blank out time set
                // above.
                if (!attendance.PUNCHINTIME.equals(attendance.PUNCHOUTTIME, ignoreCase = true)) {
                    binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(if (attendance.LAST_PUNCH_LOCATION.isNullOrEmpty()) R.drawable.desktop_device else R.drawable.mobile_device, 0, 0, 0)
                }
                if (!attendance.FIRST_PUNCH_LOCATION.isNullOrEmpty()) {
                    binding.tvStartLocation.text = String.format(Locale.getDefault(), "%s", attendance.FIRST_PUNCH_LOCATION)
                    binding.tvStartLocation.visibility = View.VISIBLE
                    // The start tooltip has no arrow; it shows the full location text when the
                    // shortened label is clicked and fades out after two seconds.
                    startBalloon = attendance.FIRST_PUNCH_LOCATION?.let {
                        Balloon.Builder(context).apply {
                                setArrowSize(0)
                                setWidthRatio(0.5f)
                                setHeight(Int.MIN_VALUE)
                                setMarginBottom(10)
                                setCornerRadius(4f)
                                setAlpha(0.9f)
                                setPadding(10)
                                setText(it)
                                setTextColorResource(R.color.bgColor)
                                setBackgroundColorResource(R.color.overlay_dark_70)
                                setBalloonAnimation(BalloonAnimation.FADE)
                                setLifecycleOwner(lifecycleOwner)
                                setAutoDismissDuration(2000L)
                        }.build()
                    }
                    // Capturing the balloon in a local keeps this row's tooltip even after a later
                    // bind replaces startBalloon.
                    val rowStartBalloon = startBalloon
                    binding.tvStartLocation.setOnClickListener { rowStartBalloon?.showAlignTop(binding.tvStartLocation) }
                } else {
                    binding.tvStartLocation.visibility = View.GONE
                }
                if (!attendance.LAST_PUNCH_LOCATION.isNullOrEmpty()) {
                    binding.tvEndLocation.text = String.format(Locale.getDefault(), "%s", attendance.LAST_PUNCH_LOCATION)
                    binding.tvEndLocation.visibility = View.VISIBLE
                    // The end tooltip has its arrow near the right edge, under the end label, with
                    // the same auto-dismiss timing.
                    endBalloon = attendance.LAST_PUNCH_LOCATION?.let {
                        Balloon.Builder(context).apply {
                                setArrowSize(10)
                                setWidthRatio(0.5f)
                                setHeight(Int.MIN_VALUE)
                                setMarginBottom(10)
                                setCornerRadius(4f)
                                setArrowPosition(0.86f)
                                setPadding(10)
                                setAlpha(0.9f)
                                setText(it)
                                setTextColorResource(R.color.bgColor)
                                setBackgroundColorResource(R.color.overlay_dark_70)
                                setBalloonAnimation(BalloonAnimation.FADE)
                                setLifecycleOwner(lifecycleOwner)
                                setAutoDismissDuration(2000L)
                        }.build()
                    }
                    val rowEndBalloon = endBalloon
                    binding.tvEndLocation.setOnClickListener { rowEndBalloon?.showAlignTop(binding.tvEndLocation) }
                } else {
                    binding.tvEndLocation.visibility = View.GONE
                }
            }
            // Overwrites the placeholder hours text set at the top with the real total punch time.
            binding.tvHours.text = String.format(Locale.getDefault(), "%s hrs", TOTALPUNCHTIME)
            binding.tvApproval.text = String.format("%s", typeName[type])
            if (approvalColorType[attendance.APPROVALSTATUS] != null) {
                // The badge background is the status colour lightened by 0.85 and painted over the
                // grey drawable with SRC_ATOP, while the text keeps the full status colour.
                drawable?.colorFilter = CommonUtils.lighter(Color.parseColor(approvalColorType[attendance.APPROVALSTATUS]), .85f)?.let {
                    bgColor ->
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        bgColor,
                        BlendModeCompat.SRC_ATOP)
                }
                binding.tvApproval.background = drawable
                binding.tvApproval.setTextColor(Color.parseColor(approvalColorType[attendance.APPROVALSTATUS]))
            }
            // Both values are milliseconds, so the bar fills in proportion to time worked over the
            // shift length.
            binding.pbClockin.max = finishTime.toInt()
            binding.pbClockin.progress = currentTime.toInt()
        }
    }

    /**
     * Binds leave, half-day leave, short leave and comp-off rows, showing the leave label, its day
     * portion or duration, and the approval badge.
     */
    inner class LeaveViewHolder(val binding: RowLeaveListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int, type: String?) {
            binding.tvHours.visibility = View.VISIBLE
            binding.tvShift.visibility = View.VISIBLE
            val leave = when {
                    "leave" == type -> attendanceViewResponseModelList?.get(pos)?.leave
                    "first_half_leave" == type -> attendanceViewResponseModelList?.get(pos)?.first_half_leave
                    "second_half_leave" == type -> attendanceViewResponseModelList?.get(pos)?.second_half_leave
                    "short_leave" == type -> attendanceViewResponseModelList?.get(pos)?.short_leave
                    else -> {
                        binding.tvHours.visibility = View.GONE
                        binding.tvShift.visibility = View.GONE
                        attendanceViewResponseModelList?.get(pos)?.comp_off
                    }
                }
            // A named request type wins; otherwise codes 1 and 2 give the morning-late and
            // evening-late labels, and anything else gives an empty string.
            val hour = if (!leave?.LEAVE_REQUEST_TYPE_NAME.isNullOrEmpty()) leave?.LEAVE_REQUEST_TYPE_NAME else if (leave?.LEAVEREQUESTTYPE == 1) context.getString(R.string.morning_late_coming) else if (leave?.LEAVEREQUESTTYPE== 2) context.getString(R.string.evening_late_going) else ""
            val name = if (typeName[type] != null) typeName[type] else ""
            // Short leave shows its punched duration instead of a day portion and turns the shift
            // text back on.
            if ("short_leave" == type) {
                binding.tvShift.text = String.format(Locale.getDefault(), "%s %s", leave?.TOTALPUNCHTIME, context.getString(R.string.hrs))
                binding.tvShift.visibility = View.VISIBLE
            } else {
                if (dayTypeName[type].isNullOrEmpty()) {
                    binding.tvShift.visibility = View.GONE
                } else {
                    binding.tvShift.text = dayTypeName[type]
                    binding.tvShift.visibility = View.VISIBLE
                }
            }
            binding.tvApproval.setTextColor(ContextCompat.getColor(context, R.color.grey_500))
            val drawable = ContextCompat.getDrawable(context, R.drawable.filled_grey_rounded_5)
            binding.tvApproval.background = drawable
            // An unknown or null status finds no colour and leaves the grey badge set just above.
            if (approvalColorType[leave?.APPROVALSTATUS] != null) {
                drawable?.colorFilter = CommonUtils.lighter(Color.parseColor(approvalColorType[leave?.APPROVALSTATUS]), .85f)?.let {
                    bgColor ->
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        bgColor,
                        BlendModeCompat.SRC_ATOP
                    )
                }
                binding.tvApproval.background = drawable
                binding.tvApproval.setTextColor(Color.parseColor(approvalColorType[leave?.APPROVALSTATUS]))
            }
            binding.tvApproval.text = name?.trim()
            binding.tvHours.text = hour?.trim()
        }
    }

    /**
     * Used for weekoff, holiday and absent days; it shows the type label on a grey badge and the
     * weekday name, with no approval tint.
     */
    inner class HolidayViewHolder(val binding: RowAbsentListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int, type: String?) {
            binding.tvTypeLabel.text = typeName[type]
            binding.tvTypeLabel.setTextColor(ContextCompat.getColor(context, R.color.grey_500))
            val drawable = ContextCompat.getDrawable(context, R.drawable.filled_grey_rounded_5)
            binding.tvTypeName.text = attendanceViewResponseModelList?.get(pos)?.weekDay
            binding.tvTypeLabel.background = drawable
        }
    }

    /**
     * Future or unclassified days show a placeholder unless the day is a weekend, a holiday, or a
     * restricted holiday whose status is "Approved" in any letter case.
     */
    inner class FutureViewHolder(val binding: RowFutureListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int, type: String?) {
            // A null item makes every check false, so the placeholder shows.
            if (attendanceViewResponseModelList?.get(pos)?.isWeekend == true ||
                    attendanceViewResponseModelList?.get(pos)?.isHoliday == true ||
                    attendanceViewResponseModelList?.get(pos)?.restricted_holiday?.APPROVALSTATUS.equals("Approved", ignoreCase = true)) {
                binding.llPlaceholder.visibility = View.GONE
            } else {
                binding.llPlaceholder.visibility = View.VISIBLE
            }
        }
    }
}
