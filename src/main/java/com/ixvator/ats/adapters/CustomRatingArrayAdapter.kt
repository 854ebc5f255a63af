/*
 * Feeds a spinner from a list of custom rating options, showing each option's description as plain
 * text in both the closed view and the dropdown.
 */
package com.ixvator.ats.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.ats.pojo.RatingScaleCustom
import com.ixvator.base.utils.CommonUtils

class CustomRatingArrayAdapter(context: Context, private val layoutResource: Int, private val textViewResourceId: Int = 0, var objects: List<RatingScaleCustom> = emptyList()) :
    ArrayAdapter<Any>(context, layoutResource, objects) {

    /**
     * Returns the description rather than the option, or an empty string when it is missing, so
     * callers needing the rate read it from objects by position.
     */
    override fun getItem(position: Int): String {
        return objects[position].getDescription() ?: ""
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, layoutResource)
        return view.bindData(getItem(position))
    }

    /**
     * The closed spinner uses the layout given to the constructor, while the dropdown always uses
     * the platform's spinner dropdown row.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
        return view.bindData(getItem(position))
    }

    private fun createViewFromResource(convertView: View?, parent: ViewGroup, layoutResource: Int): TextView {
        // A recycled view is reused as it is; only a missing one is inflated.
        val view: View = convertView ?: LayoutInflater.from(parent.context).inflate(layoutResource, parent, false)
        try {
            // An id of 0 means the whole row must be a TextView; if that cast fails the error is
            // logged and rethrown as IllegalStateException.
            if (textViewResourceId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                return view as TextView
            } else {
                //  Otherwise, find the TextView field within the layout
                return view.findViewById(textViewResourceId) ?: throw RuntimeException("Failed to find view with ID ${parent.context.resources.getResourceName(textViewResourceId)} in item layout")
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e)
        }
    }

    private fun TextView.bindData(data: String) = apply {
        text = data
    }

    /**
     * Counts the options list directly, so the size always matches what getItem indexes.
     */
    override fun getCount(): Int {
        return objects.size
    }
}
