/*
 * Shows holidays grouped by month: each row displays a month heading and a nested RecyclerView
 * that lists that month's holidays through HolidayAdapter. Every bind gives the nested list a new
 * adapter and replaces its divider decoration, so a recycled row shows only the current month's
 * data.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.pojo.HolidayCustomResponse
import com.ixvator.base.utils.DividerItemDecorator
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowHolidayBinding

class HolidayParentAdapter(
    private val context: Context,
    private val data: List<HolidayCustomResponse>
) : RecyclerView.Adapter<HolidayParentAdapter.ViewHolder>() {
    private var ATTENDANCE = 0
    private val LEAVE = 1
    inner class ViewHolder(val binding: RowHolidayBinding) : RecyclerView.ViewHolder(binding.root) { }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowHolidayBinding =
            RowHolidayBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.binding.tvHeading.text = data[pos].month
        viewHolder.binding.rvSummary.adapter = HolidayAdapter(context, data[pos].holidays)
        viewHolder.binding.rvSummary.setHasFixedSize(true)

        // Recycled rows keep the decorations added by earlier binds. Clearing them first keeps a
        // single divider, instead of adding one more each time the row is rebound.
        viewHolder.binding.rvSummary.removeItemDecorations()
        viewHolder.binding.rvSummary.addItemDecoration(
            DividerItemDecorator(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.recycler_divider
                )
            )
        )
    }

    /**
     * Removes index 0 until the count reaches zero, because each removal shifts the remaining
     * decorations down one index.
     */
    fun RecyclerView.removeItemDecorations() {
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
