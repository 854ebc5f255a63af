/*
 * Feeds a RecyclerView with scheduled trip rows, each showing a date badge, employee, start time,
 * location and a status icon, plus a trailing loading row for paging. The index given to the
 * constructor or to setIndex decides, together with each trip's state and date, whether the start
 * button appears. Changes are reported with specific notifications: addItems reports a range
 * insert, removeData and clear report removals, and addLoading and removeLoading add and drop a
 * placeholder at the end that getItemViewType maps to the loading layout while isLoaderVisible is
 * set. Taps go to RowSelectionListener with the position, an action code and the trip's
 * SCHEDULEID.
 */
package com.ixvator.hrms.adapters.trip

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.trip.ScheduledTripsRowsItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTripItemBinding
import com.ixvator.hrms.interfaces.RowSelectionListener

class ScheduledTripListAdapter : RecyclerView.Adapter<BaseViewHolder> {
    private val context: Context
    private val datas: MutableList<ScheduledTripsRowsItem?>
    private val listner: RowSelectionListener
    private var isLoaderVisible = false
    /**
     * Only the value 0 allows the start button; null or any other value hides it. setIndex does
     * not notify the adapter, so rows already bound keep their button state until they are bound
     * again.
     */
    private var index: Int? = null

    constructor(
        context: Context,
        datas: MutableList<ScheduledTripsRowsItem?> = ArrayList(),
        listner: RowSelectionListener,
        index: Int?,
    ) {
        this.context = context
        this.datas = datas
        this.listner = listner
        this.index = index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_LOADING -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_loading,
                    parent, false
                )
                ProgressHolder(view)
            }

            else -> {
                // Every view type other than loading gets the trip row layout.
                val binding = RowTripItemBinding.inflate(layoutInflater, parent, false)
                ViewHolder(binding)
            }
        }
    }

    fun setIndex(index: Int) {
        this.index = index
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == datas.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else VIEW_TYPE_NORMAL

    }

    override fun getItemCount(): Int {
        return datas.size
    }

    fun addItems(postItems: List<ScheduledTripsRowsItem?>?) {
        // Example: with 20 rows, adding 10 reports an insert of 10 rows starting at position 20.
        val start = datas.size
        datas.addAll(postItems!!)
        notifyItemRangeInserted(start, postItems.size)
    }

    fun addLoading() {
        isLoaderVisible = true
        // The placeholder is a non-null item, so removeLoading's null check lets it be removed.
        datas.add(ScheduledTripsRowsItem())
        notifyItemInserted(datas.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        val position = datas.size - 1
        // The list may hold null entries. If the last one is null it is kept, and getItem returns
        // null for position -1 on an empty list, so nothing is removed then either.
        val item = getItem(position)
        if (item != null) {
            datas.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Removes the scheduled trip at [position] and refreshes the rows after it.
     */
    fun removeData(position: Int) {
        // Rows after the removed one are rebound so their click listeners pick up their new
        // positions.
        notifyItemRemoved(position)
        datas.removeAt(position)
        notifyItemRangeChanged(position, datas.size)
    }

    fun clear() {
        // The removal is reported with the old size, which has to be read before the list is
        // emptied.
        notifyItemRangeRemoved(0, datas.size)
        datas.clear()
    }

    fun getItem(position: Int): ScheduledTripsRowsItem? {
        return if (position >= 0) {
            datas[position]
        } else null
    }

    inner class ViewHolder(var binding: RowTripItemBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            // Trip rows reaching this holder must be non-null; the !! throws otherwise.
            val item = datas[position]!!
            // The pattern puts day of month, short month name and weekday on separate lines, so
            // split yields them at indices 0, 1 and 2; a null conversion leaves all three texts
            // null.
            val date =
                CommonUtils.convertDateString(item.SCHEDULEDATE!!, "yyyy-MM-dd", "dd\nMMM\nEEEE")
                    ?.split("\n")
            binding.tvMonth.text = date?.get(1)
            binding.tvDate.text = date?.get(0)
            binding.tvDay.text = date?.get(2)
            binding.tvHeading.text =item.kmEmployeeDetails?.EMPLOYEENAME
            binding.tvSubHeading.text = StringUtils.emptyValue(item.getStartTime(), context)
            // The organisation location name is preferred; the row's own LOCATIONNAME is used when
            // that name is null or empty.
            binding.tvContent.text = if (!item.kmOrgLocation?.LOCATIONNAME.isNullOrEmpty())
                item.kmOrgLocation?.LOCATIONNAME else item.LOCATIONNAME
            // ISSTARTED 0 shows pending. ISSTARTED 1 shows pending until ISCOMPLETED is non-zero.
            // Any other value, null included, shows approved.
            if (item.ISSTARTED == 0) {
                binding.ivStatus.setImageResource(R.drawable.pending_drawable)
            } else if (item.ISSTARTED == 1) {
                if (item.ISCOMPLETED == 0) {
                    binding.ivStatus.setImageResource(R.drawable.pending_drawable)
                } else {
                    binding.ivStatus.setImageResource(R.drawable.approved_drawable)
                }
            } else {
                binding.ivStatus.setImageResource(R.drawable.approved_drawable)
            }
            val date1 = item.SCHEDULEDATE?.let { CommonUtils.toDate(it, "yyyy-MM-dd") }
            val mTime = date1?.time
            // The start button shows only when index is 0, the trip has not started, and
            // SCHEDULEDATE parses to a date that DateUtils.isToday accepts.
            if (index != null && index == 0 && item.ISSTARTED == 0 && mTime != null && DateUtils.isToday(
                    mTime
                )
            ) {
                binding.ivPlay.visibility = View.VISIBLE
            } else {
                binding.ivPlay.visibility = View.GONE
            }
            // Delete is offered only when ISSTARTED is exactly 0.
            if (item.ISSTARTED == null || item.ISSTARTED != 0) {
                binding.ivDelete.visibility = View.GONE
            } else {
                binding.ivDelete.visibility = View.VISIBLE
            }
            // 1 = start, 2 = delete, 3 = open the scheduled trip
            binding.ivPlay.setOnClickListener { view ->
                listner.onRowSelected(
                    position,
                    1,
                    "request",
                    datas[position]?.SCHEDULEID ?: -1
                )
            }
            // Each listener reads datas[position] at tap time rather than using the bound item,
            // and sends -1 as the id if that entry is null.
            binding.ivDelete.setOnClickListener { view ->
                listner.onRowSelected(
                    position,
                    2,
                    "request",
                    datas[position]?.SCHEDULEID ?: -1
                )
            }
            binding.root.setOnClickListener { view ->
                listner.onRowSelected(
                    position,
                    3,
                    "request",
                    datas[position]?.SCHEDULEID ?: -1
                )
            }
        }

        /**
         * Runs once per created holder, not on each bind, so these view changes persist across
         * rebinding.
         */
        init {
            binding.tvKm.visibility = View.GONE
            CommonUtils.addLeftDrawable(binding.tvContent, R.drawable.ic_location_outline, 50)
            CommonUtils.addLeftDrawable(binding.tvSubHeading, R.drawable.ic_right_arrow_clock, 50)
        }

        override fun clear() {}
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }
}
