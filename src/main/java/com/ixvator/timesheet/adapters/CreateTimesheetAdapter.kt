/*
 * Shows timesheet worklogs grouped by project and task in a RecyclerView, and each row nests a
 * CreateTimesheetChildAdapter that lists that group's task logs sorted by logId. Binding a row
 * builds styled project and task labels, sums the logs' hours and creates a fresh child adapter.
 * Deleting from a child row asks for confirmation, then removes the log from both the child list
 * and the group's taskLogs map, rebinds every row and reports to listner. getSelectedWorklogs
 * collects every remaining log across all groups.
 */
package com.ixvator.timesheet.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.timesheet.BR
import com.ixvator.timesheet.R
import com.ixvator.timesheet.databinding.RowCreateTimesheetBinding
import com.ixvator.timesheet.pojo.TaskLogsItem
import com.ixvator.timesheet.pojo.TimesheetWorklogsResponse

class CreateTimesheetAdapter(
    private val context: Context,
    private var data: List<TimesheetWorklogsResponse>,
    private val listner: OnItemClick
) :
    RecyclerView.Adapter<CreateTimesheetAdapter.ViewHolder>() {

    /**
     * Reassigned on every bind, so it holds the child adapter of the most recently bound row;
     * getSelectedWorklogs only checks it for null.
     */
    var adapter: CreateTimesheetChildAdapter? = null

    inner class ViewHolder(val binding: RowCreateTimesheetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val model = data[position]
            binding.tvProjectName.text = SpannedString(SpannableStringBuilder().apply {
                append("Project Name: ")
                // boldStart and textStart are both taken after the 14-character label, so both
                // spans cover only the project name and not the label.
                val boldStart = length
                val color =
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.textColor
                    )
                val textStart = length
                append(model.PROJECTNAME ?: context.getString(R.string.n_a))
                setSpan(
                    ForegroundColorSpan(color),
                    textStart,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldStart,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            })

            binding.tvName.text = model.CLIENTNAME ?: context.getString(R.string.n_a)

            binding.tvTaskName.text = SpannedString(SpannableStringBuilder().apply {
                append("Task Name: ")
                val boldStart = length
                val color =
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.textColor
                    )
                val textStart = length
                append(model.TASKNAME ?: context.getString(R.string.n_a))
                setSpan(
                    ForegroundColorSpan(color),
                    textStart,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldStart,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            })

            binding.root.setOnClickListener {
                // The flag is flipped on every tap, but the row is redrawn only when it has task
                // logs; position is the one captured at bind time.
                model.isExpanded = !model.isExpanded
                if (model.taskLogs.isNotEmpty()) this@CreateTimesheetAdapter.notifyItemChanged(
                    position
                )
            }

            val totalHours =
                model.taskLogs.values.mapNotNull { it.TIMESPEND }
                    .sumOf {
                        val extract: List<String> = it.split(":")
                        val h = extract[0].toInt()
                        val m = (extract[1].toInt().toDouble() / 60f)
                        val s = (extract[2].toInt().toDouble() / 3600f)
                        h + m + s
                    }

            val totalHoursString = Constants.formatter.format(totalHours)
            binding.tvWorklogDetails.text = SpannedString(SpannableStringBuilder().apply {
                append("${with(StringUtils) { model.taskLogs.values.size.emptyValue(context) }} Worklogs")
                append(" | Worklog Hours: $totalHoursString hours")
            })

            adapter = CreateTimesheetChildAdapter(
                binding.root.context,
                model.taskLogs.values.toMutableList().sortedBy { it.logId }
                    .toList()
                    .toMutableList(),
                object : OnItemClick {
                    override fun onClick(view: View?, position: Int, data: Any?) {
                        // The child adapter passes the clicked log's logId as data, and it is cast
                        // to String here.
                        showDeleteConfirmation(position, model, data as String)
                    }
                })
            binding.rvWorklogs.adapter = adapter
            binding.setVariable(BR.data, model)
            binding.executePendingBindings()
        }

        fun showDeleteConfirmation(
            position: Int,
            model: TimesheetWorklogsResponse,
            data: String
        ) {
            CommonUtils.showAlertWithAction(
                context,
                null,
                context.getString(R.string.log_remove_confirmation),
                { dialog, _ ->
                    (binding.rvWorklogs.adapter as? CreateTimesheetChildAdapter)?.removeItem(position)
                    model.taskLogs.remove(data)
                    // A full refresh rebinds every row, which also replaces each row's child
                    // adapter and recomputes the totals.
                    this@CreateTimesheetAdapter.notifyDataSetChanged()
                    // listner receives the row view, the child position and true.
                    listner.onClick(binding.root, position, true)
                    dialog.dismiss()
                },
                { dialog, _ ->
                    dialog.dismiss()
                },
                context.getString(R.string.ok),
                context.getString(R.string.cancel)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowCreateTimesheetBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    fun getSelectedWorklogs(): MutableList<TaskLogsItem> {
        // Returns an empty list while no row has been bound yet; after that, every log in every
        // group's taskLogs is included, not just the logs of the last bound row.
        val list = mutableListOf<TaskLogsItem>()
        if (adapter != null) {
            data.forEach {
                it.taskLogs.values.forEach { taskLog ->
                    list.add(taskLog)
                }
            }
        }
        return list
    }
}
