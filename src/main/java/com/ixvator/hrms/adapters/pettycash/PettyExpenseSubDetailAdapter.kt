/*
 * Binds petty cash expense items into rows showing a capitalized type name, the formatted amount
 * and an approved-amount line. A tap on a row goes to the given listner with the bound position
 * and no extra. The row's checkbox is always hidden.
 */
package com.ixvator.hrms.adapters.pettycash

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.pettycash.PettyCashExpenseItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowExpenseChildBinding
import java.util.Locale

class PettyExpenseSubDetailAdapter(
    private val context: Context,
    private val datas: List<PettyCashExpenseItem>?,
    private val listner: OnItemClick,
    private val index: Int
) : RecyclerView.Adapter<PettyExpenseSubDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewDataBinding: RowExpenseChildBinding = RowExpenseChildBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )

        return ViewHolder(viewDataBinding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    inner class ViewHolder(val binding: RowExpenseChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val data = datas?.get(pos)

            val itemTitle = data?.getEXTYPENAME()
            // A null amount is formatted as 0.
            val itemCost: String =
                Constants.formatter.format(data?.getAMOUNT() ?: 0)


            binding.tvName.text = CommonUtils.capitalize(itemTitle)
            binding.tvAmount.text = itemCost
            // The approved amount is used only when present and isSaved is not 1; otherwise the
            // saved amount is used, and otherwise "0". For example, APPROVEDAMOUNT 500 with
            // isSaved 1 and a saved amount of 450 shows 450.
            binding.tvBillNo.text = if (data?.getAPPROVEDAMOUNT() != null
                && data.isSaved != 1) {
                String.format(
                    Locale.getDefault(),
                    context.getString(R.string.approved_amout_dynamic),
                    Constants.formatter.format(data.getAPPROVEDAMOUNT())
                )
            }else if (data?.savedData?.amount != null){
                String.format(
                    Locale.getDefault(),
                    context.getString(R.string.approved_amout_dynamic),
                    Constants.formatter.format(data.savedData?.amount)
                )
            }else {
                // Here "0" is filled in by getString itself, and String.format is then run on the
                // result with no arguments.
                String.format(
                    Locale.getDefault(),
                    context.getString(R.string.approved_amout_dynamic,"0")
                )
            }

            // The position is the one captured at bind time, not looked up when the tap happens.
            itemView.setOnClickListener { listner.onClick(itemView, pos, null) }
            binding.cbCheck.visibility = View.GONE
        }
    }
}
