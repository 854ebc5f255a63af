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
import com.ixvator.timesheet.pojo.TimesheetStatusDataItem
import java.util.Locale

/**
 * Backed by its own filtered copy of the items: getItem and getCount read filteredData, so every
 * position refers to the currently filtered list, not to the list given to ArrayAdapter.
 */
class TaskStatusArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    objects: List<TimesheetStatusDataItem>
) : ArrayAdapter<Any>(context, layoutResource, objects), Filterable {

    /**
     * Reassigning this only changes what the next filter pass searches; the shown rows stay as
     * they are until a filter runs.
     */
    var objects = objects
    /**
     * Separate mutable copy, so clearing and refilling it in publishResults never empties objects.
     */
    private val filteredData: MutableList<TimesheetStatusDataItem> = CommonUtils.mutableCopyOf(this.objects)

    override fun getItem(position: Int): TimesheetStatusDataItem {
        return filteredData[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    /**
     * Drop-down rows always inflate the platform spinner layout, not layoutResource.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =
            createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
        return bindData(getItem(position), view)
    }

    /**
     * @param convertView The old view to reuse, if possible. If it is null, a new view is inflated.
     * @param parent The parent that this view will eventually be attached to
     * @param layoutResource The resource ID of a layout file to use to create the view.
     * @return the TextView that shows the item label
     */
    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int
    ): TextView {
        val context = parent.context
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)
        try {
            // Zero means the layout root itself must be the TextView; any other root fails the
            // cast and surfaces as IllegalStateException.
            if (textViewResourceId == 0) {
                // If no custom field is assigned, assume the whole resource is a TextView
                return view as TextView
            } else {
                // Otherwise, find the TextView field within the layout
                val text = view.findViewById<TextView?>(textViewResourceId)
                if (text == null) {
                    throw RuntimeException("Failed to find view with ID " + context.resources.getResourceName(textViewResourceId) + " in item layout")
                }
                return text
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e)
        }
    }

    private fun bindData(value: TimesheetStatusDataItem, view: TextView): TextView {
        view.text = value.LABEL
        return view
    }

    override fun getCount(): Int {
        return filteredData.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence?.toString()
                // A null or empty query restores the full list.
                val filtered = if (charString.isNullOrEmpty()) {
                    objects
                } else {
                    // Case-insensitive substring match under Locale.ROOT, so results don't vary
                    // with device language; items with a null LABEL never match a non-empty query.
                    objects.filter { item: TimesheetStatusDataItem ->
                        item.LABEL?.lowercase(Locale.ROOT)?.contains(charString.lowercase(Locale.ROOT)) == true
                    }
                }
                return FilterResults().apply { values = filtered }
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // The result list is always objects or a new list, never filteredData, so clearing
                // first cannot lose the incoming items.
                filteredData.clear()
                filteredData.addAll(filterResults?.values as MutableList<TimesheetStatusDataItem>)
                notifyDataSetChanged()
            }
        }
    }
}
