/*
 * Shows a list of integers in a spinner-style widget, each number rendered as plain text in a
 * TextView. getView and getDropDownView follow the same path: createViewFromResource reuses or
 * inflates a row and finds its TextView, then bindData writes the number's string into it. The
 * closed row uses the layout given to the constructor, while the dropdown rows use the platform
 * spinner dropdown layout. getItem and getCount read the public var objects instead of the base
 * class storage, so both follow whatever list objects currently holds.
 */
package com.ixvator.ats.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.base.utils.CommonUtils

class NumberArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    var objects: List<Int>
) : ArrayAdapter<Any?>(context, layoutResource, objects) {
    override fun getItem(position: Int): Int {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The closed (selected) row is built from the constructor's layoutResource.
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Dropdown rows always use the platform layout, but the same textViewResourceId lookup is
        // applied to it.
        val view = createViewFromResource(
            convertView, parent, android.R.layout.simple_spinner_dropdown_item
        )
        return bindData(getItem(position), view)
    }

    private fun createViewFromResource(
        convertView: View?, parent: ViewGroup, layoutResource: Int
    ): TextView {
        var view: View?
        val textView: TextView
        val context = parent.context
        view = convertView
        // A recycled convertView is reused as is; only when none is supplied is a new row
        // inflated, with attachToRoot false because the list widget attaches it.
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(layoutResource, parent, false)
        }
        try {
            // An id of 0 means the root view itself must be the TextView; a cast failure in either
            // branch is caught below.
            if (textViewResourceId == 0) {
                // If no custom field is assigned, assume the whole resource is a TextView
                textView = view as TextView
            } else {
                // Otherwise, find the TextView field within the layout
                textView = view.findViewById<View>(textViewResourceId) as TextView?
                    ?: throw RuntimeException(
                        "Failed to find view with ID "
                                + context.resources.getResourceName(textViewResourceId)
                                + " in item layout"
                    )
            }
        } catch (ex: ClassCastException) {
            // The ClassCastException is logged and then rethrown as an IllegalStateException that
            // keeps the original as its cause.
            CommonUtils.Log(
                "CustomArrayAdapter", "You must supply a resource ID for a TextView"
            )
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", ex
            )
        }
        return textView
    }

    private fun bindData(value: Int, view: TextView): TextView {
        // For example, 42 is shown as "42"; no formatting or padding is applied.
        view.text = value.toString()
        return view;
    }

    /**
     * The count comes from objects, so it changes when objects is reassigned.
     */
    override fun getCount(): Int {
        return objects.size
    }
}
