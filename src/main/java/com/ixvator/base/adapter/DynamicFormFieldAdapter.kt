/*
 * Renders a list of FormFieldItem records as an editable form in a RecyclerView and writes each
 * answer back into its item. Each item's feildtype string picks a row type, and that type decides
 * the holder class, the item field that stores the answer and the check that validates it. Holders
 * read and write the shared items list directly, so the list is the only form state; views are
 * rebuilt from it on every bind. checkValidation marks each item valid or invalid and then
 * notifies each row, so the rebind shows or clears that row's error. File rows pass their button
 * clicks to listner, and select rows take their options from feildvalues, from setMasterValue or
 * from SharedMemory.
 */
package com.ixvator.base.adapter

import android.content.Context
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.BR
import com.ixvator.base.R
import com.ixvator.base.databinding.RowAddFileBinding
import com.ixvator.base.databinding.RowCalenderBinding
import com.ixvator.base.databinding.RowCheckBoxBinding
import com.ixvator.base.databinding.RowInputBinding
import com.ixvator.base.databinding.RowRadioBinding
import com.ixvator.base.databinding.RowSpinnerMaterialBinding
import com.ixvator.base.databinding.RowTextAreaBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DynamicViewHolder
import com.ixvator.base.utils.IxvatorTextInputLayout
import com.ixvator.base.utils.common.SharedMemory
import java.util.Locale

class DynamicFormFieldAdapter(
    private val context: Context,
    val items: MutableList<FormFieldItem>?,
    val listner: OnItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes. They only need to be distinct and to match between onCreateViewHolder,
     * onBindViewHolder and getItemViewType. An unknown feildtype falls back to INPUT.
     */
    private val INPUT = 1
    private val RADIO = 2
    private val CALENDER = 3
    private val CHECK_BOX = 4
    private val SPINNER = 5
    private val TEXTAREA = 6
    private val FILE = 7

    /**
     * A single picker is kept for the whole adapter rather than one per row, so while any date
     * row's picker is showing, no other date row can open a new one.
     */
    private lateinit var datePicker: MaterialDatePicker<Long>

    /**
     * Running result of a validation pass. checkValidation resets it to true and any failing
     * check* method sets it to false.
     */
    private var isValid = true
    /**
     * When non-null, this list is used for every master-typed select row, whatever its mastertype,
     * instead of the lookup in SharedMemory.
     */
    private var masterValues: List<DynamicResponse>? = null

    /**
     * Every view type must map to the holder class that onBindViewHolder casts to for the same
     * type, or the cast there throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SPINNER -> SpinnerViewHolder(RowSpinnerMaterialBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            RADIO -> RadioViewHolder(RowRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            CHECK_BOX -> CheckboxViewHolder(RowCheckBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            CALENDER -> DatePickerViewHolder(RowCalenderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TEXTAREA -> TextAreaViewHolder(RowTextAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            FILE -> FileViewHolder(RowAddFileBinding.inflate(LayoutInflater.from(context), parent, false))
            else -> InputViewHolder(RowInputBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * The type is computed again from the item, not read from the holder. If an item's feildtype
     * changes without a notify, the cast can fail.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            RADIO -> (holder as RadioViewHolder).onBind(position)
            CALENDER -> (holder as DatePickerViewHolder).onBind(position)
            CHECK_BOX -> (holder as CheckboxViewHolder).onBind(position)
            SPINNER -> (holder as SpinnerViewHolder).onBind(position)
            TEXTAREA -> (holder as TextAreaViewHolder).onBind(position)
            FILE -> (holder as FileViewHolder).onBind(position)
            else -> (holder as InputViewHolder).onBind(position)
        }
    }

    /**
     * Reads the answer straight from the item, not from the view, so rows scrolled off screen
     * still report their values. For example, a checkbox row holding "A,B" returns "A,B", and an
     * unanswered row returns "" instead of null.
     */
    fun getValueAtPosition(position: Int): String {
        val s = when (getItemViewType(position)) {
            RADIO -> items?.get(position)?.radio
            CALENDER -> items?.get(position)?.date
            CHECK_BOX -> items?.get(position)?.checkbox
            SPINNER -> items?.get(position)?.select
            TEXTAREA -> items?.get(position)?.textField
            FILE -> items?.get(position)?.serverFileName
            else -> items?.get(position)?.input
        }
        return s ?: ""
    }

    /**
     * Matching is exact and case-sensitive, and the data must use these spellings. For example,
     * "number", "Radio" or a null feildtype all become INPUT.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items?.get(position)?.feildtype) {
            "radio" -> RADIO
            "calander" -> CALENDER
            "checkbox" -> CHECK_BOX
            "select" -> SPINNER
            "textarea" -> TEXTAREA
            "file" -> FILE
            else -> INPUT
        }
    }

    /**
     * A null list shows an empty form.
     */
    override fun getItemCount() = items?.size ?: 0

    inner class InputViewHolder(val binding: RowInputBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)

            // Only an explicit false disables the field. A null enabled leaves it editable.
            CommonUtils.disableInput(binding.etRow, item?.enabled == false)

            binding.etRow.hint = item?.fieldname

            // Assigning filters replaces any filters the edit text had before with this single
            // LengthFilter.
            if (CommonUtils.isGreaterThan(item?.maxlength, 0) == true) {
                binding.etRow.editText?.filters = arrayOf(
                    item?.maxlength?.let {
                        InputFilter.LengthFilter(it)
                    }
                )
            }

            // "number" items reach this holder through the else branch of getItemViewType. The
            // input type is set on every bind so a recycled row doesn't keep the number keyboard
            // of a previous item.
            if (item?.feildtype == "number") {
                binding.etRow.editText?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
            } else {
                binding.etRow.editText?.inputType = InputType.TYPE_CLASS_TEXT
            }

            // Runs for any positive maxlength and overrides the filter assigned above.
            item?.maxlength?.takeIf { it > 0 }?.let {
                binding.etRow.editText?.filters = arrayOf(InputFilter.LengthFilter(it))
            }

            binding.etRow.isRequired = item != null && item.ismandatory == 1

            // An error appears only after checkValidation has marked the item invalid. The message
            // is dropped again on the next bind once the input is filled.
            if (item != null && item.isValid == false) {
                if (item.ismandatory == 1 && item.input.isNullOrEmpty()) {
                    // Fills the field name into the localized "please enter" message using the
                    // device locale.
                    binding.etRow.error = String.format(Locale.getDefault(), context.getString(R.string.please_enter_dynamic), item.fieldname)
                } else {
                    binding.etRow.error = null
                }
            } else {
                binding.etRow.error = null
            }

            // executePendingBindings applies the new item at once, so a recycled row doesn't show
            // the previous item's values until the next frame.
            binding.setVariable(BR.data, item)
            binding.executePendingBindings()
        }

        /**
         * Returns the stored answer, not the current text of the view.
         */
        override fun getValue(position: Int): String? {
            val item = items?.get(position)
            return item?.input
        }

        override fun clear() {
        }
    }

    inner class RadioViewHolder(val binding: RowRadioBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)

            if (item != null && item.ismandatory == 1) {
                // Html.fromHtml turns the asterisk resource into styled text before it is appended
                // to the label.
                binding.tvLabel.text = TextUtils.concat(item.fieldname, Html.fromHtml(context.getString(R.string.required_asterisk)))
            } else {
                binding.tvLabel.text = item?.fieldname
            }

            binding.rgValue.orientation = LinearLayout.VERTICAL
            // Buttons are rebuilt on every bind, so a recycled group must be emptied first or it
            // would collect the options of every item it showed.
            binding.rgValue.removeAllViews()
            // One LayoutParams object is shared by all buttons. The weight of 1 splits the space
            // evenly among them.
            val lp = RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
            // Options are split on bare commas with no trimming. For example, "Yes, No" gives the
            // options "Yes" and " No", and " No" is also the value stored when it is picked.
            item?.feildvalues?.split(",")?.forEach { str ->
                RadioButton(context).apply {
                    // RadioGroup enforces single selection by child id, so each button needs its
                    // own generated id.
                    id = View.generateViewId()
                    text = str
                    layoutParams = lp
                    // The match ignores case, so a stored "yes" checks the "Yes" button.
                    isChecked = str.equals(item?.radio, true)
                    // Only the item is updated here. The RadioGroup unchecks the other buttons,
                    // and the error is cleared at once without waiting for a new validation pass.
                    setOnClickListener {
                        item?.radio = str
                        binding.tvError.text = null
                    }
                    // Options are enabled only when enabled is exactly true, so a null value
                    // disables them.
                    isEnabled = item?.enabled == true
                    binding.rgValue.addView(this)
                }
            }

            if (item != null && item.isValid == false) {
                if (item.ismandatory == 1 && item.radio.isNullOrEmpty()) {
                    binding.tvError.text = String.format(Locale.getDefault(), context.getString(R.string.please_select_dynamic), item.fieldname)
                }
            } else {
                binding.tvError.text = null
            }
        }

        override fun getValue(position: Int): String? {
            val item = items?.get(position)
            return item?.radio
        }

        override fun clear() {
        }
    }

    inner class CheckboxViewHolder(val binding: RowCheckBoxBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)

            // The options are rebuilt on every bind, so a recycled holder never keeps the views of
            // its previous item.
            run {
                val list = item?.feildvalues?.split(",")?.toMutableList() ?: mutableListOf()

                binding.llCb.removeAllViews()
                val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                list.forEach { str ->
                    CheckBox(context).apply {
                        id = View.generateViewId()
                        text = str
                        layoutParams = lp
                        // Checked state is an exact, case-sensitive match against the
                        // comma-separated selection.
                        isChecked = item?.checkbox?.split(",")?.contains(text.toString()) == true
                        isEnabled = item?.enabled == true
                        // Toggles this option in the comma-separated selection
                        setOnClickListener {
                            // Starts from the item's current selection at click time, not the
                            // state at bind, so clicks made since the bind are counted. For
                            // example, starting from null, clicking A gives "A", then B gives
                            // "A,B", then A again gives "B".
                            val l = item?.checkbox?.split(",")?.toMutableList() ?: mutableListOf()
                            if (item?.checkbox?.split(",")?.contains(text.toString()) == true) {
                                l.remove(text.toString())
                            } else {
                                l.add(text.toString())
                            }

                            // The error is cleared as soon as any option is toggled.
                            item?.checkbox = l.joinToString(",")
                            binding.tvError.text = null
                        }
                        binding.llCb.addView(this)
                    }
                }
            }

            if (item != null && item.ismandatory == 1) {
                binding.tvLabel.text = TextUtils.concat(item.fieldname, Html.fromHtml(context.getString(R.string.required_asterisk)))
            } else {
                binding.tvLabel.text = item?.fieldname
            }

            if (item != null && item.isValid == false) {
                // Both null and the "" left after unchecking every option count as missing.
                if (item.ismandatory == 1 && item.checkbox.isNullOrEmpty()) {
                    binding.tvError.text = String.format(Locale.getDefault(), context.getString(R.string.please_select_dynamic), item.fieldname)
                }
            } else {
                binding.tvError.text = null
            }
        }

        override fun getValue(position: Int): String? {
            val item = items?.get(position)
            return item?.checkbox
        }

        override fun clear() {
        }
    }

    inner class TextAreaViewHolder(val binding: RowTextAreaBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)

            // Disabling follows the same rule as the single-line input: only an explicit false
            // locks the field.
            CommonUtils.disableInput(binding.etRow, item?.enabled == false)

            binding.etRow.hint = item?.fieldname

            if (CommonUtils.isGreaterThan(item?.maxlength, 0) == true) {
                binding.etRow.editText?.filters = arrayOf(
                    item?.maxlength?.let {
                        InputFilter.LengthFilter(it)
                    }
                )
            }

            // The required flag comes from ismandatory being exactly 1, the same test the
            // validation uses.
            binding.etRow.isRequired = item != null && item.ismandatory == 1

            if (item != null && item.isValid == false) {
                // The text area's answer lives in textField, not in input.
                if (item.ismandatory == 1 && item.textField.isNullOrEmpty()) {
                    binding.etRow.error = String.format(Locale.getDefault(), context.getString(R.string.please_enter_dynamic), item.fieldname)
                }
            } else {
                binding.etRow.error = null
            }

            binding.setVariable(BR.data, item)
            binding.executePendingBindings()
        }

        override fun getValue(position: Int): String? {
            val item = items?.get(position)
            return item?.textField
        }

        override fun clear() {
        }
    }

    inner class SpinnerViewHolder(val binding: RowSpinnerMaterialBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)

            if (item != null && item.ismandatory == 1) {
                // Required select rows get the asterisk in the hint, because this row has no
                // separate label.
                binding.tiSpinner.hint = TextUtils.concat(item.fieldname, Html.fromHtml(context.getString(R.string.required_asterisk)))
            } else {
                binding.tiSpinner.hint = items?.get(position)?.fieldname
            }

            // A mastertype of 0 means the options are the literal comma-separated feildvalues. Any
            // other value, or a null item or mastertype, takes the master-list branch.
            if (item != null && item.mastertype == 0) {
                item.feildvalues?.split(",")?.toMutableList()?.let {
                    binding.spRow.setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, it))
                    // Reads the text the dropdown has put into the field, so for these rows select
                    // and selectedText both hold the option text.
                    binding.spRow.setOnItemClickListener { _, _, _, _ ->
                        if (binding.tiSpinner.editText?.text != null) {
                            item.select = binding.tiSpinner.editText?.text?.toString()
                            item.selectedText = binding.tiSpinner.editText?.text?.toString()
                        } else {
                            item.select = null
                            item.selectedText = null
                        }
                        binding.tiSpinner.error = null
                    }

                    // Rebuilds the shown text from the stored answer, so a rebind shows the
                    // earlier choice.
                    if (item.select?.isNotEmpty() == true) {
                        item.selectedText = item.select
                    }
                }
                // Passing false sets the text without filtering, so restoring the value doesn't
                // open the dropdown.
                binding.spRow.setText(item.selectedText, false)
            } else {
                val list = item?.mastertype?.let {
                    // The shared map is keyed by mastertype as a string. For example, mastertype 3
                    // reads the list under "3".
                    if (masterValues == null) SharedMemory.allFormsData?.masterValues?.data?.get(it.toString()) else masterValues
                }?.toMutableList()

                list?.let {
                    binding.spRow.setAdapter(CommonIdNameArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, 0, it))
                    // The clicked index is looked up in the same list given to the adapter. The id
                    // goes to select, which validation and getValue use, and the name goes to
                    // selectedText, which is shown.
                    binding.spRow.setOnItemClickListener { _, _, index, _ ->
                        if (binding.tiSpinner.editText?.text != null) {
                            item?.select = it[index].id
                            item?.selectedText = it[index].name
                        } else {
                            item?.select = null
                            item?.selectedText = null
                        }
                        binding.tiSpinner.error = null
                    }
                }

                // Maps the stored id back to its name. An id missing from the list leaves
                // selectedText null, and the field shows empty.
                if (item?.select?.isNotEmpty() == true) {
                    item.selectedText = list?.find {
                        it.id == item.select
                    }?.name
                }
                binding.spRow.setText(item?.selectedText, false)
            }

            // This runs after the text is set, so a disabled row still shows its stored choice.
            CommonUtils.disableInput(binding.tiSpinner, item?.enabled == false)

            if (item != null && item.isValid == false) {
                if (item.ismandatory == 1 && item.select.isNullOrEmpty()) {
                    binding.tiSpinner.error = String.format(Locale.getDefault(), context.getString(R.string.please_select_dynamic), item.fieldname)
                }
            } else {
                binding.tiSpinner.error = null
            }

            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }

        override fun getValue(position: Int): String? {
            val item = items?.get(position)
            return item?.select
        }

        override fun clear() {
        }
    }

    inner class DatePickerViewHolder(val binding: RowCalenderBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)

            CommonUtils.disableInput(binding.tiDate, item?.enabled == false)

            if (item != null && item.ismandatory == 1) {
                binding.tiDate.hint = TextUtils.concat(item.fieldname, Html.fromHtml(context.getString(R.string.required_asterisk)))
            } else {
                binding.tiDate.hint = item?.fieldname
            }

            // The listener keeps the position from bind time. It is replaced on each rebind, so it
            // stays correct as long as rows are rebound after the list changes.
            binding.tiDate.editText?.setOnClickListener {
                showDatePicker(position)
            }

            binding.tiDate.isRequired = item != null && item.ismandatory == 1

            if (item != null && item.isValid == false) {
                if (item.ismandatory == 1 && item.date.isNullOrEmpty()) {
                    binding.tiDate.error = String.format(Locale.getDefault(), context.getString(R.string.please_select_dynamic), item.fieldname)
                }
            } else {
                binding.tiDate.error = null
            }

            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }

        private fun showDatePicker(position: Int) {
            // A new picker is built only when none exists or the last one is not showing. A double
            // tap therefore cannot stack two dialogs.
            if (!::datePicker.isInitialized || !datePicker.isVisible) {
                var selTime: Long = MaterialDatePicker.todayInUtcMilliseconds()

                // Opens on the date already shown in the field, parsed as day-month-year. An empty
                // field opens on today's date in UTC.
                if (binding.tiDate.editText?.text.toString().isNotEmpty()) {
                    selTime = CommonUtils.getUTCDateTimeMillisFromString(binding.tiDate.editText?.text.toString(), "dd-MM-yyyy")
                }

                datePicker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(context.getString(R.string.select_date_required_astrik))
                    .setSelection(selTime)
                    .build()

                // The field shows the date as day-month-year, but the item stores it as
                // year-month-day. Validation and getValue only see the stored form.
                datePicker.addOnPositiveButtonClickListener {
                    binding.tiDate.editText?.setText(CommonUtils.getFormattedDateFromTimestamp(it, "dd-MM-yyyy"))
                    items?.get(position)?.date = CommonUtils.getFormattedDateFromTimestamp(it, "yyyy-MM-dd")
                }
                // The context must be an AppCompatActivity, or this cast throws. The tag is this
                // holder's class name.
                datePicker.show((context as AppCompatActivity).supportFragmentManager, javaClass.simpleName)
            }
        }

        override fun getValue(position: Int): String? {
            val item = items?.get(position)
            return item?.date
        }

        override fun clear() {
        }
    }

    inner class FileViewHolder(val binding: RowAddFileBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)

            // The add button works only when enabled is exactly true.
            binding.btnAddProof.isEnabled = item?.enabled == true

            if (item != null && item.ismandatory == 1) {
                binding.tvProofLabel.text = TextUtils.concat(item.fieldname, Html.fromHtml(context.getString(R.string.required_asterisk)))
            } else {
                binding.tvProofLabel.text = item?.fieldname
            }

            // The add and delete buttons both report the clicked view and the bind-time position.
            // The listener tells the two apart by the view, and it must update serverFileName for
            // the row to pass validation.
            binding.btnAddProof.setOnClickListener {
                listner.onClick(it, position, null)
            }

            binding.ivDelete.setOnClickListener {
                listner.onClick(it, position, null)
            }

            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }

        override fun getValue(position: Int): String? {
            val item = items?.get(position)
            return item?.serverFileName
        }

        override fun clear() {
        }
    }

    /**
     * A negative position returns null, but a position past the end is passed to the list and
     * throws.
     */
    fun getItem(position: Int): FormFieldItem? {
        return if (position >= 0 && items != null) {
            items[position]
        } else {
            null
        }
    }

    /**
     * Checks every row rather than stopping at the first failure, so all errors show at once. For
     * example, three rows where only a mandatory input is empty return false, and only that row
     * shows an error.
     */
    fun checkValidation(): Boolean {
        isValid = true

        items?.indices?.forEach {
            when (getItemViewType(it)) {
                SPINNER -> {
                    checkSpinnerValidation(it)
                }
                CALENDER -> {
                    checkCalenderValidation(it)
                }
                RADIO -> {
                    checkRadioValidation(it)
                }
                CHECK_BOX -> {
                    checkCheckboxValidation(it)
                }
                TEXTAREA -> {
                    checkTextAreaValidation(it)
                }
                FILE -> {
                    checkFileValidation(it)
                }
                else -> {
                    checkInputValidation(it)
                }
            }
        }

        return isValid
    }

    /**
     * Only rows with ismandatory equal to 1 can fail. Every other row is marked valid, and every
     * row is notified so its error is redrawn.
     */
    private fun checkInputValidation(position: Int) {
        val item = items?.get(position)

        if (item?.ismandatory == 1 && item.input.isNullOrEmpty()) {
            item.isValid = false
            isValid = false
        } else {
            item?.isValid = true
        }
        notifyItemChanged(position)
    }

    private fun checkTextAreaValidation(position: Int) {
        val item = items?.get(position)

        if (item?.ismandatory == 1 && item.textField.isNullOrEmpty()) {
            item.isValid = false
            isValid = false
        } else {
            item?.isValid = true
        }
        notifyItemChanged(position)
    }

    private fun checkRadioValidation(position: Int) {
        val item = items?.get(position)

        if (item?.ismandatory == 1 && item.radio.isNullOrEmpty()) {
            item.isValid = false
            isValid = false
        } else {
            item?.isValid = true
        }
        notifyItemChanged(position)
    }

    /**
     * A selection reduced to "" by unchecking counts as empty, the same as null.
     */
    private fun checkCheckboxValidation(position: Int) {
        val item = items?.get(position)

        if (item?.ismandatory == 1 && item.checkbox.isNullOrEmpty()) {
            item.isValid = false
            isValid = false
        } else {
            items?.get(position)?.isValid = true
            item?.fileError = null
        }
        notifyItemChanged(position)
    }

    /**
     * Checks select, the stored id or option text, not the shown selectedText.
     */
    private fun checkSpinnerValidation(position: Int) {
        val item = items?.get(position)

        if (item?.ismandatory == 1 && item.select.isNullOrEmpty()) {
            item.isValid = false
            isValid = false
        } else {
            item?.isValid = true
        }
        notifyItemChanged(position)
    }

    private fun checkCalenderValidation(position: Int) {
        val item = items?.get(position)

        if (item?.ismandatory == 1 && item.date.isNullOrEmpty()) {
            item.isValid = false
            isValid = false
        } else {
            item?.isValid = true
        }
        notifyItemChanged(position)
    }

    /**
     * On failure, fileError carries the message for the row and the early return keeps the code
     * below from marking the item valid again.
     */
    private fun checkFileValidation(position: Int) {
        val item = items?.get(position)

        if (item?.ismandatory == 1) {
            if (item.serverFileName.isNullOrEmpty()) {
                item.isValid = false
                item.fileError = context.getString(R.string.please_select_dynamic, item.fieldname)
                isValid = false
                notifyItemChanged(position)
                return
            }
        }
        // Optional rows and rows with a file both end here, which also clears any message from an
        // earlier failed pass.
        item?.isValid = true
        item?.fileError = null
        notifyItemChanged(position)
    }

    /**
     * A null argument is ignored, so the earlier list stays in use. No rows are notified, so rows
     * already bound keep their old options until they are bound again.
     */
    fun setMasterValue(masterValues: List<DynamicResponse>?) {
        if (masterValues != null) {
            this.masterValues = masterValues
        }
    }
}
