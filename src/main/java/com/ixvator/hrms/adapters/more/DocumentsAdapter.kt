/*
 * Lists document categories in a RecyclerView and lets them be narrowed by a text query. It keeps
 * two lists: datas holds every item, and filteredData holds what is shown. Binding, item count and
 * clicks all read filteredData. The filter builds a new list from datas and publishResults swaps
 * it into filteredData. It then refreshes the list and reports the new count to the listener.
 * addItems and clear change both lists together.
 */
package com.ixvator.hrms.adapters.more

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.documents.MyDocumetsItem
import com.ixvator.hrms.databinding.RowMyDocumentsBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import java.util.Locale

class DocumentsAdapter(
    private val context: Context,
    private val datas: MutableList<MyDocumetsItem>?,
    private val listner: OnRecyclerItemActions
) :
    RecyclerView.Adapter<DocumentsAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as a copy of datas, so everything is shown at first and filtering never mutates the
     * full list.
     */
    private var filteredData = datas?.toMutableList()

    inner class ViewHolder(val binding: RowMyDocumentsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = filteredData?.get(position)
            binding.tvRow.text = item?.CATEGORYNAME
            itemView.setOnClickListener {
                // The position passed is an index into filteredData, not into datas, whenever a
                // filter is active.
                listner.onClick(it, position, item)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowMyDocumentsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount() = filteredData?.size ?: 0

    fun addItems(datas: List<MyDocumetsItem>) {
        // The old shown size becomes the insert start. For example, with 5 rows shown, adding 3
        // notifies an insert at 5 with count 3.
        val start = filteredData?.size ?: 0
        this.datas?.addAll(datas)
        // New items join the shown list whether or not they match the current query.
        filteredData?.addAll(datas)
        notifyItemRangeInserted(start, filteredData?.size!! - start)
    }

    fun clear() {
        // Notifies before clearing, so the removed count is the size before the lists are emptied.
        notifyItemRangeRemoved(0, filteredData?.size!!)
        datas?.clear()
        filteredData?.clear()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // An empty query restores a fresh copy of the full list.
                val result = if (charSequence.isEmpty()) {
                    datas?.toMutableList()
                } else {
                    val filteredList: MutableList<MyDocumetsItem> = java.util.ArrayList<MyDocumetsItem>()
                    for (row in datas!!) {
                        val categoryName = row.CATEGORYNAME
                        if (categoryName != null) {
                            // Case-insensitive substring match in the default locale, so "pay"
                            // matches "Payslips"; items with a null category never match.
                            if (categoryName.lowercase(Locale.getDefault()).contains(charSequence.toString().lowercase(Locale.getDefault()))
                            ) {
                                filteredList.add(row)
                            }
                        }
                    }
                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Replaces the shown list wholesale, so a full data-set refresh follows instead of
                // range updates.
                filteredData = filterResults.values as MutableList<MyDocumetsItem>?
                notifyDataSetChanged()
                // Reports the filtered count, which is 0 when nothing matched.
                listner.onChange(itemCount)
            }
        }
    }
}
