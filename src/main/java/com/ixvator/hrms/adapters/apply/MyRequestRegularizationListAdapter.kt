/*
 * Lists the attendance days of a regularization request, each row showing the date, the punch-in
 * to punch-out time, the hours and a status, with a checkbox for selecting days. The checkbox
 * appears only when the viewer is a pending approver. Toggling it flips the item's selected flag
 * in the data list the adapter holds. Row taps go to the OnItemClick listener with the position.
 */
package com.ixvator.hrms.adapters.apply

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.AttendanceDetailsItem
import com.ixvator.base.pojo.request.NewApprovalMatrix
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowRegularisationListBinding
import java.util.Locale

class MyRequestRegularizationListAdapter(private val context: Context, private val data: List<AttendanceDetailsItem>, private val listener: OnItemClick, private val index: Int, private val newApprovalMatrix: List<NewApprovalMatrix>?, private val rEQUESTFOR: Int?)
    : RecyclerView.Adapter<MyRequestRegularizationListAdapter.ViewHolder>() {
    /**
     * Read once when the adapter is built and compared against each approval matrix entry's
     * pending approver.
     */
    private var empUserId = MySharedPrefrences.getIntegerKey(context, "user_id")

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowRegularisationListBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        // The "dd\nMMM" pattern puts the day above the month; DATE is forced non-null.
        viewHolder.binding.tvDate.text = CommonUtils.getDateText(context,
            CommonUtils.convertDateString(data[pos].DATE!!, "yyyy-MM-dd", "dd\nMMM"))


        // Setting this from the flag on every bind keeps recycled rows from showing another item's
        // check state.
        viewHolder.binding.cbCheck.isChecked = data[pos].selected == true

        viewHolder.binding.tvName.text = getShiftTime(data[pos])
        viewHolder.binding.tvHrs.text = String.format(Locale.getDefault(), "%s %s", data[pos].TOTALPUNCHTIME, context.getString(R.string.hrs))

        // Tapping treats a null selected flag as unchecked. notifyItemChanged rebinds the row so the checkbox
        // shows the new flag.
        viewHolder.binding.cbCheck.setOnClickListener {
            data[pos].selected = data[pos].selected != true
            notifyItemChanged(pos)
        }

        // A deleted item shows the deleted text instead of its APPROVALSTATUS.
        viewHolder.binding.tvStatus.text = if (data[pos].isDeleted == 1) {
            context.getString(R.string.deleted)
        } else {
            data[pos].APPROVALSTATUS
        }
        viewHolder.itemView.setOnClickListener { listener.onClick(it, pos, null) }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val binding: RowRegularisationListBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per created holder, not per bind; the result depends only on adapter-wide
         * values, so every holder ends up the same.
         */
        init {
            binding.ivClose.visibility = View.GONE
            binding.ivInfo.visibility = View.VISIBLE
            binding.tvStatus.visibility = View.VISIBLE
            var isApprover = false
            if (newApprovalMatrix != null) {
                for (newApprovalMatrix in newApprovalMatrix) {
                    // The viewer counts as an approver if any entry is pending on their user id
                    // with APPROVALSTATUS 0; a null status never matches.
                    if ((newApprovalMatrix.approvalPendingOn?.EMPUSERID== (empUserId)) && (newApprovalMatrix.APPROVALSTATUS!=null && (newApprovalMatrix.APPROVALSTATUS==0))) {
                        isApprover = true
                    }
                }
            }
            // The checkbox keeps its layout visibility unless index is 0, rEQUESTFOR is 2 and the
            // viewer is an approver.
            if (index == 0 && rEQUESTFOR != null && rEQUESTFOR == 2 && isApprover) {
                this.binding.cbCheck.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Needs both punch times; if either is null or empty, the fallback string is used. Otherwise
     * each "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" timestamp becomes an "hh:mm aa" time, and the two are
     * joined with " - ".
     */
    private fun getShiftTime(attendance: AttendanceDetailsItem): String {
        val shiftTime: String
        if ((attendance.PUNCHINTIME.isNullOrEmpty() || attendance.PUNCHOUTTIME.isNullOrEmpty())) {
            shiftTime = context.getString(R.string.shift_not_available)
        } else {
            shiftTime = String.format(Locale.getDefault(), "%s - %s", CommonUtils.convertDateString(attendance.PUNCHINTIME,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa"), CommonUtils.convertDateString(attendance.PUNCHOUTTIME!!,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "hh:mm aa"))
        }
        return shiftTime
    }
}
