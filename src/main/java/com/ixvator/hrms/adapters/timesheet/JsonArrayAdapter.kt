/*
 * Shows a list of Gson JSON elements as text rows, in a spinner or list, with each row's text
 * taken from the element's "name" field. The closed view and the dropdown view both reuse or
 * inflate a layout, find its TextView through createViewFromResource, and then fill it through
 * bindData. The public objects list, rather than the list handed to ArrayAdapter, decides what
 * getItem and getCount return.
 */
package com.ixvator.hrms.adapters.timesheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ixvator.base.utils.CommonUtils

class JsonArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    objects: List<JsonElement>,
) : ArrayAdapter<Any>(context, layoutResource, textViewResourceId, objects) {

    /**
     * Assigning a new list here changes the rows that getItem and getCount report.
     */
    var objects: List<JsonElement> = objects

    override fun getItem(position: Int): JsonElement {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getView(position, convertView, parent)

        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getDropDownView(position, convertView, parent)

        // Dropdown rows use the platform dropdown layout unless a text view id was given, in
        // which case layoutResource is used so that the id can be found.
        val view =
            createViewFromResource(
                convertView,
                parent,
                if (textViewResourceId == 0) android.R.layout.simple_spinner_dropdown_item
                else layoutResource
            )
        return bindData(getItem(position), view)
    }

    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int,
    ): TextView {
        val view: View
        val context = parent.context

        // A recycled row is reused as it is, so the TextView lookup below only succeeds if
        // convertView came from the same layout.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(layoutResource, parent, false)
        } else {
            view = convertView
        }

        try {
            // With no text view id, the inflated layout must itself be a TextView. A failed cast
            // is logged and rethrown as the IllegalStateException below.
            if (textViewResourceId == 0) {
                // Views are TextViews
                return view as TextView
            } else {
                // Otherwise, find the TextView field within the layout
                val tv: TextView? = view.findViewById(textViewResourceId)
                if (tv == null) {
                    throw RuntimeException(
                        "Failed to find view with ID "
                                + context.resources.getResourceName(textViewResourceId)
                                + " in item layout"
                    )
                }
                return tv
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log(
                "CustomArrayAdapter",
                "You must supply a resource ID for a TextView"
            )
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", e
            )
        }
    }

    /**
     * Each element must be a JsonObject with a string "name", or the cast or read throws. For
     * {"id": 3, "name": "Design"}, the row shows Design.
     */
    private fun bindData(value: JsonElement, view: TextView): TextView {
        view.text = (value as JsonObject)["name"].asString

        return view
    }

    override fun getCount(): Int {
        return objects.size
    }

}
