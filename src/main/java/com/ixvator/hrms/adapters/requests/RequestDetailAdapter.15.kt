package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowNewOdRequestBinding

/**
 * Binds on-duty request details into RowNewOdRequestBinding rows. With a null data list, each row
 * is bound from a null model and shows fallback text.
 */
class RequestDetailAdapter(
    private val context: Context,
    private val data: List<RequestDetailBaseResponse>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    private lateinit var listener: OnItemClick

    inner class OnDutyViewHolder(private val binding: RowNewOdRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun onBind(pos: Int) {
            val model = data?.get(pos)

            val raisedOnDate = CommonUtils.convertDateString(
                model?.requestDetails?.cREATEDON,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd/MM/yyyy"
            )

            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic, raisedOnDate)
            binding.tvOnDuty.text = context.getString(R.string.on_duty)

            // The deleted flag is checked first. A deleted request shows "deleted" in the rejected
            // style whatever its request status.
            if (model?.requestDetails?.iSDELETED == 0) {
                when {
                    model?.requestDetails?.rEQUESTSTATUS == 0 -> {
                        binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_pending_approval_background_2dp)
                        binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                        binding.tvStatus.text = context.getString(R.string.pending)
                    }
                    model?.requestDetails?.rEQUESTSTATUS == 1 -> {
                        binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_approved_background_2dp)
                        binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                        binding.tvStatus.text = context.getString(R.string.approved)
                    }
                    model?.requestDetails?.rEQUESTSTATUS == 2 -> {
                        binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                        binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                        binding.tvStatus.text = context.getString(R.string.rejected)
                    }
                }
            } else if (model?.requestDetails?.iSDELETED == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                binding.tvStatus.text = context.getString(R.string.deleted)
            }

            // Only pending (0) or approved (1) requests can offer deletion.
            if ((model?.requestDetails?.rEQUESTSTATUS == 0) ||
                (model?.requestDetails?.rEQUESTSTATUS == 1)) {

                val isDeleted = model?.requestDetails?.iSDELETED

                // The delete icon shows only when index is 1, the request is not deleted and the
                // attendanceCancellation preference is 1. Every other case hides it.
                if (index == 1 && model != null && isDeleted == 0) {
                    if (MySharedPrefrences.getIntegerKey(context, "attendanceCancellation") == 1) {
                        binding.ivDelete.visibility = View.VISIBLE
                    } else {
                        binding.ivDelete.visibility = View.GONE
                    }
                } else {
                    binding.ivDelete.visibility = View.GONE
                }

            } else {
                binding.ivDelete.visibility = View.GONE
            }

            binding.ivDelete.setOnClickListener {

                // listener is lateinit, so it must be assigned before a tap, or the access throws.
                listener.onClick(it, pos, null)

            }

            binding.rvApprovers.adapter = NewApproverAdapter(context, model?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) })

            binding.commonEmployeeLayout.tvEmployeeName.text = buildSpannedString {
                color(ContextCompat.getColor(context, R.color.textColor)) { append(model?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME) }
                // Kotlin templates print a null code as "(null)".
                append(" (${model?.requestDetails?.kmEmployeeDetails?.eMPLOYEECODE})")
            }

            binding.commonEmployeeLayout.tvDesignation.text =  buildSpannedString {
                append(
                    model?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.dESIGNATIONNAME ?: context.getString(
                        R.string.n_a
                    )
                )
                append(" | "+(model?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.dEPARTMENTNAME ?: context.getString(R.string.n_a)))
            }

            // A null profile image name is appended as the text "null". The placeholder doubles as
            // the error image, so a failed load still shows the drawable built from name and id.
            val photoUrl =  Constants.bucketURL+ "/employee/documents/"+model?.requestDetails?.kmEmployeeDetails?.uSERIMAGEPROFILE

            val placeholder = CommonUtils.getDrawableFromText(context, model?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME, model?.requestDetails?.kmEmployeeDetails?.eMPLOYEEID)

            CommonUtils.load(binding.commonEmployeeLayout.ivEmployeeImage,photoUrl,placeholder,placeholder)

            // This sets selected on the model objects themselves, so it persists across rebinds.
            model?.attendanceDetails?.forEach {
                it.selected = true
            }
            binding.rvDates.adapter = NewOnDutyDatesAdapter(binding.root.context,
                model?.attendanceDetails,
                model?.requestDetails?.eXTRAREQUESTDETAILS)


            // A value such as "path||report.pdf" displays as "report.pdf". A value without "||"
            // displays whole.
            if (!model?.requestDetails?.dOCUMENTSREQUIRED.isNullOrEmpty()) {
                val list = model?.requestDetails?.dOCUMENTSREQUIRED?.split("||")

                binding.tvMyFilename.text = if (CommonUtils.isGreaterThan(list?.size, 1) == true) {
                    list?.get(1)
                } else {
                    model?.requestDetails?.dOCUMENTSREQUIRED
                }
                // The mime icon is chosen from the full stored value, not the displayed name.
                CommonUtils.loadMimeTypeImage(binding.ivFileType, model?.requestDetails?.dOCUMENTSREQUIRED)

                binding.llFiles.visibility = View.VISIBLE
            } else {
                binding.llFiles.visibility = View.GONE
            }

            binding.llFiles.setOnClickListener {

                // The URL uses the full stored value, including any part before "||". Only the
                // saved file name uses the second part.
                val mediaUrl = UrlBuilder.getUrl().toString() + "uploads/organization/" + model?.requestDetails?.dOCUMENTSREQUIRED
                val fileName = if (model?.requestDetails?.dOCUMENTSREQUIRED != null) {
                    val list = model.requestDetails?.dOCUMENTSREQUIRED?.split("||")
                    if (CommonUtils.isGreaterThan(list?.size, 1) == true) {
                        list?.get(1)
                    } else {
                        model.requestDetails?.dOCUMENTSREQUIRED
                    }
                } else {
                    null
                }
                // The listener is attached even when llFiles is hidden. Nothing downloads when
                // there is no document value.
                if (fileName != null) {
                    CommonUtils.download(context, mediaUrl, fileName)
                }
            }
        }

    }


}
