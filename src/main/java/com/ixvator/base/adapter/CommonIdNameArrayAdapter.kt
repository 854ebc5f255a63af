/*
 * Spinner-style adapter that shows the name of each DynamicResponse in objects, a list that is
 * also passed to the ArrayAdapter parent. getView fills the TextView found by textViewResourceId
 * inside layoutResource, or uses the row itself when that id is 0. getDropDownView always uses the
 * platform dropdown layout. Both go through createViewFromResource and then bindData, and getItem
 * and getCount read objects rather than the parent's storage.
 */
package com.ixvator.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.utils.CommonUtils

/**
 * A textViewResourceId of 0 means the root of layoutResource must itself be a TextView.
 */
class CommonIdNameArrayAdapter constructor(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    var objects: MutableList<DynamicResponse>
) :
    ArrayAdapter<Any>(context, layoutResource, objects as List<Any>) {

    /**
     * Returns DynamicResponse rather than Any; it indexes objects directly, so an out-of-range
     * position throws.
     */
    override fun getItem(position: Int): DynamicResponse {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The whole row is returned, not the TextView found inside it.
        val rowView: View = convertView
            ?: LayoutInflater.from(parent.context).inflate(layoutResource, parent, false)
        // Because rowView is passed in, createViewFromResource never inflates a second time here;
        // its TextView result is only bound.
        createViewFromResource(
            rowView, parent,
            layoutResource
        ).let { bindData(getItem(position), it) }
        return rowView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Uses the platform dropdown layout, whose root is a TextView. The textViewResourceId
        // lookup is skipped for it and the root is used directly.
        return createViewFromResource(
            convertView, parent,
            android.R.layout.simple_spinner_dropdown_item
        ).let { bindData(getItem(position), it) }
    }

    private fun createViewFromResource(
        convertView: View?, parent: ViewGroup,
        layoutResource: Int
    ): TextView {
        val context = parent.context
        val view: View = convertView
            ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)

        return try {
            // The root is cast when no id is given or for the dropdown layout. A root that is not
            // a TextView raises ClassCastException, which is turned into IllegalStateException
            // below.
            if (textViewResourceId == 0 || layoutResource == android.R.layout.simple_spinner_dropdown_item) {
                (view as TextView?)!!
            } else {
                // A missing id throws a RuntimeException naming the resource, and the
                // ClassCastException handler does not catch it.
                view.findViewById<TextView>(textViewResourceId)
                    ?: throw RuntimeException(
                        "Failed to find view with ID "
                                + context.resources.getResourceName(textViewResourceId)
                                + " in item layout"
                    )
            }
        } catch (e: ClassCastException) {
            // The failure is logged and then rethrown, so callers still see the exception.
            CommonUtils.Log(
                "CustomArrayAdapter",
                "You must supply a resource ID for a TextView"
            )
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", e
            )
        }
    }

    private fun bindData(value: DynamicResponse, view: TextView): TextView {
        view.text = value.name
        return view
    }

    /**
     * Counts objects, matching getItem, so both agree on the range of valid positions.
     */
    override fun getCount(): Int {
        return objects.size
    }
}
