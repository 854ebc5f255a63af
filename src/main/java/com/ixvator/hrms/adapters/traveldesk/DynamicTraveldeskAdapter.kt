/*
 * Renders a form as a RecyclerView from a list of FieldItem objects, where each item's integer
 * type picks one of seven row layouts: text input, radio, date, checkbox, dropdown, text area or
 * file. The rows write the user's answers straight into the shared FieldItem objects: radio text,
 * ticked checkbox values, the dropdown choice and dates. The input and text area rows hand the
 * item to their layouts through data binding. Callers pre-fill rows through formData, read answers
 * back by position, field id or name, and call checkValidation before using the answers. That pass
 * marks each item valid or invalid and rebinds every row, and each view holder turns item.isValid
 * into an error message.
 */
package com.ixvator.hrms.adapters.traveldesk

import android.content.Context
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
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
import com.ixvator.base.pojo.expense.OptionsValueItem
import com.ixvator.base.pojo.traveldesk.FieldItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DynamicViewHolder
import com.ixvator.base.utils.filters.InputFilterMinMax
import com.ixvator.hrms.BR
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.expense.ExpenseIdNameArrayAdapter
import com.ixvator.hrms.databinding.RowCalenderTraveldeskBinding
import com.ixvator.hrms.databinding.RowInputTraveldeskBinding
import com.ixvator.hrms.databinding.RowMultiFileTraveldeskBinding
import com.ixvator.hrms.databinding.RowSpinnerMaterialTraveldeskBinding
import com.ixvator.hrms.databinding.RowTextAreaTraveldeskBinding
import com.ixvator.trip.utils.Utils.isLessThanOrEqual
import java.util.Locale

/**
 * The adapter keeps no copy of the list and changes the given FieldItem objects in place. listner
 * receives taps from file rows and from one dropdown, and formData maps a field name to a pre-fill
 * value, where null means no pre-fill at all.
 */
class DynamicTraveldeskAdapter (private val context: Context,
                                val items: List<FieldItem>?,
                                val listner: OnItemClick,
                                val formData: HashMap<String?, Any?>?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{


    /**
     * These view type values equal the FieldItem.type codes 2 to 7 accepted by getViewTypeByType,
     * and every other code, including 1 and null, falls back to INPUT.
     */
    private val INPUT = 1
    private val RADIO = 2
    private val CALENDER = 3
    private val CHECK_BOX = 4
    private val SPINNER = 5
    private val TEXTAREA = 6
    private val FILE = 7

    /**
     * A single picker shared by every date row, so showDatePicker can refuse to open a second
     * dialog while one is visible.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Collects the result of one checkValidation pass: it is reset to true at the start, and every
     * failing check method sets it to false. The private checks rely on that reset and are not
     * meant to be called on their own.
     */
    private var isValid: Boolean = true

    /**
     * viewType comes from getItemViewType, so any type code not matched here builds a text input
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == SPINNER) {
            val binding: RowSpinnerMaterialTraveldeskBinding =
                RowSpinnerMaterialTraveldeskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SpinnerViewHolder(binding)
        } else if (viewType == RADIO) {
            val binding: RowRadioBinding =
                RowRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RadioViewHolder(binding)
        } else if (viewType == CHECK_BOX) {
            val binding: RowCheckBoxBinding =
                RowCheckBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CheckboxViewHolder(binding)
        } else if (viewType == CALENDER) {
            val binding: RowCalenderTraveldeskBinding =
                RowCalenderTraveldeskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DatePickerViewHolder(binding)
        } else if (viewType == TEXTAREA) {
            val binding: RowTextAreaTraveldeskBinding =
                RowTextAreaTraveldeskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TextAreaViewHolder(binding)
        } else if (viewType == FILE) {
            val binding: RowMultiFileTraveldeskBinding =
                RowMultiFileTraveldeskBinding.inflate(LayoutInflater.from(context), parent, false)
            return FileViewHolder(binding)
        } else {
            val binding: RowInputTraveldeskBinding =
                RowInputTraveldeskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return InputViewHolder(binding)
        }
    }


    /**
     * The type is recomputed from the position, and RecyclerView only reuses a holder created for
     * the same view type, so each cast matches the holder built in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == RADIO) {
            (holder as RadioViewHolder).onBind(position)
        } else if (viewType == CALENDER) {
            (holder as DatePickerViewHolder).onBind(position)
        } else if (viewType == CHECK_BOX) {
            (holder as CheckboxViewHolder).onBind(position)
        } else if (viewType == SPINNER) {
            (holder as SpinnerViewHolder).onBind(position)
        } else if (viewType == TEXTAREA) {
            (holder as TextAreaViewHolder).onBind(position)
        } else if (viewType == FILE) {
            (holder as FileViewHolder).onBind(position)
        } else {
            (holder as InputViewHolder).onBind(position)
        }
    }

    /**
     * Returns the stored answer for a row, choosing the FieldItem property by view type. A
     * dropdown row returns selectedText, the option label, rather than the OptionsValueItem, and a
     * file row returns serverFileName.
     */
    fun getValueAtPosition(position: Int):Any? {
        val viewType = getItemViewType(position)
        val item = items?.get(position)
        if (viewType == RADIO){
            return item?.radio
        } else if (viewType == CALENDER) {
            return item?.date
        } else if (viewType == CHECK_BOX) {
            return item?.checkbox
        } else if (viewType == SPINNER) {
            return item?.selectedText
        } else if (viewType == TEXTAREA) {
            return item?.textField
        } else if (viewType == FILE){
            return item?.serverFileName
        } else {
            return item?.input
        }
    }
    /**
     * Uses the same property choice as getValueAtPosition but starts from the item's type code, so
     * a null item takes the INPUT branch and returns null.
     */
    fun getValueByItem(item: FieldItem?): Any? {
        val viewType = getViewTypeByType(item?.type)
        if (viewType == RADIO){
            return item?.radio
        } else if (viewType == CALENDER) {
            return item?.date
        } else if (viewType == CHECK_BOX) {
            return item?.checkbox
        } else if (viewType == SPINNER) {
            return item?.selectedText
        } else if (viewType == TEXTAREA) {
            return item?.textField
        } else if (viewType == FILE){
            return item?.serverFileName
        } else {
            return item?.input
        }
    }

    /**
     * Example: type 7 gives FILE, while 1, 9 or null all give INPUT.
     */
    fun getViewTypeByType(type: Int?): Int {
        when(type){
            2->{
                return RADIO
            }
            3->{
                return CALENDER
            }
            4->{
                return CHECK_BOX
            }
            5->{
                return SPINNER
            }
            6->{
                return TEXTAREA
            }
            7->{
                return FILE
            }
            else->{
                return INPUT
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position)
        val type =  item?.type
        return getViewTypeByType(type)
    }
    

    /**
     * A null list is shown as zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Only a negative position or a missing list returns null here, and a position at or past the
     * list size still fails inside List.get.
     */
    fun getItem(position: Int): FieldItem? = if (position < 0 || items == null) null else items[position]


    /**
     * The lookup prefers fieldId, so when feildId is not null the name is ignored even if no id
     * matches. Names are compared ignoring case and the first match wins, so ("amount", null)
     * finds an item named "Amount". With no match, or with neither key given, the item stays null
     * and the result is null.
     */
    fun getValueByFeildName(name: String?, feildId: Int?): Any? {
        var item: FieldItem? = null
        items?.let {
            if (feildId != null){
                var index = -1
                // it and items are the same list here, because it comes from items?.let.
                for (index1 in items.indices){
                    if (it[index1].fieldId == feildId){
                        index = index1
                        break
                    }
                }
                if (index != -1){
                    item = it[index]
                }
            }else if (!name.isNullOrEmpty()){
                var index = -1
                for (index1 in items.indices){
                    if (it[index1].name.equals(name, true)){
                        index = index1
                        break
                    }
                }
                if (index != -1){
                    item = it[index]
                }
            }
        }
        return getValueByItem(item)
    }


    /**
     * Uses the same id-first, then case-insensitive name lookup as getValueByFeildName, but
     * returns the FieldItem itself so a caller can change it and then call notifyAtKey.
     */
    fun getItemByFeildName(name: String?, feildId: Int?): FieldItem? {
        var item: FieldItem? = null
        items?.let {
            if (feildId != null){
                var index = -1
                for (index1 in items.indices){
                    if (it[index1].fieldId == feildId){
                        index = index1
                        break
                    }
                }
                if (index != -1){
                    item = it[index]
                }
            }else if (!name.isNullOrEmpty()){
                var index = -1
                for (index1 in items.indices){
                    if (it[index1].name.equals(name, true)){
                        index = index1
                        break
                    }
                }
                if (index != -1){
                    item = it[index]
                }
            }
        }

        return item
    }

    /**
     * Finds the row with the same id-first, then name rule and rebinds only that row. When both
     * keys are null or empty, nothing is notified.
     */
    fun notifyAtKey(name: String?, feildId: Int?) {
        var index = -1
        items?.let {
            if (feildId != null){
                for (index1 in items.indices){
                    if (it[index1].fieldId == feildId){
                        index = index1
                        break
                    }
                }
                notifyItemChanged(index)
            }else if (!name.isNullOrEmpty()){
                for (index1 in items.indices){
                    if (it[index1].name.equals(name, true)){
                        index = index1
                        break
                    }
                }
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Runs one check per row, chosen by view type. Each check sets item.isValid and calls
     * notifyItemChanged, so the rows rebind and show or clear their errors. An empty or null list
     * returns true.
     */
    fun checkValidation(): Boolean {
        isValid = true
        for (position in items?.indices ?: IntRange.EMPTY){
            val viewType = getItemViewType(position)
            if (viewType == SPINNER) {
                checkSpinnerValidation(position)
            } else if (viewType == RADIO) {
                checkRadioValidation(position)
            } else if (viewType == CHECK_BOX) {
                checkCheckboxValidation(position)
            } else if (viewType == CALENDER) {
                checkCalenderValidation(position)
            } else if (viewType == TEXTAREA) {
                checkTextAreaValidation(position)
            } else if (viewType == FILE) {
                checkFileValidation(position)
            } else {
                checkInputValidation(position)
            }
        }
        return isValid
    }

    /**
     * Tests localFileName, the file picked on the device, and not serverFileName, which
     * getValueAtPosition returns. On failure it fills fileError with the field name, and the early
     * return avoids a second rebind.
     */
    private fun checkFileValidation(position: Int) {
        val item = items?.get(position)
        if (item?.required==1 && item.localFileName.isNullOrEmpty()){
            isValid = false
            item.isValid = false
            item.fileError = context.getString(R.string.please_select_dynamic, item.name)
            notifyItemChanged(position)
            return
        }else{
            item?.isValid = true
        }
        notifyItemChanged(position)
    }

    private fun checkInputValidation(position: Int) {
        val item = items?.get(position)
        if (item?.required==1 && (item.input.isNullOrEmpty())){
            isValid = false
            item.isValid = false
            notifyItemChanged(position)
            return
        }else if (item?.name == "Amount" && (item.input.isNullOrEmpty() || item.input?.toDoubleOrNull()?.isLessThanOrEqual(0.0)!=false)) {
            isValid = false
            item.isValid = false
        }else
            item?.isValid = true
        notifyItemChanged(position)
    }

    /**
     * Tests the selected OptionsValueItem in select, not the displayed selectedText.
     */
    private fun checkSpinnerValidation(position: Int) {
        val item = items?.get(position)
        if (item?.required==1 && item.select == null){
            isValid = false
            item.isValid = false
        }else{
            item?.isValid = true
        }
        notifyItemChanged(position)
    }
    /**
     * item.radio is only set when an option is tapped or was already present, so a required radio
     * fails until one is chosen.
     */
    private fun checkRadioValidation(position: Int) {
        val item = items?.get(position)
        if (item?.required==1 && item.radio == null){
            isValid = false
            item.isValid = false
        }else{
            item?.isValid = true
        }
        notifyItemChanged(position)
    }

    /**
     * The checkbox click handler stores null when no box is ticked, so unticking every option also
     * fails this required test.
     */
    private fun checkCheckboxValidation(position: Int) {
        val item = items?.get(position)
        if (item?.required==1 && item.checkbox == null){
            isValid = false
            item.isValid = false
        }else{
            item?.isValid = true
            item?.fileError = null
        }
        notifyItemChanged(position)
    }
    /**
     * Both null and an empty string count as missing.
     */
    private fun checkTextAreaValidation(position: Int) {
        val item = items?.get(position)
        if (item?.required==1 && item.textField.isNullOrEmpty()){
            isValid = false
            item.isValid = false
            notifyItemChanged(position)
            return
        }else{
            item?.isValid = true
        }
        notifyItemChanged(position)
    }
    /**
     * The date is stored as yyyy-MM-dd text, and a null or empty string fails a required field.
     */
    private fun checkCalenderValidation(position: Int) {
        val item = items?.get(position)
        if (item?.required==1 && item.date.isNullOrEmpty()){
            isValid = false
            item.isValid = false
            notifyItemChanged(position)
            return
        }else{
            item?.isValid = true
        }
        notifyItemChanged(position)
    }


    /**
     * Rebuilds the radio buttons on every bind from the comma-separated options. The answer is
     * kept as the option's text in item.radio.
     */
    inner class RadioViewHolder(val binding: RowRadioBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)

            if (item?.required == 1){
                binding.tvLabel.text = TextUtils.concat(item.label, Html.fromHtml(context.getString(R.string.required_asterisk)))
            }else{
                binding.tvLabel.text = item?.label
            }

            binding.rgValue.orientation = RadioGroup.VERTICAL

            // Holders are recycled, so without this the buttons of earlier rows would pile up in
            // the group.
            binding.rgValue.removeAllViews()
            val layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1f
            )
            // The options are split on commas with no trimming, so "Yes, No" gives the options
            // "Yes" and " No", and the chosen text is stored with any spaces.
            val listOfOptions = item?.options?.split(",")
            listOfOptions?.forEach {
                val radioButton = RadioButton(context)
                radioButton.id = View.generateViewId()
                radioButton.text = it
                radioButton.layoutParams = layoutParams
                // Matching ignores case, so radio "yes" checks the option "Yes".
                radioButton.isChecked = if (it.equals(item?.radio, true)) true else false
                // Tapping stores the option text and hides the error text, but item.isValid stays
                // false until the next checkValidation pass.
                radioButton.setOnClickListener {view ->
                    item?.radio = it
                    binding.tvError.text = null
                }
                binding.rgValue.addView(radioButton)
            }
            // An error appears only after a failed validation pass and while the field is still
            // unanswered.
            if (item?.isValid == false){
                if (item.required==1 && item.radio==null) {
                    binding.tvError.text = String.format(Locale.getDefault(), context.getString(R.string.please_select_dynamic), item.label)
                }
            }else{
                binding.tvError.text = null
            }
        }

        override fun clear() {
            binding.rgValue.isSelected = false
            binding.rgValue.clearCheck()
        }

    }

    /**
     * Pairs the comma-separated labels in options with the values in value by index. The ticked
     * values, not the labels, are kept comma-joined in item.checkbox.
     */
    inner class CheckboxViewHolder(val binding: RowCheckBoxBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            binding.llCb.removeAllViews()
            val labels = item?.options?.split(",")
            val values = item?.value?.split(",")
            val optionsValueList = ArrayList<OptionsValueItem>()
            // value must have at least as many comma entries as options, or values?.get(index)
            // throws for the extra labels.
            labels?.forEachIndexed {index, label ->
                optionsValueList.add(
                    OptionsValueItem(
                        label,
                        values?.get(index)
                    )
                )
            }

            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,

                )
            optionsValueList.forEach {
                val checkBox = CheckBox(context)
                checkBox.id = View.generateViewId()
                checkBox.text = it.label
                checkBox.tag = it.value //set original value
                checkBox.layoutParams = layoutParams
                // A box starts ticked when its tag value is one of the stored entries, matched
                // exactly and with case.
                checkBox.isChecked = (item?.checkbox?.split(",")?.toMutableList()?.contains((checkBox.tag.toString())) == true)
                checkBox.setOnClickListener {
                    // Toggles this box's value in the stored list, and filter drops the empty
                    // strings that splitting can produce. Example: with "a,b" stored, tapping "b"
                    // gives "a", and tapping "a" then gives an empty list.
                    val selectedOptions = item?.checkbox?.split(",")?.filter { it.isNotEmpty() }?.toMutableList()?: mutableListOf()
                    if (item?.checkbox?.split(",")?.toMutableList()?.contains(checkBox.tag.toString()) == true) {
                        selectedOptions.remove(checkBox.tag.toString())
                    } else {
                        selectedOptions.add(checkBox.tag.toString())
                    }
                    // An empty selection is stored as null rather than "", so
                    // checkCheckboxValidation's null test sees the field as unanswered.
                    item?.checkbox = if (selectedOptions.isEmpty()) null else selectedOptions.joinToString(",")
                    binding.tvError.text = null
                }
                binding.llCb.addView(checkBox)
            }

            // Checkbox rows show item.name as the label, while the radio, dropdown and date rows
            // use item.label.
            if (item?.required == 1){
                binding.tvLabel.text = TextUtils.concat(item.name, Html.fromHtml(context.getString(R.string.required_asterisk)))
            }else{
                binding.tvLabel.text = item?.name
            }


            if (item?.isValid == false){
                if (item.required==1 && item.checkbox==null) {
                    binding.tvError.text = String.format(Locale.getDefault(), context.getString(R.string.please_select_dynamic), item.name)
                }
            }else{
                binding.tvError.text = null
            }
        }

        override fun clear() {
            binding.llCb.removeAllViews()
        }
    }

    /**
     * Builds dropdown options from options, kept as each OptionsValueItem's label, and value, kept
     * as its value, paired by index. A choice writes both select and selectedText into the item.
     */
    inner class SpinnerViewHolder(val binding: RowSpinnerMaterialTraveldeskBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            if (item?.required == 1) {
                binding.tiSpinner.hint = TextUtils.concat(
                    item.label,
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            }else{
                // A required field uses label plus an asterisk as its hint, and an optional field
                // uses name.
                binding.tiSpinner.hint = items?.get(position)?.name
            }

            val ids = item?.options?.split(",")
            val names = item?.value?.split(",")
            val optionsValueList = ArrayList<OptionsValueItem>()
            // As with checkboxes, value needs at least as many comma entries as options, or
            // names?.get(index) throws.
            ids?.forEachIndexed {index, id ->
                optionsValueList.add(
                    OptionsValueItem(
                        id,
                        names?.get(index)
                    )
                )
            }
            val adapter =
                ExpenseIdNameArrayAdapter(
                    context,
                    android.R.layout.simple_dropdown_item_1line,
                    0,
                    optionsValueList
                )
            binding.spRow.setAdapter(adapter)
            // position1 is the index in the dropdown list and position is the form row. The stored
            // choice is the OptionsValueItem at that index, and selectedText becomes its label.
            binding.spRow.setOnItemClickListener { parent, view, position1, id ->
                if (binding.tiSpinner.editText?.text != null) {
                    item?.select = optionsValueList[position1]
                    item?.selectedText = optionsValueList[position1].label
                } else {
                    item?.select = null
                    item?.selectedText = null
                }
                binding.tiSpinner.error = null
                // Only an item with no fieldId and a name equal to "Vechile Type", ignoring case,
                // reports the chosen value to the listener, together with the row position.
                if (item?.fieldId == null && (item?.name.equals("Vechile Type", true)))
                    listner.onClick(binding.spRow, position, item?.select?.value)
            }

            if (formData != null) {
                // The formData entry for a spinner must be an OptionsValueItem or null, or the
                // cast throws. Pre-filling sets the displayed text, and fills item.select only
                // while it has no selection.
                val autoCompleteTextView = binding.tiSpinner.editText as AutoCompleteTextView
                val selectedValue = formData[item?.name] as OptionsValueItem?
                if (item?.select == null && selectedValue != null) {
                    item?.select = selectedValue
                    item?.selectedText = selectedValue.label
                }
                autoCompleteTextView.setText(selectedValue?.value)
            }

            if (item?.isValid == false) {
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
            // The layout gets the item through its own binding variable, and
            // executePendingBindings applies it during this bind instead of on a later frame.
            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }

        override fun clear() {
            binding.tiSpinner.hint = null
            binding.tiSpinner.editText?.text = null
        }
    }
    /**
     * Shows the date as dd-MM-yyyy and keeps it in the item as yyyy-MM-dd. Tapping the field opens
     * the shared MaterialDatePicker.
     */
    inner class DatePickerViewHolder(val binding: RowCalenderTraveldeskBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            binding.tiDate.hint = item?.label
            // The listener is replaced on every bind, so the picker always writes to the row this
            // holder is bound to right now.
            binding.tiDate.editText?.setOnClickListener {
                showDatePicker(position)
            }
            binding.tiDate.setRequired(item?.required==1)
            // formData fills item.date only while it has no date, so a date picked earlier survives
            // a rebind. The item keeps yyyy-MM-dd while the field shows dd-MM-yyyy.
            formData?.let {
                if (item?.date == null) item?.date = it[item?.name] as String?
                val date = item?.date
                val formattedDate = CommonUtils.convertDateString(date, "yyyy-MM-dd", "dd-MM-yyyy")
                binding.tiDate.editText?.setText(formattedDate)
            }
            if (item?.isValid == false) {
                if (item.required == 1 && item.date.isNullOrEmpty()) {
                    binding.tiDate.error = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_select_dynamic),
                        item.name
                    )
                }
            }else binding.tiDate.error = null
            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }

        /**
         * The picker starts on the date shown in the field, parsed as dd-MM-yyyy into UTC
         * milliseconds, or on today in UTC, because MaterialDatePicker selections are UTC
         * milliseconds.
         */
        private fun showDatePicker(position: Int) {
            // This guard stops a double tap from opening two dialogs, since datePicker is shared
            // across all rows.
            if (datePicker != null && datePicker?.isVisible == true) {
                return
            }
            val beginDate: Long = if (binding.tiDate.editText?.text.toString()
                    .isNotEmpty()
            ) {
                CommonUtils.getUTCDateTimeMillisFromString(
                    binding.tiDate.editText?.text.toString(),
                    "dd-MM-yyyy"
                )
            } else {
                MaterialDatePicker.todayInUtcMilliseconds()
            }
            datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(context.getString(R.string.select_date_required_astrik))
                .setSelection(beginDate)
                .build()
            datePicker?.addOnPositiveButtonClickListener {
                binding.tiDate.editText?.setText(
                    CommonUtils.getFormattedDateFromTimestamp(
                        it,
                        "dd-MM-yyyy"
                    )
                )
                // The picked date goes straight into the item without a rebind, so a shown error
                // stays until the next bind.
                items?.get(position)?.date = CommonUtils.getFormattedDateFromTimestamp(it, "yyyy-MM-dd")
            }
            // The context must be an AppCompatActivity, or this cast throws before the dialog
            // shows.
            datePicker?.show((context as AppCompatActivity).supportFragmentManager, javaClass.simpleName)
        }

        override fun clear() {
            binding.tiDate.hint = null
            binding.tiDate.editText?.text = null
        }
    }
    /**
     * A text input row with hint, length or range filters, formData pre-fill and an error message.
     * The typed value itself is not written by this class.
     */
    inner class InputViewHolder(val binding: RowInputTraveldeskBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            binding.etRow.hint = item?.label

            if (CommonUtils.isGreaterThan(item?.max, 0) == true) {
                binding.etRow.editText?.filters = arrayOf(item?.max?.let { InputFilter.LengthFilter(it) })
            }
            // Recycled holders keep their last settings, so the input type is reset to plain text
            // on every bind.
            binding.etRow.editText?.inputType = InputType.TYPE_CLASS_TEXT
            // Assigning filters replaces the whole array, so whenever max is set this block
            // decides the filter and overrides the one set above.
            item?.max?.let {
                if (item.type.toString() == "number") {
                    binding.etRow.editText?.filters = arrayOf(InputFilterMinMax(it))
                } else {
                    binding.etRow.editText?.filters = arrayOf(InputFilter.LengthFilter(it))
                }
            }

            // The formData entry must be a String or null, or the cast throws. When formData
            // exists but has no entry for this name, the field text is set to null.
            formData?.let {
                binding.etRow.editText?.setText(formData[item?.name] as String?)
            }
            item?.required?.let {
                binding.etRow.setRequired(it == 1)
            }

            // The messages follow the same order as checkInputValidation: the "Amount" rule is
            // tested first, then the required-empty rule, and both messages use item.label.
            if (item?.isValid == false) {
                if (item.name == "Amount" && (item.input.isNullOrEmpty() || (item.input?.toDoubleOrNull()?.isLessThanOrEqual(0.0) != false))) {
                    binding.etRow.error = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_enter_dynamic),
                        item.label
                    )
                } else if (item.required == 1 && (item.input.isNullOrEmpty())) {
                    binding.etRow.error = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_enter_dynamic),
                        item.label
                    )
                } else if (item.name == "Amount") {
                    binding.etRow.error = null
                }
            } else {
                binding.etRow.error = null
            }
            binding.setVariable(BR.data, item)
            binding.executePendingBindings()
        }

        /**
         * Input rows have nothing to reset, because onBind sets the hint, filters, input type and
         * error on every bind.
         */
        override fun clear() {
            // do nothing
        }
    }

    /**
     * A multi-line text row. Required and empty shows an error built from item.name, and the text
     * reaches the layout through BR.data.
     */
    inner class TextAreaViewHolder(val binding: RowTextAreaTraveldeskBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            binding.etRow.hint = item?.label

            // With max greater than zero the field is limited to max characters. Otherwise the
            // filters from a recycled bind stay in place.
            if (CommonUtils.isGreaterThan(item?.max, 0) == true) {
                binding.etRow.editText?.filters = arrayOf(item?.max?.let { InputFilter.LengthFilter(it) })
            }

            binding.etRow.setRequired(item?.required == 1)
            // As with input rows, the formData entry must be a String or null. A missing entry
            // clears the text.
            formData?.let {
                binding.etRow.editText?.setText(formData[item?.name] as String?)
            }

            if (item?.isValid == false){
                if (item.required==1 && (item.textField==null || item.textField?.isEmpty()==true)) {
                    binding.etRow.error = String.format(Locale.getDefault(), context.getString(R.string.please_enter_dynamic), item.name)
                }
            }else{
                binding.etRow.error = null
            }
            binding.setVariable(BR.data, item)
            binding.executePendingBindings()
        }

        override fun clear() {
            binding.etRow.hint = null
            binding.etRow.editText?.text = null
        }
    }

    /**
     * A file row holds no file logic. Adding and deleting are passed to listner with the row
     * position, and the layout reads file details from the bound item.
     */
    inner class FileViewHolder(val binding: RowMultiFileTraveldeskBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            if (item?.required == 1) {
                binding.tvProofLabel.text = TextUtils.concat(
                    item.label,
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )
            }else{
                binding.tvProofLabel.text = item?.label
            }

            // The add tap uses the three-argument onClick with a null value, while the delete tap
            // uses the two-argument form, so the listener can tell them apart by view and
            // overload.
            binding.btnAddProof.setOnClickListener {
                listner.onClick(it, position, null)
            }

            binding.ivDelete.setOnClickListener {
                listner.onClick(it, position)
            }

            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }

        override fun clear() {
        }
    }
}
