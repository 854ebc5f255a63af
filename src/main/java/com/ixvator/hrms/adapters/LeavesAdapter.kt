/*
 * Lists each leave type with its remaining balance in a RecyclerView, one row per LeaveResponse. A
 * null list gives no rows.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.hrms.Constants
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowLeaveCountBinding
import com.ixvator.hrms.pojo.LeaveResponse

class LeavesAdapter(private val context: Context, private val data: List<LeaveResponse>?) :
    RecyclerView.Adapter<LeavesAdapter.ViewHolder>() {

    private var BIRTHDAY = 0
    private val MARRIGE = 1
    private val WORKANIV = 2
    private val HOLIDAY = 3

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowLeaveCountBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.binding.tvLabel.text = data?.get(pos)?.LEAVETYPENAME
        // Only ISVISIBLE equal to 1 shows NETREMAININGBALANCE formatted through
        // Constants.formatter. A value of 0, any other value, or a null item shows the
        // visiblity_disabled string instead.
        viewHolder.binding.tvCount.text = if (data?.get(pos)?.ISVISIBLE == 1)
            Constants.formatter.format(data?.get(pos)?.NETREMAININGBALANCE)
        else
            context.getString(R.string.visiblity_disabled)
    }

    override fun getItemCount() = data?.size ?: 0

    inner class ViewHolder(val binding: RowLeaveCountBinding) :
        RecyclerView.ViewHolder(binding.root)
}
