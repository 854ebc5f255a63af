/*
 * Shows a list of count-and-name entries in a RecyclerView, each row showing a formatted count, a
 * name and an icon chosen by the entry's type. Each ViewHolder looks up its entry by position when
 * bound, and row taps go to the shared OnItemClick listener with that position.
 */
package com.ixvator.hrms.adapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.CountNameResponse
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowWorkboxLayoutBinding

class WorkboxChildAdapter(private val context: Context, private val data: List<CountNameResponse>?, private val listener: OnItemClick) : RecyclerView.Adapter<WorkboxChildAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowWorkboxLayoutBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        // A null list is treated as empty, so no rows are created.
        return data?.size ?: 0
    }

    inner class ViewHolder(val binding: RowWorkboxLayoutBinding) : BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = data?.get(position)
            // A present count is run through Constants.formatter; a null entry or a null count
            // shows the R.string.visiblity_disabled text instead.
            binding.tvCount.text = item?.count?.let { Constants.formatter.format(it) } ?: context.getString(R.string.visiblity_disabled)
            binding.tvName.text = item?.name
            // Types outside 1 to 7, or a null type, match no branch and leave the image view as it
            // was.
            when(item?.type){
                1 -> binding.ivRow.setImageResource(R.drawable.ic_approval_workbox)
                2 -> binding.ivRow.setImageResource(R.drawable.ic_request_workbox)
                3 -> binding.ivRow.setImageResource(R.drawable.ic_survey_workbox)
                // Both calls run in order, so the task icon replaces the interview icon and is the
                // one shown for type 4.
                4 -> {
                    binding.ivRow.setImageResource(R.drawable.ic_interview)
                    binding.ivRow.setImageResource(R.drawable.ic_task_workbox)
                }
                5 -> binding.ivRow.setImageResource(R.drawable.ic_interview)
                6 -> binding.ivRow.setImageResource(R.drawable.ic_open_job)
                7 -> binding.ivRow.setImageResource(R.drawable.ic_more_workbox)
            }
            // Set on every bind, so a recycled row that showed type 7 gets its count back for any
            // other type, including null.
            binding.tvCount.visibility = if(item?.type == 7) View.GONE else View.VISIBLE

            binding.root.setOnClickListener {
                listener.onClick(it, position)
            }
        }

        override fun clear() {

        }

    }
}
