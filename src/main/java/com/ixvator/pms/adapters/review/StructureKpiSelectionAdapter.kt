/*
 * Shows KraKpiResponse groups. Each row binds its group and holds a nested list of that group's
 * KPIs. Every bind builds a new StructureKpiListAdapter for the inner RecyclerView, so a recycled
 * row drops the inner list it showed before.
 */
package com.ixvator.pms.adapters.review

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixvator.base.adapter.BaseRecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.pms.databinding.RowSelectedKraItemBinding
import com.ixvator.pms.pojo.review.KraKpiResponse

class StructureKpiSelectionAdapter(private val context: Context, val data: List<KraKpiResponse>, private val listner:OnItemClick) : BaseRecyclerView<KraKpiResponse>(context, data, provideViewHolderAdd = { KraKpiResponse() }) {
    inner class ViewHolder(val binding: RowSelectedKraItemBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = data[position]

            binding.item = item
            binding.executePendingBindings()
            // The inner adapter is replaced after the outer binding is applied, so the nested list
            // always follows this position's kpis. An empty kpis list leaves the inner list empty.
            binding.rvData.adapter = StructureKpiListAdapter(context,item.kpis)
        }

        override fun clear() {
        }
    }

    override fun createNewViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding = RowSelectedKraItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(itemBinding)
    }
}
