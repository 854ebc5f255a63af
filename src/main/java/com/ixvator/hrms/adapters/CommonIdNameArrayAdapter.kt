/*
 * Backs a spinner or list with DynamicResponse items and shows each item's name in a single
 * TextView. getView reuses or inflates the row layout, then createViewFromResource finds the
 * TextView in it and bindData writes the name. getDropDownView does the same with the platform
 * dropdown row. getItem and getCount read the objects field rather than the superclass's copy of
 * the list, so reassigning objects changes what is shown and counted.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.utils.CommonUtils

class CommonIdNameArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    var objects: List<DynamicResponse>
) : ArrayAdapter<Any>(context, layoutResource, objects) {

    override fun getItem(position: Int): DynamicResponse {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused as is; otherwise the row is inflated without attaching it,
        // because the AdapterView adds it to the parent itself.
        val rowView: View = convertView ?: LayoutInflater.from(parent.context).inflate(layoutResource, parent, false)
        // rowView is already non-null here, so createViewFromResource only locates the TextView
        // and does not inflate a second row.
        createViewFromResource(rowView, parent, layoutResource).bindData(getItem(position))
        return rowView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The platform dropdown layout is itself a TextView, so textViewResourceId is not applied here.
        val dropDownView = (convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)) as TextView
        return dropDownView.bindData(
            getItem(position)
        )
    }

    /**
     * With textViewResourceId 0 the whole row must be a TextView. Otherwise the child with that id
     * is looked up, and a missing child throws RuntimeException naming the resource. A row that is
     * not a TextView is logged and rethrown as IllegalStateException.
     */
    private fun createViewFromResource(convertView: View?, parent: ViewGroup, layoutResource: Int): TextView {
        val context: Context = parent.context
        val rowView: View = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)
        try {
            // If no custom field is assigned, assume the whole resource is a TextView
            return if (textViewResourceId == 0) {
                rowView as TextView
            } else {
                // Otherwise, find the TextView field within the layout
                rowView.findViewById(textViewResourceId)
                    ?: throw RuntimeException(
                        "Failed to find view with ID " + context.resources.getResourceName(textViewResourceId) + " in item layout"
                    )
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", e
            )
        }
    }

    /**
     * Returns the same view so that getDropDownView can bind and return it in one expression.
     */
    private fun TextView.bindData(value: DynamicResponse): TextView {
        text = value.name
        return this
    }

    override fun getCount(): Int {
        return objects.size
    }
}
