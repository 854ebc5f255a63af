package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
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
import com.ixvator.hrms.databinding.RowRestrictedHolidayBinding

/**
 * Rows are read from data by position; when data is null every field is read as null.
 */
class RequestDetailAdapter(
    private val context: Context,
    private val data: MutableList<RequestDetailBaseResponse>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnItemClick? = null

    inner class RestrictedHolidayViewHolder(
        private val binding: RowRestrictedHolidayBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val model = data?.get(position)
            binding.tvRequestType.text = model?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME

            val isDeleted = model?.requestDetails?.ISDELETED
            val requestStatus = model?.requestDetails?.REQUESTSTATUS
            // Only ISDELETED 0 with REQUESTSTATUS 0, 1 or 2, or ISDELETED 1, set the badge; any
            // other combination leaves tvStatus as it already was on this recycled view.
            if (isDeleted == 0) {
                if (requestStatus == 0) {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.filled_pending_approval_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.pending_approval
                        )
                    )
                    binding.tvStatus.text = context.getString(R.string.pending)
                } else if (requestStatus == 1) {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.filled_approved_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.clockin_green
                        )
                    )
                    binding.tvStatus.text = context.getString(R.string.approved)
                } else if (requestStatus == 2) {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.filled_rejected_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.clockin_red
                        )
                    )
                    binding.tvStatus.text = context.getString(R.string.rejected)
                }
            } else if (isDeleted == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.filled_rejected_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.clockin_red
                    )
                )
                binding.tvStatus.text = context.getString(R.string.deleted)
            }

            // CREATEDON is parsed with a literal 'Z' and reformatted as dd/MM/yyyy.
            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_dynamic,
                CommonUtils.convertDateString(
                    model?.requestDetails?.CREATEDON,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd/MM/yyyy"
                )
            )

            // EMPLOYEEID is force-unwrapped, so binding throws unless the model, requestDetails
            // and EMPLOYEEID are all non-null; later code relies on model being non-null past this
            // point.
            val drawableEmp = CommonUtils.getDrawableFromText(
                context,
                model?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                model?.requestDetails?.EMPLOYEEID!!
            )

            // The generated initials drawable stands in both while loading and when the image
            // fails or the profile path is missing. With disk caching off, each bind reloads the
            // image.
            GlideApp.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawableEmp)
                .error(drawableEmp)
                .load(Constants.bucketURL + "/employee/documents/" + model!!.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE)
                .into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()

            binding.commonEmployeeLayout.tvEmployeeName.text =
                buildSpannedString {
                    color(ContextCompat.getColor(context, R.color.textColor)) {
                        append(model.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
                    }
                    append(" (" + model.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE + ")")
                }

            binding.commonEmployeeLayout.tvDesignation.text =
                buildSpannedString {
                    // Designation and department fall back to n_a independently, so the line
                    // always keeps its " | " separator.
                    append(
                        model.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME
                            ?: context.getString(R.string.n_a)
                    )
                    append(" | ")
                    append(
                        model.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME
                            ?: context.getString(R.string.n_a)
                    )
                }

            // Delete is offered only for pending or approved requests, when attendance cancellation is enabled
            if (model.requestDetails?.REQUESTSTATUS == 0 || model.requestDetails?.REQUESTSTATUS == 1) {
                if (getIndex() == 1 && model.requestDetails != null && model.requestDetails!!.ISDELETED == 0) {
                    if (MySharedPrefrences.getIntegerKey(
                            context,
                            "attendanceCancellation"
                        ) == 1
                    )
                        binding.ivDelete.visibility = View.VISIBLE
                    else
                        binding.ivDelete.visibility = View.GONE
                } else {
                    binding.ivDelete.visibility = View.GONE
                }
            } else {
                binding.ivDelete.visibility = View.GONE
            }

            // The listener receives the position captured at bind time and no data.
            binding.ivDelete.setOnClickListener {
                listener?.onClick(
                    it,
                    position,
                    null
                )
            }

            // Approvers are shown in the reverse of the response order; without a matrix the
            // adapter gets null.
            binding.rvApprovers.adapter =
                if (model.requestDetails != null && model.requestDetails!!.newApprovalMatrix != null)
                    NewApproverAdapter(
                        context,
                        ListUtils.customReversed(model.requestDetails!!.newApprovalMatrix!!)
                    )
                else NewApproverAdapter(context, null)

            // Each date is converted from yyyy-MM-dd to MMM dd, yyyy on its own line, with any
            // holiday name appended in grey. A null or empty list shows n_a instead.
            binding.tvAppliedFor.text = if (model.requestDetails?.newAttendance != null
                && model.requestDetails?.newAttendance!!.isNotEmpty()
            ) {
                buildSpannedString {
                    if (model.requestDetails != null && model.requestDetails!!.newAttendance != null) {
                        // This lambda's position is the index within newAttendance and shadows the
                        // adapter position used by the delete click.
                        model.requestDetails!!.newAttendance!!.forEachIndexed { position, item ->
                            append(
                                CommonUtils.convertDateString(
                                    item.DATE!!,
                                    "yyyy-MM-dd",
                                    "MMM dd, yyyy"
                                )
                            )
                            item.kmOrgHoliday?.let {
                                it.holidayName?.let {
                                    color(ContextCompat.getColor(context, R.color.grey_400)) {
                                        append(" ($it)")
                                    }
                                }
                            }

                            // A newline goes only between entries: with three dates, after indices
                            // 0 and 1, so the text never ends in a blank line.
                            if (model.requestDetails == null || model.requestDetails!!.newAttendance == null || position != model.requestDetails!!.newAttendance!!.size - 1)
                                appendLine()
                        }
                    }
                }
            } else {
                context.getString(R.string.n_a)
            }

            binding.tvReason.text = model.requestDetails?.REASON
        }

    }

    inner class ShortLeaveViewHolder(val binding: RowNewShortLeaveRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
