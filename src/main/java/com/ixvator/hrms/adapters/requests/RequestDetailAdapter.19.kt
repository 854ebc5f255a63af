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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.Constants
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowDynamicRequestDetailsBinding
import com.ixvator.hrms.databinding.RowMyResignationBinding
import com.ixvator.hrms.viewmodels.RequisitionViewholderViewModel
import java.io.IOException
import retrofit2.HttpException

class RequestDetailAdapter(
    private val context: Context,
    private val data: MutableList<RequestDetailBaseResponse>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var lifecycleOwner: LifecycleOwner? = null

    inner class RequisitionViewHolder(private val binding: RowDynamicRequestDetailsBinding) :
        RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        fun onBind(pos: Int) {
            val item = data?.get(pos)
            binding.lifecycleOwner = lifecycleOwner

            binding.tvRequestType.text =
                item?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME

            // Only statuses 0, 1 and 2 restyle tvStatus. Any other or missing status leaves the
            // badge as it was on its previous bind.
            if (item?.requestDetails?.REQUESTSTATUS == 0) {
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
            } else if (item?.requestDetails?.REQUESTSTATUS == 1) {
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
            } else if (item?.requestDetails?.REQUESTSTATUS == 2) {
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

            val raisedOn = CommonUtils.convertDateString(
                item?.requestDetails?.CREATEDON,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd/MM/yyyy"
            )
            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic, raisedOn)

            // Employee

            val drawable = CommonUtils.getDrawableFromText(
                context,
                item?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                item?.requestDetails?.EMPLOYEEID!!
            )

            // The !! on EMPLOYEEID above makes item non-null from here on. A missing id throws
            // before any image is requested. With no disk cache the image is fetched on each bind,
            // and the initials drawable serves as both placeholder and error image.
            GlideApp.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawable)
                .error(drawable)
                .load(Constants.bucketURL + "/employee/documents/" + item.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE)
                .into(binding.commonEmployeeLayout.ivEmployeeImage)
                .waitForLayout()

            // SPAN_INCLUSIVE_EXCLUSIVE keeps the colour on the name only, so the " (code)"
            // appended after it is not coloured. A null EMPLOYEECODE shows as " (null)".
            binding.commonEmployeeLayout.tvEmployeeName.text = SpannedString(SpannableStringBuilder().apply {
                append(
                    item.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME,
                    ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.textColor)
                    ), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(" (${item.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE})")
            })

            // Shows "Designation | Department", with n_a standing in for either missing part.
            binding.commonEmployeeLayout.tvDesignation.text = SpannedString(SpannableStringBuilder().apply {
                append(
                    item.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME
                        ?: context.getString(R.string.n_a)
                )
                append(" | ")
                append(
                    item.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME
                        ?: context.getString(R.string.n_a)
                )
            })

            // Approver

            binding.rvApprovers.adapter =
                NewApproverAdapter(
                    context,
                    item.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) })

            // The ViewModel is scoped to this holder's store, so each row fetches its own data.
            // The cast throws if context is not null and not a BaseActivity.
            val requisitionViewholderViewModel = ViewModelProvider(
                viewModelStore, ViewModelFactory(
                    MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application
                )
            )[RequisitionViewholderViewModel::class.java]

            requisitionViewholderViewModel.getData(item.requestDetails?.ID)

            // All three observers attach only when lifecycleOwner is set. Without it, no data,
            // loading state or error reaches the row.
            binding.lifecycleOwner?.let {
                requisitionViewholderViewModel.data.observe(it) { it1 ->
                    val headerList = mutableListOf<SectionItem>()

                    // One SectionItem is added per header key per headerValue row, grouped by
                    // field: 3 keys and 2 rows give 6 items, key A row 1, key A row 2, then key B.
                    // A null headerValue adds nothing.
                    for (key1 in it1.header.keys) {
                        for (key2 in (it1.headerValue ?: mapOf()).keys) {
                            val type = it1.fieldInputType[key1]
                            var link: String? = null
                            val value = it1.headerValue?.get(key2)?.get(key1)
                            // The "file" type match ignores case. An empty file name gets no link
                            // and falls to the last branch, which shows an empty value rather than
                            // "-".
                            if ("file".equals(type, true) && value is String && value.isNotEmpty()) {
                                // Files here resolve under the candidates folder, while profile
                                // images use the employee folder.
                                link = Constants.bucketURL + "/candidates/documents/" + value
                            }

                            headerList.add(
                                when {
                                    // Doubles are truncated toward zero, so 12.0 shows "12" and
                                    // 2.7 shows "2". The link case cannot clash with this because
                                    // link is set only for String values.
                                    value is Double -> SectionItem(
                                        title = it1.header[key1],
                                        value = value.toInt().toString()
                                    )

                                    link != null -> SectionItem(
                                        title = it1.header[key1],
                                        value = context.getString(R.string.download),
                                        link = link
                                    )

                                    else -> SectionItem(
                                        title = it1.header[key1],
                                        value = value?.toString() ?: "-"
                                    )
                                }
                            )
                        }
                    }

                    binding.rvDynamicData.adapter =
                        MakerAndCheckerAdapter(context, headerList, 1)
                }
            }

            binding.lifecycleOwner?.let {
                requisitionViewholderViewModel.isLoading.observe(it) { it1 ->
                    binding.itemProgress.root.visibility = if (it1) View.VISIBLE else View.GONE
                }
            }

            binding.lifecycleOwner?.let {
                // A null error hides the error view. A non-null one shows it and sets its message.
                requisitionViewholderViewModel.error.observe(it) { throwable ->
                    binding.itemError.root.visibility = if (throwable != null) View.VISIBLE else View.GONE

                    if (throwable != null) {
                        handleError(throwable)
                    }
                }
            }
        }

        /**
         * HTTP errors take their text from the error body. IO errors show no_network when offline
         * and server_error otherwise. Anything else also shows server_error.
         */
        internal fun handleError(t: Throwable) {
            when (t) {
                is HttpException -> {
                    val jsonObject = t.response()?.errorBody()
                    binding.itemError.llPlaceholder.setText(
                        CommonUtils.getErrorMessage(context, jsonObject)
                    )
                }

                is IOException -> {
                    when {
                        !CommonUtils.isNetworkConnected(context) -> {
                            binding.itemError.llPlaceholder.setText(
                                context.getString(R.string.no_network)
                            )
                        }

                        else -> {
                            binding.itemError.llPlaceholder.setText(
                                context.getString(R.string.server_error)
                            )
                        }
                    }
                }

                else -> {
                    binding.itemError.llPlaceholder.setText(
                        context.getString(R.string.server_error)
                    )
                }
            }
        }
    }

    inner class ResignationViewHolder(val binding: RowMyResignationBinding) :
        RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        /**
         * Each holder owns its ViewModelStore, so its ViewModels live with the holder rather than
         * the activity.
         */
        private val viewModelStore = ViewModelStore()
        private var rejectBottomSheet: BottomSheetDialog? = null
        private var reasonID: String? = null
        private var noticePeriod: Int? = null
        private var requestID: Int? = null
        override fun getViewModelStore(): ViewModelStore {
            return viewModelStore
        }
        var response: RequestDetailBaseResponse? = null
    }
}
