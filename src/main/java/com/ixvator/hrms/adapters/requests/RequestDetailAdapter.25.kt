package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.traveldesk.TraveldeskDetailAdapter
import com.ixvator.hrms.databinding.RowTraveldeskRequestBinding

class RequestDetailAdapter(private val context: Context, private val data: List<RequestDetailBaseResponse?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class TraveldeskViewHolder constructor(private val binding: RowTraveldeskRequestBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            val traveldeskRequestBaseResponse = data?.get(position)
            binding.tvTitle.text = traveldeskRequestBaseResponse?.travelDesk?.tITLE
            // The status chip is only touched when requestDetails exists. A REQUESTSTATUS other
            // than 0, 1 or 2, or an ISDELETED other than 0 or 1, leaves tvStatus as it already
            // was.
            if (traveldeskRequestBaseResponse?.requestDetails != null && traveldeskRequestBaseResponse.requestDetails?.iSDELETED == 0) {
                if (traveldeskRequestBaseResponse.requestDetails?.rEQUESTSTATUS != null && traveldeskRequestBaseResponse.requestDetails?.rEQUESTSTATUS == 0) {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_pending_approval_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                    binding.tvStatus.text = binding.root.context.getString(R.string.pending)
                } else if (traveldeskRequestBaseResponse.requestDetails?.rEQUESTSTATUS != null && traveldeskRequestBaseResponse.requestDetails?.rEQUESTSTATUS == 1) {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_approved_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                    binding.tvStatus.text = binding.root.context.getString(R.string.approved)
                } else if (traveldeskRequestBaseResponse.requestDetails?.rEQUESTSTATUS != null && traveldeskRequestBaseResponse.requestDetails?.rEQUESTSTATUS == 2) {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                    binding.tvStatus.text = binding.root.context.getString(R.string.rejected)
                }
            } else if (traveldeskRequestBaseResponse?.requestDetails != null && traveldeskRequestBaseResponse.requestDetails?.iSDELETED == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                binding.tvStatus.text = binding.root.context.getString(R.string.deleted)
            }
            binding.tvDescription.text = traveldeskRequestBaseResponse?.travelDesk?.dESCRIPTION
            val color = ContextCompat.getColor(binding.root.context, R.color.textColor)
            binding.commonEmployeeLayout.tvEmployeeName.setText(SpannedString(SpannableStringBuilder().apply {
                append(traveldeskRequestBaseResponse?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME
                        ?: this@RequestDetailAdapter.context.getString(R.string.n_a))
                // The colour span is set before the code is appended, so it covers only the name.
                // Its exclusive end keeps the later " (code)" in the default colour: a
                // five-character name gets a span over 0..5.
                setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append(" (${traveldeskRequestBaseResponse?.requestDetails?.kmEmployeeDetails?.eMPLOYEECODE
                        ?: this@RequestDetailAdapter.context.getString(R.string.n_a)})")
            }))
            binding.commonEmployeeLayout.tvDesignation.setText(SpannedString(SpannableStringBuilder().apply {
                append("${traveldeskRequestBaseResponse?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.dESIGNATIONNAME
                        ?: binding.root.context.getString(R.string.n_a)} | ${traveldeskRequestBaseResponse?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.dEPARTMENTNAME
                        ?: binding.root.context.getString(R.string.n_a)}")
            }))
            // With no USERIMAGEPROFILE, the URL ends in the text "null". The generated placeholder
            // is then what shows, since it is passed as both the loading and the error image.
            val imageUrl = "${Constants.bucketURL}/employee/documents/${traveldeskRequestBaseResponse?.requestDetails?.kmEmployeeDetails?.uSERIMAGEPROFILE}"
            val placeHolder = CommonUtils.getDrawableFromText(binding.root.context, traveldeskRequestBaseResponse?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME, traveldeskRequestBaseResponse?.requestDetails?.kmEmployeeDetails?.eMPLOYEEID)
            CommonUtils.load(binding.commonEmployeeLayout.ivEmployeeImage, imageUrl, placeHolder, placeHolder)
            // Only TRAVELTYPE 2 reads as international. Any other value, null included, shows
            // domestic.
            binding.tvTravelType.text = this@RequestDetailAdapter.context.getString(if (traveldeskRequestBaseResponse?.travelDesk?.tRAVELTYPE == 2) R.string.international_travel else R.string.domestic_travel)
            binding.tvRaisedDate.text = SpannedString(SpannableStringBuilder().apply {
                append(this@RequestDetailAdapter.context.getString(R.string.raised_date_with_colon))
                // Only the value after the label is bold
                val start = length
                if (traveldeskRequestBaseResponse?.travelDesk?.cREATEDON.isNullOrEmpty()) append(this@RequestDetailAdapter.context.getString(R.string.n_a))
                else append(CommonUtils.convertDateString(traveldeskRequestBaseResponse?.travelDesk?.cREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MM-yyyy"))
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            binding.tvCountryName.text = SpannedString(SpannableStringBuilder().apply {
                // Kotlin string templates print a missing country or currency as "null", not N/A.
                append("${traveldeskRequestBaseResponse?.travelDesk?.cURRENCY?.cOUNTRYNAME}, ")
                append("${traveldeskRequestBaseResponse?.travelDesk?.cURRENCY?.cURRENCY}, ")
                // For a VISATYPE other than 1 or 2 nothing follows, so the text ends with ", ".
                if (traveldeskRequestBaseResponse?.travelDesk?.vISATYPE == 1) {
                    append(this@RequestDetailAdapter.context.getString(R.string.visa_required))
                } else if (traveldeskRequestBaseResponse?.travelDesk?.vISATYPE == 2) {
                    append(this@RequestDetailAdapter.context.getString(R.string.visa_on_arrival))
                }
            })
            // Approver inputs need both the adapter's index at 0 and an advance request. The
            // advance group further down depends only on ISADVANCEREQUEST.
            if (this@RequestDetailAdapter.index == 0 && traveldeskRequestBaseResponse != null && traveldeskRequestBaseResponse.travelDesk?.iSADVANCEREQUEST == 1) {
                binding.tvApproverInputsLabel.visibility = View.VISIBLE
                binding.etApprovedAmount.visibility = View.VISIBLE
            } else {
                binding.tvApproverInputsLabel.visibility = View.GONE
                binding.etApprovedAmount.visibility = View.GONE
            }
            binding.tvTotalApprovedExpense.text = SpannedString(SpannableStringBuilder().apply {
                append(this@RequestDetailAdapter.context.getString(R.string.total_approved_expense_with_this_travel))
                val start = length
                // The amount is shown as-is with no formatting, or N/A when it is absent. The bold
                // span starts after the label.
                append("${traveldeskRequestBaseResponse?.travelDesk?.tOTALAPPROVEDEXPENSEAMOUNT
                        ?: this@RequestDetailAdapter.context.getString(R.string.n_a)}")
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            binding.tvRequestedAmount.text = SpannedString(SpannableStringBuilder().apply {
                append(this@RequestDetailAdapter.context.getString(R.string.requested_amount_with_colon))
                val start = length
                append("${traveldeskRequestBaseResponse?.travelDesk?.rEQUESTEDAMOUNT
                        ?: this@RequestDetailAdapter.context.getString(R.string.n_a)}")
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            binding.grpAdvanceRequest.visibility = if (traveldeskRequestBaseResponse?.travelDesk?.iSADVANCEREQUEST == 1) View.VISIBLE else View.GONE
            binding.tvAmountGranted.text = SpannedString(SpannableStringBuilder().apply {
                append(this@RequestDetailAdapter.context.getString(R.string.amount_granted_with_colon))
                val start = length
                append("${traveldeskRequestBaseResponse?.travelDesk?.aPPROVEDAMOUNT
                        ?: this@RequestDetailAdapter.context.getString(R.string.n_a)}")
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            })
            // The !! throws unless travelDesk and its travelDeskItems are present, so every bound
            // row needs both. Past this point the response is known to be non-null, which is why
            // the next line reads requestDetails without ?.
            binding.rvCategories.adapter = TraveldeskDetailAdapter(binding.root.context, traveldeskRequestBaseResponse?.travelDesk?.travelDeskItems!!, OnItemClick { item, pos1, pos2 -> })
            // The approval matrix is handed to NewApproverAdapter reversed, not in the order the
            // response lists it.
            binding.rvApprovers.adapter = NewApproverAdapter(binding.root.context, traveldeskRequestBaseResponse.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) })
            // Data binding variable id of the row's response
            binding.setVariable(5, traveldeskRequestBaseResponse)
            // This applies the bound variable now rather than on the next frame, so the row shows
            // this position's values before it is laid out.
            binding.executePendingBindings()
        }

    }

}
