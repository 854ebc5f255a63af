package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowNewShortLeaveRequestBinding
import com.ixvator.hrms.databinding.RowTransferRequestBinding
import java.util.Locale

/**
 * Binds request detail rows from a nullable list. Rows read data by position, so a null list
 * yields null fields rather than an exception, except where a value is forced with !!.
 */
class RequestDetailAdapter(
    private val context: Context,
    private val data: List<RequestDetailBaseResponse>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before a delete icon is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnItemClick

    inner class ShortLeaveViewHolder(private val binding: RowNewShortLeaveRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {
            val response = data?.get(pos)
            // Shows late coming only when the first attendance entry has type 1. An empty or null
            // attendance list, or any other type, shows early going.
            binding.tvShortLeaveType.text =
                if (CommonUtils.isGreaterThan(response?.requestDetails?.newAttendance?.size,0) == true && response?.requestDetails?.newAttendance?.get(0)?.lEAVEREQUESTTYPE == 1)
                        context.getString(R.string.late_coming)
                    else context.getString(R.string.early_going)
            // Status is set only for ISDELETED 0 or 1. Any other value leaves tvStatus as it was.
            if (response?.requestDetails?.iSDELETED == 0) {
                // Request status 0 is pending, 1 is approved and 2 is rejected. Other codes set
                // nothing.
                if (response != null && response.requestDetails?.rEQUESTSTATUS == 0) {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,
                        R.drawable.filled_pending_approval_background_2dp
                    )
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                    binding.tvStatus.text = context.getString(R.string.pending)
                } else if (response != null && response.requestDetails?.rEQUESTSTATUS == 1) {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,
                        R.drawable.filled_approved_background_2dp
                    )
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                    binding.tvStatus.text = context.getString(R.string.approved)
                } else if (response?.requestDetails?.rEQUESTSTATUS == 2) {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,
                        R.drawable.filled_rejected_background_2dp
                    )
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                    binding.tvStatus.text = context.getString(R.string.rejected)
                }
            } else if (response?.requestDetails?.iSDELETED == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,
                    R.drawable.filled_rejected_background_2dp
                )
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                binding.tvStatus.text = context.getString(R.string.deleted)
            }
            // Converts the ISO UTC creation timestamp to day/month/year for display.
            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_dynamic, CommonUtils.convertDateString(
                    response?.requestDetails?.cREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd/MM/yyyy"
                )
            )
            // EMPLOYEEID is forced non-null, so a missing id throws here. The generated drawable
            // serves as both placeholder and error image.
            val drawable: Drawable = CommonUtils.getDrawableFromText(
                context,
                response?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME,
                response?.requestDetails?.eMPLOYEEID!!
            )
            // Disk caching is off, so the profile image is never kept on disk between loads.
            GlideApp.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawable)
                .error(drawable)
                .load(Constants.bucketURL + "/employee/documents/" + response?.requestDetails?.kmEmployeeDetails?.uSERIMAGEPROFILE)
                .into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()
            // Only the name takes textColor. The employee code is appended in the default color.
            binding.commonEmployeeLayout.tvEmployeeName.text = SpannedString(SpannableStringBuilder().apply {
                this.color(ContextCompat.getColor(context, R.color.textColor)) {
                    append(response?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME)
                }
                append(" (${response?.requestDetails?.kmEmployeeDetails?.eMPLOYEECODE})")
            })
            binding.commonEmployeeLayout.tvDesignation.text = SpannedString(SpannableStringBuilder().apply {
                append(response?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.dESIGNATIONNAME ?: context.getString(R.string.n_a))
                append(" | ")
                append(response?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.dEPARTMENTNAME ?: context.getString(R.string.n_a))
            })
            // A null approval matrix passes null to NewApproverAdapter.
            binding.rvApprovers.adapter = NewApproverAdapter(context,
                response?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
            )
            binding.tvAppliedFor.text = SpannedString(
                SpannableStringBuilder().apply {
                    // Throws if newAttendance is null or empty, or if the first entry has no date.
                    // The date goes from yyyy-MM-dd to dd/MM/yyyy.
                    append(CommonUtils.convertDateString(
                        response?.requestDetails?.newAttendance?.get(
                            0
                        )?.dATE!!, "yyyy-MM-dd", "dd/MM/yyyy"
                    ))
                })
            // A null TOTALPUNCHTIME prints as "null" before the hours label.
            binding.tvTotalHours.text = String.format(
                Locale.getDefault(), "%s %s", response?.requestDetails?.newAttendance?.get(
                    0
                )?.tOTALPUNCHTIME, context.getString(R.string.hrs)
            )
            binding.tvReason.text = response?.requestDetails?.rEASON
                // Deletion is offered only for pending or approved, non-deleted requests on index 1
                if (response?.requestDetails == null || response.requestDetails?.rEQUESTSTATUS == null || response.requestDetails?.rEQUESTSTATUS != 0)
                    // This branch covers non-pending status. Only status 1 with ISDELETED 0 and
                    // index 1 can show the icon.
                    if (response?.requestDetails == null || response.requestDetails?.rEQUESTSTATUS == null || response.requestDetails?.rEQUESTSTATUS != 1
                        || response?.requestDetails?.iSDELETED == null || response.requestDetails?.iSDELETED != 0 || index != 1) {
                            binding.ivDelete.visibility = View.GONE
                    } else if (MySharedPrefrences.getIntegerKey(context,"attendanceCancellation") == 1)
                            binding.ivDelete.visibility = View.VISIBLE
                    else binding.ivDelete.visibility = View.GONE
                else if (index != 1 || response?.requestDetails?.iSDELETED != 0)
                        binding.ivDelete.visibility = View.GONE
                else if (MySharedPrefrences.getIntegerKey(context,"attendanceCancellation") == 1)
                        binding.ivDelete.visibility = View.VISIBLE
                else binding.ivDelete.visibility = View.GONE
            // Reports the position captured at bind time.
            binding.ivDelete.setOnClickListener { listener.onClick(it, pos,null) }
        }
    }

    inner class TransferViewHolder(val binding: RowTransferRequestBinding) :
        RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {

        /**
         * Each holder owns a separate store, so view models obtained through it are scoped to this
         * holder.
         */
        override var viewModelStore: ViewModelStore = ViewModelStore()
    }
}
