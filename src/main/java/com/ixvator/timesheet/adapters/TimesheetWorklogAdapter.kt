/*
 * Shows a task's time-log entries as rows with date, start and end times, a coloured status badge
 * and the total time. The adapter works directly on the list it is given, and removeItem changes
 * that same list. Delete clicks report the row position and the entry's ID to the listener, and
 * the delete button appears only for entries whose ISMAPPED is 0.
 */
package com.ixvator.timesheet.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.base.utils.common.StringUtils.emptyValue
import com.ixvator.timesheet.R
import com.ixvator.timesheet.databinding.RowTimesheetWorklogBinding
import com.ixvator.timesheet.pojo.TIMELOGSItem

class TimesheetWorklogAdapter(
    private val context: Context,
    private var data: MutableList<TIMELOGSItem?>,
    private val listner: OnItemClick
) :
    RecyclerView.Adapter<TimesheetWorklogAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowTimesheetWorklogBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    /**
     * Rebinding every remaining row refreshes the positions captured by the delete listeners,
     * because without it rows after the removed one would report stale indices.
     */
    fun removeItem(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, data.size)
    }

    inner class ViewHolder(val binding: RowTimesheetWorklogBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val model: TIMELOGSItem? = data[position]

            binding.tvDate.text = model?.DATE.emptyValue(context)
            binding.tvEndTime.text = model?.ENDTIME.emptyValue(context)
            binding.tvStartTime.text = model?.STARTTIME.emptyValue(context)

            // STATUS 3 gets the green approved badge whatever ISMAPPED is, and other statuses fall
            // through to the ISMAPPED check.
            when (model?.STATUS) {
                3 -> {
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_approved_background_2dp)
                }
                else -> {
                    // ISMAPPED 0 gets the primary-colour badge, and any other value, null
                    // included, gets the pending badge.
                    when (model?.ISMAPPED) {
                        0 -> {
                            binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
                            binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_blue_rounded_2dp)
                        }
                        else -> {
                            binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                            binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_pending_approval_background_2dp)
                        }
                    }
                }
            }

            binding.tvStatus.text = model?.STATUSDISPLAY

            // For example, a TOTALTIME of "02:15" gives hours "02" and minutes "15", which shows
            // as "02h 15min". A missing part falls back to emptyValue's output.
            val totalTime = model?.TOTALTIME?.split(":")
            val hours = totalTime?.getOrNull(0).emptyValue(context)
            val minutes = totalTime?.getOrNull(1).emptyValue(context)

            val tvTimeLogged = binding.tvTimeLogged
            val text = SpannableStringBuilder()
            text.append(
                "${hours}h ${minutes}min",
                StyleSpan(Typeface.BOLD),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The builder held only the time text, so this span starts at 0 and covers exactly
            // that text.
            text.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.textColor
                    )
                ),
                text.length - "${hours}h ${minutes}min".length,
                text.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Since the spans are inclusive-exclusive, they do not grow at their end, and this
            // suffix stays unbolded and uncoloured.
            text.append(" (Time Logged)")
            tvTimeLogged.text = SpannedString(text)

            binding.btnDelete.visibility = if (model?.ISMAPPED == 0) View.VISIBLE else View.GONE

            binding.btnDelete.setOnClickListener {
                listner.onClick(it, position, model?.ID)
            }
        }
    }
}
