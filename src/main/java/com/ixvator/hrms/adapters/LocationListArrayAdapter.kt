/*
 * Supplies locations to a Spinner and shows each item's name in both the closed view and the
 * dropdown list. getView uses the caller's layout, while getDropDownView uses the platform spinner
 * dropdown item. Both obtain a TextView through createViewFromResource and then set its text in
 * bindData. getItem and getCount read the objects list directly, so reassigning objects changes
 * what the spinner shows.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.hrms.pojo.LocationsItem
import com.ixvator.hrms.utils.CommonUtils

class LocationListArrayAdapter(context:Context, resource:Int, textViewResourceId:Int = 0,
                               var objects:List<LocationsItem>) :
    ArrayAdapter<Any>(context, resource, objects) {

    private val layoutResource = resource
    /**
     * A value of 0 treats the whole inflated layout as the TextView. Any other value is looked up
     * inside that layout.
     */
    private val textViewResourceId = textViewResourceId


    override fun getItem(position: Int): LocationsItem {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
        return bindData(getItem(position), view)
    }

    private fun createViewFromResource(convertView: View?, parent: ViewGroup, layoutResource:Int): TextView {
        val text: TextView?
        val context = parent.context
        // When the spinner passes back a convertView it is reused as is, and only its text is
        // replaced.
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)

        try {
            text = if (textViewResourceId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                view as TextView
            } else {
                //  Otherwise, find the TextView field within the layout
                view.findViewById(textViewResourceId)
                    ?: throw RuntimeException(
                        "Failed to find view with ID "
                            + context.resources.getResourceName(textViewResourceId) + " in item layout"
                    )
            }
        } catch (e: ClassCastException) {
            // This runs only when the ID is 0 and the layout root is not a TextView, and it
            // rethrows as IllegalStateException. An ID that matches no child raises the
            // RuntimeException above, which this catch does not handle.
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", e
            )
        }

        return text
    }

    private fun bindData(value:LocationsItem, view:TextView):TextView {
        view.text = value.name
        return view
    }

    override fun getCount(): Int {
        return objects.size
    }
}
