/*
 * Edits a list of work-from-home date ranges, where each row holds a start date, an end date and a
 * half-day choice. Rows write straight into the WfhHalfdayResponse objects held in datas, so
 * getDates returns the edited values with no extra copy step. Tapping the date field parses its
 * text back into millis, preselects that range in a date range picker, and a confirmed pick writes
 * dd/MM/yyyy strings into both the model and the field. Validation has two steps: the
 * adapter-level checkValidation sets showValidation and rebinds incomplete rows, and each rebind
 * then shows the row's own error.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.ixvator.base.pojo.apply.WfhHalfdayResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowDatesWithHalfdayBinding
import java.util.Locale

class WorkFromHomeDatesAdapter(
    private val context: Context,
    private val datas: MutableList<WfhHalfdayResponse> = ArrayList(),
    private val isSingle: Int? = 0
) : RecyclerView.Adapter<WorkFromHomeDatesAdapter.ViewHolder>() {

    /**
     * Once this is true, every bind runs the row-level check. Only removeValidation resets it, and
     * addItem calls that.
     */
    private var showValidation = false
    /**
     * A single picker field is shared by all rows, so opening the picker from one row dismisses
     * any picker still held from another row.
     */
    private var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null
    private val TAG = context.javaClass.simpleName


    inner class ViewHolder(val binding: RowDatesWithHalfdayBinding) :
        RecyclerView.ViewHolder(binding.root),
        MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
        /**
         * This holds a reference to the list entry, not a copy, so the spinner and picker
         * callbacks below change datas directly.
         */
        var response: WfhHalfdayResponse? = null

        fun onBind(pos: Int) {
            response = datas.get(pos)

            // The field shows "start - end" only when both dates are set. Otherwise it is cleared
            // so that a recycled view doesn't keep another row's text.
            if (response?.startDate.isNullOrEmpty().not() && response?.endDate.isNullOrEmpty()
                    .not()
            ) {
                binding.etDate.setText(
                    java.lang.String.format(
                        Locale.getDefault(),
                        "%s - %s",
                        response?.startDate,
                        response?.endDate
                    )
                )
            } else {
                binding.etDate.setText(null)
            }

            // The spinner is rebuilt on every bind. Its position index is stored as a string in
            // isHalfDay, so position 2 becomes "2".
            val halfDaysList = context.resources.getStringArray(R.array.spinner_half_day).toMutableList()
            val halfDaysAdapter = HalfDayArrayAdapter(
                context,
                android.R.layout.simple_dropdown_item_1line,
                0,
                halfDaysList
            )
            binding.spHalfDay.adapter = halfDaysAdapter
            binding.spHalfDay.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    response?.isHalfDay = position.toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    response?.isHalfDay = "0"
                }
            }
            // This restores the stored choice. isHalfDay must be a numeric string, because toInt
            // throws on anything else.
            if (response?.isHalfDay.isNullOrEmpty().not()) {
                response?.isHalfDay?.let { binding.spHalfDay.setSelection(it.toInt()) }
            }
            if (isSingle == 1) {
                binding.spHalfDay.isEnabled = false
            }
            binding.etDate.setOnClickListener {
                openDatePicker(getSelection())
            }

            binding.btnClose.setOnClickListener {
                // The position is read at click time instead of using the bound pos, because
                // earlier removals shift the positions. A holder that is pending layout reports
                // NO_POSITION and is ignored.
                val current = adapterPosition
                if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                datas.removeAt(current)
                notifyItemRemoved(current)
                // Every row is rebound so that each close button's visibility and index-based
                // state get refreshed. For example, going from two rows to one hides the remaining
                // close button.
                notifyItemRangeChanged(0, itemCount);
            }
            // The close button appears only when there is more than one row, so the list can't be
            // emptied from the UI.
            if (itemCount > 1) {
                binding.btnClose.visibility = View.VISIBLE
            } else {
                binding.btnClose.visibility = View.GONE
            }

            if (showValidation) {
                checkValidation()
            } else {
                binding.etDate.error = null
            }
        }


        private fun openDatePicker(dates: Pair<Long, Long>?) {

            dateRangePicker?.dismiss()

            dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText(context.getString(R.string.select_date_required_astrik))
                .setSelection(dates)
                .build()
            if (!dateRangePicker?.isVisible!!) {
                // The context must be a BaseActivity to reach its fragment manager. Any other
                // context makes this cast throw.
                dateRangePicker?.show((context as BaseActivity).supportFragmentManager, TAG)
            }
            // The holder itself is the listener, so the picked range goes back to the row that
            // opened the picker.
            dateRangePicker?.addOnPositiveButtonClickListener(this)
        }

        override fun onPositiveButtonClick(selection: Pair<Long, Long>) {
            // This is the same dd/MM/yyyy pattern that getSelection parses, so a pick survives the
            // round trip through the field text.
            val startDate = CommonUtils.getFormattedDateFromTimestamp(selection.first, "dd/MM/yyyy")
            val endDate = CommonUtils.getFormattedDateFromTimestamp(selection.second, "dd/MM/yyyy")
            response?.startDate = startDate
            response?.endDate = endDate

            binding.etDate.setText(
                java.lang.String.format(
                    Locale.getDefault(),
                    "%s - %s",
                    startDate,
                    endDate
                )
            )
            binding.etDate.error = null
        }

        private fun getSelection(): Pair<Long, Long>? {

            val text = binding.etDate.text?.trim()
            if (!text.isNullOrEmpty()) {
                // The text is split on "-", so each part keeps the spaces around the separator. A
                // text without a "-" makes get(1) throw.
                val listValue: List<String> = text.split("-")
                val startTimestamp = CommonUtils.getDateTimeMillisFromString(listValue.get(0), "dd/MM/yyyy")
                val endTimestamp = CommonUtils.getDateTimeMillisFromString(listValue.get(1), "dd/MM/yyyy")
                return Pair.create(startTimestamp, endTimestamp)
            }
            return null

        }

        /**
         * The holder check reads the field text. The adapter check reads the model instead.
         */
        private fun checkValidation(): Boolean {
            if (getSelection() == null) {
                binding.etDate.error = context.getString(R.string.please_select_date)
                binding.etDate.requestFocus()
                return false;
            }
            return true
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowDatesWithHalfdayBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Only rows missing a start or end date are notified. Their rebind sees showValidation and
     * shows the error. The method returns false if any row is incomplete, and true for an empty
     * list.
     */
    fun checkValidation(): Boolean {
        showValidation = true
        var valid = true
        datas.forEachIndexed { index, response ->
            if (response.startDate.isNullOrEmpty() || response.endDate.isNullOrEmpty()) {
                notifyItemChanged(index);
                valid = false
            }
        }
        return valid
    }

    /**
     * This returns the live backing list, so changes made by the caller show up in the adapter.
     */
    fun getDates(): MutableList<WfhHalfdayResponse> {
        return datas
    }

    fun addItem() {
        // Validation is cleared first, so the new empty row doesn't show an error as soon as it is
        // bound.
        removeValidation()
        datas.add(WfhHalfdayResponse())
        notifyItemInserted(itemCount - 1)
        notifyItemRangeChanged(0, itemCount);
    }

    fun removeValidation() {
        showValidation = false
    }

}
