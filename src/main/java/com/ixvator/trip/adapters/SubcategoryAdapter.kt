package com.ixvator.trip.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.databinding.RowItemCheckBoxBinding
import com.ixvator.base.databinding.RowRadioButtonBinding
import com.ixvator.base.pojo.profile.DynamicResponse
import java.util.Locale

class SubcategoryAdapter(
    val items: MutableList<DynamicResponse> = mutableListOf(),
    val singleSelectebale: Boolean,
    val type: Int? = null,
    private val onSubcategorySelected: (MutableList<DynamicResponse>?, Int?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Rows are shown and bound from this copy. items keeps the full set that filtering searches,
     * so clear and addAll change both lists.
     */
    private var filteredData = items.toMutableList()
    /**
     * Null or empty means nothing is chosen, and bind then checks only rows whose id is null.
     */
    var selectedItems: MutableList<DynamicResponse>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (singleSelectebale) {
            val binding = RowRadioButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SubcategorySingleViewHolder(binding)
        } else {
            val binding = RowItemCheckBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SubcategoryMultiViewHolder(binding)
        }
    }

    fun clear() {
        // The removal is announced using the size from before the lists are emptied.
        notifyItemRangeRemoved(0, filteredData.size)
        items.clear()
        filteredData.clear()
    }

    fun addAll(items: MutableList<DynamicResponse>) {
        // New rows go after the current filtered rows. For example, 5 shown plus 3 added announces
        // an insert at positions 5 to 7.
        val sizeIni = filteredData.size
        val sizeNew = items.size
        this.items.addAll(items)
        this.filteredData.addAll(items)
        notifyItemRangeInserted(sizeIni, sizeNew)
    }

    fun setSelected(items: MutableList<DynamicResponse>?) {
        // Taps add to and remove from the selection, so it is a copy: the list given may be the
        // filter last submitted, which a pick must not change before Submit.
        selectedItems = items?.toMutableList()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (singleSelectebale) {
            (holder as SubcategorySingleViewHolder).bind(position) { item, type ->
                onSubcategorySelected(item, type)
            }
        } else {
            (holder as SubcategoryMultiViewHolder).bind(position) { item, type ->
                onSubcategorySelected(item, type)
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredData.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val charSequence = constraint.toString()
                // An empty query restores every row. Otherwise a row matches when its name
                // contains the query, ignoring case, and rows with a null name never match.
                // This runs off the main thread, so the matches go into a new list and the rows
                // shown are left alone until publishResults.
                val filteredList: MutableList<DynamicResponse> = ArrayList()
                if (charSequence.isEmpty()) {
                    filteredList.addAll(items)
                } else {
                    for (row in items) {
                        if ((row.name?.lowercase(Locale.getDefault())
                                ?.contains(charSequence.lowercase(Locale.getDefault()))) == true
                        ) {
                            filteredList.add(row)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // On the main thread, which binds the rows: the matches become the rows shown.
                // Any subset of rows may have changed, so the whole list is rebound.
                @Suppress("UNCHECKED_CAST")
                filteredData = results.values as MutableList<DynamicResponse>
                notifyDataSetChanged()
            }
        }
    }

    inner class SubcategoryMultiViewHolder(val binding: RowItemCheckBoxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, onClick: (MutableList<DynamicResponse>?, Int?) -> Unit) {
            val item = filteredData[position]
            binding.cbRow.text = item.name

            // With no selection, only the entry without an id is checked
            val isSelected =
                if (!selectedItems.isNullOrEmpty()) selectedItems?.any { it.id == item.id } == true
                else item.id == null
            binding.cbRow.isChecked = isSelected

            binding.cbRow.setOnClickListener {
                // Picking the row with no id clears the selection. Any other row toggles its
                // membership, and the list is created on the first add.
                if (item.id == null) {
                    selectedItems = null
                } else if (isSelected) {
                    selectedItems?.remove(item)
                } else {
                    if (selectedItems == null) {
                        selectedItems = mutableListOf()
                    }
                    selectedItems?.add(item)
                }
                // The callback gets the whole current selection, or null, plus the adapter's type.
                onClick(selectedItems, this@SubcategoryAdapter.type)
            }
        }
    }

    inner class SubcategorySingleViewHolder(val binding: RowRadioButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, onClick: (MutableList<DynamicResponse>?, Int?) -> Unit) {
            val item = filteredData[position]
            binding.rbItem.text = item.name

            // With no selection, only the entry without an id is checked
            val isSelected =
                if (!selectedItems.isNullOrEmpty()) selectedItems?.any { it.id == item.id } == true
                else item.id == null
            binding.rbItem.isChecked = isSelected

            binding.rbItem.setOnClickListener {
                // Radio mode holds at most one entry, because the list is replaced rather than
                // appended to.
                if (item.id == null) {
                    selectedItems = null
                } else {
                    selectedItems = mutableListOf()
                    selectedItems?.add(item)
                }
                onClick(selectedItems, type)
            }
        }
    }
}
