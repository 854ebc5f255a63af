/*
 * Shows each profile section as a row that switches between a read-only list of label and value
 * pairs and an inline editable form backed by DynamicFormFieldAdapter. The rows currently being
 * edited are tracked by position in editingSet. The Edit, Cancel and Save buttons change that set
 * and call notifyItemChanged, so onBind rebuilds the row in the other mode. Save runs only after
 * the form validates; it then gathers the values into a Gson JsonObject keyed by field slug and
 * passes it to onSectionSave. Clicks inside the form reach the listener with both the section
 * position and the field position.
 */
package com.ixvator.hrms.adapters.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.adapter.DynamicFormFieldAdapter
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.profile.ProfileSectionResponse
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.hrms.databinding.RowProfileSectionsBinding
import com.ixvator.hrms.interfaces.OnNestedRecylerItemClick

/**
 * Adapter for Profile Sections.
 * Each row shows a section with an "Edit" button.
 * On tapping "Edit", the section expands inline to show a DynamicFormFieldAdapter.
 * On tapping "Save", the field values are collected and passed to onSectionSave.
 */
class ProfileSectionsAdapter(
    private val context: Context,
    val data: List<ProfileSectionResponse>,
    internal val listener: OnNestedRecylerItemClick,
    private val onSectionSave: (position: Int, slug: String, dataObject: com.google.gson.JsonObject) -> Unit,
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Holds the adapter positions of rows in edit mode, and several rows can be open at once.
     * Entries are plain positions, so they do not move if the data list is reordered or resized.
     */
    private val editingSet = mutableSetOf<Int>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = RowProfileSectionsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    override fun getItemCount(): Int = data.size

    /**
     * A negative position such as -1 returns null, but a position at or beyond the list size still
     * throws.
     */
    fun getItem(position: Int): ProfileSectionResponse? = if (position >= 0) data[position] else null

    inner class ViewHolder(val binding: RowProfileSectionsBinding) : BaseViewHolder(binding.root) {

        /**
         * Set only while the row is in edit mode. The Save handler reads both validation and
         * values from it.
         */
        var adapter: DynamicFormFieldAdapter? = null

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = data[position]
            binding.name = item.sectionName
            binding.executePendingBindings()

            // The mode is chosen only from editingSet, so a recycled holder always shows the state
            // of the position it is bound to.
            if (editingSet.contains(position)) {
                showEditMode(position, item)
            } else {
                showViewMode(position, item)
            }
        }

        /** Display the section in read-only mode with all field values. */
        private fun showViewMode(position: Int, item: ProfileSectionResponse) {
            binding.llViewMode.visibility = View.VISIBLE
            binding.rvFeilds.visibility = View.GONE
            binding.llActions.visibility = View.GONE
            binding.ibEdit.visibility = View.VISIBLE
            // Dropping the form adapter keeps a recycled holder from holding on to the previous
            // section's form.
            adapter = null

            populateViewMode(binding.llViewMode, item.formFeilds)

            // The lambda captures the position from this bind. Rebinding replaces the listener,
            // which keeps it current.
            binding.ibEdit.setOnClickListener {
                editingSet.add(position)
                notifyItemChanged(position)
            }
        }


        /** Show the section in edit mode with DynamicFormFieldAdapter + Cancel / Save buttons. */
        private fun showEditMode(position: Int, item: ProfileSectionResponse) {
            binding.llViewMode.visibility = View.GONE
            binding.rvFeilds.visibility = View.VISIBLE
            binding.llActions.visibility = View.VISIBLE
            binding.ibEdit.visibility = View.GONE

            // Enables every field on the shared FormFieldItem objects. View mode later reads these
            // same objects.
            item.formFeilds?.forEach { it.setEnabled(true) }

            adapter = DynamicFormFieldAdapter(context, item.formFeilds?.toMutableList(), object : OnItemClick {
                override fun onClick(view: View?, pos: Int, obj: Any?) {
                    // The inner form reports only the field index. The section position is added
                    // so the listener can tell which section it came from.
                    listener.onClick(view, position, pos, obj)
                }
            })
            binding.rvFeilds.adapter = adapter

            binding.btnCancelSection.setOnClickListener {
                editingSet.remove(position)
                notifyItemChanged(position)
            }

            binding.btnSaveSection.setOnClickListener {
                // Save is ignored unless validation returns exactly true. A null adapter also
                // blocks it.
                if (adapter?.checkValidation() != true) return@setOnClickListener

                val section = data[position]
                val dataObject = com.google.gson.JsonObject()
                
                // A section is treated as array-shaped only when its slug is a key of
                // ARRAY_SLUG_MAP.
                val isArraySlug = com.ixvator.hrms.viewmodels.EditProfileViewModel.ARRAY_SLUG_MAP.containsKey(section.slugName)

                if (isArraySlug) {
                    section.formFeilds?.forEachIndexed { index, formField ->
                        // 1-based indexing string key
                        val indexKey = "${formField.index?.plus(1)}"
                        if (!dataObject.has(indexKey)) {
                            dataObject.add(indexKey, com.google.gson.JsonObject())
                        }
                        val objectToSave = dataObject.getAsJsonObject(indexKey)
                        // Values are read by list position, so formFeilds must be in the same
                        // order as the adapter's copy. A repeated slug inside one object replaces
                        // the earlier value.
                        objectToSave.addProperty(formField.FIELDSLUG, adapter?.getValueAtPosition(index))
                    }
                } else {
                    section.formFeilds?.forEachIndexed { index, formField ->
                        dataObject.addProperty(formField.FIELDSLUG, adapter?.getValueAtPosition(index))
                    }
                }

                // The row leaves edit mode before the callback runs, so the caller sees the view
                // mode already requested.
                editingSet.remove(position)
                notifyItemChanged(position)
                
                // A null slug is passed on as an empty string.
                onSectionSave(position, section.slugName ?: "", dataObject)
            }
        }

        override fun clear() {
        }
    }

    /**
     * Populates the simple LinearLayout with section fields vertically (Label above Value).
     * Filters out empty file fields.
     */
    private fun populateViewMode(container: LinearLayout, fields: List<FormFieldItem>?) {
        // Recycled rows still hold the views from their last bind, so the container is cleared
        // first.
        container.removeAllViews()
        if (fields.isNullOrEmpty()) return

        val paddingSmall = context.resources.getDimensionPixelSize(com.ixvator.hrms.R.dimen._5sdp)
        val labelColor = androidx.core.content.ContextCompat.getColor(context, com.ixvator.hrms.R.color.textColorGrey)
        val textColor = androidx.core.content.ContextCompat.getColor(context, com.ixvator.hrms.R.color.textColor)
        val dividerColor = androidx.core.content.ContextCompat.getColor(context, com.ixvator.hrms.R.color.grey_300)

        // Each field that is shown adds three views: a label, a value and a 1-pixel divider.
        fields.forEach { field ->
            val displayValue = getDisplayValue(field)

            // Skip file fields with no value
            if (field.FEILDTYPE == "file" &&
                field.serverFileName.isNullOrEmpty() &&
                field.localFileName.isNullOrEmpty()) return@forEach

            // Label
            val labelTv = android.widget.TextView(context).apply {
                text = field.FIELDNAME
                setTextColor(labelColor)
                textSize = 11f
                setPadding(0, paddingSmall, 0, 2)
            }
            container.addView(labelTv)

            // Value
            val valueTv = android.widget.TextView(context).apply {
                // Both null and empty values are shown as "-".
                text = displayValue.takeUnless { it.isNullOrEmpty() } ?: "-"
                setTextColor(textColor)
                textSize = 13f
                setPadding(0, 0, 0, paddingSmall)
            }
            container.addView(valueTv)

            // Divider
            val divider = View(context).apply {
                setBackgroundColor(dividerColor)
            }
            container.addView(divider, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1
            ))
        }
    }

    /**
     * For a select field, the raw select value is used when selectedText is empty. For a file
     * field, the local name is preferred over the server name. Any other type falls back to input.
     */
    private fun getDisplayValue(field: FormFieldItem): String? = when (field.FEILDTYPE) {
        "textarea"     -> field.textField
        "select"       -> field.selectedText.takeUnless { it.isNullOrEmpty() } ?: field.select
        "calander"     -> field.date
        "file"         -> field.localFileName.takeUnless { it.isNullOrEmpty() } ?: field.serverFileName
        "radio"        -> field.radio
        "checkbox"     -> field.checkbox
        else           -> field.input
    }
}
