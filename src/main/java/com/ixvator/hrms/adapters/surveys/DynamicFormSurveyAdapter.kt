/*
 * Shows a list of survey questions as an editable RecyclerView form and stores each answer back
 * into the question object it belongs to. Each question's type code picks a row layout and view
 * holder. On bind, a holder shows the stored answer and attaches listeners that write edits to the
 * item at that position. checkValidation walks every item, sets the per-item and overall validity
 * flags, and notifies each row, so the next onBind shows or clears that row's error text. Option
 * lists are "||"-separated "id_label" entries, and only the id part is stored.
 */
package com.ixvator.hrms.adapters.surveys

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.databinding.ItemLoadingBinding
import com.ixvator.base.databinding.RowCalenderBinding
import com.ixvator.base.databinding.RowCheckBoxBinding
import com.ixvator.base.databinding.RowInputBinding
import com.ixvator.base.databinding.RowRadioBinding
import com.ixvator.base.databinding.RowTextAreaBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.interfaces.OnSuggestionClick
import com.ixvator.base.pojo.survey.SurveyQuestionListItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DynamicViewHolder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowMultiselectSurveyItemBinding
import com.ixvator.hrms.databinding.RowSpinnerBinding

import java.util.Locale

/**
 * Takes a nullable list of nullable questions. The holders and the validation methods change these
 * objects in place (input, radio, select, textField, date, multiSelect, isValid), so answers are
 * read back from the same list instance.
 */
class DynamicFormSurveyAdapter(
    private val context: Context,
    val items: List<SurveyQuestionListItem?>?,
    val listner: OnSuggestionClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A single picker shared by all date rows, which lets showDatePicker refuse to open a second
     * dialog while one is visible.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * The combined result of the last checkValidation run. It is reset to true at the start of
     * each run and only ever lowered by the check methods.
     */
    private var isValid = true

    /**
     * These are internal view-type ids, not the QUESTYPE codes from the data; getItemViewType maps
     * one to the other.
     */
    private val INPUT = 1
    private val RADIO = 2
    private val CALENDER = 3
    private val CHECK_BOX = 4
    private val SPINNER = 5
    private val TEXTAREA = 6

    /**
     * Inflates the binding that matches the view-type id. The holder class picked here must match
     * the cast in onBindViewHolder for the same id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == SPINNER) {
            return SpinnerViewHolder(
                RowSpinnerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } else if (viewType == RADIO) {
            return RadioViewHolder(
                RowRadioBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } else if (viewType == CHECK_BOX) {
            return MultiselectHolder(
                RowMultiselectSurveyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } else if (viewType == CALENDER) {
            return DatePickerViewHolder(
                RowCalenderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } else if (viewType == TEXTAREA) {
            return TextAreaViewHolder(
                RowTextAreaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } else if (viewType == INPUT) {
            return InputViewHolder(
                RowInputBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        // Any other id, in practice the -1 that getItemViewType returns for unknown QUESTYPE
        // codes, gets a loading row.
        return ProgressHolder(
            ItemLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * Casts the holder according to the same view-type id that created it. The -1 type has no
     * branch, so its ProgressHolder is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            RADIO -> {
                (holder as RadioViewHolder).onBind(position)
            }
            SPINNER -> {
                (holder as SpinnerViewHolder).onBind(position)
            }
            CALENDER -> {
                (holder as DatePickerViewHolder).onBind(position)
            }
            CHECK_BOX -> {
                (holder as MultiselectHolder).onBind(position)
            }

            TEXTAREA -> {
                (holder as TextAreaViewHolder).onBind(position)
            }

            INPUT -> {
                (holder as InputViewHolder).onBind(position)
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        // For example, QUESTYPE 1 gives CHECK_BOX (view type 4), and codes 4, 5 and 6 all give the
        // text-area row. A null item or a null QUESTYPE falls to -1.
        return when (items?.get(position)?.QUESTYPE) {
            1 -> CHECK_BOX
            2 -> SPINNER
            3 -> RADIO
            4, 5, 6 -> TEXTAREA
            7 -> CALENDER
            8 -> INPUT

            else -> -1
        }
    }

    /**
     * A null list counts as zero rows, so getItemViewType and onBind are never called for it.
     */
    override fun getItemCount(): Int =
        if (items != null) {
            items.size
        } else {
            0
        }

    /**
     * Checks every required question against its stored answer and returns false if any one fails.
     * Every row is notified, so both new errors and cleared errors are redrawn.
     */
    fun checkValidation(): Boolean {
        isValid = true
        if (items != null) {
            // When the list is empty the range is empty, and the method returns true.
            for (i in 0..items.size - 1) {
                when (getItemViewType(i)) {
                    SPINNER -> {
                        checkSpinnerValidation(i)
                    }
                    RADIO -> {
                        checkRadioValidation(i)
                    }
                    CHECK_BOX -> {
                        checkMultiCheckboxValidation(i)
                    }

                    CALENDER -> {
                        checkCalenderValidation(i)
                    }
                    TEXTAREA -> {
                        checkTextAreaValidation(i)
                    }

                    else -> {
                        // Covers INPUT rows and also the -1 fallback type, so an unknown question
                        // type that is required and has an empty input field also fails
                        // validation.
                        checkInputValidation(i)
                    }
                }
            }
        }

        return isValid
    }

    /**
     * All the check methods follow one pattern: a question counts as required only when
     * QUESREQUIRED is exactly 1, and a null value counts as missing just like an empty one. Each
     * call sets the item's flag and calls notifyItemChanged exactly once, either before the early
     * return or at the end.
     */
    private fun checkInputValidation(i: Int) {
        if (items?.get(i)?.QUESREQUIRED != null && (items[i]?.QUESREQUIRED == 1) && (items[i]?.input == null || items[i]?.input?.isEmpty() == true)) {
            items[i]?.isValid = false
            isValid = false
            notifyItemChanged(i)
            return
        } else {
            items?.get(i)?.isValid = true
        }
        notifyItemChanged(i)
    }

    private fun checkSpinnerValidation(i: Int) {
        if (items?.get(i)?.QUESREQUIRED != null && (items[i]?.QUESREQUIRED == 1) && (items[i]?.select == null || items[i]?.select?.isEmpty() == true)) {
            items[i]?.isValid = false
            isValid = false
            notifyItemChanged(i)
            return
        } else {
            items?.get(i)?.isValid = true
        }
        notifyItemChanged(i)
    }

    private fun checkRadioValidation(i: Int) {
        if (items?.get(i)?.QUESREQUIRED != null && (items[i]?.QUESREQUIRED == 1) && (items[i]?.radio == null || items[i]?.radio?.isEmpty() == true)) {
            items[i]?.isValid = false
            isValid = false
            notifyItemChanged(i)
            return
        } else {
            items?.get(i)?.isValid = true
        }
        notifyItemChanged(i)
    }

    /**
     * For this field, only a null checkbox value counts as missing. An empty string passes.
     */
    private fun checkCheckboxValidation(i: Int) {
        if (items?.get(i)?.QUESREQUIRED != null && (items[i]?.QUESREQUIRED == 1) && (items[i]?.checkbox == null)
        ) {
            items[i]?.isValid = false
            isValid = false
        } else {
            items?.get(i)?.isValid = true
        }
        notifyItemChanged(i)
    }

    /**
     * Only a multiSelect list that exists and is empty fails here. When the list is null,
     * isEmpty() gives null rather than true, so the row is marked valid.
     */
    private fun checkMultiCheckboxValidation(i: Int) {
        if (items?.get(i)?.QUESREQUIRED != null && (items[i]?.QUESREQUIRED == 1)
            && (items[i]?.multiSelect?.isEmpty() == true)
        ) {
            items[i]?.isValid = false
            isValid = false
        } else {
            items?.get(i)?.isValid = true
        }
        notifyItemChanged(i)
    }

    /**
     * Checks the text-area answer stored by TextAreaViewHolder's watcher.
     */
    private fun checkTextAreaValidation(i: Int) {
        if (items?.get(i)?.QUESREQUIRED != null && (items[i]?.QUESREQUIRED == 1) && (items[i]?.textField == null || items[i]?.textField?.isEmpty() == true)) {
            items[i]?.isValid = false
            isValid = false
            notifyItemChanged(i)
            return
        } else {
            items?.get(i)?.isValid = true
        }
        notifyItemChanged(i)
    }

    /**
     * Checks the date stored in yyyy-MM-dd form by the date picker's positive-button handler.
     */
    private fun checkCalenderValidation(i: Int) {
        if (items?.get(i)?.QUESREQUIRED != null && (items[i]?.QUESREQUIRED == 1) && (items[i]?.date == null || items[i]?.date?.isEmpty() == true)) {
            items[i]?.isValid = false
            isValid = false
            notifyItemChanged(i)
            return
        } else {
            items?.get(i)?.isValid = true
        }
        notifyItemChanged(i)
    }


    /**
     * A single-line text row that keeps the item's input field in step with what the user types.
     */
    inner class InputViewHolder(val binding: RowInputBinding) : DynamicViewHolder(binding.root) {
        private var textWatcher: TextWatcher? = null

        override fun onBind(position: Int) {
            super.onBind(position)
            binding.etRow.hint = items?.get(position)?.QUESNAME
            binding.etRow.editText?.inputType = InputType.TYPE_CLASS_TEXT
            binding.etRow.setRequired(items?.get(position)?.QUESREQUIRED == 1)
            // Holders are recycled across positions. Removing the previous watcher stops it from
            // writing this row's text into the item it was bound to before.
            textWatcher?.let { binding.etRow.editText?.removeTextChangedListener(it) }
            textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The watcher reads the field text and writes it to the position captured when
                    // this bind ran.
                    items?.get(position)?.input =
                        binding.etRow.editText?.text?.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            }
            binding.etRow.editText?.addTextChangedListener(textWatcher)
            // The watcher is added before setText, so setting the text fires it and stores the
            // shown text back. A null input therefore becomes "", which validation treats the same
            // as null.
            binding.etRow.editText?.setText(items?.get(position)?.input)
            // The error appears only when validation has flagged this item and the answer is still
            // empty. A valid item clears any old error.
            if (items?.get(position)?.isValid == false) {
                if (items[position]?.QUESREQUIRED != null && (items[position]?.QUESREQUIRED == 1) && (items[position]?.input == null || items[position]?.input?.isEmpty() == true)) {
                    binding.etRow.error =
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_enter_dynamic),
                            items[position]?.QUESNAME
                        )
                }
            } else {
                binding.etRow.error = null
            }
        }

        override fun clear() {

        }
    }

    /**
     * Builds one radio button per option each time it binds, checks the button whose id part
     * equals the stored radio value, and stores the id on click.
     */
    inner class RadioViewHolder(val binding: RowRadioBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            if (items?.get(position)?.QUESREQUIRED != null && (items[position]?.QUESREQUIRED == 1)) {
                binding.tvLabel.text = TextUtils.concat(
                    items.get(position)?.QUESNAME,
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvLabel.text = items?.get(position)?.QUESNAME
            }
            binding.rgValue.orientation = RadioGroup.VERTICAL

            // Options arrive as "id_label" entries separated by "||"
            val radiobtns = items?.get(position)?.QUESOPTION?.split("||")

            // Buttons from an earlier bind of this recycled holder are removed before new ones are
            // added.
            binding.rgValue.removeAllViews()
            // One params object with weight 1 is reused for every button in the group.
            val params = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
            )

            radiobtns?.let {
                for (radioButtonValue in radiobtns) {
                    val radioButton = RadioButton(context)
                    // Each button needs its own id for the RadioGroup to keep only one of them
                    // checked.
                    radioButton.id = (View.generateViewId())
                    // For an entry "3_Yes", the button shows Yes and the value compared and stored
                    // is 3.
                    radioButton.text = radioButtonValue.split("_")[1]
                    val value = radioButtonValue.split("_")[0]
                    radioButton.layoutParams = params
                    radioButton.isChecked =
                        items?.get(position)?.radio == value
                    // A click stores the option's id part and clears the error text at once,
                    // without waiting for a rebind.
                    radioButton.setOnClickListener {
                        items?.get(position)?.radio = radioButtonValue.split("_")[0]
                        binding.tvError.text = null
                    }
                    binding.rgValue.addView(radioButton)
                }
            }

            if (items?.get(position)?.isValid == false) {
                if (items[position]?.QUESREQUIRED != null && (items[position]?.QUESREQUIRED == 1) && (items[position]?.radio == null || items[position]?.radio?.isEmpty() == true)) {
                    binding.tvError.text =
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_select_dynamic),
                            items[position]?.QUESNAME
                        )
                }
            } else {
                binding.tvError.text = null
            }
        }

        override fun clear() {}
    }

    /**
     * A dropdown row whose stored select value is the id part of the chosen option.
     */
    inner class SpinnerViewHolder(val binding: RowSpinnerBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)

            // The options are split in QUESOPTION order. The spinner index is later used to index
            // this same list.
            val values = items?.get(position)?.QUESOPTION?.split("||")?.toMutableList()
            if (items?.get(position)?.QUESREQUIRED != null && (items[position]?.QUESREQUIRED == 1)) {
                binding.tvLabel.text = TextUtils.concat(
                    items.get(position)?.QUESNAME,
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvLabel.text = items?.get(position)?.QUESNAME
            }
            values?.let {
                // When nothing is stored yet, the first option's id part is stored. After any
                // bind with options, select is non-empty, so required validation passes.
                if (items?.get(position)?.select.isNullOrEmpty()) {
                    items?.get(position)?.select =
                        values[0].split("_")[0]
                }
                // Builds a new adapter on every bind, from the current item's options.
                val adapter = DynamicSurveyArrayAdapter(
                    context,
                    android.R.layout.simple_dropdown_item_1line,
                    0,
                    values
                )
                binding.spRow.adapter = adapter

                // Compares ids ignoring case. If several options share an id, the last matching
                // index is the one selected.
                values.forEachIndexed { index, value ->
                    val row = index
                    val id = value.split("_")[0]
                    if (id.equals(
                            items?.get(position)?.select,
                            true
                        )
                    ) {
                        binding.spRow.setSelection(row)
                    }
                }
                // The listener is attached after setSelection, and every selection it reports
                // overwrites select with that option's id.
                binding.spRow.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            selectedIndex: Int,
                            id: Long
                        ) {
                            // selectedIndex indexes values directly. For values ["3_Yes", "4_No"],
                            // index 1 stores "4".
                            items?.get(position)?.select =
                                values[selectedIndex]
                                    .split("_")[0]
                            binding.tvError.text = null
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }
                    }
            }

            if (items?.get(position)?.isValid == false) {
                if (items[position]?.QUESREQUIRED != null && (items[position]?.QUESREQUIRED == 1) && (items[position]?.select == null || items[position]?.select?.isEmpty() == true)) {
                    binding.tvError.text =
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_select_dynamic),
                            items[position]?.QUESNAME
                        )
                }
            } else {
                binding.tvError.text = null
            }
        }

        override fun clear() {}
    }

    /**
     * A multi-line text row backed by the item's textField, using the same remove-then-add watcher
     * pattern as InputViewHolder.
     */
    inner class TextAreaViewHolder(val binding: RowTextAreaBinding) :
        DynamicViewHolder(binding.root) {
        private var textWatcher: TextWatcher? = null

        override fun onBind(position: Int) {
            super.onBind(position)
            binding.etRow.hint = items?.get(position)?.QUESNAME
            textWatcher?.let { binding.etRow.editText?.removeTextChangedListener(it) }
            textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Stores the text from the Editable passed to the callback, into the position
                    // captured at bind.
                    items?.get(position)?.textField = s?.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            }
            binding.etRow.editText?.addTextChangedListener(textWatcher)
            // As with the input row, setText runs after the watcher is attached, so textField is
            // rewritten with the shown text.
            binding.etRow.editText?.setText(items?.get(position)?.textField)
            binding.etRow.setRequired(items?.get(position)?.QUESREQUIRED == 1)
            if (items?.get(position)?.isValid == false) {
                if (items[position]?.QUESREQUIRED != null && (items[position]?.QUESREQUIRED == 1) && (items[position]?.textField == null || items[position]?.textField?.isEmpty() == true)) {
                    binding.etRow.error =
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_enter_dynamic),
                            items[position]?.QUESNAME
                        )
                }
            } else {
                binding.etRow.error = null
            }
        }

        override fun clear() {}
    }

    /**
     * A date row that stores dates as yyyy-MM-dd in the item but shows them as dd-MM-yyyy in the
     * field.
     */
    inner class DatePickerViewHolder(val binding: RowCalenderBinding) :
        DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            binding.tiDate.hint = items?.get(position)?.QUESNAME
            // Tapping the field opens the picker for this position rather than letting the user
            // type.
            binding.tiDate.editText?.setOnClickListener {
                showDatePicker(position)
            }
            // Converts the stored yyyy-MM-dd value into the dd-MM-yyyy display form.
            binding.tiDate.editText?.setText(
                CommonUtils.convertDateString(
                    items?.get(position)?.date,
                    "yyyy-MM-dd",
                    "dd-MM-yyyy"
                )
            )
            binding.tiDate.setRequired(items?.get(position)?.QUESREQUIRED == 1)
            if (items?.get(position)?.isValid == false) {
                if (items[position]?.QUESREQUIRED != null && (items[position]?.QUESREQUIRED == 1) && (items[position]?.date == null || items[position]?.date?.isEmpty() == true)) {
                    binding.tiDate.error =
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_select_dynamic),
                            items[position]?.QUESNAME
                        )
                }
            } else {
                binding.tiDate.error = null
            }
        }

        /**
         * Opens the shared Material date picker with the field's current date preselected, and
         * writes the confirmed date to both the field and the item.
         */
        private fun showDatePicker(position: Int) {
            // Returns early if the shared picker from any date row is already showing, so a fast
            // second tap opens nothing.
            if (datePicker != null) {
                if (datePicker?.isVisible == true) {
                    return
                }
            }
            // Starts the picker on today in UTC when the field is empty.
            var setSelectedDate: Long = MaterialDatePicker.todayInUtcMilliseconds()
            // Otherwise parses the displayed dd-MM-yyyy text into UTC milliseconds, the form the
            // picker's setSelection takes.
            if (binding.tiDate.editText?.text.toString().isNotEmpty() == true) {
                setSelectedDate =
                    CommonUtils.getUTCDateTimeMillisFromString(
                        binding.tiDate.editText?.text.toString(),
                        "dd-MM-yyyy"
                    )
            }
            datePicker =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText(context.getString(R.string.select_date_required_astrik))
                    .setSelection(setSelectedDate)
                    .build()
            // The selection is UTC milliseconds, formatted once for display and once for storage.
            datePicker?.addOnPositiveButtonClickListener { selection ->
                binding.tiDate.editText?.setText(
                    CommonUtils.getFormattedDateFromTimestamp(
                        selection,
                        "dd-MM-yyyy"
                    )
                )
                items?.get(position)?.let {
                    it.date = CommonUtils.getFormattedDateFromTimestamp(
                        selection,
                        "yyyy-MM-dd"
                    )
                }
            }
            // The adapter's context must be an AppCompatActivity, because the cast throws for any
            // other Context.
            datePicker?.show(
                (context as AppCompatActivity).supportFragmentManager,
                javaClass.simpleName
            )

        }

        override fun clear() {}
    }

    /**
     * Shows a label with a required marker and an error when the item is flagged and its checkbox
     * value is null. It has no input listener of its own.
     */
    inner class CheckboxViewHolder(val binding: RowCheckBoxBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            if (items?.get(position)?.QUESREQUIRED != null && (items[position]?.QUESREQUIRED == 1)) {
                binding.tvLabel.text = TextUtils.concat(
                    items.get(position)?.QUESNAME,
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvLabel.text = items?.get(position)?.QUESNAME
            }
            if (items?.get(position)?.isValid == false) {
                if (items[position]?.QUESREQUIRED != null && (items[position]?.QUESREQUIRED == 1) && (items[position]?.checkbox == null)
                ) {
                    binding.tvError.text =
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_select_dynamic),
                            items[position]?.QUESNAME
                        )
                }
            } else {
                binding.tvError.text = null
            }
        }

        override fun clear() {}
    }

    /**
     * Shows the options through a MultiselectCheckboxAdapter and toggles option ids in the item's
     * multiSelect list on each click.
     */
    inner class MultiselectHolder(val binding: RowMultiselectSurveyItemBinding) :
        BaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            // Options are split the same way as for the spinner, and the click callback uses pos
            // to index this list.
            val values = items?.get(position)?.QUESOPTION?.split("||")?.toMutableList()
            if (items?.get(position)?.QUESREQUIRED != null && (items[position]?.QUESREQUIRED == 1)) {
                binding.tvLabel.text = TextUtils.concat(
                    items.get(position)?.QUESNAME,
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            } else {
                binding.tvLabel.text = items?.get(position)?.QUESNAME
            }


            values?.let {
                val adapter =
                    MultiselectCheckboxAdapter(
                        context,
                        values,
                        object : OnItemClick {
                            override fun onClick(view: View?, pos: Int, data: Any?) {
                                // The id part of the clicked option is the value added or removed,
                                // for example "3" for "3_Yes".
                                val value =
                                    values[pos].split("_")[0]

                                // Toggle the option: remove it if already selected, otherwise add it
                                if (items?.get(position)?.multiSelect?.contains(value) == true) {
                                    items[position]?.multiSelect?.remove(value)
                                    return
                                }

                                // When multiSelect is null, both remove and add are skipped
                                // through the safe calls, and the click changes nothing.
                                items?.get(position)?.multiSelect?.add(value)
                            }
                        },
                        items?.get(position)?.multiSelect
                    )
                binding.rvDynamicForm.adapter = adapter
            }
            // The error appears only when the item is flagged and its existing selection list is
            // empty. Otherwise the error is cleared.
            if (items?.get(position)?.isValid == false) {
                if (items[position]?.QUESREQUIRED != null && (items[position]?.QUESREQUIRED == 1) && (items[position]?.multiSelect?.isEmpty() == true)) {
                    binding.tvError.text =
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_select_dynamic),
                            items[position]?.QUESNAME
                        )
                }
            } else {
                binding.tvError.text = null
            }
        }

        override fun clear() {}
    }

    /**
     * The placeholder row for unknown question types. It holds no data, and clear does nothing.
     */
    inner class ProgressHolder(val binding: ItemLoadingBinding) :
        BaseViewHolder(binding.root) {
        override fun clear() {}
    }
}
