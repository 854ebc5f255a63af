/*
 * Shows an editable list of in/out time pairs. Each row is backed by a two-element list in datas,
 * with slot 0 holding the in time and slot 1 the out time, stored as "yyyy-MM-dd HH:mm:ss"
 * strings. Tapping a field opens a time picker bounded by the adapter-wide limits from
 * setInTime/setOutTime, and the chosen time is written back into datas. checkValidation marks rows
 * that have an empty slot and rebinds them so onBind shows error messages. addItem and removeItem
 * edit datas and notify the RecyclerView, and getData and getDates both return the same backing
 * list.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowInOutTimeBinding
import java.util.Calendar
import java.util.Locale

/**
 * When no list is passed, the adapter starts with a single empty row.
 */
class OnDutyIntervalAdapter(private val context: Context, private val datas: MutableList<MutableList<String>> = mutableListOf(mutableListOf("", "")))  : RecyclerView.Adapter<OnDutyIntervalAdapter.ViewHolder>() {
    private val TAG: String = context.javaClass.simpleName

    private var timePicker: TimePickerDialog? = null

    /**
     * This single flag covers every row: checkValidation sets it and addItem resets it, and onBind
     * reads it to decide whether to show errors for empty slots.
     */
    private var isValid:Boolean = true
    private var inTime: String? = ""
    private var outTime: String? = ""

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowInOutTimeBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RowInOutTimeBinding) : RecyclerView.ViewHolder(binding.root) {
        var response: List<String> = ArrayList()

        fun onBind(pos: Int) {
            // response is the row's live list inside datas, not a copy.
            response = datas[pos]

            // Stored values are shown as hours and minutes only, so a stored value ending in
            // "14:05:00" is displayed as "14:05".
            binding.tiInTime.editText?.setText(CommonUtils.convertDateString(response[0],"yyyy-MM-dd HH:mm:ss","HH:mm"))
            binding.tiOutTime.editText?.setText(CommonUtils.convertDateString(response[1],"yyyy-MM-dd HH:mm:ss","HH:mm"))

            binding.tiInTime.editText?.setOnClickListener {
                // The picker is bounded by the adapter-wide inTime/outTime, not by this row's own
                // values; type 0 writes slot 0 of the row.
                showRangedTimePicker(inTime,outTime, binding.tiInTime.editText,0,pos)
            }

            binding.tiOutTime.editText?.setOnClickListener {
                showRangedTimePicker(inTime,outTime, binding.tiOutTime.editText,1,pos)
            }

            binding.btnClose.setOnClickListener {
                // The position is read at click time because the pos captured in onBind can go
                // stale after rows are removed.
                val current = adapterPosition
                if (current != RecyclerView.NO_POSITION) removeItem(current)
            }

            // Errors are cleared first because a recycled row may still carry errors from an
            // earlier bind.
            binding.tiInTime.error = null
            binding.tiOutTime.error = null
            if (!isValid){
                if (response[0].trim().isEmpty()){
                    binding.tiInTime.error = context.getString(R.string.please_select_in_time)
                }
                if (response[1].trim().isEmpty()){
                    binding.tiOutTime.error = context.getString(R.string.please_select_out_time)
                }
            }
        }

        private fun showRangedTimePicker(inTime: String?, outTime: String?, editText: EditText?, type: Int, pos: Int) {
            // This stops a second picker from opening while one is already showing.
            if (timePicker?.isVisible == true) return
            val timeCalendar = Calendar.getInstance()
            timePicker = com.wdullaer.materialdatetimepicker.time.TimePickerDialog.newInstance({ view, hourOfDay, minuteOfHour, secondOfMinute ->
                val date = CommonUtils.getCurrentDateTime("yyyy-MM-dd")
                val selectedTime = String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minuteOfHour)
                editText?.setText(selectedTime)
                if (type == 0) binding.tiInTime.error = null else binding.tiOutTime.error = null
                // The stored value is the date string, the picked time and zero seconds, so
                // picking 9:05 stores "<date> 09:05:00".
                val selectedDate = "$date $selectedTime:00"
                // The value is written into the row at the pos captured when the row was bound.
                datas[pos][type] = selectedDate
            }, timeCalendar[Calendar.HOUR_OF_DAY], timeCalendar[Calendar.MINUTE], false)
            // The bound must be "H:mm"-style text. For example, "09:30" sets the minimum to 9:30,
            // while non-numeric parts make toInt throw.
            if (!inTime.isNullOrEmpty()) {
                val inTimes = inTime.split(":")
                timePicker?.setMinTime(inTimes[0].toInt(), inTimes[1].toInt(), 0)
            }
            if (!outTime.isNullOrEmpty()) {
                val outTimes = outTime.split(":")
                timePicker?.setMaxTime(outTimes[0].toInt(), outTimes[1].toInt(), 0)
            }

            // The context must be an AppCompatActivity, or this cast throws.
            timePicker?.show((context as AppCompatActivity).supportFragmentManager, "Datepickerdialog")
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)

    }

    fun getData(): List<List<String>> {
        return datas
    }

    fun setInTime(inTime: String?) {
        this.inTime = inTime
    }

    fun setOutTime(outTime: String?) {
        this.outTime = outTime
    }

    fun checkValidation(): Boolean {
        // The flag is reset and then lowered for any row with an empty slot, and only those rows
        // are rebound.
        isValid = true
        datas.forEachIndexed { i, dates ->
            if (dates[0].isEmpty() || dates[1].isEmpty()) {
                isValid = false
                notifyItemChanged(i)
            }
        }
        return isValid
    }

    fun getDates(): MutableList<MutableList<String>> {
        return datas
    }

    fun addItem(){
        isValid = true
        datas.add(mutableListOf("", ""))
        notifyItemInserted(itemCount-1)
        // All rows are rebound so that error display follows the reset flag and the click
        // listeners pick up current positions.
        notifyItemRangeChanged(0,itemCount)
    }

    fun removeItem(pos: Int){
        datas.removeAt(pos)
        notifyItemRemoved(pos)
        // Rows from pos onward are rebound so their captured positions shift down by one.
        notifyItemRangeChanged(pos,itemCount)
    }
}
