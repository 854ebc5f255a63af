package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.Constants
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowPettyCashExpenseBinding
import com.ixvator.hrms.databinding.RowRestrictedHolidayBinding

// This file shows part of the RequestDetailAdapter class: its overtime and petty cash
// row view holders.
// Members used here but declared elsewhere in the class:
//   fun setSelectedOvertimeHours(selectedOvertimeHours: String)
//   private fun parseOverTime(overTime: String?): Pair<Int, Int>
//   private fun showOvertimePickerDialog(maxHours: Int, maxMinutes: Int, onTimeSelected: (Int, Int) -> Unit)
class RequestDetailAdapter(
    private val context: Context,
    private val data: List<RequestDetailBaseResponse>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class OvertimeViewHolder(val binding: RowRestrictedHolidayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(pos: Int) {
            val response = data?.get(pos)
            binding.tvRequestType.text = response?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME

            // Status badge: 0 = pending, 1 = approved, 2 = rejected
            when (response?.requestDetails?.REQUESTSTATUS) {
                0 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.root.context, R.drawable.filled_pending_approval_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.pending_approval)
                    )
                    binding.tvStatus.text = context.getString(R.string.pending)
                }

                1 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.root.context, R.drawable.filled_approved_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.clockin_green)
                    )
                    binding.tvStatus.text = context.getString(R.string.approved)
                }

                2 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(
                        binding.root.context, R.drawable.filled_rejected_background_2dp
                    )
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.clockin_red)
                    )
                    binding.tvStatus.text = context.getString(R.string.rejected)
                }
            }

            // Creation timestamps arrive in ISO form with milliseconds and are shown as
            // day/month/year.
            val raisedOn = CommonUtils.convertDateString(
                response?.requestDetails?.CREATEDON,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd/MM/yyyy"
            )
            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic, raisedOn)

            // The !! throws if the response, its requestDetails or EMPLOYEEID is null. Past this
            // point response is smart-cast to non-null, which is why the lines below use
            // "response." without "?.".
            val drawableFromText = CommonUtils.getDrawableFromText(
                context,
                response?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                response?.requestDetails?.EMPLOYEEID!!
            )
            // The initials drawable stands in while the image loads and whenever the load fails.
            // Disk caching is off, so the profile image is fetched again rather than read from
            // Glide's disk cache.
            GlideApp.with(context).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawableFromText)
                .error(drawableFromText)
                .load(Constants.bucketURL + "/employee/documents/" + response.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE)
                .into(binding.commonEmployeeLayout.ivEmployeeImage)
                .waitForLayout()

            binding.commonEmployeeLayout.tvEmployeeName.text = buildSpannedString {
                color(ContextCompat.getColor(context, R.color.textColor)) {
                    append(response.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
                }
                append(" (${response.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE})")
            }

            // Each missing part falls back to n_a on its own, so text always appears on both sides
            // of the separator.
            binding.commonEmployeeLayout.tvDesignation.text = buildSpannedString {
                append(
                    response.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME
                        ?: context.getString(R.string.n_a)
                )
                append(" | ")
                append(
                    response.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME
                        ?: context.getString(R.string.n_a)
                )
            }

            binding.rvApprovers.adapter = NewApproverAdapter(
                context,
                response.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
            )

            // The overtime input appears only when the request has an apply date. Otherwise both
            // the label and the input are hidden.
            if (!response.requestDetails?.applyDate.isNullOrEmpty()) {
                binding.tvAppliedFor.text = CommonUtils.convertDateString(
                    response.requestDetails?.applyDate,
                    "yyyy-MM-dd",
                    "MMM dd, yyyy"
                )
                binding.tvEnterHoursLabel.visibility = View.VISIBLE
                binding.etOvertimeInput.visibility = View.VISIBLE

                val (hours, minutes) = parseOverTime(response.requestDetails?.overTime)
                // Zero-padded to two digits, so a parsed pair of 3 and 5 shows as "03:05".
                val formatted = String.format("%02d:%02d", hours, minutes)
                binding.etOvertimeInput.setText(formatted)
                // The adapter-level value starts as the requested overtime, so it holds a value
                // even if the picker is never opened.
                setSelectedOvertimeHours(formatted)

                // The picker is limited to the requested overtime
                binding.etOvertimeInput.setOnClickListener {
                    showOvertimePickerDialog(hours, minutes) { selectedHours, selectedMinutes ->
                        val time = String.format("%02d:%02d", selectedHours, selectedMinutes)
                        binding.etOvertimeInput.setText(time)
                        setSelectedOvertimeHours(time)
                    }
                }
            } else {
                binding.tvAppliedFor.text = context.getString(R.string.n_a)
                binding.tvEnterHoursLabel.visibility = View.GONE
                binding.etOvertimeInput.visibility = View.GONE
            }

            binding.tvReason.text = response.requestDetails?.REASON
        }
    }

    inner class PettyCashExpenseViewHolder(val binding: RowPettyCashExpenseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {}
    }
}
