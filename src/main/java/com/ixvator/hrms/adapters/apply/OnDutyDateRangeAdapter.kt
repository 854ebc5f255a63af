/*
 * Keeps an editable list of on-duty date ranges in a RecyclerView, where each row picks a start
 * and end date with a Material range picker. The adapter owns the mutable list of
 * ApplyLeaveRequestItem, and each ViewHolder binds one item. When a range is picked, the holder
 * writes the dates back into that item as "dd MMM yy, EEE" strings and stores an inclusive day
 * count. addItem and removeItem rebind every row so that delete buttons and captured positions
 * stay current. Picks and deletions are reported to the OnItemClick listener together with the
 * whole list.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.apply.ApplyLeaveRequestItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.CustomMaterialDatePicker
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.databinding.RowApplyLeaveNewBinding
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class OnDutyDateRangeAdapter(
    private val context: Context,
    private var data: MutableList<ApplyLeaveRequestItem> = mutableListOf(),
    private var isRedirected: Boolean?,
    private val listner: OnItemClick
) :
    RecyclerView.Adapter<OnDutyDateRangeAdapter.ViewHolder>() {

    /**
     * Set by checkValidation and cleared by removeValidation, which addItem calls first.
     */
    private var showValidation = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowApplyLeaveNewBinding.inflate(LayoutInflater.from(context), parent, false)
        // The leave's half-day tabs: an on-duty range has none, so the empty strip is not drawn.
        binding.tabLayout.visibility = View.GONE
        return ViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    fun clear() {
        // The size is read before clearing, because after clear() data.size is 0 and no removal
        // would be announced.
        val size = data.size
        data.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * An empty list, or one with no selected rows, returns true. Each selected row missing either
     * date is rebound and makes the result false, while unselected rows are never checked.
     */
    fun checkValidation(): Boolean {
        showValidation = true
        var isValid = true
        data.forEachIndexed { index, it ->
            if (it.selected == true && (it.STARTDATE.isNullOrEmpty() || it.ENDDATE.isNullOrEmpty())) {
                notifyItemChanged(index)
                isValid = false
            }
        }
        return isValid
    }

    /**
     * Null is ignored, and no notify call is made here.
     */
    fun add(selectedData: List<ApplyLeaveRequestItem>?) {
        selectedData?.let {
            data.addAll(it)
        }
    }

    /**
     * Iterates over the list returned by CommonUtils.copyOf rather than over data itself, keeping
     * only items whose selected flag is exactly true.
     */
    fun getSelectedItems(): List<ApplyLeaveRequestItem> {
        val list = mutableListOf<ApplyLeaveRequestItem>()
        CommonUtils.copyOf(data).toMutableList().forEach {
            if (it.selected == true)
                list.add(it)
        }
        return list
    }

    fun addItem(view: View) {
        removeValidation()
        // showPopUp makes the new row open its picker on its first bind.
        data.add(ApplyLeaveRequestItem().apply {
            this.selected = true
            this.showPopUp = true
        })
        notifyItemInserted(data.size - 1)
        // Rebinding every row lets the earlier rows show their delete button once the count passes
        // one.
        notifyItemRangeChanged(0, data.size)
    }

    fun removeValidation() {
        showValidation = false
    }

    fun removeItem(position: Int) {
        data.removeAt(position);
        notifyItemRemoved(position);
        // Every row is rebound because each bind captures its position in the delete listener, and
        // those positions shift after a removal.
        notifyItemRangeChanged(0, data.size);
    }

    inner class ViewHolder(val binding: RowApplyLeaveNewBinding) :
        RecyclerView.ViewHolder(binding.root), MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>?> {

        /**
         * Kept per holder so that a tap while this holder's picker is showing does not open a
         * second one.
         */
        private var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null
        /**
         * The item bound last; picked dates are written into it.
         */
        var response: ApplyLeaveRequestItem? = null

        fun onBind(position: Int) {
            response = data[position]

            // If either date is missing, both fields show the placeholder and the stored day count
            // is reset to 0.
            if (response?.STARTDATE.isNullOrEmpty() || response?.ENDDATE.isNullOrEmpty()) {
                binding.tvStartDate.text = context.getString(R.string.select_date)
                binding.tvEndDate.text = context.getString(R.string.select_date)
                binding.tvDays.visibility = View.GONE
                response?.dayDiff = 0
            } else {
                binding.tvStartDate.text = response?.STARTDATE
                binding.tvEndDate.text = response?.ENDDATE
                val diff =
                    getDateDiff(
                        SimpleDateFormat("dd MMM yy, EEE", Locale.ENGLISH),
                        response?.STARTDATE,
                        response?.ENDDATE
                    )
                // The count is inclusive. A range whose dates are two days apart gives diff 2 and
                // dayDiff 3, and a single day gives 1.
                response?.dayDiff = diff.toInt() + 1
                binding.tvDays.text = context.resources?.getQuantityString(R.plurals.days, (diff.toInt() + 1), (diff.toInt() + 1))
                binding.tvDays.visibility = View.VISIBLE
            }

            binding.tvStartDate.setOnClickListener {
                // The picker opens only when isRedirected is exactly false; null or true leave the
                // dates read-only.
                if (this@OnDutyDateRangeAdapter.isRedirected == false) {
                    openDatePicker(getSelection())
                }
            }
            binding.tvEndDate.setOnClickListener {
                if (this@OnDutyDateRangeAdapter.isRedirected == false) {
                    openDatePicker(getSelection())
                }
            }

            // Delete is hidden while only one row exists, so the list cannot be emptied from the
            // UI.
            if(data.size > 1){
                binding.btnDelete.visibility = View.VISIBLE
            } else{
                binding.btnDelete.visibility = View.GONE
            }

            binding.btnDelete.setOnClickListener {
                removeItem(position)
                // The listener receives the list after the item has been removed.
                listner.onClick(it, position, data)
                binding.tvDays.text = ""
                binding.tvDays.visibility = View.GONE
            }

            // data binding variable ids for the row item and the click listener
            binding.setVariable(5, response)
            binding.setVariable(21, listner)

            if (response?.showPopUp == true) {
                // The flag is cleared before the click, so later rebinds do not reopen the picker.
                // The click goes through the start-date listener, so the isRedirected check still
                // applies.
                response?.showPopUp = false
                binding.tvStartDate.performClick()
            }
        }

        /**
         * Stores both formatted dates and recomputes the inclusive count as onBind does. It then
         * tells the listener with position -1 and hides any error message.
         */
        override fun onPositiveButtonClick(selection: Pair<Long, Long>?) {
            val startDate = CommonUtils.getFormattedDateFromTimestamp(selection!!.first, "dd MMM yy, EEE")
            val endDate = CommonUtils.getFormattedDateFromTimestamp(selection.second, "dd MMM yy, EEE")
            binding.tvStartDate.text = startDate
            binding.tvEndDate.text = endDate
            response?.STARTDATE = startDate
            response?.ENDDATE = endDate
            val diff = getDateDiff(
                SimpleDateFormat("dd MMM yy, EEE", Locale.ENGLISH),
                startDate,
                endDate
            )
            binding.tvDays.text =
                context.resources?.getQuantityString(R.plurals.days, (diff.toInt() + 1), (diff.toInt() + 1))
            binding.tvDays.visibility = View.VISIBLE
            response?.dayDiff = diff.toInt() + 1
            CommonUtils.Log(ZMApplication.TAG, response?.inputedData.toString())
            listner.onClick(binding.tvStartDate, -1, data)
            setError(null)
        }

        private fun setError(error: String?) {
            if (error == null) {
                binding.tvErrorMessage.text = null
                binding.tvErrorMessage.visibility = View.GONE
            } else {
                binding.tvErrorMessage.text = error
                binding.tvErrorMessage.visibility = View.VISIBLE
            }
        }

        /**
         * Rebuilds the picker's preselection from the stored strings. It returns null, which means
         * an empty picker, unless both dates are present.
         */
        private fun getSelection(): Pair<Long, Long>? {
            val startDate = response?.STARTDATE
            val endDate = response?.ENDDATE

            //picker init with selected dates
            val result = if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
                String.format(Locale.getDefault(), "%s - %s", response?.STARTDATE, response?.ENDDATE)
            } else ""

            return if (result.isNotEmpty()) {
                // The date format contains no hyphen, so splitting on it yields exactly the start
                // and end parts.
                val dates = result.split("-")
                val startDate1 =
                    CommonUtils.getUTCDateTimeMillisFromString(dates[0], "dd MMM yy, EEE")
                val toDate1 =
                    CommonUtils.getUTCDateTimeMillisFromString(dates[1], "dd MMM yy, EEE")
                Pair.create(startDate1, toDate1)
            } else null
        }

        private fun openDatePicker(selection: Pair<Long, Long>?) {
            // If the previous picker is still on screen, it is kept and nothing new opens.
            if (dateRangePicker?.isVisible == true) return
            dateRangePicker = MaterialDatePicker.Builder
                .customDatePicker(CustomMaterialDatePicker())
                .setTitleText(R.string.select_date_required_astrik)
                .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
                .setSelection(selection)
                .build()
            if (dateRangePicker?.isVisible != true) {
                // The cast requires the row's context to be a FragmentActivity.
                dateRangePicker?.show(
                    (itemView.context as FragmentActivity).supportFragmentManager,
                    ZMApplication.TAG
                )
            }
            // This holder is registered on each new picker instance, so a positive click routes to
            // onPositiveButtonClick.
            dateRangePicker?.addOnPositiveButtonClickListener(this)
        }

        fun getDateDiff(format: SimpleDateFormat, oldDate: String?, newDate: String?): Long {
            return try {
                // Both dates are parsed in UTC, so daylight-saving offsets cannot shorten a day
                // and turn, for example, 1 day into 0. This also changes the time zone of the
                // format object passed in.
                format.timeZone = TimeZone.getTimeZone("UTC")
                // TimeUnit.convert truncates, so whole days are counted.
                TimeUnit.DAYS.convert(
                    format.parse(newDate)!!.time - format.parse(oldDate!!)!!.time,
                    TimeUnit.MILLISECONDS
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Any parse failure or null date yields 0, which callers show as a one-day range.
                0
            }
        }

    }
}
