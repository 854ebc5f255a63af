/*
 * Lists holidays one per row, each with a date block split into day of month, month and weekday,
 * plus the holiday name and its type name. The date is reformatted by
 * CommonUtils.convertDateString into three newline-separated parts, which are read back by
 * position. The date block's colours depend on typeId. Each row is filled through the
 * BaseViewHolder onBind hook, called from onBindViewHolder.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.pojo.HolidaysDataResponse
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowHolidayNewBinding

class HolidayAdapter(
    private val context: Context, private val data: List<HolidaysDataResponse>?
) : RecyclerView.Adapter<HolidayAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowHolidayNewBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    inner class ViewHolder(val binding: RowHolidayNewBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            data?.get(position)!!.let { item ->
                // Set the text for month, date, and day
                val list = CommonUtils.convertDateString(item.HOLIDAYDATE!!, "yyyy-MM-dd", "dd\nMMM\nEEEE")?.split("\n")
                binding.tvMonth.text = list?.get(1)
                binding.tvDate.text = list?.get(0)
                binding.tvDay.text = list?.get(2)

                // Set background and text colors based on holiday type
                if (item.typeId != 2) {
                    // SRC_ATOP tints the existing background drawable with the colour while
                    // keeping the drawable's shape.
                    binding.llDate.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(context, R.color.red_50),
                        BlendModeCompat.SRC_ATOP
                    )
                    binding.tvMonth.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(context, R.color.red_50),
                        BlendModeCompat.SRC_ATOP
                    )
                    binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.clockin_red))
                    binding.tvMonth.setTextColor(ContextCompat.getColor(context, R.color.clockin_red))
                } else {
                    binding.llDate.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(context, R.color.orange_15),
                        BlendModeCompat.SRC_ATOP
                    )
                    binding.tvMonth.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(context, R.color.orange_15),
                        BlendModeCompat.SRC_ATOP
                    )
                    binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.orange_500))
                    binding.tvMonth.setTextColor(ContextCompat.getColor(context, R.color.orange_500))
                }

                // Set text for holiday name and type
                binding.tvName.text = item.NAME
                // When the holiday has no type list, the type text is set to null and the view
                // shows nothing.
                binding.tvType.text = item.holidayTypeList?.HOLIDAYTYPENAME
            }
        }

        override fun clear() {

        }
    }
}
