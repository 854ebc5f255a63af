/*
 * Backs an autocomplete or spinner list of CommonIdNameItem, showing each item's name and
 * narrowing the list by a typed query. The full list objects is never changed here, while
 * filteredData holds the visible subset. getCount and getItem read only filteredData, so the base
 * ArrayAdapter's own copy of objects is bypassed. The Filter matches against objects in
 * performFiltering, then publishResults swaps the matches into filteredData and notifies the view.
 */
package com.ixvator.timesheet.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.ixvator.base.utils.CommonUtils
import com.ixvator.timesheet.pojo.CommonIdNameItem

class FilterArrayAdapter(
        context: Context,
        private val layoutResource: Int,
        private val textViewResourceId: Int = 0,
        var objects: List<CommonIdNameItem>
) : ArrayAdapter<Any>(context, layoutResource, objects), Filterable {

    /**
     * Visible items; cleared and refilled as a whole on every filter result.
     */
    private val filteredData = CommonUtils.mutableCopyOf(objects)

    override fun getItem(position: Int): CommonIdNameItem {
        return filteredData[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The row is inflated once here and handed to createViewFromResource, so that method's own
        // inflate branch is skipped; the whole row is returned, not just the TextView.
        val row = convertView ?: LayoutInflater.from(parent.context).inflate(layoutResource, parent, false)
        val view: TextView = createViewFromResource(row, parent, layoutResource)
        bindData(getItem(position), view)
        return row
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: TextView = (convertView ?: LayoutInflater.from(parent.context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)) as TextView
        return bindData(getItem(position), view)
    }

    private fun createViewFromResource(convertView: View?, parent: ViewGroup, layoutResource: Int): TextView {
        val context: Context = parent.context

        val view = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)

        try {
            // With no id given, the row layout itself must be a TextView; otherwise the cast fails
            // and is rethrown below as IllegalStateException.
            if (textViewResourceId == 0) {
                return view as TextView
            } else {
                // Looks for the TextView inside the row; a layout without that id fails with a
                // RuntimeException naming the resource.
                val textView: TextView? = view.findViewById(textViewResourceId)
                if (textView != null) {
                    return textView
                } else {
                    throw RuntimeException("Failed to find view with ID " + context.resources.getResourceName(textViewResourceId) + " in item layout")
                }
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e)
        }
    }



    private fun bindData(value: CommonIdNameItem, view: TextView): TextView {
        // this is where you would bind your data to your view, like so:
        view.text = value.name
        return view
    }

    override fun getCount(): Int {
        return filteredData.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // Both sides are lowercased, so matching ignores case: "ann" matches "Joanne".
                val queryString = charSequence?.toString()?.lowercase()

                val filterResults = FilterResults()
                // A null or empty query restores the full list, but a query of only spaces is
                // still used as a substring to match.
                filterResults.values = if (queryString.isNullOrEmpty())
                    objects
                else
                    objects.filter {
                        // Items whose name is null never match a non-empty query.
                        it.name?.lowercase()?.contains(queryString) == true
                    }
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Filter calls publishResults on the UI thread and performFiltering on a
                // background thread, so the visible list is only replaced here.
                filteredData.clear()
                filteredData.addAll(filterResults?.values as MutableList<CommonIdNameItem>)
                notifyDataSetChanged()
            }
        }
    }
}
