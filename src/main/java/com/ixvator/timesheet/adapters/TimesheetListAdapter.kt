/*
 * Backs a paged, searchable list of timesheet tasks with a row layout and a loading footer, plus
 * data-binding adapters that style a task's type, priority and logged hours. Two lists are kept:
 * data holds the normal list, and filteredDatas is what is shown and what every position refers
 * to. During a search, results go only into filteredDatas, so revert can rebuild the shown list
 * from data. Selection mode is driven by each item's isVisible and isChecked flags, and each bulk
 * method rewrites them and then redraws every row. Callers read and write the public paging fields
 * and must remove the loading row before appending a page.
 */
package com.ixvator.timesheet.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.timesheet.BR
import com.ixvator.timesheet.R
import com.ixvator.timesheet.databinding.RowTimesheetBinding
import com.ixvator.timesheet.pojo.TimesheetTaskListDataItem

class TimesheetListAdapter(
    private val context: Context,
    private var data: MutableList<TimesheetTaskListDataItem?>,
    private val listner: OnItemClick
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The loading type is chosen only for the last position while isLoaderVisible is set; every
     * other position uses the normal row.
     */
    private val VIEW_TYPE_LOADING = 0
    private val VIEW_TYPE_NORMAL = 1
    private var isLoaderVisible = false
    /**
     * Paging state is owned by callers; only revert and clear(true) reset pageCount and isLastPage
     * here.
     */
    var isLastPage = false
    var pageCount = 0
    var isSearch = false
    var totalPages = 1

    /**
     * This starts as a copy of data, so later search-only edits to it leave data untouched.
     */
    private var filteredDatas: MutableList<TimesheetTaskListDataItem?> =
        CommonUtils.mutableCopyOf(data)

    override fun getItemViewType(position: Int): Int {
        // The footer must stay last: if addData runs while the placeholder is still present, the
        // placeholder is no longer last and would be bound as a normal row.
        return if (isLoaderVisible && position == filteredDatas.size - 1) {
            VIEW_TYPE_LOADING
        } else VIEW_TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_NORMAL) {
            val binding = RowTimesheetBinding.inflate(LayoutInflater.from(context), parent, false)
            ViewHolder(binding)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            ProgressHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return filteredDatas.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    /**
     * Scans the shown list only, so checked items hidden by a search are not returned.
     */
    fun getSelectedItems(): List<TimesheetTaskListDataItem?> {
        val tempList = mutableListOf<TimesheetTaskListDataItem?>()
        val list = CommonUtils.copyOf(filteredDatas).toMutableList()

        list.forEach {
            if (it?.isChecked == true)
                tempList.add(it)
        }
        return tempList
    }

    /**
     * This sets isVisible on every non-null item; unselectAll and cancelAll then act on that flag.
     */
    fun selectTask() {
        filteredDatas.forEach {
            it?.isVisible = true
        }
        notifyDataSetChanged()
    }

    /**
     * Unchecks only items already in selection mode and leaves isVisible as it is.
     */
    fun unselectAll() {
        filteredDatas.forEach {
            if (it?.isVisible == true)
                it.isChecked = false
        }
        notifyDataSetChanged()
    }

    /**
     * Leaves selection mode: it clears isVisible and unchecks every non-null item, whatever its
     * state.
     */
    fun cancelAll() {
        filteredDatas.forEach {
            if (it?.isVisible == true) {
                it.isVisible = false
            }
            it?.isChecked = false
        }
        notifyDataSetChanged()
    }

    fun selectAll() {
        filteredDatas.forEach {
            it?.isChecked = true
        }
        notifyDataSetChanged()
    }

    /**
     * Appends at the current end and notifies only the new range; for example, with 20 shown and
     * 10 added it inserts at positions 20–29.
     */
    fun addData(dataSet: List<TimesheetTaskListDataItem?>, isSearch: Boolean = false) {
        val start: Int = filteredDatas.size
        // Search results are kept out of data so that revert can restore the pre-search list.
        if (!isSearch)
            data.addAll(dataSet)
        filteredDatas.addAll(dataSet)
        notifyItemRangeInserted(start, dataSet.size)
    }

    /**
     * Brings back the pre-search list and resets the search's paging for the next search; the
     * normal list's paging stays with the activity.
     */
    fun revert() {
        filteredDatas.clear()
        filteredDatas.addAll(CommonUtils.mutableCopyOf(data))
        isSearch = false
        pageCount = 0
        isLastPage = false
        notifyDataSetChanged()
    }

    /**
     * A non-search clear empties data too; a search clear keeps data for revert and resets search
     * paging.
     */
    fun clear(isSearch: Boolean = false) {
        if (!isSearch)
            data.clear()
        else {
            pageCount = 0
            isLastPage = false
        }

        filteredDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Items that are null or have a null ID are skipped, so the result can be shorter than the
     * shown list.
     */
    fun getAllIDs(): MutableList<Int?> {
        val list = mutableListOf<Int?>()

        filteredDatas.forEach {
            if (it?.ID != null)
                list.add(it.ID)
        }
        return list
    }

    fun addLoading() {
        isLoaderVisible = true
        // Empty placeholder item backing the loading footer row
        filteredDatas.add(TimesheetTaskListDataItem())
        notifyItemInserted(filteredDatas.size - 1)
    }

    /**
     * On an empty list the position is -1, getItem returns null and nothing is removed.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val position = filteredDatas.size - 1
        val item = getItem(position)
        if (item != null) {
            filteredDatas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): TimesheetTaskListDataItem? {
        return if (position >= 0) {
            filteredDatas[position]
        } else null
    }

    inner class ViewHolder(val binding: RowTimesheetBinding) : BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            // The position and model are captured by the click listeners at bind time, so they
            // hold whatever index this row had when it was last bound.
            val model: TimesheetTaskListDataItem? = filteredDatas[position]

            binding.cbCheck.setOnClickListener {
                // Only the checkbox passes the item's ID as the extra argument.
                listner.onClick(it, position, model?.ID)
            }

            // Row clicks are ignored while the selection checkbox is shown
            binding.btnAddWorlog.setOnClickListener {
                if (binding.cbCheck.visibility == View.VISIBLE)
                    return@setOnClickListener
                listner.onClick(it, position)
            }

            binding.root.setOnClickListener {
                if (binding.cbCheck.visibility == View.VISIBLE)
                    return@setOnClickListener
                listner.onClick(it, position)
            }

            binding.setVariable(BR.data, model)
            // This applies the bindings at once, so the row shows this model before it is laid
            // out.
            binding.executePendingBindings()
        }

        override fun clear() {
        }
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    companion object {
        /**
         * TASKTYPE 0, 1 and 2 pick the story, task or bug icon as the start drawable, and any
         * other non-null value shows the text with no icon.
         */
        @BindingAdapter("taskType")
        @JvmStatic
        fun TextView?.setTaskType(data: TimesheetTaskListDataItem?) {

            this?.setCompoundDrawablesWithIntrinsicBounds(
                when (data?.TASKTYPE) {
                    0 -> {
                        ContextCompat.getDrawable(
                            this.context,
                            R.drawable.ic_story
                        )
                    }
                    1 -> {
                        ContextCompat.getDrawable(
                            this.context,
                            R.drawable.ic_task
                        )
                    }
                    2 -> {
                        ContextCompat.getDrawable(
                            this.context,
                            R.drawable.ic_bug
                        )
                    }
                    else -> null
                }
                , null, null, null
            )
            // Hidden only when TASKTYPE is null.
            this?.visibility =
                if (data?.TASKTYPE == null) View.GONE else View.VISIBLE
        }

        /**
         * PRIORITY 0, 1 and 2 set the low, medium or high label and colours.
         */
        @BindingAdapter("taskPriority")
        @JvmStatic
        fun TextView?.setTaskPriority(data: TimesheetTaskListDataItem?) {

            when (data?.PRIORITY) {
                0 -> {
                    this?.text = this?.context?.getString(R.string.low)
                    this?.setBackgroundResource(R.drawable.low_priority_background)
                    this?.setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.clockin_green
                        )
                    )
                }
                1 -> {
                    this?.text = this?.context?.getString(R.string.medium)
                    this?.setBackgroundResource(R.drawable.medium_priority_background)
                    this?.setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.pending_approval
                        )
                    )
                }
                2 -> {
                    this?.text = this?.context?.getString(R.string.high)
                    this?.setBackgroundResource(R.drawable.high_priority_background)
                    this?.setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.clockin_red
                        )
                    )
                }
                else -> {
                    // An unknown non-null priority keeps the view visible with no text and the low
                    // styling.
                    this?.text = null
                    this?.setBackgroundResource(R.drawable.low_priority_background)
                    this?.setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.clockin_green
                        )
                    )
                }
            }
            this?.visibility = if (data?.PRIORITY == null) View.GONE else View.VISIBLE
        }

        @BindingAdapter("loggedHour")
        @JvmStatic
        fun TextView?.setLogHour(data: TimesheetTaskListDataItem?) {
            // For example, "2.5" becomes 2 hours and 0.5×60 = 30 minutes, so "2h 30m"; "0.25"
            // gives "15m"; "3" has no fraction and gives "3h"; "0" gives "0m".
            var values = data?.LOGGEDHOURS?.split(".")
            var value: String? = null
            if (values != null) {
                val hours = values[0].toInt()
                // Fractional part is a decimal fraction of an hour
                val minutes = (("0." + values.getOrElse(1) { "0" }).toDouble() * 60).toInt()
                value = if (hours > 0 && minutes > 0)
                    "${hours}h ${minutes}m"
                else if (hours > 0)
                    "${hours}h"
                else
                    "${minutes}m"
            } else {
                // A null LOGGEDHOURS shows the not-available string instead.
                value = this?.context?.getString(R.string.n_a)
            }

            this?.text = value
        }
    }
}
