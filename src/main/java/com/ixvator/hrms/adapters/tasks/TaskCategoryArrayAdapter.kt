/*
 * Adapts a list of TaskCategoryResultItem for a spinner-style widget, showing each category by its
 * name. getView and getDropDownView share createViewFromResource, which supplies a TextView from a
 * recycled or newly inflated row. bindData then writes the name into that TextView. Item lookup
 * and count come only from the objects property, not from ArrayAdapter's internal storage.
 */
package com.ixvator.hrms.adapters.tasks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.ixvator.base.pojo.task.TaskCategoryResultItem
import com.ixvator.base.utils.CommonUtils

class TaskCategoryArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    objects: List<TaskCategoryResultItem>
) :
    ArrayAdapter<TaskCategoryResultItem?>(context, layoutResource, textViewResourceId) {
    /**
     * The list that getItem and getCount read. It is never handed to the superclass constructor,
     * so ArrayAdapter's add, clear and filter operate on a different, initially empty store.
     */
    var objects: List<TaskCategoryResultItem>

    init {
        this.objects = objects
    }

    /**
     * Any position outside 0 until objects.size throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): TaskCategoryResultItem {
        return objects[position]
    }

    override fun getCount(): Int {
        return objects.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = createViewFromResource(convertView, parent, layoutResource)
        return bindData(getItem(position), view)

    }

    /**
     * The drop-down list is rendered with android.R.layout.simple_dropdown_item_1line regardless
     * of the layout passed in.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view =
            createViewFromResource(convertView, parent, android.R.layout.simple_dropdown_item_1line)
        return bindData(getItem(position), view)
    }

    /**
     * Inflation happens only when convertView is null, and the new view is not attached to parent.
     * With textViewResourceId 0, the inflated root is cast directly to TextView. Otherwise the
     * TextView with that id is looked up inside the row.
     */
    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup?,
        layoutResource: Int
    ): TextView {
        val context: Context? = parent!!.getContext()
        val view: View
        val textView: TextView
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(layoutResource, parent, false)
        } else {
            view = convertView
        }
        try {
            if (textViewResourceId == 0) {
                //  If no resource id was specified and the view is a TextView, return cast layout
                textView = view as TextView
            } else {
                //  If a resource id was specified, look for a TextView with that id
                //  If there was no view with specified id in the layout, throw an exception
                textView = view.findViewById<View>(textViewResourceId) as TextView?
                    ?: throw RuntimeException(
                        "Failed to find view with ID "
                                + context!!.resources.getResourceName(textViewResourceId)
                                + " in item layout"
                    )
            }
        } catch (e: ClassCastException) {
            // Reached only when a cast fails. The error is logged and then rethrown as
            // IllegalStateException with the original exception as its cause.
            CommonUtils.Log(
                "CustomArrayAdapter",
                "You must supply a resource ID for a TextView"
            )
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", e
            )
        }
        return textView
    }

    private fun bindData(value: TaskCategoryResultItem, view: TextView): TextView {
        // The row shows only CATEGORYNAME, with no code or other fields.
        view.text = value.CATEGORYNAME
        return view
    }
}
