/*
 * Renders one calendar row per date, listing that date's attendance entries in a nested list. Each
 * bind first resets the recycled row and starts a shimmer placeholder. It then posts a runnable on
 * the current looper that finds the events for the date, tints the date badge, decides row and
 * action-button visibility, and attaches a LargeCalenderAttendanceViewAdapter. The two-line day
 * and month label is built in the same bind, without waiting for the runnable. lateArrivalTime and
 * isLocationVisible are copied into each nested adapter when the runnable runs, so set them before
 * rows bind.
 */
package com.ixvator.base.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.R
import com.ixvator.base.databinding.RowCalenderLargeBinding
import com.ixvator.base.pojo.AttendanceViewResponse
import com.ixvator.base.utils.CalendarView
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.TimeToSeconds
import java.util.Date

/**
 * days sets the number of rows, eventDays is searched again on every bind, and actionAble is the
 * extra condition that allows the action button to show.
 */
class LargeCalendarAdapter(
    private val context: Context,
    private val days: ArrayList<Date>?,
    private val eventDays: List<AttendanceViewResponse?>?,
    private val eventHandler: CalendarView.EventHandler?,
    private val actionAble: Boolean = false
) : RecyclerView.Adapter<LargeCalendarAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Stays 0 until setLateArrivalTime is called; only nested adapters created after that call
     * receive the new value.
     */
    private var lateArrivalTime = 0
    var isLocationVisible = false


    private val typeName = hashMapOf<String, String>(
        "leave" to "Leave",
        "first_half_leave" to "First Half Leave",
        "second_half_leave" to "Second Half Leave",

        "comp_off" to "Comp Off",
        "short_leave" to "Short Leave",

        "attendance" to "Attendance",
        "attendance_regularisation" to "Attendance Regularization",

        "on_duty" to "On Duty",
        "wfh" to "Work From Home",
        "first_half_wfh" to "Work From Home (First Half)",
        "second_half_wfh" to "Work From Home (Second Half)",

        "holiday" to "Holiday",
        "weekoff" to "Weekoff",

        "absent" to "Absent",
        "leaves" to "Leaves",
        "missPunch" to "MissPunch",
        "present" to "Present",
        "weekend" to "Weekoff",
        "penalty" to "Penalty",
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowCalenderLargeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // A null days list gives zero rows, so onBind never reaches its days!! dereference in that
        // case.
        return days?.size ?: 0
    }

    fun setLateArrivalTime(lateArrivalTime: Int) {
        this.lateArrivalTime = lateArrivalTime
    }

    inner class ViewHolder(val binding: RowCalenderLargeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once from the inflated layout, so a recycled holder can drop the tint left by a
         * previous date.
         */
        private val defaultDateBackground = binding.tvDate.background

        fun onBind(position: Int) {
            val date: Date = days!![position]
            // The deprecated Date getters are used here and in the event match, so both sides use
            // the same field conventions.
            val day: Int = date.date
            val month: Int = date.month
            val year: Int = date.year
            val today = Date()
            // Views are recycled, so each bind clears the bold style, colour, tint, hidden state,
            // action button and nested adapter left by the previous date.
            binding.tvDate.setTypeface(null, Typeface.NORMAL)
            binding.tvDate.setTextColor(ContextCompat.getColor(binding.root.context, R.color.status_bar_color))
            binding.tvDate.background = defaultDateBackground
            binding.root.visibility = View.VISIBLE
            binding.ivMore.visibility = View.GONE
            binding.rvData.adapter = null
            // Uses the calling thread's looper, or the main looper when that thread has none.
            // Posting defers the event lookup to a later message, so the shimmer is shown first.
            val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
            showProgress()
            handler.post(Runnable {
                val events: List<AttendanceViewResponse?>? = eventDays?.filter {
                    // An event matches only when its day of month, month and year all equal the
                    // row's; events with a null date never match.
                    it?.date?.date == day && it.date?.month == month && it.date?.year == year
                }

                // With no event for this date, nothing below runs and the row keeps the
                // defaults set above.
                if (events.isNullOrEmpty()) {
                    hideProgress()
                    return@Runnable
                }

                // Future days are only highlighted when they already carry an entry
                if (events[0]?.color != null && events[0]?.date?.after(CommonUtils.currentDate) == true &&
                    (events[0]?.attendance != null || events[0]?.restricted_holiday != null || events[0]?.attendance_regularisation != null || events[0]?.wfh != null
                            || events[0]?.comp_off != null || events[0]?.leave != null || events[0]?.first_half_leave != null || events[0]?.second_half_leave != null
                            || events[0]?.short_leave != null || events[0]?.on_duty != null || events[0]?.isHoliday == true || events[0]?.holidayType == 2
                            || events[0]?.isWeekend == true || events[0]?.isSuspend == true)
                ) {
                    // A future-dated event gets the tinted badge only when it has at least one
                    // entry or flag from the list above. Color.parseColor throws on a malformed
                    // colour string, and the empty catch then keeps the default background. When
                    // the colour has no key in colorOpacityHash, lighter is called with 0.0f.
                    try {
                        binding.tvDate.background =
                            AppCompatResources.getDrawable(binding.root.context, R.drawable.filled_grey_rounded_5)?.apply {
                                colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                    CommonUtils.lighter(Color.parseColor(events[0]?.color), CalendarView.colorOpacityHash[events[0]?.color] ?: 0.0f),
                                    BlendModeCompat.SRC_ATOP
                                )
                            }
                    } catch (ex: Exception) {
                    }
                } else if (events[0]?.color != null && events[0]?.date?.after(CommonUtils.currentDate) != true) {
                    // Events dated on or before the current date are tinted the same way whatever
                    // they contain. A future event with none of the listed fields set falls
                    // through both branches and keeps the default badge.
                    try {
                        binding.tvDate.background =
                            AppCompatResources.getDrawable(binding.root.context, R.drawable.filled_grey_rounded_5)?.apply {
                                colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                    CommonUtils.lighter(Color.parseColor(events[0]?.color), CalendarView.colorOpacityHash[events[0]?.color] ?: 0.0f),
                                    BlendModeCompat.SRC_ATOP
                                )
                            }
                    } catch (ex: Exception) {
                    }
                }

                // Only the first matching event is used. Its date row is hidden when that event
                // has no dataList, even if the event has a colour.
                if (!events[0]?.dataList.isNullOrEmpty()) {
                    binding.root.visibility = View.VISIBLE
                } else {
                    binding.root.visibility = View.GONE
                }

                // An entry counts when its parsed TOTALPUNCHTIME is below MINHOURSFULLDAY. For
                // example, 27000 punched seconds against 28800 required counts. An entry also
                // counts when it has none of the listed attendance, leave, duty, WFH or holiday
                // records, is marked absent, and is dated on or before the current date.
                val penaltyList = events[0]?.dataList?.filter {
                    (it.attendance != null && TimeToSeconds.parseTimeStringToSeconds(it.attendance!!.MINHOURSFULLDAY) > TimeToSeconds.parseTimeStringToSeconds(
                        it.attendance!!.TOTALPUNCHTIME
                    )) ||
                            ((it.attendance == null && it.attendance_regularisation == null && it.on_duty == null && it.wfh == null
                                    && it.comp_off == null && it.restricted_holiday == null && it.leave == null && it.first_half_leave == null && it.second_half_leave == null) &&
                                    it.isAbsent == true && it.date?.let { itemDate ->
                                CommonUtils.isLessThanOrEqual(
                                    itemDate, CommonUtils.currentDate
                                )
                            } == true)
                }
                // The action button needs both a counted entry and an actionAble adapter.
                if (!penaltyList.isNullOrEmpty() && actionAble) {
                    binding.ivMore.visibility = View.VISIBLE
                } else {
                    binding.ivMore.visibility = View.GONE
                }

                // Set again on every bind so the click reports this row's event date along with
                // the clicked view.
                binding.ivMore.setOnClickListener {
                    eventHandler?.onActionClick(events[0]?.date, it)
                }

                // A new nested adapter is built on every bind, taking the two settings as they
                // stand when the runnable runs.
                val eventAdapter = LargeCalenderAttendanceViewAdapter(
                    binding.root.context, events[0]?.dataList
                ).apply {
                    lateArrivalTime = this@LargeCalendarAdapter.lateArrivalTime
                    isLocationVisible = this@LargeCalendarAdapter.isLocationVisible
                }
                binding.rvData.adapter = eventAdapter
                hideProgress()
            })


            // Today is matched on day of month, month and year.
            if (month == today.month && day == today.date && year == today.year) {
                binding.tvDate.setTypeface(null, Typeface.BOLD)
                binding.tvDate.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
            }
            // Formatting with an embedded newline and splitting on it gives the day digits in
            // it[0] and the month abbreviation in it[1].
            CommonUtils.toString(date, "dd\nMMM")?.split("\n")?.let {
                binding.tvDate.text = SpannedString(SpannableStringBuilder().apply {
                    // StyleSpan only gets the loaded font's style flags, not its typeface, so the
                    // font face is not applied. DEFAULT is used if the font does not load.
                    val textStyle = StyleSpan(
                        (ResourcesCompat.getFont(
                            binding.root.context, R.font.poppins_semi_bold
                        ) ?: Typeface.DEFAULT).style
                    )
                    var pos = length
                    val factorBig = RelativeSizeSpan(1.5f)
                    pos = length
                    append("${it[0]}")
                    // The day is drawn at 1.5 times the base size; textStyle also covers the
                    // newline appended after it.
                    setSpan(factorBig, pos, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append("\n")
                    setSpan(textStyle, pos, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    val monthStyle = StyleSpan(
                        (ResourcesCompat.getFont(
                            binding.root.context, R.font.roboto_medium
                        ) ?: Typeface.DEFAULT).style
                    )
                    pos = length
                    val monthSize = RelativeSizeSpan(1.2f)
                    pos = length
                    append("${it[1]}")
                    // The month is drawn at 1.2 times the base size, with its own style span
                    // starting at the same position.
                    setSpan(monthSize, pos, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(monthStyle, pos, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                })
            }
        }

        /**
         * Called at the start of every bind; the shimmer overlays the row until the posted lookup
         * finishes.
         */
        fun showProgress() {
            binding.shimmerViewContainer.startShimmer()
            binding.shimmerViewContainer.visibility = View.VISIBLE
        }

        /**
         * Called on both exit paths of the runnable, the early return with no events and the
         * normal end.
         */
        fun hideProgress() {
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.visibility = View.GONE
        }
    }
}
