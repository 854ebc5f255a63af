/*
 * Binds a mutable list of task rows to a RecyclerView and inflates every row from RowTasksBinding,
 * whatever view type is requested. The constructor's list is held by reference, so clear and
 * addData change the caller's list and then redraw every row. Each ViewHolder reads its item from
 * that list on bind. It fills in the title, overdue flag, assigner, date range and status icon,
 * and passes taps to the listener with the bound position.
 */
package com.ixvator.hrms.adapters.tasks

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.task2.TaskList2RowsItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTasksBinding

class TasksAdapter(private val context: Context, private val datas: MutableList<TaskList2RowsItem>,  private val listener: OnItemClick) :
    RecyclerView.Adapter<BaseViewHolder>() {

    var isLastPage: Boolean = false

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }

    private var isLoaderVisible: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = ViewHolder(
        RowTasksBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    fun getItem(position: Int): TaskList2RowsItem? {
        // A negative position, such as RecyclerView's -1 for a holder with no adapter position,
        // gives null instead of reading the list.
        return if (position >= 0) datas[position] else null
    }

    fun clear() {
        datas.clear()
        notifyDataSetChanged()
    }

    fun addData(dataSet: List<TaskList2RowsItem>) {
        datas.addAll(dataSet)
        notifyDataSetChanged()
    }


    inner class ViewHolder(var binding: RowTasksBinding) :
        BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)

            val item: TaskList2RowsItem = datas[position]


            binding.tvTasksTitle.text = item.taskname

            // Only the exact, case-sensitive string "Yes" shows the overdue label; any other value
            // hides it and frees its space.
            binding.tvOverdue.visibility = if (item.isoverdue.equals("Yes")) View.VISIBLE else View.GONE

            binding.tvAssignedBy.text = item.assignedby

            // Start and end share an output format but use different input patterns: the start is
            // parsed as a date with time, the end as a date alone. An empty or null side is
            // replaced by the n_a string, so the text always has both halves around " - ".
            binding.tvDates.text = SpannedString(SpannableStringBuilder().append(
                if(!item.startdate.isNullOrEmpty()){
                    CommonUtils.convertDateString(
                        item.startdate,
                        "yyyy-MM-dd HH:mm:ss",
                        "EEE, dd MMM yy"
                    )
                }else{
                    context.getString(R.string.n_a)
                }
            ).append(" - ").append(
                if(!item.enddate.isNullOrEmpty()){
                    CommonUtils.convertDateString(
                        item.enddate,
                        "yyyy-MM-dd",
                        "EEE, dd MMM yy"
                    )
                }else{
                    context.getString(R.string.n_a)
                }
            ))

            // A status other than 0, 1 or 2 adds no drawable to the title.
            when (item.status) {
                1 -> {
                    // approved
                    CommonUtils.addRightDrawable(binding.tvTasksTitle, R.drawable.approved_drawable)
                }
                0 -> CommonUtils.addRightDrawable(binding.tvTasksTitle, R.drawable.pending_drawable)
                2 -> CommonUtils.addRightDrawable(binding.tvTasksTitle, R.drawable.ic_blue_late_punch)
            }

            binding.tvErrorMessage.text = context.getString(R.string.view_details)


            // The listener gets the position captured at bind time, not one read when the tap
            // happens.
            itemView.setOnClickListener {
                listener.onClick(it, position)
            }

        }

        override fun clear() {

        }
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {
        }
    }
}
