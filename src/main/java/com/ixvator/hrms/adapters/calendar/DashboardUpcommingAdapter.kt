/*
 * Shows the dashboard's upcoming-events card as a list of sections, each built from one
 * BaseResponse whose data is either a list of CelebrationsCustomResponse or a HolidayBaseResponse.
 * getItemViewType picks the section kind from the runtime type of that payload. onBindViewHolder
 * then fills a shared row layout with a heading, a nested DashboardUpcommingChildAdapter over the
 * section's entries, and a placeholder when the section is empty. Holidays are first mapped into
 * CelebrationsCustomResponse with type 3, so one child adapter renders both kinds. Section taps
 * and the child rows' wish buttons both report to the same OnItemClick listener.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.CelebrationsCustomResponse
import com.ixvator.base.pojo.HolidayBaseResponse
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowDashboardCelebrationsBinding

class DashboardUpcommingAdapter(
    private val context: Context,
    private val data: List<BaseResponse<Any>>?,
    private val listner: OnItemClick
) : RecyclerView.Adapter<DashboardUpcommingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowDashboardCelebrationsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        when (getItemViewType(pos)) {
            0 -> {
                val d = data?.get(pos)?.data as MutableList<CelebrationsCustomResponse>
                viewHolder.binding.tvMonth.visibility = View.GONE
                viewHolder.binding.tvHeading.text = context.getString(R.string.celebrations)
                // A new child adapter is created on every bind, so a recycled row never keeps the
                // previous section's entries; the child shows at most its default of two items.
                viewHolder.binding.rvSummary.adapter = DashboardUpcommingChildAdapter(context, d, listner)
                viewHolder.binding.llPlaceholder.apply {
                    if (d.size > 0) visibility = View.GONE else {
                        visibility = View.VISIBLE
                        setImage(R.drawable.ic_no_data_found_2)
                        setText(this@DashboardUpcommingAdapter.context.getString(R.string.no_birthdays_found))
                    }
                }
                // Tapping anywhere on the section reports the CELEBRATIONS tag with no item,
                // leaving the reaction to the listener.
                viewHolder.itemView.setOnClickListener { v -> listner.onClick(v, CELEBRATIONS, null) }
            }
            else -> {
                viewHolder.binding.tvMonth.visibility = View.GONE
                viewHolder.binding.tvHeading.text = context.getString(R.string.holidays)
                val holiday = data?.get(pos)?.data as HolidayBaseResponse
                // Each holiday becomes a CelebrationsCustomResponse of type 3, the code the child
                // adapter draws as a holiday, carrying the holiday type name so the child can
                // colour "National" holidays apart from the rest.
                val list = arrayListOf<CelebrationsCustomResponse>()
                holiday.holidays!!.forEach {
                    list.add(
                        CelebrationsCustomResponse(
                            it.NAME, it.HOLIDAYDATE, 3,
                            it.holidayTypeList?.HOLIDAYTYPENAME
                        )
                    )
                }
                viewHolder.binding.rvSummary.adapter = DashboardUpcommingChildAdapter(context, list, listner)
                viewHolder.binding.llPlaceholder.apply {
                    // The placeholder is decided from the raw holiday list, which has the same
                    // size as the mapped list built above.
                    if (holiday.holidays!!.size > 0) visibility = View.GONE else {
                        visibility = View.VISIBLE
                        setImage(R.drawable.ic_no_data_found_2)
                        setText(this@DashboardUpcommingAdapter.context.getString(R.string.no_holiday_found))
                    }
                }
                viewHolder.itemView.setOnClickListener { v -> listner.onClick(v, HOLIDAY, null) }
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Holiday sections use view type 1, celebration lists view type 0
        return if (data?.get(position)?.data is HolidayBaseResponse) 1
        else if (data?.get(position)?.data is List<*>) 0
        else super.getItemViewType(position)
    }

    /**
     * Tags passed as the second argument of OnItemClick.onClick to say which section was tapped;
     * they are separate from the view type numbers.
     */
    companion object {
        val HOLIDAY = 0
        val CELEBRATIONS = 1
    }

    inner class ViewHolder(val binding: RowDashboardCelebrationsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
