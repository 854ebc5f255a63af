/*
 * Renders a list of FormFieldItem rows as a dynamic form, choosing one of eight row kinds from
 * each item's FEILDTYPE string and binding it to a matching view holder. Every holder reads and
 * writes its answer directly on the FormFieldItem objects, so the items list is the one store of
 * user input that getValueAtPosition and checkValidation read back. checkValidation marks each
 * item valid or invalid, records the first failing position in focusIndex and asks every row to
 * rebind. The holders then turn those flags into error texts. Dropdown rows take their choices
 * from the item's own comma list, from the list set by setAssetType, or from master values keyed
 * by MASTERTYPE. File clicks and asset-category choices go out through the OnItemClick listener.
 */
package com.ixvator.asset.adapters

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
import com.ixvator.asset.pojo.AssetCategoryTypeItem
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
import com.ixvator.base.utils.common.SharedMemory
import java.util.Locale

/**
 * Items are changed in place as the user answers, so the caller's list holds the results. formData
 * gives dropdown choices per master type key and is checked before the shared cache. The listener
 * receives file add and delete clicks and asset-category selections.
 */
class DynamicFormFieldAdapter(
    private val context: Context,
    val items: List<FormFieldItem>?,
    val listner: OnItemClick,
    val formData: Map<String, List<DynamicResponse>>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are view type codes returned by getItemViewType. onCreateViewHolder and
     * onBindViewHolder must use the same mapping, because onBindViewHolder casts the holder by
     * this code.
     */
    private val INPUT = 1
    private val RADIO = 2
    private val CALENDER = 3
    private val CHECK_BOX = 4
    private val SPINNER = 5
    private val TEXTAREA = 6
    private val FILE = 7
    private val CHANGEABLE = 8
    /**
     * Every date row shares this one picker reference, so showDatePicker can refuse to open a
     * second picker while one is visible.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Holds the choices for dropdowns whose FIELDSLUG contains ASSETS_TYPE. setAssetType replaces
     * it and clearType empties it, and each is followed by a full rebind.
     */
    var type: MutableList<AssetCategoryTypeItem> = arrayListOf()
    /**
     * Holds the running result of the last checkValidation pass. The check methods only ever set
     * it to false, and checkValidation resets it to true first.
     */
    private var isValid: Boolean = true
    /**
     * Holds the position of the first row that failed the last checkValidation, or -1 when all
     * rows passed. Each check sets it only while it is still -1, so the earliest failure wins.
     * Example: rows 2 and 5 fail, so it ends at 2.
     */
    var focusIndex: Int = -1
    /**
     * Sets the pattern for the date stored on the item. The text box always shows dd-MM-yyyy
     * whatever this value is.
     */
    private var dateFormat = "yyyy-MM-dd"

    /**
     * Maps the item's FEILDTYPE to a view type code. Any value not listed, including number or
     * null, falls to INPUT. A missing item list also gives INPUT.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position)
        return when (item?.getFEILDTYPE()) {
            "file" -> FILE
            "radio" -> RADIO
            "checkbox" -> CHECK_BOX
            "calander" -> CALENDER
            "select" -> SPINNER
            "changeable" -> CHANGEABLE
            "textarea" -> TEXTAREA
            else -> INPUT
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Changes how newly picked dates are stored and rebinds all rows so date rows get the new
     * pattern through their binding. Dates already stored on items keep their old format.
     */
    fun setDateFormat(format: String) {
        this.dateFormat = format
        notifyDataSetChanged()
    }

    /**
     * Empties the asset type list in place, so ASSETS_TYPE dropdowns rebind with no choices.
     */
    fun clearType(){
        type.clear()
        notifyDataSetChanged()
    }

    /**
     * Keeps the given list object itself, not a copy, as the ASSETS_TYPE choices. It then rebinds
     * every row so those dropdowns rebuild their adapters.
     */
    fun setAssetType(assetType: MutableList<AssetCategoryTypeItem>) {
        this.type = assetType
        notifyDataSetChanged()
    }

    /**
     * Reads one row's answer from the item field that matches its view type, so it works even when
     * the row is off screen. SPINNER and CHANGEABLE rows return the stored select value. Example:
     * a checkbox row with A and B ticked returns A,B, and a row with nothing stored returns an
     * empty string rather than null.
     */
    fun getValueAtPosition(position: Int): String {
        return when {
            getItemViewType(position) == RADIO -> {
                items?.get(position)?.getRadio()
            }
            getItemViewType(position) == CALENDER -> {
                items?.get(position)?.getDate()
            }
            getItemViewType(position) == CHECK_BOX -> {
                items?.get(position)?.getCheckbox()
            }
            getItemViewType(position) == SPINNER || getItemViewType(position) == CHANGEABLE -> {
                items?.get(position)?.getSelect()
            }
            getItemViewType(position) == TEXTAREA -> {
                items?.get(position)?.getTextField()
            }
            getItemViewType(position) == FILE -> {
                items?.get(position)?.getServerFileName()
            }
            else -> {
                items?.get(position)?.getInput()
            }
        } ?: ""
    }

    /**
     * Returns null for a negative position or when there is no item list. Any other position
     * indexes the list directly.
     */
    fun getItem(position: Int): FormFieldItem? {
        return if (position >= 0 && items != null)
            items[position]
        else
            null
    }

    /**
     * Validates every row in order and updates each item's valid flag, isValid and focusIndex.
     * Each check calls notifyItemChanged for its row, so after this call every row rebinds and
     * shows or clears its error. Read focusIndex only after this call, since this call resets it.
     */
    fun checkValidation(): Boolean {
        isValid = true
        focusIndex = -1
        // Dispatch uses the same view type mapping as the holders, so each field is checked
        // against the value its row writes.
        items?.indices?.forEach {
            when (getItemViewType(it)) {
                RADIO -> {
                    checkRadioValidation(it)
                }
                CHECK_BOX -> {
                    checkCheckboxValidation(it)
                }
                CALENDER -> {
                    checkCalenderValidation(it)
                }
                SPINNER, CHANGEABLE -> {
                    checkSpinnerValidation(it)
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
     * Mandatory file rows need a server file name. The error text is stored on the item through
     * setFileError so the file row's binding can show it; the holder does not build it.
     */
    private fun checkFileValidation(pos: Int) {
        val item = items?.get(pos)
        if (item != null && item.getISMANDATORY() == 1) {
            if (item.getServerFileName() == null || item.getServerFileName().isNullOrEmpty()) {
                item.setValid(false)
                item.setFileError(context.getString(R.string.please_select_dynamic,item.getFIELDNAME()))
                isValid = false
                if (focusIndex == -1) {
                    focusIndex = pos
                }
            } else {
                item.setValid(true)
                item.setFileError(null)
            }
        } else {
            item?.setValid(true)
            item?.setFileError(null)
        }
        // Rebinds the row even when nothing changed, so an error cleared here also disappears from
        // the screen.
        notifyItemChanged(pos)
    }

    /**
     * A row counts as mandatory only when ISMANDATORY is exactly 1. Any other value, including
     * null, marks the row valid. A mandatory row fails on a null or empty input string.
     */
    private fun checkInputValidation(pos: Int) {
        val item = items?.get(pos)
        if (item != null && item.getISMANDATORY() == 1) {
            when {
                item.getInput().isNullOrEmpty() -> {
                    item.setValid(false)
                    isValid = false
                    if (focusIndex == -1) {
                        focusIndex = pos
                    }
                }
                else -> {
                    item.setValid(true)
                }
            }
        } else {
            item?.setValid(true)
        }
        notifyItemChanged(pos)
    }

    /**
     * Serves both SPINNER and CHANGEABLE rows. It checks the stored select value, which is the
     * chosen id for list-backed dropdowns and the chosen text for MASTERTYPE 0 lists.
     */
    private fun checkSpinnerValidation(pos: Int) {
        val item = items?.get(pos)
        if (item != null && item.getISMANDATORY() == 1) {
            when {
                item.getSelect().isNullOrEmpty() -> {
                    item.setValid(false)
                    isValid = false
                    if (focusIndex == -1) {
                        focusIndex = pos
                    }
                }
                else -> {
                    item.setValid(true)
                }
            }
        } else {
            item?.setValid(true)
        }
        notifyItemChanged(pos)
    }

    /**
     * A mandatory radio row fails until a button has been clicked and its text stored on the item.
     */
    private fun checkRadioValidation(pos: Int) {
        val item = items?.get(pos)
        if (item != null && item.getISMANDATORY() == 1){
            when {
                item.getRadio().isNullOrEmpty() -> {
                    item.setValid(false)
                    isValid = false
                    if (focusIndex == -1) {
                        focusIndex = pos
                    }
                }
                else -> {
                    item.setValid(true)
                }
            }
        } else {
            item?.setValid(true)
        }
        notifyItemChanged(pos)
    }

    /**
     * Reverses the layout of the other checks: the passing branch covers a missing item, an
     * optional row and a non-empty stored list. That branch also clears any file error on the
     * item.
     */
    private fun checkCheckboxValidation(pos: Int) {
        val item = items?.get(pos)
        when {
            // Passes only when the stored value is non-empty. The other checks also reject empty
            // strings.
            item == null || item.getISMANDATORY() != 1 || !item.getCheckbox().isNullOrEmpty() -> {
               items?.get(pos)?.setValid(true)
                item?.setFileError(null)
            }
            else -> {
                item.setValid(false)
                isValid = false
                if (focusIndex == -1) {
                    focusIndex = pos
                }
            }
        }
        notifyItemChanged(pos)
    }

    /**
     * Applies the same rule as the input check to the textarea's own text field.
     */
    private fun checkTextAreaValidation(pos: Int) {
        val item = items?.get(pos)
        if (item != null && item.getISMANDATORY() == 1) {
            when {
                item.getTextField().isNullOrEmpty() -> {
                    item.setValid(false)
                    isValid = false
                    if (focusIndex == -1) {
                        focusIndex = pos
                    }
                }
                else -> {
                   item.setValid(true)
                }
            }
        } else {
            item?.setValid(true)
        }
        notifyItemChanged(pos)
    }

    /**
     * Checks the stored date string, which is written in dateFormat when a date is picked.
     */
    private fun checkCalenderValidation(pos: Int) {
        val item = items?.get(pos)
        if (item != null && item.getISMANDATORY() == 1) {
            when {
                item.getDate().isNullOrEmpty() -> {
                    item.setValid(false)
                    isValid = false
                    if (focusIndex == -1) {
                        focusIndex = pos
                    }
                }
                else -> {
                    item.setValid(true)
                }
            }
        } else {
            item?.setValid(true)
        }
        notifyItemChanged(pos)
    }

    /**
     * Creates the holder for a view type code. The holder class must match what onBindViewHolder
     * casts to for the same code, or binding throws ClassCastException.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            RADIO -> {
                val bind =
                    RowRadioBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                RadioViewHolder(bind)
            }
            CHECK_BOX -> {
                val bind =
                    RowCheckBoxBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                CheckboxViewHolder(bind)
            }
            CALENDER -> {
                val bind =
                    RowCalenderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                DatePickerViewHolder(bind)
            }
            SPINNER, CHANGEABLE -> {
                val bind =
                    RowSpinnerMaterialBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                SpinnerViewHolder(bind)
            }
            TEXTAREA -> {
                val bind =
                    RowTextAreaBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                TextAreaViewHolder(bind)
            }
            // Inflates with the adapter's context instead of the parent's, unlike the other row
            // kinds.
            FILE -> {
                val bind =
                    RowAddFileBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false,
                    )
                FileViewHolder(bind)
            }
            else -> {
                val bind =
                    RowInputBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                InputViewHolder(bind)
            }
        }
    }

    /**
     * Serves plain text and numeric input rows, and also any FEILDTYPE the adapter does not
     * recognise.
     */
    inner class InputViewHolder(private val binding: RowInputBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            binding.etRow.hint = item?.getFIELDNAME()

            if (CommonUtils.isGreaterThan(item?.getMAXLENGTH(), 0) == true) {
                binding.etRow.editText?.filters =
                    arrayOf(item?.getMAXLENGTH()?.let { InputFilter.LengthFilter(it) })
            }
            // A number field accepts signed decimals, and every other input row gets plain text
            // input. Setting inputType on each bind resets a recycled row that last showed the
            // other kind.
            if (item?.getFEILDTYPE().equals("number")) {
                binding.etRow.editText?.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            } else {
                binding.etRow.editText?.inputType = InputType.TYPE_CLASS_TEXT
            }
            if (item != null) {
                // This replaces the filters set above whenever a max length greater than zero is
                // present.
                item.getMAXLENGTH()?.takeIf { it > 0 }?.let {
                    binding.etRow.editText?.filters =
                        arrayOf(InputFilter.LengthFilter(it))
                }
            }

            // Marks the field required by the same ISMANDATORY == 1 rule that validation uses.
            binding.etRow.isRequired = item != null && item.getISMANDATORY() == 1
            // Shows an error only after validation marked the item invalid and the input is still
            // empty, so a rebind after typing removes it. Example: a mandatory empty row after
            // checkValidation shows please_enter_dynamic formatted with the field name.
            if (item != null && item.isValid() == false) {
                if (item.getISMANDATORY() == 1 && item.getInput().isNullOrEmpty()) {
                    binding.etRow.error = String.format(Locale.getDefault(), context.getString(R.string.please_enter_dynamic), item.getFIELDNAME())
                } else {
                    binding.etRow.error = null
                }
            } else {
                binding.etRow.error = null
            }
            // Passes the item into the layout through the data variable. executePendingBindings
            // applies it at once, so a recycled row does not briefly show the previous item.
            binding.setVariable(com.ixvator.base.BR.data, item)
            binding.executePendingBindings()

        }

        /**
         * Reads from the item, not from the view, so it returns the same value as
         * getValueAtPosition.
         */
        override fun getValue(position: Int): String? {
            return items?.get(position)?.getInput()
        }

        /**
         * Left empty: nothing on the row or the item is cleared.
         */
        override fun clear() {

        }
    }

    /**
     * Shows only the label and forwards clicks. The adapter itself never sets the server file name
     * that validation and getValue read.
     */
    inner class FileViewHolder(private val binding: RowAddFileBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            binding.tvProofLabel.text = item?.getFIELDNAME()
            // Add and delete both send the same position with a null extra value. The listener can
            // tell them apart only by the clicked view.
            binding.btnAddProof.setOnClickListener {
                listner.onClick(it, position, null)
            }
            binding.ivDelete.setOnClickListener {
                listner.onClick(it, position, null)
            }
            binding.setVariable(com.ixvator.base.BR.item, item)
            binding.executePendingBindings()

        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.getServerFileName()
        }

        override fun clear() {

        }
    }

    /**
     * Multi-line text row that stores its answer in the item's text field, which is separate from
     * the input field used by input rows.
     */
    inner class TextAreaViewHolder(private val binding: RowTextAreaBinding) : DynamicViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            binding.etRow.hint = item?.getFIELDNAME()

            if (CommonUtils.isGreaterThan(item?.getMAXLENGTH(), 0) == true) {
                binding.etRow.editText?.filters =
                    arrayOf(item?.getMAXLENGTH()?.let { InputFilter.LengthFilter(it) })
            } else {
                // Clears the filters when there is no positive max length, so a recycled row does
                // not keep the previous row's limit.
                binding.etRow.editText?.filters = arrayOf()
            }

            binding.etRow.isRequired = item != null && item.getISMANDATORY() == 1
            // Sets the error only when the item is invalid, mandatory and its text is still empty.
            // Clears the error whenever the item is valid.
            if (item != null && item.isValid() == false) {
                if (item.getISMANDATORY() == 1 && item.getTextField().isNullOrEmpty()) {
                    binding.etRow.error = String.format(Locale.getDefault(), context.getString(R.string.please_enter_dynamic), item.getFIELDNAME())
                }
            } else {
                binding.etRow.error = null
            }

            binding.setVariable(com.ixvator.base.BR.data, item)
            binding.executePendingBindings()

        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.getTextField()
        }

        override fun clear() {

        }
    }

    /**
     * Dropdown row for the SPINNER and CHANGEABLE types. Choices come from one of three sources,
     * tried in the order below.
     */
    inner class SpinnerViewHolder(private val binding: RowSpinnerMaterialBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            // Mandatory rows get the required asterisk string, parsed as HTML, appended to the
            // hint.
            if (item != null && item.getISMANDATORY() == 1) {
                binding.tiSpinner.hint = TextUtils.concat(item.getFIELDNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )

            } else {
                binding.tiSpinner.hint = items?.get(position)?.getFIELDNAME()
            }
            // First source: any slug containing ASSETS_TYPE uses the adapter's type list. Each
            // entry becomes a DynamicResponse built from its item type name and its id as a
            // string, so a selection stores the id and shows the name.
            if (item != null && item.getFIELDSLUG()?.contains("ASSETS_TYPE") == true){
                val itemList = type.map { selfServiceTypeItem ->
                    DynamicResponse(
                        selfServiceTypeItem.iTEMTYPE,
                        selfServiceTypeItem.aTID.toString()
                    )
                }
                val commonNameIdAdapter =
                    CommonIdNameArrayAdapter(
                        context,
                        android.R.layout.simple_dropdown_item_1line,
                        textViewResourceId = 0,
                        itemList.toMutableList()
                    )
                binding.spRow.setAdapter(commonNameIdAdapter)
                // listPosition is the tapped entry's position in the dropdown, used directly as an
                // index into itemList.
                binding.spRow.setOnItemClickListener { parent, view, listPosition, id ->
                    if (binding.tiSpinner.editText?.text != null) {
                        item.setSelect(itemList[listPosition].id)
                        item.setSelectedText(itemList[listPosition].name)
                    } else {
                        item.setSelect(null)
                        item.setSelectedText(null)

                    }
                    binding.tiSpinner.error = null
                }
                // Passing false to setText restores the shown choice without filtering the
                // dropdown on it. With nothing selected, the field shows nothing.
                binding.spRow.setText(item.getSelectedText(), false)
            } else if (item != null && item.getMASTERTYPE() == 0) {
                // Second source: MASTERTYPE 0 means the choices are the item's own comma list,
                // split without trimming. Example: FEILDVALUES Low,High gives two entries, and
                // picking High stores High as both the select value and the selected text.
                val itemList = item.getFEILDVALUES()?.split(",")?.toMutableList()
                if (itemList != null) {
                    val commonNameIdAdapter =
                        ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, itemList)
                    binding.spRow.setAdapter(commonNameIdAdapter)
                    binding.spRow.setOnItemClickListener { parent, view, listPosition, id ->
                        if (binding.tiSpinner.editText?.text != null) {
                            // Both values are read back from the edit text after the tap, so the
                            // text shown is exactly what is stored.
                            item.setSelect(binding.tiSpinner.editText?.text?.toString())
                            item.setSelectedText(binding.tiSpinner.editText?.text?.toString())
                        } else {
                            item.setSelect(null)
                            item.setSelectedText(null)
                        }
                        binding.tiSpinner.error = null
                    }
                }
                binding.spRow.setText(item.getSelectedText(), false)
            } else {
                // Third source: the MASTERTYPE number, turned into a string, is the key for the
                // choices. formData wins when it has the key; otherwise the shared master values
                // cache is read. Example: MASTERTYPE 12 looks up key 12.
                val itemList = item?.getMASTERTYPE()?.let { masterType ->
                    if (formData.containsKey(masterType.toString())) {
                        formData[masterType.toString()]?.toList()
                    } else {
                        SharedMemory.allFormsData?.masterValues?.data?.get(masterType.toString())?.toList()
                    }
                }
                if (itemList != null) {
                    val commonNameIdAdapter =
                        CommonIdNameArrayAdapter(
                            context,
                            android.R.layout.simple_dropdown_item_1line,
                            textViewResourceId = 0,
                            itemList.toMutableList()
                        )
                    binding.spRow.setAdapter(commonNameIdAdapter)
                    binding.spRow.setOnItemClickListener { parent, view, listPosition, id ->
                        if (binding.tiSpinner.editText?.text != null) {
                            item?.setSelect(itemList[listPosition].id)
                            item?.setSelectedText(itemList[listPosition].name)
                        } else {
                            item?.setSelect(null)
                            item?.setSelectedText(null)
                        }
                        binding.tiSpinner.error = null
                        // Only dropdowns whose slug contains ASSETS_CATEGORY report the choice.
                        // They pass the dropdown position and the chosen id converted to Int as
                        // the extra value.
                        if (item?.getFIELDSLUG()?.contains("ASSETS_CATEGORY") == true){
                            listner.onClick(view, listPosition, itemList[listPosition].id?.toInt())
                        }
                    }
                }
                binding.spRow.setText(item?.getSelectedText(), false)
            }

            // Uses the same error rule as validation: the error shows only when the item is
            // invalid, mandatory and has no select value. Tapping a choice clears the error at
            // once, without another validation pass.
            if (item != null && item.isValid() == false) {
                if (item.getISMANDATORY() == 1 && item.getSelect().isNullOrEmpty()) {
                    binding.tiSpinner.error = String.format(Locale.getDefault(), context.getString(R.string.please_select_dynamic), item.getFIELDNAME())
                }
            } else {
                binding.tiSpinner.error = null
            }


            binding.setVariable(com.ixvator.base.BR.item, item)
            binding.executePendingBindings()

        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.getSelect()
        }

        override fun clear() {

        }
    }

    /**
     * Radio row whose buttons are built at bind time from the comma list in FEILDVALUES.
     */
    inner class RadioViewHolder(private val binding: RowRadioBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            if (item != null && item.getISMANDATORY() == 1) {
                binding.tvLabel.text = TextUtils.concat(item.getFIELDNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )

            } else {
                binding.tvLabel.text = item?.getFIELDNAME()
            }

            binding.rgValue.orientation = LinearLayout.VERTICAL
            // Removes the old buttons before adding new ones, so a recycled holder never keeps
            // another row's options.
            binding.rgValue.removeAllViews()

            val params = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT, 1f
            )
            // Adds one button per comma-separated value, and a null FEILDVALUES gives no buttons.
            // Each button gets a generated id so the RadioGroup can keep only one checked.
            val list: List<String>? = item?.getFEILDVALUES()?.split(",")
            list?.forEachIndexed { _, s ->
                val button = RadioButton(context).apply {
                    id = View.generateViewId()
                    text = s
                    layoutParams = params
                    // Rebuilds the checked state from the stored answer, ignoring case. Example:
                    // values Yes,No with stored yes checks Yes.
                    isChecked = s.equals(item?.getRadio(), ignoreCase = true)
                    // A click stores the button text as the answer and clears the error text at
                    // once, before any new validation.
                    setOnClickListener {
                        item?.setRadio(s)
                        binding.tvError.text = null
                    }
                }
                binding.rgValue.addView(button)
            }

            if (item != null && item.isValid() == false) {
                if (item.getISMANDATORY() == 1 && item.getRadio().isNullOrEmpty()) {
                    binding.tvError.text = String.format(Locale.getDefault(), context.getString(R.string.please_select_dynamic), item.getFIELDNAME())
                }
            } else {
                binding.tvError.text = null
            }

        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.getRadio()
        }

        override fun clear() {

        }
    }

    /**
     * Checkbox row that stores all ticked options as one comma-joined string on the item.
     */
    inner class CheckboxViewHolder(private val binding: RowCheckBoxBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            // Boxes are rebuilt on every bind, so a recycled holder does not keep the previous
            // row's boxes.
            run {
                val list: MutableList<String> =
                    item?.getFEILDVALUES()?.split(",")?.toMutableList() ?: mutableListOf()
                binding.llCb.removeAllViews()
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                list.forEachIndexed { _, s ->
                    val box = CheckBox(context).apply {
                        id = View.generateViewId()
                        text = s
                        layoutParams = params
                        // A box starts ticked when its text is one of the stored comma-separated
                        // values.
                        isChecked = item?.getCheckbox() != null && item.getCheckbox()?.split(",")
                            ?.toMutableList()?.contains(text.toString()) ?: false
                        // Re-reads the stored string on each click, so several boxes stay
                        // consistent with one another. Example: with A stored, ticking B gives A,B
                        // and then unticking A gives B. Unticking the last box gives an empty
                        // string, which validation treats as missing.
                        setOnClickListener {
                            val list: MutableList<String> =
                                item?.getCheckbox()?.split(",")?.toMutableList() ?: mutableListOf()
                            if (item?.getCheckbox() != null && item.getCheckbox()?.split(",")
                                    ?.toMutableList()?.contains(text.toString()) == true) {
                                list.apply {
                                    remove(text.toString())
                                }
                            } else {
                                list.apply {
                                    add(text.toString())
                                }
                            }
                            item?.setCheckbox(list.joinToString(","))
                            binding.tvError.text = null
                        }
                    }
                    binding.llCb.addView(box)
                }
            }
            if (item != null && item.getISMANDATORY() == 1) {
                binding.tvLabel.text = TextUtils.concat(item.getFIELDNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))
                )

            } else {
                binding.tvLabel.text = item?.getFIELDNAME()
            }

            if (item != null && item.isValid() == false) {
                // The error here treats an empty value as missing, matching
                // checkCheckboxValidation.
                if (item.getISMANDATORY() == 1 && item.getCheckbox().isNullOrEmpty()) {
                    binding.tvError.text = String.format(Locale.getDefault(), context.getString(R.string.please_select_dynamic), item.getFIELDNAME())
                }
            } else {
                binding.tvError.text = null
            }

        }

        override fun getValue(position: Int): String? {

            return items?.get(position)?.getCheckbox()
        }

        override fun clear() {

        }
    }

    /**
     * Date row that opens a MaterialDatePicker when its text box is tapped.
     */
    inner class DatePickerViewHolder(private val binding: RowCalenderBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            val item = items?.get(position)
            binding.tiDate.hint =
                if (item != null && item.getISMANDATORY() == 1) TextUtils.concat(item.getFIELDNAME(),
                    Html.fromHtml(context.getString(R.string.required_asterisk))) else item?.getFIELDNAME()
            // The listener captures this bind's position, and the picked date is written to the
            // item at that position.
            binding.tiDate.editText?.setOnClickListener {
                showDatePicker(position)
            }
            binding.tiDate.isRequired =
                item != null && item.getISMANDATORY() == 1

            if (item != null && item.isValid() == false) {
                if (item.getISMANDATORY() == 1 && item.getDate().isNullOrEmpty()) {
                    binding.tiDate.error = String.format(Locale.getDefault(), context.getString(R.string.please_select_dynamic), item.getFIELDNAME())
                }
            } else {
                binding.tiDate.error = null
            }

            binding.setVariable(com.ixvator.base.BR.item, item)
            // Passes dateFormat into the layout as well, so the rebind from setDateFormat reaches
            // every visible date row.
            binding.setVariable(com.ixvator.base.BR.dateFormat, dateFormat)

            binding.executePendingBindings()
        }

        /**
         * Opens the picker preselected on the date shown in the box, or on today in UTC when the
         * box is empty.
         */
        private fun showDatePicker(position: Int) {
            // The datePicker field is shared across rows, so a tap while any picker is visible
            // does nothing.
            if (datePicker != null) {
                if (datePicker!!.isVisible) {
                    return
                }
            }
            // The positive button handler below always writes the shown text as dd-MM-yyyy, so it
            // is parsed with that pattern rather than dateFormat.
            val selectedDateInMills = if (binding.tiDate.editText?.text.toString().isNotEmpty())
                CommonUtils.getUTCDateTimeMillisFromString(
                    binding.tiDate.editText?.text.toString(),
                    "dd-MM-yyyy"
                )
            else
                MaterialDatePicker.todayInUtcMilliseconds()

            datePicker =
                MaterialDatePicker.Builder.datePicker()
                    .setTitleText(context.getString(R.string.select_date_required_astrik))
                    .setSelection(selectedDateInMills)
                    .build()

            // Writes the picked value twice: shown in the box as dd-MM-yyyy and stored on the item
            // in dateFormat. Example: with dateFormat yyyy-MM-dd the box shows the day first while
            // the item holds the year first.
            datePicker?.addOnPositiveButtonClickListener { selection: Long? ->
                binding.tiDate.editText?.setText(
                    CommonUtils.getFormattedDateFromTimestamp(
                        selection!!, "dd-MM-yyyy"
                    )
                )
                items?.get(position)?.setDate(
                    CommonUtils.getFormattedDateFromTimestamp(
                        selection,
                        dateFormat
                    )
                )
            }

            // Needs the adapter's context to be an AppCompatActivity, since any other context
            // fails the cast. The fragment tag is this holder's simple class name.
            datePicker?.show(
                (context as AppCompatActivity).supportFragmentManager,
                javaClass.simpleName
            )
        }

        override fun getValue(position: Int): String? {
            return items?.get(position)?.getDate()
        }

        override fun clear() {

        }
    }

    /**
     * Each cast follows the view type code, which matches the holder that onCreateViewHolder made
     * for the same code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            RADIO -> {
                val myHolder: RadioViewHolder = holder as RadioViewHolder
                myHolder.onBind(position)
            }
            CALENDER -> {
                val myHolder: DatePickerViewHolder = holder as DatePickerViewHolder
                myHolder.onBind(position)
            }
            CHECK_BOX -> {
                val myHolder: CheckboxViewHolder = holder as CheckboxViewHolder
                myHolder.onBind(position)
            }
            SPINNER, CHANGEABLE -> {
                val myHolder: SpinnerViewHolder = holder as SpinnerViewHolder
                myHolder.onBind(position)
            }
            TEXTAREA -> {
                val myHolder: TextAreaViewHolder = holder as TextAreaViewHolder
                myHolder.onBind(position)
            }
            FILE -> {
                val myHolder: FileViewHolder = holder as FileViewHolder
                myHolder.onBind(position)
            }
            else -> {
                val myHolder: InputViewHolder = holder as InputViewHolder
                myHolder.onBind(position)
            }
        }

    }
}
