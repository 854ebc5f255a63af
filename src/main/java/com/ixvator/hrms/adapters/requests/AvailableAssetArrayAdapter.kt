package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.base.pojo.assets.HeaderItemValue

/**
 * The organisation's available assets in the asset request's dropdown, shown by asset name and
 * code; the position is the index into the list given.
 */
class AvailableAssetArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    private val objects: List<HeaderItemValue>
) : ArrayAdapter<HeaderItemValue>(context, layoutResource, objects) {

    override fun getItem(position: Int): HeaderItemValue = objects[position]

    override fun getCount(): Int = objects.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bind(getItem(position), textView(convertView, parent, layoutResource))

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bind(getItem(position), textView(convertView, parent, android.R.layout.simple_spinner_dropdown_item))

    private fun textView(convertView: View?, parent: ViewGroup, layout: Int): TextView {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return if (textViewResourceId == 0) view as TextView else view.findViewById(textViewResourceId)
    }

    private fun bind(item: HeaderItemValue, view: TextView): TextView {
        view.text = if (item.aSSETCODE.isNullOrEmpty()) item.aSSETNAME else "${item.aSSETNAME} (${item.aSSETCODE})"
        return view
    }
}
