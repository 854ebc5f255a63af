/*
 * Lists expense form entries from a mutable list passed in by the caller, showing each entry's
 * capitalized category and its amount. The close icon removes the entry from that same list, so
 * the caller's list shrinks too, and notifies only the removed position. Tapping a row passes the
 * view and its current adapter position to the OnItemClick listener.
 */
package com.ixvator.hrms.adapters.expense

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.FormDataPojo
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.databinding.RowFormDataExpenseBinding

class FormDataExpenseAdapter(private val context: Context, private val datas: MutableList<FormDataPojo>?, private val listener: OnItemClick) : RecyclerView.Adapter<FormDataExpenseAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowFormDataExpenseBinding = RowFormDataExpenseBinding.inflate(
            LayoutInflater.from(context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return datas?.size ?: 0
    }

    inner class ViewHolder(val binding: RowFormDataExpenseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {
            // pos is the position at bind time; the handlers below do not use it, since removals
            // shift later rows without rebinding them.
            val pojo = datas?.get(pos)
            binding.tvName.text = CommonUtils.capitalize(pojo?.catList)
            binding.tvAmount.text = pojo?.amount

            binding.ivClose.setOnClickListener {
                // The item is looked up by object and removed at its current index, which is
                // the position notified.
                val index = pojo?.let { datas?.indexOf(it) } ?: -1
                // An index of -1, when the pojo is null or no longer in the list, removes nothing.
                if (index >= 0) {
                    datas?.removeAt(index)
                    notifyItemRemoved(index)
                }
            }

            itemView.setOnClickListener {
                // The listener receives the current position and no extra data.
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onClick(itemView, adapterPosition, null)
            }
        }

    }

}
