/*
 * Feeds TribeEmployeesItem entries to a list or spinner widget, showing each employee's name and
 * letting typed text narrow the entries. getItem and getCount read filteredEmployees instead of
 * the list given to the ArrayAdapter superclass, so the widget sees the filter's output. Both view
 * methods inflate or reuse a row, take its TextView and write the name through bindData. The
 * Filter builds a match list from objects, and publishResults copies that list into
 * filteredEmployees before notifying the widget.
 */
package com.ixvator.hrms.adapters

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
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.ixvator.base.pojo.tribe.TribeEmployeesItem
import com.ixvator.base.utils.CommonUtils

/**
 * Adapter that turns a list of [TribeEmployeesItem] into text views.
 * Filtering matches the employee name or the employee code.
 */
class EmployeeListArrayAdapter(
    context: Context, @param:LayoutRes private val layoutResource: Int, @param:IdRes private val textViewResourceId: Int = 0,
    var objects: List<TribeEmployeesItem> = ArrayList()
) : ArrayAdapter<Any>(context, layoutResource, objects), Filterable {

    /**
     * Positions index the filtered list, so the same position can refer to a different employee
     * after a filter run.
     */
    override fun getItem(position: Int): TribeEmployeesItem? {
        return filteredEmployees[position]
    }
    override fun getCount() = filteredEmployees.size

    @NonNull
    override fun getView(position: Int, @Nullable convertView: View?, @NonNull parent: ViewGroup): View {
        // Every entry in the filtered list is an employee object, so the non-null assertion holds
        // for any position below getCount.
        // The whole row is returned, not the TextView found inside it.
        val rowView: View = convertView ?: LayoutInflater.from(parent.context).inflate(layoutResource, parent, false)
        // rowView is never null here, so createViewFromResource does not inflate again and only
        // locates the TextView inside it.
        bindData(getItem(position)!!, createViewFromResource(rowView, parent, layoutResource))
        return rowView
    }

    /**
     * Dropdown rows always use the platform simple_spinner_dropdown_item layout, whose root is a
     * TextView, and ignore layoutResource and textViewResourceId; a recycled convertView is cast
     * the same way.
     */
    override fun getDropDownView(position: Int, @Nullable convertView: View?, @NonNull parent: ViewGroup): View {
        return bindData(
            getItem(position)!!,
            (convertView ?: LayoutInflater.from(parent.context).inflate(
                android.R.layout.simple_spinner_dropdown_item,
                parent,
                false
            )) as TextView
        )
    }

    private fun createViewFromResource(convertView: View?, parent: ViewGroup, resource: Int): TextView {
        val context = parent.context
        val view: View = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        return try {
            // An ID of 0 means the whole row must itself be a TextView; otherwise the TextView is
            // looked up by ID, and a missing one raises a RuntimeException that the catch below
            // does not handle.
            if (textViewResourceId == 0) {
                view as TextView
            } else {
                view.findViewById<TextView>(textViewResourceId) ?: throw RuntimeException(
                    "Failed to find view with ID " + context.resources.getResourceName(textViewResourceId) + " in item layout"
                )
            }
        } catch (ex: ClassCastException) {
            // A row root that is not a TextView ends up here, and the error is logged and rethrown
            // as IllegalStateException.
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", ex)
        }
    }

    private fun bindData(value: TribeEmployeesItem, view: TextView): TextView {
        view.text = value.eMPLOYEENAME
        return view
    }

    /**
     * Filled from the objects parameter at construction, and after that changed only by
     * publishResults; reassigning objects shows nothing new until the next filter run.
     */
    private val filteredEmployees: MutableList<TribeEmployeesItem> = CommonUtils.mutableCopyOf(objects)
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charSequenceString = charSequence.toString()
                // An empty query keeps every employee. Any other query keeps an employee whose
                // name or code contains it, ignoring case, so the query 07 keeps code EMP07. A
                // null name or code never matches, and each employee is added at most once.
                val filteredList = if (charSequenceString.isEmpty()) {
                    // No filter, use all objects
                    objects
                } else {
                    val filtered: MutableList<TribeEmployeesItem> = java.util.ArrayList()
                    for (employee in objects) {
                        // add all objects to second list which satisfy condition
                        if ((employee.eMPLOYEENAME?.lowercase()?.contains(charSequenceString.lowercase()) == true) ||
                            (employee.eMPLOYEECODE?.lowercase()?.contains(charSequenceString.lowercase()) == true)
                        ) {
                            filtered.add(employee)
                        }
                    }
                    filtered
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Clearing first makes the widget show exactly the new matches, and
                // notifyDataSetChanged makes it read getCount and getItem again.
                filteredEmployees.clear()
                filteredEmployees.addAll((filterResults?.values as MutableList<TribeEmployeesItem>))
                notifyDataSetChanged()
            }
        }
    }

}
