/*
 * Shows at most maxSize recent actions, each row with an icon and label chosen from the action
 * key, and forwards clicks to OnItemClick together with the clicked RecentActionsItem.
 * getItemCount caps the row count, and onBindViewHolder delegates to the inner ViewHolder. onBind
 * reads the item from the adapter's data list by position. Unlike the other dashboard adapters
 * here, the holder extends RecyclerView.ViewHolder directly rather than BaseViewHolder.
 */
package com.ixvator.hrms.adapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.RecentActionsItem
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowRecentActionsBinding

class RecentActionsAdaper(
    private val context: Context,
    private val data: List<RecentActionsItem>,
    private val maxSize: Int = 2,
    private val listener: OnItemClick
) : RecyclerView.Adapter<RecentActionsAdaper.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowRecentActionsBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count is the smaller of data.size and maxSize: 5 items with maxSize 2 show 2 rows,
        // and 1 item shows 1. Rows are taken from the start of the list, so only the first maxSize
        // items appear.
        return if (data.size >= maxSize)
            maxSize
        else
            data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class ViewHolder(val binding: RowRecentActionsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val model = data[position]

            // Matching is exact and case-sensitive. An unlisted action clears both the icon and
            // the name.
            when (model.action) {
                "on_duty" -> {
                    binding.ivRow.setImageResource(R.drawable.ic_recent_action_on_duty)
                    binding.tvName.text = context.getString(R.string.on_duty)
                }
                "expense" -> {
                    binding.ivRow.setImageResource(R.drawable.ic_recent_action_expense)
                    binding.tvName.text = context.getString(R.string.expense)
                }
                "work_from_home" -> {
                    binding.ivRow.setImageResource(R.drawable.ic_recent_action_work_from_home)
                    binding.tvName.text = context.getString(R.string.work_from_home)
                }
                "regularisation" -> {
                    binding.ivRow.setImageResource(R.drawable.ic_recent_action_regularisation)
                    binding.tvName.text = context.getString(R.string.regularisation)
                }
                "timesheet_task" -> {
                    binding.ivRow.setImageResource(R.drawable.ic_recent_action_timesheet_task)
                    binding.tvName.text = context.getString(R.string.timesheet_task)
                }
                "comp_off" -> {
                    binding.ivRow.setImageResource(R.drawable.ic_recent_action_comp_off)
                    binding.tvName.text = context.getString(R.string.comp_off)
                }
                "task" -> {
                    binding.ivRow.setImageResource(R.drawable.ic_recent_action_task)
                    binding.tvName.text = context.getString(R.string.task)
                }
                "leave" -> {
                    binding.ivRow.setImageResource(R.drawable.ic_recent_action_leave)
                    binding.tvName.text = context.getString(R.string.leave)
                }
                "asset_request" -> {
                    // asset_request is the one key whose drawable and string names differ from the
                    // key; it uses the assets resources.
                    binding.ivRow.setImageResource(R.drawable.ic_recent_action_assets)
                    binding.tvName.text = context.getString(R.string.assets)
                }
                "short_leave" -> {
                    binding.ivRow.setImageResource(R.drawable.ic_recent_action_short_leave)
                    binding.tvName.text = context.getString(R.string.short_leave)
                }
                "restricted_holiday" -> {
                    binding.ivRow.setImageResource(R.drawable.ic_recent_action_restricted_holiday)
                    binding.tvName.text = context.getString(R.string.restricted_holiday)
                }
                else -> {
                    // Clearing both views also stops a recycled row from keeping a previous
                    // action's icon and label.
                    binding.ivRow.setImageDrawable(null)
                    binding.tvName.text = ""
                }
            }

            // The listener receives the item itself as a third argument, so it does not need to
            // index data again.
            binding.root.setOnClickListener { listener.onClick(it, position, model) }
        }
    }
}
