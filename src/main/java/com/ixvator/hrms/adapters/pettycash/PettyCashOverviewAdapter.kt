/*
 * Lists petty-cash totals, one row per CountNameResponse showing its name and its count after a
 * currency symbol. The symbol comes from shared preferences, using the organisation default key
 * when the user's own key is empty. A row whose item is missing shows only the zero string,
 * without any symbol.
 */
package com.ixvator.hrms.adapters.pettycash

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowPettyCashAmountsBinding

class PettyCashOverviewAdapter(val context: Context, var data: List<CountNameResponse>?) : RecyclerView.Adapter<PettyCashOverviewAdapter.Viewholder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding = RowPettyCashAmountsBinding.inflate(LayoutInflater.from(context), parent, false)
        return Viewholder(binding)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    inner class Viewholder(val binding: RowPettyCashAmountsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val get = data?.get(position)

            binding.tvTitle.text = get?.name

            // Fall back to the organisation's default currency when none is set
            var currency = MySharedPrefrences.getStringKey(context, "currency_symbol")
            if (currency.isNullOrEmpty())
                currency = MySharedPrefrences.getStringKey(context, "org_default_currency_symbol")
            // With symbol "$" and count 120 the text is "$ 120"; a null count shows the zero
            // string after the symbol.
            binding.tvAmount.text = if (get != null) {
                val builder = SpannableStringBuilder()
                builder.append("$currency ")
                builder.append(get.count?.toString() ?: context.getString(R.string.zero))
                SpannedString(builder)
            } else {
                context.getString(R.string.zero)
            }

        }
    }
}
