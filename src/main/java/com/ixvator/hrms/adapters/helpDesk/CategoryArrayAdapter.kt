/*
 * Binds a list of category items to an ArrayAdapter, rendering each one as a single TextView
 * holding its category name. The closed view and the dropdown row share one path: reuse or inflate
 * a view, resolve the TextView inside it, then write the name into it. Items and count are read
 * from the public objects list rather than the superclass's own storage, so whatever objects holds
 * when a row is drawn is what appears.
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
import com.ixvator.base.pojo.more.CategoryListItem
import com.ixvator.base.utils.CommonUtils

/**
 * Adapter that shows the category name of each [CategoryListItem] in a TextView.
 */
class CategoryArrayAdapter(
    context: Context,
    @param:LayoutRes private val layoutResource: Int,
    @param:IdRes private val textViewResourceId: Int = 0,
    var objects: List<CategoryListItem>
) :
    ArrayAdapter<CategoryListItem>(context, layoutResource, textViewResourceId) {
    /**
     * The superclass is built without a list, so its own storage stays empty and this list is the
     * only source; an out-of-range position throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): CategoryListItem {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    /**
     * Dropdown rows ignore layoutResource and use the platform one-line layout, yet
     * textViewResourceId still applies, so a non-zero ID must also exist in that layout or the
     * lookup throws.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =
            createViewFromResource(convertView, parent, android.R.layout.simple_dropdown_item_1line)
        return bindData(getItem(position), view)
    }

    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        @LayoutRes layout: Int
    ): TextView {
        val context = parent.context
        // A recycled convertView is reused as it is, without checking which layout it was inflated
        // from.
        val view: View = convertView ?: LayoutInflater.from(context)
            .inflate(layout, parent, false)
        // Only the ClassCastException from the zero-ID cast is caught and rewrapped; the
        // missing-ID RuntimeException propagates unchanged.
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

    private fun bindData(value: CategoryListItem, view: TextView): TextView {

        // Only CATEGORYNAME is displayed, for both the closed view and the dropdown.
        view.text = value.CATEGORYNAME
        return view
    }

    /**
     * Must agree with getItem, which also indexes objects, or the widget will ask for positions
     * that do not exist.
     */
    override fun getCount(): Int {
        return objects.size
    }

}
