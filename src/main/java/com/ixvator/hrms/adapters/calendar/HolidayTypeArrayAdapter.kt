/*
 * Spinner adapter that shows the HOLIDAYTYPENAME of each HolidayTypeResponse. The closed spinner
 * and its drop-down both pass through createViewFromResource, which reuses the convert view or
 * inflates a layout and then finds the TextView to fill. bindData then writes the name into it.
 * The closed view uses the layout given to the constructor, and the drop-down uses the platform's
 * simple_spinner_dropdown_item. getItem and getCount read the objects property directly, not the
 * list handed to the superclass.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.base.pojo.calendar.HolidayTypeResponse
import com.ixvator.base.utils.CommonUtils

class HolidayTypeArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    var objects: List<HolidayTypeResponse>
) : ArrayAdapter<Any?>(context, layoutResource, objects) {
    override fun getItem(position: Int): HolidayTypeResponse {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindData(getItem(position)!!, createViewFromResource(convertView, parent, layoutResource))
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindData(
            getItem(position)!!,
            createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
        )
    }

    /**
     * The layoutResource parameter shadows the property of the same name, so the drop-down can
     * inflate a different layout from the closed view.
     */
    private fun createViewFromResource(convertView: View?, parent: ViewGroup, layoutResource: Int): TextView {
        val context: Context = parent.context

        var view: View? = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutResource, parent, false)
        }
        try {
            // With the default id of 0, the row view itself must be a TextView. With any other id,
            // the TextView is looked up inside the row, and a missing view throws a
            // RuntimeException that names the resource.
            if (textViewResourceId == 0) {
                return view as TextView
            } else {
                val textView = view!!.findViewById<View>(textViewResourceId) as TextView?
                    ?: throw RuntimeException(
                        "Failed to find view with ID "
                                + context.resources.getResourceName(textViewResourceId)
                                + " in item layout"
                    )
                return textView
            }
        } catch (e: ClassCastException) {
            // When the row is not a TextView, the cast fails. The failure is logged and rethrown
            // as an IllegalStateException that keeps the original cause.
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", e
            )
        }
    }

    private fun bindData(value: HolidayTypeResponse, view: TextView): TextView {
        view.text = value.HOLIDAYTYPENAME
        return view
    }

    override fun getCount(): Int {
        return objects.size
    }


}
