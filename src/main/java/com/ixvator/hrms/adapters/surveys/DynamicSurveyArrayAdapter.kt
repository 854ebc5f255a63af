/*
 * Spinner adapter over survey option strings of the form key_label that shows only the label, both
 * in the closed field and in the dropdown. getView and getDropDownView each get a row through
 * createViewFromResource, and bindData then writes the label into its TextView. Row count and
 * items come from the objects field, not from the ArrayAdapter superclass.
 */
package com.ixvator.hrms.adapters.surveys

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.base.utils.CommonUtils

class DynamicSurveyArrayAdapter(context: Context, layoutResource: Int, textViewResourceId: Int = 0, objects: List<String>)
    : ArrayAdapter<Any>(context, layoutResource, objects) {

    private val layoutResource: Int
    /**
     * getItem and getCount read this list directly, so assigning a new list changes what the rows
     * show and how many there are.
     */
    var objects: List<String>
    private val textViewResourceId: Int

    init {
        this.textViewResourceId = textViewResourceId
        this.layoutResource = layoutResource
        this.objects = objects
    }

    /**
     * Returns the full key_label string; only bindData strips it down to the label.
     */
    override fun getItem(position: Int): String {
        return objects[position]
    }

    override fun getCount(): Int {
        return objects.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = createViewFromResource(convertView, parent, layoutResource)
        view = bindData(getItem(position), view)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Dropdown rows use the platform dropdown layout, unless a TextView id ties them to layoutResource.
        val res = if (textViewResourceId == 0) android.R.layout.simple_spinner_dropdown_item else layoutResource
        var view = createViewFromResource(convertView, parent, res)
        view = bindData(getItem(position), view)
        return view
    }

    /**
     * Reuses convertView when given and inflates res otherwise. With textViewResourceId 0 the
     * whole row must itself be a TextView; otherwise the TextView is looked up by that id.
     */
    private fun createViewFromResource(convertView: View?, parent: ViewGroup, res: Int): TextView {
        val context = parent.context
        val rowView: View = convertView ?: LayoutInflater.from(context).inflate(res, parent, false)

        try {
            if (textViewResourceId == 0) {
                return rowView as TextView
            }
            // A layout that lacks the id fails here with its resource name in the message, rather
            // than failing later while binding.
            return rowView.findViewById<TextView>(textViewResourceId)
                ?: throw RuntimeException("Failed to find view with ID " +
                        context.resources.getResourceName(textViewResourceId) +
                        " in item layout")
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            // Reached when the row, or the view found by id, is not a TextView; it is logged and
            // rethrown as an IllegalStateException.
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e)
        }
    }

    private fun bindData(item: String, view: TextView): TextView {
        // Takes the text between the first and second underscore: "3_Yes" shows "Yes" and
        // "3_Yes_No" also shows "Yes"; a string with no underscore throws
        // IndexOutOfBoundsException.
        val value: String = item.split("_")[1]
        view.text = value
        return view
    }
}
