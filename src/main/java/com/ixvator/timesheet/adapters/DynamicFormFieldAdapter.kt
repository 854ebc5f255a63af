/*
 * Renders a server-described form as a RecyclerView list, one row per FormFieldItem, with the row
 * layout and view holder chosen from the item's FEILDTYPE string. Each holder writes the user's
 * entry back into its FormFieldItem (input, select, radio, checkbox, date, textField, autocomplete
 * or file names), so the items list holds the form's values. getValueAtPosition, setValue and the
 * validators read and write those values by position. checkValidation walks every item, sets
 * isValid on each and rebinds it, and each holder then shows or clears its error from that flag.
 * Options come from comma-separated FEILDVALUES, the formData map keyed by MASTERTYPE, shared
 * master data, item.localMaster or a remote employee search, and some selections and file-row
 * clicks are reported through the OnItemClick listener.
 */
package com.ixvator.timesheet.adapters

import android.content.Context
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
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
import com.ixvator.base.utils.CommonUtils.getFormattedDateFromTimestamp
import com.ixvator.base.utils.CommonUtils.getUTCDateTimeMillisFromString
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.DynamicViewHolder
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.timesheet.databinding.RowAutocompleteBinding
import com.ixvator.timesheet.pojo.GetAllTaskEmployeesRequest
import com.ixvator.timesheet.utils.TimesheetRetrofit
import com.ixvator.timesheet.utils.Utils.textChanges

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A null items list is shown as an empty form. formData maps a MASTERTYPE value, as a string, to
 * the options for select and autocomplete rows, and select rows check it before the shared master
 * data.
 */
class DynamicFormFieldAdapter(
    private val context: Context,
    val items: MutableList<FormFieldItem>?,
    val listner: OnItemClick,
    val formData: HashMap<String, MutableList<DynamicResponse>>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One picker field serves every date row, so only one dialog is tracked at a time;
     * showDatePicker checks it so repeated taps don't open a second dialog while one is visible.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Spinner rows whose FIELDSLUG is in this list take their options from item.localMaster and
     * report every selection to the listener, whatever their view type.
     */
    private val changeAbleSlugs = mutableListOf<String>("PROJECT_NAME", "JOB_NAME")
    /**
     * Position of the first field that failed the last checkValidation pass, or -1 when every
     * field passed; each check sets it only while it is still -1.
     */
    var focusIndex = -1
    /**
     * Format of the value the picker stores into FormFieldItem.date; it is also passed to the date
     * rows' bindings. The visible field text always uses dd-MM-yyyy.
     */
    private var dateFormat: String = "yyyy-MM-dd"
    /**
     * Running result of one checkValidation pass: set to true at the start and set to false by any
     * failing check.
     */
    private var isValid = true
    /**
     * View type ids returned by getItemViewType. SPINNER, CHANGEABLE and ON_CHANGE_ITEM share one
     * layout and holder, and INPUT is the fallback for any FEILDTYPE that is not listed.
     */
    private val INPUT = 1
    private val RADIO = 2
    private val CALENDER = 3
    private val CHECK_BOX = 4
    private val SPINNER = 5
    private val TEXTAREA = 6
    private val FILE = 7
    private val CHANGEABLE = 8
    private val AUTOCOMPLETE = 9
    private val ON_CHANGE_ITEM = 10


    /**
     * The type groups here must match those in onBindViewHolder, which casts the holder by view
     * type. A type missing here gets an InputViewHolder, and the cast there must then expect the
     * same holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            SPINNER, CHANGEABLE, ON_CHANGE_ITEM -> {
                val binding = RowSpinnerMaterialBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SpinnerViewHolder(binding)
            }
            RADIO -> {
                val binding = RowRadioBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                RadioViewHolder(binding)
            }
            CHECK_BOX -> {
                val binding = RowCheckBoxBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CheckboxViewHolder(binding)
            }
            CALENDER -> {
                val binding = RowCalenderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                DatePickerViewHolder(binding)
            }
            TEXTAREA -> {
                val binding = RowTextAreaBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TextAreaViewHolder(binding)
            }
            FILE -> {
                val binding =
                    RowAddFileBinding.inflate(LayoutInflater.from(context), parent, false)
                FileViewHolder(binding)
            }
            AUTOCOMPLETE -> {
                val binding = RowAutocompleteBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AutoCompleteViewHolder(binding)
            }
            else -> {
                val binding = RowInputBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                InputViewHolder(binding)
            }
        }
    }

    /**
     * Works out the view type again from the item at this position and casts the holder to match.
     * This relies on onCreateViewHolder having built the holder for that same type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemViewType(position)
        if (item == RADIO) {
            (holder as RadioViewHolder).onBind(position)
        } else if (item == CALENDER) {
            (holder as DatePickerViewHolder).onBind(position)

        } else if (item == CHECK_BOX) {
            (holder as CheckboxViewHolder).onBind(position)

        } else if (item == SPINNER || item == CHANGEABLE || item == ON_CHANGE_ITEM) {
            (holder as SpinnerViewHolder).onBind(position)
        } else if (item == TEXTAREA) {
            (holder as TextAreaViewHolder).onBind(position)
        } else if (item == FILE) {
            (holder as FileViewHolder).onBind(position)
        } else if (item == AUTOCOMPLETE) {
            (holder as AutoCompleteViewHolder).onBind(position)
        } else {
            (holder as InputViewHolder).onBind(position)
        }
    }

    /**
     * Returns the stored value for the row's kind of field, or an empty string when nothing is set
     * or items is null. Example: a calendar row whose date is D returns "D 00:00:00", and a radio
     * row with no choice returns "".
     */
    fun getValueAtPosition(position: Int): String {
        return when (getItemViewType(position)) {
            RADIO -> items?.get(position)?.radio
            CALENDER -> {
                // Dates are sent with a midnight time part
                if (items?.get(position)?.date != null) {
                    items[position].date + " 00:00:00"
                } else {
                    items?.get(position)?.date
                }
            }
            CHECK_BOX -> items?.get(position)?.checkbox
            SPINNER, CHANGEABLE, ON_CHANGE_ITEM -> items?.get(position)?.select
            TEXTAREA -> items?.get(position)?.textField
            FILE -> items?.get(position)?.serverFileName
            AUTOCOMPLETE -> items?.get(position)?.autocomplete
            else -> items?.get(position)?.input

        }.orEmpty()
    }

    /**
     * Compares FIELDSLUG ignoring case and returns the first matching index. Kotlin's
     * String?.equals treats two nulls as equal, so a null slugName matches the first item whose
     * FIELDSLUG is null. Returns null when nothing matches or items is null.
     */
    fun getItemPosBySlug(slugName: String?): Int? {
        items?.forEachIndexed { index, formFieldItem ->
            if (formFieldItem.FIELDSLUG.equals(slugName, true)) {
                return index
            }
        }
        return null
    }

    /**
     * Matches FEILDTYPE case-sensitively. Any other value, including "number" and null, gives
     * INPUT, and InputViewHolder then picks the keyboard for "number" itself.
     */
    override fun getItemViewType(position: Int): Int {
        when (items?.get(position)?.FEILDTYPE) {
            "changeable" -> return CHANGEABLE
            "textarea" -> return TEXTAREA
            "select" -> return SPINNER
            "autocomplete" -> return AUTOCOMPLETE
            "onchangetype" -> return ON_CHANGE_ITEM
            "calander" -> return CALENDER
            "file" -> return FILE
            "radio" -> return RADIO
            "checkbox" -> return CHECK_BOX
            else -> return INPUT
        }
    }

    override fun getItemCount(): Int {
        // A null items list shows no rows.
        return items?.size ?: 0
    }

    /**
     * Also rebinds every row so date rows get the new format. Only dates picked after this call
     * use it, because dates already stored are not reformatted.
     */
    fun setDateFormat(format: String) {
        this.dateFormat = format
        notifyDataSetChanged()
    }

    /**
     * Only a negative position is guarded, so callers must pass a position below getItemCount().
     */
    fun getItem(position: Int): FormFieldItem? {
        return if (position >= 0 && items != null) items[position] else null
    }

    /**
     * Writes value into the field whose slug matches, using the property that the row's type
     * reads, and returns the row position so the caller can refresh that row. It does not notify
     * the adapter itself. When no slug matches, nothing changes and null is returned.
     */
    fun setValue(slugName: String?, value: String?): Int? {
        val position = getItemPosBySlug(slugName)
        val item: FormFieldItem? = if (position != null) items?.get(position) else null

        when (item?.FEILDTYPE) {

            "file" -> {
                // A file row stores the same value as both local and server name. The server name
                // is what getValueAtPosition, FileViewHolder.getValue and the file check read.
                item.localFileName = value
                item.serverFileName = value
                return position
            }
            "radio" -> {
                item.radio = value
                return position
            }
            "select", "changeable", "onchangetype" -> {
                item.select = value
                return position
            }
            "autocomplete" -> {
                item.autocomplete = value
                return position
            }
            "checkbox" -> {
                item.checkbox = value
                return position
            }
            "calander" -> {
                item.date = value
                return position
            }
            "textarea" -> {
                item.textField = value
                return position
            }
            else -> item?.input = value
        }

        // Reached by the fallback branch, which covers input and number fields, and by an
        // unmatched slug, where position is null.
        return position
    }

    /**
     * Runs each field's check in list order and returns false if any mandatory field is empty.
     * Every check calls notifyItemChanged, so each row rebinds and shows or clears its error.
     * Example: with empty mandatory fields at positions 2 and 5, both are marked invalid,
     * focusIndex ends as 2 and the result is false.
     */
    fun checkValidation(): Boolean {
        // Reset first so failures from an earlier pass don't carry over.
        isValid = true
        focusIndex = -1

        items?.let {
            // Each index is checked by its own view type, so the check reads the same property
            // that the row writes.
            for (i in 0 until it.size) {
                when (getItemViewType(i)) {

                    SPINNER, CHANGEABLE, ON_CHANGE_ITEM -> checkSpinnerValidation(i)
                    RADIO -> checkRadioValidation(i)
                    CHECK_BOX -> checkCheckboxValidation(i)
                    CALENDER -> checkCalenderValidation(i)
                    TEXTAREA -> checkTextAreaValidation(i)
                    FILE -> checkFileValidation(i)
                    AUTOCOMPLETE -> checkAutoCompleteValidation(i)
                    else -> checkInputValidation(i)
                }
            }
        }

        return isValid
    }

    /**
     * Reads item.autocomplete. On failure the message also goes into fileError, and on success
     * fileError is left as it was.
     */
    private fun checkAutoCompleteValidation(position: Int) {
        items?.get(position)?.let { item ->
            if (item.ISMANDATORY == 1 && item.autocomplete.isNullOrEmpty()) {
                item.isValid = false
                item.fileError =
                    context.getString(R.string.please_select_dynamic, item.FIELDNAME)
                isValid = false
                if (focusIndex == -1) {
                    focusIndex = position
                }
                notifyItemChanged(position)
                return@checkAutoCompleteValidation
            }
        }

        // Reached when the field is optional or filled. The item is marked valid and rebound so an
        // earlier error goes away.
        items?.get(position)?.isValid = true
        notifyItemChanged(position)
    }

    /**
     * Fails a mandatory file row that has no server file name and puts the message in fileError.
     * FileViewHolder sets no error text itself; it passes the item to its binding. A passing row
     * has fileError cleared.
     */
    private fun checkFileValidation(position: Int) {
        items?.get(position)?.let { item ->
            if (item.ISMANDATORY == 1 && item.serverFileName.isNullOrEmpty()) {
                item.isValid = false
                item.fileError =
                    context.getString(R.string.please_select_dynamic, item.FIELDNAME)
                isValid = false
                if (focusIndex == -1) {
                    focusIndex = position
                }
                notifyItemChanged(position)
                return@checkFileValidation
            }
        }

        items?.get(position)?.isValid = true
        items?.get(position)?.fileError = null
        notifyItemChanged(position)
    }

    /**
     * Same pattern as the other checks: an empty mandatory value marks the item invalid, sets the
     * adapter result to false and records the first failing position; otherwise the item is marked
     * valid. Both paths rebind the row.
     */
    private fun checkInputValidation(position: Int) {

        items?.get(position)?.let { item ->
            if (item.ISMANDATORY == 1 && item.input.isNullOrEmpty()) {
                item.isValid = false
                isValid = false
                if (focusIndex == -1) {
                    focusIndex = position
                }
                notifyItemChanged(position)
                return@checkInputValidation
            }
        }

        items?.get(position)?.isValid = true
        notifyItemChanged(position)
    }

    /**
     * Reads select. It holds the option id for master-backed lists, or the option text for fixed
     * FEILDVALUES lists.
     */
    private fun checkSpinnerValidation(position: Int) {
        items?.get(position)?.let { item ->
            if (item.ISMANDATORY == 1 && item.select.isNullOrEmpty()) {
                item.isValid = false
                isValid = false
                if (focusIndex == -1) {
                    focusIndex = position
                }
                notifyItemChanged(position)
                return@checkSpinnerValidation
            }
        }

        items?.get(position)?.isValid = true
        notifyItemChanged(position)
    }

    /**
     * Reads radio, which holds the text of the clicked option.
     */
    private fun checkRadioValidation(position: Int) {
        items?.get(position)?.let { item ->
            if (item.ISMANDATORY == 1 && item.radio.isNullOrEmpty()) {
                item.isValid = false
                isValid = false
                if (focusIndex == -1) {
                    focusIndex = position
                }
                notifyItemChanged(position)
                return@checkRadioValidation
            }
        }

        items?.get(position)?.isValid = true
        notifyItemChanged(position)
    }

    /**
     * A null value and the empty string left by unchecking every box both fail, as in the other
     * checks.
     */
    private fun checkCheckboxValidation(position: Int) {
        val item = items?.get(position)
        if (item != null && item.ISMANDATORY == 1 && item.checkbox.isNullOrEmpty()) {
            item.isValid = false
            isValid = false
            if (focusIndex == -1) {
                focusIndex = position
            }
        } else {
            items?.get(position)?.isValid = true
            // fileError is cleared only on success; a failing checkbox row shows its message
            // through tvError when rebound.
            item?.fileError = null
        }
        notifyItemChanged(position)
    }

    /**
     * Reads textField with the same rules as plain input.
     */
    private fun checkTextAreaValidation(position: Int) {
        items?.get(position)?.let { item ->
            if (item.ISMANDATORY == 1 && item.textField.isNullOrEmpty()) {
                item.isValid = false
                isValid = false
                if (focusIndex == -1) {
                    focusIndex = position
                }
                notifyItemChanged(position)
                return@checkTextAreaValidation
            }
        }
        items?.get(position)?.isValid = true
        notifyItemChanged(position)
    }

    /**
     * Reads date, which the picker stores in dateFormat. Any non-empty string passes, and its
     * format is not checked.
     */
    private fun checkCalenderValidation(position: Int) {
        items?.get(position)?.let { item ->
            if (item.ISMANDATORY == 1 && item.date.isNullOrEmpty()) {
                item.isValid = false
                isValid = false
                if (focusIndex == -1) {
                    focusIndex = position
                }
                notifyItemChanged(position)
                return@checkCalenderValidation
            }
        }

        items?.get(position)?.isValid = true
        notifyItemChanged(position)
    }

    /**
     * Plain and numeric text row. No text listener is set here; the row passes the item to its
     * binding as data, and getValue reads item.input.
     */
    inner class InputViewHolder(val binding: RowInputBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)

            // The hint is the plain field name, while select, radio and date rows add the required
            // marker to their label.
            binding.etRow.hint = item?.FIELDNAME
            // Caps the length when MAXLENGTH is positive. The block below replaces these filters
            // whenever MAXLENGTH is positive.
            if (item?.MAXLENGTH.isGreaterThan(0) == true) {
                binding.etRow.editText?.filters =
                    arrayOf(item?.MAXLENGTH?.let {
                        if (item != null)  //set filter to the view
                            InputFilter.LengthFilter(it)
                        else
                            null
                    })
            }
            // Set on every bind because holders are reused across rows. "number" gets a signed
            // decimal keypad, and any other type gets plain text.
            if (item?.FEILDTYPE == "number") {
                binding.etRow.editText?.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            } else {
                binding.etRow.editText?.inputType = InputType.TYPE_CLASS_TEXT
            }
            if (item != null) {  //set filter to the view
                item.MAXLENGTH?.takeIf { it > 0 }?.let {
                    binding.etRow.editText?.filters = arrayOf(InputFilter.LengthFilter(it))
                }
            }

            // isRequired is set from ISMANDATORY on every bind because the holder may have shown a
            // different field before.
            binding.etRow.isRequired = item != null && item.ISMANDATORY == 1

            // The message is shown only after a failed check and while the value is still empty.
            // Any other state clears it, so a recycled row doesn't keep an old error.
            if (item?.isValid == false) {
                if (item.ISMANDATORY == 1 && item.input.isNullOrEmpty()) {
                    binding.etRow.error =
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_enter_dynamic),
                            item.FIELDNAME
                        )
                } else {
                    binding.etRow.error = null
                }
            } else {
                binding.etRow.error = null
            }
            // executePendingBindings applies the new item at once rather than on the next frame,
            // so a recycled row never draws the previous field's values.
            binding.setVariable(BR.data, item)
            binding.executePendingBindings()

        }

        /**
         * getValue and clear override DynamicViewHolder. Here clear has an empty body.
         */
        override fun getValue(position: Int): String? {
            return items?.get(position)?.input
        }

        override fun clear() {
        }
    }

    /**
     * Dropdown row for select, changeable and onchangetype fields. It uses one of three option
     * sources and stores the chosen option in item.select, with its label in item.selectedText.
     */
    inner class SpinnerViewHolder(val binding: RowSpinnerMaterialBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)

            // Mandatory fields show the field name followed by the required marker. The marker is
            // parsed from HTML in the string resource so that its styling is kept.
            if (item?.ISMANDATORY == 1) {
                binding.tiSpinner.hint = TextUtils.concat(
                    item.FIELDNAME, Html.fromHtml(
                        context.getString(
                            R.string.required_asterisk
                        )
                    )
                )
            } else {
                binding.tiSpinner.hint = items?.get(position)?.FIELDNAME
            }

            // Source one: the slug is listed in changeAbleSlugs. Options come from
            // item.localMaster. An empty localMaster gives an empty dropdown, and a null
            // MASTERTYPE leaves the previous adapter in place.
            if (changeAbleSlugs.contains(item?.FIELDSLUG)) {
                val list =
                    if (item?.MASTERTYPE != null) {
                        if (item.localMaster.isNotEmpty()) item.localMaster
                        else mutableListOf<DynamicResponse>()
                    } else
                        null
                list?.let {
                    val adapter = CommonIdNameArrayAdapter(
                        context,
                        android.R.layout.simple_dropdown_item_1line,
                        0,
                        it
                    )
                    binding.spRow.setAdapter(adapter)
                    // position2 indexes it, the list given to the adapter. The option's id goes
                    // into select and its name into selectedText, and the id is then sent to the
                    // listener with the row position captured at bind time. The id is parsed with
                    // toInt, so these ids must be numeric strings; a null id skips the callback.
                    binding.spRow.setOnItemClickListener { _, _, position2, _ ->
                        if (binding.tiSpinner.editText?.text != null) {
                            item?.select = it[position2].id
                            item?.selectedText = it[position2].name
                        } else {
                            item?.select = null
                            item?.selectedText = null
                        }

                        binding.tiSpinner.error = null

                        val selectedId = it[position2].id
                        if (selectedId != null)
                            listner.onClick(binding.spRow, position, selectedId.toInt())
                    }
                    // Restores an earlier choice by looking up the stored id. setText with filter
                    // false fills in the name without filtering the dropdown. An id that is not in
                    // the list sets null text.
                    if (!item?.select.isNullOrEmpty()) {
                        val selected =
                            list.find { it.id == item?.select }
                        item?.selectedText = selected?.name
                        binding.spRow.setText(selected?.name, false)
                    }
                }
            } else if (item?.MASTERTYPE == 0) {
                // Fixed options come as comma separated field values
                val list =
                    item.FEILDVALUES?.split(",")
                        ?.toMutableList()
                // Source two, MASTERTYPE 0. Example: FEILDVALUES "Low,High" gives two options, and
                // picking High stores "High" as both select and selectedText, because there is no
                // separate id. split keeps spaces, so "Low, High" gives " High". This source never
                // calls the listener.
                list?.let {
                    val adapter =
                        ArrayAdapter(
                            context,
                            android.R.layout.simple_dropdown_item_1line,
                            it
                        )
                    binding.spRow.setAdapter(adapter)
                    // Reads the chosen text back from the field, which AutoCompleteTextView fills
                    // in before it calls the item click listener.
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
                    if (!item.select.isNullOrEmpty()) {
                        binding.spRow.setText(item.select, false)
                    }
                }
            } else {
                // Source three: options for MASTERTYPE come from formData when its string key is
                // present, otherwise from the shared master values. toList takes a snapshot, so
                // later changes to the source list reach this dropdown only when the row is
                // rebound.
                val list =
                    if (item?.MASTERTYPE != null) {
                        (if (formData.containsKey(item.MASTERTYPE.toString()))
                            formData[item.MASTERTYPE.toString()]
                        else
                            SharedMemory.allFormsData?.masterValues?.data?.get(item.MASTERTYPE.toString()))?.toList()
                    } else
                        null
                list?.let {
                    val adapter = CommonIdNameArrayAdapter(
                        context,
                        android.R.layout.simple_dropdown_item_1line,
                        0,
                        it
                    )
                    binding.spRow.setAdapter(adapter)
                    binding.spRow.setOnItemClickListener { _, _, position2, _ ->
                        if (binding.tiSpinner.editText?.text != null) {
                            item?.select = it[position2].id
                            item?.selectedText = it[position2].name
                        } else {
                            item?.select = null
                            item?.selectedText = null
                        }

                        binding.tiSpinner.error = null
                        // From this source only CHANGEABLE rows report the selection to the
                        // listener; select and onchangetype rows just store it.
                        if (getItemViewType(position) == CHANGEABLE) {
                            val selectedId = it[position2].id
                            if (selectedId != null)
                                listner.onClick(binding.spRow, position, selectedId.toInt())
                        }
                    }
                    if (!item?.select.isNullOrEmpty()) {
                        val selected =
                            list.find { it.id == item?.select }
                        item?.selectedText = selected?.name
                        binding.spRow.setText(selected?.name, false)
                    }

                }
            }
            // Shows the select message after a failed check while nothing is chosen; a valid item
            // clears the error.
            if (item?.isValid == false) {
                if (item.ISMANDATORY == 1 && item.select.isNullOrEmpty()) {
                    binding.tiSpinner.error = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_select_dynamic),
                        item.FIELDNAME
                    )
                }
            } else {
                binding.tiSpinner.error = null
            }
            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.select
        }

        override fun clear() {
        }
    }

    /**
     * Autocomplete row. MASTERTYPE 1 searches employees on the server as the user types, and any
     * other non-zero MASTERTYPE offers the local formData list. The chosen value goes into
     * item.autocomplete.
     */
    inner class AutoCompleteViewHolder(val binding: RowAutocompleteBinding) :
        DynamicViewHolder(binding.root) {
        /**
         * Employee suggestions for MASTERTYPE 1 rows. A new adapter is made on each bind, and
         * fetch results go to whichever adapter is current.
         */
        private var assigneeArrayAdapter: RmSuggestAdapter? = null
        /**
         * Collects the employee request subscriptions made by this holder.
         */
        private val compositeDisposable = CompositeDisposable()
        /**
         * Debounced search collector for the current bind. It is cancelled before a new one
         * starts, so a recycled holder doesn't keep searching for an earlier row.
         */
        private var searchJob: Job? = null
        /**
         * Taken from the root view's context, usually the hosting activity. When that context
         * isn't a LifecycleOwner, no search collector starts and typing fetches nothing.
         */
        private val lifecycleOwner: LifecycleOwner? by lazy {
            if (binding.root.context is LifecycleOwner) {
                binding.root.context as LifecycleOwner
            } else {
                null
            }
        }

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)

            if (item?.ISMANDATORY == 1) {
                binding.tiAutoComplete.hint = TextUtils.concat(
                    item.FIELDNAME, Html.fromHtml(
                        context.getString(
                            R.string.required_asterisk
                        )
                    )
                )
            } else {
                binding.tiAutoComplete.hint = items?.get(position)?.FIELDNAME
            }

            if (item?.MASTERTYPE == 1) {

                assigneeArrayAdapter = RmSuggestAdapter(
                    context,
                    android.R.layout.simple_dropdown_item_1line
                )

                (binding.tiAutoComplete.editText as AutoCompleteTextView).setAdapter(
                    assigneeArrayAdapter
                )
                // A stored employee id triggers a lookup for that employee, and the success
                // handler shows the first returned name in the field. toIntOrNull turns a
                // non-numeric id into null, so the lookup is then sent without an id.
                if (item.autocomplete?.isNotEmpty() == true) {
                    getAllEmployeesList(null, item.autocomplete?.toIntOrNull())
                }
                (binding.tiAutoComplete.editText as AutoCompleteTextView).onItemClickListener =
                    AdapterView.OnItemClickListener { _, _, i, _ ->
                        item.autocomplete =
                            assigneeArrayAdapter?.getEMployee(i)?.EMPLOYEEID?.toString()
                    }

                // Waits for 1 second of no typing and skips empty text before searching. The
                // collector runs until the row is bound again or the owner's lifecycle ends.
                searchJob?.cancel()
                searchJob = lifecycleOwner?.lifecycleScope?.run {
                    (binding.tiAutoComplete.editText as AutoCompleteTextView).textChanges()
                        .filterNot { it.isNullOrEmpty() }
                        .debounce(1000L)
                        .onEach {
                            getAllEmployeesList(it.toString())
                        }
                        .launchIn(this)
                }
            } else if (item?.MASTERTYPE != 0) {
                // Reached for any MASTERTYPE other than 0 and 1, including null. A null MASTERTYPE
                // gives a null list and no new adapter, and a missing formData key gives an empty
                // dropdown. MASTERTYPE 0 rows get no adapter here.
                val list =
                    item?.MASTERTYPE?.let {
                        (if (formData.containsKey(it.toString()))
                            formData[it.toString()]
                        else
                            mutableListOf<DynamicResponse>())?.toList()
                    }

                // The click handler stores the option id, and i indexes list directly.
                list?.let {
                    val adapter = CommonIdNameArrayAdapter(
                        context,
                        android.R.layout.simple_dropdown_item_1line,
                        0,
                        it
                    )

                    (binding.tiAutoComplete.editText as AutoCompleteTextView).setAdapter(adapter)
                    (binding.tiAutoComplete.editText as AutoCompleteTextView).onItemClickListener =
                        AdapterView.OnItemClickListener { _, _, i, _ ->
                            item?.autocomplete = list[i].id
                        }
                }
            }

            // The message goes on the inner text field rather than on the surrounding layout.
            if (item?.isValid == false) {
                if (item.ISMANDATORY == 1 && item.select.isNullOrEmpty()) {
                    (binding.tiAutoComplete.editText as AutoCompleteTextView).error =
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.please_select_dynamic),
                            item.FIELDNAME
                        )
                }
            } else {
                (binding.tiAutoComplete.editText as AutoCompleteTextView).error = null
            }
            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }

        /**
         * Builds one of two requests. With no search text it asks for the given employeeId, which
         * is null when the method is called with only a search. With text it sends a search.
         * Results are handled on the main thread. When employeeId was given and the list is not
         * empty, the first employee's name is shown without filtering the dropdown. Failures are
         * ignored and leave the suggestions as they were.
         */
        fun getAllEmployeesList(search: String?, employeeId: Int? = null) {

            //Fetching all employees
            val request = if (search.isNullOrEmpty()) {
                GetAllTaskEmployeesRequest(true, false, employeeId, true, null, 0)
            } else {
                GetAllTaskEmployeesRequest(null, true, null, true, search, null)
            }
            TimesheetRetrofit.getInstance(context)?.getAllTaskEmployees(request)
                ?.subscribeOn(Schedulers.io())!!.observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe({ response ->
                    //Success API Response
                    response.data?.employees?.let { empList ->
                        assigneeArrayAdapter?.setData(empList)
                        // notifyDataSetChanged makes the dropdown redraw after setData.
                        assigneeArrayAdapter?.notifyDataSetChanged()
                        //If any employee is to be selected by default
                        if (employeeId != null && empList.isNotEmpty()) {
                            (binding.tiAutoComplete.editText as AutoCompleteTextView).setText(empList[0].EMPLOYEENAME, false)
                        }
                    }
                }, {
                }).addTo(compositeDisposable)
        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.autocomplete
        }

        override fun clear() {
        }
    }

    /**
     * Radio row whose buttons are rebuilt from comma-separated FEILDVALUES on every bind.
     * item.radio holds the text of the chosen option.
     */
    inner class RadioViewHolder(val binding: RowRadioBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)


            if (item?.ISMANDATORY == 1) {
                binding.tvLabel.text = TextUtils.concat(
                    item.FIELDNAME, Html.fromHtml(
                        context.getString(
                            R.string.required_asterisk
                        )
                    )
                )
            } else {
                binding.tvLabel.text = item?.FIELDNAME
            }
            binding.rgValue.orientation = RadioGroup.VERTICAL
            // Old buttons are removed first, so a recycled row doesn't keep the previous field's
            // options.
            binding.rgValue.removeAllViews()
            // One LayoutParams instance is shared by every button in this bind.
            val p = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT,
                1.0f
            )
            item?.FEILDVALUES?.split(",")?.forEach { s ->
                val radioButton = RadioButton(context)
                // Each button gets a unique id, which the group uses to track which one is
                // checked.
                radioButton.id = View.generateViewId()
                radioButton.text = s
                radioButton.layoutParams = p
                // The checked state matches the stored text ignoring case, so a stored "yes"
                // checks an option labelled "Yes".
                radioButton.isChecked = s.equals(item?.radio, true)
                // A click stores the option text and clears the error at once, without waiting for
                // the next validation pass.
                radioButton.setOnClickListener {
                    item?.radio = s
                    binding.tvError.text = null
                }
                binding.rgValue.addView(radioButton)
            }
            if (item?.isValid == false) {
                if (item.ISMANDATORY == 1 && item.radio.isNullOrEmpty()) {
                    binding.tvError.text = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_select_dynamic),
                        item.FIELDNAME
                    )
                }
            } else {
                binding.tvError.text = null
            }
        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.radio
        }

        override fun clear() {
        }
    }

    /**
     * Multi-choice row. Options come from comma-separated FEILDVALUES, and the checked options are
     * kept in item.checkbox as one comma-joined string.
     */
    inner class CheckboxViewHolder(val binding: RowCheckBoxBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            val postListArray: MutableList<String> =
                item?.FEILDVALUES?.split(",")?.toMutableList() ?: mutableListOf<String>()
            // Old boxes are removed first so that recycled rows don't keep earlier options.
            binding.llCb.removeAllViews()
            val wrapContent = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )

            for (s in postListArray) {
                val cb = CheckBox(context)
                cb.id = View.generateViewId()
                cb.text = s
                cb.layoutParams = wrapContent
                // A box starts checked when its label is one of the stored comma-separated values.
                cb.isChecked =
                    item?.checkbox?.split(",")?.toMutableList()?.contains(cb.text)
                        ?: false
                // Toggles this label in the stored list, which is read from item.checkbox rather
                // than from the box's state. Example: with "A,B" stored, a click on B gives "A",
                // and a click on C then gives "A,C". Unchecking the last box stores an empty
                // string. Empty entries are dropped before the join, so no stray commas build up.
                cb.setOnClickListener { v: View? ->
                    val postList =
                        item?.checkbox?.split(",")?.filter { it.isNotEmpty() }?.toMutableList() ?: mutableListOf<String>()
                    if (item?.checkbox?.split(",")?.toMutableList()
                            ?.contains(cb.text) == true
                    ) postList.remove(cb.text.toString())
                    else postList.add(
                        cb.text.toString()
                    )
                    item?.checkbox = postList.joinToString(",")
                    binding.tvError.text = null
                }
                binding.llCb.addView(cb)
            }
            if (item?.ISMANDATORY == 1) {
                binding.tvLabel.text = TextUtils.concat(
                    item.FIELDNAME, Html.fromHtml(
                        context.getString(
                            R.string.required_asterisk
                        )
                    )
                )
            } else {
                binding.tvLabel.text = item?.FIELDNAME
            }
            // Shows the select message only after a failed check while nothing is checked; a valid
            // item clears it.
            if (item?.isValid == false) {
                if (item.ISMANDATORY == 1 && item.checkbox.isNullOrEmpty()
                ) {
                    binding.tvError.text = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_select_dynamic),
                        item.FIELDNAME
                    )
                }
            } else {
                binding.tvError.text = null
            }


        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.checkbox
        }

        override fun clear() {
        }
    }

    /**
     * Date row. Tapping the field opens the shared MaterialDatePicker; the field shows dd-MM-yyyy
     * while item.date is stored in the adapter's dateFormat.
     */
    inner class DatePickerViewHolder(val binding: RowCalenderBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)

            if (item?.ISMANDATORY == 1) {
                binding.tiDate.hint = TextUtils.concat(
                    item.FIELDNAME, Html.fromHtml(
                        context.getString(
                            R.string.required_asterisk
                        )
                    )
                )
            } else {
                binding.tiDate.hint = item?.FIELDNAME
            }
            // position is captured at bind time, and the picker writes its result to that index.
            binding.tiDate.editText?.setOnClickListener { showDatePicker(position) }
            binding.tiDate.isRequired = item != null && item.ISMANDATORY == 1

            if (item?.isValid == false) {
                if (item.ISMANDATORY == 1 && item.date.isNullOrEmpty()) {
                    binding.tiDate.error = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_select_dynamic),
                        item.FIELDNAME
                    )
                }
            } else {
                binding.tiDate.error = null
            }
            binding.setVariable(BR.item, item)
            binding.setVariable(BR.dateFormat, dateFormat)
            binding.executePendingBindings()
        }

        private fun showDatePicker(position: Int) {
            // Stops repeated taps from opening a second dialog while the shared picker is showing.
            if (datePicker?.isVisible == true) {
                return
            }
            // Starts on today when the field is empty; otherwise it parses the field text as
            // dd-MM-yyyy, the same pattern the confirm handler writes. MaterialDatePicker works in
            // UTC milliseconds, so both values are UTC.
            val dateTime: Long =
                if (binding.tiDate.editText?.text.toString().isEmpty()) {
                    MaterialDatePicker.todayInUtcMilliseconds()
                } else {
                    binding.tiDate.editText?.text.toString()
                        .getUTCDateTimeMillisFromString("dd-MM-yyyy")
                }

            datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(context.getString(R.string.select_date_required_astrik))
                .setSelection(dateTime)
                .build()
            // The selection is formatted twice: dd-MM-yyyy for the field and dateFormat for the
            // stored value. With the default yyyy-MM-dd, the field and the item hold the same day
            // in two layouts.
            datePicker?.addOnPositiveButtonClickListener {
                binding.tiDate.editText?.setText(
                    it.getFormattedDateFromTimestamp(
                        "dd-MM-yyyy"
                    )
                )
                items?.get(position)?.date = it.getFormattedDateFromTimestamp(dateFormat)
            }
            // The context must be an AppCompatActivity here, because the dialog is shown through
            // its support fragment manager.
            datePicker?.show((context as AppCompatActivity).supportFragmentManager, javaClass.simpleName)
        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.date
        }

        override fun clear() {
        }
    }

    /**
     * Multi-line text row that works like InputViewHolder, with its value in item.textField.
     */
    inner class TextAreaViewHolder(val binding: RowTextAreaBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)

            binding.etRow.hint = item?.FIELDNAME
            // A MAXLENGTH above zero installs a single length filter.
            if (item?.MAXLENGTH.isGreaterThan(0) == true) {
                binding.etRow.editText?.filters =
                    arrayOf(item?.MAXLENGTH?.let {
                        if (item != null)  //set filter to the view
                            InputFilter.LengthFilter(it)
                        else
                            null
                    })
            } else {
                // Filters are cleared when there is no positive limit, so a recycled row doesn't
                // keep an earlier field's cap.
                binding.etRow.editText?.filters = arrayOf()
            }
            binding.etRow.isRequired = item != null && item.ISMANDATORY == 1
            if (item?.isValid == false) {
                if (item.ISMANDATORY == 1 && item.textField.isNullOrEmpty()) {
                    binding.etRow.error = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.please_enter_dynamic),
                        item.FIELDNAME
                    )
                }
            } else {
                binding.etRow.error = null
            }

            binding.setVariable(BR.data, item)
            binding.executePendingBindings()

        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.textField
        }

        override fun clear() {
        }
    }

    /**
     * File row. The add and delete controls both pass the click to the adapter's listener with the
     * tapped view, the row position and a null third argument, so the caller tells them apart by
     * the view.
     */
    inner class FileViewHolder(val binding: RowAddFileBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            binding.tvProofLabel.text = item?.FIELDNAME
            binding.btnAddProof.setOnClickListener { v -> listner.onClick(v, position, null) }
            binding.ivDelete.setOnClickListener { v -> listner.onClick(v, position, null) }

            // The item, including any fileError set by checkFileValidation, reaches the row only
            // through this binding.
            binding.setVariable(BR.item, item)
            binding.executePendingBindings()

        }

        /**
         * Returns the server file name, the same property that checkFileValidation reads.
         */
        override fun getValue(position: Int): String? {
            return items?.get(position)?.serverFileName
        }

        override fun clear() {
        }
    }
}
