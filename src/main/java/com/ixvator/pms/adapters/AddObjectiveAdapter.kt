/*
 * Shows an editable list of KrasItem rows in a RecyclerView. Each row has a name, a measurement
 * type, an optional operator, a unit type and From/To target fields. Picking a measurement fills
 * the operator dropdown from that type's sub-options and sets operatorValue and krInputType.
 * Picking a unit sets krType and unitType and switches From/To between numeric entry and a date
 * dialog. Every choice is written straight into the row's KrasItem in the data list, which addItem
 * and removeItem grow and shrink. The adapter's checkValidation runs ViewHolder.checkValidation on
 * every row, and the companion binding adapter sets field errors from item state in the layout.
 */
package com.ixvator.pms.adapters

import android.content.Context
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.IxvatorTextInputLayout
import com.ixvator.pms.R
import com.ixvator.pms.databinding.RowKeyResultsBinding
import com.ixvator.pms.pojo.KrasItem
import com.ixvator.pms.pojo.ObjectiveInputTypesItem
import com.ixvator.pms.pojo.SubOptionsItem
import com.ixvator.pms.utils.SharedMemoryPMS
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The data list passed in is the same list that every row edits and that addItem and removeItem
 * change, so the caller's reference sees all edits. A null list gives an empty adapter. The
 * context must be an AppCompatActivity, because showDatePicker casts it to reach the fragment
 * manager.
 */
class AddObjectiveAdapter(
    private val context: Context,
    private val data: MutableList<KrasItem>? = ArrayList(),
    private val listener: OnItemClick,
    private val catId: Int?
) :
    RecyclerView.Adapter<AddObjectiveAdapter.ViewHolder>() {

    /**
     * One picker slot is shared by the whole adapter. While any row's date dialog is visible, a
     * tap on another row's date field returns early in showDatePicker.
     */
    private var datePicker: MaterialDatePicker<Long>? = null


    inner class ViewHolder(val binding: RowKeyResultsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebuilds the row for data[pos] on every bind. Each listener set here replaces the one a
         * recycled holder had, and the new closures capture this bind's item and pos.
         */
        fun onBind(pos: Int) {

            val item = data?.get(pos)
            // Holds the chosen measurement's sub-options. The same list instance is handed to the
            // operator dropdown on each measurement pick.
            val selected: MutableList<SubOptionsItem> = ArrayList()
            (binding.tiMeasurement.editText as AutoCompleteTextView).apply {
                setAdapter(
                    ObjectiveTypesArrayAdapter(
                        this@AddObjectiveAdapter.context,
                        android.R.layout.simple_list_item_1,
                        0
                    )
                )
                // The clicked position is used directly as an index into objectiveTypes. Order
                // matters below: operatorValue is set before setUnitAdapter, which reads it to
                // decide whether date units are offered. It is also set before showFeild, which
                // reads it to show or hide To.
                setOnItemClickListener { parent, view, position, l ->

                    val subs =
                        SharedMemoryPMS.objectiveInputType?.objectiveTypes?.get(position)?.subOptions
                            ?: ArrayList()
                    selected.clear()
                    selected.addAll(subs)
                    if (item != null)
                        item.operatorValue =
                            SharedMemoryPMS.objectiveInputType?.objectiveTypes?.get(position)?.type
                    // The operator field shows only when the chosen type has sub-options. A later
                    // pick there overrides operatorValue and krInputType.
                    binding.tiOperator.isVisible = selected.isNotEmpty()

                    // Rebuilds the operator dropdown and empties any operator text left from an
                    // earlier measurement.
                    setOperatorType(item, selected)

                    setUnitAdapter(item, pos)

                    if (item != null)
                        item.krInputType =
                            SharedMemoryPMS.objectiveInputType?.objectiveTypes?.get(position)?.value

                    showFeild(item)
                }
            }

            // Built on every bind, so the unit list matches the item's current operatorValue even
            // before the user picks a measurement.
            setUnitAdapter(item, pos)

            // Restores the unit's field mode by looking up the input type whose value equals
            // krType. If none matches, setType gets null and the fields fall back to numeric
            // entry. setType also empties From and To and writes unitType into the item, and it
            // runs before binding.item is assigned below.
            if (item?.krType != null) {
                val type: Int? = item.krType
                setType(
                    SharedMemoryPMS.objectiveInputType?.objectiveInputTypes?.firstOrNull { sub ->
                        sub.value == type
                    }?.type, pos
                )
            }

            binding.btnAdd.setOnClickListener {
                addItem()
            }
            binding.btnDelete.setOnClickListener {
                // Removes the row's current position, which shifts as earlier rows are removed.
                if (adapterPosition != RecyclerView.NO_POSITION) removeItem(adapterPosition)
            }

            binding.item = item
            // isAddVisible is true only for the last row, which is why addItem and removeItem
            // rebind other rows after changing the list.
            binding.isAddVisible = pos == itemCount - 1
            binding.size = itemCount
            // Applies the bindings now instead of on the next frame, so the row is complete before
            // it is measured.
            binding.executePendingBindings()
        }

        /**
         * Fills the unit dropdown from objectiveInputTypes, or from an empty list when none are
         * loaded.
         */
        private fun setUnitAdapter(response: KrasItem?, pos: Int) {
            var arrayList =
                SharedMemoryPMS.objectiveInputType?.objectiveInputTypes ?: ArrayList()
            // Date units are only offered for "HEAD" operators
            if (response?.operatorValue.equals("HEAD").not()) {
                // A null operatorValue also removes date units: null.equals("HEAD") is false, so
                // its negation is true.
                arrayList = arrayList.filter {
                    it.type != "date"
                } as MutableList<ObjectiveInputTypesItem>
            }

            // The same filtered list backs the dropdown, so a click position maps to the matching
            // ObjectiveInputTypesItem.
            val list = arrayList

            (binding.tiUnitType.editText as AutoCompleteTextView).apply {
                setAdapter(
                    ObjectiveInputTypesArrayAdapter(
                        this@AddObjectiveAdapter.context,
                        android.R.layout.simple_list_item_1,
                        0,
                        arrayList
                    )
                )
                setOnItemClickListener { parent, view, position, l ->
                    val item = list.get(position)
                    if (response != null)
                        response.krType = item.value
                    // Uses the row's current adapterPosition rather than the pos captured at bind
                    // time, because removals above this row shift it.
                    setType(item.type, adapterPosition)
                }
            }
        }

        /**
         * Replaces the operator dropdown's options and listener for the given item. It then
         * empties the operator text without triggering filtering, so an operator from the previous
         * measurement is not left shown.
         */
        private fun setOperatorType(response: KrasItem?, options: List<SubOptionsItem>) {
            (binding.tiOperator.editText as AutoCompleteTextView).apply {
                setAdapter(
                    ObjectiveInputSubTypesArrayAdapter(
                        this@AddObjectiveAdapter.context,
                        android.R.layout.simple_list_item_1,
                        0,
                        options
                    )
                )
                setOnItemClickListener { _, _, position, l ->
                    if (response != null)
                        // An operator pick stores the sub-option's type and value in place of the
                        // ones taken from the measurement.
                        response.operatorValue = options[position].type
                    if (response != null)
                        response.krInputType = options[position].value
                    showFeild(response)
                }
            }
            (binding.tiOperator.editText as AutoCompleteTextView).setText(null, false)
        }

        /**
         * Switches From and To between date and numeric entry for the unit type and records the
         * type as the item's unitType. Both fields are emptied first, so changing the unit never
         * leaves a value entered for the old unit.
         */
        private fun setType(type: String?, pos: Int) {
            binding.tiFrom.editText?.setText(null)
            binding.tiTo.editText?.setText(null)

            data?.get(pos)?.apply {
                unitType = type
            }
            if (type == "date") {
                // Date values are picked from a dialog, not typed: a first tap opens it rather than taking focus
                binding.tiFrom.editText?.inputType = InputType.TYPE_NULL
                binding.tiTo.editText?.inputType = InputType.TYPE_NULL
                binding.tiFrom.editText?.isFocusableInTouchMode = false
                binding.tiTo.editText?.isFocusableInTouchMode = false
                binding.tiFrom.endIconMode = TextInputLayout.END_ICON_CUSTOM
                binding.tiTo.endIconMode = TextInputLayout.END_ICON_CUSTOM
                binding.tiFrom.endIconDrawable =
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_calender_2_24px
                    )
                binding.tiTo.endIconDrawable =
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_calender_2_24px
                    )
                // Tapping From passes 0 and tapping To passes 1 to showDatePicker, together with
                // the row's current position.
                binding.tiFrom.editText?.setOnClickListener {
                    showDatePicker(adapterPosition, 0)
                }
                binding.tiTo.editText?.setOnClickListener {
                    showDatePicker(adapterPosition, 1)
                }
            } else {
                // Numeric entry accepts decimals and a sign, for example -2.5.
                binding.tiFrom.editText?.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                binding.tiTo.editText?.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                binding.tiFrom.editText?.isFocusableInTouchMode = true
                binding.tiTo.editText?.isFocusableInTouchMode = true

                binding.tiFrom.endIconDrawable = null
                binding.tiTo.endIconDrawable = null

                // Removes the date-dialog listeners, so a row switched back to numeric entry no
                // longer opens the picker.
                binding.tiFrom.editText?.setOnClickListener(null)
                binding.tiTo.editText?.setOnClickListener(null)
            }
        }

        /**
         * Opens the date dialog for From (type 0) or To (any other type) and writes the picked
         * date to both the field and the item.
         */
        private fun showDatePicker(position: Int, type: Int) {
            if (datePicker != null && datePicker?.isVisible == true)
                return
            // The dialog starts on the date already in the field, read as dd-MM-yyyy, or on today
            // in UTC when the field is empty.
            val dateInMills = if (type == 0) {
                if (binding.tiFrom.editText?.text.toString().isNotEmpty())
                    CommonUtils.getUTCDateTimeMillisFromString(
                        binding.tiFrom.editText?.text.toString(),
                        "dd-MM-yyyy"
                    )
                else MaterialDatePicker.todayInUtcMilliseconds()
            } else {
                if (binding.tiTo.editText?.text.toString().isNotEmpty())
                    CommonUtils.getUTCDateTimeMillisFromString(
                        binding.tiTo.editText?.text.toString(),
                        "dd-MM-yyyy"
                    )
                else MaterialDatePicker.todayInUtcMilliseconds()
            }

            datePicker = MaterialDatePicker.Builder.datePicker().setTitleText(
                context.getString(R.string.select_date_required_astrik)
            ).setSelection(dateInMills)
                .build()
            // The selection arrives as milliseconds. The field shows it as dd-MM-yyyy, while the
            // item stores yyyy-MM-dd, the format the validation passes to getDateDiff.
            datePicker?.addOnPositiveButtonClickListener {
                if (type == 0) {
                    binding.tiFrom.editText?.setText(
                        CommonUtils.getFormattedDateFromTimestamp(
                            it,
                            "dd-MM-yyyy"
                        )
                    )
                    // position is the adapterPosition passed in when the field was tapped; it is
                    // not re-read when the dialog is confirmed.
                    data?.get(position)
                        ?.apply {
                            startTarget =
                                CommonUtils.getFormattedDateFromTimestamp(it, "yyyy-MM-dd")
                        }
                } else {
                    binding.tiTo.editText?.setText(
                        CommonUtils.getFormattedDateFromTimestamp(
                            it,
                            "dd-MM-yyyy"
                        )
                    )
                    data?.get(position)?.apply {
                        endTarget = CommonUtils.getFormattedDateFromTimestamp(it, "yyyy-MM-dd")
                    }
                }

            }
            datePicker?.show(
                (context as AppCompatActivity).supportFragmentManager,
                javaClass.simpleName
            )
        }

        /**
         * The three single-value controlled operators need only From, so To is hidden. Every other
         * operator, including null, shows To.
         */
        private fun showFeild(item: KrasItem?) {
            val isExpand1: Boolean = binding.tiTo.isVisible
            when (item?.operatorValue) {

                "controlled_equal_to",
                "controlled_less_than",
                "controlled_more_than" -> binding.tiTo.isVisible = false

                "controlled_in_between" -> binding.tiTo.isVisible = true

                else -> binding.tiTo.isVisible = true
            }
            // Clear the "To" value whenever the field is shown or hidden
            if (binding.tiTo.isVisible != isExpand1) {
                binding.tiTo.editText?.setText(null)
            }
        }

        /**
         * Checks one row against its item and sets or clears each field's error as it goes. Most
         * failures set isValido and keep checking, but several operator branches return at once,
         * so fields checked later keep whatever error state they already had.
         */
        fun checkValidation(item: KrasItem?): Boolean {

            var isValido: Boolean = true

            if (item?.krName.isNullOrEmpty()) {
                binding.tiKr.showError()
                isValido = false
            } else {
                binding.tiKr.setError(null)
            }
            // The operator is required only while its field is visible, which the measurement pick
            // sets when the chosen type has sub-options.
            if (binding.tiOperator.isVisible && binding.tiOperator.editText?.text.isNullOrEmpty()) {
                binding.tiOperator.showError()
                isValido = false
            } else if (binding.tiOperator.isVisible) binding.tiOperator.setError(null)

            // The measurement counts as chosen when the operator field is visible or krInputType
            // is set. While the operator is visible, the measurement's error is left unchanged
            // here.
            if (binding.tiOperator.isVisible || item?.krInputType != null) {
                if (!binding.tiOperator.isVisible && item?.krInputType != null) {
                    binding.tiMeasurement.setError(null)
                }
            } else {
                binding.tiMeasurement.showError()
                isValido = false
            }

            if (item?.unitType == null) {
                binding.tiUnitType.showError()
                isValido = false
            } else {
                binding.tiUnitType.setError(null)
            }

            // Each operator branch checks From and To in its own way. Branches that end without a
            // return fall through to return isValido.
            when (item?.operatorValue) {

                "controlled_equal_to",
                "controlled_less_than",
                "controlled_more_than" -> {

                    // For a non-date unit, From must parse as a number. "abc" gives null and "NaN"
                    // gives NaN; both compare as not false and fail. "12" gives false and passes.
                    // A date From only has to be non-empty.
                    if (item.startTarget.isNullOrEmpty() || (!item.unitType.equals("date", true) && item.startTarget?.toDoubleOrNull()?.isNaN() != false)) {
                        binding.tiFrom.showError()
                        return false
                    } else {
                        binding.tiFrom.setError(null)
                    }
                }
                "controlled_in_between" -> {
                    // For dates, the earlier results are kept through isValido, but the numeric
                    // From/To checks below are skipped. A getDateDiff result below 1 fails.
                    if (item.unitType.equals("date", true)) {

                        val dateDiff = CommonUtils.getDateDiff(
                            SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.ENGLISH
                            ), item?.startTarget, item?.endTarget
                        )
                        if (dateDiff < 1) {
                            binding.tiFrom.showError("From should be less than To")
                            return false
                        } else {
                            binding.tiFrom.setError(null)
                            return isValido
                        }
                    }
                    // Both values must parse before they are compared. Each missing or unparsable
                    // value marks its own field.
                    if ((item.startTarget?.toDoubleOrNull() == null).or(item.endTarget?.toDoubleOrNull() == null)) {

                        if (item.startTarget?.toDoubleOrNull() == null) {
                            binding.tiFrom.showError()
                            isValido = false
                        } else {

                            binding.tiFrom.setError(null)
                        }
                        if (item.endTarget?.toDoubleOrNull() == null) {
                            binding.tiTo.showError()
                            isValido = false
                        } else {

                            binding.tiTo.setError(null)
                        }

                        return isValido

                    } else if (CommonUtils.isGreaterThan(
                            item.startTarget?.toDouble() ?: 0.0,
                            item.endTarget?.toDouble() ?: 0.0
                        ) == true
                    ) {
                        // This branch is reached only when both values parse, so the 0.0 fallbacks
                        // are never used. A true result from isGreaterThan(start, end) fails the
                        // row.
                        binding.tiFrom.showError("From should be less than To")
                        return false

                    } else {
                        binding.tiFrom.setError(null)
                    }
                }

                "incremental" -> {

                    if (item.unitType.equals("date", true)) {

                        val dateDiff = CommonUtils.getDateDiff(
                            SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.ENGLISH
                            ), item?.startTarget, item?.endTarget
                        )
                        // Incremental dates need a getDateDiff result above 1, so a result of 1
                        // fails here, while in-between accepts it.
                        if (dateDiff <= 1) {
                            binding.tiFrom.showError("From should be less than To")
                            return false
                        } else {
                            binding.tiFrom.setError(null)
                            return isValido
                        }
                    }

                    if ((item.startTarget?.toDoubleOrNull() == null).or(item.endTarget?.toDoubleOrNull() == null)) {

                        if (item.startTarget?.toDoubleOrNull() == null) {
                            binding.tiFrom.showError()
                            isValido = false
                        } else {

                            binding.tiFrom.setError(null)
                        }
                        if (item.endTarget?.toDoubleOrNull() == null) {
                            binding.tiTo.showError()
                            isValido = false
                        } else {

                            binding.tiTo.setError(null)
                        }

                        return isValido

                    } else if (CommonUtils.isGreaterThanOrEqual(
                            item.startTarget?.toDouble() ?: 0.0,
                            item.endTarget?.toDouble() ?: 0.0
                        ) == true
                    ) {
                        // Uses isGreaterThanOrEqual where the in-between branch uses
                        // isGreaterThan.
                        binding.tiFrom.showError("From should be less than To")
                        return false

                    } else {
                        binding.tiFrom.setError(null)
                    }
                }
                "decremental" -> {

                    if (item.unitType.equals("date", true)) {

                        val dateDiff = CommonUtils.getDateDiff(
                            SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.ENGLISH
                            ), item?.startTarget, item?.endTarget
                        )
                        // Decremental reverses the rule: a positive getDateDiff result fails,
                        // while zero or negative results pass.
                        if (dateDiff > 0) {
                            binding.tiFrom.showError("From should be greater than To")
                            return false
                        } else {
                            binding.tiFrom.setError(null)
                            return isValido
                        }
                    }
                    if ((item.startTarget?.toDoubleOrNull() == null).or(item.endTarget?.toDoubleOrNull() == null)) {

                        if (item.startTarget?.toDoubleOrNull() == null) {
                            binding.tiFrom.showError()
                            isValido = false
                        } else {

                            binding.tiFrom.setError(null)
                        }
                        if (item.endTarget?.toDoubleOrNull() == null) {
                            binding.tiTo.showError()
                            isValido = false
                        } else {

                            binding.tiTo.setError(null)
                        }

                        return isValido

                    } else if (CommonUtils.isLessThan(
                            item.startTarget?.toDouble() ?: 0.0,
                            item.endTarget?.toDouble() ?: 0.0
                        ) == true
                    ) {
                        // A true result from isLessThan(start, end) fails the row, the reverse of
                        // the incremental check.
                        binding.tiFrom.showError("From should be greater than To")
                        return false

                    } else {
                        binding.tiFrom.setError(null)
                    }

                }
                "percentage" -> {

                    // Percentage needs both values to parse as numbers. A bad From still lets To
                    // be checked; the To result decides the return, with isValido carrying the
                    // From outcome.
                    if (item.startTarget.isNullOrEmpty() || item.startTarget?.toDoubleOrNull()?.isNaN() != false) {
                        binding.tiFrom.showError()
                        isValido = false
                    } else {
                        binding.tiFrom.setError(null)
                    }

                    if (item.endTarget.isNullOrEmpty() || item.endTarget?.toDoubleOrNull()?.isNaN() != false) {
                        binding.tiTo.showError()
                        return false
                    } else {
                        binding.tiTo.setError(null)
                        return isValido
                    }
                }
                else -> {

                    // Covers "HEAD", a null operator and any other value, where only From is
                    // required; a date unit needs From before To.
                    if (item?.unitType.equals("date", true)) {
                        // A date unit skips the numeric From test. A getDateDiff result below 1
                        // fails with the from_should_be_less_than_to message.
                        if (CommonUtils.getDateDiff(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH), item?.startTarget, item?.endTarget) < 1) {
                            binding.tiFrom.showError(context.getString(R.string.from_should_be_less_than_to))
                            return false
                        }
                        binding.tiFrom.setError(null)
                    } else if (item?.startTarget.isNullOrEmpty() || item?.startTarget?.toDoubleOrNull()?.isNaN() != false) {
                        // A non-date From must parse as a number, by the same NaN test the
                        // controlled operators use.
                        binding.tiFrom.showError()
                        return false
                    } else {
                        binding.tiFrom.setError(null)
                    }
                }
            }
            return isValido
        }
    }


    /**
     * Inflates without attaching, because RecyclerView adds the row itself. viewType is ignored,
     * so every row uses the same layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowKeyResultsBinding.inflate(
            LayoutInflater.from(context),
            viewGroup, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        viewHolder.onBind(pos)
    }

    /**
     * A null data list counts as zero rows.
     */
    override fun getItemCount() = data?.size ?: 0

    /**
     * Appends a blank KrasItem, then rebinds every earlier row, so the former last row gets
     * isAddVisible false and each row's size updates. Example: with 2 rows, adding makes 3,
     * inserts at 2 and refreshes rows 0 and 1.
     */
    fun addItem() {
        data?.add(KrasItem())

        notifyItemInserted(itemCount - 1)
        notifyItemRangeChanged(0, itemCount - 1);
    }

    /**
     * Removes the row at pos and rebinds the new last row, so it gets isAddVisible true.
     */
    fun removeItem(pos: Int) {
        notifyItemRemoved(pos)
        data?.removeAt(pos)
        notifyItemChanged(itemCount - 1);
    }

    /**
     * Returns null when data is null. A pos outside the list throws IndexOutOfBoundsException.
     */
    fun getItemAtPos(pos: Int) = data?.get(pos)

    /**
     * Logs the current rows as JSON at verbose level, then returns them through CommonUtils.copyOf
     * as a new mutable list, or an empty list when data is null.
     */
    val items: List<KrasItem> get() {
        Log.v("MyDocuments", Gson().toJson(data))
        return data?.let { CommonUtils.copyOf(it) }?.toMutableList() ?: ArrayList()
    }


    /**
     * Checks every row without stopping at the first failure, because infix `and` evaluates both
     * sides, so every row shows its own errors. A row without a bound ViewHolder is checked on a
     * detached one bound for that row.
     */
    fun checkValidation(recyclerView: RecyclerView): Boolean {
        var isValido = true
        // Binding a detached holder runs onBind, which can write unitType into the item through
        // setType before the item is checked. That holder's error states are set on views that are
        // not on screen.
        data?.forEachIndexed { index, krasItem ->
            isValido =
                isValido.and(((recyclerView.findViewHolderForAdapterPosition(index) as? ViewHolder)
                    ?: onCreateViewHolder(recyclerView, 0).also { it.onBind(index) }).checkValidation(
                    krasItem
                ))
        }
        return isValido
    }

    companion object {

        // type 0 validates the "From" field, any other type the "To" field
        @BindingAdapter(requireAll = true, value = ["operatorValue", "type"])
        @JvmStatic
        fun operatorValue(
            view: IxvatorTextInputLayout,
            item: KrasItem, type: Int
        ) {
            // Data binding applies this only when both attributes are set, because of requireAll.
            // The field's error state is judged from the item alone.
            if (type == 0) {

                when (item.operatorValue) {

                    "controlled_equal_to",
                    "controlled_more_than",
                    "controlled_less_than",
                    -> {
                        // For single-value controlled operators, a date From only needs to be
                        // present. A numeric From must parse, by the same NaN test that
                        // checkValidation uses.
                        if (item.unitType.equals("date", true)) {

                            if (item.startTarget.isNullOrEmpty()) {
                                view.showError()
                            } else {
                                view.setError(null)
                            }

                            return
                        }

                        if (item.startTarget.isNullOrEmpty() || item.startTarget?.toDoubleOrNull()?.isNaN() != false) {

                            view.showError()
                        } else {
                            view.setError(null)
                        }
                        return
                    }


                    "incremental",
                    "controlled_in_between" -> {

                        // Here a date range fails only on a negative getDateDiff result, which is
                        // looser than checkValidation's thresholds for these operators.
                        if (item.unitType.equals("date", true)) {

                            val dateDiff = CommonUtils.getDateDiff(
                                SimpleDateFormat(
                                    "yyyy-MM-dd",
                                    Locale.ENGLISH
                                ), item.startTarget, item.endTarget
                            )
                            if (dateDiff < 0) {
                                view.showError("Invalid Input")
                                return
                            } else {
                                view.setError(null)
                                return
                            }
                        }

                        // If either value is missing or unparsable, the default error shows.
                        // Otherwise, From above To by isGreaterThan shows "Invalid Input".
                        if ((item.startTarget?.toDoubleOrNull() == null).or(item.endTarget?.toDoubleOrNull() == null)) {
                            view.showError()
                        } else {
                            if (CommonUtils.isGreaterThan(
                                    item.startTarget?.toDouble() ?: 0.0,
                                    item.endTarget?.toDouble() ?: 0.0
                                ) == true
                            ) {
                                view.showError("Invalid Input")
                            } else {
                                view.setError(null)
                            }
                        }
                        return
                    }

                    "decremental" -> {

                        if (item.unitType.equals("date", true)) {

                            val dateDiff = CommonUtils.getDateDiff(
                                SimpleDateFormat(
                                    "yyyy-MM-dd",
                                    Locale.ENGLISH
                                ), item.startTarget, item.endTarget
                            )
                            // Decremental dates fail on a positive getDateDiff result, the same
                            // threshold checkValidation uses.
                            if (dateDiff > 0) {
                                view.showError("Invalid Input")
                                return
                            } else {
                                view.setError(null)
                                return
                            }
                        }


                        if ((item.startTarget?.toDoubleOrNull() == null).or(item.endTarget?.toDoubleOrNull() == null)) {
                            view.showError()
                        } else {
                            // A true result from isLessThan(start, end) marks From invalid.
                            if (CommonUtils.isLessThan(
                                    item.startTarget?.toDouble() ?: 0.0,
                                    item.endTarget?.toDouble() ?: 0.0
                                ) == true
                            ) {
                                view.showError("Invalid Input")
                            } else {
                                view.setError(null)
                            }
                        }
                        return
                    }
                }

                // Any other operator, such as HEAD or percentage, only needs From to be present. A
                // null operator always clears the error.
                if (item.operatorValue != null && item.startTarget.isNullOrEmpty())
                   view.showError()
                else  view.setError(null)

                return
            }

            // For To, the single-value controlled operators and HEAD always clear the error.
            when (item.operatorValue) {

                "controlled_equal_to",
                "controlled_less_than",
                "controlled_more_than" -> return view.setError(null)

                "HEAD" -> return view.setError(null)
            }

            // Every other operator needs a non-empty To, and a null operator clears the error.
            if (item.operatorValue != null && item.endTarget.isNullOrEmpty())
               view.showError()
            else view.setError(null)
        }
    }
}
