package com.ixvator.pms.adapters.review

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.base.utils.CommonUtils
import com.ixvator.pms.pojo.review.ReviewCycleListItem

/**
 * This is a helper class for extending ArrayAdapter to show the cycle name of each
 * review cycle item in a TextView, for both the list view and the drop down view.
 */
class CycleListArrayAdapter : ArrayAdapter<Any> {

    /**
     * List instance to hold or store list of data to be bind
     * in ListView/GridView created while implementing adapterView
     */
    var objects: List<ReviewCycleListItem>

    /**
     * Layout resource ID used in ArrayAdapter view to be created
     */
    private val layoutResource: Int

    /**
     * to store text view resource id, if supplied while creating ArrayAdapter
     */
    private val textViewResourceId: Int

    /**
     * The same list goes to ArrayAdapter and into objects. getItem and getCount read only objects,
     * so assigning a new list here changes what the rows and count show.
     */
    constructor(context: Context, layoutResource: Int, textViewResourceId: Int = 0, objects: List<ReviewCycleListItem>)
            : super(context, layoutResource, textViewResourceId, objects) {
        this.objects = objects
        this.layoutResource = layoutResource
        this.textViewResourceId = textViewResourceId
    }

    override fun getItem(position: Int): ReviewCycleListItem {
        // Position must be from 0 to objects.size - 1, or the list lookup throws
        // IndexOutOfBoundsException.
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getView(position, convertView, parent)
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getDropDownView(position, convertView, parent)
        val view =
            createViewFromResource(
                convertView,
                parent,
                if (textViewResourceId == 0) android.R.layout.simple_spinner_dropdown_item else layoutResource
            )
        return bindData(getItem(position), view)
    }

    /**
     * Inflate an instance of row view to display bind view holder
     * in ListView/GridView
     *
     * @param convertView is view to be used as row view created in
     * ListView/GridView
     * @param parent      is viewGroup to inflate the view
     * @param layoutResource is parameter to be passed while inflating the view
     *
     * @return text view to be bind to the ListView/GridView
     */
    private fun createViewFromResource(convertView: View?, parent: ViewGroup, layoutResource: Int): TextView {
        val context = parent.context
        // A recycled convertView is used as is. A new view is inflated with attachToRoot false,
        // because the adapter view adds it to parent itself.
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)
        return try {
            // An ID of 0 means the whole row must be a TextView, and any other root fails the
            // cast. A non-zero ID missing from the layout throws RuntimeException, which the
            // ClassCastException catch below does not intercept.
            if (textViewResourceId == 0) {
                // If no custom field is assigned, assume the whole resource is a TextView
                view as TextView
            } else {
                // Otherwise, find the TextView field within the layout
                view.findViewById<TextView>(textViewResourceId)
                    ?: throw RuntimeException("Failed to find view with ID ${context.resources.getResourceName(textViewResourceId)} in item layout")
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log(
                "CustomArrayAdapter",
                "You must supply a resource ID for a TextView"
            )
            // The cast failure is logged, then rethrown as IllegalStateException with the original
            // exception as its cause.
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView",
                e
            )
        }
    }

    private fun bindData(value: ReviewCycleListItem, view: TextView): TextView {
        // The list row and the drop-down row both show cYCLENAME.
        view.text = value.cYCLENAME
        return view
    }

    override fun getCount(): Int {
        return objects.size
    }
}
