/*
 * Shows date filter options in a RecyclerView as radio rows, where type 4 rows add start and end
 * date fields and a range picker. The current choice lives in selectedItems and is matched by
 * type, so every row of the chosen type shows as checked. Each choice is reported through
 * onSubcategorySelected, with an error text only when a custom range is rejected. Custom dates are
 * stored on the item as yyyy-MM-dd and shown as dd-MM-yyyy.
 */
package com.ixvator.trip.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.databinding.RowCustomDateRadioBinding
import com.ixvator.base.databinding.RowRadioButtonBinding
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.CustomMaterialDatePicker
import com.ixvator.trip.R
import com.ixvator.trip.pojo.DateFilterItem
import java.util.Locale

class DatesFilterAdapter(
    private val items: MutableList<DateFilterItem> = mutableListOf(),
    var selectedItems: DateFilterItem? = null,
    private val onSubcategorySelected: (item: DateFilterItem, error: String?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One picker is shared by all custom rows, so showDatePicker refuses to open a second one
     * while this one is visible.
     */
    private var datePicker: MaterialDatePicker<Pair<Long, Long>>? = null

    val TAG = "DatesFilterAdapter"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            4 -> {
                val binding: RowCustomDateRadioBinding = RowCustomDateRadioBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CustomDateViewHolder(binding)
            }

            else -> {
                val binding: RowRadioButtonBinding = RowRadioButtonBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DatesViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CustomDateViewHolder)
        {
            holder.bind(position) { item, error ->
                onSubcategorySelected(item, error)
            }
        }
        else{
            (holder as DatesViewHolder).bind(position) { item ->
                onSubcategorySelected(item, null)
            }
        }

    }

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int): Int {
        // An item with a null type is treated as type 0, which uses the plain radio row.
        return items[position].type ?: 0
    }

    inner class DatesViewHolder(val binding: RowRadioButtonBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, onClick: (DateFilterItem) -> Unit) {
            val item = items[position]
            binding.rbItem.text = item.name
            // Checked state is computed only when the row is bound. A click updates selectedItems
            // but does not rebind any row here.
            val rbClick = (selectedItems?.type == item.type)
            binding.rbItem.isChecked = rbClick
            binding.rbItem.setOnClickListener {
                selectedItems = item
                onClick(item)
            }
        }
    }

    inner class CustomDateViewHolder(val binding: RowCustomDateRadioBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the item bound most recently; the picker callback and getSelection read it later.
         */
        var response : DateFilterItem?=null
        fun bind(position: Int, onClick: (item: DateFilterItem, error: String?) -> Unit) {
            response = items[position]
            binding.rbItem.text =response?.name
            // The click listener below reads this value as it was at bind time, not the state at
            // the moment of the click.
            val isChecked = (selectedItems?.type == response?.type)
            binding.rbItem.isChecked = isChecked

            binding.llDates.visibility = if (isChecked) View.VISIBLE else View.GONE

            // A click selects the row, shows the date fields and reports the item with no error.
            // The picker opens by itself only if the row was unchecked when bound and neither a
            // start nor an end date is stored yet.
            binding.rbItem.setOnClickListener {
                selectedItems = response
                binding.llDates.visibility = View.VISIBLE
                response?.let { item ->
                    onClick(item, null)
                }
                if(!isChecked) {
                    if (response?.startDate?.isNotEmpty() == true)
                        return@setOnClickListener
                    if (response?.endDate?.isNotEmpty() == true)
                        return@setOnClickListener
                    showDatePicker(binding.root.context, getSelection(), onClick)
                }
            }

            // Converts the stored yyyy-MM-dd values into the dd-MM-yyyy form shown in the fields.
            val startdate = CommonUtils.convertDateString(response?.startDate, "yyyy-MM-dd", "dd-MM-yyyy")
            val enddate = CommonUtils.convertDateString(response?.endDate, "yyyy-MM-dd", "dd-MM-yyyy")


            binding.tiStartDate.editText?.setText(startdate)
            binding.tiEndDate.editText?.setText(enddate)

            // Tapping either date field opens the picker with the stored range preselected, if one
            // exists.
            binding.tiStartDate.editText?.setOnClickListener {
                showDatePicker(binding.root.context,getSelection(),onClick)
            }
            binding.tiEndDate.editText?.setOnClickListener {
                showDatePicker(binding.root.context,getSelection(),onClick)
            }
        }
        private fun showDatePicker(context: Context, selection: Pair<Long, Long>?, onClick: (item: DateFilterItem, error: String?) -> Unit) {
            if (datePicker != null && datePicker?.isVisible==true)
                return
            datePicker = MaterialDatePicker.Builder.customDatePicker(CustomMaterialDatePicker() as DateSelector<Pair<Long, Long>>)
                .setTitleText(R.string.select_date_required_astrik)
                .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
                .setSelection(selection)
                .build()

            // The row's context must be a FragmentActivity, or this cast throws.
            datePicker?.show((itemView.context as FragmentActivity).supportFragmentManager, TAG)

            // The chosen range arrives as a pair of timestamps. Each is formatted twice: once as
            // dd-MM-yyyy for display and once as yyyy-MM-dd for storage and the day count.
            datePicker?.addOnPositiveButtonClickListener {
                var startDate = CommonUtils.getFormattedDateFromTimestamp(it.first, "dd-MM-yyyy")
                var endDate = CommonUtils.getFormattedDateFromTimestamp(it.second, "dd-MM-yyyy")


                val requriedstartDate = CommonUtils.getFormattedDateFromTimestamp(it.first, "yyyy-MM-dd")
                val requriedendDate = CommonUtils.getFormattedDateFromTimestamp(it.second, "yyyy-MM-dd")



                    // If the day count is above 90, only the error is reported, and the fields and
                    // the item keep their old dates. Otherwise the new dates are shown and stored,
                    // and the item is reported with no error.
                    if (CommonUtils.getDayCount(requriedstartDate, requriedendDate) > 90)
                        onClick(response!!,"Date range should not be greater than 90 days")
                    else{

                        binding.tiStartDate.editText?.setText(startDate)
                        binding.tiEndDate.editText?.setText(endDate)
                        // The item is changed in place, so a later bind shows this range and
                        // getSelection preselects it.
                        response?.startDate = requriedstartDate
                        response?.endDate = requriedendDate

                        response?.let { item ->
                            onClick(item, null)
                        }

                    }
            }

        }

        /**
         * Returns null unless both stored dates are non-empty. Otherwise it joins them into "start
         * - end", splits that string back apart and turns each half into UTC milliseconds, which
         * is the form the picker's selection takes.
         */
        private fun getSelection(): Pair<Long, Long>? {
            val response = response
            var formattedDate = ""
            val start = response?.startDate
            val end = response?.endDate
            if (response != null
                && !start.isNullOrEmpty()
                && !end.isNullOrEmpty()
            ) {
                formattedDate = String.format(
                        Locale.getDefault(),
                        "%s - %s",
                        response.startDate,
                        response.endDate
                    )
            }


            if (formattedDate.isEmpty()) {
                return null
            }

            val htmlTokens = formattedDate.split(" - ")
            return Pair.create(
                CommonUtils.getUTCDateTimeMillisFromString(htmlTokens[0], "yyyy-MM-dd"),
                CommonUtils.getUTCDateTimeMillisFromString(htmlTokens[1], "yyyy-MM-dd")
            )
        }

    }

}
