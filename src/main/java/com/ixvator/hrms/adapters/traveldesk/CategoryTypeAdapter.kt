/*
 * Feeds CategoryOptionsItem entries to an Android ArrayAdapter whose widget has a drop-down,
 * showing each item's label in both the closed view and the list. The entries live in the public
 * objects list, not in ArrayAdapter's own storage, so getItem and getCount read objects directly.
 * Both view methods get a TextView from createViewFromResource and fill it through bindData. They
 * differ only in layout: the row layout given to the constructor, or the platform one-line
 * drop-down layout.
 */
package com.ixvator.hrms.adapters.traveldesk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.ixvator.base.pojo.traveldesk.CategoryOptionsItem
import com.ixvator.base.utils.CommonUtils

class CategoryTypeAdapter(
    context: Context,
    @param:LayoutRes private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    var objects: List<CategoryOptionsItem>
) : ArrayAdapter<CategoryOptionsItem>(context, layoutResource, textViewResourceId) {

    override fun getItem(position: Int): CategoryOptionsItem {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =
            createViewFromResource(convertView, parent, android.R.layout.simple_dropdown_item_1line)
        return bindData(getItem(position), view)
    }

    /**
     * The layoutResource parameter shadows the property, so each caller picks its layout. A
     * convertView is reused as it is, otherwise the layout is inflated without attaching it to
     * parent.
     */
    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        @LayoutRes layoutResource: Int
    ): TextView {
        val context = parent.context

        val view: View = convertView ?: LayoutInflater.from(context)
            .inflate(layoutResource, parent, false)

        try {
            // With ID 0 the whole row must itself be a TextView. A failed cast is logged and
            // rethrown as IllegalStateException, while a missing child ID throws RuntimeException
            // outside that catch.
            return if (textViewResourceId == 0) {
                view as TextView
            } else {
                view.findViewById(textViewResourceId)
                    ?: throw RuntimeException(
                        "Failed to find view with ID " +
                            "${context.resources.getResourceName(textViewResourceId)} in item layout"
                    )
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e)
        }
    }

    private fun bindData(value: CategoryOptionsItem, view: TextView): TextView {
        view.text = value.label
        return view
    }

    override fun getCount(): Int {
        return objects.size
    }
}
