/*
 * Adapts a list of interview statuses for a spinner-style widget, showing each status's
 * `sTATUSNAME`. `getView` uses the supplied layout for the closed view, and `getDropDownView` uses
 * the platform spinner dropdown layout. Both reuse or inflate a row, find its TextView and set the
 * name as its text.
 */
package com.ixvator.ats.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.ats.pojo.InterviewStatusItem
import com.ixvator.base.utils.CommonUtils

class InterviewStatusArrayAdapter(
    context: Context, private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    var objects: List<InterviewStatusItem>
) : ArrayAdapter<Any>(context, layoutResource, objects as List<Any>) {
    override fun getCount(): Int {
        return objects.size
    }

    /**
     * This returns the display name rather than the status object, so callers get a possibly null
     * String.
     */
    override fun getItem(position: Int): String? {
        return objects.get(position).sTATUSNAME
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: TextView = createViewFromResource(convertView, parent, layoutResource)

        return bindData(getItem(position), view)
    }

    override fun getDropDownView(
        position: Int, convertView: View?, parent: ViewGroup
    ): View {
        val view: TextView = createViewFromResource(
            convertView, parent,
            android.R.layout.simple_spinner_dropdown_item
        )

        return bindData(getItem(position), view)
    }

    private fun createViewFromResource(
        convertView: View?, parent: ViewGroup,
        layoutResource: Int
    ): TextView {
        val newView: View
        val context = parent.context

        // A recycled view is reused as is; otherwise the layout is inflated without attaching it
        // to the parent.
        newView = convertView
            ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)

        try {
            // With no id, the layout root itself must be a TextView, or the cast fails and becomes
            // the IllegalStateException below. With an id, the same id is looked up in both the
            // item and the dropdown layouts.
            if (textViewResourceId == 0) {
                return newView as TextView
            } else {
                var view = newView.findViewById<TextView?>(this.textViewResourceId)
                // A missing child fails at once and names the resource id in the message.
                if (view == null) {
                    throw RuntimeException(
                        "Failed to find view with ID "
                                + context.resources.getResourceName(this.textViewResourceId)
                                + " in item layout"
                    )
                } else {
                    return view
                }
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log(
                "CustomArrayAdapter",
                "You must supply a resource ID for a TextView"
            )
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView",
                e
            )
        }
    }

    private fun bindData(value: String?, view: TextView): TextView {
        view.text = value
        return view
    }


}
