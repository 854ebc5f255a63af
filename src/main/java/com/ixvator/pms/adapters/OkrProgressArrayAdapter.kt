/*
 * Spinner adapter that lists key-result progress levels by name. Both the closed view and the
 * drop-down call the ArrayAdapter implementation first. They then build or recycle their own
 * TextView through createViewFromResource and label it with bindData. getItem and getCount read
 * the typed objects list, so positions map directly onto KrProgressLevelItem entries.
 */
package com.ixvator.pms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.base.utils.CommonUtils
import com.ixvator.pms.pojo.KrProgressLevelItem

/**
 * To change spinner data with custom array list object.
 * @see ArrayAdapter
 */
class OkrProgressArrayAdapter constructor(
    context: Context,
    private val resource: Int,
    private val textViewResourceId: Int = 0,
    var objects: List<KrProgressLevelItem> = arrayListOf()
) : ArrayAdapter<Any?>(context, resource, textViewResourceId, objects as MutableList<Any?>) {

    /**
     * An index outside 0 until objects.size throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): KrProgressLevelItem {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getView(position, convertView, parent)
        // The superclass result is discarded. The returned view is the caller's convertView when
        // one is recycled, otherwise a fresh inflation of resource, and it is then relabelled.
        val view = createViewFromResource(convertView, parent, resource)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getDropDownView(position, convertView, parent)
        // The platform drop-down layout is itself a TextView, so with textViewResourceId 0 the
        // cast succeeds. A non-zero id is searched for in this layout as well.
        val view = createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
        return bindData(getItem(position), view)
    }

    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        resource: Int
    ): TextView {
        val context = parent.context
        var view = convertView

        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(resource, parent, false)
        }

        try {
            // Id 0 requires the whole row to be a TextView, and a failed cast is rethrown below as
            // IllegalStateException. A non-zero id absent from the layout raises a
            // RuntimeException naming the resource.
            return if (textViewResourceId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                view as TextView
            } else {
                //  Otherwise, find the TextView field within the layout
                view?.findViewById(textViewResourceId)
                    ?: throw RuntimeException("Failed to find view with ID " + context.resources.getResourceName(
                        textViewResourceId
                    ) + " in item layout")
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView",
                e
            )
        }

    }

    private fun bindData(value: KrProgressLevelItem, txt: TextView): TextView {
        with(txt) {
            // The level's name is the only text shown.
            text = value.name
        }
        return txt
    }

    override fun getCount(): Int {
        // Counts objects, the same list that getItem reads.
        return objects.size
    }
}
