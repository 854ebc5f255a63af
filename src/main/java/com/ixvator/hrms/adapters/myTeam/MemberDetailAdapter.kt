/*
 * Shows a fixed four-row overview of one team member, with every row drawn from the same
 * MemberDetailOverviewBaseResponse held by the adapter. The bound position picks the row's icon,
 * its headline and a subline built as a SpannableStringBuilder, where only the numeric parts carry
 * a foreground color. Each row's click handler gives the listener the clicked view, the row
 * position and the whole response object rather than a per-row item. Rows read the dataItems field
 * when they are bound, so they show whatever response it holds at that moment.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.myTeam.MemberDetailOverviewBaseResponse
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowMyTeamOverviewBinding
import java.util.Locale

/**
 * The rows are not a list of items. All four rows are computed from one nullable response, and the
 * row count does not depend on it.
 */
class MemberDetailAdapter(
    val context: Context,
    private var dataItems: MemberDetailOverviewBaseResponse?,
    private val listener: OnItemClick
) :
    RecyclerView.Adapter<MemberDetailAdapter.Viewholder>() {
    /**
     * The row is inflated with the parent so it gets layout params, but with attachToRoot false,
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val view =
            RowMyTeamOverviewBinding.inflate(LayoutInflater.from(context), parent, false)
        return Viewholder(view)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.onBind(position)
    }

    /**
     * This count is fixed at 4 to match the branches 0 to 3 in onBind. Adding or removing a row
     * means changing both places, otherwise a position falls into the else branch and the row
     * stays empty.
     */
    override fun getItemCount(): Int {
        return 4
    }

    inner class Viewholder(val binding: RowMyTeamOverviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            context.resources.getStringArray(R.array.overview_types)
            // The listener is set again on every bind and replaces the previous one. It captures
            // the position passed to onBind, and it passes the full response, so the receiver must
            // use the position to tell the rows apart.
            binding.root.setOnClickListener {
                listener.onClick(
                    it,
                    position,
                    dataItems
                )
            }
            // The position chooses the row: 0 is leaves, 1 is attendance, 2 is punctuality, 3 is
            // working hours. Any other position returns without binding.
            when (position) {
                0 -> {
                    binding.tvIcon.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_redticked_calender
                    )
                    // The headline puts the leaves-taken count, run through the shared
                    // Constants.formatter, into the number_of_leaves_taken resource string.
                    binding.tvOverviewName.text = String.format(
                        Locale.getDefault(),
                        context.getString(
                            R.string.number_of_leaves_taken,
                            Constants.formatter.format(dataItems?.leavesTaken)
                        )
                    )
                    // The subline reads "assigned-label value  |  balance-label value", and only
                    // the two values are colored.
                    val stringBuilder = SpannableStringBuilder()
                    stringBuilder.apply {
                        append(
                            String.format(
                                Locale.getDefault(),
                                context.getString(R.string.leave_assigned)
                            )
                        )
                        append(" ")
                        // start is taken after the label and its trailing space, so the span
                        // covers only the appended value. For example, if the label plus space is
                        // 9 characters and the value "12" is appended, the span runs from 9 to 11.
                        var start = length
                        var color =
                            ContextCompat.getColor(context, R.color.textColor)
                        var foregroundSpan = ForegroundColorSpan(color)
                        append(dataItems?.leavesAssigned)
                        // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended later at the end outside
                        // the span, so the separator and the next label are not colored.
                        setSpan(
                            foregroundSpan,
                            start,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        append("  |  ")

                        append(
                            String.format(
                                Locale.getDefault(),
                                context.getString(R.string.balance)
                            )
                        )
                        append(" ")
                        // start is reset to the current length so the second span starts after the
                        // balance label and does not overlap the first one.
                        start = length
                        color = ContextCompat.getColor(context, R.color.clockin_green)
                        foregroundSpan = ForegroundColorSpan(color)
                        append(dataItems?.leaveBalance)

                        setSpan(
                            foregroundSpan,
                            start,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    // SpannedString makes an immutable copy of the built text with its spans for
                    // the TextView.
                    binding.tvEmployeeCount.apply {
                        text = SpannedString(stringBuilder)
                    }
                }
                1 -> {
                    binding.tvIcon.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_red_calender
                    )
                    // The attendance headline puts the formatted active working days into
                    // days_attendance.
                    binding.tvOverviewName.text =
                        String.format(
                            Locale.getDefault(),
                            context.getString(
                                R.string.days_attendance,
                                Constants.formatter.format(dataItems?.activeWorkingDays)
                            )
                        )

                    // The attendance subline has a single colored value: the total working days,
                    // after its label.
                    val stringBuilder = SpannableStringBuilder()
                    stringBuilder.apply {
                        append(
                            String.format(
                                Locale.getDefault(),
                                context.getString(R.string.total_workind_days)
                            )
                        )
                        append(" ")
                        var start = length
                        var color =
                            ContextCompat.getColor(context, R.color.textColor)
                        var foregroundSpan = ForegroundColorSpan(color)
                        append(Constants.formatter.format(dataItems?.totalWorkingDays))
                        setSpan(
                            foregroundSpan,
                            start,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    binding.tvEmployeeCount.apply {
                        text = SpannedString(stringBuilder)
                    }
                }
                2 -> {
                    binding.tvIcon.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_red_timer
                    )
                    // The discipline_score string gets two arguments: onTime as it is and
                    // activeWorkingDays as text. If the response or that field is null, toString()
                    // produces the literal "null".
                    binding.tvOverviewName.text = String.format(
                        Locale.getDefault(),
                        context.getString(
                            R.string.discipline_score,
                            dataItems?.onTime,
                            dataItems?.activeWorkingDays.toString()
                        )
                    )
                    // The subline shows late arrivals in the red clock-in color and on-time
                    // arrivals in the green one, with the same separator as row 0.
                    val stringBuilder = SpannableStringBuilder()
                    stringBuilder.apply {
                        append(
                            String.format(
                                Locale.getDefault(),
                                context.getString(R.string.late_arrival)
                            )
                        )
                        append(" ")
                        var start = length
                        var color =
                            ContextCompat.getColor(context, R.color.clockin_red)
                        var foregroundSpan = ForegroundColorSpan(color)
                        append(Constants.formatter.format(dataItems?.lateArrival))
                        setSpan(
                            foregroundSpan,
                            start,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        append("  |  ")

                        append(
                            String.format(
                                Locale.getDefault(),
                                context.getString(R.string.ontime)
                            )
                        )
                        append(" ")
                        start = length
                        color = ContextCompat.getColor(context, R.color.clockin_green)
                        foregroundSpan = ForegroundColorSpan(color)
                        append(Constants.formatter.format(dataItems?.onTime))

                        setSpan(
                            foregroundSpan,
                            start,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    binding.tvEmployeeCount.apply {
                        text = SpannedString(stringBuilder)
                    }
                }
                3 -> {
                    binding.tvIcon.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_red_stopwatch
                    )
                    // The average working hours value is passed to the resource string as it is,
                    // without Constants.formatter.
                    binding.tvOverviewName.text = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.average_working_hours, dataItems?.averageWorkingHr)
                    )
                    val stringBuilder = SpannableStringBuilder()
                    stringBuilder.apply {
                        append(
                            String.format(
                                Locale.getDefault(),
                                context.getString(R.string.team_average)
                            )
                        )
                        append(" ")
                        // This span covers the team average, the space and the hours unit, so the
                        // unit is colored together with the number.
                        var start = length
                        var color =
                            ContextCompat.getColor(context, R.color.colorPrimary)
                        var foregroundSpan = ForegroundColorSpan(color)
                        append(dataItems?.teamAverageWorkingHrs.toString())
                        append(" ")
                        append(context.getString(R.string.hrs))
                        setSpan(
                            foregroundSpan,
                            start,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        // wrokingSign is compared against the exact strings "+" and "-". "+" adds
                        // a green up arrow and "-" adds a red down arrow. Any other value,
                        // including null, adds an uncolored " | " instead.
                        if (dataItems?.wrokingSign == "+") {
                            color =
                                ContextCompat.getColor(context, R.color.clockin_green)
                            foregroundSpan = ForegroundColorSpan(color)
                            // start is taken just before the arrow so that only the arrow and its
                            // padding get the color.
                            start = length
                            append(" ↑ ")
                            setSpan(
                                foregroundSpan,
                                start,
                                length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        } else  if(dataItems?.wrokingSign == "-"){
                            color = ContextCompat.getColor(context, R.color.clockin_red)
                            foregroundSpan = ForegroundColorSpan(color)
                            start = length
                            append(" ↓ ")
                            setSpan(
                                foregroundSpan,
                                start,
                                length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }else{
                            append(" | ")
                        }


                        // The difference and its unit follow the indicator without a span. For
                        // example, an average of 8.5, sign "+" and difference 0.5 give "label 8.5
                        // hrs ↑ 0.5 hrs", with the first "8.5 hrs" in the primary color and the
                        // arrow in green. A null difference shows as "null".
                        append(dataItems?.workingHourDiff.toString())
                        append(" ")
                        append(context.getString(R.string.hrs))
                    }
                    binding.tvEmployeeCount.apply {
                        text = SpannedString(stringBuilder)
                    }
                }
                else -> return
            }
        }
    }
}
