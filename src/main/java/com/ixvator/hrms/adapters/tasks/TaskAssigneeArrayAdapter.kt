/*
 * Adapts a list of TribeEmployeesItem for a spinner-style widget and shows each employee as a
 * single line of text. Both getView and getDropDownView call createViewFromResource to get a
 * TextView, then bindData to fill it. createViewFromResource reuses the recycled view when there
 * is one and otherwise inflates a layout. The items live in this class's own objects property, and
 * getItem and getCount read only from it.
 */
package com.ixvator.hrms.adapters.tasks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.CommonUtils

class TaskAssigneeArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    objects: List<TribeEmployeesItem>
) :
    ArrayAdapter<TribeEmployeesItem?>(context, layoutResource, textViewResourceId) {
    /**
     * Backing list for getItem and getCount. The superclass is constructed without it, so
     * ArrayAdapter's own item store starts empty and stays separate from this list.
     */
    var objects: List<TribeEmployeesItem>

    init {
        this.objects = objects
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until objects.size.
     */
    override fun getItem(position: Int): TribeEmployeesItem {
        return objects[position]
    }

    override fun getCount(): Int {
        return objects.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)

    }

    /**
     * Drop-down rows always use the platform one-line layout rather than layoutResource.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =
            createViewFromResource(convertView, parent, android.R.layout.simple_dropdown_item_1line)
        return bindData(getItem(position), view)
    }

    /**
     * Reuses convertView when given, and otherwise inflates the given layout into parent without
     * attaching it. A textViewResourceId of 0 means the row root itself must be the TextView. Any
     * other value selects the child with that id. A null parent fails at the !! below.
     */
    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup?,
        layoutResource: Int
    ): TextView {
        val context: Context? = parent!!.getContext()
        val view: View
        val textView: TextView
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(layoutResource, parent, false)
        } else {
            view = convertView
        }
        try {
            if (textViewResourceId == 0) {
                //  If no resource id was specified and the view is a TextView, return cast layout
                textView = view as TextView
            } else {
                //  If a resource id was specified, look for a TextView with that id
                //  If there was no view with specified id in the layout, throw an exception
                textView = view.findViewById<View>(textViewResourceId) as TextView?
                    ?: throw RuntimeException(
                        "Failed to find view with ID "
                                + context!!.resources.getResourceName(textViewResourceId)
                                + " in item layout"
                    )
            }
        } catch (e: ClassCastException) {
            // Only a failed cast reaches here. The missing-id RuntimeException above is not caught
            // and propagates as it is.
            CommonUtils.Log(
                "CustomArrayAdapter",
                "You must supply a resource ID for a TextView"
            )
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", e
            )
        }
        return textView
    }

    private fun bindData(value: TribeEmployeesItem, view: TextView): TextView {
        // For example, EMPLOYEENAME "EMP" and EMPLOYEECODE "E12" give the text "EMP (E12)".
        view.text = value.EMPLOYEENAME + " (" + value.EMPLOYEECODE + ")"
        return view
    }
}
