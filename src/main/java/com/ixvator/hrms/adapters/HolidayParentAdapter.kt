/*
 * Shows holidays grouped by month. Each outer row has a month heading and a nested RecyclerView
 * whose HolidayAdapter lists that month's holidays. Outer rows are recycled, so each bind installs
 * a fresh child adapter and rebuilds the divider on the nested list.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowHolidayBinding
import com.ixvator.hrms.pojo.HolidayCustomResponse
import com.ixvator.hrms.utils.DividerItemDecorator

class HolidayParentAdapter(
    private val context: Context,
    private val data: List<HolidayCustomResponse>?
) : RecyclerView.Adapter<HolidayParentAdapter.ViewHolder>() {

    private var ATTENDANCE = 0
    private val LEAVE = 1

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowHolidayBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.binding.tvHeading.text = data?.get(pos)?.month
        viewHolder.binding.rvSummary.adapter = HolidayAdapter(context, data?.get(pos)?.holidays)
        // Clearing first is needed because the nested list is reused across binds. Without it,
        // each rebind would stack one more divider decoration.
        viewHolder.binding.rvSummary.removeItemDecorations()
        viewHolder.binding.rvSummary.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(context, R.drawable.recycler_divider)))
    }

    fun RecyclerView.removeItemDecorations() {
        // Index 0 is removed until the count reaches zero, so no index ever points past the end as
        // the list shrinks.
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
    }

    override fun getItemCount() = data?.size ?: 0

    inner class ViewHolder(val binding: RowHolidayBinding) :
        RecyclerView.ViewHolder(binding.root)
}
