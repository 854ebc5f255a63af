/*
 * Binds each AttendanceDetailsItem to an on-duty date row. Each row shows its date split into day,
 * month and weekday views, the punch-in to punch-out range, the total hours and the reason. The
 * adapter-level extra details string is parsed as a JSON array of start/end pairs, and each pair
 * is drawn as an interval view inside fbIntervals; every row gets the same intervals. Tapping a
 * row flips the item's expanded flag and rebinds only that position.
 */
package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.request.AttendanceDetailsItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowNewOndutyDatesBinding
import com.ixvator.hrms.databinding.RowOndutyIntervalsBinding
import java.util.Locale
import org.json.JSONArray

/**
 * A null data list shows as zero rows, and eXTRAREQUESTDETAILS belongs to the whole adapter rather
 * than to any single item.
 */
class NewOnDutyDatesAdapter(private val context: Context, private val data: List<AttendanceDetailsItem>?, private val eXTRAREQUESTDETAILS: String?) : RecyclerView.Adapter<NewOnDutyDatesAdapter.ViewHolder>() {

    override fun getItemCount() = data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewOnDutyDatesAdapter.ViewHolder {
        val binding = RowNewOndutyDatesBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.onBind(position)

    inner class ViewHolder(val binding: RowNewOndutyDatesBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val item = data?.get(pos)
            // The "dd\nMMM\nEEEE" output is split on newlines, so index 0 is the two-digit day,
            // index 1 the short month and index 2 the full weekday.
            val list: List<String>? =
                CommonUtils.convertDateString(item?.DATE, "yyyy-MM-dd", "dd\nMMM\nEEEE")?.split("\n")
            binding.tvMonth.text = list?.get(1)
            binding.tvDate.text = list?.get(0)
            binding.tvDay.text = list?.get(2)
            binding.tvName.text = SpannedString(SpannableStringBuilder()
                .append(CommonUtils.convertDateString(item?.PUNCHINTIME, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa"))
                .append(" - ")
                .append(CommonUtils.convertDateString(item?.PUNCHOUTTIME, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa")))
            binding.tvTime.text = String.format(
                Locale.getDefault(), "%s %s", item?.TOTALPUNCHTIME, context.getString(R.string.hours)
            )

            binding.tvReason.text = item?.REASON
            if (!eXTRAREQUESTDETAILS.isNullOrEmpty()) {
                // Holders are recycled and interval views are added with attachToParent true, so
                // old intervals must be cleared first or they would pile up.
                binding.fbIntervals.removeAllViews()
                // A string that is not a JSON array makes this constructor throw JSONException,
                // which is not caught here.
                val array = JSONArray(eXTRAREQUESTDETAILS)
                if (array.length() > 0) {
                    for (i in 0..array.length() - 1) {
                        // Each element must itself be an array with at least two entries; the
                        // first is the start and the second the end, both in "yyyy-MM-dd
                        // HH:mm:ss".
                        val jsonArray = array.getJSONArray(i)
                        val rowBinding = RowOndutyIntervalsBinding.inflate(LayoutInflater.from(context), binding.fbIntervals, true)
                        val startTime = CommonUtils.convertDateString(
                            jsonArray.get(0).toString(), "yyyy-MM-dd HH:mm:ss", "HH:mm"
                        )
                        // For example, a pair whose time parts are 09:30:00 and 11:00:00 is shown
                        // as 09:30-11:00.
                        val endTime = CommonUtils.convertDateString(jsonArray.get(1).toString(), "yyyy-MM-dd HH:mm:ss", "HH:mm")
                        CommonUtils.Log("INTERVALS", "$startTime $endTime")
                        rowBinding.textView.text = SpannedString(SpannableStringBuilder().append(startTime).append("-").append(endTime))

                    }

                } else {
                    // An empty array hides both the label and the container, just like a missing
                    // string does.
                    binding.tvIntervalsLabel.visibility = View.GONE
                    binding.fbIntervals.visibility = View.GONE
                }
            } else {
                binding.tvIntervalsLabel.visibility = View.GONE
                binding.fbIntervals.visibility = View.GONE
            }

            // Passes the item to the layout's binding variable, and executePendingBindings applies
            // it right away instead of on the next frame.
            binding.setData(item)
            binding.executePendingBindings()

            binding.root.setOnClickListener {
                item?.apply {
                    // Flips the flag, but a null flag becomes false; notifyItemChanged then
                    // rebinds only this position with the updated item.
                    isExpanded = isExpanded?.not() ?: false
                }
                this@NewOnDutyDatesAdapter.notifyItemChanged(pos)
            }
        }
    }
}
