/*
 * Supplies ReasonsResponseItems to a list or spinner widget, showing each item's rEASON text.
 * getView builds the closed view from layoutResource, and getDropDownView uses the platform's
 * simple_spinner_dropdown_item layout. Both resolve a TextView through createViewFromResource and
 * fill it in bindData. getItem and getCount read objects directly rather than the superclass's
 * stored list.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.base.pojo.apply.ReasonsResponseItems
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences

class ReasonsArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int =0,
    var objects: List<ReasonsResponseItems>
) : ArrayAdapter<Any>(context, layoutResource, textViewResourceId, objects) {

    /**
     * Items come from objects by index, so an out-of-range position throws.
     */
    override fun getItem(position: Int): ReasonsResponseItems {
        return objects[position]
    }

    override fun getCount(): Int {
        return objects.size
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        super.getView(position, convertView, parent)
        // The row is resolved here, with convertView reused when present, and bound to the item at
        // position.
        val view = createViewFromResource(convertView, parent, layoutResource)
        return  bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        super.getDropDownView(position, convertView, parent)
        val view = createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item)
        return bindData(getItem(position), view)
    }


    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        layoutResource: Int
    ): TextView {
        val context = parent.context
        // A recycled view is reused as is; a new one is inflated only when convertView is null.
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)
        try {
            // With the default id of 0, the whole inflated view must itself be a TextView. If it
            // is not, the ClassCastException is logged and rethrown as an IllegalStateException.
            return if (textViewResourceId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                view as TextView
            } else {
                with(view) { //  Otherwise, find the TextView field within the layout

                    // When an id is given and no child with that id exists, a RuntimeException
                    // naming the resource is thrown.
                    findViewById<TextView>(textViewResourceId) ?: run {
                        throw RuntimeException("Failed to find view with ID "
                                    + context.resources.getResourceName(textViewResourceId)
                                    + " in item layout")
                    }
                }
            }
        } catch (ex: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                 "ArrayAdapter requires the resource ID to be a TextView", ex)
        }

    }
    private fun bindData(value: ReasonsResponseItems, view: TextView) : TextView {
        MySharedPrefrences.getIntegerKey(context, "org_id")
        // Only the text is set, and the same view is returned to the caller.
        view.text = value.rEASON
        return view
    }

}
