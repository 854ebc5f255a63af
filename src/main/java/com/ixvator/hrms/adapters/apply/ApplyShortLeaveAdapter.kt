/*
 * Shows an editable list of short-leave request rows in a RecyclerView, where each row picks a
 * date with a Material date picker and a leave time with a tab bar. The adapter owns the mutable
 * request list; addItem and removeItem change it and then rebind every row so positions and
 * delete-button visibility stay current. Each ViewHolder keeps a reference to the request it is
 * bound to and writes the chosen tab index straight into it. The picked date goes only into the
 * row's text field, and getSelectedItems returns the requests whose selected flag is true.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.tabs.TabLayout
import com.ixvator.base.pojo.apply.ApplyShortLeaveRequest
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.databinding.RowShortLeaveBinding

/**
 * The data list is changed in place by addItem, removeItem and the rows' tab listeners, so callers
 * who pass in a list see those changes.
 */
class ApplyShortLeaveAdapter(
    private val context: Context,
    private var data : MutableList<ApplyShortLeaveRequest> = mutableListOf(),
) :
    RecyclerView.Adapter<ApplyShortLeaveAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowShortLeaveBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        return holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Appends an empty request at the end, then rebinds all rows, because each row's delete button
     * depends on itemCount; going from 1 to 2 rows makes the first row's delete button visible.
     */
    fun addItem() {
        data.add(ApplyShortLeaveRequest())
        notifyItemInserted(data.size - 1)
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Position must be in 0 until size, or removeAt throws IndexOutOfBoundsException. Rebinding
     * every row afterwards updates the position each delete listener captured; after removing row
     * 0 of 3, the old row 1 is rebound as row 0.
     */
    fun removeItem(position : Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Only items whose selected is exactly true are returned, so null and false are both left out;
     * the loop walks the list returned by CommonUtils.copyOf(data).
     */
    fun getSelectedItems(): List<ApplyShortLeaveRequest> {
        val history: MutableList<ApplyShortLeaveRequest> = mutableListOf()
        val dataList: MutableList<ApplyShortLeaveRequest> = CommonUtils.copyOf(data).toMutableList()
        for (i in dataList.iterator()) {
            if (i.selected == true) {
                history.add(i)
            }
        }
        return history
    }

    /**
     * The holder is itself the picker's positive-button listener, so the picked date is written
     * into this row's own date field.
     */
    inner class ViewHolder(val binding: RowShortLeaveBinding) :
        RecyclerView.ViewHolder(binding.root), MaterialPickerOnPositiveButtonClickListener<Long> {

        /**
         * Kept between clicks so a second tap while the picker is still showing does nothing.
         */
        private var datePicker: MaterialDatePicker<Long>? = null
        var response : ApplyShortLeaveRequest? = null

        fun onBind(position : Int) {
            response = data[position]
            binding.tvStartDate.setOnClickListener {
                showDatePicker()
            }

            binding.btnDelete.setOnClickListener {
                removeItem(position)
            }

            // With a single row the delete button is hidden, so the last row cannot be removed
            // from its own button.
            if(itemCount==1){
                binding.btnDelete.visibility=View.GONE
            } else {
                binding.btnDelete.visibility=View.VISIBLE
            }

            // Holders are recycled, so old listeners are cleared first; otherwise each bind would
            // add one more listener to the same tab bar.
            binding.tabLayout.clearOnTabSelectedListeners()
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    response?.leaveTime = tab?.position
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

            } )

            // Restores the saved tab. The listener is already attached, so selecting fires
            // onTabSelected and writes the same index back.
            if(response?.leaveTime!=null){
                response?.leaveTime?.let {
                    // The stored tab index selects the tab at that position; an index with no
                    // tab is ignored.
                    binding.tabLayout.getTabAt(it)?.select()
                }
            }


        }
        private fun showDatePicker() {
            if (datePicker != null && datePicker?.isVisible == true)
                return

            // Opens on the date already in the field, parsed with the same "dd MMM yy, EEE"
            // pattern that onPositiveButtonClick writes; an empty field starts on today in UTC
            // milliseconds.
            val selectedDate =
                if (binding.tvStartDate.text.toString().isNotEmpty()) CommonUtils.getUTCDateTimeMillisFromString(
                    binding.tvStartDate.text.toString(),
                    "dd MMM yy, EEE"
                ) else MaterialDatePicker.todayInUtcMilliseconds()

            datePicker = MaterialDatePicker.Builder.datePicker().setTitleText(
                context.getString(R.string.select_date_required_astrik)
            ).setSelection(selectedDate).build()

            // The row's context must be a FragmentActivity, or this cast throws
            // ClassCastException.
            datePicker?.show(
                (itemView.context as FragmentActivity).supportFragmentManager, ZMApplication.TAG
            )
            datePicker?.addOnPositiveButtonClickListener(this)
        }

        override fun onPositiveButtonClick(selection: Long?) {
            val selectedDate =
                CommonUtils.getFormattedDateFromTimestamp(selection!!, "dd MMM yy, EEE")
            binding.tvStartDate.setText(selectedDate)
        }
    }

}
