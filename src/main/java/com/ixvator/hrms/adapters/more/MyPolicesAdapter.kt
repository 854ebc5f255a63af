/*
 * Lists policy categories with a count for each in a RecyclerView and supports a case-insensitive
 * search by category name. datas holds every category and filteredDatas holds the ones shown.
 * filteredDatas starts as a copy of datas and is swapped for each filter result. Binding, getItem
 * and the position passed to onClick all refer to filteredDatas. Adding, clearing and filtering
 * report the new count through onChange.
 */
package com.ixvator.hrms.adapters.more

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.PolicesResultItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowLeaveCountBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import java.util.Locale

class MyPolicesAdapter(
    private val context: Context,
    private val datas: MutableList<PolicesResultItem>?,
    private val listner: OnRecyclerItemActions
) : RecyclerView.Adapter<MyPolicesAdapter.ViewHolder>(), Filterable {


    private var filteredDatas: MutableList<PolicesResultItem>? = mutableListOf()


    init {
        // Null datas leaves filteredDatas null, and it stays null because publishResults only
        // assigns when it is non-null, so no rows are shown.
        filteredDatas = if (datas == null) {
            null
        } else {
            CommonUtils.mutableCopyOf(datas)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        var binding = RowLeaveCountBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {

        viewHolder.binding.tvLabel.text = filteredDatas?.get(pos)?.CATEGORYNAME
        // The count is shown as text only when isGreaterThanOrEqual(count, 0) returns true. A
        // false or null result shows the visiblity_disabled string instead.
        viewHolder.binding.tvCount.text = if (CommonUtils.isGreaterThanOrEqual(
                filteredDatas?.get(pos)?.tptalcount, 0
            ) == true
        ) {
            filteredDatas?.get(pos)?.tptalcount?.toString()
        } else {
            context.getString(R.string.visiblity_disabled)

        }



        // The click reports the pos captured at bind time, which indexes filteredDatas.
        viewHolder.itemView.setOnClickListener { view -> listner.onClick(view, pos, null) }
    }

    override fun getItemCount(): Int {
        if (filteredDatas != null) {
            return filteredDatas!!.size
        }
        return 0
    }


    /** The category shown at pos (in a search, among the categories found). */
    fun getItem(pos: Int): PolicesResultItem? {
        return filteredDatas?.get(pos)
    }

    inner class ViewHolder(val binding: RowLeaveCountBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Appends to both lists without a RecyclerView notify call; only onChange is told the new
     * count.
     */
    fun addItems(data: List<PolicesResultItem>) {
        datas?.addAll(
            data
        )
        filteredDatas?.addAll(data)
        listner.onChange(itemCount)
    }

    fun clear() {
        // The removed range is reported before clearing, while the old size is still known.
        filteredDatas?.let { notifyItemRangeRemoved(0, it.size) }
        datas?.clear()
        filteredDatas?.clear()
        listner.onChange(itemCount)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val charString = constraint.toString()
                // Filtering builds a new list; publishResults swaps it into filteredDatas
                // on the UI thread before refreshing.
                val filteredList = ArrayList<PolicesResultItem>()
                // An empty query keeps every row of datas. Otherwise a row is kept when its
                // lowercased CATEGORYNAME contains the lowercased query, so "leave" matches "Sick
                // Leave". Null rows and null names never match.
                if (charString.isEmpty()) {
                    datas?.let { filteredList.addAll(it) }
                } else {
                    if (datas != null) {
                        for (row in datas) {
                            if (row?.CATEGORYNAME?.lowercase(Locale.getDefault())
                                    ?.contains(charString.lowercase(Locale.getDefault())) == true
                            ) {
                                filteredList.add(row)
                            }
                        }
                    }

                }
                val filterResults = FilterResults()
                filterResults.values = filteredList

                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                if (filteredDatas != null) {
                    @Suppress("UNCHECKED_CAST")
                    filteredDatas = results.values as MutableList<PolicesResultItem>
                }
                // Uses a full refresh because the new list can differ from the old one anywhere.
                notifyDataSetChanged()
                listner.onChange(itemCount)
            }
        }
    }
}
