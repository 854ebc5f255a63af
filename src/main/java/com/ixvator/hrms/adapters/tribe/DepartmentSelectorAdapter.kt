/*
 * Shows a searchable list of departments with checkboxes. The full list lives in entities and the
 * rows on screen live in filteredEntities. Paging calls addItems to grow entities, and addLoading
 * or removeLoading to add or drop a placeholder footer at the end of the shown rows. The filter
 * matches names off the main thread, and publishResults swaps the shown rows through
 * notifyDataSet, which also reports the new row count to the listener. Row clicks map the shown
 * row back to its index in entities by id before calling the listener.
 */
package com.ixvator.hrms.adapters.tribe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.feed.DepartmentsItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTitleCheckboxBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions
import java.util.Locale

class DepartmentSelectorAdapter(
    private val context: Context,
    private val entities: MutableList<DepartmentsItem>,
    private val listener: OnRecyclerItemActions
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    /**
     * Starts as a copy, so filtering or clearing the shown rows never changes entities. Row count,
     * view types and binding all read this list.
     */
    private var filteredEntities = entities.toMutableList()
    private var isLoaderVisible = false
    /**
     * When true, each bound row hides its checkbox.
     */
    private var isSingle = false

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_LOADING = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_NORMAL) {
            val binding =
                DataBindingUtil.inflate<RowTitleCheckboxBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.row_title_checkbox,
                    parent,
                    false
                )
            ViewHolder(binding)
        } else {
            ProgressHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            )
        }
    }

    override fun onBindViewHolder(
        viewHolder: BaseViewHolder,
        pos: Int
    ) {
        viewHolder.onBind(pos)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoaderVisible) {
            // The loader is treated as the last shown row. For example, with 10 rows, position 9
            // gets the loading layout.
            if (position == filteredEntities.size - 1) VIEW_TYPE_LOADING else VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    override fun getItemCount(): Int {
        return filteredEntities?.size ?: 0
    }

    fun setIsSingleSelect(isSingle: Boolean) {
        this.isSingle = isSingle
    }

    fun addItems(postItems: List<DepartmentsItem>?) {
        postItems?.let {
            synchronized(entities) { entities.addAll(it) }
        }
        // The displayed rows become all of entities, including this batch; a null batch changes
        // nothing and skips the onChange callback.
        notifyDataSet(postItems?.let { entities })
    }

    fun addLoading() {
        isLoaderVisible = true
        // Empty placeholder row rendered as the loading footer
        filteredEntities.add(DepartmentsItem())
        notifyItemInserted(filteredEntities.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        // On an empty list this is -1, so getItem returns null and nothing is removed. Otherwise
        // the last row is dropped, whether or not it is the placeholder.
        val position = filteredEntities.size - 1
        getItem(position)?.let {
            filteredEntities.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // Only the shown rows are emptied. Entities keeps its items, so a later filter or addItems
        // shows them again.
        filteredEntities.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): DepartmentsItem? {
        return if (position >= 0) {
            filteredEntities[position]
        } else null
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filteredList: MutableList<DepartmentsItem>
                // An empty query shows every entity. The result is entities itself, which
                // notifyDataSet then copies into filteredEntities.
                if (charString.isEmpty()) filteredList = entities else {
                    filteredList = ArrayList()
                    // Iterates a copy taken under the same lock addItems uses, so a concurrent add
                    // cannot change the list during the loop.
                    for (row in synchronized(entities) { entities.toList() }) {
                        // This is a case-insensitive substring match using Locale.ROOT, and rows
                        // with a null name never match. For example, "fin" matches "Finance".
                        if (row.name?.lowercase(Locale.ROOT)
                                ?.contains(charString.lowercase(Locale.ROOT)) == true
                        ) {
                            filteredList.add(row)
                        }
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                notifyDataSet(filterResults.values as MutableList<DepartmentsItem>?)
            }
        }
    }

    inner class ViewHolder(var binding: RowTitleCheckboxBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            if (isSingle)
                binding.cbUser.visibility = View.GONE
            binding.tvName.text =
                CommonUtils.capitalize(filteredEntities?.get(position)?.name)
            binding.cbUser.isChecked = filteredEntities.get(position)?.isSelected ?: false
            // The box takes no touches itself, so the row click both reports the item and toggles
            // the box.
            binding.cbUser.isClickable = false
            itemView.setOnClickListener {
                // Report the item's index in the full list, not the filtered one
                for (i in 0 until entities.size) {
                    val id = entities.get(i).id
                    // Rows with a null id never match, and the first equal id wins. If nothing
                    // matches, the listener is not called, but the box still toggles below.
                    if (id != null && id == filteredEntities?.get(position)?.id) {
                        listener.onClick(
                            it, i, null
                        )
                        break
                    }
                }
                binding.cbUser.isChecked = !binding.cbUser.isChecked
            }
        }

        override fun clear() {}
    }

    inner class ProgressHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    fun notifyDataSet(postItems: List<DepartmentsItem>?) {
        postItems?.let {
            val size = filteredEntities.size
            // Every shown row is removed and the new list is inserted from 0. For example, 5 rows
            // replaced by 3 gives remove(0, 5), insert(0, 3) and onChange(3). A null list changes
            // nothing.
            notifyItemRangeRemoved(0, size)
            filteredEntities.clear()
            filteredEntities.addAll(it)
            notifyItemRangeInserted(0, postItems.size)
            listener.onChange(itemCount)
        }
    }
}
