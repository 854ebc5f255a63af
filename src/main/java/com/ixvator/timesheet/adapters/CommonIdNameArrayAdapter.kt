/*
 * Feeds a spinner or auto-complete field with DynamicResponse items, showing each item's name in a
 * TextView. The full list stays in objects, while filteredData holds what is currently visible.
 * getCount and getItem read only filteredData, so positions always refer to the filtered list. The
 * filter does its matching in performFiltering, then publishResults replaces filteredData and
 * notifies the view. Both the closed view and the dropdown rows go through createViewFromResource
 * to find the TextView and bindData to set its text.
 */
package com.ixvator.timesheet.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.utils.CommonUtils

class CommonIdNameArrayAdapter(
    context: Context,
    @param:LayoutRes private val mLayoutRes: Int,
    @param:IdRes private val mViewRes: Int = 0,
    var objects: List<DynamicResponse>
) : ArrayAdapter<Any>(
    context, mLayoutRes, objects
), Filterable {

    /**
     * Starts as a copy of objects, so filtering can clear and refill it without touching the
     * source list.
     */
    private val filteredData = with(CommonUtils) { objects.mutableCopyOf() }

    override fun getItem(position: Int): DynamicResponse {
        return filteredData[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The whole row is returned, not the TextView found inside it.
        val rowView: View = convertView ?: LayoutInflater.from(parent.context).inflate(mLayoutRes, parent, false)
        // Passing the non-null rowView means nothing is inflated a second time; only the TextView
        // lookup is done.
        val view = createViewFromResource(rowView, parent, mLayoutRes)
        bindData(getItem(position), view)
        return rowView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Dropdown rows use the platform layout instead of mLayoutRes, and a null convertView is
        // inflated from that layout.
        val view = createViewFromResource(
            convertView,
            parent,
            android.R.layout.simple_spinner_dropdown_item
        )
        return bindData(getItem(position), view)
    }

    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int
    ): TextView {
        val context = parent.context
        var view: View? = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)
        return try {
            // When mViewRes is 0, the item layout itself must be a TextView. Otherwise the
            // TextView is looked up inside the layout by that ID.
            // The platform dropdown layout is itself a TextView, so mViewRes is not looked up in it.
            view = if (mViewRes == 0 || layoutResource == android.R.layout.simple_spinner_dropdown_item) {
                view as TextView?
            } else {
                view!!.findViewById<TextView>(mViewRes)
                    ?: throw RuntimeException(
                        "Failed to find view with ID " + context.resources.getResourceName(
                            mViewRes
                        ) + " in item layout"
                    )
            }
            view!!
        } catch (ex: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            // The cast failure is logged and rethrown as an IllegalStateException that keeps it as
            // the cause.
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", ex
            )
        }
    }

    private fun bindData(value: DynamicResponse, view: TextView): TextView {
        view.text = value.name
        return view
    }

    override fun getCount(): Int {
        return filteredData.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matches names by substring, ignoring case, and items with a null name never match;
             * for example the query "dev" keeps "Web Development". A null or empty query returns
             * the full objects list.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val query = charSequence?.toString()
                val filterResults = FilterResults()
                val filteredList: List<DynamicResponse> = if (!query.isNullOrEmpty()) {
                    objects.filter {
                        it.name?.lowercase()?.contains(query.lowercase()) ?: false
                    }
                } else {
                    objects
                }
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults?
            ) {
                // Clearing first makes the result replace the visible items rather than add to
                // them.
                filteredData.clear()
                filteredData.addAll(filterResults?.values as MutableList<DynamicResponse>)
                notifyDataSetChanged()
            }
        }
    }
}
