/*
 * Lists picked expense files in a RecyclerView, binding each MultiFileItem into its row through
 * data binding. The mutable list is shared with the caller. A row tap reports the choose-file
 * view; a delete tap reports to the listener first, then removes the item from that list and
 * refreshes the rows.
 */
package com.ixvator.hrms.adapters.expense

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.hrms.databinding.RowExpenseFileLocalBinding

/**
 * Defaults to an empty list; a null list gives no rows.
 */
class ExpenseAddMutipleFilesAdapter(private val context: Context, private val actions: MutableList<MultiFileItem>? = ArrayList(), private val listener: OnItemClick) : RecyclerView.Adapter<ExpenseAddMutipleFilesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowExpenseFileLocalBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        return actions?.size ?: 0
    }

    inner class ViewHolder(val binding: RowExpenseFileLocalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = actions?.get(position)

            ViewUtils.setOnClickListener(itemView, {
                // Reads the holder's position at tap time because deletions shift rows after
                // binding; taps are skipped while it is NO_POSITION.
                val currentPosition = bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onClick(binding.llChooseFile, currentPosition, 2)
                }
            }, 1000L)
            ViewUtils.setOnClickListener(binding.ivDelete, {
                val currentPosition = bindingAdapterPosition
                if(currentPosition != RecyclerView.NO_POSITION) {
                    if(currentPosition < (actions?.size ?: 0)) {
                        // The listener runs before the removal, so it still sees the item at
                        // currentPosition; the size is checked again afterwards in case the
                        // listener changed the list.
                        listener.onClick(binding.ivDelete, currentPosition, 2)
                        if(currentPosition < (actions?.size ?: 0))
                            actions?.removeAt(currentPosition)
                        notifyItemRemoved(currentPosition)
                        // Rebinds every remaining row so their positions match the shortened list.
                        notifyItemRangeChanged(0, actions?.size ?: 0)
                    }
                }
            }, 1000L)

            // data binding variable id of the row's item
            binding.setVariable(17, item)
            // Applies the new item right away instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }
}
