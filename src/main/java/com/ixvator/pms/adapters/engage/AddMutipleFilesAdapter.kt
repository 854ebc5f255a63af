/*
 * Shows MultiFileItem previews in a RecyclerView, each row loading its file into an image with a
 * close button. Callers fill and empty the list with add and clear, and each row can remove its
 * own item. Row taps and close taps both go to the shared OnItemClick, and the tapped view tells
 * them apart.
 */
package com.ixvator.pms.adapters.engage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.databinding.RowTribeImageBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.ViewUtils.setOnClickListener

class AddMutipleFilesAdapter(
    private val context: Context,
    private val actions: MutableList<MultiFileItem>? = mutableListOf(),
    private val listener: OnItemClick
) :
    RecyclerView.Adapter<AddMutipleFilesAdapter.ViewHolder>() {

    /**
     * Removal of the whole range is announced while the size is still known, and only then is the
     * list emptied. A null list does nothing.
     */
    fun clear() {
        actions?.let { cardActions ->
            notifyItemRangeRemoved(0, cardActions.size)
            cardActions.clear()
        }
    }

    fun add(item: MultiFileItem) {
        actions?.add(item)
        // The new item is always last, so its position is size minus one: three items after the
        // add gives position 2.
        notifyItemInserted((actions?.size ?: 1) - 1)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(
            RowTribeImageBinding.inflate(
                LayoutInflater.from(context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        viewHolder.onBind(i)
    }

    override fun getItemCount(): Int {
        return actions?.size ?: 0
    }

    inner class ViewHolder(val binding: RowTribeImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.ivImage.adjustViewBounds = true
            binding.ivImage.setPadding(
                10, 10, 10,
                10
            )
        }

        fun onBind(pos: Int) {
            val item = actions?.get(pos)

            CommonUtils.loadFile(
                binding.ivImage, item?.file
            )

            // pos is captured at bind time, so it is only correct until the list shifts.
            itemView.setOnClickListener({
                listener.onClick(binding.ivImage, pos)
            }, 1000)

            binding.ivClose.setOnClickListener({
                // Ignore clicks on a position that no longer exists
                if (CommonUtils.isGreaterThanOrEqual(pos, actions?.size) == true)
                    return@setOnClickListener
                // The listener hears about the close tap before the item is removed, so it can
                // still read the item at pos.
                listener.onClick(binding.ivClose, pos)
                actions?.removeAt(pos)
                notifyItemRemoved(pos)
                // Every remaining row is marked changed so that it rebinds and captures its new
                // pos. Removing item 1 of 4 leaves rows 1 and 2 showing what were items 2 and 3.
                notifyItemRangeChanged(0, actions?.size ?: 0)
            }, 1000)
        }
    }
}
