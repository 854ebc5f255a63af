/*
 * Shows expense form entries in a RecyclerView, each with its category label and the value stored
 * under "Amount" in its dynamic map. The user can tap a row to open it or use the close icon to
 * delete it. Row taps go to the OnItemClick listener. The close icon removes the entry from datas
 * itself, so the list owner sees the removal in the same list it passed in.
 */
package com.ixvator.hrms.adapters.expense

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.expense.CategoriesRequestItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.ViewUtils
import com.ixvator.hrms.databinding.RowFormDataExpenseBinding

class SubExpenseNewAdapter(private val context: Context, private val datas: MutableList<CategoriesRequestItem?>?, private val listner: OnItemClick) : RecyclerView.Adapter<SubExpenseNewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowFormDataExpenseBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    inner class ViewHolder(val binding: RowFormDataExpenseBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {
            val item: CategoriesRequestItem? = datas?.get(pos)
            val amount = item?.dynamic?.get("Amount")
            binding.tvName.text = CommonUtils.capitalize(item?.category?.label)
            // Non-numeric values are shown as raw text, so "N/A" stays "N/A". Numbers go through
            // the shared formatter, and a missing amount shows the formatted 0.0.
            binding.tvAmount.text = if (amount != null && amount !is Number) {
                amount.toString()
            } else {
                amount?.let { Constants.formatter.format(it) } ?: Constants.formatter.format(0.0)
            }
            ViewUtils.setOnClickListener(itemView, {
                // adapterPosition is read at click time so the index stays correct after earlier
                // rows are removed; NO_POSITION means the holder is no longer bound to a row.
                if (adapterPosition != RecyclerView.NO_POSITION) listner.onClick(itemView, adapterPosition, null)
            }, 1000)
            ViewUtils.setOnClickListener(binding.ivClose, {
                val current = adapterPosition
                if (current != RecyclerView.NO_POSITION) {
                    // The entry is removed from the list before notifyItemRemoved, which keeps
                    // getItemCount in step with the removal animation.
                    datas?.removeAt(current)
                    notifyItemRemoved(current)
                }
            }, 1000)
        }
    }

}
