/*
 * Shows one editable row per attendance-regularisation record: the requested date, punch-in and
 * punch-out times, and the worked duration. onBind fills the date and the two time fields, then
 * computes the duration from the record's punch_in and punch_out through getHours. Tapping either
 * time field opens a picker through CommonUtils.setTime; its callback reads the chosen hour and
 * minute from the shared CommonUtils.timePicker, writes the field, and recomputes the duration
 * from both fields on the requested date. A tap on the whole row is passed to the supplied
 * OnItemClick with the row position.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.AttendanceRegularizeCustomResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowNewOnDutyBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The adapter only reads data by position and never changes it, so the caller owns the list and
 * must notify the adapter after editing it.
 */
class ApplyOnDutyAdapter(
    private val context: Context,
    private val data: MutableList<AttendanceRegularizeCustomResponse>,
    private val listner: OnItemClick
) : RecyclerView.Adapter<ApplyOnDutyAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowNewOnDutyBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    /*Returns "in - out" shift time, split on '-' by the caller*/
    private fun getShiftTime(response: AttendanceRegularizeCustomResponse?): String {
        // Both punches must be non-empty to get "HH:mm - HH:mm"; otherwise the localized
        // shift_not_available text is returned, and the caller splits that text too.
        return if (!response?.punch_in.isNullOrEmpty() && !response?.punch_out.isNullOrEmpty())
            String.format(
                Locale.getDefault(),
                "%s - %s",
                CommonUtils.convertDateString(
                    response?.punch_in!!,
                    "yyyy-MM-dd HH:mm",
                    "HH:mm"
                ),
                CommonUtils.convertDateString(
                    response?.punch_out!!,
                    "yyyy-MM-dd HH:mm",
                    "HH:mm"
                )
            )
        else
            context.getString(R.string.shift_not_available)
    }

    /*Calculation of total time*/
    private fun getHours(punch_in: String, punch_out: String, requested_date: String): String {
        // Returns the duration as "HH:mm", or the hrs_00 string if parsing fails; a null parse
        // result also ends up there, because the NullPointerException from the `!!` below is
        // caught.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        try {
            val date1 = simpleDateFormat.parse(punch_in)
            val date2: Date?
            if (!CommonUtils.checkDateAfter(punch_in, punch_out, "yyyy-MM-dd HH:mm")) {
                // When checkDateAfter reports the out time is not after the in time, only its
                // HH:mm is kept and joined to the date that getCalculatedDate returns for
                // requested_date with offset 1, which handles a shift that crosses midnight.
                val timeOnly =
                    CommonUtils.convertDateString(punch_out, "yyyy-MM-dd HH:mm", "HH:mm")
                val formatted = CommonUtils.getCalculatedDate(requested_date, "yyyy-MM-dd", 1)
                date2 = simpleDateFormat.parse("$formatted $timeOnly")
            } else
                date2 = simpleDateFormat.parse(punch_out)

            //milliseconds
            val different = date2!!.time - date1!!.time

            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24

            // The remainder by a full day drops whole days, so a 25h difference shows as 01:00.
            var tempDifferent = different % daysInMilli

            // Math.abs handles a negative difference: for -90 min (-5,400,000 ms) the hours are
            // |-1| = 1 and the remainder -1,800,000 gives |-30| = 30 minutes, so "01:30".
            val elapsedHours = Math.abs(tempDifferent / hoursInMilli)
            tempDifferent %= hoursInMilli

            val elapsedMinutes = (tempDifferent / minutesInMilli).toInt()

            //final output
            return if (elapsedHours > 0)
                // Example: 09:15 to 17:45 is 30,600,000 ms, which is 8 hours and 1,800,000 ms left
                // over, giving 30 minutes, so "08:30".
                String.format("%02d:%02d", elapsedHours, Math.abs(elapsedMinutes))
            else
                String.format("00:%02d", Math.abs(elapsedMinutes))

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception has been caught.
        val formatString = context.getString(R.string.hrs_00)
        return String.format(Locale.getDefault(), "%s", formatString)
    }

    inner class ViewHolder(val binding: RowNewOnDutyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var response: AttendanceRegularizeCustomResponse? = null

        /**
         * The holder keeps the bound record in response; the click callbacks read it when they
         * run, so they always use the row most recently bound here.
         */
        fun onBind(position: Int) {
            response = data[position]
            // requested_date must be non-null; `!!` throws otherwise.
            binding.tvDate.text =
                CommonUtils.convertDateString(response?.requested_date!!, "yyyy-MM-dd", "dd/MM/yyyy")
            // Splitting on '-' gives the in part at index 0 and the out part at index 1; when
            // there is no '-', the out field falls back to the in part.
            val split = getShiftTime(response!!).split("-")
            binding.tiInTime.editText?.setText(
                CommonUtils.convertDateString(
                    split[0],
                    "yyyy-MM-dd HH:mm",
                    "HH:mm"
                )
            )
            binding.tiOutTime.editText?.setText(
                CommonUtils.convertDateString(
                    split.getOrElse(1) { split[0] },
                    "yyyy-MM-dd HH:mm",
                    "HH:mm"
                )
            )
            // setOnClickListener replaces the listener from any earlier bind of this holder, so
            // recycled rows do not pile up handlers.
            binding.tiInTime.editText?.setOnClickListener {
                CommonUtils.setTime(
                    context,
                    context.getString(R.string.in_time),
                    binding.tiInTime.editText?.text.toString(),
                    "HH:mm"
                ) {
                    // The picker's values are read from the shared CommonUtils.timePicker only
                    // inside the callback, after a time has been chosen.
                    val time = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        CommonUtils.timePicker.hour,
                        CommonUtils.timePicker.minute
                    )
                    binding.tiInTime.editText?.setText(time)

                    // The picked in time is paired with whatever the out field shows now, both on
                    // requested_date, so the duration follows the user's edits.
                    val inTime = "${response?.requested_date} $time"
                    val outTime = "${response?.requested_date} ${binding.tiOutTime.editText?.text}"
                    binding.tvTime.text =
                        String.format(
                            Locale.getDefault(),
                            "%s %s",
                            getHours(inTime, outTime, response?.requested_date!!),
                            context.getString(R.string.hrs)
                        )
                }
            }
            binding.tiOutTime.editText?.setOnClickListener {
                CommonUtils.setTime(
                    context,
                    context.getString(R.string.out_time),
                    binding.tiOutTime.editText?.text.toString(),
                    "HH:mm"
                ) {
                    val time = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        CommonUtils.timePicker.hour,
                        CommonUtils.timePicker.minute
                    )
                    binding.tiOutTime.editText?.setText(time)
                    // This mirrors the in-time handler: the picked out time is paired with the
                    // current text of the in field.
                    val inTime = "${response?.requested_date} ${binding.tiInTime.editText?.text}"
                    val outTime = "${response?.requested_date} $time"
                    binding.tvTime.text =
                        String.format(
                            Locale.getDefault(),
                            "%s %s",
                            getHours(inTime, outTime, response?.requested_date!!),
                            context.getString(R.string.hrs)
                        )
                }
            }
            // The first duration comes from the raw record punches, not from the fields; punch_in,
            // punch_out and requested_date must all be non-null here.
            binding.tvTime.text =
                String.format(
                    Locale.getDefault(),
                    "%s %s",
                    getHours(response?.punch_in!!, response?.punch_out!!, response?.requested_date!!),
                    context.getString(R.string.hrs)
                )
            // The position captured at bind time is what is reported to listner, with null as the
            // third argument.
            itemView.setOnClickListener { view -> listner.onClick(view, position, null) }
        }
    }
}
