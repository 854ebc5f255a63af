package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.pojo.request.CtcExpandableData
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowCtcApprovalBinding
import com.ixvator.hrms.viewmodels.CTCViewholderViewModel

class RequestDetailAdapter(
    private val context: Context,
    private val data: List<RequestDetailBaseResponse>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var lifecycleOwner: LifecycleOwner? = null

    companion object

    /**
     * Each row holder is its own ViewModelStoreOwner, so every row gets a separate
     * CTCViewholderViewModel instead of sharing one scoped to the activity.
     */
    inner class CTCApprovalViewHolder(private val binding: RowCtcApprovalBinding) : RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        fun onBind(pos: Int) {
            // With a null list, item is null and every field below resolves through null-safe
            // calls.
            val item = data?.get(pos)

            binding.setLifecycleOwner(lifecycleOwner)

            binding.tvRequestType.text = item?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            // Status 0 is pending, 1 is approved and 2 is rejected. Any other value or null leaves
            // the tvStatus background, colour and text as they were last set.
            when (item?.requestDetails?.REQUESTSTATUS) {
                0 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,R.drawable.filled_pending_approval_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context,R.color.pending_approval))
                    binding.tvStatus.text = context.getString(R.string.pending)
                }
                1 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,R.drawable.filled_approved_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context,R.color.clockin_green))
                    binding.tvStatus.text = context.getString(R.string.approved)
                }
                2 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,R.drawable.filled_rejected_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context,R.color.clockin_red))
                    binding.tvStatus.text = context.getString(R.string.rejected)
                }
            }
            // CREATEDON is parsed as an ISO timestamp with milliseconds and a literal Z, and shown
            // as day/month/year.
            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_dynamic,
                CommonUtils.convertDateString(item?.requestDetails?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")
            )

            // The approval matrix is shown reversed. A null matrix passes null to the adapter.
            binding.rvApprovers.adapter = NewApproverAdapter(context,item?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) })

            // The context must be a BaseActivity or null; the nullable cast accepts null, but any
            // other Context type throws.
            val factory = ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application)
            val viewModel =  ViewModelProvider(viewModelStore, factory).get(CTCViewholderViewModel::class.java)

            // The request is pending on the current user if a matrix step awaits them,
            // or, without a matrix, if they are the single approver
            var pendingOnMe = false
            val newApprovalMatrix = item?.requestDetails?.newApprovalMatrix
            if (!newApprovalMatrix.isNullOrEmpty()) {
                item?.requestDetails?.newApprovalMatrix?.let { matrices ->
                    for (matrix in matrices) {
                        // A step counts only when it has a pending approver, that approver is the
                        // current user, and its status is 0 (pending). The loop does not stop at
                        // the first match.
                        val approvalPendingOn = matrix.approvalPendingOn ?: continue
                        if (approvalPendingOn.EMPLOYEEID != getEmpUserId()) continue
                        if (matrix.APPROVALSTATUS != 0) continue
                        pendingOnMe = true
                    }
                }
            } else {
                // With no single approval matrix, the request is treated as not pending on the
                // current user.
                pendingOnMe = item?.requestDetails?.singleApprovalMatrix?.let { it.APPROVALBY == getEmpUserId() } ?: false
            }

            // Observers are attached only when the binding has a lifecycle owner; without one, the
            // view model's results never reach this row's views.
            binding.lifecycleOwner?.let { owner ->
                viewModel.data.observe(owner) { candidateResponse ->
                    bindCandidateData(this@RequestDetailAdapter, this,viewModel, item, candidateResponse)
                }

                // Summary rows always appear, in a fixed order. A missing amount shows the n/a
                // string.
                viewModel.ctcdata.observe(owner) { candidateResponse ->
                    val data = arrayListOf<SectionItem>()
                    data.add(SectionItem("Candidate CTC", candidateResponse.CANDIDATECTC?.toString() ?: context.getString(R.string.n_a)))
                    data.add(SectionItem("Monthly CTC", candidateResponse.MONTHLYCTC?.toString() ?: context.getString(R.string.n_a)))
                    data.add(SectionItem("Monthly Gross Salary", candidateResponse.GROSSSALARY?.toString() ?: context.getString(R.string.n_a)))
                    data.add(SectionItem("Monthly Deductions", candidateResponse.DEDUCTION?.toString() ?: context.getString(R.string.n_a)))
                    data.add(SectionItem("Monthly Net Payable", candidateResponse.NETPAYABLE?.toString() ?: context.getString(R.string.n_a)))
                    binding.rvCtc.adapter = MakerAndCheckerAdapter(context, data, 1)

                    //breakup
                    val ctcExpandableDataList = ArrayList<CtcExpandableData>()

                    // A missing head list becomes empty, and a head with no amount shows n/a.
                    val earningList = candidateResponse.earning?.map { item ->
                        SectionItem(item?.DISPLAYNAME, item?.HEADAMOUNT ?: context.getString(R.string.n_a))
                    }?.toMutableList() ?: mutableListOf()

                    val allowanceList = candidateResponse.allowance?.map { item ->
                        SectionItem(item?.DISPLAYNAME, item?.HEADAMOUNT ?: context.getString(R.string.n_a))
                    }?.toMutableList() ?: mutableListOf()

                    val deductionList = candidateResponse.deduction?.map { item ->
                        SectionItem(item?.DISPLAYNAME, item?.HEADAMOUNT ?: context.getString(R.string.n_a))
                    }?.toMutableList() ?: mutableListOf()

                    val compliancesList = candidateResponse.compliances?.map { item ->
                        SectionItem(item?.DISPLAYNAME, item?.HEADAMOUNT ?: context.getString(R.string.n_a))
                    }?.toMutableList() ?: mutableListOf()

                    val bonousList = candidateResponse.bonus?.map { item ->
                        SectionItem(item?.DISPLAYNAME, item?.HEADAMOUNT ?: context.getString(R.string.n_a))
                    }?.toMutableList() ?: mutableListOf()

                    // Empty sections are left out. Those present appear in the order earning,
                    // allowance, deductions, compliances, bonus.
                    if (earningList.isNotEmpty()) ctcExpandableDataList.add(CtcExpandableData(CommonUtils.capitalizeWords(context.getString(R.string.earning)), earningList))
                    if (allowanceList.isNotEmpty()) ctcExpandableDataList.add(CtcExpandableData(CommonUtils.capitalizeWords(context.getString(R.string.allowance)), allowanceList))
                    if (deductionList.isNotEmpty()) ctcExpandableDataList.add(CtcExpandableData(CommonUtils.capitalizeWords(context.getString(R.string.deductions)), deductionList))
                    if (compliancesList.isNotEmpty()) ctcExpandableDataList.add(CtcExpandableData(CommonUtils.capitalizeWords(context.getString(R.string.compliances)), compliancesList))
                    if (bonousList.isNotEmpty()) ctcExpandableDataList.add(CtcExpandableData(CommonUtils.capitalizeWords(context.getString(R.string.Bonous)), bonousList))

                    binding.rvBreakupDetail.adapter = ExpandableCTCBreakupAdapter(context,ctcExpandableDataList)
                    binding.rvBreakupDetail.addItemDecoration(SpacesItemDecoration(0, 20, 0, 0, SpacesItemDecoration.Companion.OrientationType.TOP))
                }

                viewModel.isLoading.observe(owner) { isLoading ->
                    binding.itemProgress.root.visibility = if (isLoading) View.VISIBLE else View.GONE
                }

                viewModel.error.observe(owner) { error ->
                    binding.itemError.root.visibility = if (error != null) View.VISIBLE else View.GONE
                    error?.let { handleError(it) }
                }
            }
            // The fetch that feeds the data and ctcdata observers runs only when CONNECTEDID is
            // present.
            item?.requestDetails?.CONNECTEDID?.let { viewModel.getData(it) }

            binding.data = item
            binding.pendingOnMe = pendingOnMe
            // This applies the bound item and pendingOnMe now rather than on the next frame, so
            // the row is laid out with its current values.
            if (binding.hasPendingBindings()) {
                binding.executePendingBindings()
            }
        }
    }
}
