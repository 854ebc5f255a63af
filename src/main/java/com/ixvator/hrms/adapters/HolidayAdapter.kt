/*
 * Binds holidays into RecyclerView rows, one per HolidaysDataResponse, using the celebrations row
 * layout. Each bind formats the date and fills in the name and type. It then sets the holiday
 * styling every time: red date text on the holiday background, with the logo hidden. Because the
 * styling is reapplied on every bind, a recycled row never keeps an earlier look. A null list
 * gives zero rows.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowCelebrationsHolidayBinding
import com.ixvator.hrms.pojo.HolidaysDataResponse
import com.ixvator.hrms.utils.CommonUtils

class HolidayAdapter(private val context: Context, private val data: List<HolidaysDataResponse>?) :
    RecyclerView.Adapter<HolidayAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowCelebrationsHolidayBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        // HOLIDAYDATE is read as yyyy-MM-dd and rewritten as the day over the short month name, on
        // two lines. A null date makes the !! throw, so every item must carry one.
        viewHolder.binding.tvDate.text = CommonUtils.getDateText(
            context,
            CommonUtils.convertDateString(data?.get(pos)?.HOLIDAYDATE!!, "yyyy-MM-dd", "dd\nMMM")
        )
        viewHolder.binding.tvName.text = data?.get(pos)?.NAME
        viewHolder.binding.tvType.text = data?.get(pos)?.holidayTypeList?.HOLIDAYTYPENAME
        viewHolder.binding.tvDate.background = AppCompatResources.getDrawable(context, R.drawable.holiday_rectangle)
        viewHolder.binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.clockin_red))
        viewHolder.binding.ivLogo.visibility = View.GONE
    }

    override fun getItemCount() = data?.size ?: 0

    inner class ViewHolder(val binding: RowCelebrationsHolidayBinding) :
        RecyclerView.ViewHolder(binding.root)
}
