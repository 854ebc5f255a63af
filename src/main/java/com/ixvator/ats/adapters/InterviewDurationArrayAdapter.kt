/*
 * Feeds a spinner with durations in minutes, turning each stored integer into localized plural
 * text. getItem formats the number. getView uses the layout supplied by the caller, while
 * getDropDownView always uses the platform dropdown layout. Both reuse the recycled view when one
 * exists, find its TextView through createViewFromResource, and set the text with bindData. The
 * count comes from the integer list itself.
 */
package com.ixvator.ats.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.NonNull
import com.ixvator.base.R
import com.ixvator.base.utils.CommonUtils

class InterviewDurationArrayAdapter(
    @NonNull context: Context,
    @LayoutRes private val layoutResource: Int,
    @IdRes private val textViewResourceId: Int = 0,
    var objects: MutableList<Int>,
) : ArrayAdapter<Any>(context, layoutResource, objects) {

    /**
     * The number is passed both as the plural quantity and as the format argument. For 30, the
     * plural form chosen for 30 is used with 30 filled in.
     */
    override fun getItem(position: Int) = context.resources.getQuantityString(R.plurals.min, objects[position],objects[position])!!

    @NonNull
    override fun getView(position: Int, convertView: View?, @NonNull parent: ViewGroup): View =
        bindData(getItem(position), createViewFromResource(convertView, parent, layoutResource))

    @NonNull
    override fun getDropDownView(position: Int, convertView: View?, @NonNull parent: ViewGroup): View =
        bindData(getItem(position), createViewFromResource(convertView, parent, android.R.layout.simple_spinner_dropdown_item))

    private fun createViewFromResource(
        convertView: View?,
        @NonNull parent: ViewGroup,
        layoutResource: Int,
    ): TextView {
        val context: Context = parent.context
        // A recycled view is reused as is. Inflation happens only when there is none.
        val viewVal = convertView ?: LayoutInflater.from(context).inflate(layoutResource, parent, false)
        return try {
            // An id of 0 means the whole inflated layout must be the TextView. Any other id is
            // looked up inside the layout, and if it is missing, a RuntimeException naming the
            // resource is thrown.
            when (textViewResourceId) {
                0 ->
                    //  If no custom field is assigned, assume the whole resource is a TextView
                    viewVal as TextView

                else -> {
                    //  Otherwise, find the TextView field within the layout
                    viewVal.findViewById(textViewResourceId) ?: throw RuntimeException("Failed to find view with ID ${context.resources.getResourceName(textViewResourceId)} in item layout")
                }
            }
        } catch (ex: ClassCastException) {
            // A failed cast is logged, then rethrown as IllegalStateException with the original
            // exception as its cause.
            CommonUtils.Log("CustomArrayAdapter","You must supply a resource ID for a TextView")
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", ex)
        }
    }

    /**
     * Returns the same TextView after setting its text, so the getters can return it directly.
     */
    private fun bindData(value: String, view: TextView) =
        view.let {
            it.text = value
            it
        }

    override fun getCount(): Int = objects.size
}
