/*
 * Shows currency names in a spinner. getItem maps each CurrencyItem to its cURRENCYNAME text, and
 * both the closed view and dropdown rows go through createViewFromResource and then bindData. The
 * closed view uses layoutResource, the dropdown uses the platform simple_spinner_dropdown_item
 * layout, and textViewResourceId chooses the TextView inside either one.
 */
package com.ixvator.hrms.adapters.expense

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.base.pojo.expense.CurrencyItem
import com.ixvator.base.utils.CommonUtils

class CurrenciesArrayAdapter constructor(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    var objects: List<CurrencyItem>
) : ArrayAdapter<Any>(context, layoutResource, objects) {

    /**
     * Gives the currency name string rather than the item, falling back to an empty string when
     * the name is null.
     */
    override fun getItem(position: Int): String {
        return objects[position].cURRENCYNAME ?: ""
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Always inflates the platform dropdown layout, so a nonzero textViewResourceId has to be
        // present in it as well as in layoutResource.
        val view = createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
        return bindData(getItem(position), view)
    }

    private fun createViewFromResource(convertView: View?, parent: ViewGroup, layoutResource: Int): TextView {
        var localConvertView = convertView
        val context: Context = parent.context
        // A given convertView is reused unchanged; a missing one is inflated with the parent used
        // only for layout parameters.
        if (localConvertView == null) {
            val inflater = LayoutInflater.from(context)
            localConvertView = inflater.inflate(layoutResource, parent, false)
        }
        try {
            // With the default 0, the whole inflated view is taken to be the TextView.
            if (textViewResourceId == 0) {
                // If no custom field is specified, assume the entire item is a TextView
                return localConvertView as TextView
            } else {
                // Otherwise, find the TextView field within the layout
                val textView = localConvertView.findViewById<TextView>(textViewResourceId)
                // A null result means the id is absent from this layout, and the exception message
                // names the id's resource.
                if (textView == null) {
                    throw RuntimeException("Failed to find view with ID " +
                            context.resources.getResourceName(textViewResourceId) + " in item layout")
                } else {
                    return textView
                }
            }
        } catch (e: ClassCastException) {
            // The cast fails when the root is not a TextView; the failure is logged and rethrown
            // as an IllegalStateException with the cause attached.
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", e)
        }
    }

    private fun bindData(value: String, textView: TextView): TextView {
        textView.text = value
        return textView
    }

    /**
     * Reads the objects property, so replacing that list updates the count and getItem while the
     * superclass still holds the first list.
     */
    override fun getCount(): Int {
        return objects.size
    }
}
