/*
 * Feeds a list of strings to an ArrayAdapter, serving items and the count from its own objects
 * list. Both the closed view and the drop-down view are built through one shared helper, which
 * reuses or inflates the row, checks its shape and may apply padding. The two getters then set a
 * text size from dimension resources and bind the string: the closed view uses the smaller size,
 * while the drop-down view uses the larger size and extra padding.
 */
package com.ixvator.hrms.adapters.finance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R

class StringArrayAdapter(context: Context, private val layoutResource: Int, private val textViewResourceId: Int = 0, var objects: List<String>) :
    ArrayAdapter<Any>(context, layoutResource, objects as MutableList<String>) {

    /**
     * Reads objects directly, so replacing objects changes both the rows shown and the count.
     */
    override fun getItem(position: Int): String {
        return objects[position]
    }
    override fun getCount(): Int {
        return objects.size
    }

    /**
     * With textViewResourceId 0, the row itself must be a TextView, or the ClassCastException is
     * rethrown as IllegalStateException. With a nonzero id, the child must exist or a
     * RuntimeException is thrown. The padding, and the transparent background for zero padding,
     * are applied only in that nonzero case.
     */
    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        resource: Int,
        padding: Int
    ): View {
        val context = parent.context
        val view: View

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(resource, parent, false)
        } else {
            view = convertView
        }

        try {
            if (textViewResourceId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                view as TextView
            } else {
                //  Otherwise, make sure the field exists within the layout
                view.findViewById<View>(textViewResourceId)
                    ?: throw RuntimeException("Failed to find view with ID " + context.resources
                        .getResourceName(textViewResourceId) + " in item layout")
                view.setPadding(padding,padding,padding,padding)
                if (padding == 0)
                    view.setBackgroundColor(ContextCompat.getColor(context,android.R.color.transparent))
            }
        } catch (e: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                    "ArrayAdapter requires the resource ID to be a TextView", e)
        }
        return view
    }

    /**
     * Casts the whole row, so the row root must be a TextView even when textViewResourceId names a
     * child view.
     */
    private fun bindData(value: String, view: View?): TextView {
        val textView = view as TextView
        textView.text = value
        return textView
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Zero padding here clears the background only when textViewResourceId is nonzero.
        val view = createViewFromResource(convertView, parent, layoutResource, 0)
        (view as TextView).setTextSize(CommonUtils.getDimensions(context, R.dimen._12ssp).toFloat())
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Passing 40 keeps the background, since only zero clears it; the 40-pixel padding is then
        // replaced by the dimension-based padding set below.
        val view = createViewFromResource(convertView, parent, layoutResource, 40)
        (view as TextView).setTextSize(CommonUtils.getDimensions(context, R.dimen._14ssp).toFloat())
        view.setPadding(CommonUtils.getDimensions(context, R.dimen._15sdp),
            CommonUtils.getDimensions(context, R.dimen._5sdp),
            CommonUtils.getDimensions(context, R.dimen._15sdp),
            CommonUtils.getDimensions(context, R.dimen._5sdp))
        return bindData(getItem(position), view)
    }
}
