/*
 * Shows attendance dates as checkbox rows so the user can pick dates to delete. Dates already
 * deleted (isDeleted == 1) are drawn in grey and their rows are disabled and ignore taps. On an
 * active row, a tap first reports an index and the intended checked state to the listener, then
 * flips the checkbox. The checkbox itself is not clickable, so the row tap is the only way to
 * change it.
 */
package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixvator.base.pojo.request.AttendanceDetailsItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTitleCheckboxBinding
import com.ixvator.hrms.interfaces.OnRecyclerItemActions

class NewDeleteDatesAdapter(
    private val context: Context, private val data: List<AttendanceDetailsItem>,
    private val listener: OnRecyclerItemActions
) : RecyclerView.Adapter<BaseViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder {
        // This inflates with the parent's context, while the adapter's own context is used for
        // colours.
        val binding: RowTitleCheckboxBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.row_title_checkbox, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class ViewHolder(var binding: RowTitleCheckboxBinding) : BaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            super.onBind(position)
            val item = data[position]

            binding.tvName.text = SpannableStringBuilder().apply {
                if (item.isDeleted == 1) {
                    // A grey span on the formatted date marks a deleted entry.
                    val greyColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_300))

                    val start = length
                    append(CommonUtils.convertDateString(item.date, "yyyy-MM-dd", "MMM dd, yyyy"))
                    setSpan(greyColor, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    append(CommonUtils.convertDateString(item.date, "yyyy-MM-dd", "MMM dd, yyyy"))
                }
            }.let {
                SpannedString(it)
            }

            if (item.isDeleted != 1) {
                // The checkbox is set from item.selected on every bind. The tap handler flips only
                // the view, so a later rebind shows item.selected again unless it has changed
                // elsewhere.
                binding.cbUser.isChecked = item.selected
                // Making it non-clickable sends taps to itemView. isEnabled is set back to true
                // because a recycled holder may have been disabled for a deleted date.
                binding.cbUser.isClickable = false
                binding.cbUser.isEnabled = true
                itemView.setOnClickListener {
                    // Report the index of the first item sharing this row's id
                    for (i in data.indices) {
                        if (data[i].id != null && data[i].id == data[position].id) {
                            // The negated current state is the value the checkbox will hold after
                            // this tap.
                            listener.onClick(it, i, !binding.cbUser.isChecked)
                            break
                        }
                    }
                    binding.cbUser.isChecked = !binding.cbUser.isChecked
                }
            } else {
                binding.cbUser.isEnabled = false
                // The listener is cleared so a recycled holder does not keep a handler from an
                // active row.
                itemView.setOnClickListener(null)
            }
        }

        /**
         * Nothing needs releasing, because every view is set again in onBind.
         */
        override fun clear() {}
    }
}
