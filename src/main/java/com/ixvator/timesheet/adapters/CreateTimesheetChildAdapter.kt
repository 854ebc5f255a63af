/*
 * Lists one group's task logs, showing each log's date, start and end time and duration, with a
 * delete button that hands the log's logId to listner. removeItem is the call its owner makes
 * after a deletion is confirmed.
 */
package com.ixvator.timesheet.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.CommonUtils
import com.ixvator.timesheet.databinding.RowCreateTimesheetChildBinding
import com.ixvator.timesheet.pojo.TaskLogsItem

class CreateTimesheetChildAdapter(
    private val context: Context,
    private var data: MutableList<TaskLogsItem>,
    private val listner: OnItemClick
) :
    RecyclerView.Adapter<CreateTimesheetChildAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RowCreateTimesheetChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val model = data[position]
            binding.tvDate.text = model.DATE
            binding.tvStartTime.text = model.STARTTIME
            binding.tvEndTime.text = model.ENDTIME
            val timeSpend = model.TIMESPEND?.split(":")
            // Only the hour and minute parts of an "HH:MM:SS" value are shown, so "02:15:40" reads
            // "02h 15m".
            binding.tvLogHours.text = "${timeSpend?.get(0)}h ${timeSpend?.get(1)}m"

            binding.btnDelete.setOnClickListener {
                // position is the one captured when the row was bound.
                listner.onClick(it, position, model.logId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowCreateTimesheetChildBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun removeItem(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
        // Rebinding all rows refreshes the positions captured in each delete listener after the
        // remaining items shift.
        notifyItemRangeChanged(0, itemCount)
    }

    fun getWorklogs(): MutableList<TaskLogsItem> {
        // Gives callers a new list, so their changes do not alter data.
        return CommonUtils.copyOf(data).toMutableList()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }
}
