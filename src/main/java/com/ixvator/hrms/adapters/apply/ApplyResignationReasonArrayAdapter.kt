/*
 * Spinner adapter that shows each resignation reason's name from a typed MutableList. It reuses
 * the recycled view or inflates one, takes the TextView from it (the root, or the child with
 * textViewResourceId), and sets the reason name on it. getItem and getCount read the objects list
 * directly, so the displayed rows follow that list rather than the base ArrayAdapter's own
 * storage.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.base.pojo.apply.ResignationReasonItem
import com.ixvator.base.utils.CommonUtils

/**
 * objects is a public var; reassigning it changes what getCount and getItem return, while the base
 * class keeps the list given at construction.
 */
class ApplyResignationReasonArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    var objects: MutableList<ResignationReasonItem> = mutableListOf()
) : ArrayAdapter<Any?>(context, layoutResource, objects) {

    override fun getItem(position: Int): ResignationReasonItem {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The view the base class returns is discarded; if a convertView is passed, the text set
        // by bindData on it afterwards is what shows.
        super.getView(position, convertView, parent)
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getDropDownView(position, convertView, parent)
        val view = createViewFromResource(
            convertView, parent,
            android.R.layout.simple_spinner_dropdown_item
        )
        return bindData(getItem(position), view)
    }

    // Common code to create a view from a resource and return its TextView
    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int
    ): TextView {
        val context = parent.context
        // A non-null convertView is reused as is; otherwise layoutResource is inflated without
        // attaching it to the parent.
        val view: View = convertView
            ?: LayoutInflater.from(context).inflate(
                layoutResource,
                parent, false
            )

        try {
            // A textViewResourceId of 0 means the layout root itself must be a TextView; a failed
            // cast is turned into the IllegalStateException below.
            return if (textViewResourceId == 0) {
                view as TextView
            } else {
                // A missing child ID fails at once, and the message names the resource.
                view.findViewById(textViewResourceId) ?: throw RuntimeException(
                    "Failed to find view with ID "
                            + context.resources.getResourceName(textViewResourceId)
                            + " in item layout"
                )
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView",
                e
            )
        }
    }

    private fun bindData(value: ResignationReasonItem, view: TextView): TextView {
        view.text = value.getResignationReasonName()
        return view
    }

    /**
     * The count comes from the current objects list, matching getItem.
     */
    override fun getCount(): Int {
        return objects.size
    }
}
