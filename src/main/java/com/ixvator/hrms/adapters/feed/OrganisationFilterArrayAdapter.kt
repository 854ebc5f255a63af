/*
 * Backs a spinner-style picker of publish levels. Each entry shows its text in tv_name and an icon
 * in ivImage, chosen by comparing the text with the first three entries of the publish_level
 * string array. getView (the closed display) and getDropDownView (the open list) share
 * createViewFromResource and bindData, but differ in layout and padding. The closed view uses the
 * constructor's layout with no padding and a transparent background; dropdown rows use
 * row_org_filter with 20 pixels of padding. The objects list is held by the adapter and read
 * directly by getItem and getCount.
 */
package com.ixvator.hrms.adapters.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R

/**
 * With the default textViewResourceId of 0, the layout root must itself be a TextView; otherwise
 * the cast fails and an IllegalStateException is thrown.
 */
class OrganisationFilterArrayAdapter(
    context: Context,
    private val layoutResource: Int,
    private val textViewResourceId: Int = 0,
    var objects: List<String>
) :
    ArrayAdapter<Any>(context, layoutResource, objects) {
    /**
     * Returns String instead of Any so bindData gets text without a cast; an index outside objects
     * throws.
     */
    override fun getItem(i: Int): String {
        return objects[i]
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = createViewFromResource(convertView, parent, layoutResource, 0)
        return bindData(getItem(position), view)
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = createViewFromResource(convertView, parent, R.layout.row_org_filter, 20)
        return bindData(getItem(position), view)
    }

    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup, resource: Int, padding: Int
    ): View {
        val context: Context = parent.context
        val view: View
        val text: TextView

        // A recycled convertView is reused as is; only a missing one is inflated from the given
        // resource.
        view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        try {
            if (textViewResourceId == 0) {
                text = view as TextView
            } else {
                // A nonzero id that is absent from the layout stops with a RuntimeException naming
                // that resource.
                if (view.findViewById<View>(textViewResourceId) == null) {
                    throw RuntimeException(
                        "Failed to find view with ID "
                                + context.resources.getResourceName(textViewResourceId)
                                + " in item layout"
                    )
                }
                // Padding is in pixels, the unit View.setPadding takes.
                view.setPadding(padding, padding, padding, padding)
                // Only the closed view, which passes padding 0, gets a transparent background.
                if (padding == 0) {
                    view.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                        )
                    )
                }
            }
        } catch (ex: ClassCastException) {
            CommonUtils.Log("CustomArrayAdapter", "You must supply a resource ID for a TextView")
            throw IllegalStateException(
                "ArrayAdapter requires the resource ID to be a TextView", ex
            )
        }

        return view
    }

    private fun bindData(value: String, view: View): View {
        // Both layouts must contain tv_name and ivImage, whatever textViewResourceId is.
        val text: TextView = view.findViewById(R.id.tv_name)
        text.text = value

        // Example: if value equals publish_level[1], ivImage gets ic_entity_24dp. Any value not
        // among the first three entries falls back to ic_public_type, the same icon as entry 0.
        if (value.equals(context.resources.getStringArray(R.array.publish_level)[0])) {
            view.findViewById<ImageView>(R.id.ivImage)
                .setImageResource(R.drawable.ic_public_type)
        } else if (value.equals(context.resources.getStringArray(R.array.publish_level)[1])) {
            view.findViewById<ImageView>(R.id.ivImage)
                .setImageResource(R.drawable.ic_entity_24dp)
        } else if (value.equals(context.resources.getStringArray(R.array.publish_level)[2])) {
            view.findViewById<ImageView>(R.id.ivImage)
                .setImageResource(R.drawable.ic_members)
        } else {
            view.findViewById<ImageView>(R.id.ivImage)
                .setImageResource(R.drawable.ic_public_type)
        }

        return view
    }

    override fun getCount(): Int {
        return objects.size
    }
}
