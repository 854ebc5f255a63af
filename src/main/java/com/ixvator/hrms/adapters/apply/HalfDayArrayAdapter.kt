/*
 * Feeds a list of strings to a spinner. The closed spinner and its drop-down list both get a
 * TextView from createViewFromResource and fill it with bindData. The closed view always uses the
 * stock simple_spinner_item layout at a text size taken from a dimension resource, while drop-down
 * rows use the layout passed to the constructor. Items and count are read from objects, not from
 * ArrayAdapter's own storage.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R

class HalfDayArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int,
    var objects: List<String> = ArrayList(),
) :
    ArrayAdapter<Any>(context, layoutResource, objects as MutableList<Any>) {

    override fun getItem(position: Int): String {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The closed view ignores layoutResource and always inflates the stock spinner item
        // layout.
        val view: TextView = createViewFromResource(
            convertView,
            parent,
            android.R.layout.simple_spinner_item
        )
        // getDimension returns pixels, so the size is set in pixel units to keep it from being
        // scaled a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen._10ssp))
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: TextView = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    /**
     * The layoutResource parameter shadows the property, which lets getView pass the stock layout
     * in its place.
     */
    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int
    ): TextView {
        val view: View?
        val context = parent.context
        // A recycled convertView is reused as it is; a new view is inflated only when none is
        // given.
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(layoutResource, parent, false)
        } else {
            view = convertView
        }
        // If the root is not a TextView, the cast throws ClassCastException, which is logged and
        // rethrown as IllegalStateException. A missing child id throws the RuntimeException below,
        // which is not caught here.
        return try {
            // A textViewResourceId of 0, or the stock spinner item layout, means the inflated root
            // itself must be a TextView.
            if (textViewResourceId == 0 || layoutResource == android.R.layout.simple_spinner_item) {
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

    private fun bindData(value: String, view: TextView): TextView {
        view.text = value
        return view
    }

    override fun getCount(): Int {
        return objects.size
    }

    fun getSelectedITem() {

    }

}
