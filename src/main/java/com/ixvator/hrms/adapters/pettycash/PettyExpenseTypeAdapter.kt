package com.ixvator.hrms.adapters.pettycash

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.base.pojo.pettycash.PettyExpenseTypeItem
import com.ixvator.base.utils.CommonUtils

/**
 * Items are PettyExpenseTypeItem, but the superclass is typed Any. getItem and getCount read the
 * `objects` property below, not the list handed to the superclass.
 */
class PettyExpenseTypeAdapter(context: Context, private val layoutResource: Int, private val textViewResourceId: Int = 0, objects: List<PettyExpenseTypeItem>) : ArrayAdapter<Any>(context, layoutResource, objects) {

    /**
     * Mutable. Assigning a new list changes what getItem and getCount return; the superclass copy
     * is not updated.
     */
    var objects: List<PettyExpenseTypeItem> = objects

    override fun getItem(position: Int): PettyExpenseTypeItem {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: TextView = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position)!!, view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Drop-down rows use the platform spinner item layout unless a textViewResourceId is given.
        // A non-zero textViewResourceId is looked up inside layoutResource instead.
        val dropDownResource = if (textViewResourceId == 0) android.R.layout.simple_spinner_dropdown_item else layoutResource
        val view: TextView = createViewFromResource(convertView, parent, dropDownResource)
        return bindData(getItem(position)!!, view)
    }

    /**
     * Creates a new or reused view unless the initialized resource ID is
     * invalid.
     *
     * @param convertView the view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @param resource the layout resource to use to create the view
     */
    private fun createViewFromResource(convertView: View?, parent: ViewGroup, resource: Int): TextView {

        val context = parent.context
        var view = convertView
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(resource, parent, false)
        }

        try {
            // Zero means the inflated root itself must be the TextView. Any other root fails the
            // cast and is rethrown as IllegalStateException.
            if (textViewResourceId == 0) {
                // If no custom field is assigned, assume the whole resource is a TextView.
                return view as TextView
            } else {
                // Otherwise, find the TextView field within the layout.
                val text = view!!.findViewById<TextView>(textViewResourceId)

                // A missing ID throws a RuntimeException naming the resource. Only
                // ClassCastException is caught below, so this one propagates.
                if (text == null) {
                    throw RuntimeException(
                        "Failed to find view with ID "
                                + context.resources.getResourceName(textViewResourceId)
                                + " in item layout"
                    )
                }
                return text
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView",
                e
            )
        }
    }

    private fun bindData(value: PettyExpenseTypeItem, view: TextView): TextView {
        view.text = value.expenseName
        return view
    }

    override fun getCount(): Int {
        return objects.size
    }

}
