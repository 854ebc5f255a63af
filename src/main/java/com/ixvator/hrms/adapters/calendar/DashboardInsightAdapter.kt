/*
 * Shows dashboard insight cards, each with a heading, an entry count and a nested vertical list of
 * that insight's entries shown through DashboardInsightChildAdapter. A placeholder message appears
 * when an insight has no entries, and a tap on a card goes to the supplied click callback with the
 * card's position.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.DashboardInsightBaseResponseItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowDashboardSummaryBinding

class DashboardInsightAdapter(private val context: Context, private val data: List<Any>?, private val listner: OnItemClick) : RecyclerView.Adapter<DashboardInsightAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: RowDashboardSummaryBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun onBind(pos: Int) {
            // Every element of data must be a DashboardInsightBaseResponseItem or null, or this
            // cast fails.
            val item = data?.get(pos) as DashboardInsightBaseResponseItem?
            binding.tvMonth.setText(item?.data?.size.toString())
            binding.tvHeading.setText(item?.title)
            binding.llPlaceholder.setText(CommonUtils.toProperCase(String.format(context.getString(R.string.dynamic_placeholder_member), item?.title)))
            // A new layout manager and a new child adapter are set on every bind, so a recycled
            // card never keeps the inner list of the card it showed before.
            val layoutManager = LinearLayoutManager(binding.getRoot().context, RecyclerView.VERTICAL, false)
            binding.rvSummary.setLayoutManager(layoutManager)
            binding.rvSummary.setAdapter(DashboardInsightChildAdapter(binding.getRoot().context, item?.data, 2))
            // The placeholder is hidden only when the insight has at least one entry, and a null
            // or empty list shows it.
            if (item?.data != null && !item?.data.isNullOrEmpty())
                binding.llPlaceholder.setVisibility(View.GONE)
            else binding.llPlaceholder.setVisibility(View.VISIBLE)

            itemView.setOnClickListener(View.OnClickListener { view -> listner.onClick(view, pos,null) })
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowDashboardSummaryBinding = RowDashboardSummaryBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return if (data != null) data!!.size else 0
    }
}
