/*
 * Feeds a spinner of help-desk subcategories from its own objects list rather than the list
 * ArrayAdapter keeps, so getItem and getCount are overridden to read that list. getView and
 * getDropDownView share one inflate-or-reuse step and then write the subcategory name into a
 * TextView. Changes to objects show only after the caller notifies the adapter.
 */
package com.ixvator.hrms.adapters.helpDesk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.base.pojo.more.SubCategoryListItem
import com.ixvator.base.utils.CommonUtils

class SubCategoryArrayAdapter(
    context: Context, private val layoutResource: Int, private val textViewResourceId: Int = 0,
    var objects: MutableList<SubCategoryListItem>
) :
    ArrayAdapter<SubCategoryListItem>(
        context, layoutResource, textViewResourceId
    ) {


    /**
     * Reads the objects list because the super constructor is given no items.
     */
    override fun getItem(position: Int): SubCategoryListItem {
        return objects[position]
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)
    }

    /**
     * The drop-down uses the platform spinner item layout, whose root is a TextView.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(
            convertView, parent,
            android.R.layout.simple_spinner_dropdown_item
        )
        return bindData(getItem(position), view)
    }

    /**
     * The layoutResource parameter shadows the property, so each caller chooses the layout; a
     * recycled convertView is reused as is.
     */
    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int
    ): TextView {
        val context: Context = parent.context
        var view = convertView
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(layoutResource, parent, false)
        }

        return try {
            // With no text view id the whole row must be a TextView; otherwise the id must be
            // found inside the row or a RuntimeException names the missing resource.
            if (textViewResourceId == 0) {
                view as TextView

            } else {
                view!!.findViewById(textViewResourceId) ?: throw RuntimeException(
                    "Failed to find view with ID "
                            + context.resources.getResourceName(textViewResourceId)
                            + " in item layout"
                )
            }
        } catch (ex: ClassCastException) {
            CommonUtils.Log(
                "CustomArrayAdapter",
                "You must supply a resource ID for a TextView"
            )
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView",
                ex
            )
        }
    }

    private fun bindData(value: SubCategoryListItem, view: TextView): TextView {
        view.text = value.SUBCATEGORYNAME
        return view
    }

    override fun getCount(): Int {
        return objects.size
    }

}
