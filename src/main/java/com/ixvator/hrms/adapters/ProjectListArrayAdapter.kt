/*
 * Spinner adapter for ProjectListItem entries that shows each item's projectName. getView inflates
 * the supplied layout resource, or reuses convertView, and finds the TextView either as the whole
 * layout or by textViewResourceId. getDropDownView uses the platform simple_spinner_dropdown_item
 * layout instead. Both paths end in bindData, which writes the project name into the TextView.
 * getItem and getCount read the objects list directly.
 */
package com.ixvator.hrms.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.hrms.pojo.ProjectListItem
import com.ixvator.hrms.utils.CommonUtils

class ProjectListArrayAdapter(context: Context,
                              private val layoutResource: Int,
                              private val textViewResourceId: Int = 0,
                              var objects: List <ProjectListItem>) : ArrayAdapter <Any>(context, layoutResource, textViewResourceId, objects) {



    override fun getItem(position: Int): ProjectListItem {
        return objects[position]
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The superclass result is discarded, and the row view is resolved again below.
        super.getView(position, convertView, parent)
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getDropDownView(position, convertView, parent)
        // A recycled convertView is cast straight to TextView, since the dropdown layout inflated
        // here is a single TextView.
        val view = (convertView ?: LayoutInflater.from(parent.context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)) as TextView
        return bindData(getItem(position), view)
    }

    private fun createViewFromResource(convertView: View?, parent: ViewGroup,
                                       layoutResource: Int): TextView {
        val context = parent.context
        var itemView = convertView


        if (itemView == null) {
            val inflater = LayoutInflater.from(context)
            itemView = inflater.inflate(layoutResource, parent, false)
        }

        try {
            // A textViewResourceId of 0 means the inflated root must itself be the TextView; any
            // other root raises ClassCastException, which is rethrown below as
            // IllegalStateException.
            val view = if (textViewResourceId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                itemView as TextView
            } else {
                //  Otherwise, find the TextView field within the layout
                itemView?.findViewById(textViewResourceId)
                        ?: throw RuntimeException("Failed to find view with ID "
                                + context.resources.getResourceName(textViewResourceId) + " in item layout")
            }

            return view
        } catch (ex: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                    "ArrayAdapter requires the resource ID to be a TextView", ex)
        }

    }

    private fun bindData(value: ProjectListItem, view: TextView): TextView {
        // Replaces whatever text the superclass call set with the project name.
        view.text = value.projectName
        return view
    }

    override fun getCount(): Int {
        // Counts objects, so assigning a new list to the public var changes the count the next
        // time the spinner asks.
        return objects.size
    }


}
