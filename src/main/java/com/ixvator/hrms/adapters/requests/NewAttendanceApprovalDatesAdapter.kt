/*
 * Lists each attendance day in a request, showing the day split into three labels, the punch-in
 * and punch-out times, total hours, both punch locations and a reason. A reason set on the day
 * wins over the request-wide reason passed in. Tapping a row flips the item's isExpanded flag and
 * rebinds only that row. Because the same item is also set as the layout's data variable, the
 * rebind refreshes the row.
 */
package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.pojo.request.NewAttendanceItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowNewAttendanceApprovalDateBinding

import java.util.Locale

/**
 * reason is the request-level fallback that is used when a day carries no reason of its own.
 */
class NewAttendanceApprovalDatesAdapter(
    private val context: Context, private val data: List<NewAttendanceItem>?, private val reason: String?
) : RecyclerView.Adapter<NewAttendanceApprovalDatesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val binding = RowNewAttendanceApprovalDateBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class ViewHolder(val binding: RowNewAttendanceApprovalDateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = data?.get(position)

            // Day, month and weekday come back as one string split by newlines
            val dateTime = CommonUtils.convertDateString(item?.date, "yyyy-MM-dd", "dd\nMMM\nEEEE")?.split("\n")
            // The parts are ordered day of month, then short month name, then weekday, and that
            // order is why index 1 goes to the month. A null conversion leaves all three labels
            // null.
            binding.tvMonth.text = dateTime?.get(1)
            binding.tvDate.text = dateTime?.get(0)
            binding.tvDay.text = dateTime?.get(2)

            binding.tvName.text = SpannableStringBuilder().apply {
                append(
                    CommonUtils.convertDateString(
                        item?.punchintime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa"
                    )
                )
                append(" - ")
                append(
                    CommonUtils.convertDateString(
                        item?.punchouttime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa"
                    )
                )
            }.let {
                SpannedString(it)
            }

            // With %s, a null totalpunchtime prints as "null" before the hours label.
            binding.tvTime.text = String.format(
                Locale.getDefault(), "%s %s", item?.totalpunchtime, context.getString(R.string.hours)
            )

            binding.tvClockinLocation.text = item?.firstpunchlocation ?: "-/-"
            binding.tvClockOutLocation.text = item?.lastpunchlocation ?: "-/-"
            // The reason is chosen in this order: the item's non-empty reason, then the adapter's
            // non-empty reason, then "-/-".
            binding.tvReason.text = if (item != null && item.reason?.isNotEmpty() == true) item.reason else if (reason?.isNotEmpty() == true) reason else "-/-"

            binding.data = item
            // Running pending bindings now applies the variable straight away, so the row is
            // measured with current data rather than on the next frame.
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                // A null item makes the safe-call assignment do nothing, so the tap only triggers
                // a rebind.
                item?.isExpanded = !(item?.isExpanded ?: true)
                // The position captured at bind time is rebound, which redraws just this row with
                // the toggled state.
                notifyItemChanged(position)
            }
        }
    }
}
