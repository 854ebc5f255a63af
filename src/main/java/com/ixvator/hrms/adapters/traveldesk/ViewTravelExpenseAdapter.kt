/*
 * Shows a searchable, paged list of travel expense requests and reports row taps and menu choices
 * to an OnItemClick listener. It keeps two lists: data, the caller's master list, and
 * filteredDatas, the list actually drawn. addData and clear change both lists, unless called for a
 * search, which touches only the drawn list. getFilter matches titles against data and swaps in a
 * new drawn list on publish. Page count, last-page and search flags are kept here for callers, and
 * clear(true) resets the page count and last-page flag.
 */
package com.ixvator.hrms.adapters.traveldesk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.traveldesk.ListItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.addRightDrawable
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTraveldeskBinding
import java.util.Locale

class ViewTravelExpenseAdapter(
    private val context: Context,
    private val data: MutableList<ListItem>,
    private val listener: OnItemClick
) : RecyclerView.Adapter<ViewTravelExpenseAdapter.ViewHolder>(), Filterable {

    fun getPageCount(): Int {
        return pageCount
    }

    fun setPageCount(pageCount: Int) {
        this.pageCount = pageCount
    }
    fun isLastPage(): Boolean {
        return isLastPage
    }

    fun setLastPage(lastPage: Boolean) {
        isLastPage = lastPage
    }
    fun isSearch(): Boolean {
        return isSearch
    }
    fun setSearch(search: Boolean) {
        isSearch = search
    }

    /**
     * A separate copy, so addData appending to both lists adds each item once to each list.
     */
    private var filteredDatas: MutableList<ListItem> = CommonUtils.mutableCopyOf(data)
    private var pageCount: Int = 1
    private var isLastPage = false
    private var isSearch = false
    private var isLoaderVisible: Boolean = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowTraveldeskBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return filteredDatas.size
    }

    /**
     * Negative positions such as RecyclerView.NO_POSITION give null; positions at or past
     * getItemCount() still throw.
     */
    fun getItem(position: Int): ListItem? {
        return if (position >= 0) {
            filteredDatas[position]
        } else {
            null
        }
    }

    /**
     * The inserted range starts at the old drawn size: with 20 rows shown, adding 10 announces
     * positions 20 to 29. Search pages skip the master list.
     */
    fun addData(dataSet: List<ListItem>, isSearch: Boolean = false) {
        val startPosition = filteredDatas.size
        if (!isSearch) data.addAll(dataSet)
        filteredDatas.addAll(dataSet)
        notifyItemRangeInserted(startPosition, dataSet.size)
    }

    /**
     * A normal clear empties the master list; a search clear keeps it and resets paging to page 1
     * and not last.
     */
    fun clear(isSearch: Boolean = false) {
        if (!isSearch) data.clear()
        else {
            pageCount = 1
            isLastPage = false
        }
        filteredDatas.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: RowTraveldeskBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val item = filteredDatas[position]
            binding.tvTitle.text = item.ExpenseRequest?.TITLE
            // 0 is pending and 1 is approved; any other value, including a null status or request,
            // shows the rejected icon.
            when(item.ExpenseRequest?.STATUS) {
                0 -> {
                    binding.tvTitle.addRightDrawable(R.drawable.pending_drawable)
                }
                1 -> {
                    binding.tvTitle.addRightDrawable(R.drawable.approved_drawable)
                }
                else -> {
                    binding.tvTitle.addRightDrawable(R.drawable.rejected_drawable)
                }
            }
            binding.ivMore.visibility = View.VISIBLE
            // Parses an ISO-style timestamp with milliseconds and a literal Z, and shows day,
            // short month name and year.
            binding.tvTravelDate.text = CommonUtils.convertDateString(item.ExpenseRequest?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MMM-yyyy")
            // Listeners capture the position and item at bind time. A row tap sends the whole
            // ListItem, while any popup menu choice sends ivMore and only item.ID.
            binding.root.setOnClickListener {
                listener.onClick(it, position, item)
            }

            binding.ivMore.setOnClickListener {
                val popupMenu = PopupMenu(context, binding.ivMore)
                popupMenu.menuInflater.inflate(R.menu.menu_traveldesk_unlink, popupMenu.menu)

                popupMenu.setOnMenuItemClickListener { menuItem ->
                    listener.onClick(binding.ivMore, position, item.ID)
                    true
                }
                popupMenu.show()
            }
        }

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Always filters the full master list, not the current results, so widening a query
             * brings back rows it had dropped.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val result: MutableList<ListItem>
                if (charString.isEmpty()) {
                    // Copy so later addData/clear calls don't touch the same list twice
                    result = CommonUtils.mutableCopyOf(data)
                } else {
                    val filteredList: MutableList<ListItem> = ArrayList()
                    for (i in data.indices) {
                        val request = data[i].ExpenseRequest
                        val tDate = request?.TITLE
                        // Case-insensitive substring match on the title, so "trip" matches "Client
                        // Trip"; a null request or title never matches.
                        if (tDate?.lowercase(Locale.getDefault())
                                ?.contains(charString.lowercase(Locale.getDefault())) == true
                        ) {
                            filteredList.add(data[i])
                        }
                    }
                    result = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Swaps the drawn list by reference for the new result and redraws all rows, since
                // any of them may have changed.
                filteredDatas = filterResults.values as MutableList<ListItem>
                notifyDataSetChanged()
            }
        }
    }
}
