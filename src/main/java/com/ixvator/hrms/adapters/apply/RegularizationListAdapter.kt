/*
 * RecyclerView adapter that lists attendance regularization requests, one row per entry. Each row
 * shows the requested date split over two lines as day and month, the punch-in and punch-out range
 * in 12-hour time, the raw total, and a marker when the entry is done. Taps on the close icon and
 * on the row both go to the same OnItemClick with the row position and a null extra. getHours
 * works out elapsed hours and minutes between punches, moving punch_out to the next day when it is
 * not after punch_in.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.AttendanceRegularizeCustomResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowRegularisationListBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RegularizationListAdapter(
    private val context: Context,
    private val data: List<AttendanceRegularizeCustomResponse?>,
    private val listner: OnItemClick
) : RecyclerView.Adapter<RegularizationListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegularizationListAdapter.ViewHolder {
        val binding = RowRegularisationListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RegularizationListAdapter.ViewHolder, position: Int) {

        // requested_date is unwrapped with !!, so a null entry or a missing date throws here. It
        // is reformatted from yyyy-MM-dd to "dd\nMMM" before getDateText builds the shown text.
        holder.binding.tvDate.text =
            CommonUtils.getDateText(
                context,
                CommonUtils.convertDateString(
                    data[position]?.requested_date!!,
                    "yyyy-MM-dd",
                    "dd\nMMM"
                )
            )
        // A null entry in data throws here.
        holder.binding.tvName.text = getShiftTime(data[position]!!)
        holder.binding.tvHrs.text = data[position]?.total
        // A null isDone counts as not done, and GONE removes the marker's space from the layout.
        holder.binding.vwOnline.visibility =
            if (data[position]?.isDone == true) View.VISIBLE else View.GONE
        // Both listeners send the same position and null extra, so the receiver can tell them
        // apart only by the clicked view it gets. The position is captured at bind time.
        holder.binding.ivClose.setOnClickListener {
            listner.onClick(it, position, null)
        }
        holder.itemView.setOnClickListener {
            listner.onClick(it, position, null)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val binding: RowRegularisationListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * If either punch is null or empty, this returns the shift_not_available text. Otherwise each
     * punch is reformatted from yyyy-MM-dd HH:mm to hh:mm aa, so 09:30 and 18:05 give "09:30 AM -
     * 06:05 PM".
     */
    private fun getShiftTime(attendance: AttendanceRegularizeCustomResponse): String {
        val punchIn = attendance.punch_in
        val punchOut = attendance.punch_out
        return if (punchIn.isNullOrEmpty() || punchOut.isNullOrEmpty()) {
            context.getString(R.string.shift_not_available)
        } else {
            val fIn = CommonUtils.convertDateString(punchIn, "yyyy-MM-dd HH:mm", "hh:mm aa")
            val fOut = CommonUtils.convertDateString(punchOut, "yyyy-MM-dd HH:mm", "hh:mm aa")
            String.format(Locale.getDefault(), "%s - %s", fIn, fOut)
        }
    }

    private fun getHours(attendance: AttendanceRegularizeCustomResponse): String {

        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        try {
            val startDate = format.parse(attendance.punch_in!!)!!
            val endDate: Date
            // When punch_out is not after punch_in, the out time is taken as HH:mm and put on the
            // day after requested_date. The adjusted value is also written back into
            // attendance.punch_out, so later reads of that object see the shifted time.
            if (!CommonUtils.checkDateAfter(
                    attendance.punch_in,
                    attendance.punch_out,
                    "yyyy-MM-dd HH:mm"
                )
            ) {
                val time =
                    CommonUtils.convertDateString(attendance.punch_out!!, "yyyy-MM-dd HH:mm", "HH:mm")
                val sDate =
                    CommonUtils.getCalculatedDate(attendance.requested_date!!, "yyyy-MM-dd", 1)
                attendance.punch_out = "$sDate $time"
                endDate = format.parse("$sDate $time")!!
            } else {
                endDate = format.parse(attendance.punch_out!!)!!
            }


            //milliseconds
            val different = endDate.time - startDate.time

            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24

            // Whole days are dropped first, so a span of 24 hours or more shows only the part left
            // over. Worked example: 09:00 to 17:45 is 31,500,000 ms, which gives 8 hours with
            // 2,700,000 ms left. That leaves 45 minutes, so the result is "08:45 hrs".
            var different2 = different % daysInMilli

            val elapsedHours = different2 / hoursInMilli
            different2 %= hoursInMilli

            val elapsedMinutes = different2 / minutesInMilli

            //if get negative values of hrs and min then conver positive
            var eHrs = if (elapsedHours < 0) -elapsedHours else elapsedHours
            var eMin = if (elapsedMinutes < 0) (-elapsedMinutes).toInt() else elapsedMinutes.toInt()

            // When the hour count is zero, this branch gives "00:MM hrs", for example "00:40 hrs".
            return if (eHrs > 0) String.format("%02d:%02d hrs", eHrs, eMin)
            else String.format("00:%02d hrs", eMin)
        } catch (e: Exception) {
            // Any parse failure or null punch drops through to the fallback of hrs_00 followed by
            // "hrs".
            e.printStackTrace()
        }

        return String.format(
            Locale.getDefault(),
            "%s hrs",
            context.getString(R.string.hrs_00)
        )
    }
}
