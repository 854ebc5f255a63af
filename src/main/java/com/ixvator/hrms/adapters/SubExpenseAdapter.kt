/*
 * Lists the expense lines of one expense, showing name, requested amount, approved amount and a
 * three-state checkbox derived from STATUS. index is read once per holder at creation to show or
 * hide the checkbox, and taps on a row go to the OnItemClick listener with that row's position.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowExpenseChildBinding
import com.ixvator.hrms.interfaces.OnItemClick
import com.ixvator.hrms.pojo.ExpenseDataItem
import com.ixvator.hrms.utils.CommonUtils

import java.util.Locale

class SubExpenseAdapter(
        private val context: Context, private val datas: List<ExpenseDataItem>?,
        private val listner: OnItemClick, private val index: Int
) : RecyclerView.Adapter<SubExpenseAdapter.ViewHolder>() {
    public override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                RowExpenseChildBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup,
                        false
                )
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    inner class ViewHolder(val binding: RowExpenseChildBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            // Visibility is fixed when the holder is created, so with index 1 every holder shows
            // the checkbox.
            if (index == 1) binding.cbCheck.visibility = View.VISIBLE else binding.cbCheck.visibility =
                    View.GONE
        }

        fun onBind(pos: Int) {
            val item = datas?.get(pos)
            binding.tvName.text = CommonUtils.capitalize(item?.EXPENSENAME)
            binding.tvAmount.text = Constants.formatter.format(item?.REQUESTEDAMOUNT)
            // The approved amount is formatted first, then inserted into the localized template
            // using the device locale.
            binding.tvBillNo.text = java.lang.String.format(
                    Locale.getDefault(),
                    context.getString(R.string.approved_amout_dynamic),
                    Constants.formatter.format(item?.APPROVEDAMOUNT)
            )
            // A new listener is set on each bind, capturing pos for that bind.
            itemView.setOnClickListener { v -> listner.onClick(itemView, pos) }

            // Approved in any letter case gives state 2, any other string gives 0, and a null or
            // non-string STATUS gives 1.
            if (item?.STATUS is String) {
                if ((item?.STATUS as String).equals("Approved", ignoreCase = true)) binding.cbCheck.setState(
                        2
                ) else binding.cbCheck.setState(0)
            } else binding.cbCheck.setState(1)
        }
    }
}
