/*
 * Binds a list of department items to an ArrayAdapter, rendering each one as a single TextView
 * holding the item's CATEGORYNAME. The closed view and the dropdown row share one path: reuse or
 * inflate a view, resolve the TextView, then write the text. Items and count come from the public
 * objects list rather than the superclass's own storage, so replacing objects changes which rows
 * are drawn.
 */
package com.ixvator.hrms.adapters.helpDesk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.ixvator.base.pojo.more.DepartmentListItem
import com.ixvator.base.utils.CommonUtils

/**
 * Adapter that shows the category name of each [DepartmentListItem] in a TextView.
 */
class DepartmentArrayAdapter(
    context: Context,
    @param:LayoutRes private val layoutResource: Int,
    @param:IdRes private val textViewResourceId: Int = 0,
    var objects: List<DepartmentListItem>
) :
    ArrayAdapter<DepartmentListItem>(context, layoutResource, textViewResourceId) {
    /**
     * The superclass holds no items here; this list is the only source, and an out-of-range
     * position throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): DepartmentListItem {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    /**
     * Dropdown rows use the platform spinner dropdown layout instead of layoutResource. A non-zero
     * textViewResourceId must also exist there, or the lookup throws.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =
            createViewFromResource(
                convertView,
                parent,
                android.R.layout.simple_spinner_dropdown_item
            )
        return bindData(getItem(position), view)
    }

    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        @LayoutRes layout: Int
    ): TextView {
        val context = parent.context
        // A recycled convertView is reused without checking which layout produced it.
        val view: View = convertView ?: LayoutInflater.from(context)
            .inflate(layout, parent, false)
        // Only the zero-ID cast failure is rewrapped as IllegalStateException; a missing ID
        // surfaces as the RuntimeException thrown below.
        try {
            if (textViewResourceId == 0) {
                // If no custom field is assigned, assume the whole resource is a TextView
                return view as TextView
            } else {
                // Otherwise, find the TextView field within the layout
                val textView: TextView? = view.findViewById(textViewResourceId)
                if (null == textView) {
                    throw RuntimeException(
                        "Failed to find view with ID "
                                + context.resources.getResourceName(textViewResourceId)
                                + " in item layout"
                    )
                }
                return textView
            }
        } catch (ex: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", ex
            )
        }
    }

    private fun bindData(value: DepartmentListItem, view: TextView): TextView {

        // Both the closed view and the dropdown show the item's CATEGORYNAME field.
        view.text = value.CATEGORYNAME
        return view
    }

    /**
     * Must match getItem's source so every position the widget requests is a valid index into
     * objects.
     */
    override fun getCount(): Int {
        return objects.size
    }

}
