package com.ixvator.asset.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.utils.CommonUtils

/**
 * An ArrayAdapter that shows the names of a list of DynamicResponse objects.
 */
class CommonIdNameArrayAdapter(context: Context, private val layoutResource: Int, private val textViewResourceId: Int = 0, var objects:List<DynamicResponse>) :
    ArrayAdapter<Any?>(
        context,
        layoutResource,
        objects as MutableList<Any?>
    ) {

    /**
     * Items come from objects, not from ArrayAdapter's internal list.
     */
    override fun getItem(position: Int): DynamicResponse {
        return objects[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The whole row is returned, not the TextView found inside it.
        val rowView: View = convertView ?: LayoutInflater.from(parent.context).inflate(layoutResource, parent, false)
        val view = createViewFromResource(rowView, parent, layoutResource)
        bindData(getItem(position), view)
        return rowView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The dropdown uses the platform spinner item layout unless a custom text view id was
        // passed, in which case layoutResource is used.
        val dropDownLayout = if (textViewResourceId == 0) android.R.layout.simple_spinner_dropdown_item else layoutResource
        val view = createViewFromResource(convertView, parent, dropDownLayout)
        return bindData(getItem(position), view)
    }

    /**
     * A recycled convertView is reused as is, and inflation happens only when there is none.
     */
    private fun createViewFromResource(convertView:View?, parent : ViewGroup, layoutResource:Int) :TextView {
        var view: View
        val text: TextView
        val context = parent.context

        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(layoutResource, parent, false)
        } else {
            view = convertView
        }

        // With textViewResourceId 0 the row root itself must be a TextView. Otherwise the cast
        // fails and becomes an IllegalStateException.
        try {
            if (textViewResourceId == 0) {
                //  If no custom field is assigned, assume the whole resource is a TextView
                text = view as TextView
            } else {
                //  Otherwise, find the TextView field within the layout
                text = view.findViewById(textViewResourceId)

                if (text == null) {
                    throw RuntimeException("Failed to find view with ID "
                            + context.resources.getResourceName(textViewResourceId)
                            + " in item layout")
                }
            }
        } catch (e:ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", e)
        }

        return text
    }

    /**
     * Only the name is shown, and the id is not displayed.
     */
    private fun bindData(value: DynamicResponse, view: TextView): TextView {
        view.text = value.name

        return view
    }

    /**
     * The count follows objects, matching getItem.
     */
    override fun getCount():Int {
        return objects.size
    }
}
