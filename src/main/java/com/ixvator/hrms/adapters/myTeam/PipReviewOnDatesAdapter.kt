/*
 * Holds an editable list of PIP review date and time rows. Each row writes the picked date or time
 * straight back into its ReviewOnItem, so getData returns the edited items. addItem and removeItem
 * both rebind the remaining rows, so the delete button shows only while more than one row exists.
 * The same rebinding gives each delete listener the current position. The date picker is a
 * MaterialDatePicker shown through the context's FragmentActivity, and the time picker is handled
 * by CommonUtils.setTime.
 */
package com.ixvator.hrms.adapters.myTeam

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.myTeam.ReviewOnItem
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.databinding.RowPipReviewDateAndTimeBinding
import java.util.Locale

/**
 * listner receives delete-button clicks together with the row position captured when that row was
 * last bound.
 */
class PipReviewOnDatesAdapter(
    private val context: Context,
    private val data: MutableList<ReviewOnItem>,
    private val listner: OnItemClick
) :
    RecyclerView.Adapter<PipReviewOnDatesAdapter.ViewHolder>() {

    fun removeItem(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
        // itemCount is already one smaller here, so this rebinds every row left: those that moved
        // up refresh the position their delete listener holds, and a lone row left hides its
        // delete button.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Returns a new list holding the same item objects. Picker edits show up in it, but later adds
     * or removes on the adapter do not change it.
     */
    fun getData(): MutableList<ReviewOnItem> {
        val list = arrayListOf<ReviewOnItem>()
        for (i in data) {
            list.add((i))
        }
        return list
    }

    fun clear() {
        // The removal is reported with the size taken before the list is emptied; reporting it
        // after clear would give a range of zero.
        notifyItemRangeRemoved(0, data.size)
        data.clear()
    }

    fun addItem(item: ReviewOnItem) {
        data.add(item)
        notifyItemInserted(data.size - 1)
        // The rows above are rebound too, so a lone first row now shows its delete button.
        notifyItemRangeChanged(0, data.size - 1)
    }

    /**
     * Each holder is also the positive-button listener of its own date picker, so the chosen date
     * lands in the item this holder last bound.
     */
    inner class ViewHolder(val binding: RowPipReviewDateAndTimeBinding) :
        RecyclerView.ViewHolder(binding.root), MaterialPickerOnPositiveButtonClickListener<Long> {
        /**
         * Holds the item currently bound. The pickers read its existing value as their starting
         * point and write the result back to it.
         */
        var response: ReviewOnItem? = null
        private var datePicker: MaterialDatePicker<Long>? = null

        fun onBind(position: Int) {
            response = data[position]
            binding.etReviewDate.setText(response?.reviewDate)
            binding.etTime.setText(response?.reviewTime)
            if (itemCount == 1) {
                binding.btnDelete.visibility = View.GONE
            }
            if (itemCount > 1) {
                binding.btnDelete.visibility = View.VISIBLE
            } else {
                binding.btnDelete.visibility = View.GONE
            }

            binding.btnDelete.setOnClickListener {
                listner.onClick(it, position)
            }

            binding.etReviewDate.setOnClickListener {
                showDatePicker()
            }

            binding.etTime.setOnClickListener {
                showTimePicker()
            }


        }

        private fun showTimePicker() {
            CommonUtils.setTime(
                context,
                context.getString(R.string.time),
                response?.reviewTime,
                "hh:mm aa"
            ) {
                // Builds a zero-padded hour and minute string from the shared
                // CommonUtils.timePicker, for example hour 9 and minute 5 give "09:05", and stores
                // it in both the field and the item.
                val time = String.format(
                    Locale.getDefault(), "%02d:%02d",
                    CommonUtils.timePicker.hour, CommonUtils.timePicker.minute
                )
                binding.etTime.setText(time)
                response?.reviewTime = time

            }

        }

        private fun showDatePicker() {
            // Returns early while this holder's picker is still showing, so quick repeated taps do
            // not open a second dialog.
            if (datePicker?.isVisible == true)
                return
            // A missing or empty date opens the picker on today in UTC. Otherwise the stored
            // yyyy-MM-dd string is parsed to UTC milliseconds for the initial selection.
            val day = if (!response?.reviewDate.isNullOrEmpty()) CommonUtils.getUTCDateTimeMillisFromString(
                response?.reviewDate, "yyyy-MM-dd"
            ) else MaterialDatePicker.todayInUtcMilliseconds()
            datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(context.getString(R.string.select_date_required_astrik))
                .setSelection(day).build() as MaterialDatePicker<Long>
            // Requires the adapter's context to be a FragmentActivity, since the dialog is shown
            // through its support fragment manager.
            val fragmentManager = (context as FragmentActivity).supportFragmentManager
            datePicker?.show(fragmentManager, ZMApplication.TAG)
            // A new picker is built on every open, so the listener is attached once per picker
            // instance.
            datePicker?.addOnPositiveButtonClickListener(this)
        }

        override fun onPositiveButtonClick(selection: Long) {
            // The selection arrives as UTC milliseconds and is formatted back to yyyy-MM-dd, the
            // same form showDatePicker parses. The field's error is cleared because a date is now
            // set.
            val startDate = CommonUtils.getFormattedDateFromTimestamp(selection, "yyyy-MM-dd")
            response?.reviewDate = startDate
            binding.tiReviewDate.editText?.setText(startDate)
            binding.tiReviewDate.error = null

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowPipReviewDateAndTimeBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }
}
