/*
 * Binds attendance regularization entries to RecyclerView rows. Each row shows the requested date,
 * the punch-in and punch-out span as 12-hour times, the entry's total text, and a marker when the
 * entry is done. A click on the row and a click on its close icon both go to the same OnItemClick
 * callback with the row position, so the callback tells them apart by the view it receives.
 * getHours turns a punch pair into a duration string and writes a shifted punch_out back into the
 * item.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowRegularisationListBinding
import com.ixvator.hrms.interfaces.OnItemClick
import com.ixvator.hrms.pojo.AttendanceRegularizeCustomResponse
import com.ixvator.hrms.utils.CommonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RegularizationListAdapter(
    private val context: Context,
    private val data: List<AttendanceRegularizeCustomResponse?>,
    private val listner: OnItemClick
) : RecyclerView.Adapter<RegularizationListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowRegularisationListBinding.inflate(LayoutInflater.from(context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {

        // A null entry or null requested_date throws here. The date is reformatted from yyyy-MM-dd
        // into the day number above the short month name.
        viewHolder.binding.tvDate.text = CommonUtils.getDateText(context, CommonUtils.convertDateString(data.get(pos)?.requested_date!!, "yyyy-MM-dd", "dd\nMMM"))

        viewHolder.binding.tvName.text = getShiftTime(data.get(pos)!!)

        viewHolder.binding.tvHrs.text = data[pos]?.total

        viewHolder.binding.vwOnline.visibility = if(data.get(pos)?.isDone == true) View.VISIBLE else View.GONE

        // Both listeners pass the same position, so only the view argument tells a close click
        // from a row click.
        viewHolder.binding.ivClose.setOnClickListener { view -> listner.onClick(view, pos) }

        viewHolder.itemView.setOnClickListener { view -> listner.onClick(view, pos) }

    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val binding: RowRegularisationListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only when both punches are non-empty does this give "hh:mm aa - hh:mm aa". Otherwise it
     * gives the localized shift-not-available text.
     */
    private fun getShiftTime(attendance: AttendanceRegularizeCustomResponse): String{
        return if (!attendance.punch_in.isNullOrEmpty() && !attendance.punch_out.isNullOrEmpty()) {
            String.format(
                Locale.getDefault(),
                "%s - %s",
                CommonUtils.convertDateString(
                    attendance.punch_in!!,
                    "yyyy-MM-dd HH:mm",
                    "hh:mm aa"
                ),
                CommonUtils.convertDateString(
                    attendance.punch_out!!,
                    "yyyy-MM-dd HH:mm",
                    "hh:mm aa"
                )
            )
        } else {
            context.getString(R.string.shift_not_available)
        }
    }

    private fun getHours(attendance: AttendanceRegularizeCustomResponse): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        try {
            var d1: Date? = null
            val d2: Date = format.parse(attendance.punch_in!!)
            if(!CommonUtils.checkDateAfter(attendance.punch_in, attendance.punch_out, "yyyy-MM-dd HH:mm")) {
                // punch out is before punch in, so it belongs to the next day
                var oT = CommonUtils.convertDateString(attendance.punch_out!!, "yyyy-MM-dd HH:mm", "HH:mm")
                var tomDate = CommonUtils.getCalculatedDate(attendance.requested_date!!, "yyyy-MM-dd", 1)
                // This mutates the shared list item, so anything reading punch_out afterwards sees
                // the next-day value.
                attendance.punch_out = "${tomDate} ${oT}"
                d1 = format.parse("${tomDate} ${oT!!}")
            } else
                d1 = format.parse(attendance.punch_out!!)
            val diff = d1!!.getTime() - d2.getTime()
            // Whole days are removed first, then hours, then minutes. For punch-in 22:30 and
            // punch-out 01:15 the next day, diff is 9,900,000 ms: 0 days, 2 hours and 45 minutes,
            // giving "02:45 hrs".
            val diffDays = diff / (24 * 60 * 60 * 1000)
            val diffInDay = diff - (24 * 60 * 60 * 1000) * diffDays
            var diffHours = diffInDay / (60 * 60 * 1000)

            var diffMinutes = (diffInDay - (60 * 60 * 1000) * diffHours).toInt() / (60 * 1000)

            // Any negative parts are turned positive, so the result shows size only and not
            // direction.
            if (diffHours < 0)
                diffHours = -diffHours
            if (diffMinutes < 0)
                diffMinutes = -diffMinutes

            return if (diffHours > 0)
                String.format("%02d:%02d hrs", diffHours, diffMinutes)
            else
                String.format("00:%02d hrs", diffMinutes)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Any parse failure or null punch falls through to this zero-hours text.
        return String.format(Locale.getDefault(), "%s hrs", context.getString(R.string.hrs_00))
    }
}
