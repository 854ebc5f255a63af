/*
 * Lists attendance days for regularization, each row showing the day, the punch-in and punch-out
 * range and the total hours. A selection checkbox appears only when index is 1 and the logged-in
 * user, read from shared preferences as user_id, has a step with status 0 in newApprovalMatrix.
 * That check runs once per ViewHolder when it is created. Tapping the checkbox flips the item's
 * selected flag in the data list and rebinds that row. Tapping the row passes the view and the
 * position to the OnItemClick listener.
 */
package com.ixvator.hrms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowRegularisationListBinding
import com.ixvator.hrms.interfaces.OnItemClick
import com.ixvator.hrms.pojo.AttendanceDetailsItem
import com.ixvator.hrms.pojo.NewApprovalMatrix
import com.ixvator.hrms.utils.CommonUtils
import com.ixvator.hrms.utils.MySharedPrefrences

import java.util.Locale

class MyRequestRegularizationListAdapter(
        private val context: Context,
        private val data: List <AttendanceDetailsItem?>,
        private val listener: OnItemClick,
        private val index: Int,
        private val newApprovalMatrix: List <NewApprovalMatrix>?
) : RecyclerView.Adapter<MyRequestRegularizationListAdapter.ViewHolder>() {
    /**
     * Read once when the adapter is built and compared against each approver's EMPUSERID.
     */
    private var empUserId: Int? = MySharedPrefrences.getIntegerKey(context, "user_id")

    inner class ViewHolder(val binding: RowRegularisationListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set to true by any matching step, so one pending step with status 0 is enough; the
            // result does not depend on the row.
            var showCheckbox = false
            binding.ivClose.visibility = View.GONE
            if (newApprovalMatrix != null) {
                for (item in newApprovalMatrix) {
                    if (item.approvalPendingOn?.EMPUSERID == empUserId) {

                        if (item.APPROVALSTATUS == 0) {
                            showCheckbox = true

                        }
                    }
                }
            }

            if (index == 1 && showCheckbox) {
                // The checkbox is only ever made visible here, never hidden again, so it keeps
                // whatever visibility the layout gives it when the condition fails.
                binding.cbCheck.visibility = View.VISIBLE
            }

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowRegularisationListBinding.inflate(LayoutInflater.from(context), viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {

        // DATE becomes day and month on two lines (dd, newline, MMM) before getDateText formats
        // it; DATE must be non-null.
        viewHolder.binding.tvDate.text = CommonUtils.getDateText(context, CommonUtils.convertDateString(data[pos]?.DATE!!, "yyyy-MM-dd", "dd\nMMM"))

        // The checked state is restored from the model on every bind because holders are recycled;
        // a null flag counts as unchecked.
        viewHolder.binding.cbCheck.isChecked = data[pos]?.selected ?: false
        viewHolder.binding.tvName.text = getShiftTime(data[pos]!!)

        viewHolder.binding.tvHrs.text = String.format(Locale.getDefault(), "%s %s", data[pos]?.TOTALPUNCHTIME, context.getString(R.string.hrs))

        viewHolder.binding.cbCheck.setOnClickListener {
            // selected must be non-null here or the !! throws; the row is then rebound so the
            // checkbox reflects the model.
            data[pos]?.selected = !(data[pos]?.selected!!)
            notifyItemChanged(pos)

        }

        viewHolder.itemView.setOnClickListener {
            listener.onClick(it, pos)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returns "in - out" in hh:mm aa form only when both punch strings are non-null and non-empty,
     * otherwise the shift-not-available text.
     */
    private fun getShiftTime(data: AttendanceDetailsItem): String {

        val shiftAvailable: Boolean = if (data.PUNCHINTIME == null || data.PUNCHINTIME.isNullOrEmpty()) {
            false
        } else data.PUNCHOUTTIME != null && !data.PUNCHOUTTIME.isNullOrEmpty()


        return if (shiftAvailable) {

            String.format(Locale.getDefault(), "%s - %s", CommonUtils.convertDateString(data.PUNCHINTIME, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa"), CommonUtils.convertDateString(data.PUNCHOUTTIME!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa"))

        } else {
            context.getString(R.string.shift_not_available)
        }

    }
}
