/*
 * Spinner adapter over CategoryOptionsItem entries that shows each item's value as text in both
 * the closed view and the drop-down. getView and getDropDownView share one helper that reuses or
 * inflates a row and finds its TextView, and then bindData writes the text.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.base.pojo.expense.CategoryOptionsItem
import com.ixvator.base.utils.CommonUtils

class ApplyExpenseCategoryArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    var objects: List<CategoryOptionsItem> = ArrayList()
) :
    ArrayAdapter<Any>(context, layoutResource, textViewResourceId, objects) {
    /**
     * getItem and getCount read objects directly, not the list the base class was built with, so
     * assigning a new list to objects changes what is shown.
     */
    override fun getItem(position: Int): CategoryOptionsItem {
        return objects[position]
    }
    
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getView(position, convertView, parent)
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getDropDownView(position, convertView, parent)
        val view = createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
        return bindData(getItem(position), view)
    }
    
    private fun createViewFromResource(convertView: View?, parent: ViewGroup, layoutResource: Int): TextView {
        val context = parent.context
        val view =
            convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)
        return try {
            // With no textViewResourceId the whole row must itself be a TextView. Otherwise the id
            // must exist inside the row, or a RuntimeException names the missing resource.
            if (textViewResourceId == 0) view as TextView
            else view.findViewById(textViewResourceId)
                ?: throw RuntimeException("Failed to find view with ID " + context.resources.getResourceName(
                    textViewResourceId
                ) + " in item layout")
        } catch (ex: ClassCastException) {
            // A row or child that is not a TextView ends up here and is rethrown as
            // IllegalStateException, so a wrong layout fails at once.
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", ex)
        }
    }

    private fun bindData(value: CategoryOptionsItem, view: TextView): TextView {
        // A null value is shown as 0.
        view.text = (value.value?:"0").toString()
        return view
    }

    override fun getCount(): Int {
        return this.objects.size
    }
}
