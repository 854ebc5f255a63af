package com.ixvator.hrms.adapters.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.ixvator.base.pojo.CommonIdName
import com.ixvator.base.utils.CommonUtils

class CommonIdNameArrayAdapter
/**
 * Constructor
 *
 * @param context The current context.
 * @param layoutResource The resource ID for a layout file containing a TextView to use when instantiating
 * views.
 */
(
    context: Context,
    private val layoutResource: Int,
    // Allows you to have a custom TextView for your custom layout to avoid the RuntimeException
    private val textViewResourceId: Int = 0,
    var objects: List<CommonIdName> = ArrayList(),
) : ArrayAdapter<Any?>(context, layoutResource, textViewResourceId, objects), Filterable {

    // Items currently shown by the adapter; replaced by the filter results
    private val filteredEmployees = CommonUtils.mutableCopyOf(objects)

    // Reads from the filtered list, so positions match what is on screen after a search, not the
    // full list.
    override fun getItem(position: Int): CommonIdName {
        return filteredEmployees.get(position)
    }

    override fun getView(
        position: Int, convertView: View?, parent: ViewGroup
    ): View {
        // The whole row is returned, not the TextView found inside it.
        val rowView: View = convertView ?: LayoutInflater.from(parent.context)
            .inflate(layoutResource, parent, false)
        bindData(
            getItem(position),
            createViewFromResource(rowView, parent, layoutResource)
        )
        return rowView
    }

    override fun getDropDownView(
        position: Int, convertView: View?, parent: ViewGroup
    ): View {
        // The dropdown always uses the platform spinner item layout, whatever layoutResource was
        // given.
        return bindData(
            getItem(position),
            createViewFromResource(
                convertView, parent, android.R.layout.simple_spinner_dropdown_item
            )
        )
    }

    private fun createViewFromResource(
        convertView: View?, parent: ViewGroup, layoutResource: Int
    ): TextView {
        val context = parent.context
        val view: View = convertView ?: LayoutInflater.from(context)
            .inflate(layoutResource, parent, false)
        return try {
            // With no textViewResourceId, the whole row layout must itself be a TextView.
            // Otherwise the TextView is looked up by id, and a missing id throws.
            if (textViewResourceId == 0 || layoutResource == android.R.layout.simple_spinner_dropdown_item) {
                // If no custom textViewResourceId is used, cast to a TextView
                view as TextView
            } else {
                // Otherwise find the TextView by the given id
                view.findViewById<TextView>(textViewResourceId)
                    ?: throw RuntimeException(
                        "Failed to find view with ID "
                                + context.resources.getResourceName(textViewResourceId)
                                + " in item layout"
                    )
            }
        } catch (e: ClassCastException) {
            // A row root that is not a TextView surfaces as IllegalStateException, with the cast
            // failure kept as its cause.
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", e
            )
        }
    }

    private fun bindData(
        value: CommonIdName, view: TextView
    ): TextView {
        view.setText(value.name)
        return view
    }

    // Counts only the filtered items, so the list shrinks with the query.
    override fun getCount(): Int {
        return filteredEmployees.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString()
                // An empty query restores the full list.
                val filteredList: List<CommonIdName> = if (charString.isEmpty()) {
                    objects
                } else {
                    val arrFilteredList: MutableList<CommonIdName> = ArrayList()
                    for (row in objects) {
                        // Case-insensitive match of the name against the query
                        if (row.name?.lowercase()?.contains(charString.lowercase()) == true) {
                            arrFilteredList.add(row)
                        }
                    }
                    arrFilteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence?, filterResults: FilterResults?
            ) {
                // Filter delivers results on the main thread. The shown list is replaced in place,
                // so getItem and getCount see the new contents before the change is notified.
                filteredEmployees.clear()
                filteredEmployees.addAll(filterResults?.values as List<CommonIdName>)
                notifyDataSetChanged()
            }
        }
    }
}
