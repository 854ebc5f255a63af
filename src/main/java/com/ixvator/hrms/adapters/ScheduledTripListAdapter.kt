/*
 * Shows scheduled trips as rows with employee, location, formatted schedule date and a coloured
 * status badge, plus a spinner row while more pages load. The init block points filteredDatas at
 * the very list passed in as datas, so every add, remove and clear here also changes the caller's
 * list. addLoading must come before removeLoading: the flag makes the last position a spinner, and
 * removeLoading drops whatever item is last.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTripItemBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import com.ixvator.hrms.pojo.ScheduledTripsRowsItem
import com.ixvator.hrms.utils.BaseViewHolder
import com.ixvator.hrms.utils.CommonUtils

/**
 * index selects a mode; only the value 1 lets the play icon appear, as checked in onBind.
 */
class ScheduledTripListAdapter(
        private val context: Context,
        private val datas: MutableList<ScheduledTripsRowsItem>?,
        private val listner: RowSelectionListener,
        index: Int
) : RecyclerView.Adapter<BaseViewHolder>() {

    private var isLoaderVisible = false
    /**
     * Starts at -1, but the init block always overwrites it with the constructor argument.
     */
    private var index = -1

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any type other than the two constants yields a holder with a null binding, so every
        // binding call in its onBind is skipped by the safe calls.
        return when (viewType) {
            VIEW_TYPE_NORMAL -> ViewHolder(RowTripItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
            ))
            VIEW_TYPE_LOADING -> ProgressHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false))
            else -> ViewHolder(null)
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // With the loader shown, only the final position is the spinner; for example 10 trips
            // plus the placeholder give size 11, and position 10 becomes VIEW_TYPE_LOADING.
            if (position == filteredDatas!!.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun getItemCount(): Int {
        return if (filteredDatas == null) 0 else filteredDatas!!.size
    }

    /**
     * Property initialisers run in declaration order, so this empty ArrayList is created first and
     * then replaced by the datas reference in init.
     */
    private var filteredDatas: MutableList<ScheduledTripsRowsItem>? = ArrayList()

    init {
        this.index = index
        filteredDatas = datas
    }

    fun addItems(postItems: List<ScheduledTripsRowsItem>?) {
        if (filteredDatas != null) {
            filteredDatas!!.addAll(postItems!!)
        }
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        // The placeholder is an empty item whose only role is to fill the last position that
        // getItemViewType turns into a spinner.
        filteredDatas!!.add(ScheduledTripsRowsItem())
        notifyItemInserted(filteredDatas!!.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // On an empty list this is -1, so getItem returns null and nothing is removed; otherwise
        // the last item is removed, whatever it is.
        val position = filteredDatas!!.size - 1
        val item = getItem(position)
        if (item != null) {
            filteredDatas?.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        if (filteredDatas != null) {
            filteredDatas!!.clear()
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ScheduledTripsRowsItem? {
        var item: ScheduledTripsRowsItem? = null
        // Only a negative index or a null list gives null; an index past the end is handed
        // straight to the list's get.
        if (position >= 0) {
            if (filteredDatas != null) {
                item = filteredDatas!![position]
            }
        }
        return item
    }


    /**
     * The click listener is attached once per holder, not per bind, so onClick reads the current
     * adapterPosition instead of a captured index.
     */
    inner class ViewHolder(var binding: RowTripItemBinding?) : BaseViewHolder(binding?.root), View.OnClickListener {
        init {
            binding?.ivPlay?.setOnClickListener(this)
        }

        public override fun onBind(position: Int) {
            super.onBind(position)

            val item = filteredDatas?.get(position)

            binding?.tvHeading?.text = item?.kmEmployeeDetails?.EMPLOYEENAME
            binding?.tvSubHeading?.text = item?.kmOrgLocation?.LOCATIONNAME
            binding?.tvSubHeading?.visibility = View.VISIBLE
            binding?.tvContent?.text = CommonUtils.convertDateString(
                    item?.SCHEDULEDATE, "yyyy-MM-dd",
                    "dd MMM yyyy"
            )

            // A fresh drawable is fetched on each bind and tinted with SRC_IN, so the badge keeps
            // its rounded shape but takes the status background colour.
            val background =
                    AppCompatResources.getDrawable(context, R.drawable.filled_grey_rounded_5)

            val ISSTARTED= item?.ISSTARTED
            val ISCOMPLETED= item?.ISCOMPLETED

            // ISSTARTED 0 is pending, and ISSTARTED 1 with ISCOMPLETED 0 is in progress with the
            // same colours; every other case, including a null ISSTARTED, shows completed.
            if (ISSTARTED == 0) {
                binding?.tvStatus?.setText(R.string.pending)
                binding?.tvStatus?.setTextColor(
                        ContextCompat.getColor(context, R.color.pending_approval)
                )
                background?.colorFilter = BlendModeColorFilterCompat
                        .createBlendModeColorFilterCompat(
                                ContextCompat.getColor(
                                        context,
                                        R.color.pending_approval_background
                                ),
                                BlendModeCompat.SRC_IN
                        )
                binding?.tvStatus?.background = background
            } else if (ISSTARTED == 1 && ISCOMPLETED != null && ISCOMPLETED == 0) {
                binding?.tvStatus?.setText(R.string.in_progress)
                binding?.tvStatus?.setTextColor(
                        ContextCompat.getColor(context, R.color.pending_approval)
                )
                background?.colorFilter = BlendModeColorFilterCompat
                        .createBlendModeColorFilterCompat(
                                ContextCompat.getColor(
                                        context,
                                        R.color.pending_approval_background
                                ),
                                BlendModeCompat.SRC_IN
                        )
                binding?.tvStatus?.background = background
            } else {
                binding?.tvStatus?.setText(context.getString(R.string.completed))
                binding?.tvStatus?.setTextColor(
                        ContextCompat.getColor(context, R.color.clockin_green)
                )
                background?.colorFilter = BlendModeColorFilterCompat
                        .createBlendModeColorFilterCompat(
                                ContextCompat.getColor(
                                        context,
                                        R.color.approved_approval_background
                                ),
                                BlendModeCompat.SRC_IN
                        )
                binding?.tvStatus?.background = background
            }

            // Hidden first because holders are recycled; it becomes visible only when index is 1
            // and both ISSTARTED and ISCOMPLETED are 0.
            binding?.ivPlay?.visibility = View.GONE
            if (index == 1&& ISSTARTED == 0) {
                if (ISCOMPLETED != null && ISCOMPLETED == 0) binding?.ivPlay?.visibility =
                        View.VISIBLE
            }
        }

        override fun onClick(v: View) {
            val pos = adapterPosition

            // Report every entry of the full list that shares the clicked row's schedule id
            for (i in datas!!.indices) {
                // Read on each pass over datas. If this item has schedule id 7 and positions 2 and
                // 5 carry id 7, the listener is called with 2, then 5.
                val item = filteredDatas?.get(pos)
                if (item != null && item.SCHEDULEID == datas[i].SCHEDULEID) {
                    listner.onRowSelected(
                            i, -1, "request",
                            datas[i].SCHEDULEID
                    )
                }
            }
        }

        override fun clear() {}
    }

    /**
     * Binds nothing; it only shows the item_loading layout for the placeholder row.
     */
    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }
}
