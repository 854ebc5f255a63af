/*
 * Lists the employees assigned to a task, one row per item, with a heading of name and employee
 * code, a start–end time range and a coloured status badge. All binding happens in the inner
 * ViewHolder, which reads from the fixed list. The badge colours come from text matching on the
 * display status.
 */
package com.ixvator.hrms.adapters.tasks

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.task.TaskDetailAssigneTaskItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowAssigneeTaskBinding

class TaskAssignedToAdapter constructor(
    private val context: Context,
    private val datas: List<TaskDetailAssigneTaskItem>,
    private val listener: OnItemClick
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding =
            RowAssigneeTaskBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    inner class ViewHolder(var binding: RowAssigneeTaskBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = datas[position]
            // Set visible on every bind so a recycled row always shows the profile image.
            binding.ivProfile.visibility = View.VISIBLE

            // The heading reads "name (code)"; a null name becomes an empty string through
            // orEmpty, leaving " (code)".
            binding.tvHeading.text = SpannedString(SpannableStringBuilder().apply {
                append((item.assingEmployeeDetails?.EMPLOYEENAME).orEmpty())
                append(" ")
                append("(${item.assingEmployeeDetails?.EMPLOYEECODE})")
            })
            // Each end of the range is formatted on its own, so a missing start gives "n/a -
            // <formatted end>" with the localized n/a string. Both timestamps use the same UTC ISO
            // pattern as input and "dd-MM-yyyy hh:mm aa" as output.
            binding.tvContent.text = SpannedString(SpannableStringBuilder().apply {
                if (item.STARTTIME.isNullOrEmpty())
                    append(context.getString(R.string.n_a))
                else
                    append(
                        CommonUtils.convertDateString(
                            item.STARTTIME,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "dd-MM-yyyy hh:mm aa"
                        ).toString()
                    )
                append(" - ")

                if (item.ENDTIME.isNullOrEmpty())
                    append(context.getString(R.string.n_a))
                else
                    append(
                        CommonUtils.convertDateString(
                            item.ENDTIME,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "dd-MM-yyyy hh:mm aa"
                        ).toString()
                    )
            })
            binding.tvStatus.text = item.TASKSTATUSDISPLAY

            // Matching is case-sensitive and checks "Pending" before "In Progress". Any other
            // status, including a null one, gets the approved background and green text. Each
            // branch sets both the background and the text colour, so a recycled row loses the
            // previous row's badge style.
            if (item.TASKSTATUSDISPLAY?.contains("Pending") == true) {
                binding.tvStatus.background =
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.filled_pending_approval_background_2dp
                    )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.pending_approval
                    )
                )
            } else if (item.TASKSTATUSDISPLAY?.contains("In Progress") == true) {
                binding.tvStatus.background =
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.filled_insights_background_2dp
                    )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.colorPrimary
                    )
                )
            } else {
                binding.tvStatus.background =
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.filled_approved_background_2dp
                    )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.clockin_green
                    )
                )
            }
        }

        override fun clear() {

        }
    }
}
