package com.ixvator.hrms.adapters.rejoining

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.rejoiningRequest.Data
import com.ixvator.hrms.R

/**
 * The leaves a rejoining request covers (step two of the rejoining request): leave type, the
 * dates it ran and its days.
 */
class LeaveAdapter(private val leaves: List<Data>) : RecyclerView.Adapter<LeaveAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val type: TextView = view.findViewById(R.id.tvLeaveType)
        val dates: TextView = view.findViewById(R.id.tvLeaveDates)
        val days: TextView = view.findViewById(R.id.tvLeaveDays)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_rejoining_leave, parent, false))

    override fun getItemCount() = leaves.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val leave = leaves[position]
        holder.type.text = leave.leaveTypeName
        holder.dates.text = if (leave.fromDate == leave.toDate) leave.fromDate else "${leave.fromDate} - ${leave.toDate}"
        holder.days.text = "${leave.totalDays ?: 0} day(s)"
    }
}
