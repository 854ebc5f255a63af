package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.Constants
import com.ixvator.base.pojo.more.DocumentRequest
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.common.ListUtils.customReversed
import com.ixvator.base.utils.common.StringUtils.emptyValue
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowDocumentRequestBinding
import com.ixvator.hrms.viewmodels.DocumentApprovalViewholderViewModel
import org.json.JSONObject

class RequestDetailAdapter(
    private val context: Context,
    private val data: List<RequestDetailBaseResponse>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This stays null unless assigned elsewhere, and no LiveData is observed while it is null.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    // Binds a document request row and sets up its preview, approval and document handling.
    inner class DocumentRequestViewHolder(
        itemView: View,
        private val binding: RowDocumentRequestBinding,
        override val viewModelStore: ViewModelStore
    ) : RecyclerView.ViewHolder(itemView), ViewModelStoreOwner {

        fun onBind(pos: Int) {
            // When data is null, response is null.
            val response = data?.get(pos)



            binding.lifecycleOwner = lifecycleOwner;
            binding.tvRequestType.text = response?.requestDetails?.kmWorkflowTriggerType?.triggername
            // The codes are 0 pending, 1 approved and 2 rejected. Any other value leaves the badge
            // unchanged.
            when(response?.requestDetails?.requeststatus){
                0 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,  R.drawable.filled_pending_approval_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                    binding.tvStatus.text = context.getString(R.string.pending)
                }
                1 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,  R.drawable.filled_approved_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                    binding.tvStatus.text = context.getString(R.string.approved)}
                2 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context,  R.drawable.filled_rejected_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                    binding.tvStatus.text = context.getString(R.string.rejected)
                 }
            }
            // This converts a UTC ISO-8601 timestamp with milliseconds into day/month/year.
            val date = CommonUtils.convertDateString(response?.requestDetails?.createdon, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")
            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic,date)
            // The !! throws if response or employeeid is null, and past this line response is
            // smart-cast to non-null, which is why later lines drop the ?. on it.
            val avatar = CommonUtils.getDrawableFromText(context, response?.requestDetails?.kmEmployeeDetails?.employeename, response?.requestDetails?.employeeid!!)
            // The initials avatar covers both loading and failure, and skipping the disk cache
            // means the profile image is refetched.
            GlideApp.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(avatar)
                .error(avatar)
                .load(Constants.bucketURL + "/employee/documents/" + response.requestDetails?.kmEmployeeDetails?.userimageprofile)
                .into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()

            binding.commonEmployeeLayout.tvEmployeeName.text =
                buildSpannedString {
                    inSpans(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.textColor
                            )
                        )
                    ) {
                        append(response.requestDetails?.kmEmployeeDetails?.employeename)
                    }

                    append(
                        " (${
                            response.requestDetails?.kmEmployeeDetails?.employeecode
                        })"
                    )
                }

            // A missing designation or department shows as N/A on its own side of the " | "
            // separator.
            binding.commonEmployeeLayout.tvDesignation.text =
                buildSpannedString {
                    append(
                        response.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.designationname
                            ?: context.getString(R.string.n_a)
                    )
                    append(" | ")
                    append(
                        response.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.departmentname
                            ?: context.getString(R.string.n_a)
                    )
                }


            binding.tvReason.text = response.requestDetails?.reason

            // A missing extras string is parsed as an empty object, so both lookups below fall
            // back to null.
            val extraRequestDetails = response?.requestDetails?.extrarequestdetails ?: "{}"
            val extra_request_details = JSONObject(extraRequestDetails)
            var document_id:Int? = null
            var addressed_to:String? = null
            // getInt throws when the key is absent or not numeric, so document_id stays null in
            // that case.
            try {
                document_id = extra_request_details.getInt("document_id")
            }catch (e: Exception){

            }

            try {
                addressed_to = extra_request_details.getString("addressed_to")
            }catch (e: Exception){

            }

            var isValidEmployee = false
            // With a multi-step matrix, the user may act only if an entry pending on them has
            // approvalstatus 0. Otherwise the single matrix's approvalby must match.
            if (response.requestDetails?.newApprovalMatrix.isNullOrEmpty().not()) {
                isValidEmployee =
                    response?.requestDetails?.newApprovalMatrix?.any { it.approvalPendingOn?.employeeid == empUserId && it.approvalstatus == 0 } ?: false
            } else {
                isValidEmployee = response?.requestDetails?.singleApprovalMatrix?.approvalby?.equals(empUserId) ?: false
            }

            binding.tiDocumentFolder.isVisible = response.requestDetails?.requeststatus == 0 && isValidEmployee
            binding.tvAddressedTo.text = addressed_to

            binding.rvApprovers.adapter = NewApproverAdapter(context, response.requestDetails?.newApprovalMatrix?.customReversed())

            binding.btnPreview.isVisible = index==0

            // This final value is what the row shows: the folder picker needs the row at index 0,
            // a pending request and the current user as a valid approver.
            binding.tiDocumentFolder.isVisible = (index==0 && isValidEmployee && response.requestDetails?.requeststatus == 0)


            // The ViewModel is scoped to this holder's own store, so each holder gets its own
            // instance and rebinding the same holder returns the same one.
            val viewModel = ViewModelProvider(
                this.viewModelStore,
                ViewModelFactory(
                    MyRetrofit.getRetrofit(context),
                    (context as BaseActivity?)?.application
                )
            )[DocumentApprovalViewholderViewModel::class.java]

            // This fetches the documents under the same condition that shows the folder picker.
            if (index == 0 && response.requestDetails?.requeststatus == 0 && isValidEmployee) {
                viewModel.getDocuments(
                    DocumentRequest(
                        page = 1,
                    )
                )
            }

            viewModel.getDocumentName(document_id)


            binding.btnPreview.setOnClickListener { v->
                viewModel.downloadFile(document_id, response.requestDetails?.employeeid, response.requestDetails?.id, response.requestDetails?.requestfor)
            }
            // All observers are skipped when lifecycleOwner is null.
            binding.lifecycleOwner?.let { lifecycleOwner ->
                viewModel.isLoadingDialog.observe(lifecycleOwner){
                    // This cast requires the adapter's context to be a BaseActivity, or it throws
                    // ClassCastException.
                    if (it){
                        (context as BaseActivity).showDialogProgress()
                    }else{
                        (context as BaseActivity).hideDialogProgress()
                    }
                }
                viewModel.error.observe(lifecycleOwner){
                    if (it != null) {
                        (context as BaseActivity).handleError(
                            it,
                            binding.root
                        )
                    }
                }

                viewModel.data.observe(lifecycleOwner){
                    // Only the first presigned result is used, and the file is opened only when a
                    // MIME type can be derived from its URL.
                    val url = if (it?.preSignedResult?.size?.isGreaterThan(0) == true) {
                        UrlBuilder.url.append(it?.preSignedResult?.get(0)?.uploadPath)
                    } else {
                        null
                    }
                    val mimeType = if (url != null) CommonUtils.getMimeType(url.toString()) else null
                    if (mimeType!=null){
                        CommonUtils.openFileFromUrl(context, url.toString(), mimeType)
                    }
                }

                viewModel.documentName.observe(lifecycleOwner) {
                    binding.tvDocumentName.text = it.emptyValue(context)
                }

                viewModel.documentsData.observe(lifecycleOwner){
                    setAdapter(it?.result?.docs ?: mutableListOf())
                }
            }
        }

    }



}
