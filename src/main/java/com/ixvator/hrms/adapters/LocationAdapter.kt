/*
 * Shows CommonIdName entries as checkbox rows that can be narrowed by name. datas holds the full
 * list and filteredData holds the rows shown; getItemCount and each ViewHolder read filteredData,
 * while the Filter rebuilds it from datas. Ticking a row reports the item's index in datas to the
 * listener and then flips the item's isSelected flag.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.CommonIdName
import com.ixvator.hrms.databinding.RowItemCheckBoxBinding
import java.util.Locale

class LocationAdapter(
    private val context: Context, datas: List<CommonIdName>?,
    private val listner: OnItemClick
) : RecyclerView.Adapter<LocationAdapter.ViewHolder>(), Filterable {
    private val datas: List<CommonIdName>?
    private var filteredData: MutableList<CommonIdName>?

    init {
        this.datas = datas
        // The new list holds the same item objects as datas, so flipping isSelected on a shown row
        // also changes that entry in datas; a null datas gives zero rows.
        filteredData = datas?.toMutableList()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val binding = RowItemCheckBoxBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int {
        return filteredData?.size ?: 0
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            protected override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query restores datas itself. Otherwise names are matched by substring,
                // ignoring case in the default locale, and entries with a null name are dropped.
                val result: MutableList<CommonIdName>? = if (charString.isEmpty()) {
                    datas as MutableList<CommonIdName>?
                } else {
                    val filteredList: MutableList<CommonIdName> = ArrayList()
                    for (status in datas!!) {
                        if (status.name?.lowercase(Locale.getDefault())
                                ?.contains(charString.lowercase(Locale.getDefault())) == true
                        ) {
                            filteredList.add(status)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            protected override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                filteredData = filterResults.values as MutableList<CommonIdName>?
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(val binding: RowItemCheckBoxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val data = filteredData?.get(pos)
            binding.cbRow.isChecked = data != null && data.isSelected
            binding.cbRow.text = data?.name
            // The listener gets the index in datas, not the row position: if datas holds ids 5 and
            // 9 and is filtered down to id 9, tapping row 0 reports index 1. Every entry sharing
            // that id is reported, and this happens before isSelected flips, so the listener sees
            // the old value.
            binding.cbRow.setOnClickListener { v ->
                for (i in datas!!.indices) {
                    if (filteredData?.get(pos)?.id == datas[i].id) {
                        listner.onClick(v, i, null)
                    }
                }
                data?.let { it.isSelected = !it.isSelected }
                // Rebinding the row makes the checkbox show the flipped flag.
                notifyItemChanged(pos)
            }
        }
    }
}
