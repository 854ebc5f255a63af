/*
 * Shows one card per salary head group from a map of head name to line items, each card with a
 * localized heading, a "total" label, the summed amount with an optional currency suffix, and a
 * nested list built by SalaryBreakupDetailChildAdapter. Row order comes from sorting the map's
 * keys by a fixed head order on every bind, and the adapter position indexes into that sorted
 * list.
 */
package com.ixvator.hrms.adapters.finance

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.pojo.HeadDetailsItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowBreakupItemBinding
import java.util.Locale

class SalaryBreakupDetailParentAdapter(
    private val context: Context,
    private val data: HashMap<String, List<HeadDetailsItem>>?,
    private val currency: String?
) : RecyclerView.Adapter<SalaryBreakupDetailParentAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowBreakupItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        // A null map yields zero rows, so onBind is never reached while data is null.
        return data?.size ?: 0
    }

    inner class ViewHolder(val binding: RowBreakupItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val translationMapping = HashMap<String, Int>().apply {
                this["earning"] = R.string.earning
                this["deduction"] = R.string.deductions
                this["compliances"] = R.string.compliances
                this["reimbursement"] = R.string.Reimbursment
                this["allowance"] = R.string.allowance
                this["bonus"] = R.string.Bonous
            }

            val customOrder = mutableListOf(
                "earning",
                "deduction",
                "compliances",
                "reimbursement",
                "allowance",
                "bonus"
            )
            // Keys missing from customOrder get index -1 and sort before all known heads; for
            // example, keys bonus, earning and tax sort to tax, earning, bonus, so position 0
            // shows tax.
            val headName = data?.keys?.sortedWith(compareBy { customOrder.indexOf(it) })?.get(pos)
            val transLateKey = translationMapping[headName]
            // When headName has a mapping, the map is read with the English text of the mapped
            // resource; otherwise it is read with headName itself. A missing entry sums to 0.0,
            // and so does a null amount.
            val totalCount = data?.get(
                transLateKey?.let { CommonUtils.getLocaleStringResource(Locale.ENGLISH, it, context) } ?: headName)?.sumOf { it.amount ?: 0.0 } ?: 0.0

            binding.tvTotalCount.text =
                totalCount.let {
                    // The currency is appended after a space only when it is non-empty.
                    Constants.formatter.format(it) + if(currency.isNullOrEmpty()) "" else String.format(" %s",currency)
                }
            // The heading uses the device-locale text of the mapped resource and falls back to the
            // raw key.
            binding.tvHeading.text = CommonUtils.capitalize(transLateKey?.let { CommonUtils.getLocaleStringResource(Locale.getDefault(), it, context) } ?: headName)
            binding.tvTotal.text = String.format(Locale.getDefault(), "%s %s", context.getString(R.string.total), transLateKey?.let { CommonUtils.getLocaleStringResource(Locale.getDefault(), it, context) } ?: headName)
            // The child adapter receives the same list that was summed above, so its rows match
            // the shown total.
            binding.rvSummary.adapter =
                SalaryBreakupDetailChildAdapter(
                    context,
                    data?.get(
                        transLateKey?.let { CommonUtils.getLocaleStringResource(Locale.ENGLISH, it, context) } ?: headName
                    ),
                    currency
                )
        }
    }
}
