/*
 * Adapts a mutable list of dashboard rows for a spinner-style widget, showing only each row's
 * dashboard name. The class keeps its own reference to the list and answers count and item lookups
 * from it, while the base ArrayAdapter gets a separate copy made at construction. The closed view
 * and the drop-down view share one path: reuse or inflate a layout, find its TextView, then write
 * the name into it.
 */
package com.ixvator.hrms.adapters.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.base.pojo.dashboard.CustomDashboardRowsItem
import com.ixvator.base.utils.CommonUtils

class CustomDashboardArrayAdapter : ArrayAdapter<Any?> {
    private val layoutResource: Int
    private val textViewResourceId: Int
    /**
     * getCount and getItem read this list, not the copy handed to the base class, so what the
     * widget shows follows this field.
     */
    var objects: MutableList<CustomDashboardRowsItem>
    constructor(
        context: Context,
        layoutResource: Int,
        textViewResourceId: Int = 0,
        objects: MutableList<CustomDashboardRowsItem> = ArrayList()
    ) : super(context, layoutResource, textViewResourceId, objects.toList()) {
        this.layoutResource = layoutResource
        this.objects=objects
        this.textViewResourceId = textViewResourceId
    }

    /**
     * Returns the row's name rather than the row itself, so any caller of getItem gets text only.
     */
    override fun getItem(position: Int): String? {
        return objects[position]?.DASHBOARDNAME
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getView(position, convertView, parent)
        val view: TextView = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    /**
     * The drop-down uses the platform spinner drop-down layout instead of layoutResource, but
     * still applies the same textViewResourceId lookup.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getDropDownView(position, convertView, parent)
        val view: TextView = createViewFromResource(
            convertView,
            parent,
            android.R.layout.simple_spinner_dropdown_item
        )
        return bindData(getItem(position), view)
    }

    /**
     * Reuses convertView when given, otherwise inflates the given layout without attaching it to
     * the parent. With an id of 0 the root itself must be a TextView; a failed cast is logged and
     * rethrown as IllegalStateException, and an id not found in the layout raises a
     * RuntimeException naming that resource.
     */
    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int
    ): TextView {
        var convertView = convertView
        val context = parent.context
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(layoutResource, parent, false)
        }
        try {
            if (textViewResourceId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                return convertView as TextView
            }
            //  Otherwise, find the TextView field within the layout
            val view: TextView? = convertView!!.findViewById(textViewResourceId)
            if (view == null) {
                throw RuntimeException(
                    "Failed to find view with ID "
                            + context.resources.getResourceName(textViewResourceId) + " in item layout"
                )
            }
            return view
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", e
            )
        }
    }

    /**
     * A null name leaves the view showing empty text.
     */
    private fun bindData(data: String?, view: TextView): TextView {
        view.text = data
        view.invalidate()
        return view
    }

    override fun getCount(): Int {
        return objects.size
    }
}
