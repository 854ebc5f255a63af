/*
 * Lists each leave type as a row with its name and its remaining balance. When ISVISIBLE equals 1,
 * the count shows NETREMAININGBALANCE formatted through Constants.formatter. For any other value,
 * including null, it shows the visiblity_disabled string instead. A null list gives zero rows.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.Constants
import com.ixvator.base.pojo.LeaveResponse
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowLeaveCountBinding

class LeavesAdapter(
    private val context: Context,
    private val data: List<LeaveResponse>?,
) :
    RecyclerView.Adapter<LeavesAdapter.ViewHolder>() {

    private val BIRTHDAY = 0
    private val MARRIGE = 1
    private val WORKANIV = 2
    private val HOLIDAY = 3


    inner class ViewHolder(val binding: RowLeaveCountBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val binding = RowLeaveCountBinding.inflate(LayoutInflater.from(context), viewGroup, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {

        viewHolder.binding.tvLabel.text = data?.get(pos)?.LEAVETYPENAME
        // For example, an entry with ISVISIBLE 0 shows the placeholder text in place of its
        // number, while one with ISVISIBLE 1 shows its formatted balance.
        viewHolder.binding.tvCount.text =
            if(data?.get(pos)?.ISVISIBLE == 1 ) Constants.formatter.format(data?.get(pos)?.NETREMAININGBALANCE) else context.getString(R.string.visiblity_disabled)
    }

    override fun getItemCount() = data?.size ?: 0
}
