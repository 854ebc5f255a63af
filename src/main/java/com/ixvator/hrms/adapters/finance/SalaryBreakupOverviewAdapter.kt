/*
 * Lists one legend row per salary sum entry, showing its title, its formatted value with an
 * optional currency suffix, and a round swatch tinted with the entry's color. Each bind loads the
 * oval drawable and tints it with SRC_ATOP, so the color fills only the shape's drawn pixels.
 */
package com.ixvator.hrms.adapters.finance

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.pojo.SalarySumResponse
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowSalaryChartBreakupBinding

class SalaryBreakupOverviewAdapter(private val context: Context, private val data: List<SalarySumResponse>?,private val currencyCode:String?) :
    RecyclerView.Adapter<SalaryBreakupOverviewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowSalaryChartBreakupBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvTitle.text = data?.get(position)?.title
        // The currency code is added after a space only when it is non-empty.
        holder.binding.tvValue.text = Constants.formatter.format(data?.get(position)?.value) + if(currencyCode.isNullOrEmpty()) "" else String.format(" %s",currencyCode)

        val drawable =
            AppCompatResources.getDrawable(context, R.drawable.oval_grey_filled_50)
        // If the drawable cannot be loaded, no tint is applied, and the image is then set to null.
        if(drawable!=null) {
            drawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    data?.get(position)?.color!!,
                    BlendModeCompat.SRC_ATOP
                )
        }
        holder.binding.ivColor.setImageDrawable(drawable)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return data?.size ?: 0
    }

    inner class ViewHolder(val binding: RowSalaryChartBreakupBinding) :
        RecyclerView.ViewHolder(binding.root)
}
