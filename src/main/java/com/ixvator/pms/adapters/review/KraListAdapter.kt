/*
 * Shows KRA rows in a RecyclerView through data binding. createNewViewHolder inflates a
 * RowKraListItemBinding for each row, and onBind sets the item, its position and the shared click
 * listener on that binding.
 */
package com.ixvator.pms.adapters.review

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixvator.base.adapter.BaseRecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.pms.databinding.RowKraListItemBinding
import com.ixvator.pms.pojo.review.KraListRowsItem

class KraListAdapter(
    private val context: Context,
    private val data: List<KraListRowsItem>,
    private val listner: OnItemClick,
) :
    BaseRecyclerView<KraListRowsItem?>(context, data, { KraListRowsItem() }) {
    override fun createNewViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding =
            RowKraListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: RowKraListItemBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // Indexes the constructor list directly, so position must stay below its size.
            val item = data[position]
            binding.item = item
            binding.position = position
            binding.listner = listner
            // Forces the bindings to apply now, so a recycled row shows the new item at once.
            binding.executePendingBindings()
        }

        override fun clear() {}
    }
}
