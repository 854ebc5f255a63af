/*
 * Presents ListItem entries by their tITLE text in an ArrayAdapter, building the TextView itself
 * for both the closed view and the drop-down rows. The superclass receives no items, so getItem
 * and getCount are overridden to read the objects list. Every view is created through
 * createViewFromResource and filled by bindData.
 */
package com.ixvator.hrms.adapters.expense

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.base.pojo.expense.ListItem
import com.ixvator.base.utils.CommonUtils

class TraveListArrayAdapter(context: Context, private val layoutResource: Int, private val textViewResourceId: Int = 0, var objects: List<ListItem>) : ArrayAdapter<ListItem>(context, layoutResource, textViewResourceId) {
    override fun getItem(position: Int): ListItem {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The main view uses layoutResource, while drop-down rows use the platform single-line
        // drop-down layout.
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, android.R.layout.simple_dropdown_item_1line)
        return bindData(getItem(position), view)
    }

    override fun getCount(): Int {
        // The superclass was given no items, so without this override the count would come from
        // its own empty storage.
        return objects.size
    }

    private fun bindData(value: ListItem, view: TextView): TextView {
        view.text = value.tITLE
        return view
    }

    /**
     * Reuses convertView or inflates without attaching. It then either treats the root as the
     * TextView when textViewResourceId is 0 or looks up that ID inside the layout.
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
                view = convertView as TextView
            } else {
                view = convertView.findViewById(textViewResourceId)
                if (view == null) {
                    // This is thrown directly, because the catch below only handles a root that
                    // cannot be cast to TextView.
                    throw RuntimeException("Failed to find view with ID " + context.resources.getResourceName(textViewResourceId) + " in item layout")
                }
            }
        } catch (e: ClassCastException) {
            // The cast failure is logged, then rethrown as IllegalStateException with the original
            // exception as its cause.
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", e)
        }
        return view
    }
}
