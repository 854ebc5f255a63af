package com.ixvator.hrms.adapters.timesheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ixvator.base.databinding.RowAddFileBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.pojo.timesheet.HeaderValue
import com.ixvator.base.pojo.timesheet.TimesheetMasterValuesRequest
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowSpinnerBinding
import com.ixvator.hrms.databinding.RowTimesheetInputBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The add-time-log form of My timesheets (form 6's "addTimeLogs" fields): text inputs and text
 * areas, drop-downs of fixed values (FEILDVALUES) or of master values (MASTERTYPE, whose choice may
 * reload the values of the field that depends on it, CHANGEABLEMASTER), and proof files. A log being
 * edited ([each]) fills the fields of the same slug. Errors of the master-value request reach
 * [listener] with position -1 and the Throwable.
 */
class DynamicFormTimesheetAdapter(
    private val context: Context,
    val items: MutableList<FormFieldItem>?,
    private val listener: OnItemClick,
    private val each: HeaderValue?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Master values by master type, each a list of {"id", "name"}. */
    var masterValue: HashMap<String, JsonArray> = HashMap()

    init {
        // a log being edited: its values by the field's slug (ALL_DETAILS holds the dynamic ones)
        val details: JsonObject? = try {
            each?.ALL_DETAILS?.let { com.google.gson.JsonParser.parseString(it).asJsonObject }
        } catch (e: RuntimeException) {
            null
        }
        items?.forEach { field ->
            details?.get(field.FIELDSLUG)?.takeIf { !it.isJsonNull }?.asString?.let { value ->
                when (type(field)) {
                    SPINNER -> field.select = value
                    FILE -> field.serverFileName = value
                    else -> field.textField = value
                }
            }
        }
    }

    fun setMasterValues(values: HashMap<String, JsonArray>?) {
        masterValue = values ?: HashMap()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): FormFieldItem? = items?.getOrNull(position)

    private fun type(item: FormFieldItem?): Int = when (item?.FEILDTYPE) {
        "select", "changeable", "onchangetype" -> SPINNER
        "file" -> FILE
        else -> INPUT
    }

    override fun getItemViewType(position: Int): Int = type(getItem(position))

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SPINNER -> SpinnerViewHolder(RowSpinnerBinding.inflate(inflater, parent, false))
            FILE -> FileViewHolder(RowAddFileBinding.inflate(inflater, parent, false))
            else -> InputViewHolder(RowTimesheetInputBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SpinnerViewHolder -> holder.onBind(position)
            is FileViewHolder -> holder.onBind(position)
            is InputViewHolder -> holder.onBind(position)
        }
    }

    inner class InputViewHolder(val binding: RowTimesheetInputBinding) : RecyclerView.ViewHolder(binding.root) {
        private var watcher: TextAreaTextWatcher? = null

        fun onBind(position: Int) {
            val item = getItem(position) ?: return
            binding.etRow.hint = item.FIELDNAME
            binding.etRow.editText?.let { edit ->
                watcher?.let { edit.removeTextChangedListener(it) }
                edit.setText(item.textField)
                watcher = TextAreaTextWatcher(this@DynamicFormTimesheetAdapter, position).also { edit.addTextChangedListener(it) }
            }
            binding.etRow.error = item.fileError?.takeIf { it.isNotEmpty() }
        }
    }

    inner class SpinnerViewHolder(val binding: RowSpinnerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = getItem(position) ?: return
            binding.tvLabel.text = item.FIELDNAME
            val master = item.MASTERTYPE
            if (master != null && master != 0) {
                // a first "select" entry, then the master's values
                val array = JsonArray()
                array.add(JsonObject().apply { addProperty("id", ""); addProperty("name", context.getString(R.string.select)) })
                masterValue[master.toString()]?.let { array.addAll(it) }
                binding.spRow.adapter = JsonArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, 0, array.toList())
                val selected = array.indexOfFirst { (it as? JsonObject)?.get("id")?.asString == item.select }
                binding.spRow.setSelection(if (selected > 0) selected else 0, false)
                binding.spRow.onItemSelectedListener = SpinnerMasterSelectListener(this@DynamicFormTimesheetAdapter, position, array, this, item)
            } else {
                val values = listOf(context.getString(R.string.select)) +
                        (item.FEILDVALUES?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList())
                binding.spRow.adapter = android.widget.ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, values)
                val selected = values.indexOf(item.select)
                binding.spRow.setSelection(if (selected > 0) selected else 0, false)
                binding.spRow.onItemSelectedListener = SpinnerSelectListener(this@DynamicFormTimesheetAdapter, position, values, this)
            }
            binding.tvError.text = item.fileError?.takeIf { it.isNotEmpty() }
        }
    }

    inner class FileViewHolder(val binding: RowAddFileBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val item = getItem(position) ?: return
            binding.tvProofLabel.text = item.FIELDNAME
            val name = item.localFileName?.takeIf { it.isNotEmpty() } ?: item.serverFileName?.takeIf { it.isNotEmpty() }
            binding.tvFilename.text = name
            binding.ivDelete.visibility = if (name != null) View.VISIBLE else View.GONE
            binding.tvFileErrorMessage.text = item.fileError?.takeIf { it.isNotEmpty() }
            binding.tvFileErrorMessage.visibility = if (item.fileError.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.btnAddProof.setOnClickListener { listener.onClick(it, position, item) }
            binding.ivDelete.setOnClickListener { listener.onClick(it, position, item) }
        }
    }

    /**
     * Loads the values of the fields whose master depends on the choice (selectId) made in a field
     * of masterType, and shows them there.
     */
    fun getChangeableMaster(masterType: Int?, changeableMaster: Int?, selectId: Int?) {
        MyRetrofit.getRetrofit(context)?.getMasterValuesTimesheets(
            TimesheetMasterValuesRequest(FORM_ID, 1, selectId, masterType)
        )?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                response?.data?.forEach { (type, values) -> masterValue[type] = values }
                items?.forEachIndexed { index, field ->
                    if (field.MASTERTYPE != null && field.MASTERTYPE != masterType && response?.data?.containsKey(field.MASTERTYPE.toString()) == true) {
                        field.select = null
                        notifyItemChanged(index)
                    }
                }
            }, { error -> listener.onClick(null, -1, error) })
    }

    /**
     * Marks the mandatory fields left empty (their error text) and answers whether none is.
     */
    fun checkValidation(): Boolean {
        var valid = true
        items?.forEachIndexed { index, item ->
            val empty = when (type(item)) {
                SPINNER -> item.select.isNullOrEmpty()
                FILE -> item.localFileName.isNullOrEmpty() && item.serverFileName.isNullOrEmpty()
                else -> item.textField.isNullOrBlank()
            }
            val error = if (item.ISMANDATORY == 1 && empty) context.getString(R.string.please_select_dynamic, item.FIELDNAME) else ""
            if (error.isNotEmpty()) valid = false
            if (item.fileError.orEmpty() != error) {
                item.fileError = error
                notifyItemChanged(index)
            }
        }
        return valid
    }

    /** The form's values by field slug (the chosen id of a drop-down, the file name of a file row). */
    val selectedValue: JsonObject
        get() = JsonObject().apply {
            items?.forEach { item ->
                val value: JsonElement? = when (type(item)) {
                    SPINNER -> item.select?.let { com.google.gson.JsonPrimitive(it) }
                    FILE -> (item.serverFileName?.takeIf { it.isNotEmpty() } ?: item.localFileName)?.let { com.google.gson.JsonPrimitive(it) }
                    else -> item.textField?.let { com.google.gson.JsonPrimitive(it) }
                }
                add(item.FIELDSLUG ?: return@forEach, value ?: com.google.gson.JsonNull.INSTANCE)
            }
        }

    companion object {
        private const val INPUT = 1
        private const val SPINNER = 2
        private const val FILE = 3

        /** The timesheet form whose "addTimeLogs" fields this adapter shows. */
        private const val FORM_ID = 6
    }
}
