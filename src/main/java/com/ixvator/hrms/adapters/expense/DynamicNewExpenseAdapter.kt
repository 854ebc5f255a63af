/*
 * Renders a list of ExpenseCategoryFieldItem as a dynamic expense form, choosing a row layout for
 * each item from its type string and writing the user's choices back into the same item objects.
 * getViewTypeByType maps type strings to the seven view-type constants, and onCreateViewHolder,
 * onBindViewHolder and the value getters all branch on that mapping. formData supplies prefilled
 * values for text, spinner and date rows, keyed by fieldId when present or else by name.
 * checkValidation runs one validator per row, sets each item's isValid, then re-notifies rows so
 * their onBind shows or clears the error. Taps on file rows and the "Vechile Type" spinner are
 * forwarded to listner.
 */
package com.ixvator.hrms.adapters.expense

import android.content.Context
import android.text.Html
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.databinding.RowCheckBoxBinding
import com.ixvator.base.databinding.RowRadioBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.expense.ExpenseCategoryFieldItem
import com.ixvator.base.pojo.expense.MultiFileItem
import com.ixvator.base.pojo.expense.OptionsValueItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DynamicViewHolder
import com.ixvator.base.utils.filters.InputFilterMinMax
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowCalenderExpenseBinding
import com.ixvator.hrms.databinding.RowInputExpenseBinding
import com.ixvator.hrms.databinding.RowMultiFileBinding
import com.ixvator.hrms.databinding.RowSpinnerMaterialExpenseBinding
import com.ixvator.hrms.databinding.RowTextAreaExpenseBinding
import com.ixvator.trip.utils.Utils
import java.util.Locale

class DynamicNewExpenseAdapter(
    private val context: Context,
    val items: List<ExpenseCategoryFieldItem>?,
    val listner: OnItemClick,
    val formData: HashMap<String, Any>?,
    val hashmap_file: HashMap<String, MutableList<MultiFileItem>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids returned by getViewTypeByType; onCreateViewHolder and onBindViewHolder must
     * map each id to the same holder class, or the casts in onBindViewHolder fail.
     */
    private val INPUT = 1
    private val RADIO = 2
    private val CALENDER = 3
    private val CHECK_BOX = 4
    private val SPINNER = 5
    private val TEXTAREA = 6
    private val FILE = 7

    /**
     * One picker shared by every date row, so showDatePicker can refuse to open a second one while
     * this one is visible.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Running result of checkValidation: reset to true at its start and set to false by any row
     * validator that fails.
     */
    private var isValid = true

    /**
     * Any type id not listed, including INPUT, gets an InputViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SPINNER -> SpinnerViewHolder(
                RowSpinnerMaterialExpenseBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )
            RADIO -> RadioViewHolder(
                RowRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            CHECK_BOX -> CheckboxViewHolder(
                RowCheckBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            CALENDER -> DatePickerViewHolder(
                RowCalenderExpenseBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )
            TEXTAREA -> TextAreaViewHolder(
                RowTextAreaExpenseBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )
            FILE -> FileViewHolder(
                RowMultiFileBinding.inflate(LayoutInflater.from(context), parent, false)
            )
            else ->
                InputViewHolder(
                    RowInputExpenseBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
        }
    }

    /**
     * The holder's class is fixed by the view type it was created for, so the cast in each branch
     * matches the holder produced by onCreateViewHolder for the same id.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            RADIO -> {
                (holder as RadioViewHolder).onBind(position)
            }
            CALENDER -> {
                (holder as DatePickerViewHolder).onBind(position)
            }
            CHECK_BOX -> {
                (holder as CheckboxViewHolder).onBind(position)
            }
            SPINNER -> {
                (holder as SpinnerViewHolder).onBind(position)
            }
            TEXTAREA -> {
                (holder as TextAreaViewHolder).onBind(position)
            }
            FILE -> {
                (holder as FileViewHolder).onBind(position)
            }
            else -> {
                (holder as InputViewHolder).onBind(position)

            }
        }

    }

    /**
     * A null type or an unknown string maps to INPUT. When items is null, getItemCount is 0, so
     * this is not reached.
     */
    override fun getItemViewType(position: Int): Int {
        return getViewTypeByType(items?.get(position)?.type)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Negative positions such as -1 give null; a position at or past the list size still throws
     * from List.get.
     */
    fun getItem(position: Int): ExpenseCategoryFieldItem? {
        return when {
            position >= 0 -> items?.get(position)
            else -> null
        }
    }

    /**
     * Returns whichever item property the row's type writes to: the radio value, the yyyy-MM-dd
     * date string, the comma-joined checkbox values, the selected OptionsValueItem, the text-area
     * text, the file list, or the typed input.
     */
    fun getValueAtPosition(position: Int): Any? {
        val itemViewType = getItemViewType(position)
        val item = items?.get(position)
        return when (itemViewType) {
            RADIO -> item?.radio

            CALENDER -> item?.date

            CHECK_BOX -> item?.checkbox

            SPINNER -> item?.select

            TEXTAREA -> item?.textField

            FILE -> item?.files
            else -> item?.input

        }
    }

    /**
     * Matching is exact and case-sensitive, so "Select" or "number" become INPUT; InputViewHolder
     * handles "number" itself by switching to a numeric keyboard.
     */
    fun getViewTypeByType(type: String?): Int {
        return when (type) {

            "select" -> SPINNER

            "date" -> CALENDER

            "checkbox" -> CHECK_BOX

            "radio" -> RADIO

            "file" -> FILE

            "textarea" -> TEXTAREA

            else -> INPUT
        }
    }

    /**
     * fieldId takes priority. When a fieldId is given but matches no item, the lookup returns null
     * without trying the name. Names compare case-insensitively, and only the first match is used.
     */
    fun getValueByFeildName(name: String?, feildId: Int?): Any? {
        if (feildId != null) {
            return items?.firstOrNull {
                it.fieldId == feildId
            }?.let {
                getValueByItem(it)
            }
        } else if (!name.isNullOrEmpty()) {
            return items?.firstOrNull {
                it.name.equals(name, true)
            }?.let {
                getValueByItem(it)
            }
        } else {
            return null
        }
    }

    /**
     * Uses the same lookup rules as getValueByFeildName but returns the item itself rather than
     * its typed value.
     */
    fun getItemByFeildName(name: String?, feildId: Int?): ExpenseCategoryFieldItem? {
        if (feildId != null) {
            return items?.firstOrNull {
                it.fieldId == feildId
            }
        } else if (!name.isNullOrEmpty()) {
            return items?.firstOrNull {
                it.name.equals(name, true)
            }
        } else {
            return null
        }
    }

    /**
     * Same type-to-property choice as getValueAtPosition, but starting from an item instead of a
     * position; a null item falls into the INPUT branch and yields null.
     */
    fun getValueByItem(item: ExpenseCategoryFieldItem?): Any? {
        return getViewTypeByType(item?.type).let { itemViewType ->
            when (itemViewType) {
                RADIO -> item?.radio

                CALENDER -> item?.date

                CHECK_BOX -> item?.checkbox

                SPINNER -> item?.select

                TEXTAREA -> item?.textField

                FILE -> item?.files
                else -> item?.input

            }
        }
    }

    /**
     * Finds the row with the same fieldId-first, then case-insensitive name rule as the getters,
     * and rebinds it so changes made to that item become visible.
     */
    fun notifyAtKey(name: String?, feildId: Int?) {
        if (feildId != null) {
            items?.indexOfFirst {
                it.fieldId == feildId
            }?.let {
                notifyItemChanged(it)
            }
        } else if (!name.isNullOrEmpty()) {
            items?.indexOfFirst {
                it.name.equals(name, true)
            }?.let {
                notifyItemChanged(it)
            }
        } else {
            return
        }
    }

    /**
     * Every row is checked, even after one fails, so all invalid rows get their error shown in one
     * pass. Each validator calls notifyItemChanged, and the rebind reads item.isValid to decide
     * which error text to display. Example: with a required empty date and a valid radio, the date
     * row is marked invalid and the method returns false.
     */
    fun checkValidation(): Boolean {
        isValid = true
        items?.let { items ->
            for (index in items.indices) {
                when (getItemViewType(index)) {

                    SPINNER -> {

                        checkSpinnerValidation(index)
                    }
                    RADIO -> {

                        checkRadioValidation(index)
                    }
                    CHECK_BOX -> {

                        checkCheckboxValidation(index)
                    }
                    CALENDER -> {

                        checkCalenderValidation(index)
                    }
                    TEXTAREA -> {

                        checkTextAreaValidation(index)
                    }
                    FILE -> {

                        checkFileValidation(index)
                    }
                    else -> {

                        checkInputValidation(index)
                    }
                }
            }

        }
        return isValid
    }

    /**
     * A required file row with a null or empty file list fails and gets a fileError naming the
     * item.
     */
    private fun checkFileValidation(position: Int) {
        val item = items?.get(position)
        val files = item?.files
        if (item != null && item.required == 1 && files.isNullOrEmpty()) {
            item.isValid = false
            item.fileError = context.getString(R.string.please_select_dynamic, item.name)
            isValid = false
            notifyItemChanged(position)
        } else {
            item?.isValid = true
            notifyItemChanged(position)
        }
    }

    /**
     * An empty value fails only when required. Otherwise a field named exactly "Amount" must also
     * parse as a double, so a blank optional Amount or "abc" fails at the parse. A number passes
     * only when CommonUtils.isLessThanOrEqual(value, 0.0) does not return true.
     */
    private fun checkInputValidation(position: Int) {
        val item = items?.get(position)
        if (item != null && item.required == 1 && item.input.isNullOrEmpty()) {
            item.isValid = false
            isValid = false
            notifyItemChanged(position)
        } else {
            if (item != null && item.name == "Amount") {
                if (item.input?.toDoubleOrNull() != null && CommonUtils.isLessThanOrEqual(item.input?.toDoubleOrNull(), 0.0) != true) {
                    item.isValid = true
                } else {
                    item.isValid = false
                    isValid = false
                }
            } else {
                item?.isValid = true
            }
            notifyItemChanged(position)
        }

    }

    /**
     * An item with an option chosen passes whether or not it is required; the row is always
     * rebound.
     */
    private fun checkSpinnerValidation(position: Int) {
        val item = items?.get(position)
        // For spinner and radio rows, only null counts as missing.
        if (item != null && item.required == 1 && item.select == null) {
            item.isValid = false
            isValid = false

        } else {
            item?.isValid = true
        }
        notifyItemChanged(position)

    }

    /**
     * Same rule as the spinner check, applied to item.radio, which RadioViewHolder sets when a
     * button is tapped.
     */
    private fun checkRadioValidation(position: Int) {
        val item = items?.get(position)
        if (item != null && item.required == 1 && item.radio == null) {
            item.isValid = false
            isValid = false

        } else {
            item?.isValid = true
        }
        notifyItemChanged(position)

    }

    /**
     * The comma-joined value that CheckboxViewHolder builds is what is tested here.
     */
    private fun checkCheckboxValidation(position: Int) {
        val item = items?.get(position)
        // A checkbox row whose options were all unchecked holds "", so it counts as missing
        // here, like null.
        if (item != null && item.required == 1 && item.checkbox.isNullOrEmpty()) {
            item.isValid = false
            isValid = false

        } else {
            item?.isValid = true
            item?.fileError = null
        }
        notifyItemChanged(position)
    }

    /**
     * Both null and "" count as missing for a required text area.
     */
    private fun checkTextAreaValidation(position: Int) {
        val item = items?.get(position)
        if (item != null && item.required == 1 && item.textField.isNullOrEmpty()) {
            item.isValid = false
            isValid = false
            notifyItemChanged(position)

        } else {
            item?.isValid = true
            notifyItemChanged(position)

        }

    }

    /**
     * Both null and "" count as missing. item.date is filled by the picker or taken from formData
     * during DatePickerViewHolder.onBind.
     */
    private fun checkCalenderValidation(position: Int) {
        val item = items?.get(position)
        if (item != null && item.required == 1 && item.date.isNullOrEmpty()) {
            item.isValid = false
            isValid = false
            notifyItemChanged(position)

        } else {
            item?.isValid = true
            notifyItemChanged(position)

        }

    }

    /**
     * Builds one RadioButton per option on every bind and stores the tapped option's value in
     * item.radio without rebinding the row.
     */
    inner class RadioViewHolder(val binding: RowRadioBinding) :
        DynamicViewHolder(binding.root) {
        override fun clear() {
            binding.rgValue.isSelected = false
            binding.rgValue.clearCheck()
        }

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            // Required rows get the label followed by the asterisk resource parsed as HTML.
            binding.tvLabel.text = if (item?.required == 1) TextUtils.concat(
                item.label,
                Html.fromHtml(
                    context.getString(R.string.required_asterisk)
                )
            ) else item?.label
            binding.rgValue.orientation = RadioGroup.VERTICAL
            // Recycled holders still hold the previous row's buttons, so they are removed before
            // adding this row's options.
            binding.rgValue.removeAllViews()
            val lparams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f
            )
            item?.options?.forEach {
                val radioButton = RadioButton(context)
                // A fresh id for each button lets the RadioGroup keep only one of the dynamically
                // added buttons checked.
                radioButton.id = View.generateViewId()
                radioButton.text = it.label
                radioButton.layoutParams = lparams
                // Values compare case-insensitively, so a stored "yes" checks an option whose
                // value is "Yes".
                radioButton.isChecked = it.value?.equals(item.radio, true) == true
                // Clears the shown error at once but leaves item.isValid unchanged; the next bind
                // shows no error because the radio is no longer null.
                radioButton.setOnClickListener { _ ->
                    item?.radio = it.value
                    binding.tvError.text = null
                }
                binding.rgValue.addView(radioButton)
            }

            // An error is shown only after a failed validation, and only while the required value
            // is still missing.
            if (item != null && item.isValid == false) {
                if (item.required == 1 && item.radio == null) {
                    binding.tvError.text = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_select_dynamic),
                        item.label
                    )
                }
            } else {
                binding.tvError.text = null
            }

        }
    }

    /**
     * Plain or numeric text row. Its length or value limit, keyboard type and prefilled text all
     * come from the item and formData on each bind.
     */
    inner class InputViewHolder(val binding: RowInputExpenseBinding) :
        DynamicViewHolder(binding.root) {
        /**
         * Captured once at construction, so rows without a max can get back the EditText's own
         * filters after a recycled holder used a limiting filter.
         */
        private val defaultFilters = binding.etRow.editText?.filters
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            binding.etRow.hint = item?.label
            if (CommonUtils.isGreaterThan(item?.max, 0) == true) {
                binding.etRow.editText?.filters = arrayOf(item?.max?.let { LengthFilter(it) })
            }
            // "number" fields accept decimals and a sign; every other type gets a plain text
            // keyboard.
            if (item?.type == "number") {
                binding.etRow.editText?.inputType = InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            } else {
                binding.etRow.editText?.inputType = InputType.TYPE_CLASS_TEXT
            }
            // A non-null max always replaces the filters set above. Number fields get
            // InputFilterMinMax and text fields get a length cap, so a max of 10 allows at most 10
            // characters.
            if (item?.max != null) {
                if (item.type == "number") {
                    binding.etRow.editText?.filters = arrayOf(item.max?.let { InputFilterMinMax(it) })
                } else {
                    binding.etRow.editText?.filters = arrayOf(item.max?.let { LengthFilter(it) })
                }

            } else {
                binding.etRow.editText?.filters = defaultFilters ?: arrayOf()
            }
            formData?.let {
                // formData values for these rows must be Strings, or the cast throws; the key is
                // the fieldId as a string when present, else the name.
                binding.etRow.editText?.setText(if (item?.fieldId == null) it[item?.name] as String? else it[item?.fieldId.toString()] as String?)
            }
            item?.required?.let { binding.etRow.setRequired(it == 1) }
            // For "Amount", the same parse rule as checkInputValidation decides the error. A value
            // that now passes clears the error and binds immediately, skipping the required check
            // below.
            if (item != null && item.isValid == false) {
                if (item.name == "Amount") {
                    if (item.input?.toDoubleOrNull() != null && CommonUtils.isLessThanOrEqual(item.input?.toDoubleOrNull(), 0.0) != true) {
                        binding.etRow.error = null
                        binding.setVariable(5, item)
                        binding.listner = listner
                        binding.executePendingBindings()
                        return
                    } else {
                        binding.etRow.error = String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_enter_dynamic),
                            item.label
                        )
                    }
                } else if (item.required == 1 && item.input.isNullOrEmpty()) {
                    binding.etRow.error = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_enter_dynamic),
                        item.label
                    )
                }

            } else {
                binding.etRow.error = null
            }

            binding.setVariable(5, item)
            binding.listner = listner
            binding.executePendingBindings()
        }

        override fun clear() {

        }
    }

    /**
     * Holds each option's value in the CheckBox tag, and keeps the selection in item.checkbox as a
     * comma-joined string of those values.
     */
    inner class CheckboxViewHolder(val binding: RowCheckBoxBinding) :
        DynamicViewHolder(binding.root) {
        override fun clear() {
            binding.llCb.removeAllViews()

        }

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            // Recycled holders keep earlier rows' boxes, so the list is cleared before this item's
            // options are added.
            binding.llCb.removeAllViews()
            val options = mutableListOf<OptionsValueItem?>()
            options.addAll(item?.options ?: listOf())
            val lparams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            options.forEach {
                val checkbox = CheckBox(context)
                checkbox.id = View.generateViewId()
                checkbox.text = it?.label
                checkbox.tag = it?.value
                checkbox.layoutParams = lparams
                // A box starts checked when its tag equals one of the comma-separated parts of
                // item.checkbox.
                checkbox.isChecked =
                    item?.checkbox?.split(",")?.toMutableList()?.contains(checkbox.tag.toString())
                        ?: false

                // Toggle this option's value in the comma separated selection
                checkbox.setOnClickListener { _ ->
                    val checkBoxData = item?.checkbox?.split(",")?.filter { s -> s.isNotEmpty() }?.toMutableList() ?: mutableListOf()

                    // Toggle example: "a,b" becomes "a" after tapping b, and "a" becomes "a,c"
                    // after tapping c. Empty parts are filtered out, so tapping c on "" gives "c"
                    // rather than ",c".
                    if (item?.checkbox?.split(",")?.toMutableList()?.contains(checkbox.tag.toString()) == true) {
                        checkBoxData.remove(checkbox.tag.toString())
                    } else {
                        checkBoxData.add(checkbox.tag.toString())
                    }

                    item?.checkbox = checkBoxData.joinToString(",")
                    binding.tvError.text = null


                }
                binding.llCb.addView(checkbox)
            }
            // Unlike the other row types, this label shows item.name instead of item.label.
            binding.tvLabel.text = if (item?.required == 1) TextUtils.concat(
                item.name,
                Html.fromHtml(
                    context.getString(R.string.required_asterisk)
                )
            ) else item?.name

            // The error is shown only after failed validation and only while nothing is checked.
            if (item != null && item.isValid == false) {
                if (item.required == 1 && item.checkbox.isNullOrEmpty()) {
                    binding.tvError.text = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_select_dynamic),
                        item.name
                    )
                }
            } else {
                binding.tvError.text = null
            }
        }
    }

    /**
     * Dropdown row backed by the item's options. A pick stores the whole OptionsValueItem in
     * item.select and its label in item.selectedText.
     */
    inner class SpinnerViewHolder(val binding: RowSpinnerMaterialExpenseBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val mList = mutableListOf<OptionsValueItem>()
            val item = items?.get(position)
            // Required rows show the label with an asterisk; optional rows show the name instead.
            binding.tiSpinner.hint = if (item?.required == 1) TextUtils.concat(
                item.label,
                Html.fromHtml(
                    context.getString(R.string.required_asterisk)
                )
            ) else items?.get(position)?.name

            if (item?.options != null) {
                mList.addAll(item.options ?: listOf())
                val adapter =
                    ExpenseIdNameArrayAdapter(
                        context, android.R.layout.simple_dropdown_item_1line,
                        0, mList
                    )

                binding.spRow.setAdapter(adapter)
                // Index i refers to mList, the same list given to the adapter, so it points at the
                // picked option.
                binding.spRow.setOnItemClickListener { _, _, i, _ ->

                    if (binding.tiSpinner.editText?.text == null) {
                        item?.select = null
                        item?.selectedText = null
                    } else {
                        item?.select = mList[i]
                        item?.selectedText = mList[i]?.label

                    }
                    binding.tiSpinner.error = null
                    // Only an item with no fieldId and the name "Vechile Type" (case-insensitive)
                    // reports its selected value to listner, with this row's position.
                    if (item?.fieldId == null && item?.name.equals("Vechile Type", true)) {
                        listner.onClick(binding.spRow, position, item?.select?.value)
                    }

                }
            }


            formData?.let {
                // Prefills only the visible text from formData, which must hold OptionsValueItem
                // values here; item.select is not set by this.
                binding.tiSpinner.editText?.setText(if (item?.fieldId == null) (it.get(item?.name) as OptionsValueItem?)?.label else (it[item?.fieldId.toString()] as OptionsValueItem?)?.label)
            }
            // Repeats the "Vechile Type" callback on every bind while a selection exists, so the
            // listener hears the current value again after each rebind.
            if (item?.select != null && item?.fieldId == null && item?.name.equals("Vechile Type", true)) {
                listner.onClick(binding.spRow, position, item.select?.value)
            }
            // A required spinner shows its error only after failed validation while nothing is
            // selected.
            if (item != null && item.isValid == false) {
                if (item.required == 1 && item.select == null) {
                    binding.tiSpinner.error = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_select_dynamic),
                        item.name
                    )
                }

            } else {
                binding.tiSpinner.error = null
            }

            binding.item = item


            binding.executePendingBindings()


        }

        override fun clear() {
            binding.tiSpinner.hint = null
            binding.tiSpinner.editText?.setText(null)
        }
    }

    /**
     * Multi-line text row. It uses a length cap when max is positive, prefills from formData as a
     * String, and shows the required error after failed validation.
     */
    inner class TextAreaViewHolder(val binding: RowTextAreaExpenseBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            binding.etRow.hint = item?.label
            if (CommonUtils.isGreaterThan(item?.max, 0) == true) {
                binding.etRow.editText?.filters = arrayOf(item?.max?.let { LengthFilter(it) })
            }
            // Marks the field as required only when required is exactly 1.
            binding.etRow.setRequired(item?.required == 1)
            formData?.let {
                binding.etRow.editText?.setText(if (item?.fieldId == null) it[item?.name] as String? else it[item?.fieldId.toString()] as String?)
            }
            if (item != null && item.isValid == false) {
                if (item.required == 1 && item.textField.isNullOrEmpty()) {
                    binding.etRow.error = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_enter_dynamic),
                        item.name
                    )
                }
            } else {
                binding.etRow.error = null
            }

            binding.setVariable(5, item)
            binding.executePendingBindings()


        }

        override fun clear() {
            binding.etRow.hint = null
            binding.etRow.editText?.setText(null)
        }
    }

    /**
     * Shows item.date as dd-MM-yyyy and opens the shared MaterialDatePicker when the field is
     * tapped.
     */
    inner class DatePickerViewHolder(val binding: RowCalenderExpenseBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            binding.tiDate.hint = item?.label
            // position is captured at bind time; the picker later writes the chosen date into
            // items at that same index.
            binding.tiDate.editText?.setOnClickListener {
                showDatePicker(position)
            }

            binding.tiDate.setRequired(item?.required == 1)
            formData?.let {
                // formData keeps dates as yyyy-MM-dd and the field shows dd-MM-yyyy. item.date
                // takes the formData value only while it holds no date yet.
                val date = item?.date ?: (if (item?.fieldId == null) it[item?.name] as String? else it[item?.fieldId.toString()] as String?)


                // Writing the resolved value back means later binds and checkCalenderValidation
                // see the prefilled date.
                item?.date = date
                binding.tiDate.editText?.setText(
                    CommonUtils.convertDateString(
                        date, "yyyy-MM-dd",
                        "dd-MM-yyyy"

                    )
                )

            }
            // Same rule as checkCalenderValidation: a required, empty date shows the select error
            // once validation has failed.
            if (item != null && item.isValid == false) {
                if (item.required == 1 && item.date.isNullOrEmpty()) {
                    binding.tiDate.error = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_select_dynamic),
                        item.name
                    )
                }
            } else {
                binding.tiDate.error = null
            }

            binding.item = item
            binding.executePendingBindings()
        }

        override fun clear() {
            binding.tiDate.hint = null
            binding.tiDate.editText?.setText(null)
        }

        /**
         * When a picker is already visible, the method returns without building another.
         */
        private fun showDatePicker(position: Int) {
            if (datePicker != null && datePicker?.isVisible == true) {
                return
            }
            // The initial selection is the displayed date parsed as dd-MM-yyyy, or today in UTC
            // when the field is empty.
            datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(context.getString(R.string.select_date_required_astrik))
                .setSelection(
                    if (binding.tiDate.editText?.text.toString().isNotEmpty()) CommonUtils.getUTCDateTimeMillisFromString(binding.tiDate.editText?.text.toString(), "dd-MM-yyyy") else MaterialDatePicker.todayInUtcMilliseconds()
                )
                .build()

            // The same timestamp is written twice: as dd-MM-yyyy for display and as yyyy-MM-dd in
            // item.date, the form formData also uses.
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
            // The context must be an AppCompatActivity, since the picker is shown through its
            // supportFragmentManager.
            datePicker?.show((context as AppCompatActivity).supportFragmentManager, javaClass.simpleName)

        }
    }

    /**
     * Shows a row's attached files through a nested ExpenseAddMutipleFilesAdapter, rebuilt on
     * every bind from item.files.
     */
    inner class FileViewHolder(val binding: RowMultiFileBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            binding.tvProofLabel.text = if (item?.required == 1) TextUtils.concat(
                item.label,
                Html.fromHtml(
                    context.getString(R.string.required_asterisk)
                )
            ) else item?.label
            // The add button reports the row position with a null third argument, which separates
            // it from the per-file callbacks below.
            binding.btnAddProof.setOnClickListener {
                listner.onClick(it, position, null)
            }
            // The nested adapter gives a file index pos. It is forwarded as the third argument
            // together with this row's position, so listner can tell which file in which row was
            // acted on.
            binding.llChooseFile.adapter = ExpenseAddMutipleFilesAdapter(context, item?.files, object : OnItemClick {
                override fun onClick(v: View?, pos: Int, err: Any?) {
                    listner.onClick(v, position, pos)
                }
            })
            binding.item = item
            binding.executePendingBindings()
        }

        override fun clear() {

        }
    }
}
