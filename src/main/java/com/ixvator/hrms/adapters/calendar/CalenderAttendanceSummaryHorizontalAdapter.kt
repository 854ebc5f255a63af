/*
 * Renders the same count-and-name summary in a grid item layout, but does the binding work inside
 * the view holder. onBindViewHolder only passes the position to ViewHolder.onBind. That method
 * calls the BaseViewHolder onBind first, then fills the count and the label for that position.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowGridSummaryItemBinding

class CalenderAttendanceSummaryHorizontalAdapter(private val context: Context, private val data: List<CountNameResponse?>?) : RecyclerView.Adapter<CalenderAttendanceSummaryHorizontalAdapter.ViewHolder>() {
    private var ATTENDANCE = 0
    private val LEAVE = 1

    inner class ViewHolder(val binding: RowGridSummaryItemBinding) : BaseViewHolder(binding.getRoot()) {
        override fun onBind(position: Int) {
            super.onBind(position)
            // When the entry or its count is null, the row shows the visiblity_disabled string,
            // and otherwise the count is formatted with Constants.formatter.
            binding.tvCount.setText(if (data?.get(position)?.count != null) Constants.formatter.format(
                data!![position]!!.count
            ) else context.getString(R.string.visiblity_disabled))
            binding.tvLabel.setText(data?.get(position)?.name)
        }

        /**
         * Nothing needs resetting here, because onBind overwrites both text views on every bind.
         */
        override fun clear() {}
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowGridSummaryItemBinding = RowGridSummaryItemBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return if (data != null) data!!.size else 0
    }
}
