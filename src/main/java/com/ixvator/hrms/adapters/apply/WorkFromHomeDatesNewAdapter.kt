/*
 * Shows a list of work-from-home date rows and lets the user pick dates and a day-part option for
 * each row. Each row is a WfhHalfdayResponse held in a shared mutable list. A stored preference
 * decides, for every row at once, whether it is bound as a date-range row (ViewHolder) or a
 * single-date row (SingleWorkFromHomeViewHolder). Both holders write the picked dates and the
 * selected tab index straight back into the row object, so getDates and getSelectedItems see the
 * edits without further copying. Callers add or remove rows through addItem and removeItem, and
 * call checkValidation before submitting; this turns on per-row error messages until
 * removeValidation clears them.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.tabs.TabLayout
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.apply.WfhHalfdayResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.CustomMaterialDatePicker
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.databinding.RowApplyNewWfhBinding
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Rows are edited in place. The list passed as datas is the same one returned by getDates and
 * handed to the delete listener, so changes made here are visible to the caller.
 */
class WorkFromHomeDatesNewAdapter(
    private val context: Context,
    private val datas: MutableList<WfhHalfdayResponse> = mutableListOf(),
    private val isSingle: Int? = 0,
    private val isRedirected: Boolean,
    private val listner: OnItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by checkValidation and cleared by removeValidation. While it is true, each bind reruns
     * the holder's own date check and shows its error text instead of clearing it.
     */
    private var showValidation: Boolean = false
    /**
     * Held at adapter level, so every range row shares one picker reference and the visibility
     * check in openDatePicker covers all of them.
     */
    private var dateRangePicker: MaterialDatePicker<androidx.core.util.Pair<Long, Long>>? = null

    /**
     * Both known types inflate the same row layout. A preference value other than TYPE_ITEM or
     * TYPE_SINGLE falls back to the range holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (getItemViewType(viewType)) {
            TYPE_ITEM -> ViewHolder(
                RowApplyNewWfhBinding.inflate(LayoutInflater.from(context), parent, false)
            )
            TYPE_SINGLE -> SingleWorkFromHomeViewHolder(
                RowApplyNewWfhBinding.inflate(LayoutInflater.from(context), parent, false)
            )
            else -> ViewHolder(
                RowApplyNewWfhBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }
    }

    // The view type comes from the stored preference and is the same for every row.
    override fun getItemViewType(position: Int): Int {
        return MySharedPrefrences.getIntegerKey(context, "apply_single_od")
    }

    /**
     * A view type other than the two constants binds nothing, so a recycled row keeps showing its
     * previous content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ITEM -> (holder as ViewHolder).onBind(position)
            TYPE_SINGLE -> (holder as SingleWorkFromHomeViewHolder).onBind(position)
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Returns false when any row lacks a start or end date, and true for an empty list. Setting
     * showValidation and then rebinding every row lets each holder show or clear its own error
     * message.
     */
    fun checkValidation(): Boolean {
        showValidation = true
        val positions = mutableListOf<Int>()
        var flag = true

        for ((index, response) in datas.withIndex()) {
            if (response.startDate.isNullOrEmpty() || response.endDate.isNullOrEmpty()) {
                positions.add(index)
                flag = false
            }
        }
        notifyDataSetChanged()
        return flag
    }

    /**
     * Binds a row whose start and end dates are picked together from a range picker; it also
     * receives that picker's confirm callback.
     */
    inner class ViewHolder(val binding: RowApplyNewWfhBinding) :
        RecyclerView.ViewHolder(binding.root), MaterialPickerOnPositiveButtonClickListener<androidx.core.util.Pair<Long, Long>> {

        /**
         * The row object for the last bound position. Picker callbacks and tab listeners write
         * into it.
         */
        var response: WfhHalfdayResponse? = null

        fun onBind(position: Int) {
            response = datas[position]
            // Replaces the row's options on every bind, so the tabs always follow the half-day
            // string array whatever was stored before.
            response?.dayOption = context.resources.getStringArray(R.array.spinner_half_day).toMutableList()

            // Listeners from a previously bound row are removed first, so rebuilding the tabs
            // cannot write a tab index into the wrong response.
            binding.tabLayout.clearOnTabSelectedListeners()
            binding.tabLayout.removeAllTabs()
            response?.dayOption?.forEach {
                binding.tabLayout.addTab(binding.tabLayout.newTab().apply { text = it })
            }

            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The selection is stored as the tab index in text form; for example, the
                    // second tab gives "1". notifyItems and the restore step below parse it back
                    // with toInt.
                    response?.isHalfDay = tab?.position?.toString()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            if (!response?.isHalfDay.isNullOrEmpty()) {
                binding.tabLayout.getTabAt(response?.isHalfDay?.toInt() ?: 0)?.select()
            }

            if (itemCount == 1) binding.btnDelete.visibility = View.GONE

            if (!response?.startDate.isNullOrEmpty() && !response?.endDate.isNullOrEmpty()) {
                binding.tvStartDate.text = response?.startDate
                binding.tvEndDate.text = response?.endDate

                val sdf = SimpleDateFormat("dd MMM yy, EEE", Locale.ENGLISH)
                val days = getDateDiff(sdf, response?.startDate, response?.endDate)

                // The label counts both ends. A range whose end is two days after its start gives
                // days = 2 and shows 3; a same-day range shows 1.
                binding.tvDays.text = context.resources?.getQuantityString(R.plurals.days, (days + 1).toInt(), (days + 1).toInt())
                binding.tvDays.visibility = View.VISIBLE
            } else {
                binding.tvStartDate.text = context.getString(R.string.select_date)
                binding.tvEndDate.text = context.getString(R.string.select_date)
                binding.tvDays.visibility = View.GONE
                response?.dayDiff = 0
            }

            binding.btnDelete.visibility = if (itemCount > 1) View.VISIBLE else View.GONE
            // Outside validation mode the error is cleared. In validation mode the holder's own
            // check shows an error when either date is missing and clears it only when both are
            // present.
            if (!showValidation || checkValidation()) setError(null)

            // Pickers do not open while isRedirected is true, so redirected rows keep their dates.
            // Both fields open the same range picker, seeded from the stored dates.
            binding.tvStartDate.setOnClickListener { if (!isRedirected) openDatePicker(getSelection()) }
            binding.tvEndDate.setOnClickListener { if (!isRedirected) openDatePicker(getSelection()) }

            // The position is the one captured at this bind. addItem and removeItem rebind all
            // rows, so later clicks report current indexes.
            binding.btnDelete.setOnClickListener {
                listner.onClick(it, position, datas)
                binding.tvDays.text = ""
                binding.tvDays.visibility = View.GONE
            }

            // Rebuilding here adds the first tab to an empty TabLayout, which selects it and
            // reports it to the listener set above. notifyItems restores the stored choice
            // afterwards, and a row with no stored choice ends up with "0".
            notifyItems()
            binding.setVariable(5, response)

            // showPopUp is set only on rows created by addItem. It is cleared before the click so
            // the picker opens once, on the first bind of the new row.
            if (response?.showPopUp == true) {
                response?.showPopUp = false
                binding.tvStartDate.performClick()
            }
        }

        /**
         * Returns null unless both stored dates are non-empty. Otherwise both strings are
         * converted to UTC milliseconds for the picker's initial range.
         */
        private fun getSelection(): androidx.core.util.Pair<Long, Long>? {
            val date = if (!response?.startDate.isNullOrEmpty() && response?.startDate!!.isNotEmpty() &&
                !response?.endDate.isNullOrEmpty() && response?.endDate!!.isNotEmpty()
            ) {
                String.format(Locale.getDefault(), "%s - %s", response?.startDate, response?.endDate)
            } else ""

            if (date.isNotEmpty()) {
                // The date pattern contains no hyphen, so splitting on the joining " - " gives
                // exactly the start part and the end part.
                val str = date.split("-")
                return androidx.core.util.Pair.create(
                    CommonUtils.getUTCDateTimeMillisFromString(str[0], "dd MMM yy, EEE"),
                    CommonUtils.getUTCDateTimeMillisFromString(str[1], "dd MMM yy, EEE")
                )
            }
            return null
        }

        private fun openDatePicker(dateLong: androidx.core.util.Pair<Long, Long>?) {
            // Ignores a second tap while a range picker from any range row is already on screen.
            if (dateRangePicker?.isVisible == true) return

            dateRangePicker = MaterialDatePicker.Builder

                .customDatePicker(CustomMaterialDatePicker())
                .setTitleText(R.string.select_date_required_astrik)
                .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
                .setSelection(dateLong)
                .build()

            if (dateRangePicker?.isVisible == false) {
                dateRangePicker?.show((itemView.context as FragmentActivity).supportFragmentManager, ZMApplication.TAG)
            }

            // A new picker is built on each open, so this holder is its only confirm listener and
            // the result goes to this row.
            dateRangePicker?.addOnPositiveButtonClickListener(this)
        }

        /**
         * Formats both picked millisecond values with the same pattern the rest of the adapter
         * parses, stores them in the row, and recomputes the inclusive day label.
         */
        override fun onPositiveButtonClick(selection: androidx.core.util.Pair<Long, Long>) {
            val startDate = CommonUtils.getFormattedDateFromTimestamp(selection.first, "dd MMM yy, EEE")
            val endDate = CommonUtils.getFormattedDateFromTimestamp(selection.second, "dd MMM yy, EEE")

            binding.tvStartDate.text = startDate
            binding.tvEndDate.text = endDate

            response?.startDate = startDate
            response?.endDate = endDate

            val sdf = SimpleDateFormat("dd MMM yy, EEE", Locale.ENGLISH)
            val days = getDateDiff(sdf, startDate, endDate)
            binding.tvDays.text = context.resources?.getQuantityString(R.plurals.days, (days + 1).toInt(), (days + 1).toInt())
            binding.tvDays.visibility = View.VISIBLE
            notifyItems()
            setError(null)
        }

        private fun setError(msg: String?) {
            if (msg == null) {
                binding.tvErrorMessage.text = null
                binding.tvErrorMessage.visibility = View.GONE
            } else {
                binding.tvErrorMessage.text = msg
                binding.tvErrorMessage.visibility = View.VISIBLE
            }
        }

        private fun checkValidation(): Boolean {
            if (getSelection() == null) {
                setError(context.getString(R.string.please_select_date))
                return false
            }
            return true
        }

        /**
         * Returns whole days between the two formatted dates, truncated by TimeUnit, so 47 hours
         * counts as 1. Null, unparsable or mismatched strings are caught and give 0, which the
         * callers show as 1 day.
         */
        fun getDateDiff(format: SimpleDateFormat, oldDate: String?, newDate: String?): Long {
            return try {
                TimeUnit.DAYS.convert(
                    format.parse(newDate)!!.time - format.parse(oldDate)!!.time,
                    TimeUnit.MILLISECONDS
                )
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
        }

        /**
         * Rebuilds the tabs from dayOption while keeping the stored choice. isHalfDay is read
         * first because adding the first tab selects it, and the attached listener overwrites the
         * value with "0".
         */
        private fun notifyItems() {
            val halfDay = response?.isHalfDay
            binding.tabLayout.removeAllTabs()
            response?.dayOption?.forEach {
                binding.tabLayout.addTab(binding.tabLayout.newTab().apply { text = it })
            }

            if (!halfDay.isNullOrEmpty()) {
                response?.isHalfDay = halfDay
                binding.tabLayout.getTabAt(halfDay.toInt())?.select()
            }
        }
    }

    /**
     * Binds a row where a single date is picked and stored as both start and end, so the day label
     * always shows one day.
     */
    inner class SingleWorkFromHomeViewHolder(val binding: RowApplyNewWfhBinding) :
        RecyclerView.ViewHolder(binding.root), MaterialPickerOnPositiveButtonClickListener<Long> {

        private var changeListner: TabLayout.OnTabSelectedListener? = null
        /**
         * Kept per holder, unlike the shared range picker, so the visibility guard only covers
         * this row's picker.
         */
        private var datePicker: MaterialDatePicker<Long>? = null
        var response: WfhHalfdayResponse? = null

        fun onBind(position: Int) {
            response = datas[position]
            // This list object is cleared and refilled further down, once the dates are known,
            // before notifyItems rebuilds the tabs from it.
            response?.dayOption = context.resources.getStringArray(R.array.spinner_full_day).toMutableList()

            binding.tabLayout.clearOnTabSelectedListeners()
            binding.tabLayout.removeAllTabs()
            response?.dayOption?.forEach {
                binding.tabLayout.addTab(binding.tabLayout.newTab().apply { text = it })
            }

            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    response?.isHalfDay = tab?.position?.toString()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            if (!response?.isHalfDay.isNullOrEmpty()) {
                binding.tabLayout.getTabAt(response?.isHalfDay?.toInt() ?: 0)?.select()
            }

            if (!response?.startDate.isNullOrEmpty() && !response?.endDate.isNullOrEmpty()) {
                binding.tvStartDate.text = response?.startDate
                binding.tvEndDate.text = response?.endDate
                // A single-date row always shows a count of one day.
                binding.tvDays.text = SpannedString(SpannableStringBuilder().append("1 ").append(context.resources?.getString(R.string.day)))
                binding.tvDays.visibility = View.VISIBLE
            } else {
                binding.tvStartDate.text = context.getString(R.string.select_date)
                binding.tvEndDate.text = context.getString(R.string.select_date)
            }

            binding.btnDelete.visibility = if (itemCount > 1) View.VISIBLE else View.GONE

            binding.tvStartDate.setOnClickListener { showDatePicker() }
            binding.tvEndDate.setOnClickListener { showDatePicker() }

            // Chooses the option set from the stored dates: the half-day options when isSameDate
            // reports start and end as the same day, otherwise the full-day options.
            response?.dayOption?.clear()
            if (CommonUtils.isSameDate(response?.startDate, response?.endDate, "dd MMM yy, EEE")) {
                response?.dayOption?.addAll(context.resources.getStringArray(R.array.spinner_half_day).toMutableList())
            } else {
                response?.dayOption?.addAll(context.resources.getStringArray(R.array.spinner_full_day).toMutableList())
            }

            // Same rule as the range row: outside validation mode the error is cleared; otherwise
            // it stays until both dates are set.
            if (!showValidation || checkValidation()) setError(null)
            notifyItems()
            binding.setVariable(5, response)
        }

        /**
         * Starts the picker on the date shown in the start field. While that field is empty or
         * still shows the placeholder, it starts on today's UTC midnight instead.
         */
        private fun showDatePicker() {
            if (datePicker?.isVisible == true) return

            val dateLong = if (binding.tvStartDate.text.toString().isEmpty() ||
                binding.tvStartDate.text.toString() == context.getString(R.string.select_date)
            ) {
                MaterialDatePicker.todayInUtcMilliseconds()
            } else {
                CommonUtils.getUTCDateTimeMillisFromString(binding.tvStartDate.text.toString(), "dd MMM yy, EEE")
            }

            datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(context.getString(R.string.select_date_required_astrik))
                .setSelection(dateLong)
                .build()

            datePicker?.show((itemView.context as FragmentActivity).supportFragmentManager, ZMApplication.TAG)
            datePicker?.addOnPositiveButtonClickListener(this)
        }

        /**
         * The single picked date is written to both start and end, and dayDiff is set to 1 to
         * match the fixed label.
         */
        override fun onPositiveButtonClick(selection: Long) {
            val date = CommonUtils.getFormattedDateFromTimestamp(selection, "dd MMM yy, EEE")

            binding.tvStartDate.text = date
            binding.tvEndDate.text = date
            response?.startDate = date
            response?.endDate = date
            binding.tvDays.text = SpannedString(SpannableStringBuilder().append("1 ").append(context.resources?.getString(R.string.day)))
            binding.tvDays.visibility = View.VISIBLE
            response?.dayDiff = 1

            // Refills the options list in place, then rebuilds the tabs while keeping the stored
            // tab index.
            response?.dayOption?.clear()
            if (CommonUtils.isSameDate(date, date, "dd MMM yy, EEE")) {
                response?.dayOption?.addAll(context.resources.getStringArray(R.array.spinner_half_day).toMutableList())
            } else {
                response?.dayOption?.addAll(context.resources.getStringArray(R.array.spinner_full_day).toMutableList())
            }

            notifyItems()
            setError(null)
        }

        private fun setError(msg: String?) {
            if (msg == null) {
                binding.tvErrorMessage.text = null
                binding.tvErrorMessage.visibility = View.GONE
            } else {
                binding.tvErrorMessage.text = msg
                binding.tvErrorMessage.visibility = View.VISIBLE
            }
        }

        private fun checkValidation(): Boolean {
            if (getSelection() == null) {
                setError(context.getString(R.string.please_select_date))
                return false
            }
            return true
        }

        /**
         * Same conversion as in the range row. A non-null result only means both stored dates are
         * non-empty.
         */
        private fun getSelection(): androidx.core.util.Pair<Long, Long>? {
            val date = if (!response?.startDate.isNullOrEmpty() && response?.startDate!!.isNotEmpty() &&
                !response?.endDate.isNullOrEmpty() && response?.endDate!!.isNotEmpty()
            ) {
                String.format(Locale.getDefault(), "%s - %s", response?.startDate, response?.endDate)
            } else ""

            if (date.isNotEmpty()) {
                val str = date.split("-")
                return androidx.core.util.Pair.create(
                    CommonUtils.getUTCDateTimeMillisFromString(str[0], "dd MMM yy, EEE"),
                    CommonUtils.getUTCDateTimeMillisFromString(str[1], "dd MMM yy, EEE")
                )
            }
            return null
        }

        private fun notifyItems() {
            val halfDay = response?.isHalfDay
            binding.tabLayout.removeAllTabs()
            response?.dayOption?.forEach {
                binding.tabLayout.addTab(binding.tabLayout.newTab().apply { text = it })
            }

            if (!halfDay.isNullOrEmpty()) {
                response?.isHalfDay = halfDay
                binding.tabLayout.getTabAt(halfDay.toInt())?.select()
            }
        }
    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getDates(): List<WfhHalfdayResponse> {
        return datas
    }

    /**
     * Works on CommonUtils.copyOf of the list and keeps only rows whose selected flag is true.
     * Rows created by addItem start selected.
     */
    fun getSelectedItems(): List<WfhHalfdayResponse> {
        return CommonUtils.copyOf(datas).toMutableList().filter { it.selected == true }.toList()
    }

    /**
     * Turns validation mode off so existing rows bind without errors, and marks the new row to
     * open its picker on first bind.
     */
    fun addItem() {
        removeValidation()
        datas.add(
            WfhHalfdayResponse().apply {
                selected = true
                showPopUp = true
            }
        )
        notifyItemInserted(datas.size - 1)
        // Every row is rebound, so delete buttons appear once there is more than one row and click
        // handlers capture current positions.
        notifyItemRangeChanged(0, datas.size)
    }

    /**
     * Rebinding all rows afterwards refreshes the captured positions and hides the delete button
     * when one row remains. An out-of-range position throws from removeAt.
     */
    fun removeItem(position: Int) {
        datas.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, datas.size)
    }

    /**
     * Only resets the flag. Errors already shown stay until their rows are rebound.
     */
    fun removeValidation() {
        showValidation = false
    }

    /**
     * Values expected in the apply_single_od preference: 0 selects range rows and 1 selects
     * single-date rows.
     */
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_SINGLE = 1
    }
}
