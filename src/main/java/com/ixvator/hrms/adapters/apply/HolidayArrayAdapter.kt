/*
 * Feeds holiday records to a spinner, showing each one as its name followed by its date in
 * brackets. Both view methods call the superclass first, then get a TextView from
 * createViewFromResource and fill it through bindData. The closed view uses the layout passed to
 * the constructor; drop-down rows use the stock simple_spinner_dropdown_item layout. Items and
 * count come from objects.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.base.pojo.HolidaysDataResponse
import com.ixvator.base.utils.CommonUtils

class HolidayArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    var objects: List<HolidaysDataResponse>,
) :
    ArrayAdapter<Any>(context, layoutResource, objects as MutableList<Any>) {

    override fun getItem(position: Int): HolidaysDataResponse {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getView(position, convertView, parent)
        val view: TextView = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getDropDownView(position, convertView, parent)
        // Drop-down rows always use the stock drop-down layout, whatever layout was given to the
        // constructor.
        val view: TextView = createViewFromResource(
            convertView,
            parent,
            android.R.layout.simple_spinner_dropdown_item
        )
        return bindData(getItem(position), view)
    }

    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int
    ): TextView {
        val view: View?
        val context = parent.context
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(layoutResource, parent, false)
        } else {
            view = convertView
        }
        return try {
            // Only a textViewResourceId of 0 treats the inflated root as the TextView; any other
            // id is looked up inside the layout, even the stock one.
            if (textViewResourceId == 0) {
                // If no custom field is assigned, assume the whole resource is a TextView
                view as TextView
            } else {
                // Otherwise, find the TextView field within the layout
                val textView = view.findViewById<TextView>(textViewResourceId)
                    ?: throw RuntimeException(
                        "Failed to find view with ID "
                                + context.resources.getResourceName(textViewResourceId)
                                + " in item layout"
                    )
                textView
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView",
                e
            )
        }
    }

    /**
     * HOLIDAYDATE is read as yyyy-MM-dd and rewritten as dd-MM-yyyy, so a record shows as its NAME
     * followed by the rewritten date in brackets.
     */
    private fun bindData(value: HolidaysDataResponse, view: TextView): TextView {

        val text = String.format(
            "%s (%s)",
            value.nAME,
            CommonUtils.convertDateString(value.hOLIDAYDATE,"yyyy-MM-dd","dd-MM-yyyy")
        )

        view.text = text
        return view
    }

    /**
     * The count comes from objects, so replacing objects changes what the spinner lists.
     */
    override fun getCount(): Int {
        return objects.size
    }


}
