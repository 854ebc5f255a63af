/*
 * Shows attendance regularisation rows, each with a date, in and out time fields and the worked
 * hours between them. onBind fills a row from its item and sets time-picker click handlers; a
 * picked time is written straight back into that same list item (punch_in, punch_out, total), so
 * the edits live in the data list passed to the adapter. getShiftTime builds the starting "HH:mm -
 * HH:mm" text for the fields, and getHours turns two "yyyy-MM-dd HH:mm" stamps into an "HH:mm"
 * duration. Row taps go to the listener with the row position.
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
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowRegularizationBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RegularisationAdapter(
    private val context: Context,
    private val data: List<AttendanceRegularizeCustomResponse>,
    private val listner: OnItemClick
) :
    RecyclerView.Adapter<RegularisationAdapter.ViewHolder>() {
    fun setReason(reason: String) {}

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowRegularizationBinding.inflate(
                LayoutInflater.from(context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }


    inner class ViewHolder(val binding: RowRegularizationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the item from the latest bind; the picker lambdas read it when they run, so after
         * a rebind they update the new item.
         */
        var response: AttendanceRegularizeCustomResponse? = null

        fun onBind(pos: Int) {
            // requested_date must be non-null here, or the !! throws while binding.
            response = data[pos]
            binding.tvDate.text = CommonUtils.convertDateString(
                response?.requested_date!!,
                "yyyy-MM-dd",
                "dd/MM/yyyy"
            )
            // For "09:00 - 18:00" this gives "09:00 " and " 18:00", both trimmed below; a text
            // with no dash has no second part, so the out field is left empty through getOrNull.
            val shiftTime = getShiftTime(response!!).split("-")
            val enable_single_punch = MySharedPrefrences.getIntegerKey(
                binding.root.context,
                "is_regularisation_single_punch_enabled"
            )
            // The in-time field is disabled only when the stored flag is exactly 1; any other
            // value leaves it editable.
            binding.tiInTime.isEnabled = enable_single_punch != 1
            binding.tiInTime.editText?.setText(
                shiftTime[0].trim()
            )
            binding.tiOutTime.editText?.setText(
                shiftTime.getOrNull(1)?.trim().orEmpty()
            )
            binding.tiInTime.editText?.setOnClickListener { v: View? ->
                CommonUtils.setTime(
                    context,
                    context.getString(R.string.in_time),
                    binding.tiInTime.editText?.text.toString(),
                    "HH:mm"
                ) { view: View? ->
                    val punchInTime = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        CommonUtils.timePicker.hour, CommonUtils.timePicker.minute
                    )
                    binding.tiInTime.editText?.setText(punchInTime)
                    // Both stamps are built as "requested_date HH:mm" to match the pattern
                    // getHours parses.
                    val punchIn = response?.requested_date +
                            " " + punchInTime
                    val punchOut = response?.requested_date +
                            " " + binding.tiOutTime.editText?.text.toString()
                    binding.tvTime.text = String.format(
                        Locale.getDefault(),
                        "%s %s",
                        getHours(punchIn, punchOut, response?.requested_date!!),
                        context.getString(R.string.hrs)
                    )
                    response?.punch_in = punchIn
                    // total keeps the same duration text shown in tvTime, without the hours
                    // suffix.
                    response?.total = getHours(punchIn, punchOut, response?.requested_date!!)
                }
            }
            binding.tiOutTime.editText?.setOnClickListener { v: View? ->
                CommonUtils.setTime(
                    context,
                    context.getString(R.string.out_time),
                    binding.tiOutTime.editText?.text.toString(),
                    "HH:mm"
                ) { view: View? ->
                    val punchOutTime = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        CommonUtils.timePicker.hour, CommonUtils.timePicker.minute
                    )
                    binding.tiOutTime.editText?.setText(punchOutTime)
                    val requested_date = response?.requested_date
                    val requestDate = response?.requested_date
                    val punchIn = requested_date +
                            " " + binding.tiInTime.editText?.text.toString()
                    var punchOut = requestDate +
                            " " + punchOutTime
                    // An out time not after the in time belongs to the next day
                    if (!CommonUtils.checkDateAfter(
                            punchIn,
                            punchOut,
                            "yyyy-MM-dd HH:mm"
                        )
                    ) {
                        // The out stamp is rebuilt on the date getCalculatedDate returns for
                        // requested_date with an offset of 1, so an in time of 22:00 and an out
                        // time of 06:00 give a span of 8 hours.
                        val oldDate = CommonUtils.getCalculatedDate(
                            requested_date!!,
                            "yyyy-MM-dd",
                            1
                        )
                        punchOut = oldDate +
                                " " + punchOutTime
                    }
                    binding.tvTime.text = String.format(
                        Locale.getDefault(),
                        "%s %s",
                        getHours(punchIn, punchOut, response?.requested_date!!),
                        context.getString(R.string.hrs)
                    )
                    // The stored punch_out may therefore carry the later date, which the initial
                    // hours calculation reads on the next bind.
                    response?.punch_out = punchOut
                    response?.total = getHours(punchIn, punchOut, response?.requested_date!!)
                }
            }
            // Starting hours come from the stored punches, which must both be non-null; if
            // getHours cannot parse them, it shows its zero-hours fallback instead.
            binding.tvTime.text = String.format(
                Locale.getDefault(), "%s %s",
                getHours(response?.punch_in!!, response?.punch_out!!, response?.requested_date!!),
                context.getString(R.string.hrs)
            )
            // pos is captured at bind time and passed to the listener with no extra data.
            itemView.setOnClickListener { v: View? ->
                listner.onClick(
                    v,
                    pos,
                    null
                )
            }
            binding.setVariable(5, response)
        }
    }

    private fun getShiftTime(attendance: AttendanceRegularizeCustomResponse?): String {
        // Both punches must be non-empty; otherwise the row shows the shift-not-available string,
        // and its text goes through the split in onBind.
        return if (!attendance?.punch_in.isNullOrEmpty() && !attendance?.punch_out.isNullOrEmpty()) {
            String.format(
                Locale.getDefault(),
                "%s - %s",
                CommonUtils.convertDateString(
                    attendance?.punch_in!!,
                    "yyyy-MM-dd HH:mm",
                    "HH:mm"
                ),
                CommonUtils.convertDateString(
                    attendance?.punch_out!!,
                    "yyyy-MM-dd HH:mm",
                    "HH:mm"
                )
            )
        } else context.getString(R.string.shift_not_available)
    }

    private fun getHours(punchIN: String, punchOUT: String, requestedDate: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        try {
            val date1: Date = format.parse(punchIN)!!
            // When the out time is not after the in time, only its HH:mm part is kept and parsed
            // against requestedDate plus one day, whatever date punchOUT already had.
            val date2: Date = if (!CommonUtils.checkDateAfter(
                    punchIN,
                    punchOUT,
                    "yyyy-MM-dd HH:mm"
                )
            ) {
                val punchOutTime = CommonUtils.convertDateString(
                    punchOUT,
                    "yyyy-MM-dd HH:mm",
                    "HH:mm"
                )
                val newDate = CommonUtils.getCalculatedDate(requestedDate, "yyyy-MM-dd", 1)
                format.parse("$newDate $punchOutTime")
            } else format.parse(punchOUT)
            // The span is split into whole days, hours and minutes. For example, 30,600,000 ms
            // gives 0 days, 8 hours and 30 minutes, so "08:30". Whole days are removed and never
            // shown.
            val difference = date2.time - date1.time
            val days = (difference / (1000 * 60 * 60 * 24))
            var hours =
                ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60))
            var min =
                ((difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)).toInt() / (1000 * 60))
            // Absolute values are taken so that a reversed span still prints without minus signs.
            hours = if (hours < 0) -hours else hours
            min = if (min < 0) -min else min
            // Both branches print two-digit hours, so a 45-minute span gives "00:45"; this format
            // call uses the default locale.
            return if (hours > 0) String.format(
                "%02d:%02d",
                hours,
                min
            ) else String.format("00:%02d", min)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when parsing or the date helpers throw; the caught exception is printed and
        // the zero-hours string is returned.
        return String.format(Locale.getDefault(), "%s", context.getString(R.string.hrs_00))
    }
}
