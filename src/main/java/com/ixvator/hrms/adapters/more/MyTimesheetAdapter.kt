/*
 * Shows timesheet entries in a RecyclerView. It keeps two lists: the full list `datas`, and a
 * displayed list `filteredDatas` that starts as a copy of it. A task-name filter rebuilds the
 * displayed list from the full list. Paging appends to both lists. A loading placeholder, an empty
 * HeaderValue, is appended to the displayed list only. isLoaderVisible tells getItemViewType to
 * draw that last row as a spinner. removeLoading drops whatever row is last, so it belongs after
 * addLoading. Each bound row gets the long-click listener, its position and its model through data
 * binding.
 */
package com.ixvator.hrms.adapters.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.LongClickListener
import com.ixvator.base.pojo.timesheet.HeaderValue
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowMyTimesheetBinding
import java.util.Locale

class MyTimesheetAdapter(private val context: Context, private val datas: MutableList<HeaderValue>? = ArrayList(),
    private val listner: LongClickListener) :
    RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }
    /**
     * The list that rows are bound from. While the loader is visible, its last entry is the
     * placeholder rather than a real entry.
     */
    private var filteredDatas: MutableList<HeaderValue>? = ArrayList()
    private var isLoaderVisible = false

    init {
        // If datas is null, filteredDatas is null too: getItemCount then gives 0, but every `!!`
        // access below throws.
        this.filteredDatas = datas?.let {
            CommonUtils.mutableCopyOf(it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // Only the last position counts as the loader. For example, 5 entries plus the
            // placeholder give a size of 6, so position 5 is a spinner and 0 to 4 are normal rows.
            if (position == filteredDatas!!.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_NORMAL -> ViewHolder(RowMyTimesheetBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            VIEW_TYPE_LOADING -> ProgressHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false))
            else -> ViewHolder(null)
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return filteredDatas?.size ?: 0
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val resultList: MutableList<HeaderValue> = ArrayList()
                // An empty query restores every entry from the full list.
                if (charString.isEmpty()) {
                    datas?.let { resultList.addAll(it) }
                } else {
                    val filteredList: MutableList<HeaderValue> = ArrayList()

                    datas?.let {
                        for (item in it) {
                            // Case-insensitive substring match in the default locale. Entries with
                            // a null task name never match.
                            if (item.tASKNAME?.lowercase(Locale.getDefault())?.contains(charString.lowercase(
                                    Locale.getDefault()
                                )) == true
                            ) {
                                filteredList.add(item)
                            }
                        }
                        resultList.addAll(filteredList)
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                @Suppress("UNCHECKED_CAST")
                val newList = (filterResults.values as? MutableList<HeaderValue>) ?: ArrayList()
                // Re-adding the placeholder keeps the spinner row in place when a filter runs
                // while a page is still loading.
                if (isLoaderVisible) newList.add(HeaderValue())
                filteredDatas = newList
                notifyDataSetChanged()
            }
        }
    }

    fun addItems(postItems: List<HeaderValue>?) {
        // Appends after the current last row. If the loader is still showing, the new entries land
        // after the placeholder, so removeLoading needs to run first. A null postItems throws
        // here.
        filteredDatas?.addAll(postItems!!)
        datas?.addAll(postItems!!)
        notifyDataSetChanged()
    }

    fun addLoading() {
        isLoaderVisible = true
        filteredDatas!!.add(HeaderValue())
        notifyItemInserted(filteredDatas!!.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // On an empty list this is -1: getItem returns null and nothing is removed.
        val position = filteredDatas!!.size - 1
        val item = getItem(position)
        if (item != null) {
            filteredDatas?.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // Only the displayed list is cleared. datas keeps its entries, so the next filter fills
        // the rows again.
        filteredDatas!!.clear()
        notifyDataSetChanged()
    }

    fun DeleteData(position: Int) {
        // Drops every full-list entry that shares the displayed row's logId, then removes that row
        // by index. The range change rebinds the later rows so their bound positions shift down by
        // one.
        val finalData = datas?.filterNot { it.logId == filteredDatas?.get(position)?.logId }
        datas?.clear()
        datas?.addAll(finalData ?: ArrayList())
        filteredDatas?.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, filteredDatas?.size ?: 0)
    }

    fun getItem(position: Int): HeaderValue? {
        // A negative position gives null, but a position past the end throws.
        return if (position >= 0)
            filteredDatas?.get(position)
        else null
    }

    inner class ViewHolder(var binding: RowMyTimesheetBinding?) : BaseViewHolder(binding?.root) {

        override fun clear() {
        }

        override fun onBind(position: Int) {
            super.onBind(position)
            // The model is looked up by position at bind time, so it reflects the current
            // displayed list.
            val model = filteredDatas?.get(position)
            binding?.setItemClickListener(listner)
            binding?.setPosition(position)
            binding?.setModel(model)
            binding?.executePendingBindings()
        }

    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun clear() {

        }
    }
}
