/*
 * Spinner ArrayAdapter over team trip rows. Each item shows either its raw date or a reformatted
 * date with the distance in kilometres. Views come from createViewFromResource, which reuses
 * convertView when given, and text is set by bindData. The closed and dropdown views differ only
 * in the layout they inflate.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.base.pojo.trip.MyTeamTripRowsItem
import com.ixvator.base.utils.CommonUtils

/**
 * The superclass gets only the layout and the list, not textViewResourceId, while
 * createViewFromResource here does use that ID to find the TextView.
 */
class TripArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    var objects: MutableList<MyTeamTripRowsItem>
) : ArrayAdapter<Any>(
    context, layoutResource, objects as List<Any?>
) {

    /**
     * getItem and getCount read the public var objects, so assigning a new list changes the
     * spinner's content.
     */
    override fun getItem(position: Int): MyTeamTripRowsItem {
        return objects[position]
    }

    /**
     * Unlike ShortLeaveArrayAdapter, the superclass getView is not called before building the row
     * here.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData( getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The dropdown always inflates simple_spinner_dropdown_item, whatever layoutResource was
        // passed in.
        val view = createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
        return bindData( getItem(position), view)
    }

    /**
     * With textViewResourceId 0 the inflated root itself must be a TextView, otherwise an
     * IllegalStateException is thrown. A nonzero ID that is not found raises a RuntimeException
     * naming the resource.
     */
    private fun createViewFromResource(convertView: View?, parent: ViewGroup, layoutResource: Int): TextView {
        val view: View
        val text: TextView
        val context = parent.context
        view = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)
        try {
            if (textViewResourceId == 0) {
                text = view as TextView
            } else {
                text = view.findViewById<TextView>(textViewResourceId)
                    ?: throw RuntimeException("Failed to find view with ID ${context.resources.getResourceName(textViewResourceId)} in item layout")
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView",
                e
            )
        }
        return text
    }

    override fun getCount(): Int {
        return objects.size
    }


    private fun bindData(value: MyTeamTripRowsItem, view: TextView): TextView {
        // When there is no distance, the date string is shown exactly as received, without
        // conversion.
        if (value.dISTANCE == null)
            view.text = value.dATE
        else {
            // The timestamp is expected in the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' pattern and is shown
            // as dd-MM-yyyy.
            val date = CommonUtils.convertDateString(
                value.dATE, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MM-yyyy"
            )
            // For a distance of 12.5 the label reads as the converted date followed by "- 12.5
            // KM".
            view.text = "$date - ${value.dISTANCE ?: 0} KM"
        }

        return view
    }
}
