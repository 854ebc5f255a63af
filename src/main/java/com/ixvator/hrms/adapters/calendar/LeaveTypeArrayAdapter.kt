/*
 * Supplies the rows of a spinner-style list that shows the LEAVETYPENAME of each LeaveResponse,
 * both in the closed view and in the drop-down. getView and getDropDownView follow the same path:
 * createViewFromResource reuses or inflates a layout and finds its TextView, then bindData writes
 * the name. The closed view uses the caller's layoutResource, and the drop-down uses the
 * platform's simple spinner drop-down item. getItem and getCount both read objects, so assigning a
 * new list changes what both return.
 */
package com.ixvator.hrms.adapters.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.base.pojo.LeaveResponse
import com.ixvator.base.utils.CommonUtils

class LeaveTypeArrayAdapter(context: Context, private val layoutResource: Int,
                            private val textViewResourceId: Int = 0, var objects : List<LeaveResponse>)
    : ArrayAdapter<Any>(context, layoutResource,objects) {

    /**
     * Returns the typed LeaveResponse from objects rather than the base adapter's stored item.
     */
    override fun getItem(position: Int): LeaveResponse {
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

    /**
     * When textViewResourceId is 0, the row root itself must be a TextView. Otherwise the view
     * with that ID is looked up in the row, and a missing ID throws a RuntimeException that names
     * the resource. A root that is not a TextView fails the cast, which is logged and rethrown as
     * an IllegalStateException.
     */
    private fun createViewFromResource(convertView: View?, parent: ViewGroup, layoutResource: Int): TextView {
        val context: Context = parent.context
        // A convertView passed in for reuse is used as is, and only a null one causes a new
        // inflation.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(layoutResource, parent, false)

        return try {
            if (textViewResourceId == 0) {
                view as TextView
            } else {
                view.findViewById(textViewResourceId)
                    ?: throw RuntimeException("Failed to find view with ID "
                            + context.resources.getResourceName(textViewResourceId) + " in item layout")
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e)
        }
    }

    private fun bindData(value: LeaveResponse, view: TextView): TextView {
        view.text = value.LEAVETYPENAME

        return view
    }

    override fun getCount(): Int {
        return objects.size
    }


}
