/*
 * Renders a list of FormFieldItem objects as a form whose rows are text inputs, text areas,
 * dropdowns, date pickers, radio groups, checkboxes or file pickers, chosen by each item's
 * FEILDTYPE. Values the user enters are written straight back onto the shared FormFieldItem
 * objects by listeners set during binding, so the items list is both the data source and the form
 * state. checkValidation walks every item, marks each item's isValid and rebinds the row with
 * notifyItemChanged. The rebind is where the error text appears or is cleared, so validation must
 * run before the rows can show errors. getValueAtPosition and each holder's getValue then read the
 * chosen value back from the same item field the row writes to.
 */
package com.ixvator.hrms.adapters.requests

import android.annotation.SuppressLint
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
import com.ixvator.base.databinding.RowAddFileBinding
import com.ixvator.base.databinding.RowCalenderBinding
import com.ixvator.base.databinding.RowCheckBoxBinding
import com.ixvator.base.databinding.RowInputBinding
import com.ixvator.base.databinding.RowRadioBinding
import com.ixvator.base.databinding.RowSpinnerMaterialBinding
import com.ixvator.base.databinding.RowTextAreaBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DynamicViewHolder
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.CommonIdNameArrayAdapter
import java.util.Locale

class DynamicFormFieldAdapter(
    private val context: Context,
    val items: List<FormFieldItem>?, val listner: OnItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only one picker reference is kept for the whole adapter, whichever date row opened it, so
     * showDatePicker can refuse to open a second picker while one is visible.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Combined result of the last checkValidation run. Each check method may only set it to false;
     * checkValidation resets it to true first.
     */
    private var isValid = true
    /**
     * View type ids returned by getItemViewType. onCreateViewHolder and onBindViewHolder must map
     * them to the same holder classes, or the casts in onBindViewHolder fail.
     */
    private val INPUT = 1
    private val RADIO = 2
    private val CALENDER = 3
    private val CHECK_BOX = 4
    private val SPINNER = 5
    private val TEXTAREA = 6
    private val FILE = 7
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type not listed, which here means INPUT, gets the plain input row.
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            SPINNER -> {
                val binding = RowSpinnerMaterialBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SpinnerViewHolder(binding)
            }

            RADIO -> {
                val binding = RowRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RadioViewHolder(binding)
            }

            CHECK_BOX -> {
                val binding = RowCheckBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CheckboxViewHolder(binding)
            }

            CALENDER -> {
                val binding = RowCalenderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DatePickerViewHolder(binding)
            }

            TEXTAREA -> {
                val binding = RowTextAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextAreaViewHolder(binding)
            }

            FILE -> {
                val binding = RowAddFileBinding.inflate(LayoutInflater.from(context), parent, false)
                FileViewHolder(binding)
            }

            else -> {
                val binding = RowInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                InputViewHolder(binding)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is safe only because getItemViewType gives the same answer here as it gave when
        // the holder was created for this position.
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
     * Reads the value field that matches the row's type, which is the same field that row's
     * listeners write. A null items list or a null item gives an empty string instead of null.
     */
    fun getValueAtPosition(position: Int): String {
        return when (getItemViewType(position)) {
            RADIO -> items?.get(position)?.radio ?: ""
            CALENDER -> items?.get(position)?.date ?: ""
            CHECK_BOX -> items?.get(position)?.checkbox ?: ""
            SPINNER -> items?.get(position)?.select ?: ""
            TEXTAREA -> items?.get(position)?.textField ?: ""
            FILE -> items?.get(position)?.serverFileName ?: ""
            else -> items?.get(position)?.input ?: ""
        }
    }


    /**
     * FEILDTYPE is matched exactly and case-sensitively, so "calander" selects the date row and
     * "Calander" does not. Null, unknown types and "number" all fall to INPUT; InputViewHolder
     * then checks for "number" itself.
     */
    override fun getItemViewType(position: Int): Int =
        when (items?.get(position)?.FEILDTYPE) {
            "textarea" -> TEXTAREA
            "select" -> SPINNER
            "calander" -> CALENDER
            "file" -> FILE
            "radio" -> RADIO
            "checkbox" -> CHECK_BOX
            else -> INPUT
        }

    /**
     * A null items list shows as an empty form rather than failing.
     */
    override fun getItemCount(): Int = items?.size ?: 0
    fun getItem(position: Int): FormFieldItem? {
        // Negative positions give null. A position at or past the end is passed to List.get
        // unchecked.
        return if (position < 0) null else items?.get(position)
    }

    /**
     * Every item is checked, with no stop at the first failure, so all invalid rows get flagged
     * and redrawn in a single pass. The return is false if any one check failed.
     */
    fun checkValidation(): Boolean {
        isValid = true;
        items?.forEachIndexed { index, _ ->
            when (getItemViewType(index)) {
                SPINNER -> checkSpinnerValidation(index);
                RADIO -> checkRadioValidation(index);
                CHECK_BOX -> checkCheckboxValidation(index);
                CALENDER -> checkCalenderValidation(index);
                TEXTAREA -> checkTextAreaValidation(index);
                FILE -> checkFileValidation(index);
                else -> checkInputValidation(index);
            }
        };
        return isValid
    }

    /**
     * Only ISMANDATORY == 1 makes a field required; 0, null or any other value is treated as
     * optional and always passes. This rule is the same in every check method below.
     */
    private fun checkFileValidation(position: Int) {
        items?.get(position)?.let { item ->
            if (item.ISMANDATORY == 1) {
                // A file counts as chosen once serverFileName is set, so a pick that has not yet
                // produced that name still fails here.
                if (item.serverFileName.isNullOrEmpty()) {
                    item.isValid = false;
                    item.fileError = context.getString(R.string.please_select_dynamic, item.FIELDNAME)
                    isValid = false;
                    notifyItemChanged(position);
                    // let is inline, so this return leaves checkFileValidation itself. That skips
                    // the notify at the end, which has already been done just above. The other
                    // check methods rely on the same behaviour.
                    return
                }
            }
            item.isValid = true;
            item.fileError = null
        }
        // Runs for passing items and also when items or the item is null. In every case the row is
        // rebound and any error shown earlier is cleared.
        notifyItemChanged(position);
    }

    /**
     * Checks the input field. Used for all rows that fall to INPUT, including "number" fields.
     */
    private fun checkInputValidation(position: Int) {
        items?.get(position)?.let { item ->
            if (item.ISMANDATORY == 1) {
                if (item.input.isNullOrEmpty()) {
                    item.isValid = false;
                    isValid = false;
                    notifyItemChanged(position);
                    return
                }
            }
            item.isValid = true;
        }
        notifyItemChanged(position);
    }

    /**
     * select holds the chosen entry. For fixed lists it is the shown text, and for master lists it
     * is the entry's id, as set in SpinnerViewHolder.
     */
    private fun checkSpinnerValidation(position: Int) {
        items?.get(position)?.let { item ->
            if (item.ISMANDATORY == 1) {
                if (item.select.isNullOrEmpty()) {
                    item.isValid = false;
                    isValid = false;
                    notifyItemChanged(position);
                    return
                }
            }
            item.isValid = true;
        }
        notifyItemChanged(position);
    }

    /**
     * radio holds the exact text of the clicked option, as written by RadioViewHolder.
     */
    private fun checkRadioValidation(position: Int) {
        items?.get(position)?.let { item ->
            if (item.ISMANDATORY == 1) {
                if (item.radio.isNullOrEmpty()) {
                    item.isValid = false;
                    isValid = false;
                    notifyItemChanged(position);
                    return
                }
            }
            item.isValid = true;
        }
        notifyItemChanged(position);
    }

    private fun checkCheckboxValidation(position: Int) {
        // Both null and the "" left after every box is toggled off count as missing.
        if (items?.get(position)?.ISMANDATORY == 1 && items?.get(position)?.checkbox.isNullOrEmpty()) {
            items?.get(position)?.isValid = false;
            isValid = false;
        } else {
            items?.get(position)?.isValid = true;
            // Clears fileError as checkFileValidation does, although only the file row sets that
            // field.
            items?.get(position)?.fileError = null
        }
        notifyItemChanged(position);
    }

    /**
     * Same mandatory rule, applied to textField.
     */
    private fun checkTextAreaValidation(position: Int) {
        items?.get(position)?.let { item ->
            if (item.ISMANDATORY == 1) {
                if (item.textField.isNullOrEmpty()) {
                    item.isValid = false;
                    isValid = false;
                    notifyItemChanged(position);
                    return
                }
            }
            item.isValid = true
        }
        notifyItemChanged(position)
    }

    /**
     * date is stored in yyyy-MM-dd by the date picker. Only its presence is checked here, not its
     * format.
     */
    private fun checkCalenderValidation(position: Int) {
        items?.get(position)?.let { item ->
            if (item.ISMANDATORY == 1) {
                if (item.date.isNullOrEmpty()) {
                    item.isValid = false;
                    isValid = false;
                    notifyItemChanged(position);
                    return
                }
            }
            item.isValid = true;
        }
        notifyItemChanged(position);
    }

    inner class FileViewHolder(val binding: RowAddFileBinding) :
        DynamicViewHolder(binding.root) {
        /**
         * The add and delete buttons both forward to the same listener with the same position and
         * a null third argument. The receiver can tell them apart only by the view it is given.
         */
        override fun onBind(position: Int) {
            super.onBind(position)
            items?.get(position)?.apply {
                binding.btnAddProof.setOnClickListener {
                    listner.onClick(it, position, null)
                }
                binding.ivDelete.setOnClickListener {
                    listner.onClick(it, position, null)
                }
                // Hands the item to the layout's generated binding and flushes it at once, so the
                // row shows this item's data before the holder is reused.
                binding.setVariable(14, this)
                binding.executePendingBindings()
            }
        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.serverFileName
        }

        /**
         * Values live on the FormFieldItem, not in the holder, so there is no holder state to
         * reset here.
         */
        override fun clear() {

        }
    }

    inner class TextAreaViewHolder(val binding: RowTextAreaBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            items?.get(position)?.apply {
                binding.etRow.hint = this.FIELDNAME
                // A length limit is applied only when CommonUtils.isGreaterThan reports MAXLENGTH
                // above 0.
                if (CommonUtils.isGreaterThan(
                        this.MAXLENGTH, 0
                    ) == true
                ) {
                    binding.etRow.editText?.filters =
                        arrayOf<InputFilter?>(this.MAXLENGTH?.let { InputFilter.LengthFilter(it) })
                } else {
                    // Holders are recycled. Without this reset, a text area with no limit would
                    // keep the length filter set for the previous item bound to the same holder.
                    binding.etRow.editText?.filters = arrayOf<InputFilter>()
                }
                binding.etRow.isRequired = this.ISMANDATORY == 1
                // When the item is invalid but its text is present, the error from an earlier bind
                // is left as it is here; only a valid item clears it.
                if (this.isValid == false) {
                    if (this.ISMANDATORY == 1 && this.textField.isNullOrEmpty()) {
                        binding.etRow.error = String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_enter_dynamic),
                            this.FIELDNAME
                        )
                    }
                } else {
                    binding.etRow.error = null
                }
                binding.setVariable(5, this)
                binding.executePendingBindings()
            }
        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.textField
        }

        override fun clear() {
        }
    }

    inner class SpinnerViewHolder(val binding: RowSpinnerMaterialBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            items?.get(position)?.apply {
                // Mandatory fields get the field name followed by the required-asterisk string
                // resource parsed as HTML.
                if (this.ISMANDATORY == 1) {
                    binding.tiSpinner.hint = TextUtils.concat(
                        this.FIELDNAME,
                        Html.fromHtml(context.getString(R.string.required_asterisk))
                    )
                } else {
                    binding.tiSpinner.hint = items?.get(position)?.FIELDNAME
                }
                // MASTERTYPE 0 means the choices come from FEILDVALUES, split on commas. For
                // example, "Yes,No" gives two entries, and a picked entry is stored as its text in
                // both select and selectedText.
                if (this.MASTERTYPE == 0) {
                    this.FEILDVALUES?.split(",")?.toMutableList()?.let { values ->
                        val adapter = ArrayAdapter(
                            context,
                            android.R.layout.simple_dropdown_item_1line,
                            values
                        )
                        binding.spRow.setAdapter(adapter)
                        binding.spRow.setOnItemClickListener { _, _, _, _ ->
                            if (binding.tiSpinner.editText?.text != null) {
                                this.select = binding.tiSpinner.editText?.text?.toString()
                                this.selectedText = binding.tiSpinner.editText?.text?.toString()
                            } else {
                                this.select = null
                                this.selectedText = null
                            }
                            binding.tiSpinner.error = null
                        }
                    }
                } else {
                    // Any other non-null MASTERTYPE is used as a string key into the shared master
                    // values. For example, MASTERTYPE 3 reads data["3"]. If that key or the shared
                    // data is missing, no adapter or listener is set for this bind.
                    this.MASTERTYPE?.let { masterType ->
                        SharedMemory.allFormsData?.masterValues?.data?.get(masterType.toString())?.toList()
                            ?.let { listIdsName ->
                                val adapter = CommonIdNameArrayAdapter(
                                    context,
                                    android.R.layout.simple_dropdown_item_1line,
                                    0,
                                    listIdsName
                                )
                                binding.spRow.setAdapter(adapter)
                                // This position is the index of the clicked dropdown entry, not
                                // the row position. It selects which id goes into select and which
                                // name into selectedText.
                                binding.spRow.setOnItemClickListener { _, _, position, _ ->
                                    if (binding.tiSpinner.editText?.text != null) {
                                        this.select = listIdsName[position].id
                                        this.selectedText = listIdsName[position].name
                                    } else {
                                        this.select = null
                                        this.selectedText = null
                                    }
                                    binding.tiSpinner.error = null
                                }
                            }
                    }
                }
                if (this.isValid == false) {
                    if (this.ISMANDATORY == 1 && this.select.isNullOrEmpty()) {
                        binding.tiSpinner.error = String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_select_dynamic),
                            this.FIELDNAME
                        )
                    }
                } else {
                    binding.tiSpinner.error = null
                }
                // Binds the item to the spinner layout and flushes it immediately, as the other
                // rows do.
                binding.setVariable(14, this)
                binding.executePendingBindings()
            }
        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.select
        }

        override fun clear() {
        }
    }

    inner class DatePickerViewHolder(val binding: RowCalenderBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            items?.get(position)?.apply {
                binding.tiDate.hint =
                    if (this.ISMANDATORY == 1)
                        TextUtils.concat(
                            this.FIELDNAME,
                            Html.fromHtml(context.getString(R.string.required_asterisk))
                        )
                    else
                        this.FIELDNAME

                // Tapping the field opens the picker instead of typing. The position captured here
                // is what the picker later writes to.
                binding.tiDate.editText?.setOnClickListener {
                    showDatePicker(position)
                }
                binding.tiDate.isRequired = this.ISMANDATORY == 1
                if (this.isValid == false) {
                    if (this.ISMANDATORY == 1 && this.date.isNullOrEmpty()) {
                        binding.tiDate.error = String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_select_dynamic),
                            this.FIELDNAME
                        )
                    }
                } else {
                    binding.tiDate.error = null
                }
                binding.setVariable(14, this)
                binding.executePendingBindings()
            }
        }

        /**
         * Only one picker is shown at a time. The field's current text, in dd-MM-yyyy, is turned
         * into UTC millis to preselect that day, and today in UTC is used when the field is empty.
         */
        @SuppressLint("RestrictedApi")
        private fun showDatePicker(position: Int) {
            if (datePicker?.isVisible == true) return
            val selectedDate = if (binding.tiDate.editText?.text.toString().isNotEmpty()) {
                CommonUtils.getUTCDateTimeMillisFromString(
                    binding.tiDate.editText?.text.toString(),
                    "dd-MM-yyyy"
                )
            } else {
                MaterialDatePicker.todayInUtcMilliseconds()
            }
            datePicker =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText(context.getString(R.string.select_date_required_astrik))
                    .setSelection(selectedDate).build()
            // The field shows the date as dd-MM-yyyy, while the item stores it as yyyy-MM-dd.
            // getValue and checkCalenderValidation see the stored form.
            datePicker?.addOnPositiveButtonClickListener {
                binding.tiDate.editText?.setText(
                    CommonUtils.getFormattedDateFromTimestamp(
                        it, "dd-MM-yyyy"
                    )
                )
                items?.get(position)?.date =
                    CommonUtils.getFormattedDateFromTimestamp(
                        it, "yyyy-MM-dd"
                    )
            }
            // The context passed to the adapter must be an AppCompatActivity, since the picker is
            // shown on its support fragment manager; any other context makes this cast throw.
            datePicker?.show((context as AppCompatActivity).supportFragmentManager, javaClass.simpleName)
        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.date
        }

        override fun clear() {
        }
    }

    inner class RadioViewHolder(val binding: RowRadioBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            // The item@ label lets the button listeners below reach this item while this itself
            // refers to each RadioButton.
            items?.get(position)?.apply item@{
                if (this.ISMANDATORY == 1) {
                    binding.tvLabel.text =
                        TextUtils.concat(
                            this.FIELDNAME,
                            Html.fromHtml(context.getString(R.string.required_asterisk))
                        )
                } else {
                    binding.tvLabel.text = this.FIELDNAME
                }
                binding.rgValue.orientation = LinearLayout.VERTICAL
                // Buttons are rebuilt on every bind, so a recycled holder does not keep the
                // options of its previous item.
                binding.rgValue.removeAllViews()
                val layoutParam = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f
                )
                // One button is made per comma-separated value, and every button shares the same
                // full-width layout params.
                this.FEILDVALUES?.split(",")?.forEach { value ->
                    binding.rgValue.addView(RadioButton(context).apply {
                        // A fresh id is given to each button; without distinct ids the RadioGroup
                        // cannot track which button is checked.
                        this.id = View.generateViewId()
                        this.text = value
                        this.layoutParams = layoutParam
                        // The saved value is matched ignoring case, so a saved "yes" checks a
                        // "Yes" button. A click then stores the button's own text.
                        this.isChecked = value.equals(this@item.radio, true)
                        this.setOnClickListener {
                            this@item.radio = value
                            // Selecting an option hides the error at once, without waiting for the
                            // next validation pass.
                            binding.tvError.text = null
                        }
                    })
                }
                if (this.isValid == false) {
                    if (this.ISMANDATORY == 1 && this.radio.isNullOrEmpty()) {
                        binding.tvError.text = String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_select_dynamic),
                            this.FIELDNAME
                        )
                    }
                } else {
                    binding.tvError.text = null
                }
            }
        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.radio
        }

        override fun clear() {

        }
    }

    inner class CheckboxViewHolder(val binding: RowCheckBoxBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            items?.get(position)?.apply item@{
                // Boxes are rebuilt on every bind, so a recycled holder does not keep the views
                // of its previous item.
                run {
                    val list = this.FEILDVALUES?.split(",")?.toMutableList() ?: mutableListOf()
                    binding.llCb.removeAllViews()
                    val layoutParam = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    list.forEach { value ->
                        binding.llCb.addView(CheckBox(context).apply {
                            this.id = View.generateViewId()
                            this.text = value
                            this.layoutParams = layoutParam
                            // A box starts checked when its text is one of the comma-separated
                            // entries already stored in checkbox.
                            this.isChecked =
                                this@item.checkbox?.split(",")?.toMutableList()
                                    ?.contains(this.text.toString()) == true
                            this.setOnClickListener {
                                // Toggles this box's text in the stored comma-joined list. With
                                // checkbox "Red" and FEILDVALUES "Red,Blue,Green", clicking Blue
                                // gives "Red,Blue", and clicking Red after that gives "Blue".
                                val selections =
                                    this@item.checkbox?.takeIf { it.isNotEmpty() }?.split(",")?.toMutableList()
                                        ?: mutableListOf()
                                val isChecked =
                                    this@item.checkbox?.split(",")?.toMutableList()?.contains(this.text.toString()) == true
                                if (isChecked) {
                                    selections -= this.text.toString()
                                } else {
                                    selections += this.text.toString()
                                }
                                this@item.checkbox = selections.joinToString(",")
                                // Any click hides the error text, even one that unchecks the last
                                // box; the next validation pass decides again.
                                binding.tvError.text = null
                            }
                        })
                    }
                }

                if (this.ISMANDATORY == 1) {
                    binding.tvLabel.text =
                        TextUtils.concat(
                            this.FIELDNAME,
                            Html.fromHtml(context.getString(R.string.required_asterisk))
                        )
                } else {
                    binding.tvLabel.text = this.FIELDNAME
                }
                if (this.isValid == false) {
                    // Matches checkValidation, where a null or empty selection is reported as missing.
                    if (this.ISMANDATORY == 1 && this.checkbox.isNullOrEmpty()) {
                        binding.tvError.text = String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_select_dynamic),
                            this.FIELDNAME
                        )
                    }
                } else {
                    binding.tvError.text = null
                }
            }
        }


        override fun getValue(position: Int): String? {
            return items?.get(position)?.checkbox
        }

        override fun clear() {
        }
    }

    inner class InputViewHolder(val binding: RowInputBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            // Also binds "number" fields and any unknown FEILDTYPE, since getItemViewType sends
            // all of them here.
            items?.get(position)?.apply {
                binding.etRow.hint = this.FIELDNAME
                if (CommonUtils.isGreaterThan(
                        this.MAXLENGTH, 0
                    ) == true
                )
                    binding.etRow.editText?.filters =
                        arrayOf<InputFilter?>(this.MAXLENGTH?.let { InputFilter.LengthFilter(it) })
                else
                    binding.etRow.editText?.filters = arrayOf<InputFilter>()
                // "number" fields accept decimals and a leading sign; every other type falls back
                // to plain text, which resets a recycled holder's earlier input type.
                binding.etRow.editText?.inputType =
                    if (this.FEILDTYPE == "number") InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED else InputType.TYPE_CLASS_TEXT

                this.MAXLENGTH?.takeIf { it > 0 }?.let {
                    // When MAXLENGTH is positive, this replaces the filter array assigned above.
                    binding.etRow.editText?.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(it))
                }
                // The required mark follows ISMANDATORY on every bind, so a recycled holder does
                // not keep the previous item's setting.
                binding.etRow.isRequired = this.ISMANDATORY == 1
                if (this.isValid == false) {
                    if (this.ISMANDATORY == 1 && this.input.isNullOrEmpty()) {
                        binding.etRow.error = String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_enter_dynamic),
                            this.FIELDNAME
                        )
                    } else {
                        // Unlike the text area, an invalid item whose input is present has its old
                        // error cleared here.
                        binding.etRow.error = null
                    }
                } else {
                    binding.etRow.error = null
                }
                // Binds the item to the input layout and flushes it at once, so the row is current
                // before any later validation rebind.
                binding.setVariable(5, this)
                binding.executePendingBindings()
            }
        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.input
        }

        override fun clear() {
        }
    }
}
