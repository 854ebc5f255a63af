/*
 * Shows a list of ProjectListItem entries as project names in an ArrayAdapter, building its own
 * TextView for both the closed view and the drop-down rows. getView and getDropDownView both get a
 * TextView from createViewFromResource and fill it through bindData; they differ only in the
 * layout they inflate. Items and counts are read straight from the objects list, so replacing
 * objects changes what is shown on the next redraw.
 */
package com.ixvator.hrms.adapters.expense

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.base.pojo.ProjectListItem
import com.ixvator.base.utils.CommonUtils

class ProjectListArrayAdapter(context: Context, private val layoutResource: Int, private val textViewResourceId: Int = 0, var objects: List<ProjectListItem>) : ArrayAdapter<Any?>(context, layoutResource, textViewResourceId, objects) {
    /**
     * Reads from objects rather than the superclass storage, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): ProjectListItem {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getView(position, convertView, parent)
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getDropDownView(position, convertView, parent)
        // Drop-down rows always use the platform spinner item layout, whatever layoutResource is.
        val view = createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
        return bindData(getItem(position), view)
    }

    override fun getCount(): Int {
        return objects.size
    }

    private fun bindData(value: ProjectListItem, view: TextView): TextView {
        view.text = value.projectName
        return view
    }

    /**
     * Reuses convertView when the list hands one back; otherwise it inflates the layout without
     * attaching it, so the parent only supplies layout parameters.
     */
    private fun createViewFromResource(convertView: View?, parent: ViewGroup, layoutResource: Int): TextView {
        val context = parent.context
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResource, parent, false)
        }
        val view: TextView
        try {
            if (textViewResourceId == 0) {
                // If no custom field is assigned, assume the whole resource is a TextView
                view = convertView as TextView
            } else {
                // Otherwise, find the TextView field within the layout
                view = convertView.findViewById(textViewResourceId)
                // A missing ID is thrown as a plain RuntimeException, which is not a
                // ClassCastException, so it passes the catch below unchanged.
                if (view == null) {
                    throw RuntimeException("Failed to find view with ID " + context.resources.getResourceName(textViewResourceId) + " in item layout")
                }
            }
        } catch (e: ClassCastException) {
            // Only a failed cast lands here, when textViewResourceId is 0 and the layout root is
            // not a TextView; it is logged and rethrown as IllegalStateException.
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e)
        }
        return view
    }
}
