/*
 * Lists up to six name-count pairs inside a dashboard summary card, one row each with the
 * formatted count and its name.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowLeaveAttendenceSummaryBinding

class DashboardSummaryChildAdapter(context: Context, data: List<CountNameResponse>?,) :
        RecyclerView.Adapter<DashboardSummaryChildAdapter.ViewHolder>() {

    private val context: Context = context
    private val data: List<CountNameResponse>? = data
    private var ATTENDANCE = 0
    private val LEAVE = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding: RowLeaveAttendenceSummaryBinding = RowLeaveAttendenceSummaryBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null count, which the leave summary gives for hidden leave types, shows the
        // visiblity_disabled string instead of a number. Non-null counts go through the shared
        // Constants.formatter.
        holder.binding.tvCount.text = if(data?.get(position)?.count != null) Constants.formatter?.format(data?.get(position)?.count) else context.getString(R.string.visiblity_disabled)
        holder.binding.tvName.text = data?.get(position)?.name

    }

    /**
     * Caps the rows at six, so eight entries show six and four show four. Null data shows none.
     */
    override fun getItemCount(): Int {
        if(data==null)
            return 0
        else if(data.size>=6)
            return 6
        else
            return data.size
    }

    inner class ViewHolder(val binding: RowLeaveAttendenceSummaryBinding) : RecyclerView.ViewHolder(binding.root)
}
