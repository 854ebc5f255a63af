/*
 * Spinner adapter that shows objective types by their label, defaulting to the objective types
 * held in SharedMemoryPMS (or an empty list). getView and getDropDownView each obtain a TextView
 * for the row and pass it to bindData, which writes the item's label. getItem and getCount read
 * the adapter's own objects property instead of the superclass storage, so both always describe
 * the same list.
 */
package com.ixvator.pms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.base.utils.CommonUtils
import com.ixvator.pms.pojo.ObjectiveTypesItem
import com.ixvator.pms.utils.SharedMemoryPMS

/**
 * The objects default is evaluated when the adapter is constructed. ArrayAdapter keeps the list it
 * was given here, so later reassigning objects changes what getItem and getCount report but not
 * the superclass's copy of the reference.
 */
class ObjectiveTypesArrayAdapter constructor(
    context: Context,
    private val resource: Int,
    private val textViewResourceId: Int = 0,
    var objects: List<ObjectiveTypesItem> = SharedMemoryPMS.objectiveInputType?.objectiveTypes ?: arrayListOf()
) : ArrayAdapter<Any?>(context, resource, objects as MutableList<Any?>) {

    /**
     * Reads straight from objects, so a position outside 0 until objects.size throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): ObjectiveTypesItem {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The row is recycled or inflated here, so it is never null below and
        // createViewFromResource skips its own inflation. The label goes into the TextView it
        // picks, but the outer row is what is returned.
        val row = convertView ?: LayoutInflater.from(parent.context).inflate(resource, parent, false)
        bindData(getItem(position), createViewFromResource(row, parent, resource))
        return row
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The drop-down always uses the platform single-TextView layout, so a freshly inflated
        // view casts cleanly. A recycled convertView is assumed to come from that same layout.
        val view = (convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)) as TextView
        return bindData(getItem(position), view)
    }

    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        resource: Int
    ): TextView {
        val context = parent.context
        var view = convertView

        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(resource, parent, false)
        }

        try {
            // With the default id 0, the row itself must be a TextView, and a failed cast becomes
            // the IllegalStateException below. A non-zero id that is missing from the layout
            // throws a RuntimeException naming that resource.
            return if (textViewResourceId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                view as TextView
            } else {
                //  Otherwise, find the TextView field within the layout
                view?.findViewById(textViewResourceId)
                    ?: throw RuntimeException("Failed to find view with ID " + context.resources.getResourceName(
                        textViewResourceId
                    ) + " in item layout")
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView",
                e
            )
        }

    }

    private fun bindData(value: ObjectiveTypesItem, txt: TextView): TextView {
        with(txt) {
            // Only the label is shown; the rest of the item does not affect the row.
            text = value.label
        }
        return txt
    }

    override fun getCount(): Int {
        // Uses objects, the same list that getItem indexes.
        return objects.size
    }
}
