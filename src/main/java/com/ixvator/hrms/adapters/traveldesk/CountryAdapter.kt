/*
 * Adapts a list of CurrencyItem to an Android ArrayAdapter, showing each entry's countryName in
 * both the selected view and the drop-down rows. The adapter keeps its entries in the public
 * objects list instead of ArrayAdapter's storage, so getItem and getCount are overridden to read
 * it. Each view request goes through createViewFromResource for a TextView and then through
 * bindData. The closed view uses the constructor's layout, and the drop-down uses the platform
 * one-line layout.
 */
package com.ixvator.hrms.adapters.traveldesk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.ixvator.base.pojo.traveldesk.CurrencyItem
import com.ixvator.base.utils.CommonUtils

class CountryAdapter(
    context: Context,
    @param:LayoutRes private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    var objects: List<CurrencyItem>
) : ArrayAdapter<CurrencyItem>(context, layoutResource, textViewResourceId) {

    override fun getItem(position: Int): CurrencyItem {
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
     * Because the parameter shadows the property, getView and getDropDownView each choose the
     * layout. A supplied convertView is reused, otherwise a fresh one is inflated unattached to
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
            // ID 0 means the inflated root is cast to TextView, and a wrong root type surfaces as
            // IllegalStateException after logging. A nonzero ID not found in the layout throws
            // RuntimeException, which the catch does not handle.
            return if (textViewResourceId == 0) {
                view as TextView
            } else {
                view.findViewById(textViewResourceId) ?: throw RuntimeException(
                    "Failed to find view with ID " +
                            "${context.resources.getResourceName(textViewResourceId)} in item layout"
                )
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e)
        }
    }

    private fun bindData(value: CurrencyItem, view: TextView): TextView {
        view.text = value.countryName
        return view
    }

    override fun getCount(): Int {
        return objects.size
    }
}
