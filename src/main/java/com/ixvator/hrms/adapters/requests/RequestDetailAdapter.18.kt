package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.CommonUtils.loadMimeTypeImage
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.common.ListUtils.customReversed
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowDynamicRequestDetailsBinding
import com.ixvator.hrms.databinding.RowRegularizationNewRequestBinding

/**
 * Binds request detail rows from a nullable list, reading one entry per row by adapter position.
 */
class RequestDetailAdapter(private val context: Context, private var listener: OnItemClick, private val data: List<RequestDetailBaseResponse>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class RegularizationNewViewHolder(val binding: RowRegularizationNewRequestBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val data = this@RequestDetailAdapter.data?.get(position)
            // Throws if the entry, its requestDetails or CREATEDON is null; the ISO-8601 UTC
            // timestamp is shown as day/month/year.
            val convertDateTo = CommonUtils.convertDateString(data?.requestDetails?.CREATEDON!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")
            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic, convertDateTo)

            // Marks every attendance entry as selected before the nested list is built; map is
            // used only for this side effect.
            data!!.attendanceDetails.map { it.selected = true }

            binding.rvDates.adapter = NewRegularizationListAdapter(binding.root.context, data!!.attendanceDetails, index)

            binding.tvRegularization.text = data?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME

            // Delete is shown only for pending (0) or approved (1) requests that are not deleted,
            // when index is 1 and the "attendanceCancellation" preference is 1.
            if (data.requestDetails?.REQUESTSTATUS == 0 || data.requestDetails?.REQUESTSTATUS == 1) {
                if (index == 1 && data?.requestDetails?.ISDELETED == 0) {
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
                // Reports the position captured at bind time, with no payload.
                listener.onClick(it, position, null)
            }

            when {
                // Non-deleted requests show status 0 as pending, 1 as approved and 2 as rejected;
                // any other status does not change the badge.
                data!!.requestDetails != null && data.requestDetails!!.ISDELETED != null && data.requestDetails!!.ISDELETED == 0 -> {
                    when {
                        data.requestDetails!!.REQUESTSTATUS != null && data.requestDetails!!.REQUESTSTATUS == 0 -> {
                            binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_pending_approval_background_2dp)
                            binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                            binding.tvStatus.text = context.getString(R.string.pending)
                        }
                        data.requestDetails!!.REQUESTSTATUS != null && data.requestDetails!!.REQUESTSTATUS == 1 -> {
                            binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_approved_background_2dp)
                            binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                            binding.tvStatus.text = context.getString(R.string.approved)
                        }
                        data.requestDetails != null -> {
                            if (data.requestDetails!!.REQUESTSTATUS != null && data.requestDetails!!.REQUESTSTATUS == 2) {
                                binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                                binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                                binding.tvStatus.text = context.getString(R.string.rejected)
                            }
                        }
                    }
                }
                // Deleted requests reuse the rejected styling with a deleted label.
                data.requestDetails != null && data!!.requestDetails!!.ISDELETED != null && data.requestDetails!!.ISDELETED == 1 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                    binding.tvStatus.text = context.getString(R.string.deleted)
                }
            }

            // The approval matrix is shown in reverse order.
            binding.rvApprovers.adapter = NewApproverAdapter(context, data.requestDetails?.newApprovalMatrix?.customReversed())

            binding.commonEmployeeLayout.tvEmployeeName.text = buildSpannedString {
                color(ContextCompat.getColor(this@RequestDetailAdapter.context, R.color.textColor)) {
                    append(data.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
                }
                // A null code is rendered as "(null)" by the string template.
                append(" (${data.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE})")
            }
            binding.commonEmployeeLayout.tvDesignation.text = buildSpannedString {
                // The designation line stays empty unless both designation and department are
                // present.
                if (data.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME.isNullOrEmpty() || data.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME.isNullOrEmpty()) {
                } else {
                    append(data.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME
                            ?: context.getString(R.string.n_a))
                    append(" | ")
                    append(data.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME
                            ?: context.getString(R.string.n_a))
                }
            }

            val imageUrl = "${Constants.bucketURL}/employee/documents/${data.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE}"
            val drawableFromText = CommonUtils.getDrawableFromText(context,
                    data.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                    data.requestDetails?.kmEmployeeDetails?.EMPLOYEEID)
            // The initials drawable serves as both placeholder and error image.
            CommonUtils.load(binding.commonEmployeeLayout.ivEmployeeImage, imageUrl, drawableFromText, drawableFromText)

            if (data?.requestDetails?.DOCUMENTSREQUIRED.isNullOrEmpty()) {
                binding.llFiles.visibility = View.GONE
            } else {
                // The stored value may hold two parts joined by "||"; the second part is the
                // display name, e.g. "x||report.pdf" shows "report.pdf". Without a separator the
                // whole value is shown.
                val split = data?.requestDetails?.DOCUMENTSREQUIRED?.split("||")
                binding.tvMyFilename.text = split?.let {
                    (if ((it.size.isGreaterThan(1) == true)) split[1] else (data?.requestDetails?.DOCUMENTSREQUIRED)).toString()
                }
                binding.ivFileType.loadMimeTypeImage(data?.requestDetails?.DOCUMENTSREQUIRED)
                binding.llFiles.visibility = View.VISIBLE
            }

            binding.llFiles.setOnClickListener {
                // The download URL uses the full stored value, separator included, while the saved
                // file name uses only the part after it.
                val leaveDocument = "${UrlBuilder.url}uploads/organization/${data?.requestDetails?.DOCUMENTSREQUIRED}"
                val docName = (if (data.requestDetails?.DOCUMENTSREQUIRED != null)
                    (if (data?.requestDetails?.DOCUMENTSREQUIRED?.split("||")?.let { it.size.isGreaterThan(1) } == true) {
                        data?.requestDetails?.DOCUMENTSREQUIRED?.split("||")?.getOrNull(1)
                    } else {
                        data?.requestDetails?.DOCUMENTSREQUIRED
                    })
                else null)

                // docName is null only when no document is stored, so the click does nothing then.
                if (docName != null) {
                    CommonUtils.download(context, leaveDocument, docName)
                }
            }
        }
    }

    /**
     * Each holder owns its own ViewModelStore, so ViewModels created for a row are scoped to that
     * holder.
     */
    inner class RequisitionViewHolder(val binding: RowDynamicRequestDetailsBinding) : RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        override var viewModelStore: ViewModelStore = ViewModelStore()
    }

}
