/*
 * Backs a RecyclerView of leave-request rows, where each row holds one date range and a half-day
 * choice. The adapter owns a mutable list of ApplyLeaveRequestItem. Each ViewHolder binds one item
 * and writes picker and spinner choices straight back into it, and getSelectedItems hands out a
 * copy made by CommonUtils.copyOf. Validation runs in two stages: the adapter's checkValidation
 * sets a flag and rebinds rows that lack dates, and each rebound row then puts an error on its own
 * date field. setSelectedLeaveType should be called before binding, because it decides the item
 * count and whether rows are locked to the birthday date.
 */
package com.ixvator.hrms.adapters.apply

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.LeaveResponse
import com.ixvator.base.pojo.apply.ApplyLeaveRequestItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.databinding.RowApplyLeaveBinding
import java.util.Locale

class ApplyLeaveListAdapter(
    private val context: Context,
    private var data: MutableList<ApplyLeaveRequestItem> = mutableListOf(),
    private val listner: OnItemClick
) : RecyclerView.Adapter<ApplyLeaveListAdapter.ViewHolder>() {

    /**
     * Set by checkValidation and cleared by removeValidation or addItem. While it is true, every
     * bind runs the row-level check, so rows with empty date fields show an error.
     */
    private var showValidation = false
    /**
     * Shared by all holders and recomputed on each bind from the selected leave type and the
     * stored date of birth.
     */
    private var isBirthDay = false
    private var selectedLeaveType: LeaveResponse? = null

    fun setSelectedLeaveType(leaveType: LeaveResponse) {
        selectedLeaveType = leaveType
    }

    fun clear() {
        // The size is captured first because after data.clear() it would be zero, and the removal
        // notice would then cover no rows.
        val dataSize = data.size
        data.clear()
        notifyItemRangeRemoved(0, dataSize)
    }

    /**
     * A null date counts as empty. Only failing rows are rebound: with three rows where the second
     * has no end date, only index 1 is notified and false is returned. An empty list returns true.
     */
    fun checkValidation():Boolean {
        var isValid = true
        showValidation = true
        data.forEachIndexed { index, applyLeaveRequestItem ->
            val startdate = applyLeaveRequestItem.STARTDATE ?: ""
            val enddate = applyLeaveRequestItem.ENDDATE ?: ""

            if (startdate.isEmpty()  || enddate.isEmpty()){
                notifyItemChanged(index)
                isValid = false
            }
        }
        return isValid
    }

    /**
     * Items are appended without any change notification, and a null list is ignored, so the
     * caller has to refresh the view itself.
     */
    fun add(selectedData: List<ApplyLeaveRequestItem>?) {
        selectedData?.let { data.addAll(it) }
    }


    fun getSelectedItems(): List<ApplyLeaveRequestItem> {
        return CommonUtils.copyOf(data).toMutableList()
    }


    fun addItem() {
        // Validation is switched off first so the new blank row does not bind with an error. The
        // range change after the insert then rebinds every row.
        removeValidation()
        data.add(ApplyLeaveRequestItem())
        notifyItemInserted(data.size - 1)
        notifyItemRangeChanged(0, itemCount)
    }

    fun removeValidation(){
        showValidation = false
    }

    /**
     * removeAt throws for a position outside data. Afterwards all remaining rows are rebound so
     * each holder reads the item at its new index.
     */
    fun removeItem(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, itemCount)
    }

    override fun getItemCount(): Int {
        // Birthday leave, meaning disbustmentType 5 together with occationalyType 1, shows exactly
        // one row whatever data holds; any other type shows one row per item.
        if (selectedLeaveType?.disbustmentType != null && selectedLeaveType?.disbustmentType == 5 && selectedLeaveType?.occationalyType == 1){
            return 1
        } else{
            return data.size
        }
    }

    inner class ViewHolder(val binding: RowApplyLeaveBinding) : RecyclerView.ViewHolder(binding.root),
        MaterialPickerOnPositiveButtonClickListener<androidx.core.util.Pair<Long, Long>> {

        /**
         * The item bound to this row; writes to it change the adapter's own list.
         */
        var response: ApplyLeaveRequestItem? = null
        var adapter: HalfDayArrayAdapter? = null
        private var dateRangePicker: MaterialDatePicker<androidx.core.util.Pair<Long, Long>>? = null

        @SuppressLint("SetTextI18n")
        fun onBind(position: Int) {
            response = data[position]
            // Day options are reset to the full-day list on every bind. The half-day list returns
            // only through the restore branch below or through the picker callback.
            response?.dayOption = context.resources.getStringArray(R.array.spinner_full_day).toMutableList()
            adapter = HalfDayArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, 0, response?.dayOption ?: mutableListOf())
            binding.spHalfDay.adapter = adapter

            binding.spHalfDay.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Stores the spinner index as a string, so picking the third option stores
                    // "2". The block below parses it back to restore the selection.
                    response?.ISHALFDAY = position.toString() + ""
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })

            if (!response?.ISHALFDAY.isNullOrEmpty()){
                var posi = response?.ISHALFDAY?.let { Integer.parseInt(it) }
                posi?.let {
                    binding.spHalfDay.setSelection(posi)
                }
            }

            if (!response?.STARTDATE.isNullOrEmpty() && !response?.ENDDATE.isNullOrEmpty()){
                binding.etDate.setText(String.format(Locale.getDefault(), "%s - %s", response?.STARTDATE, response?.ENDDATE))
            } else {
                binding.etDate.setText(null)
            }

            // Calls the holder's private checkValidation, which errors an empty field. Otherwise
            // any error left on a recycled view is cleared.
            if (showValidation) checkValidation() else binding.etDate.error = null

          binding.etDate.setOnClickListener { openDatePicker(getSelection()) }

            val mLeaveDOB = MySharedPrefrences.getStringKey(context, "date_of_birth")

            // Birthday mode needs the birthday leave type and also a stored date of birth.
            isBirthDay = (selectedLeaveType != null && selectedLeaveType?.disbustmentType != null && selectedLeaveType?.disbustmentType == 5 && selectedLeaveType?.occationalyType == 1 && !mLeaveDOB.isNullOrEmpty())

            if (isBirthDay) {
                // Birthday leave is fixed to the employee's next birthday
                var dateobj = CommonUtils.getDateOfThisYear(mLeaveDOB,"yyyy-MM-dd")
                val currentDate = CommonUtils.toDate(CommonUtils.getCurrentDateTime("yyyy-MM-dd"), "yyyy-MM-dd")

                // If this year's birthday is already before today, next year's date is used
                // instead.
                if (dateobj != null && dateobj.before(currentDate)) {
                    dateobj = mLeaveDOB?.let { CommonUtils.getDateOfNextYear(it, "yyyy-MM-dd") }
                }
                var date: String? = null
                if (dateobj != null) {
                    date = CommonUtils.toString(dateobj, "dd/MM/yyyy")
                }
                // When the stored range differs from the birthday, the old range is kept in
                // previousSelectedDate, so the branch below can restore it once the leave type is
                // no longer birthday leave.
                if (response?.STARTDATE != date.toString() || response?.ENDDATE != date.toString()) {
                    response?.previousSelectedDate = if (response?.STARTDATE != null && response?.ENDDATE != null ) java.lang.String.format(Locale.getDefault(),"%s - %s", response?.STARTDATE,response?.ENDDATE) else null
                }
                response?.STARTDATE = date.toString()
                response?.ENDDATE = date.toString()
                binding.etDate.setText(String.format(Locale.getDefault(), "%s - %s", date, date))

            } else if (!response?.previousSelectedDate.isNullOrEmpty()) {
                // Dates are in dd/MM/yyyy and contain no hyphens, so text like "dd/MM/yyyy -
                // dd/MM/yyyy" splits into exactly two parts.
                val strings =response?.previousSelectedDate?.split("-")
                response?.STARTDATE =strings?.get(0)?.trim()
                response?.ENDDATE = strings?.get(1)?.trim()

                binding.etDate.setText(java.lang.String.format(Locale.getDefault(), "%s - %s", response?.STARTDATE, response?.ENDDATE))

                val restoredStart = response?.STARTDATE
                val restoredEnd = response?.ENDDATE
                // A restored one-day range with half-day allowed swaps in the half-day options,
                // mirroring onPositiveButtonClick.
                if (restoredStart != null && restoredEnd != null && CommonUtils.isSameDate(restoredStart, restoredEnd, "dd/MM/yyyy") && selectedLeaveType?.hALFDAYALLOWED == 1) {
                    response?.dayOption?.clear()
                    response?.dayOption?.addAll(context.resources.getStringArray(R.array.spinner_half_day).toMutableList())
                }

            } else {
                // With no birthday and nothing to restore, both the field and the item's dates are
                // cleared.
                binding.etDate.setText(null)
                response?.STARTDATE = null
                response?.ENDDATE = null
            }
        }

        /**
         * Parses the field text back into a pair of millisecond values to preset the picker. Empty
         * text gives null, so the picker opens with no selection.
         */
        private fun getSelection(): androidx.core.util.Pair<Long, Long>? {
            val trim = ("" + binding.etDate.text).trim()
            return if (trim.isNotEmpty()) {
                val split = trim.split("-").toTypedArray()
                androidx.core.util.Pair.create(CommonUtils.getDateTimeMillisFromString(split[0], "dd/MM/yyyy"), CommonUtils.getDateTimeMillisFromString(split[1], "dd/MM/yyyy"))
            } else null
        }

        private fun openDatePicker(selection: androidx.core.util.Pair<Long, Long>?) {

            // Returns early while a picker is already showing, so repeated taps do not stack
            // dialogs.
            dateRangePicker?.run { if (this.isVisible) return }

            val builder = MaterialDatePicker.Builder.dateRangePicker()
            builder.setTitleText(R.string.select_date_required_astrik)
            builder.setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
            builder.setSelection(selection)
            dateRangePicker = builder.build()
            // The cast needs the row's view context to be a FragmentActivity.
            dateRangePicker?.run { if (!this.isVisible) dateRangePicker?.show((itemView.context as FragmentActivity).supportFragmentManager, ZMApplication.TAG) }
            // The holder listens for confirmation itself, so the chosen range arrives in
            // onPositiveButtonClick.
            dateRangePicker?.addOnPositiveButtonClickListener(this)
        }

        override fun onPositiveButtonClick(selection: androidx.core.util.Pair<Long, Long>?) {

            val startDate = CommonUtils.getFormattedDateFromTimestamp(selection!!.first!!, "dd/MM/yyyy")
            val endDate = CommonUtils.getFormattedDateFromTimestamp(selection.second!!, "dd/MM/yyyy")

            binding.etDate.setText(java.lang.String.format(Locale.getDefault(), "%s - %s", startDate, endDate))

            response?.STARTDATE = startDate
            response?.ENDDATE = endDate
            // previousSelectedDate mirrors the new range so that a later rebind restores it
            // through onBind's restore branch.
            response?.previousSelectedDate = if (response?.STARTDATE != null && response?.ENDDATE != null ) java.lang.String.format(Locale.getDefault(),"%s - %s", response?.STARTDATE,response?.ENDDATE) else null
            CommonUtils.Log(ZMApplication.TAG, response?.inputedData.toString() + "")

            response?.dayOption?.clear()

            val selectedLeave = selectedLeaveType


            // A single-day range with half-day allowed offers half-day options. A longer range, or
            // no selected leave type, falls back to full-day options.
            if (CommonUtils.isSameDate(startDate, endDate, "dd/MM/yyyy") && selectedLeave != null && selectedLeave.hALFDAYALLOWED == 1) {
                response?.dayOption?.addAll(context.resources.getStringArray(R.array.spinner_half_day).toMutableList())
            } else {
                response?.dayOption?.addAll(context.resources.getStringArray(R.array.spinner_full_day).toMutableList())
            }

            // Refreshes the spinner after its option list has been refilled.
            adapter?.notifyDataSetChanged()
            binding.etDate.error = null
        }

        /**
         * Checks the visible text field rather than the item's fields, and moves focus to the
         * field when it is empty.
         */
        private fun checkValidation(): Boolean {

            if (getSelection() == null) {
                binding.etDate.error = context.getString(R.string.please_select_date)
                binding.etDate.requestFocus()
                return false
            }
            return true
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowApplyLeaveBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Binding is delegated to the holder, which reads data at this position.
            holder.onBind(position)
    }


}
