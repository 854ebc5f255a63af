package com.ixvator.pms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.base.utils.CommonUtils
import com.ixvator.pms.pojo.ObjectiveInputTypesItem
import com.ixvator.pms.utils.SharedMemoryPMS

/**
 * Custom ArrayAdapter for displaying objective input types in a Spinner or ListView.
 *
 * @param context The context for inflating layouts.
 * @param layoutResource The resource ID of the layout for each item.
 * @param textViewResourceId The resource ID of the TextView in the layout to bind data to.
 * @param objects The list of objective input types to display.
 */
class ObjectiveInputTypesArrayAdapter constructor(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    objects: List<ObjectiveInputTypesItem> = SharedMemoryPMS.objectiveInputType?.objectiveInputTypes ?: ArrayList()
) : ArrayAdapter<Any>(context, layoutResource, objects) {

    /**
     * getItem and getCount read this list, not the superclass's copy. After reassigning it, call
     * notifyDataSetChanged so the view redraws.
     */
    var objects: List<ObjectiveInputTypesItem> = objects

    /**
     * Returns the item at the given position.
     */
    override fun getItem(position: Int): ObjectiveInputTypesItem = objects[position]

    /**
     * Returns a view for each item in the list.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    /**
     * Returns a dropdown view for each item in the list.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Drop-down rows ignore layoutResource and use the platform spinner layout. A non-zero
        // textViewResourceId must therefore also be found in that layout.
        val view = createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
        return bindData(getItem(position), view)
    }

    /**
     * Creates a TextView from the provided layout resource.
     */
    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int
    ): TextView {
        val context = parent.context
        // A recycled convertView is used as is, on the assumption that it came from the same
        // layout.
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)

        try {
            with(textViewResourceId) {
                // With no id given, the inflated root itself must be a TextView. Any other view
                // type raises ClassCastException, which is caught below.
                if (this == 0) return view as TextView
                // A missing child view throws RuntimeException, which is not caught here; only a
                // wrong view type becomes IllegalStateException.
                return view.findViewById(this) ?: throw RuntimeException(
                    "Failed to find view with ID ${context.resources.getResourceName(textViewResourceId)} in item layout"
                )
            }
        } catch (ex: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", ex)
        }
    }

    /**
     * Binds data to the TextView.
     */
    private fun bindData(value: ObjectiveInputTypesItem, view: TextView): TextView =
        view.apply { text = value.label }

    /**
     * Returns the number of items in the list.
     */
    override fun getCount(): Int = objects.size
}
