/*
 * Shows the rows of a leave application list and keeps each ApplyLeaveRequestItem in step with
 * what the user picks. A shared-preference flag picks one row kind for the whole list:
 * SingleLeaveViewHolder takes one date and sets start and end to it, while ViewHolder takes a date
 * range from a custom range picker and counts its days inclusively. Both holders write the dates,
 * day count and day-option labels back into the item, rebuild the row's tabs from those labels and
 * report each pick to the shared OnItemClick listener. When the selected leave type has
 * disbustmentType 5 and occationalyType 1 and a date of birth is stored, the date is set to the
 * next birthday and no picker listener is attached. checkValidation turns on showValidation so
 * rows redrawn afterwards show an error while their dates are empty, and addItem turns it off
 * again.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.tabs.TabLayout
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.LeaveResponse
import com.ixvator.base.pojo.apply.ApplyLeaveRequestItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.CustomMaterialDatePicker
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.databinding.RowApplyLeaveNewBinding
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * data is the backing list; the holders change its items in place and pass the whole list to
 * listner.
 */
class ApplyLeaveListNewAdapter(private val context: Context, private var data: MutableList<ApplyLeaveRequestItem> = mutableListOf(), private val listner: OnItemClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by all holders and overwritten on every bind, so each onBind recomputes it before
     * reading it.
     */
    private var isBirthDay: Boolean = false
    /**
     * Null until setSelectedLeaveType is called; while null, neither the birthday case nor
     * half-day options apply.
     */
    private var selectedLeaveType: LeaveResponse? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType ignores its argument, so passing viewType gives the same preference
        // value a position would. 1 creates the single-date holder and any other value the range
        // holder; both inflate the same row layout.
        return when (getItemViewType(viewType)) {
            1 -> {
                val binding: RowApplyLeaveNewBinding = RowApplyLeaveNewBinding.inflate(LayoutInflater.from(context), parent, false)
                SingleLeaveViewHolder(binding)
            }

            else -> {
                val binding: RowApplyLeaveNewBinding = RowApplyLeaveNewBinding.inflate(LayoutInflater.from(context), parent, false)
                ViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only types 0 and 1 are bound, and the cast relies on the holder having been created from
        // the same preference value.
        when (getItemViewType(position)) {
            0 -> {
                val viewHolder: ViewHolder = holder as ApplyLeaveListNewAdapter.ViewHolder
                viewHolder.onBind(position)
            }

            1 -> {
                val singleLeaveViewHolder: SingleLeaveViewHolder = holder as ApplyLeaveListNewAdapter.SingleLeaveViewHolder
                singleLeaveViewHolder.onBind(position)
            }
        }
    }

    override fun getItemCount(): Int {
        // For the birthday leave type (disbustmentType 5, occationalyType 1) only the first row is
        // shown, whatever the list holds; otherwise there is one row per item. Holders read this
        // count to show the delete button only when more than one row is visible.
        return if (selectedLeaveType?.disbustmentType != null && selectedLeaveType?.disbustmentType == 5 && selectedLeaveType?.occationalyType == 1) 1 else data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every row gets the same type, read from shared preferences on each call; the position is
        // not used.
        return MySharedPrefrences.getIntegerKey(context, "is_single_leave_enabled")
    }

    fun setSelectedLeaveType(leaveType: LeaveResponse) {
        // Does not notify; the caller must refresh the rows for the new type's row count and
        // half-day rule to show.
        selectedLeaveType = leaveType
    }

    fun clear() {
        // The size is taken before clearing so the removal notice covers every old row.
        val size = data.size
        data.clear()
        notifyItemRangeRemoved(0, size)
    }

    fun checkValidation(): Boolean {
        var validation = true
        var position = 0

        // Set before notifying so the rebound rows run their own checkValidation and show the
        // error text.
        showValidation = true
        data.forEach { leaveItem ->
            if (leaveItem.selected == true) {
                // Only rows whose selected is true are checked, so an empty list or one with no
                // selected rows passes. Each failing row is redrawn at its index.
                if (leaveItem.startdate.isNullOrEmpty() || leaveItem.enddate.isNullOrEmpty()) {
                    validation = false
                    notifyItemChanged(position)
                }
            }
            // Counted for every item, selected or not, so it stays equal to the adapter position.
            position++
        }
        return validation
    }

    fun add(selectedData: List<ApplyLeaveRequestItem>?) {
        // Appends without any notify call; a null list leaves data unchanged.
        selectedData?.let { data.addAll(it) }
    }

    fun getSelectedItems(): List<ApplyLeaveRequestItem> {
        val tempList = mutableListOf<ApplyLeaveRequestItem>()
        // Filters the list returned by CommonUtils.copyOf rather than data itself, keeping items
        // whose selected is true; a null selected counts as not selected.
        val copyOfData = CommonUtils.copyOf(data).toMutableList()
        for (leaveItem in copyOfData) {
            if (leaveItem.selected == true) {
                tempList.add(leaveItem)
            }
        }
        return tempList
    }

    fun addItem() {
        // Leaves error mode so the rows redrawn below clear their error text.
        removeValidation()
        data.add(ApplyLeaveRequestItem().apply {
            selected = true
            // showPopUp makes the range holder open its picker once when this row is first bound.
            showPopUp = true
        })
        notifyItemInserted(data.size - 1)
        // Rebinds every row so the delete button appears now that the count may exceed one.
        notifyItemRangeChanged(0, data.size)
    }

    fun removeValidation() {
        showValidation = false
    }

    fun removeItem(position: Int) {
        // Positions at or above the size are ignored.
        if (position < data.size) {
            data.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds the remaining rows because each delete handler captured its bind-time
            // position; without this, rows after the removed one would report their old index.
            notifyItemRangeChanged(0, data.size)
        }
    }

    /**
     * Turned on by checkValidation and off by addItem or removeValidation; each bind reads it to
     * choose between showing and clearing the row error.
     */
    private var showValidation: Boolean = false

    /**
     * Row for single-day leave; it is its own confirm listener for a one-date MaterialDatePicker.
     */
    inner class SingleLeaveViewHolder(val binding: RowApplyLeaveNewBinding) : RecyclerView.ViewHolder(binding.root), MaterialPickerOnPositiveButtonClickListener<Long> {
        private var datePicker: MaterialDatePicker<Long>? = null
        /**
         * The item bound last; the picker callback and the tab listener write into it.
         */
        var response: ApplyLeaveRequestItem? = null

        fun onBind(position: Int) {
            response = data[position]
            // Removed first so that rebuilding the tabs in notifyItems does not overwrite
            // ishalfday with the tab the rebuild selects.
            binding.tabLayout.clearOnTabSelectedListeners()
            if (itemCount == 1) {
                binding.btnDelete.visibility = View.GONE
            }
            val dateofBirthInString = MySharedPrefrences.getStringKey(context, "date_of_birth")
            // Recomputed on each bind from the current leave type and the stored date of birth; a
            // missing or empty date of birth turns the birthday case off.
            isBirthDay = (selectedLeaveType != null) && (selectedLeaveType?.disbustmentType == 5) && (selectedLeaveType?.occationalyType == 1) && (dateofBirthInString != null && dateofBirthInString.isNotEmpty())
            date_of_birth@ run {
                if (isBirthDay) {
                    // Starts from this year's birthday; if that day is already before today, next
                    // year's is used instead.
                    var nextYearBirthDay = CommonUtils.getDateOfThisYear(dateofBirthInString, "yyyy-MM-dd")
                    val currentTime = CommonUtils.toDate(CommonUtils.getCurrentDateTime("yyyy-MM-dd"), "yyyy-MM-dd")
                    if (nextYearBirthDay != null && nextYearBirthDay.before(currentTime)) {
                        nextYearBirthDay = if (dateofBirthInString != null) CommonUtils.getDateOfNextYear(dateofBirthInString, "yyyy-MM-dd") else null
                    }
                    val formattedDate = if (nextYearBirthDay != null) CommonUtils.toString(nextYearBirthDay, "dd MMM yy, EEE") else null
                    // Start and end both become that birthday, replacing whatever the item held,
                    // and dayDiff is fixed at 1.
                    response?.startdate = formattedDate.toString()
                    response?.enddate = formattedDate.toString()
                    binding.tvStartDate.text = response?.startdate
                    binding.tvEndDate.text = response?.enddate
                    response?.dayDiff = 1
                    response?.dayOption?.clear()
                    // Half-day labels only when start and end match and halfdayallowed is 1,
                    // otherwise the full-day labels. dayOption is cleared first so labels do not
                    // pile up over repeated binds.
                    val isSameDate = CommonUtils.isSameDate(response?.startdate, response?.enddate, "dd MMM yy, EEE")
                    if (isSameDate && (selectedLeaveType != null && selectedLeaveType?.halfdayallowed == 1)) {
                        response?.dayOption?.let { list ->
                            val dayOptionList: MutableList<String> = context.resources.getStringArray(R.array.spinner_half_day).toMutableList()
                            list.addAll(dayOptionList)
                        }
                    } else {
                        response?.dayOption?.let { list ->
                            val dayOptionList: MutableList<String> = context.resources.getStringArray(R.array.spinner_full_day).toMutableList()
                            list.addAll(dayOptionList)
                        }
                    }
                    // The icons are removed in the same case in which the date fields get no click
                    // listeners below.
                    binding.tvStartDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    binding.tvEndDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                } else if (response?.startdate != null && response?.startdate!!.isNotEmpty() && (response?.enddate != null && response?.enddate!!.isNotEmpty())) {
                    binding.tvStartDate.text = response?.startdate
                    binding.tvEndDate.text = response?.enddate
                    // In this holder a stored date always counts as one day, whether or not start
                    // and end differ.
                    response?.dayDiff = 1
                    response?.dayOption?.clear()
                    val isSameDate = CommonUtils.isSameDate(response?.startdate, response?.enddate, "dd MMM yy, EEE")
                    if (isSameDate && (selectedLeaveType != null && selectedLeaveType?.halfdayallowed == 1)) {
                        response?.dayOption?.let { list ->
                            val dayOptionList: MutableList<String> = context.resources.getStringArray(R.array.spinner_half_day).toMutableList()
                            list.addAll(dayOptionList)
                        }
                    } else {
                        response?.dayOption?.let { list ->
                            val dayOptionList: MutableList<String> = context.resources.getStringArray(R.array.spinner_full_day).toMutableList()
                            list.addAll(dayOptionList)
                        }
                    }
                    val daysLeaveText = SpannableStringBuilder().apply {
                        append("1 ").append(context.resources?.getString(R.string.day))
                    }
                    binding.tvDays.text = SpannedString(daysLeaveText)
                    binding.tvDays.visibility = View.VISIBLE
                } else {
                    // No dates: placeholders are shown and dayDiff 0 marks the row as empty.
                    binding.tvStartDate.text = (context.getString(R.string.select_date))
                    binding.tvEndDate.text = (context.getString(R.string.select_date))
                    binding.tvDays.visibility = View.GONE
                    response?.dayDiff = 0
                }
            }
            // Set on every bind because a recycled row keeps the visibility it had for its
            // previous item.
            if (itemCount > 1) {
                binding.btnDelete.visibility = View.VISIBLE
            } else {
                binding.btnDelete.visibility = View.GONE
            }

            // In error mode a row with no dates shows the please-select message; otherwise any old
            // message is cleared.
            if (showValidation) {
                checkValidation()
            } else {
                setError(null)
            }
            // No picker is wired up in the birthday case.
            if (!isBirthDay) {
                binding.tvStartDate.setOnClickListener { showDatePicker() }
                binding.tvEndDate.setOnClickListener { showDatePicker() }
            }
            // Tabs are rebuilt only after dayOption has been filled above.
            notifyItems()
            // Passes the item and the shared listener to the layout's data-binding variables.
            binding.setVariable(5, response)
            binding.setVariable(21, listner)
        }

        /**
         * Stores the chosen tab's index as a string in ishalfday; for example the second tab gives
         * "1", which notifyItems later turns back into an index with toInt to reselect that tab.
         */
        private var changeListner: TabLayout.OnTabSelectedListener? = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                response?.ishalfday = tab?.position?.toString()
                CommonUtils.Log("ApplyLeaveRequestItem", response?.toString() ?: "{}")
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }

        private fun showDatePicker() {
            // Taps are ignored while this holder's picker is already showing.
            if (datePicker != null && datePicker!!.isVisible) return
            // Preselects the field's date, converted to UTC milliseconds as the picker expects;
            // with empty or placeholder text the picker starts on today.
            val previousDate = if (binding.tvStartDate.text.toString().isEmpty()
                || binding.tvStartDate.text.toString() == (context.getString(R.string.select_date))
            ) {
                MaterialDatePicker.todayInUtcMilliseconds()
            } else {
                CommonUtils.getUTCDateTimeMillisFromString(binding.tvStartDate.text.toString(), "dd MMM yy, EEE")
            }
            datePicker = MaterialDatePicker.Builder.datePicker().setTitleText(context.getString(R.string.select_date_required_astrik)).setSelection(previousDate).build()
            // Requires the row's context to be a FragmentActivity to reach its fragment manager.
            val fragmentManager = (itemView.context as FragmentActivity).supportFragmentManager
            datePicker?.show(fragmentManager, ZMApplication.TAG)
            // Each newly built picker gets this holder as its confirm listener.
            datePicker?.addOnPositiveButtonClickListener(this)
        }

        /**
         * The confirmed date becomes both start and end, so the row is always one day long and
         * dayDiff is 1.
         */
        override fun onPositiveButtonClick(selection: Long) {
            val newStartDate = CommonUtils.getFormattedDateFromTimestamp(selection, "dd MMM yy, EEE")
            binding.tvStartDate.text = newStartDate
            binding.tvEndDate.text = newStartDate
            response?.startdate = newStartDate
            response?.enddate = newStartDate
            val daysLeaveText = SpannableStringBuilder().apply {
                append("1 ").append(context.resources?.getString(R.string.day))
            }
            binding.tvDays.text = SpannedString(daysLeaveText)
            binding.tvDays.visibility = View.VISIBLE
            response?.dayDiff = 1
            response?.dayOption?.clear()
            // Start and end are the same string here, so only halfdayallowed decides which label
            // set is used.
            var isSameDate = CommonUtils.isSameDate(newStartDate, newStartDate, "dd MMM yy, EEE")
            if (isSameDate && selectedLeaveType != null && selectedLeaveType?.halfdayallowed == 1) {
                response?.dayOption?.let { list ->
                    val dayOptionList: MutableList<String> = context.resources.getStringArray(R.array.spinner_half_day).toMutableList()
                    list.addAll(dayOptionList)
                }
            } else {
                response?.dayOption?.let { list ->
                    val dayOptionList: MutableList<String> = context.resources.getStringArray(R.array.spinner_full_day).toMutableList()
                    list.addAll(dayOptionList)
                }
            }
            // Reports the change with position -1 and the whole data list instead of a row index.
            listner.onClick(binding.tvStartDate, -1, data)
            notifyItems()
            // A date has just been picked, so the error is cleared without rerunning validation.
            setError(null)
        }

        private fun setError(error: String?) {
            if (error == null) {
                binding.tvErrorMessage.text = null
                binding.tvErrorMessage.visibility = View.GONE
            } else {
                binding.tvErrorMessage.text = (error)
                binding.tvErrorMessage.visibility = View.VISIBLE
            }
        }

        private fun notifyItems() {
            // Tabs are recreated from dayOption on every call; the index saved in ishalfday is
            // reselected, or the first tab when none is saved. An index with no matching tab
            // selects nothing further.
            binding.tabLayout.removeAllTabs()
            response?.dayOption?.forEach {
                val tabLayout = binding.tabLayout.newTab()
                tabLayout.text = it
                binding.tabLayout.addTab(tabLayout)
            }
            if (response?.ishalfday?.isNotEmpty() == true) {
                response?.ishalfday?.let {
                    binding.tabLayout.getTabAt(it.toInt())?.select()
                }
            } else {
                binding.tabLayout.getTabAt(0)?.select()
            }

            // Attached only after the selection above, so restoring the saved tab does not write
            // back into the item.
            changeListner?.let {
                binding.tabLayout.addOnTabSelectedListener(it)
            }

        }

        private fun getSelection(): Pair<Long, Long>? {
            // Non-null only when both dates are non-empty. The two strings are joined with " - "
            // and split again on the hyphen, which works because "dd MMM yy, EEE" text has no
            // hyphen; the pieces keep their surrounding spaces when passed to CommonUtils.
            val str = if (response != null && response?.startdate != null && response?.startdate?.isNotEmpty() == true && (response?.enddate != null && response?.enddate?.isNotEmpty() == true)) {
                String.format(Locale.getDefault(), "%s - %s", response?.startdate, response?.enddate)
            } else {
                ""
            }
            if (str.isNotEmpty()) {
                val selection = str.split("-")
                val utcStartTime = CommonUtils.getUTCDateTimeMillisFromString(selection[0], "dd MMM yy, EEE")
                val utcEndTime = CommonUtils.getUTCDateTimeMillisFromString(selection[1], "dd MMM yy, EEE")
                return Pair.create(utcStartTime, utcEndTime)
            }
            return null
        }

        private fun checkValidation(): Boolean {
            val startDateSelection = getSelection()
            // Only checks that both dates are present, not their order or whether they parse.
            if (startDateSelection == null) {
                setError(context.getString(R.string.please_select_date))
                return false
            }
            return true
        }
    }

    /**
     * Row for date-range leave; it is its own confirm listener for a range picker.
     */
    inner class ViewHolder(val binding: RowApplyLeaveNewBinding) : RecyclerView.ViewHolder(binding.root), MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> {
        private var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null
        var response: ApplyLeaveRequestItem? = null

        fun onBind(position: Int) {
            response = data[position]
            // Removed for the same reason as in the single-date row: the tab rebuild below must
            // not write into ishalfday.
            binding.tabLayout.clearOnTabSelectedListeners()
            if (itemCount == 1) {
                binding.btnDelete.visibility = View.GONE
            }
            if (response?.startdate != null && response?.startdate!!.isNotEmpty() && response?.enddate != null && response?.enddate!!.isNotEmpty()) {
                binding.tvStartDate.text = response?.startdate
                binding.tvEndDate.text = response?.enddate

                // Define the format of the dates
                val dateFormat = SimpleDateFormat("dd MMM yy, EEE", Locale.ENGLISH)
                // Inclusive count: the day difference plus one. An end two days after the start
                // gives 2 + 1 = 3 days, and matching dates give 1.
                var dayDiffInLong = getDateDiff(dateFormat, response?.startdate, response?.enddate)
                response?.dayDiff = dayDiffInLong.toInt() + 1

                val daysText = context.resources?.let {
                    // The count is used both as the plural quantity and as the format argument.
                    it.getQuantityString(R.plurals.days, dayDiffInLong.toInt() + 1, dayDiffInLong.toInt() + 1)
                }
                binding.tvDays.text = daysText
                binding.tvDays.visibility = View.VISIBLE
            } else {
                binding.tvStartDate.text = (context.getString(R.string.select_date))
                binding.tvEndDate.text = (context.getString(R.string.select_date))
                binding.tvDays.visibility = View.GONE
                // dayDiff 0 marks a row with no dates.
                response?.dayDiff = 0
            }
            if (itemCount > 1) {
                binding.btnDelete.visibility = View.VISIBLE
            } else {
                binding.btnDelete.visibility = View.GONE
            }

            if (showValidation) {
                checkValidation()
            } else {
                setError(null)
            }
            val dateofBirthInString = MySharedPrefrences.getStringKey(context, "date_of_birth")
            // Computed after the dates above are shown, so the birthday branch below overrides
            // both the text and the item.
            isBirthDay = (selectedLeaveType != null) && (selectedLeaveType?.disbustmentType == 5) && (selectedLeaveType?.occationalyType == 1) && (dateofBirthInString != null && dateofBirthInString.isNotEmpty())

            if (!isBirthDay) {
                // Each tap opens the range picker preselected with the item's current dates, or
                // with nothing when either date is missing.
                binding.tvStartDate.setOnClickListener { openDatePicker(getSelection()) }
                binding.tvEndDate.setOnClickListener { openDatePicker(getSelection()) }

            }
            if (isBirthDay) {
                var nextYearBirthDay = CommonUtils.getDateOfThisYear(dateofBirthInString, "yyyy-MM-dd")
                val currentTime = CommonUtils.toDate(CommonUtils.getCurrentDateTime("yyyy-MM-dd"), "yyyy-MM-dd")
                if (nextYearBirthDay != null && nextYearBirthDay.before(currentTime)) {
                    nextYearBirthDay = if (dateofBirthInString != null) CommonUtils.getDateOfNextYear(dateofBirthInString, "yyyy-MM-dd") else null
                }
                val formattedDate = if (nextYearBirthDay != null) CommonUtils.toString(nextYearBirthDay, "dd MMM yy, EEE") else null
                // Before the birthday overwrites the item, a different earlier range is saved in
                // previousSelectedDate as "start - end" so a later bind under another leave type
                // can restore it; when either date is null, null is saved.
                if (response?.startdate != formattedDate.toString() || response?.enddate != formattedDate.toString()) {
                    response?.previousSelectedDate = if (response?.startdate != null && response?.enddate != null) String.format(Locale.getDefault(), "%s - %s", response?.startdate, response?.enddate) else null
                }
                response?.startdate = formattedDate.toString()
                response?.enddate = formattedDate.toString()
                binding.tvStartDate.text = response?.startdate
                binding.tvEndDate.text = response?.enddate
                response?.dayDiff = 1
                binding.tvStartDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                binding.tvEndDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

            } else if (response?.previousSelectedDate != null && response?.previousSelectedDate!!.isNotEmpty()) {
                // Restores the saved range by splitting on the hyphen and trimming each part, then
                // recomputes the labels and the inclusive day count as above.
                val selection = response?.previousSelectedDate?.split("-")
                response?.startdate = selection?.get(0)?.trim()
                response?.enddate = selection?.get(1)?.trim()
                binding.tvStartDate.text = response?.startdate
                binding.tvEndDate.text = response?.enddate
                response?.dayOption?.clear()
                val isSameDate = CommonUtils.isSameDate(response?.startdate, response?.enddate, "dd MMM yy, EEE")
                if (isSameDate && (selectedLeaveType != null && selectedLeaveType?.halfdayallowed == 1)) {
                    response?.dayOption?.let { list ->
                        val dayOptionList: MutableList<String> = context.resources.getStringArray(R.array.spinner_half_day).toMutableList()
                        list.addAll(dayOptionList)
                    }
                } else {
                    response?.dayOption?.let { list ->
                        val dayOptionList: MutableList<String> = context.resources.getStringArray(R.array.spinner_full_day).toMutableList()
                        list.addAll(dayOptionList)
                    }
                }
                val dateFormat = SimpleDateFormat("dd MMM yy, EEE", Locale.ENGLISH)
                var dayDiffInLong = getDateDiff(dateFormat, response?.startdate, response?.enddate)
                response?.dayDiff = dayDiffInLong.toInt() + 1
            } else {
                // Outside the birthday case, the item's dates survive a bind only through
                // previousSelectedDate; with none saved they are reset to null here, even if the
                // first block showed them.
                binding.tvStartDate.text = (context.getString(R.string.select_date))
                binding.tvEndDate.text = (context.getString(R.string.select_date))
                response?.startdate = null
                response?.enddate = null
                response?.dayDiff = 0
            }
            notifyItems()
            // The handler keeps this bind's position and clears the day count text; any removal is
            // left to listner.
            binding.btnDelete.setOnClickListener {
                listner.onClick(it, position, data)
                binding.tvDays.text = ""
                binding.tvDays.visibility = View.GONE
            }
            binding.setVariable(5, response)
            binding.setVariable(21, listner)

            if (response?.showPopUp == true) {
                // Cleared before the click so later rebinds of this row do not reopen the picker;
                // the click opens it only if a listener was attached above.
                response?.showPopUp = false
                binding.tvStartDate.performClick()
            }
        }

        private fun setError(error: String?) {
            if (error == null) {
                binding.tvErrorMessage.text = null
                binding.tvErrorMessage.visibility = View.GONE
            } else {
                binding.tvErrorMessage.text = (error)
                binding.tvErrorMessage.visibility = View.VISIBLE
            }
        }

        private fun getSelection(): Pair<Long, Long>? {
            val str = if (response != null && response?.startdate != null && response?.startdate?.isNotEmpty() == true && (response?.enddate != null && response?.enddate?.isNotEmpty() == true)) {
                String.format(Locale.getDefault(), "%s - %s", response?.startdate, response?.enddate)
            } else {
                ""
            }
            if (str.isNotEmpty()) {
                val selection = str.split("-")
                val utcStartTime = CommonUtils.getUTCDateTimeMillisFromString(selection[0], "dd MMM yy, EEE")
                val utcEndTime = CommonUtils.getUTCDateTimeMillisFromString(selection[1], "dd MMM yy, EEE")
                return Pair.create(utcStartTime, utcEndTime)
            }
            return null
        }

        private fun openDatePicker(selection: Pair<Long, Long>?) {
            if (dateRangePicker != null && dateRangePicker!!.isVisible) return
            // Built with CustomMaterialDatePicker as the range selector and preselected with the
            // given UTC pair; a null pair leaves the selection empty.
            dateRangePicker = MaterialDatePicker.Builder.customDatePicker(CustomMaterialDatePicker() as DateSelector<Pair<Long, Long>>).setTitleText(R.string.select_date_required_astrik).setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar).setSelection(selection).build()
            if (dateRangePicker != null && !dateRangePicker!!.isVisible) {
                val fragmentManager = (itemView.context as FragmentActivity).supportFragmentManager
                dateRangePicker!!.show(fragmentManager, ZMApplication.TAG)
            }
            // Each newly built picker gets this holder as its confirm listener.
            dateRangePicker?.addOnPositiveButtonClickListener(this)
        }

        override fun onPositiveButtonClick(selection: Pair<Long, Long>) {
            val newStartDate = CommonUtils.getFormattedDateFromTimestamp(selection.first, "dd MMM yy, EEE")
            val newEndDate = CommonUtils.getFormattedDateFromTimestamp(selection.second, "dd MMM yy, EEE")
            binding.tvStartDate.text = newStartDate
            binding.tvEndDate.text = newEndDate
            response?.startdate = newStartDate
            response?.enddate = newEndDate
            val dateFormat = SimpleDateFormat("dd MMM yy, EEE", Locale.ENGLISH)
            // Inclusive day count of the picked range, using the same rule as onBind.
            var dayDiffInLong = getDateDiff(dateFormat, newStartDate, newEndDate)
            val daysText = context.resources?.let {
                it.getQuantityString(R.plurals.days, dayDiffInLong.toInt() + 1, dayDiffInLong.toInt() + 1)
            }
            binding.tvDays.text = daysText
            binding.tvDays.visibility = View.VISIBLE
            response?.dayDiff = dayDiffInLong.toInt() + 1
            // Saved so that a later bind can restore this range through the previousSelectedDate
            // branch or after a birthday override.
            response?.previousSelectedDate = if (response?.startdate != null && response?.enddate != null) String.format(Locale.getDefault(), "%s - %s", response?.startdate, response?.enddate) else null
            CommonUtils.Log(ZMApplication.TAG, response?.inputedData.toString())
            response?.dayOption?.clear()
            var isSameDate = CommonUtils.isSameDate(newStartDate, newEndDate, "dd MMM yy, EEE")
            // Half-day labels are offered only for a one-day range when halfdayallowed is 1.
            if (isSameDate && selectedLeaveType != null && selectedLeaveType?.halfdayallowed == 1) {
                response?.dayOption?.let { list ->
                    val dayOptionList: MutableList<String> = context.resources.getStringArray(R.array.spinner_half_day).toMutableList()
                    list.addAll(dayOptionList)
                }
            } else {
                response?.dayOption?.let { list ->
                    val dayOptionList: MutableList<String> = context.resources.getStringArray(R.array.spinner_full_day).toMutableList()
                    list.addAll(dayOptionList)
                }
            }
            // Reports the change with position -1 and the whole data list instead of a row index.
            listner.onClick(binding.tvStartDate, -1, data)
            notifyItems()
            setError(null)
        }

        /**
         * Stores the chosen tab's index as a string in ishalfday, which notifyItems reads back to
         * reselect that tab.
         */
        private var changeListner: TabLayout.OnTabSelectedListener? = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                response?.ishalfday = tab?.position?.toString()
                CommonUtils.Log("ApplyLeaveRequestItem", response?.toString() ?: "{}")
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }

        private fun notifyItems() {
            // Tabs are recreated from dayOption; the saved ishalfday index is reselected, or the
            // first tab when none is saved.
            binding.tabLayout.removeAllTabs()
            response?.dayOption?.forEach {
                val tabLayout = binding.tabLayout.newTab()
                tabLayout.text = it
                binding.tabLayout.addTab(tabLayout)
            }
            if (response?.ishalfday?.isNotEmpty() == true) {
                response?.ishalfday?.let {
                    binding.tabLayout.getTabAt(it.toInt())?.select()
                }
            } else {
                binding.tabLayout.getTabAt(0)?.select()
            }
            // Attached after the selection so restoring the saved tab does not write back into the
            // item.
            changeListner?.let {
                binding.tabLayout.addOnTabSelectedListener(it)
            }

        }

        private fun checkValidation(): Boolean {
            // Only checks that both dates are present, not their order or whether they parse.
            val startDateSelection = getSelection()
            if (startDateSelection == null) {
                setError(context.getString(R.string.please_select_date))
                return false
            }
            return true
        }

        /**
         * Parses both strings in UTC and converts the millisecond gap to whole days, truncating.
         * Both parse to UTC midnights, so a one-day gap is 86,400,000 ms, which gives 1. An end
         * before the start gives a negative value, and a null or unparseable string is caught and
         * gives 0, which callers turn into a count of 1.
         */
        fun getDateDiff(format: SimpleDateFormat, oldDate: String?, newDate: String?): Long {
            return try {
                // Changes the time zone of the format passed in; each caller builds a new format
                // for every call.
                format.timeZone = TimeZone.getTimeZone("UTC")
                TimeUnit.DAYS.convert(format.parse(newDate).time - format.parse(oldDate).time, TimeUnit.MILLISECONDS)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                0
            }
        }
    }
}
