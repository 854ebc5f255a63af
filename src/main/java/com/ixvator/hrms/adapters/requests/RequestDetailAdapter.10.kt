package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.Constants
import com.ixvator.base.pojo.documents.MyDocumetsItem
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowDocumentRequestBinding
import com.ixvator.hrms.databinding.RowMyGenericBinding
import com.ixvator.hrms.databinding.RowMyLeaveBinding
import io.reactivex.disposables.CompositeDisposable

class RequestDetailAdapter(
    private val context: Context,
    private val data: List<RequestDetailBaseResponse>?,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var list: MutableList<RequestDetailBaseResponse>? = null

    /**
     * toMutableList makes a new list, so changes to list never reach data, and changes to data
     * after construction never reach list.
     */
    init {
        list = data?.toMutableList()
       }


    inner class LeaveViewHolder(val binding: RowMyLeaveBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class GenericViewHolder(val binding: RowMyGenericBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(pos: Int) {
            // Binding reads the constructor data, not list, so edits to list do not change what a
            // row shows.
            val data = data?.get(pos)

            binding.tvRequestType.text = data?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            // Any other status, including null, sets nothing here, so tvStatus keeps whatever it
            // was last given.
            when (data?.requestDetails?.REQUESTSTATUS) {
                0 -> {
                    binding.tvStatus.background =
                        ContextCompat.getDrawable(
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
                }
                1 -> {
                    binding.tvStatus.background =
                        ContextCompat.getDrawable(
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
                }
                2 -> {
                    binding.tvStatus.background =
                        ContextCompat.getDrawable(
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
            }

            // The pattern quotes 'Z' as a literal, so the pattern itself applies no time zone. The
            // value is reformatted to day/month/year.
            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_dynamic,
                CommonUtils.convertDateString(
                    data?.requestDetails?.CREATEDON,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    "dd/MM/yyyy"
                )
            )

            // The !! throws NullPointerException if the item, its requestDetails or EMPLOYEEID is
            // null. Past this line data is known non-null, which is why later lines use data.
            // without ?.
            val errorDrawable = CommonUtils.getDrawableFromText(
                context,
                data?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                data?.requestDetails?.EMPLOYEEID!!
            )

            // The same text drawable shows while loading and when the load fails. With
            // DiskCacheStrategy.NONE nothing is written to the disk cache, so each bind fetches
            // again.
            GlideApp.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(errorDrawable)
                .error(errorDrawable)
                .load("${Constants.bucketURL}/employee/documents/${data.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE}")
                .into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()

            binding.commonEmployeeLayout.tvEmployeeName.text =
                buildSpannedString {
                    color(ContextCompat.getColor(context, R.color.textColor)) {
                        append(data.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
                    }
                    // A null code is written as "(null)", because Kotlin string templates print
                    // null as the text null.
                    append(" (${data.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE})")
                }
            // A missing designation or department falls back to the n_a string on its side of the
            // " | ".
            binding.commonEmployeeLayout.tvDesignation.text = buildSpannedString {
                append(
                    data.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME
                        ?: context.getString(R.string.n_a)
                )
                append(" | ")
                append(
                    data.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME
                        ?: context.getString(R.string.n_a)
                )
            }

            // If newApprovalMatrix is null, null is passed to the adapter instead of a list.
            binding.rvApprovers.adapter =
                NewApproverAdapter(
                    context,
                    data.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
                )

        }
    }

    inner class DocumentRequestViewHolder(private val binding: RowDocumentRequestBinding) :
        RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {


        private fun setAdapter(list: List<MyDocumetsItem>) {
            val adapter = DocumentCategoryArrayAdapter(
                binding.root.context,
                android.R.layout.simple_list_item_1,
                0,
                list
            )
            (binding.tiDocumentFolder.editText as AutoCompleteTextView).setAdapter(adapter)
            (binding.tiDocumentFolder.editText as AutoCompleteTextView).onItemClickListener =
                DocumentFolderClickListener(this@RequestDetailAdapter, list, this)
        }
    }

    var viewToFileMap = HashMap<String, View?>()
    var compositeDisposables = CompositeDisposable()



}
