package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.Constants
import com.ixvator.base.pojo.request.DownloadDocumentResponse
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.getMimeType
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.CommonUtils.openFileFromUrl
import com.ixvator.base.utils.MySharedPrefrences.getIntegerKey
import com.ixvator.base.utils.common.ListUtils.customReversed
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.utils.retrofit.UrlBuilder
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowDocumentRequestBinding
import com.ixvator.hrms.databinding.RowMyDocumentApprovalBinding
import com.ixvator.hrms.viewmodels.DocumentApprovalViewholderViewModel

class RequestDetailAdapter(private val context: Context, private val data: List<RequestDetailBaseResponse?>?, private var lifecycleOwner: LifecycleOwner?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class DocumentApprovalViewHolder(private val binding: RowMyDocumentApprovalBinding) : RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        /**
         * Each holder owns its own store, so a view model created here is scoped to this row
         * holder rather than to the screen.
         */
        override val viewModelStore: ViewModelStore = ViewModelStore()

        fun onBind(pos: Int) {
            val data: RequestDetailBaseResponse? = data?.get(pos)
            binding.lifecycleOwner = lifecycleOwner
            binding.tvRequestType.text = data?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME

            // Only 0, 1 and 2 restyle the status. Any other value or null leaves tvStatus as it
            // was, which on a recycled row is the previous item's styling.
            when (data?.requestDetails?.REQUESTSTATUS) {
                0 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_pending_approval_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.pending_approval))
                    binding.tvStatus.text = context.getString(R.string.pending)
                }
                1 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_approved_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_green))
                    binding.tvStatus.text = context.getString(R.string.approved)
                }
                2 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.root.context, R.drawable.filled_rejected_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, R.color.clockin_red))
                    binding.tvStatus.text = context.getString(R.string.rejected)
                }
            }

            // The server timestamp, in ISO UTC format with milliseconds, is shown as
            // day/month/year.
            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic, CommonUtils.convertDateString(data?.requestDetails?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"))
            var drawable = CommonUtils.getDrawableFromText(context, data?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME, data?.requestDetails?.EMPLOYEEID!!)
            // The drawable built from the name is shown while the image loads and if it fails.
            // NONE keeps the photo out of Glide's disk cache.
            GlideApp.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(drawable).error(drawable).load(Constants.getBucketURL() + "/employee/documents/" + data.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE).into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()
            binding.commonEmployeeLayout.tvEmployeeName.text = SpannedString(SpannableStringBuilder().apply {
                val color = ContextCompat.getColor(context, R.color.textColor)
                val span = ForegroundColorSpan(color)
                val startIndexName = this.length
                append(data?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
                // INCLUSIVE_EXCLUSIVE keeps text appended at the end outside the span, so the
                // employee code added next stays uncoloured.
                setSpan(span, startIndexName, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                append(" (${data?.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE})")
            })

            binding.commonEmployeeLayout.tvDesignation.text = SpannedString(SpannableStringBuilder().apply {
                // A missing designation or department shows the n/a text on either side of " | ".
                append((data?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME ?: context.getString(R.string.n_a)) + " | ")
                append((data?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME ?: context.getString(R.string.n_a)))
            })

            binding.tvReason.text = data?.requestDetails?.REASON
            // Approvers are shown in reverse of the order received.
            binding.rvApprovers.adapter = NewApproverAdapter(context, data?.requestDetails?.newApprovalMatrix?.customReversed())
            binding.btnPreview.visibility = if (index == 0) View.VISIBLE else View.GONE

            // The row's own ViewModelStore is used, so every rebind of this holder gets the same
            // view model back. The context must be a BaseActivity, or the cast throws
            // ClassCastException.
            val viewModel = ViewModelProvider(viewModelStore, ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity).application)).get(DocumentApprovalViewholderViewModel::class.java)

            binding.btnPreview.setOnClickListener {
                data?.requestDetails?.CONNECTEDID
                viewModel.downloadFile(data?.requestDetails?.CONNECTEDID, data?.requestDetails?.EMPLOYEEID, data?.requestDetails?.ID,data?.requestDetails?.REQUESTFOR)
            }

            binding.lifecycleOwner?.let { owner ->
                viewModel.isLoadingDialog.observe(owner) {
                    if (it)
                        (context as BaseActivity).showDialogProgress()
                    else
                        (context as BaseActivity).hideDialogProgress()
                }

                viewModel.error.observe(owner) {
                    if (it != null)
                        (context as BaseActivity).handleError(it, binding.root)
                }

                viewModel.data.observe(owner) { response: DownloadDocumentResponse? ->
                    var url : StringBuilder? = null
                    // Only the first pre-signed result is used. A null response or an empty list
                    // leaves url null, and nothing is opened.
                    if (response != null && response.preSignedResult?.size?.isGreaterThan(0) == true){
                        url = UrlBuilder.getUrl().append(response.preSignedResult?.get(0)?.uploadPath)
                    }
                  // No file is opened when a MIME type cannot be derived from the URL.
                  var type  = url?.toString()?.getMimeType()
                  if (type!=null)
                      openFileFromUrl(context,url.toString(),type)
                }
            }
        }
    }

    inner class DocumentRequestViewHolder(val binding: RowDocumentRequestBinding) : RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore = ViewModelStore()
        /**
         * The preference is read on first access and then kept for the life of this holder.
         */
        private val empUserId: Int by lazy {
            getIntegerKey(context, "user_emp_id")
        }
    }
}
