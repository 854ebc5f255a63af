package com.ixvator.hrms.adapters.requests

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowCtcApprovalBinding
import com.ixvator.hrms.databinding.RowNewAttendanceApprovalBinding

class RequestDetailAdapter(
    private val context: Context,
    private val data: List<RequestDetailBaseResponse>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class AttendanceApprovalViewHolder(
        val binding: RowNewAttendanceApprovalBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            val approvals = data?.get(pos)
            binding.tvAttendanceApproval.text = approvals?.requestDetails?.kmWorkflowTriggerType?.tRIGGERNAME
            // The !! throws if the row or its creation time is null. Past this line approvals is
            // known to be non-null, which is why the status checks below can use plain dots.
            val date = "${CommonUtils.convertDateString(approvals?.requestDetails?.cREATEDON!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")}"
            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic, date)
            // A deleted request always shows as deleted, whatever its status, because the pending,
            // approved and rejected branches each also require iSDELETED == 0.
            if (approvals.requestDetails?.iSDELETED == 0 && approvals.requestDetails?.rEQUESTSTATUS == 0) { //pending
                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_pending_approval_background_2dp)
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context,R.color.pending_approval))
                binding.tvStatus.text = context.getString(R.string.pending)
            } else if (approvals.requestDetails?.rEQUESTSTATUS == 1 && approvals.requestDetails?.iSDELETED == 0) { //approved
                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_approved_background_2dp)
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context,R.color.clockin_green))
                binding.tvStatus.text = context.getString(R.string.approved)
            } else if (approvals.requestDetails?.iSDELETED == 0 && approvals.requestDetails?.rEQUESTSTATUS == 2) { //rejected
                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context,R.color.clockin_red))
                binding.tvStatus.text = context.getString(R.string.rejected)
            } else if (approvals.requestDetails?.iSDELETED == 1) { //deleted
                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context,R.color.clockin_red))
                binding.tvStatus.text = context.getString(R.string.deleted)
            }

            // The dates list also receives the request's reason, so it can show it alongside the
            // dates.
            binding.rvDates.adapter = NewAttendanceApprovalDatesAdapter(context, approvals?.requestDetails?.newAttendance, approvals?.requestDetails?.rEASON)
            binding.rvApprovers.adapter =
                NewApproverAdapter(
                    context,
                    approvals?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
                )

            binding.commonEmployeeLayout.tvEmployeeName.text = buildSpannedString {
                color(ContextCompat.getColor(context, R.color.textColor)) {
                    append(approvals?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME)
                }
                append(" (" + approvals?.requestDetails?.kmEmployeeDetails?.eMPLOYEECODE + ")")
            }

            binding.commonEmployeeLayout.tvDesignation.text = buildSpannedString {
                // The line is shown only when both designation and department are non-empty.
                // Otherwise the text is left empty rather than showing a partial line.
                if (!approvals?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.dESIGNATIONNAME.isNullOrEmpty() && !approvals?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.dEPARTMENTNAME.isNullOrEmpty()) {
                    append(approvals?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.dESIGNATIONNAME ?: context.getString(R.string.n_a))
                    append( " | ")
                    append(approvals?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.dEPARTMENTNAME  ?: context.getString(R.string.n_a))
                }
            }

            var imageURL = Constants.bucketURL + "/employee/documents/" + approvals?.requestDetails?.kmEmployeeDetails?.uSERIMAGEPROFILE
            // The same generated drawable, built from the employee's name and id, is passed as
            // both fallback images for the profile photo.
            val initialGender = CommonUtils.getDrawableFromText(context, approvals?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME, approvals?.requestDetails?.kmEmployeeDetails?.eMPLOYEEID)
            CommonUtils.load(binding.commonEmployeeLayout.ivEmployeeImage, imageURL, initialGender, initialGender)
        }
    }

    inner class CTCApprovalViewHolder(
        val binding: RowCtcApprovalBinding
    ) : RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        /**
         * The user id is read from shared preferences the first time it is used and then kept for
         * the life of this holder.
         */
        private val empUserId: Int by lazy { MySharedPrefrences.getIntegerKey(context, "user_emp_id") }

        /**
         * Each holder has its own ViewModelStore, so ViewModels scoped to one row are not shared
         * with other rows.
         */
        override var viewModelStore: ViewModelStore = ViewModelStore()
    }
}
