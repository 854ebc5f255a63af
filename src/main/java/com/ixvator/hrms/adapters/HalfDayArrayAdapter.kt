/*
 * Spinner adapter for a list of strings. The closed spinner uses the stock simple_spinner_item
 * layout with its text size taken from a dimension resource, and each dropdown row uses the layout
 * passed in. Both paths reuse or inflate a view, find its TextView, and set the string on it.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.hrms.R
import com.ixvator.hrms.utils.CommonUtils

class HalfDayArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    /*text view id*/
    private val textViewResourceId: Int,
    var objects: List<String>
) :
    ArrayAdapter<Any?>(context, layoutResource, objects) {

    /**
     * getItem and getCount read objects directly, so both follow this property rather than the
     * list handed to ArrayAdapter.
     */
    override fun getItem(position: Int): String {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindData(
            getItem(position),
            createViewFromResource(convertView, parent, android.R.layout.simple_spinner_item)
        )
            .apply {
                // getDimension returns pixels, which is why the size is set in COMPLEX_UNIT_PX and
                // not scaled a second time.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@HalfDayArrayAdapter.context.resources.getDimension(R.dimen._10ssp)
                )
            }
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindData(
            getItem(position),
            createViewFromResource(convertView, parent, layoutResource)
        )
    }


    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int
    ): TextView {
        lateinit var view: TextView
        val context: Context = parent.context
        var newConvertView: View? = convertView
        // A recycled view is reused as is; otherwise a new one is inflated without being attached
        // to the parent.
        if (null == convertView) {
            newConvertView = LayoutInflater.from(context).inflate(layoutResource, parent, false)
        }
        try {
            // An id of 0, or the stock spinner item layout, means the layout root itself must be a
            // TextView. A root of any other type raises ClassCastException, which is rethrown below.
            if (textViewResourceId == 0 || layoutResource == android.R.layout.simple_spinner_item) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                view = newConvertView as TextView
            } else {
                //  If someone specified a wrong ID for the TextView
                view = newConvertView!!.findViewById<TextView?>(textViewResourceId)
                    ?: throw RuntimeException(
                        ("Failed to find view with ID "
                                + context.resources.getResourceName(textViewResourceId)
                                + " in item layout")
                    )
            }
        } catch (ex: ClassCastException) {
            // The cast failure is logged, then rethrown as IllegalStateException with the cast
            // error as its cause.
            CommonUtils.Log(
                "CustomArrayAdapter",
                "You must supply a resource ID for a TextView"
            )
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", ex
            )
        }
        return view
    }

    /**
     * Only the text is set, so a recycled view keeps every other property it had.
     */
    private fun bindData(value: String, view: TextView): TextView {
        view.text = value
        return view
    }

    /**
     * Counts from objects, matching getItem, so positions are always within that list.
     */
    override fun getCount(): Int {
        return objects.size
    }
}
