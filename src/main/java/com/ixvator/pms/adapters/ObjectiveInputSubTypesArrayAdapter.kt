/*
 * Shows each SubOptionsItem's label in a spinner-style list. getView and getDropDownView both get
 * a TextView from createViewFromResource, reusing convertView or inflating a layout, then bindData
 * writes the label into it. The dropdown always uses the platform simple_spinner_dropdown_item
 * layout, while the closed view uses layoutResource. getItem and getCount read the public objects
 * property, so assigning a new list changes what later calls return.
 */
package com.ixvator.pms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.base.utils.CommonUtils
import com.ixvator.pms.pojo.SubOptionsItem

class ObjectiveInputSubTypesArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    objects: List<SubOptionsItem>
) : ArrayAdapter<Any>(context, layoutResource, objects) {
    var objects: List<SubOptionsItem> = objects

    override fun getItem(position: Int): SubOptionsItem = objects[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
        return bindData(getItem(position), view)
    }

    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int
    ): TextView {
        val context = parent.context
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)

        // With textViewResourceId 0 the whole row must itself be a TextView; otherwise the cast
        // fails, is logged and is rethrown as IllegalStateException.
        try {
            with(textViewResourceId) {
                if (this == 0) return view as TextView
                // A nonzero id is looked up inside the row, and a missing view throws a
                // RuntimeException that this catch does not handle.
                return view.findViewById(this) ?: throw RuntimeException(
                    "Failed to find view with ID ${context.resources.getResourceName(textViewResourceId)} in item layout"
                )
            }
        } catch (ex: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", ex)
        }
    }

    private fun bindData(value: SubOptionsItem, view: TextView): TextView =
        view.apply { text = value.label }

    override fun getCount(): Int = objects.size
}
