/*
 * Lists the items of one salary head as label and amount rows, reusing the leave-count row layout.
 * Every row shares the single currency string passed to the constructor.
 */
package com.ixvator.hrms.adapters.finance

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.pojo.HeadDetailsItem
import com.ixvator.hrms.databinding.RowLeaveCountBinding

class SalaryBreakupDetailChildAdapter(private val context: Context, private val data: List<HeadDetailsItem?>?, private val currency: String?) :
        RecyclerView.Adapter<SalaryBreakupDetailChildAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RowLeaveCountBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            binding.tvLabel.text = data?.get(pos)?.headName
            // The amount goes through the shared Constants.formatter, and the currency follows
            // after a space only when it is non-empty. For example, 1500.0 with a code shows the
            // formatted number, a space and that code.
            binding.tvCount.text = Constants.formatter.format(data?.get(pos)?.amount) + (if (!currency.isNullOrEmpty()) String.format(" %s", currency) else "")
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        val binding = RowLeaveCountBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        // Null data yields an empty list rather than an error.
        return data?.size ?: 0
    }
}
