/*
 * Binds AttendanceDetailsItem rows for a regularization list. Each row shows the requested punch
 * range, a status badge, total hours and the reason. When the item carries old punch times that
 * differ from the requested ones, the row also shows the actual clock-in, the actual clock-out and
 * the time between them in green. The index given to the adapter decides whether selection
 * checkboxes can appear, and items that are Approved, Rejected or Deleted never show one.
 * Selection lives in each item's selected flag and expansion in isExpanded; each is toggled by its
 * own click and rebinds only that position.
 */
package com.ixvator.hrms.adapters.requests

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.request.AttendanceDetailsItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.TimerUtil
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowNewRegularizationDatesBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The data list is non-null, and index chooses the checkbox mode for every row.
 */
class NewRegularizationListAdapter(private val context: Context, private val data: List<AttendanceDetailsItem>, private val index: Int) : RecyclerView.Adapter<NewRegularizationListAdapter.ViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowNewRegularizationDatesBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind(position)

    inner class ViewHolder(val binding: RowNewRegularizationDatesBinding) : RecyclerView.ViewHolder(binding.root) {
        // Captured once from the freshly inflated layout, so a recycled holder can restore the
        // original color after an earlier bind set it green.
        private val defaultTotalHoursColors = binding.llTotalHours.tvCount.textColors
        init {
            // These labels never change per item, so they are set once when the holder is created
            // rather than on every bind.
            binding.llActualClockin.tvLabel.text = context.getString(R.string.actual_clock_in_with_colon)
            binding.llActualClockout.tvLabel.text = context.getString(R.string.actual_clock_out_with_colon)
            binding.llTotalHours.tvLabel.text = context.getString(R.string.total_hours)
            // Set per holder in init and restored on bind. The checkbox appears only when index is 0.
            binding.cbCheck.visibility = if (index == 0) View.VISIBLE else View.GONE
        }


        @SuppressLint("SimpleDateFormat")
        fun onBind(pos: Int) {
            val item = data[pos]
            // Split the same way as in the on-duty rows: index 0 is the day, index 1 the month and
            // index 2 the weekday.
            val list: List<String>? =
                CommonUtils.convertDateString(item.DATE, "yyyy-MM-dd", "dd\nMMM\nEEEE")?.split("\n")
            // The checked state comes from the item, because a reused holder would otherwise keep
            // the previous row's tick.
            binding.cbCheck.isChecked = item.selected
            binding.tvMonth.text = list?.get(1)
            binding.tvDate.text = list?.get(0)
            binding.tvDay.text = list?.get(2)
            // A null or empty punch time leaves its side blank; for example, a row with only a
            // clock-in shows something like "09:15 AM - ".
            binding.tvName.text = SpannedString(SpannableStringBuilder()
                    .append(if (!item.PUNCHINTIME.isNullOrEmpty())
                        CommonUtils.convertDateString(item.PUNCHINTIME, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa") else "")
                    .append(" - ")
                    .append(if (!item.PUNCHOUTTIME.isNullOrEmpty())
                        CommonUtils.convertDateString(item.PUNCHOUTTIME, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa") else ""))
            // A null status matches none of these, so the checkbox then follows index like any
            // pending item.
            if (item.APPROVALSTATUS.equals("Approved") || item.APPROVALSTATUS.equals("Rejected") || item.APPROVALSTATUS.equals("Deleted"))
                binding.cbCheck.visibility = View.GONE
            else
                binding.cbCheck.visibility = if (index == 0) View.VISIBLE else View.GONE
            // Deleted shares the rejected badge, and a null or unrecognised status falls back to
            // the pending badge.
            binding.tvStatus.background = when (item.APPROVALSTATUS) {
                "Approved" -> ContextCompat.getDrawable(context, R.drawable.approved_drawable)
                "Pending" -> ContextCompat.getDrawable(context, R.drawable.pending_drawable)
                "Rejected" -> ContextCompat.getDrawable(context, R.drawable.rejected_drawable)
                "Deleted" -> ContextCompat.getDrawable(context, R.drawable.rejected_drawable)
                else -> ContextCompat.getDrawable(context, R.drawable.pending_drawable)
            }

            binding.tvTime.text = String.format(Locale.getDefault(), "%s %s", item.TOTALPUNCHTIME, context.getString(R.string.hours))

            // The color is reset on every bind because only the changed-times branch turns it
            // green.
            binding.llTotalHours.tvCount.setTextColor(defaultTotalHoursColors)
            // Both old times are needed; if either is missing, the row shows placeholders.
            if (!item.oldPUNCHOUTTIME.isNullOrEmpty() && !item.oldPUNCHINTIME.isNullOrEmpty()) {
                // Old times equal to the requested ones mean nothing changed, so placeholders are
                // shown just as when no old times exist.
                if (item.oldPUNCHINTIME.equals(item.PUNCHINTIME) && item.oldPUNCHOUTTIME == item.PUNCHOUTTIME) {
                    binding.llActualClockin.tvCount.text = "-/-"
                    binding.llActualClockout.tvCount.text = "-/-"
                    binding.llTotalHours.tvCount.text = "-/ -"
                } else {
                    val oldPunchInTime = CommonUtils.convertDateString(
                        item.oldPUNCHINTIME,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "hh:mm aa"
                    )
                    val oldPunchOutTime = CommonUtils.convertDateString(
                        item.oldPUNCHOUTTIME,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "hh:mm aa"
                    )
                    binding.llActualClockin.tvCount.text = oldPunchInTime
                    binding.llActualClockout.tvCount.text = oldPunchOutTime
                    binding.llTotalHours.tvCount.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.clockin_green
                        )
                    )
                    // The gap between the old in and out times, as returned by
                    // CommonUtils.getTimeDiff, is turned into display text by
                    // TimerUtil.timerDisplay.
                    val timeDurLong = CommonUtils.getTimeDiff(
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                        item.oldPUNCHINTIME,
                        item.oldPUNCHOUTTIME
                    )
                    val time = TimerUtil.timerDisplay(timeDurLong)
                    binding.llTotalHours.tvCount.text =
                        String.format(Locale.getDefault(), "%s %s", time, context.getString(R.string.hours))
                }
            } else {
                binding.llActualClockin.tvCount.text = "-/-"
                binding.llActualClockout.tvCount.text = "-/-"
                binding.llTotalHours.tvCount.text = "-/ -"
            }
            binding.tvReason.text = item.REASON
            // The click flips selected on the item itself, and the rebind then pushes it into
            // isChecked through the line above.
            binding.cbCheck.setOnClickListener { item.selected = !item.selected; this@NewRegularizationListAdapter.notifyItemChanged(pos) }
            // Hands the item to the layout's binding variable and applies it immediately, so the
            // row is complete before it is drawn.
            binding.setData(item)
            binding.executePendingBindings()

            binding.root.setOnClickListener {
                // Flips the expanded flag, with null becoming false, and rebinds only this
                // position.
                item.isExpanded = item.isExpanded?.not() ?: false
                this@NewRegularizationListAdapter.notifyItemChanged(pos)
            }
        }
    }
}
