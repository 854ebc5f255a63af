/*
 * Lists expense sub-categories in a RecyclerView, each row showing the capitalized name, the
 * formatted amount and an approved-amount line. Each ViewHolder reads its row from datas by
 * position in onBind and reports taps to the OnItemClick listener. The index passed at
 * construction decides, once per holder, whether the check box is shown. Each row's saved flag
 * then sets that box's state.
 */
package com.ixvator.hrms.adapters.expense

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.expense.CategoriesItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowExpenseChildBinding

import java.util.Locale

class SubExpenseAdapter(private val context: Context, private val datas: List<CategoriesItem?>?, private val listner: OnItemClick, private val index: Int) : RecyclerView.Adapter<SubExpenseAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowExpenseChildBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        // A null list shows as an empty list instead of failing.
        return datas?.size ?: 0
    }

    inner class ViewHolder(val binding: RowExpenseChildBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Only index 1 shows the check box; any other value hides it for every row this holder
            // binds.
            if (index == 1) binding.cbCheck.visibility = View.VISIBLE else binding.cbCheck.visibility = View.GONE
        }

        fun onBind(pos: Int) {
            val item: CategoriesItem? = datas?.get(pos)
            binding.tvName.text = CommonUtils.capitalize(item?.name)
            // A null item or amount displays the formatter's rendering of 0.
            binding.tvAmount.text = Constants.formatter.format(item?.amount ?: 0)
            // An approved amount is used unless the item is saved (isSaved 1); failing that, the
            // saved data's amount is used; failing that, the text shows "0". For example,
            // approvedAmount 500 with isSaved 0 shows 500, while isSaved 1 with a savedData amount
            // of 450 shows 450.
            binding.tvBillNo.text = if (item?.approvedAmount != null && item.isSaved != 1) {
                String.format(
                    Locale.getDefault(),
                    context.getString(R.string.approved_amout_dynamic),
                    Constants.formatter.format(item.approvedAmount)
                )
            } else if (item?.savedData?.amount != null) {
                String.format(Locale.getDefault(), context.getString(R.string.approved_amout_dynamic), Constants.formatter.format(item.savedData?.amount))
            } else {
                String.format(Locale.getDefault(), context.getString(R.string.approved_amout_dynamic, "0"))
            }
            // The listener receives the position captured at bind time.
            itemView.setOnClickListener { listner.onClick(itemView, pos, null) }
            // Saved items get state 2, and every other item, including a null one, gets state 1.
            if (item?.isSaved == 1) {
                binding.cbCheck.setState(2)
            } else {
                binding.cbCheck.setState(1)
            }
        }
    }

}
