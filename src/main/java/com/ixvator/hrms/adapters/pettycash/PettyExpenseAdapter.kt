/*
 * Drives a RecyclerView of editable petty-expense rows, each bound to one PettyExpenseItem in the
 * shared mutable data list. A row writes its expense type and date range straight into its item.
 * Amount edits and button clicks go out through the two callback interfaces, tagged with the row
 * position. checkValidation flags incomplete items and rebinds every row, and onBind then turns
 * the isValid flag into field errors. Expense types loaded through setPettyExpenseType feed every
 * row's dropdown, and a Material range picker stores yyyy-MM-dd strings on the item that opened
 * it.
 */
package com.ixvator.hrms.adapters.pettycash

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.adapterLiveChangeInterfaces.OnViewHolderTextChanged
import com.ixvator.base.pojo.pettycash.PettyExpenseItem
import com.ixvator.base.pojo.pettycash.PettyExpenseTypeItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.databinding.RowPettyExpenseBinding
import java.util.Locale

/**
 * The adapter holds data by reference, so getPettyExpenseData returns the same list the rows edit
 * in place.
 */
class PettyExpenseAdapter(
    val context: Context, var data: MutableList<PettyExpenseItem>,
    var listener: OnItemClick, var textChangeListner: OnViewHolderTextChanged
) : RecyclerView.Adapter<PettyExpenseAdapter.Viewholder>() {

    private var showValidation = false
    /**
     * Every row's dropdown adapter shares this list. A dropdown click index is looked up here to
     * find the chosen type.
     */
    private val expenseTypeList: MutableList<PettyExpenseTypeItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding = RowPettyExpenseBinding.inflate(LayoutInflater.from(context), parent, false)
        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.onBind(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItem() {
        removeValidation()
        data.add(PettyExpenseItem())
        // The new item sits at the last index. For example, adding to two rows gives size 3, and
        // the insert is announced at index 2.
        notifyItemInserted(data.size - 1)
        // Every row is rebound because each row's delete visibility depends on itemCount. Going
        // from one row to two must reveal the first row's delete button. The payload rebinds each
        // row in its own holder, so a field that holds the focus stays in the sheet.
        notifyItemRangeChanged(0, data.size, Unit)
    }

    fun removeValidation() {
        showValidation = false
    }

    fun setPettyExpenseType(expenseTypeList: List<PettyExpenseTypeItem>) {
        // New types are appended to those already held. notifyDataSetChanged rebinds every row, so
        // each one builds a dropdown adapter over the updated list.
        this.expenseTypeList.addAll(expenseTypeList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(position: Int) {
        // Later items shift down one index. Rebinding 0 until size refreshes the positions
        // captured in each row's click lambdas and the delete visibility. For example, dropping
        // from two rows to one hides the remaining delete button.
        data.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, data.size)
    }

    /**
     * valid is combined over every item instead of returning at the first failure, so each
     * incomplete row is flagged. An item fails if its remark is empty, its expense type is null or
     * either date is empty. notifyDataSetChanged then redraws every row with its errors.
     */
    fun checkValidation(): Boolean {
        var valid = true
        for (item in data) {
            if (item.remark.isNullOrEmpty()) {
                item.isValid = false
                valid = false
            }
            if (item.expenseType == null) {
                item.isValid = false
                valid = false
            }
            if (item.fromDate.isNullOrEmpty() || item.toDate.isNullOrEmpty()) {
                item.isValid = false
                valid = false
            }
        }
        notifyDataSetChanged()
        return valid
    }

    fun getPettyExpenseData(): List<PettyExpenseItem> {
        return data
    }

    /**
     * A negative position such as RecyclerView.NO_POSITION (-1) returns null rather than indexing
     * the list.
     */
    fun getItem(position: Int): PettyExpenseItem? {
        return if (position >= 0) {
            data[position]
        } else {
            null
        }
    }

    /**
     * The holder is also the picker's positive-button listener, so a confirmed range is written
     * into the row that opened the picker.
     */
    inner class Viewholder(val binding: RowPettyExpenseBinding) :
        RecyclerView.ViewHolder(binding.root),
        MaterialPickerOnPositiveButtonClickListener<androidx.core.util.Pair<Long, Long>> {
        /**
         * response is the item of the last bound position. The dropdown, the picker result and
         * getSelection all read or write it.
         */
        var response: PettyExpenseItem? = null
        private var amountWatcher: TextWatcher? = null
        private var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null
        fun onBind(position: Int) {
            response = data[position]
            // Delete shows only when there is more than one row, so the sheet cannot be emptied by
            // the user.
            if (itemCount > 1)
                binding.btnDelete.visibility = View.VISIBLE
            else
                binding.btnDelete.visibility = View.GONE
            // The field shows the stored range as "fromDate - toDate" and is cleared when neither
            // date is stored.
            if (response != null && (!response?.fromDate.isNullOrEmpty() || !response?.toDate.isNullOrEmpty())) {
                binding.etDate.setText(response?.fromDate.plus(" - ").plus(response?.toDate))
            } else {
                binding.etDate.setText("")
            }
            // Delete, add-proof and close all report to the same listener with the row position.
            // The listener tells them apart by the clicked view.
            binding.btnDelete.setOnClickListener { v: View? ->
                listener.onClick(
                    v,
                    position
                )
            }
            binding.etDate.setOnClickListener { openDatePicker(getSelection()) }
            binding.btnAddProof.setOnClickListener { v: View? ->
                listener.onClick(
                    v,
                    position
                )
            }
            binding.spExpenseType.setAdapter(
                PettyExpenseTypeAdapter(
                    binding.root.context,
                    android.R.layout.simple_dropdown_item_1line,
                    0,
                    expenseTypeList
                )
            )
            // The lambda's position is the dropdown index, which shadows the row position. It
            // selects from expenseTypeList and sets the type id and name on the item.
            binding.spExpenseType.setOnItemClickListener { parent, view, position, id ->
                response?.expenseType = expenseTypeList[position].expenseID
                response?.expenseTypeName = expenseTypeList[position].expenseName
                binding.tiExpenseType.editText?.setText(expenseTypeList[position].expenseName)
                binding.tiExpenseType.error = null
            }

            // response was assigned from data just above, so the non-null assertion holds here.
            if (response!!.expenseType != null) {
                binding.tiExpenseType.editText?.setText(response?.expenseTypeName)
            } else {
                binding.tiExpenseType.editText?.setText("")
            }

            // A file with a type counts as attached. The file row is shown, and the add-proof
            // button is hidden but keeps its layout space.
            if (response?.file?.type != null) {
                binding.rlFileView.visibility = View.VISIBLE
                binding.btnAddProof.visibility = View.INVISIBLE
                binding.tvFilename.text = response?.file?.name
            } else {
                binding.rlFileView.visibility = View.GONE
                binding.btnAddProof.visibility = View.VISIBLE
            }
            binding.ivClose.setOnClickListener { v: View? ->
                listener.onClick(
                    v,
                    position
                )
            }

            // The watcher of this holder's earlier row goes, or it would write this row's amount into that one.
            binding.etAmount.editText?.removeTextChangedListener(amountWatcher)
            amountWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Empty text reports 0, and any other text is parsed as an Int, so "250" reports
                // 250. Only the callback receives the amount; the item is not changed here.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty())
                        textChangeListner.onTextChanged(position, 0)
                    else
                        textChangeListner.onTextChanged(position, s.toString().toInt())
                }
            }
            binding.etAmount.editText?.addTextChangedListener(amountWatcher)

            // Field errors are set only for rows that checkValidation flagged; other rows have them cleared.
            if (response?.isValid == false) {
                if (response?.expenseType == null) {
                    binding.tiExpenseType.error = "Expense Type is Required"
                } else {
                    binding.tiExpenseType.error = null
                }
                if (response?.fromDate.isNullOrEmpty() || response?.toDate.isNullOrEmpty()) {
                    binding.tiDate.error = "Date is Required"
                } else {
                    binding.tiDate.error = null
                }
                if (response?.remark.isNullOrEmpty()) {
                    binding.etRemarks.error = "Remarks is required"
                } else {
                    binding.etRemarks.error = null
                }
            } else {
                binding.tiExpenseType.error = null
                binding.tiDate.error = null
                binding.etRemarks.error = null
            }

            // Data binding variable id of the row's item
            binding.setVariable(5, response)
            binding.executePendingBindings()
        }

        private fun openDatePicker(selection: Pair<Long, Long>?) {
            // isNull is true while a picker from this holder is already showing. In that case
            // nothing happens, so a second tap does not open another dialog.
            val isNull = dateRangePicker != null && (dateRangePicker!!.isVisible)
            if (isNull) return
            dateRangePicker =
                MaterialDatePicker.Builder.dateRangePicker()
                    .setTitleText(R.string.select_date_required_astrik)
                    .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
                    .setSelection(selection)
                    .build()
            // A freshly built picker is not yet visible, so it is shown. The row's context must be
            // a FragmentActivity for its fragment manager.
            if (!dateRangePicker!!.isVisible) {
                val fragmentManager =
                    (itemView.context as FragmentActivity).supportFragmentManager
                dateRangePicker?.show(fragmentManager, ZMApplication.TAG)
            }
            // Registering the holder routes the confirmed range to onPositiveButtonClick.
            dateRangePicker?.addOnPositiveButtonClickListener(this)


        }

        override fun onPositiveButtonClick(selection: androidx.core.util.Pair<Long, Long>?) {
            // Both ends are formatted as yyyy-MM-dd, the same pattern getSelection parses. The
            // item, the field text and the cleared date error are updated directly, without a
            // rebind.
            val startDate = CommonUtils.getFormattedDateFromTimestamp(selection!!.first, "yyyy-MM-dd")
            val endDate = CommonUtils.getFormattedDateFromTimestamp(selection.second, "yyyy-MM-dd")
            binding.etDate.setText(startDate.plus(" - ").plus(endDate))
            response?.fromDate = startDate
            response?.toDate = endDate
            binding.tiDate.error = null
        }

        /**
         * Rebuilds the stored range so the picker opens preselected. This happens only when both
         * dates are set; otherwise null opens it with no selection. The "from - to" text is split
         * back on " - " into two parts, each parsed as UTC millis with yyyy-MM-dd.
         */
        private fun getSelection(): Pair<Long, Long>? {
            var dateRange = ""
            val fromDate = response?.fromDate
            val toDate = response?.toDate
            if (!fromDate.isNullOrEmpty() && !toDate.isNullOrEmpty()) {
                dateRange = String.format(
                    Locale.getDefault(),
                    "%s - %s",
                    fromDate,
                    toDate
                )
            }
            if (dateRange.isNotEmpty()) {
                val arrDate = dateRange.split(" - ")
                return Pair.create(
                    CommonUtils.getUTCDateTimeMillisFromString(
                        arrDate[0],
                        "yyyy-MM-dd"
                    ), CommonUtils.getUTCDateTimeMillisFromString(
                        arrDate[1],
                        "yyyy-MM-dd"
                    )
                )

            }
            return null
        }
    }
}
