/*
 * Lists picked files, one row per MultiFileItem, and reports taps on a row and on its delete icon
 * to the listener. The actions list is the caller's own object and is shrunk here on delete, so
 * the caller sees the removal. A null list shows no rows.
 */
package com.ixvator.timesheet.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.base.utils.common.ViewUtils.setOnClickListener
import com.ixvator.timesheet.BR
import com.ixvator.timesheet.databinding.RowFileLocalBinding

class MultiFilesAdapter(
        private val context: Context,
        private val actions: MutableList<MultiFileItem>? = ArrayList(),
        private val listener: OnItemClick
) : RecyclerView.Adapter<MultiFilesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val binding = RowFileLocalBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return actions?.size ?: 0
    }

    inner class ViewHolder(val binding: RowFileLocalBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {
            val item = if (actions != null) actions[pos] else null
            // Row taps are reported with binding.llChooseFile as the view and 2 as the third
            // argument, at the holder's current adapter position.
            itemView.setOnClickListener({
                val position = adapterPosition
                // NO_POSITION means the holder is being removed or is not laid out yet, so the tap
                // is dropped.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onClick(binding.llChooseFile, position, 2)
                }
            }, 1000L)
            binding.ivDelete.setOnClickListener({
                // Use the current position, since earlier removals shift the items after them
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The listener is told before removal, so at that moment position still
                    // indexes the deleted item.
                    listener.onClick(binding.ivDelete, position, 2)
                    actions?.removeAt(position)
                    // Lets the rows after it move up one place without rebinding the whole list.
                    notifyItemRemoved(position)
                }
            }, 1000)
            // item is null only when actions is null, and getItemCount then reports no rows.
            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }
    }
}
