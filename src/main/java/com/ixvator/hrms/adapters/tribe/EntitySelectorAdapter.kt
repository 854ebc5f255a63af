/*
 * Shows a searchable list of entity rows with checkboxes and an optional loading row at the
 * bottom, reporting clicks back through an OnRecyclerItemActions listener. Two lists are kept: the
 * master list `entities`, which holds every loaded item, and `filteredEntities`, which is what the
 * RecyclerView actually displays. Paging, filtering and loader changes all rewrite
 * `filteredEntities` through notifyDataSet or direct edits. Each replacement ends with onChange
 * reporting the new row count. Row clicks are translated back to the item's index in the master
 * list.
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
import com.ixvator.base.pojo.feed.EntitiesItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTitleCheckboxBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions

class EntitySelectorAdapter(
    private val context: Context,
    private val entities: MutableList<EntitiesItem>,
    private val listener: OnRecyclerItemActions
) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    companion object {
        private const val VIEW_TYPE_LOADING = 0
        private const val VIEW_TYPE_NORMAL = 1
    }

    /**
     * While true, getItemViewType treats the last displayed row as the loading placeholder, so
     * addLoading and removeLoading must be called in pairs.
     */
    private var isLoaderVisible = false
    private var isSingle = false
    /**
     * Starts as a separate copy of the master list, so clearing or refilling it never empties
     * `entities`.
     */
    private var filteredEntities: MutableList<EntitiesItem>? = entities.toMutableList()


    override fun getItemCount(): Int {
        return filteredEntities?.size ?: 0
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemViewType(position: Int): Int {
        // Only the final row can be the loader; every other position is a normal row even while
        // loading.
        return if (isLoaderVisible && position == filteredEntities!!.size - 1) {
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    fun setIsSingleSelect(isSingle: Boolean) {
        this.isSingle = isSingle
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding: RowTitleCheckboxBinding
        return if (viewType == VIEW_TYPE_NORMAL) {
            val inflater = LayoutInflater.from(parent.context)
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.row_title_checkbox,
                parent,
                false
            )
            ViewHolder(binding)
        } else {
            ProgressHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loading, parent, false)
            )
        }
    }

    /**
     * New items are appended to the master list, but the displayed list is replaced by exactly
     * `postItems`, not by the whole master list; a null argument changes neither.
     */
    fun addItems(postItems: List<EntitiesItem>?) {
        if (postItems != null) {
            entities.addAll(postItems)
        }
        notifyDataSet(postItems)
    }

    fun addLoading() {
        isLoaderVisible = true
        // An empty EntitiesItem serves as the placeholder row that the loading layout is bound to.
        filteredEntities!!.add(EntitiesItem())
        notifyItemInserted(filteredEntities!!.size - 1)
    }

    fun removeLoading() {
        isLoaderVisible = false
        val position = filteredEntities!!.size - 1
        // On an empty displayed list the position is -1, getItem returns null and nothing is
        // removed.
        if (getItem(position) != null) {
            filteredEntities!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        filteredEntities!!.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): EntitiesItem? {
        // Negative positions give null instead of throwing; positions past the end are not
        // guarded.
        return if (position >= 0) filteredEntities!![position] else null
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val results = FilterResults()
                var filtered = mutableListOf<EntitiesItem>()
                // An empty query yields the master list itself, restoring every loaded item.
                if (charString.isEmpty()) {
                    filtered = entities
                } else {
                    // Matching is a case-insensitive substring test, so "an" keeps "Anna" and
                    // "Dan" but drops "Bob"; items with a null name never match.
                    for (postItem in entities) {
                        postItem.name?.lowercase()
                            ?.contains(charString.lowercase())?.let {
                                if (it) {
                                    filtered.add(postItem)
                                }
                            }
                    }
                }

                results.values = filtered
                return results
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Routes results through notifyDataSet, which also fires onChange with the
                // filtered count.
                notifyDataSet(filterResults.values as List<EntitiesItem>?)
            }
        }
    }

    inner class ViewHolder(var binding: RowTitleCheckboxBinding) :
        BaseViewHolder(binding.root) {
        override fun clear() {

        }

        override fun onBind(position: Int) {
            super.onBind(position)
            // In single-select mode the checkbox is hidden, leaving only the name as the row.
            if (isSingle)
                binding.cbUser.visibility = View.GONE
            binding.tvName.text = CommonUtils.capitalize(filteredEntities?.get(position)?.name)
            binding.cbUser.isChecked = filteredEntities?.get(position)?.isSelected ?: false
            // The checkbox ignores direct taps, so every toggle goes through the row click
            // listener below.
            binding.cbUser.isClickable = false

            // Report the index in the unfiltered list, matched by id
            itemView.setOnClickListener { view ->
                for (i in entities.indices) {
                    if (entities[i].id != null && entities[i].id == filteredEntities?.get(position)?.id) {
                        listener.onClick(view, i, null)
                        break
                    }
                }
                // Only the visible checkbox is flipped here; the item's isSelected field is left
                // to the listener.
                binding.cbUser.isChecked = !binding.cbUser.isChecked
            }

        }


    }

    inner class ProgressHolder(itemView: View?) : BaseViewHolder(itemView) {
        override fun clear() {}
    }

    fun notifyDataSet(postItems: List<EntitiesItem>?) {
        if (postItems != null) {
            // Removal is announced with the old size before clearing, and insertion is announced
            // with the new size after the refill, so RecyclerView sees consistent counts.
            notifyItemRangeRemoved(0, filteredEntities!!.size)
            filteredEntities!!.clear()
            filteredEntities!!.addAll(postItems)
            notifyItemRangeInserted(0, postItems.size)
            // Runs after the refill, so itemCount is the new size.
            listener.onChange(itemCount)
        }
    }
}
