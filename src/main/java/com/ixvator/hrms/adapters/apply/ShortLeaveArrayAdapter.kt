/*
 * Spinner ArrayAdapter over configured short-leave options. getView and getDropDownView both get a
 * TextView from createViewFromResource, reusing convertView when one is given, and fill it through
 * bindData. The closed view uses the caller's layout and the dropdown uses the platform spinner
 * dropdown item. The label wording switches on the org_id stored in shared preferences.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.base.pojo.ConfigurationItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import java.util.Locale

class ShortLeaveArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    var objects: MutableList<ConfigurationItem>
) : ArrayAdapter<Any>(
    context, layoutResource, textViewResourceId, objects as List<Any?>
) {

    /**
     * getItem and getCount read the public var objects rather than the superclass's own list, so
     * assigning a new list changes what the spinner shows.
     */
    override fun getItem(position: Int): ConfigurationItem {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getView(position, convertView, parent)
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData( getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getDropDownView(position, convertView, parent)
        // The dropdown rows always use simple_spinner_dropdown_item, whatever layoutResource was
        // passed in.
        val view = createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
        return bindData( getItem(position), view)
    }

    /**
     * With textViewResourceId 0 the whole inflated view must be a TextView, otherwise the failed
     * cast becomes an IllegalStateException. With a nonzero ID, a missing child throws a
     * RuntimeException that names the resource.
     */
    private fun createViewFromResource(convertView: View?, parent: ViewGroup, layoutResource: Int): TextView {
        val view: View
        val text: TextView
        val context = parent.context
        view = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)
        try {
            if (textViewResourceId == 0) {
                text = view as TextView
            } else {
                text = view.findViewById<TextView>(textViewResourceId)
                    ?: throw RuntimeException("Failed to find view with ID ${context.resources.getResourceName(textViewResourceId)} in item layout")
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView",
                e
            )
        }
        return text
    }

    override fun getCount(): Int {
        return objects.size
    }


    /**
     * When the stored org_id equals 2187, the label uses short_leave_for_min, and every other
     * value uses short_leave_for, in both cases with nUMBEROFHOURS. getString has already
     * substituted the value, so String.format gets no arguments and returns the text unchanged.
     */
    private fun bindData(value: ConfigurationItem, view: TextView): TextView {
        view.text = if (MySharedPrefrences.getIntegerKey(
                context,
                "org_id"
            ) == 2187
        ) String.format(
            Locale.getDefault(),
            context.getString(R.string.short_leave_for_min, value.nUMBEROFHOURS)
        ) else String.format(
            Locale.getDefault(),
            context.getString(R.string.short_leave_for, value.nUMBEROFHOURS)
        )
        return view
    }
}
