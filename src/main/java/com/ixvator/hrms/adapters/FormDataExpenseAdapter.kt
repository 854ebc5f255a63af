/*
 * Lists form-data entries, each showing a category name and an amount. The close icon removes the
 * entry from the backing list, which the caller also holds, and tapping a row reports its current
 * adapter position to the listener.
 */
package com.ixvator.hrms.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.hrms.databinding.RowFormDataExpenseBinding
import com.ixvator.hrms.interfaces.OnItemClick
import com.ixvator.hrms.pojo.FormDataPojo
import com.ixvator.hrms.utils.CommonUtils

class FormDataExpenseAdapter(
    private val context: Context,
    private val datas: MutableList<FormDataPojo?>?,
    private val listener: OnItemClick
) : RecyclerView.Adapter<FormDataExpenseAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        return ViewHolder(RowFormDataExpenseBinding.inflate(layoutInflater, viewGroup, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return if (datas == null) 0 else datas.size
    }


    inner class ViewHolder(val binding: RowFormDataExpenseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun onBind(pos: Int) {
            // The row object is captured here so that the close handler below removes this entry
            // by identity, not by an index that may have shifted.
            val viewModel: FormDataPojo? = datas?.get(pos)
            binding.tvName.text = CommonUtils.capitalize(viewModel?.catList)
            binding.tvAmount.text = viewModel?.amount
            binding.ivClose.setOnClickListener {
                datas?.remove(viewModel)
                // The bound position goes stale once earlier rows are removed
                notifyItemRemoved(adapterPosition)
            }

            // adapterPosition is read when the click happens, so the reported index matches the
            // row's position after earlier removals.
            itemView.setOnClickListener { listener.onClick(itemView, adapterPosition) }
        }
    }
}
