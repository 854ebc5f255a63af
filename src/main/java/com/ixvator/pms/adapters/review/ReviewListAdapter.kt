/*
 * Lists self-review results through the shared base adapter. Each row gets its
 * ReviewSelfResultItem, its index and the OnItemClick listener as binding variables, so any click
 * handling is wired by the row layout rather than here. Only the status label text is set in code,
 * from the item's stage, before the binding runs.
 */
package com.ixvator.pms.adapters.review

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixvator.base.adapter.BaseRecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.pms.databinding.RowReviewListItemBinding
import com.ixvator.pms.pojo.review.ReviewSelfResultItem

class ReviewListAdapter(private val context: Context, private val data: List<ReviewSelfResultItem>, private val listener: OnItemClick) : BaseRecyclerView<ReviewSelfResultItem>(context, data, provideViewHolderAdd={ReviewSelfResultItem()}) {
    inner class ViewHolder(val binding: RowReviewListItemBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = data[position]

            // Only the exact string "6" gives "View Details". Any other value, including null,
            // gives "Initiate".
            if (item.EMPLOYEESTAGE == "6") {
                binding.tvStatus.text = "View Details"
            } else {
                binding.tvStatus.text = "Initiate"
            }
            binding.item = item
            binding.listener = listener
            binding.position = position
            binding.executePendingBindings()
        }

        override fun clear() {
        }
    }

    override fun createNewViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemBinding = RowReviewListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(itemBinding)
    }
}
