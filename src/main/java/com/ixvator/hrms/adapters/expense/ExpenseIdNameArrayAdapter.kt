/*
 * Adapts a list of OptionsValueItem to an ArrayAdapter, showing each item's label as text. getView
 * and getDropDownView both get a TextView through createViewFromResource and then write the label
 * into it through bindData. They differ only in the layout they inflate.
 */
package com.ixvator.hrms.adapters.expense

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.base.pojo.expense.OptionsValueItem
import com.ixvator.base.utils.CommonUtils

/**
 * objects is passed to the superclass, but getCount and getItem read this field directly, so
 * reassigning objects changes what the overrides report.
 */
class ExpenseIdNameArrayAdapter(context: Context, private val layoutResource: Int, private val textViewResourceId: Int = 0, var objects: List<OptionsValueItem>) : ArrayAdapter<Any>(context, layoutResource, objects) {

    override fun getCount() = objects.size

    /**
     * A null label becomes an empty string, so an item without a label shows blank text.
     */
    override fun getItem(position: Int) = objects[position].label ?: ""

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
        return bindData(getItem(position), view)
    }

    /**
     * Reuses convertView when given, otherwise inflates layoutResource. With textViewResourceId 0
     * the whole row must be a TextView. Otherwise the TextView is looked up by that ID inside the
     * row, and a missing ID raises a RuntimeException naming the resource.
     */
    private fun createViewFromResource(convertView: View?, parent: ViewGroup, layoutResource: Int): TextView {
        val context = parent.context
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)

        return try {
            when (textViewResourceId) {
                0 -> {
                    view as TextView
                }
                else -> {
                    view.findViewById<TextView>(textViewResourceId) ?: throw RuntimeException("Failed to find view with ID ${context.resources.getResourceName(textViewResourceId)} in item layout")
                }
            }
        } catch (ex: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", ex)
        }
    }

    private fun bindData(value: String, view: TextView): TextView {
        view.text = value
        return view
    }
}
