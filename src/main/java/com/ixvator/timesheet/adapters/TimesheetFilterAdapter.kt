/*
 * Drives a two-level filter panel in a RecyclerView. In type mode it lists the filter categories
 * from data, each with a count badge. In any other mode it lists the values of the category at
 * selectedPosition. Those values show as radio rows when that category is the last item of data,
 * and as checkbox rows otherwise. changeType and changeFilterType switch the mode and the
 * category, and each refreshes the whole list. Counts and checked flags are stored on the shared
 * data items, so clearCount and clearCheck change those objects in place.
 */
package com.ixvator.timesheet.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.timesheet.R
import com.ixvator.timesheet.databinding.RowFilterCheckboxBinding
import com.ixvator.timesheet.databinding.RowFilterTypeBinding
import com.ixvator.timesheet.databinding.RowTimesheetRadioBinding
import com.ixvator.timesheet.pojo.TimesheetsFilterPojoItem

class TimesheetFilterAdapter(
    private val context: Context,
    private var data: List<TimesheetsFilterPojoItem>,
    private var type: Int,
    private var selectedPosition: Int,
    private val listner: OnItemClick
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Position of the checked date row, or null when none is checked. It is set by
     * setSelectedDatePos or by tapping a date row, and changing category does not reset it.
     */
    private var selectedDatePosition: Int? = null

    /**
     * These values are used both as the type mode and as view types; any type other than
     * FILTER_TYPE puts the adapter in value mode.
     */
    companion object {
        private const val FILTER_TYPE = 1
        private const val FILTER_VALUE = 2
        private const val FILTER_VALUE_DATE = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            FILTER_TYPE -> {
                FilterTypeViewHolder(
                    RowFilterTypeBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            FILTER_VALUE_DATE -> {
                FilterValueDateViewHolder(
                    RowTimesheetRadioBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            FILTER_VALUE -> {
                FilterValueViewHolder(
                    RowFilterCheckboxBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                FilterTypeViewHolder(
                    RowFilterTypeBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * In value mode the row count is the size of the selected category's values, so
     * selectedPosition must be a valid index into data. For example, selectedPosition 2 with 4
     * values gives 4 rows, and null values gives 0.
     */
    override fun getItemCount(): Int {
        return if (type == FILTER_TYPE) {
            data.size
        } else {
            data[selectedPosition].values?.size ?: 0
        }
    }

    /**
     * Every row in one mode gets the same view type. For example, with 5 categories and
     * selectedPosition 4, the selected category is the last one, so every row is a date radio row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (type == FILTER_TYPE) {
            FILTER_TYPE
        } else {
            if (selectedPosition == data.lastIndex) {
                FILTER_VALUE_DATE
            } else {
                FILTER_VALUE
            }
        }
    }

    /**
     * The view type is computed again from the current state, so the cast matches the holder that
     * onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            FILTER_TYPE -> {
                (holder as FilterTypeViewHolder).onBind(position)
            }

            FILTER_VALUE_DATE -> {
                (holder as FilterValueDateViewHolder).onBind(position)
            }

            FILTER_VALUE -> {
                (holder as FilterValueViewHolder).onBind(position)
            }
        }
    }

    fun changeFilterType(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    fun changeType(type: Int) {
        this.type = type
        notifyDataSetChanged()
    }

    /**
     * Stores the count on the selected category, where the type rows show it as a badge.
     */
    fun setSelectedCount(size: Int) {
        data[selectedPosition].filterCount = size
        notifyDataSetChanged()
    }

    fun setSelectedDatePos(position: Int?) {
        selectedDatePosition = position
    }

    fun clearCount() {
        data.forEach {
            it.filterCount = 0
        }
        notifyDataSetChanged()
    }

    fun clearCheck() {
        data.forEach {
            it.values?.forEach {
                it.isChecked = false
            }
        }
        notifyDataSetChanged()
    }

    inner class FilterTypeViewHolder(val binding: RowFilterTypeBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = data[position]

            // The selected category is drawn bold in textColor, and the others as plain text.
            binding.tvName.text = if (position != selectedPosition) {
                item.name
            } else {
                buildSpannedString {
                    bold {
                        color(
                            ContextCompat.getColor(
                                context, R.color.textColor
                            )
                        ) {
                            append(item.name)
                        }
                    }
                }
            }

            // A zero count hides the badge with INVISIBLE rather than GONE, so the badge keeps its
            // space in the row.
            if (item.filterCount != 0) {
                binding.tvCount.visibility = View.VISIBLE
                binding.tvCount.text = item.filterCount.toString()
            } else {
                binding.tvCount.visibility = View.INVISIBLE
                item.filterCount = 0
            }

            binding.clFilterName.setOnClickListener {
                listner.onClick(it, position)
            }

        }

        override fun clear() {

        }
    }

    inner class FilterValueViewHolder(val binding: RowFilterCheckboxBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = data[selectedPosition]

            binding.cbSurveyOption.text = item.values?.get(position)?.name
            // The listener gets the row position and that value's id, which is null when values or
            // the entry is missing.
            binding.cbSurveyOption.setOnClickListener {
                listner.onClick(it, position, item.values?.get(position)?.id)
            }

            binding.data = item.values?.get(position)
            binding.executePendingBindings()
        }

        override fun clear() {

        }
    }

    inner class FilterValueDateViewHolder(val binding: RowTimesheetRadioBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = data[selectedPosition]
            binding.cbRow.text = item.values?.get(position)?.name
            // Only the row equal to selectedDatePosition is checked, which keeps the date choice
            // to a single row.
            binding.cbRow.isChecked = position == selectedDatePosition
            binding.cbRow.setOnClickListener {
                // The tap is recorded before the listener is called. No refresh follows, so other
                // rows lose their checked state only when they are next bound.
                selectedDatePosition = position
                listner.onClick(it, position, item.values?.get(position)?.id)
            }

            binding.data = item.values?.get(position)
            binding.executePendingBindings()
        }

        override fun clear() {

        }
    }

}
