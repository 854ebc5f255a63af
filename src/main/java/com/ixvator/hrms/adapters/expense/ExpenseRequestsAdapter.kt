/*
 * Shows expense requests in a RecyclerView as rows with status, claim number, date and actions,
 * plus a search filter and a paging loader row. The adapter keeps two lists: datas holds every
 * loaded request and is what the filter searches, while filteredDatas is what is counted, bound
 * and shown. addItems and clear change both lists, but addLoading and removeLoading change only
 * filteredDatas, appending or dropping a blank placeholder at its end. While isLoaderVisible is
 * set, getItemViewType treats that last position as the loader. Row taps, checkbox taps and the
 * draft menu all report through listner.onRowSelected with an action code and the request ID.
 */
package com.ixvator.hrms.adapters.expense

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.request.RequestsResponsePojo
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowRequestChildItemBinding
import com.ixvator.hrms.interfaces.RowSelectionListener
import java.util.ArrayList
import java.util.Locale

class ExpenseRequestsAdapter(
    private val context: Context,
    private val datas: MutableList<RequestsResponsePojo>?,
    private val listner: RowSelectionListener, index: Int
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    /**
     * The filter swaps a new list in here, so later addItems calls append to that filtered list as
     * well as to datas.
     */
    private var filteredDatas: MutableList<RequestsResponsePojo>? = null
    /**
     * True between addLoading and removeLoading; while set, the last row of filteredDatas is drawn
     * as the loading row instead of a request.
     */
    private var isLoaderVisible: Boolean = false

    init {
        // Items are added to both this list and datas, so it must not be the same list
        // object as datas.
        filteredDatas = datas?.let { CommonUtils.mutableCopyOf(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // The normal type builds a data-bound request row and the loading type inflates a plain
        // loader view; any other type falls through to a ViewHolder built with no binding.
        when (viewType) {
            VIEW_TYPE_NORMAL -> {
                val binding = RowRequestChildItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ViewHolder(binding)
            }
            VIEW_TYPE_LOADING -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading, parent, false)
                return ProgressHolder(view)
            }
        }
        return ViewHolder(null)
    }

    override fun onBindViewHolder(
        viewHolder: BaseViewHolder,
        pos: Int
    ) {
        viewHolder.onBind(pos)
    }

    /**
     * Only the last position can be the loader, and only while isLoaderVisible is set; e.g. with
     * 10 requests plus the placeholder, position 10 is loading and 0 to 9 are normal.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            if (position == filteredDatas!!.size - 1) {
                VIEW_TYPE_LOADING
            } else VIEW_TYPE_NORMAL
        } else VIEW_TYPE_NORMAL
    }

    /**
     * The count includes the loader placeholder while one is in the list.
     */
    override fun getItemCount(): Int {
        return if (filteredDatas != null) {
            filteredDatas!!.size
        } else {
            0
        }
    }

    /**
     * New page items go to both lists, so they show now and are also searched by later filtering.
     */
    fun addItems(postItems: List<RequestsResponsePojo>?) {
        filteredDatas?.addAll(postItems!!)
        datas?.addAll(postItems!!)
        notifyDataSetChanged()
    }

    /**
     * The placeholder is an empty RequestsResponsePojo added only to filteredDatas, so it never
     * reaches datas and is left out when the filter rebuilds the list from datas.
     */
    fun addLoading() {
        isLoaderVisible = true
        filteredDatas!!.add(RequestsResponsePojo())
        notifyItemInserted(filteredDatas!!.size - 1)
    }

    /**
     * Drops whatever is last in filteredDatas, which is taken to be the placeholder added by
     * addLoading; the flag is cleared first so row types are right when the removal is notified.
     */
    fun removeLoading() {
        isLoaderVisible = false
        val position = filteredDatas!!.size - 1
        val item = getItem(position)
        if (item != null) {
            filteredDatas?.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // Both lists are emptied, so the next page is not added on top of the old rows.
        filteredDatas!!.clear()
        datas?.clear()
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query copies every item of datas; otherwise an item matches when its
             * employee name, or else its title, contains the query, both lowercased in the default
             * locale. For example, the query "Tra" becomes "tra" and matches the title "Travel
             * Claim" through "travel claim". The else-if adds each item at most once even when
             * both fields match, and a null datas gives an empty result.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val result = ArrayList<RequestsResponsePojo>()
                if (charString.isEmpty()) {
                    if (datas != null)
                        result.addAll(datas)

                } else {
                    val list = ArrayList<RequestsResponsePojo>()
                    if (datas != null) {
                        for (datam in datas) {

                            if (datam.kmEmployeeDetails?.EMPLOYEENAME?.lowercase(Locale.getDefault())
                                    ?.contains(charString.lowercase(Locale.getDefault())) == true
                            ) {
                                list.add(datam)
                            } else if (datam.title?.lowercase(Locale.getDefault())
                                    ?.contains(charString.lowercase(Locale.getDefault())) == true
                            ) {
                                list.add(datam)
                            }

                        }

                        result.addAll(list)
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The values are the new list built in performFiltering.
                filteredDatas = filterResults.values as MutableList<RequestsResponsePojo>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns null for a negative position or a null list; a position at or past the end is not
     * checked here.
     */
    fun getItem(position: Int): RequestsResponsePojo? {
        return if (position >= 0 && filteredDatas != null) filteredDatas!![position] else null
    }

    /**
     * The loading type is 0 and the normal type is 1; getItemViewType chooses between only these
     * two.
     */
    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }

    inner class ViewHolder(binding: RowRequestChildItemBinding?) : BaseViewHolder(binding?.root) {
        var binding: RowRequestChildItemBinding? = binding

        /**
         * Binds the request at position in filteredDatas; every binding access is null-safe, so a
         * missing binding or item leaves the row's views unset.
         */
        override fun onBind(position: Int) {
            super.onBind(position)
            val pojo = filteredDatas?.get(position)

            // The heading is the leave type name when the request has a leave type, otherwise the
            // workflow trigger name.
            binding?.tvHeading?.text =
                if (pojo?.kmOrgLeaveType != null) pojo?.kmOrgLeaveType?.leaveTypeName else pojo?.kmWorkflowTriggerType?.TRIGGERNAME

            // Status 4, which also gets the draft drawable below, is the only status that shows
            // the more icon; its menu item reports action 4 with the request ID.
            if (pojo?.REQUESTSTATUS == 4)
                binding?.ivMore?.visibility = View.VISIBLE
            else binding?.ivMore?.visibility = View.GONE

            // Only the first vendor claim's number is shown; with no claims the status text
            // becomes INVISIBLE, so it keeps its space in the layout rather than collapsing.
            if (pojo?.kmOrgVendorClaim?.isNotEmpty() == true) {
                binding?.tvStatus?.text = pojo?.kmOrgVendorClaim?.get(0)?.claimNumber
                binding?.tvStatus?.visibility = View.VISIBLE
            } else {
                binding?.tvStatus?.visibility = View.INVISIBLE
            }

            binding?.cbCheck?.isEnabled = false
            binding?.ivMore?.setOnClickListener {
                val popup = PopupMenu(
                    binding!!.root.context,
                    it
                )
                popup.menuInflater
                    .inflate(R.menu.menu_open_draft, popup.menu)
                popup.setOnMenuItemClickListener {
                    listner.onRowSelected(
                        position,
                        4,
                        "request",
                        pojo!!.ID
                    )
                    true
                }
                popup.show()
            }

            // The apply date is converted from the "yyyy-MM-dd" form to the "dd MMM yyyy" form for
            // display.
            binding?.tvContent?.text = CommonUtils.convertDateString(
                pojo?.applyDate,
                "yyyy-MM-dd", "dd MMM yyyy"
            )

            // For a request that is not deleted (isDeleted 0), statuses 0, 1, 2 and 4 map to the
            // pending, approved, rejected and draft drawables, and any other status leaves dr null
            // so no drawable is added; a deleted or null request gets the rejected drawable.
            var dr: Int? = null
            if (pojo != null && pojo.isDeleted == 0) {
                when (pojo.REQUESTSTATUS) {
                    0 -> dr = R.drawable.pending_drawable

                    1 -> dr = R.drawable.approved_drawable

                    2 -> dr = R.drawable.rejected_drawable

                    4 -> dr = R.drawable.ic_draft
                }
            } else {
                dr = R.drawable.rejected_drawable
            }
            val heading = binding?.tvHeading
            if (dr != null && heading != null) CommonUtils.addRightDrawable(
                heading, dr
            )

            // The ID is captured once for the listeners; a row tap sends action -1 and a checkbox
            // tap sends action 1, both with the bound position and the "request" tag.
            if (pojo != null) {
                val id = pojo.ID

                itemView.setOnClickListener { listner.onRowSelected(position, -1, "request", id) }
                binding?.cbCheck?.setOnClickListener {
                    listner.onRowSelected(
                        position, 1, "request", id
                    )
                }
            }

            // Setting the binding's data variable and executing pending bindings applies the
            // layout expressions right away, before the row is drawn.
            binding?.data = pojo
            binding?.executePendingBindings()
        }

        override fun clear() {}
    }

    /**
     * Holds only the inflated loader view and binds no request data.
     */
    inner class ProgressHolder constructor(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }
}
