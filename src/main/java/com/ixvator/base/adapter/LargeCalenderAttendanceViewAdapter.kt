/*
 * Renders one calendar row per AttendanceViewResponse and picks the row layout from each item's
 * type string. getItemViewType maps the type to a view-type code, onCreateViewHolder turns that
 * code into one of four holders, and onBindViewHolder works out the code again and casts the
 * holder to match, so all three mappings must stay in step. Attendance-like rows show punch times,
 * late and early marks, shift, break, device icons, locations, an approval label and a progress
 * bar; the other holders mostly set a single name line. The list, the label and colour maps filled
 * in init, and the two public settings are shared by every holder.
 */
package com.ixvator.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.Balloon
import com.ixvator.base.R
import com.ixvator.base.databinding.RowLargeCalenderAbsentBinding
import com.ixvator.base.databinding.RowLargeCalenderAttendanceBinding
import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.pojo.CalenderDescriptionResponse
import com.ixvator.base.utils.CommonUtils
import java.util.Locale

/**
 * The list may be null, and getItemCount then reports zero rows. Every bind method indexes the
 * list by adapter position, so the list must not change size without the adapter being notified.
 */
class LargeCalenderAttendanceViewAdapter(
    private val context: Context,
    private val attendanceViewResponseModelList: List<AttendanceViewResponse>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only while a row binds. It gates both location lines on attendance rows, so a change
     * shows only on rows bound after it.
     */
    var isLocationVisible: Boolean = false
    /**
     * Grace in minutes added to the shift start before the late check. With 0, any punch-in after
     * the shift start is marked late.
     */
    var lateArrivalTime: Int = 0
    /**
     * View-type codes. FUTURE_VALUE is also the fallback for a null or unrecognised type. The
     * codes must stay distinct because onCreateViewHolder and onBindViewHolder branch on them.
     */
    private var FUTURE_VALUE = 0
    private val ATTENDANCE_VALUE = 1
    private val LEAVE_VALUE = 2
    private val HOLIDAY_VALUE = 3
    private val ABSENT_VALUE = 4
    private val WEEKOFF_VALUE = 5
    private var startBalloon: Balloon? = null
    private var endBalloon: Balloon? = null
    /**
     * Keys are the raw type strings carried by the items, and values are labels resolved once in
     * init. A later locale change does not update labels for an adapter that already exists.
     */
    private val typeName: HashMap<String, String> = HashMap()
    private val dayTypeName: HashMap<String, String> = HashMap()
    /**
     * Keyed by the exact, case-sensitive APPROVALSTATUS text. Any status not listed leaves the
     * default colours set by the holders.
     */
    private val approvalColorType = HashMap<String, String>()

    init {
        typeName["leave"] = context.getString(R.string.leave)
        // Half-day leave labels are the leave label followed by the half name in brackets, with a
        // trailing space.
        typeName["first_half_leave"] = context.getString(R.string.leave) + " (" + context.getString(
            R.string.first_half
        ) + ") "
        typeName["second_half_leave"] =
            context.getString(R.string.leave) + " (" + context.getString(
                R.string.second_half
            ) + ") "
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
        // These colour strings are parsed with Color.parseColor at bind time, so they must stay in
        // a form that method accepts.
        approvalColorType["Pending"] = "#FFAE09"
        approvalColorType["Approved"] = "#53BA88"
        approvalColorType["Rejected"] = "#ED3833"
    }

    /**
     * Three of the four holders share the absent row layout, and only attendance-like types get
     * the attendance layout. viewType comes from getItemViewType, so an unknown type ends up as a
     * FutureViewHolder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ATTENDANCE_VALUE) {
            val binding = RowLargeCalenderAttendanceBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            AttendanceViewHolder(binding)
        } else if (viewType == LEAVE_VALUE) {
            val binding = RowLargeCalenderAbsentBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            LeaveViewHolder(binding)
        } else if (viewType == WEEKOFF_VALUE || viewType == HOLIDAY_VALUE || viewType == ABSENT_VALUE) {
            val binding = RowLargeCalenderAbsentBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            HolidayViewHolder(binding)
        } else {
            val binding = RowLargeCalenderAbsentBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false
            )
            FutureViewHolder(binding)
        }
    }

    /**
     * Binds the six attendance-like types: attendance, attendance_regularisation, on_duty, wfh and
     * the two half-day wfh types. Each type reads its own nested record from the same list item.
     */
    inner class AttendanceViewHolder(val binding: RowLargeCalenderAttendanceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        
        /**
         * Holders are recycled, so this method resets every colour, drawable and visibility it may
         * change before applying the new item's values.
         */
        @SuppressLint("SetTextI18n")
        fun onBind(pos: Int, type: String?) {
            // The approval label is reset to visible and the bar hidden before any data is read.
            binding.tvApproval.setVisibility(View.VISIBLE)
            binding.pbClockin.setVisibility(View.GONE)

            // Grey defaults for the approval label. They are replaced below only when the status
            // matches a key in approvalColorType.
            val drawable = ContextCompat.getDrawable(context, R.drawable.filled_grey_rounded_5)
            binding.tvApproval.setBackground(drawable)
            binding.tvApproval.setTextColor(ContextCompat.getColor(context, R.color.grey_500))


            // Any type not matched here, including null, falls through to the wfh record. Only the
            // six attendance-like types reach this holder.
            val responseModel: CalenderDescriptionResponse? = when (type) {
                "attendance_regularisation" -> attendanceViewResponseModelList?.get(pos)?.attendance_regularisation
                "on_duty" -> attendanceViewResponseModelList?.get(pos)?.on_duty
                "attendance" -> attendanceViewResponseModelList?.get(pos)?.attendance
                "first_half_wfh" -> attendanceViewResponseModelList?.get(pos)?.first_half_wfh
                "second_half_wfh" -> attendanceViewResponseModelList?.get(pos)?.second_half_wfh
                else -> attendanceViewResponseModelList?.get(pos)?.wfh
            }
            // Placeholder times, overwritten a few lines below with the punch-in and punch-out
            // values.
            binding.tvEndTime.setText(context.getString(R.string.hrs_00))
            binding.tvStartTime.setText(context.getString(R.string.hrs_00))
            binding.tvStartTime.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            binding.tvEndTime.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            // Shown again after being hidden at the top. Its max and progress are set at the very
            // end of the method.
            binding.pbClockin.setVisibility(View.VISIBLE)
            // SHIFTTOTALTIME and TOTALPUNCHTIME are read as "H:mm" (e.g. "09:00"). A null value,
            // a missing part or a non-numeric part counts as zero. A null responseModel throws,
            // because of the `!!`.
            val total = getMiliseconds(
                responseModel!!.SHIFTTOTALTIME?.split(":")?.getOrNull(0)?.toIntOrNull() ?: 0,
                responseModel.SHIFTTOTALTIME?.split(":")?.getOrNull(1)?.toIntOrNull() ?: 0
            )
            // The worked time is parsed the same way as the shift length, with missing or
            // non-numeric parts counting as zero.
            val value = responseModel.TOTALPUNCHTIME?.split(":")

            // For example, TOTALPUNCHTIME "04:30" gives 16,200,000 ms. Against a SHIFTTOTALTIME of
            // "09:00", which gives 32,400,000 ms, the bar ends up half full.
            val hms = getMiliseconds(
                value?.getOrNull(0)?.toIntOrNull() ?: 0,
                value?.getOrNull(1)?.toIntOrNull() ?: 0
            )
            // A punch-out equal to the punch-in is treated as no punch-out
            val punchOutTime =
                if (responseModel.PUNCHINTIME.equals(responseModel.PUNCHOUTTIME, ignoreCase = true)) null
                else responseModel.PUNCHOUTTIME
            binding.tvStartTime.setText(responseModel.PUNCHINTIME)
            binding.tvEndTime.setText(punchOutTime)
            // An empty or missing total clears the text, so a recycled row does not keep the
            // previous day's hours.
            binding.tvTotalHours.setText(
                if (responseModel.TOTALPUNCHTIME.isNullOrEmpty()) null else buildSpannedString {
                    append(responseModel.TOTALPUNCHTIME)
                    append(" ")
                    append(context.getString(R.string.hrs))
                }
            )
            // This text is built the same way as the total hours and is cleared when
            // TOTALBREAKTIME is null or empty.
            binding.tvBreakHours.setText(
                if (responseModel.TOTALBREAKTIME.isNullOrEmpty()) null else buildSpannedString {
                    append(context.getString(R.string.break_text))
                    append(" ")
                    append(responseModel.TOTALBREAKTIME)
                    append(" ")
                    append(context.getString(R.string.hrs))
                }
            )


            // If either shift bound is missing or empty, the shift shows the n/a text instead of a
            // half-filled range.
            binding.tvShift.text =
                if (attendanceViewResponseModelList?.get(pos)?.shiftStart.isNullOrEmpty() || attendanceViewResponseModelList?.get(pos)?.shiftEnd.isNullOrEmpty()) {
                    buildSpannedString {
                        append(context.getString(R.string.shift))
                        append(" ")
                        append(context.getString(R.string.n_a))
                    }
                } else {
                    buildSpannedString {
                        append(context.getString(R.string.shift))
                        append(" ")
                        append(attendanceViewResponseModelList?.get(pos)?.shiftStart)
                        append(" - ")
                        append(attendanceViewResponseModelList?.get(pos)?.shiftEnd)
                    }
                }
            // Without a list item, the second-shift line is hidden and no late or early check
            // runs.
            val response = attendanceViewResponseModelList?.get(pos)
            if (response != null) {
                // Each time is joined to the row's start date before parsing. Shift times carry
                // seconds and punch times do not, so the two patterns differ. These checks read
                // the record that `type` selected for responseModel.
                val shiftTimeFrom =
                    CommonUtils.toDate(
                        response.start + " " + responseModel.SHIFTTIMEFROM,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                val punchTimeIn =
                    CommonUtils.toDate(
                        response.start + " " + responseModel.PUNCHINTIME,
                        "yyyy-MM-dd HH:mm"
                    )
                val shiftTimeTo =
                    CommonUtils.toDate(
                        response.start + " " + responseModel.SHIFTTIMETO,
                        "yyyy-MM-dd HH:mm:ss"
                    )

                val punchTimeOut =
                    CommonUtils.toDate(
                        response.start + " " + responseModel.PUNCHOUTTIME,
                        "yyyy-MM-dd HH:mm"
                    )
                // Both the late and early checks compare the parsed dates through CommonUtils. Any
                // result other than true, including a null from an unparsable time, leaves the
                // normal colour.
                if (responseModel != null) {
                    // Late when the punch-in is after the shift start plus the allowed late minutes
                    if (CommonUtils.isGreaterThan(
                            punchTimeIn,
                            shiftTimeFrom?.let { CommonUtils.addMinutes(it, lateArrivalTime) }) == true
                    ) {
                        // For example, with SHIFTTIMEFROM 09:00:00 and lateArrivalTime 15, the
                        // threshold is 09:15. A punch-in at 09:20 turns red with late_indicator,
                        // while 09:10 stays normal.
                        binding.tvStartTime.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.clockin_red
                            )
                        )
                        binding.tvStartTime.setText(
                            context.getString(
                                R.string.late_indicator,
                                responseModel.PUNCHINTIME
                            )
                        )
                    } else {
                        // The normal colour is reapplied because a recycled row may still be red
                        // from an earlier late day.
                        binding.tvStartTime.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor
                            )
                        )
                    }

                    // An early mark needs three things: a non-empty punch-out, a punch-out date
                    // different from the punch-in (or no punch-in date at all), and a punch-out
                    // before the shift end.
                    if (!responseModel.PUNCHOUTTIME.isNullOrEmpty()
                        && (punchTimeIn == null || punchTimeIn != punchTimeOut)
                        && CommonUtils.isLessThan(
                            punchTimeOut,
                            shiftTimeTo
                        ) == true
                    ) {
                        // For example, with SHIFTTIMETO 18:00:00, a punch-out at 17:30 turns red
                        // with early_indicator around punchOutTime, while 18:05 stays normal.
                        binding.tvEndTime.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.clockin_red
                            )
                        )
                        binding.tvEndTime.setText(
                            context.getString(
                                R.string.early_indicator,
                                punchOutTime
                            )
                        )
                    } else {
                        // The normal colour is reapplied so an early mark from a recycled row does
                        // not carry over.
                        binding.tvEndTime.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor
                            )
                        )
                    }
                }
                // The break time comes from the list item itself, not from the type-selected
                // record. The line is shown only when that text is non-empty.
                binding.tvSecondShift.text = response.breakTime
                binding.tvSecondShift.visibility =
                    if (!response.breakTime.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else {
                binding.tvSecondShift.visibility = View.GONE
            }

            // Device icons are set only for plain "attendance" rows. Device names not listed clear
            // the compound drawable.
            if (type == "attendance") {
                // Biometric, M-iOS and M-Android share one icon, and Bulk and Bulk Upload share
                // another. Matching is exact and case-sensitive.
                when (responseModel.FIRST_PUNCHING_DEVICE) {
                    "Biometric" -> binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_biometric,
                        0,
                        0,
                        0
                    )
                    "Mobile" -> binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_mobile,
                        0,
                        0,
                        0
                    )
                    "Mobile offline" -> binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_offline,
                        0,
                        0,
                        0
                    )
                    "Computed" -> binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_computed,
                        0,
                        0,
                        0
                    )
                    "Web" -> binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_web,
                        0,
                        0,
                        0
                    )
                    "Bulk" -> binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_bulk,
                        0,
                        0,
                        0
                    )
                    "Break" -> binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_break,
                        0,
                        0,
                        0
                    )
                    "M-iOS" -> binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_biometric,
                        0,
                        0,
                        0
                    )
                    "Auto Punch" -> binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_auto_punch,
                        0,
                        0,
                        0
                    )
                    "M-Android" -> binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_biometric,
                        0,
                        0,
                        0
                    )
                    "Mobile selfie" -> binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_selfie,
                        0,
                        0,
                        0
                    )
                    "Bulk Upload" -> binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_bulk,
                        0,
                        0,
                        0
                    )
                    else -> binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                // Uses the same device-to-icon mapping as the punch-in side, with the
                // biometric-like names grouped into one branch.
                when (responseModel.LAST_PUNCHING_DEVICE) {
                    "Mobile" -> binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_mobile,
                        0,
                        0,
                        0
                    )
                    "Mobile offline" -> binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_offline,
                        0,
                        0,
                        0
                    )
                    "Computed" -> binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_computed,
                        0,
                        0,
                        0
                    )
                    "Web" -> binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_web,
                        0,
                        0,
                        0
                    )
                    "Bulk" -> binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_bulk,
                        0,
                        0,
                        0
                    )
                    "Break" -> binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_break,
                        0,
                        0,
                        0
                    )

                    "Biometric", "M-Android", "M-iOS" -> binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_biometric,
                        0,
                        0,
                        0
                    )
                    "Auto Punch" -> binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_auto_punch,
                        0,
                        0,
                        0
                    )
                    "Mobile selfie" -> binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_selfie,
                        0,
                        0,
                        0
                    )
                    "Bulk Upload" -> binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_calender_bulk,
                        0,
                        0,
                        0
                    )
                    else -> binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                // The punch-in location is used only when isLocationVisible is set. Otherwise it
                // is treated as empty, which hides the view.
                val firstPunchLocation =
                    if (isLocationVisible) responseModel.FIRST_PUNCH_LOCATION
                    else null
                if (firstPunchLocation.isNullOrEmpty()) {
                    binding.tvStartLocation.visibility = View.GONE
                } else {
                    // The text is built from a location icon, a grey clock-in label, the bold geo
                    // name if there is one, and the address on the last line.
                    binding.tvStartLocation.text = buildSpannedString {
                        // The image span covers a single space, so the icon is drawn inline in
                        // place of that character.
                        inSpans(
                            ImageSpan(
                                context,
                                R.drawable.ic_location_outline,
                                DynamicDrawableSpan.ALIGN_CENTER
                            )
                        ) {
                            append(" ")
                        }
                        append(" ")
                        color(ContextCompat.getColor(context, R.color.grey_400)) {
                            append(context.getString(R.string.clock_in))
                        }
                        appendLine()
                        responseModel.FIRST_PUNCH_GEO_NAME?.let {
                            if (it.isNotEmpty()) {
                                color(ContextCompat.getColor(context, R.color.grey_600)) {
                                    append(it)
                                    // The bold span covers the first occurrence of the geo name in
                                    // the text built so far.
                                    setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        indexOf(it),
                                        indexOf(it) + it.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }
                        appendLine()
                        color(ContextCompat.getColor(context, R.color.grey_600)) {
                            append(responseModel.FIRST_PUNCH_LOCATION)
                        }
                    }
                    binding.tvStartLocation.visibility = View.VISIBLE
                }

                // The punch-out location mirrors the punch-in block, but tests the flag directly
                // instead of through a nullable local.
                if (isLocationVisible) {
                    val lastPunchLocation = responseModel.LAST_PUNCH_LOCATION
                    if (lastPunchLocation.isNullOrEmpty()) {
                        binding.tvEndLocation.visibility = View.GONE
                    } else {
                        binding.tvEndLocation.text = buildSpannedString {
                            inSpans(
                                span = ImageSpan(
                                    context, R.drawable.ic_location_outline, DynamicDrawableSpan.ALIGN_CENTER
                                )
                            ) {
                                append(" ")
                            }
                            append(" ")
                            color(ContextCompat.getColor(context, R.color.grey_400)) {
                                append(context.getString(R.string.clock_out))
                            }
                            appendLine()
                            responseModel.LAST_PUNCH_GEO_NAME?.let {
                                if (it.isNotEmpty()) {
                                    color(ContextCompat.getColor(context, R.color.grey_600)) {
                                        append(it)
                                        setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            indexOf(it),
                                            indexOf(it) + it.length,
                                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                            }
                            appendLine()
                            color(ContextCompat.getColor(context, R.color.grey_600)) {
                                append(responseModel.LAST_PUNCH_LOCATION)
                            }
                        }
                        binding.tvEndLocation.visibility = View.VISIBLE
                    }
                } else {
                    binding.tvEndLocation.visibility = View.GONE
                }
            } else {
                // Types other than plain attendance clear both device icons and hide both location
                // lines, so recycled rows do not keep them.
                binding.tvStartTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvEndTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvStartLocation.visibility = View.GONE
                binding.tvEndLocation.visibility = View.GONE
            } // end attendance type
            // All six attendance-like types have an entry in typeName, so this label is always
            // resolved for rows bound here.
            val daytype = String.format(
                "%s", typeName[type]
            )
            binding.tvApproval.text = daytype

            // A known status tints the grey background with a lightened status colour through
            // CommonUtils.lighter(…, 0.85f) using SRC_ATOP. The text gets the unlightened colour.
            if (approvalColorType[responseModel.APPROVALSTATUS] != null) {
                drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    CommonUtils.lighter(
                        Color.parseColor(approvalColorType[responseModel.APPROVALSTATUS]),
                        0.85f
                    ), BlendModeCompat.SRC_ATOP
                )
                binding.tvApproval.setBackground(drawable)
                binding.tvApproval.setTextColor(
                    Color.parseColor(
                        approvalColorType[responseModel.APPROVALSTATUS]
                    )
                )
            }
            // Both values are milliseconds from getMiliseconds converted to Int. A zero shift
            // length gives a bar with max 0.
            binding.pbClockin.max = total.toInt()
            binding.pbClockin.progress = hms.toInt()
        }
    }

    /**
     * Binds the leave, comp_off, short_leave and half-day leave types to a single coloured name
     * line.
     */
    inner class LeaveViewHolder(val binding: RowLargeCalenderAbsentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int, type: String?) {
            // Any type not listed here falls through to the comp_off record.
            val responseModel: CalenderDescriptionResponse? = when {
                "leave" == type -> attendanceViewResponseModelList?.get(pos)?.leave
                type == "first_half_leave" -> attendanceViewResponseModelList?.get(pos)?.first_half_leave
                type == "second_half_leave" -> attendanceViewResponseModelList?.get(pos)?.second_half_leave
                type == "short_leave" -> attendanceViewResponseModelList?.get(pos)?.short_leave
                else -> attendanceViewResponseModelList?.get(pos)?.comp_off
            }
            // A non-empty LEAVE_REQUEST_TYPE_NAME is used as it is. Otherwise LEAVEREQUESTTYPE 1
            // gives the morning text, 2 gives the evening text, and any other value gives an empty
            // string.
            val timeValue =
                if (!(!responseModel?.LEAVE_REQUEST_TYPE_NAME.isNullOrEmpty())) {
                    if (responseModel?.LEAVEREQUESTTYPE == 1) {
                        context.getString(R.string.morning_late_coming)
                    } else if (responseModel?.LEAVEREQUESTTYPE == 2) {
                        context.getString(R.string.evening_late_going)
                    } else ""
                } else {
                    // This branch is taken only when the name is non-null and non-empty.
                    responseModel?.LEAVE_REQUEST_TYPE_NAME!!
                }


            // Short leave adds the hours. For example, with TOTALPUNCHTIME "01:30" the line is
            // "<label> - <timeValue> (01:30 <hrs>)". A null TOTALPUNCHTIME is formatted as "null".
            val daytype = if ("short_leave" == type) {
                String.format(
                    Locale.getDefault(),
                    "%s - %s (%s %s)",
                    typeName[type] ?: "",
                    timeValue,
                    responseModel?.TOTALPUNCHTIME,
                    context.getString(R.string.hrs)
                )
            } else {
                String.format(
                    Locale.getDefault(),
                    "%s - %s",
                    typeName[type] ?: "",
                    timeValue
                )
            }

            // The default colour is set first, so a recycled row loses any earlier status colour
            // when the new status is unknown.
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            binding.tvName.getBackground()
            // A null status is looked up as the empty key, which is not in the map, so the default
            // colour stays.
            if (approvalColorType[responseModel?.APPROVALSTATUS ?: ""] != null) {
                binding.tvName.setTextColor(Color.parseColor(approvalColorType[responseModel?.APPROVALSTATUS ?: ""]))

            }

            // The trim removes edge spaces. With an empty timeValue, "<label> - " becomes "<label>
            // -".
            binding.tvName.text = daytype.trim()
        }
    }


    /**
     * Used for any type outside the known sets, including a null type.
     */
    inner class FutureViewHolder(val binding: RowLargeCalenderAbsentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int, type: String?) {
            // The name can only appear when the item is flagged as a weekend or a holiday. Every
            // other case hides it.
            if (attendanceViewResponseModelList?.get(pos)?.isWeekend == true || attendanceViewResponseModelList?.get(
                    pos
                )?.isHoliday == true
            ) {
                // The holiday name is shown only for holidayType 2 with no restricted_holiday
                // record. Any other combination hides the line.
                if ((attendanceViewResponseModelList!![pos].holidayType != null) && (attendanceViewResponseModelList[pos].holidayType == 2) && (attendanceViewResponseModelList[pos].restricted_holiday == null)) {
                    binding.tvName.text = attendanceViewResponseModelList[pos].holidayName
                    binding.tvName.visibility = View.VISIBLE
                } else {
                    binding.tvName.visibility = View.GONE
                }
            } else {
                binding.tvName.visibility = View.GONE
            }
        }
    }

    /**
     * The type is read here once and passed to the holder, which uses it to pick a record or a
     * label.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val type = attendanceViewResponseModelList?.get(i)?.type
        // The view type is worked out again here. The cast works only because getItemViewType
        // returns the same code that onCreateViewHolder used for this position.
        when (getItemViewType(i)) {
            ATTENDANCE_VALUE -> {
                val mViewHolder = viewHolder as AttendanceViewHolder
                mViewHolder.onBind(i, type)
            }
            LEAVE_VALUE -> {
                val leaveHolder = viewHolder as LeaveViewHolder
                leaveHolder.onBind(i, type)
            }
            HOLIDAY_VALUE, WEEKOFF_VALUE, ABSENT_VALUE -> {
                val holidayHolder = viewHolder as HolidayViewHolder
                holidayHolder.onBind(i, type)
            }
            else -> {
                val future = viewHolder as FutureViewHolder
                future.onBind(i, type)
            }
        }
    }

    /**
     * A null list gives zero rows, so no bind method runs and the list is never indexed.
     */
    override fun getItemCount(): Int {
        return attendanceViewResponseModelList?.size ?: 0
    }

    /**
     * Type strings are matched exactly. For example, "Holiday" with a capital letter falls to
     * FUTURE_VALUE.
     */
    override fun getItemViewType(position: Int): Int {
        val responseModel = attendanceViewResponseModelList?.get(position)?.type
        responseModel?.let {
            return when (it) {
                "attendance_regularisation", "on_duty", "attendance", "first_half_wfh", "second_half_wfh", "wfh" -> ATTENDANCE_VALUE
                "leave", "short_leave", "second_half_leave", "first_half_leave", "comp_off" -> LEAVE_VALUE
                "holiday" -> HOLIDAY_VALUE
                "absent" -> ABSENT_VALUE
                "weekoff" -> WEEKOFF_VALUE
                else -> FUTURE_VALUE
            }
        }
        // Reached only when the item or its type is null.
        return FUTURE_VALUE
    }

    /**
     * Converts hours and minutes to milliseconds. For example, 9 h 30 min gives (32400 + 1800) ×
     * 1000 = 34,200,000. The product is computed in Int before widening, so hour counts above 596
     * wrap around.
     */
    private fun getMiliseconds(hrs: Int, min: Int): Long {
        return ((hrs * (60 * 60) + min * 60) * 1000).toLong()
    }

    /**
     * Shared by holiday, weekoff and absent rows, which all use the absent layout.
     */
    inner class HolidayViewHolder(val binding: RowLargeCalenderAbsentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int, type: String?) {
            // Holiday rows prefer the item's holidayName and fall back to the holiday label.
            // Weekoff and absent rows always show their type label.
            if (getItemViewType(pos) == HOLIDAY_VALUE) {
                binding.tvName.text =
                    attendanceViewResponseModelList?.get(pos)?.holidayName
                        ?: typeName[type]
            } else {
                binding.tvName.text = typeName[type]
            }
        }
    }
}
