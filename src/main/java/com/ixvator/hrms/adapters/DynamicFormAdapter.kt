/*
 * Renders a form as a RecyclerView whose rows come from a list of DynamicFormPojo entries, with
 * each entry's FIELDTYPE choosing one of six row kinds: text input, radio group, date, checkbox,
 * spinner or text area. Each inner view holder fills its row from its entry and writes the user's
 * edits straight back into that entry's own value field (input, radio, date, checkbox, select or
 * textField). The entries are the shared state between binding and validation. checkValidation
 * reads those values, sets each entry's isValid flag and asks for every row to be redrawn. The
 * next onBind then shows or clears the error message based on that flag. Text typed into input
 * rows whose isAuto and LIMIT_TYPE are both 0 is also passed to listner on each edit.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowCalenderBinding
import com.ixvator.hrms.databinding.RowCheckBoxBinding
import com.ixvator.hrms.databinding.RowInputBinding
import com.ixvator.hrms.databinding.RowRadioBinding
import com.ixvator.hrms.databinding.RowSpinnerBinding
import com.ixvator.hrms.databinding.RowTextAreaBinding
import com.ixvator.hrms.interfaces.OnSuggestionClick
import com.ixvator.hrms.pojo.DynamicFormPojo
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.utils.DynamicViewHolder
import java.util.Locale

/**
 * The adapter never replaces or copies the entries; every edit and every validation flag is
 * written onto the same DynamicFormPojo objects the caller passed in.
 */
class DynamicFormAdapter(
    private val context: Context,
    val items: List<DynamicFormPojo>?,
    val listner: OnSuggestionClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view type codes equal the FIELDTYPE values 1 to 6 one for one, so getItemViewType can
     * map a field type directly to its row layout.
     */
    private val INPUT = 1;
    private val RADIO = 2;
    private val CALENDER = 3;
    private val CHECK_BOX = 4;
    private val SPINNER = 5;
    private val TEXTAREA = 6;
    /**
     * Held by the adapter rather than by a view holder, so every date row shares one picker
     * reference; it is used only to stop a second picker opening while one is on screen.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Running result of the current checkValidation pass; any failing row sets it to false.
     */
    private var isValid: Boolean = true


    /**
     * Any view type not matched below, including INPUT, inflates a plain input row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SPINNER -> SpinnerViewHolder(
                RowSpinnerBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            RADIO -> RadioViewHolder(
                RowRadioBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            CHECK_BOX -> CheckboxViewHolder(
                RowCheckBoxBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            CALENDER -> DatePickerViewHolder(
                RowCalenderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            TEXTAREA -> TextAreaViewHolder(
                RowTextAreaBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            else -> InputViewHolder(
                RowInputBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )


        }
    }

    /**
     * The type is looked up again with getItemViewType, so each cast matches the holder that
     * onCreateViewHolder built for that same type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            SPINNER -> (holder as SpinnerViewHolder).onBind(position)
            RADIO -> (holder as RadioViewHolder).onBind(position)
            CHECK_BOX -> (holder as CheckboxViewHolder).onBind(position)
            CALENDER -> (holder as DatePickerViewHolder).onBind(position)
            TEXTAREA -> (holder as TextAreaViewHolder).onBind(position)
            else -> (holder as InputViewHolder).onBind(position)

        }
    }


    override fun getItemViewType(position: Int): Int {
        // A null list, a null entry or a FIELDTYPE outside 1 to 6 all fall through to INPUT, so
        // unknown fields show as text inputs.
        return when (items?.get(position)?.FIELDTYPE) {
            1 -> INPUT
            2 -> RADIO
            3 -> CALENDER
            4 -> CHECK_BOX
            5 -> SPINNER
            6 -> TEXTAREA
            else -> INPUT
        }
    }

    override fun getItemCount(): Int {
        // A null list shows an empty form rather than failing.
        return items?.size ?: 0
    }

    /**
     * Runs the check that fits each row's type and returns true only if no row failed. For
     * example, with three rows where only the second is mandatory and empty, the result is false,
     * and row two is redrawn with its error while rows one and three are redrawn without one.
     */
    fun checkValidation(): Boolean {
        // Reset first so a failure from an earlier call doesn't carry over once the user has
        // filled the field.
        isValid = true

        items?.indices?.forEach { item ->
            when (getItemViewType(item)) {
                SPINNER -> checkSpinnerValidation(item)
                RADIO -> checkRadioValidation(item)
                CHECK_BOX -> checkCheckboxValidation(item)
                CALENDER -> checkCalenderValidation(item)
                TEXTAREA -> checkTextAreaValidation(item)
                else -> checkInputValidation(item)

            }
        }
        return isValid
    }

    // An ISMANDATORY value of 0 marks a required field
    private fun checkInputValidation(position: Int) {
        // Both null and an empty string count as missing; optional fields always pass and have
        // their flag set back to true.
        if (items?.get(position)?.ISMANDATORY == 0 && items?.get(position)?.input.isNullOrEmpty()) {
            items?.get(position)?.isValid = false
            isValid = false
        } else {
            items?.get(position)?.isValid = true
        }
        // Redraws the row even when it passes, so an error shown earlier can be cleared on rebind.
        notifyItemChanged(position)
    }

    private fun checkSpinnerValidation(position: Int) {
        if (items?.get(position)?.ISMANDATORY == 0 && items?.get(position)?.select.isNullOrEmpty()) {
            items?.get(position)?.isValid = false
            isValid = false
        } else {
            items?.get(position)?.isValid = true
        }
        notifyItemChanged(position)
    }

    private fun checkRadioValidation(position: Int) {
        if (items?.get(position)?.ISMANDATORY == 0 && items?.get(position)?.radio.isNullOrEmpty()) {
            items?.get(position)?.isValid = false
            isValid = false
        } else {
            items?.get(position)?.isValid = true
        }
        notifyItemChanged(position)
    }

    private fun checkCheckboxValidation(position: Int) {
        // Only null counts as missing here, so a box the user has clicked at least once passes,
        // even if it was unchecked again and holds false.
        if (items?.get(position)?.ISMANDATORY == 0 && items?.get(position)?.checkbox == null) {
            items?.get(position)?.isValid = false
            isValid = false
        } else {
            items?.get(position)?.isValid = true
        }
        notifyItemChanged(position)
    }

    private fun checkTextAreaValidation(position: Int) {
        if (items?.get(position)?.ISMANDATORY == 0 && items?.get(position)?.textField.isNullOrEmpty()) {
            items?.get(position)?.isValid = false
            isValid = false
        } else {
            items?.get(position)?.isValid = true
        }
        notifyItemChanged(position)
    }

    private fun checkCalenderValidation(position: Int) {
        // The date is checked in its stored form, the year-month-day string set by the date
        // picker.
        if (items?.get(position)?.ISMANDATORY == 0 && items?.get(position)?.date.isNullOrEmpty()) {
            items?.get(position)?.isValid = false
            isValid = false
        } else {
            items?.get(position)?.isValid = true
        }
        notifyItemChanged(position)
    }


    /**
     * Shows a dropdown whose options come from the entry's comma-separated FIELDVALUE and stores
     * the chosen option's text in select.
     */
    inner class SpinnerViewHolder(val binding: RowSpinnerBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            // Splits on bare commas without trimming, so "A, B" yields the options "A" and " B".
            val spinerArray = items?.get(position)?.FIELDVALUE?.split(",")?.toMutableList()

            // Mandatory fields get the required-asterisk string appended to the label.
            if (items?.get(position)?.ISMANDATORY == 0) {
                binding.tvLabel.text =
                    TextUtils.concat(
                        items[position].FIELDNAME,
                        Html.fromHtml(
                            context.getString(R.string.required_asterisk)
                        )
                    )
            } else {
                binding.tvLabel.text = items?.get(position)?.FIELDNAME
            }
            if (spinerArray != null) {
                // An empty select is replaced by the first option, so such a mandatory spinner
                // passes validation as soon as it has been shown; a null select is left as it is.
                if (items?.get(position)?.select?.isEmpty() == true) {
                    items[position].select = spinerArray[0]
                }
                val arrayAdapter = ArrayAdapter(
                    context, android.R.layout.simple_dropdown_item_1line, spinerArray
                )
                binding.spRow.adapter = arrayAdapter
                // Selects the option whose text equals the stored value, so the choice is restored
                // when a recycled row is bound again.
                binding.spRow.setSelection(spinerArray.indexOf(items?.get(position)?.select))
                binding.spRow.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long
                    ) {
                        // Stores the option's text, not its index, and clears any shown error at
                        // once without waiting for another validation pass.
                        items?.get(position)?.select = binding.spRow.selectedItem?.toString()
                        binding.tvError.text = null
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {
                        // Do Nothing
                    }
                }
            }
            // The error text appears only when the last validation failed and the value is still
            // missing.
            if (items?.get(position)?.isValid == false) {
                if (items[position].ISMANDATORY == 0 && items[position].select.isNullOrEmpty()) {
                    val message = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_select_dynamic),
                        items[position].FIELDNAME
                    )
                    binding.tvError.text = message
                }
            } else {
                binding.tvError.text = null
            }
        }

        override fun clear() {
            // Do Nothing
        }

    }

    /**
     * A single-line text row whose typed text is stored in the entry's input field.
     */
    inner class InputViewHolder(val binding: RowInputBinding) :
        DynamicViewHolder(binding.root) {
        /**
         * Kept so the next bind can detach this watcher; otherwise a recycled holder would keep
         * writing text into the entry of a row it no longer shows.
         */
        private var textWatcher: TextWatcher? = null
        override fun onBind(position: Int) {
            super.onBind(position)
            binding.etRow.hint = items?.get(position)?.FIELDNAME
            // VALIDATIONMAXLENGTH must not be null here; a positive value such as 50 caps input at
            // 50 characters, while zero or below adds no filter in this bind.
            if (items?.get(position)?.VALIDATIONMAXLENGTH!! > 0) {
                binding.etRow.editText?.filters =
                    arrayOf(InputFilter.LengthFilter(items[position].VALIDATIONMAXLENGTH!!))
            }
            binding.etRow.editText?.inputType = InputType.TYPE_CLASS_TEXT
            binding.etRow.setRequired(items[position].ISMANDATORY == 0)
            // Removed before the new watcher is added so that only one watcher, tied to the
            // current position, stays attached.
            textWatcher?.let { binding.etRow.editText?.removeTextChangedListener(it) }
            binding.etRow.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    items?.get(position)?.input = binding.etRow.editText?.text?.toString()
                    // When both isAuto and LIMIT_TYPE are 0, each edit also passes the current
                    // text to listner, for example to look up suggestions.
                    if (items?.get(position)?.isAuto == 0 && items?.get(position)?.LIMIT_TYPE == 0) {
                        listner.onClick(
                            s?.toString()
                        )
                    }
                }

            }.also { textWatcher = it })
            // Runs after the watcher is attached, so restoring the text fires afterTextChanged.
            // That writes the same value back and may call listner.
            binding.etRow.editText?.setText(items?.get(position)?.input)
            // The error is set only for a failed, still-empty mandatory field; a passing row
            // clears it.
            if (items?.get(position)?.isValid == false) {
                if (items[position].ISMANDATORY == 0 && items[position].input.isNullOrEmpty()) {
                    binding.etRow.error = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_enter_dynamic),
                        items[position].FIELDNAME
                    )
                }
            } else {
                binding.etRow.error = null
            }
        }

        override fun clear() {
            // Do nothing
        }

    }


    /**
     * Builds one radio button per comma-separated option in FIELDVALUE and stores the clicked
     * option's text in radio.
     */
    inner class RadioViewHolder(val binding: RowRadioBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            if (items?.get(position)?.ISMANDATORY == 0) {
                binding.tvLabel.text =
                    TextUtils.concat(
                        items[position].FIELDNAME,
                        Html.fromHtml(
                            context.getString(R.string.required_asterisk)
                        )
                    )
            } else {
                binding.tvLabel.text = items?.get(position)?.FIELDNAME
            }
            // Forces a vertical radio group, so options stack one per line.
            binding.rgValue.orientation = RadioGroup.VERTICAL
            val options = items?.get(position)?.FIELDVALUE?.split(",")
            // The buttons are rebuilt on every bind, so old ones from a recycled row must be
            // removed first.
            binding.rgValue.removeAllViews()
            val params = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT, 1f
            )
            options?.forEach { option ->
                val radioButton = RadioButton(context)
                // Each button needs its own id so the RadioGroup can keep only one of them
                // checked.
                radioButton.id = View.generateViewId()
                radioButton.text = option
                radioButton.layoutParams = params
                // Matches the stored value without regard to case, so a stored "yes" checks the
                // "Yes" option.
                radioButton.isChecked = option.equals(items?.get(position)?.radio, true)
                radioButton.setOnClickListener {
                    // The option text is stored as the answer; the radio check then tests it only
                    // for null or empty.
                    items?.get(position)?.radio = option
                    binding.tvError.text = null
                }
                binding.rgValue.addView(radioButton)
            }
            if (items?.get(position)?.isValid == false) {
                if (items[position].ISMANDATORY == 0 && items[position].radio.isNullOrEmpty()) {
                    binding.tvError.text = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_select_dynamic),
                        items[position].FIELDNAME
                    )
                }
            } else {
                binding.tvError.text = null
            }
        }

        override fun clear() {
            //Do nothing
        }
    }

    /**
     * A single checkbox row whose label is the entry's FIELDVALUE and whose state is stored in
     * checkbox.
     */
    inner class CheckboxViewHolder(val binding: RowCheckBoxBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            if (items?.get(position)?.ISMANDATORY == 0) {
                binding.tvLabel.text =
                    TextUtils.concat(
                        items[position].FIELDNAME,
                        Html.fromHtml(
                            context.getString(R.string.required_asterisk)
                        )
                    )
            } else {
                binding.tvLabel.text = items?.get(position)?.FIELDNAME
            }
            binding.cbRow.text = items?.get(position)?.FIELDVALUE
            // Both null and false show as unchecked; only stored true shows as checked.
            binding.cbRow.isChecked = items?.get(position)?.checkbox == true
            binding.cbRow.setOnClickListener {
                // Reads the state after the click has toggled it, so the stored value is always
                // true or false from then on.
                items?.get(position)?.checkbox = binding.cbRow.isChecked
                binding.tvError.text = null
            }
            if (items?.get(position)?.isValid == false) {
                if (items[position].ISMANDATORY == 0 && items[position].checkbox == null) {
                    binding.tvError.text = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_select_dynamic),
                        items[position].FIELDNAME
                    )
                }
            } else {
                binding.tvError.text = null
            }
        }

        override fun clear() {
            //Do nothing
        }
    }

    /**
     * A date row shown in day-month-year form but stored in the entry as year-month-day.
     */
    inner class DatePickerViewHolder(val binding: RowCalenderBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            binding.tiDate.hint = items?.get(position)?.FIELDNAME
            binding.tiDate.editText?.setOnClickListener {
                showDatePicker(position)
            }
            // Converts the stored year-month-day string to day-month-year for display.
            binding.tiDate.editText?.setText(
                CommonUtils.convertDateString(
                    items?.get(position)?.date,
                    "yyyy-MM-dd",
                    "dd-MM-yyyy"
                )
            )
            // The field is marked required when ISMANDATORY is 0, the same rule the validation
            // uses.
            binding.tiDate.setRequired(items?.get(position)?.ISMANDATORY == 0)
            if (items?.get(position)?.isValid == false) {
                if (items[position].ISMANDATORY == 0 && items[position].date.isNullOrEmpty()) {
                    binding.tiDate.error = String.format(
                        Locale.getDefault(), context.getString(R.string.please_select_dynamic),
                        items[position].FIELDNAME
                    )
                }
            } else {
                binding.tiDate.error = null
            }
        }

        private fun showDatePicker(position: Int) {
            // Returns early while the shared picker is visible, so a quick second tap doesn't open
            // a second dialog.
            if ((datePicker != null) && datePicker?.isVisible!!) {
                return
            }
            // Opens on the date shown in the field, parsed as day-month-year, or on today in UTC
            // when the field is empty.
            val date: Long =
                if (binding.tiDate.editText?.text.toString().isNotEmpty()) CommonUtils.getUTCDateTimeMillisFromString(
                    binding.tiDate.editText?.text.toString(), "dd-MM-yyyy"
                )
                else MaterialDatePicker.todayInUtcMilliseconds()
            datePicker = MaterialDatePicker.Builder.datePicker().setTitleText(
                context.getString(R.string.select_date_required_astrik)
            ).setSelection(date).build()
            // On confirm, the field shows the day-month-year form, while the entry keeps the
            // year-month-day form that checkCalenderValidation and the next bind read.
            datePicker?.addOnPositiveButtonClickListener {
                binding.tiDate.editText?.setText(
                    CommonUtils.getFormattedDateFromTimestamp(
                        it, "dd-MM-yyyy"
                    )
                )
                items?.get(position)?.date = CommonUtils.getFormattedDateFromTimestamp(
                    it!!, "yyyy-MM-dd"
                )
            }
            // Needs the adapter's context to be an AppCompatActivity to reach its fragment
            // manager; any other context fails the cast.
            datePicker?.show(
                (context as AppCompatActivity).supportFragmentManager, this.javaClass.simpleName
            )

        }

        override fun clear() {
            //Do nothing
        }
    }

    /**
     * A multi-line text row whose text is stored in the entry's textField field; unlike input
     * rows, it never calls listner.
     */
    inner class TextAreaViewHolder(val binding: RowTextAreaBinding) :
        DynamicViewHolder(binding.root) {
        private var textWatcher: TextWatcher? = null
        override fun onBind(position: Int) {
            super.onBind(position)
            binding.etRow.hint = items?.get(position)?.FIELDNAME
            if (items?.get(position)?.VALIDATIONMAXLENGTH!! > 0) {
                binding.etRow.editText?.filters =
                    arrayOf(InputFilter.LengthFilter(items[position].VALIDATIONMAXLENGTH!!))
            }
            // Detaches the watcher from the previous bind for the same reason as in
            // InputViewHolder, so a recycled row doesn't write into another entry.
            textWatcher?.let { binding.etRow.editText?.removeTextChangedListener(it) }
            binding.etRow.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    items!![position].textField = s?.toString()
                }

            }.also { textWatcher = it })
            // Restoring the text after the watcher is attached fires it once, and it writes the
            // same value back into textField.
            binding.etRow.editText?.setText(items?.get(position)?.textField)
            binding.etRow.setRequired(items?.get(position)?.ISMANDATORY == 0)
            if (items?.get(position)?.isValid == false) {
                if (items[position].ISMANDATORY == 0 && items[position].textField.isNullOrEmpty()) {
                    binding.etRow.error = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_enter_dynamic),
                        items[position].FIELDNAME
                    )
                }
            } else {
                binding.etRow.error = null
            }
        }

        override fun clear() {
            //Do nothing
        }
    }
}
