/*
 * Renders a read-only list of KpiItem rows through the shared base adapter, passing each item and
 * its index into the row layout. StructureKpiSelectionAdapter builds one of these for each group
 * row.
 */
package com.ixvator.pms.adapters.review

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixvator.base.adapter.BaseRecyclerView
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.pms.databinding.RowSelectedKraKpiBinding
import com.ixvator.pms.pojo.review.KpiItem

class StructureKpiListAdapter(private val context: Context, private val data: List<KpiItem>) :
    BaseRecyclerView<KpiItem>(context, data,provideViewHolderAdd={ KpiItem() }) {
    inner class ViewHolder(val binding: RowSelectedKraKpiBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = data[position]
            binding.item = item
            binding.position = position
            // Applies the bound values immediately, so the row is laid out with this item and not
            // the one it showed before recycling.
            binding.executePendingBindings()
        }

        override fun clear() {
        }
    }

    override fun createNewViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding =
            RowSelectedKraKpiBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(itemBinding)
    }
}
