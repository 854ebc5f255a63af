/*
 * Renders summary rows that pair a count with a name from CountNameResponse entries, using the
 * tvCount and tvLabel views of the row layout. Rows are inflated with the adapter's own context
 * and filled directly in onBindViewHolder.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowLeaveCountBinding

class CalenderAttendanceSummaryAdapter(private val context: Context, private val data: List<CountNameResponse?>?) : RecyclerView.Adapter<CalenderAttendanceSummaryAdapter.ViewHolder>() {
    private var ATTENDANCE = 0
    private val LEAVE = 1

    inner class ViewHolder(val binding: RowLeaveCountBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowLeaveCountBinding = RowLeaveCountBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        // A null entry or a null count shows the visiblity_disabled string instead of a number,
        // and only a present count goes through Constants.formatter.
        viewHolder.binding.tvCount.setText(if (data?.get(pos)?.count != null) Constants.formatter.format(
            data!![pos]!!.count
        ) else context.getString(R.string.visiblity_disabled))
        viewHolder.binding.tvLabel.setText(data?.get(pos)?.name)
    }

    override fun getItemCount(): Int {
        // Null data gives an empty list rather than an error.
        return if (data != null) data!!.size else 0
    }
}
