package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvator.base.Constants
import com.ixvator.base.pojo.candidate.CandidateDetailResponse
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.request.RequestDetails
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowCtcApprovalBinding
import com.ixvator.hrms.databinding.RowMyDocumentApprovalBinding
import com.ixvator.hrms.viewmodels.CTCViewholderViewModel
import java.io.IOException
import kotlin.jvm.JvmStatic
import retrofit2.HttpException

class RequestDetailAdapter(
    private val context: Context,
    private val data: List<RequestDetailBaseResponse?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class DocumentApprovalViewHolder(val binding: RowMyDocumentApprovalBinding) :
        RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        /**
         * Each row holder owns its own store, so ViewModels obtained with the holder as owner are
         * separate per row and from the activity's.
         */
        override val viewModelStore: ViewModelStore = ViewModelStore()
    }

    inner class CTCApprovalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ViewModelStoreOwner {
        private val binding: RowCtcApprovalBinding = RowCtcApprovalBinding.bind(itemView)

        override val viewModelStore: ViewModelStore = ViewModelStore()

        // Shows the candidate header, then loads the CTC data of the connected request
        private fun onBindCtcApproval(
            adapter: RequestDetailAdapter,
            holder: CTCApprovalViewHolder,
            ctcViewholderViewModel: CTCViewholderViewModel,
            parentData: RequestDetailBaseResponse?,
            childData: CandidateDetailResponse
        ) {
            // Throws if the candidate has no CID.
            val drawable = CommonUtils.getDrawableFromText(
                adapter.context,
                childData.CANDIDATENAME,
                childData.CID!!
            )
            // Throws ClassCastException unless the adapter was created with a FragmentActivity
            // context.
            GlideApp.with(adapter.context as FragmentActivity)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(drawable)
                .into(holder.binding.commonEmployeeLayout.ivEmployeeImage)
                .waitForLayout()
            holder.binding.commonEmployeeLayout.tvEmployeeName.setText(
                buildSpannedString {
                    color(
                        ContextCompat.getColor(
                            adapter.context,
                            R.color.textColor
                        )
                    ) {
                        append(childData.CANDIDATENAME)
                    }
                })

            holder.binding.commonEmployeeLayout.tvDesignation.setText(
                buildSpannedString {
                    // Either missing part shows the n_a string, so the " | " separator is always
                    // present.
                    append(childData.DESIGNATIONNAME ?: adapter.context.getString(R.string.n_a))
                    append(" | ")
                    append(childData.DEPARTMENTNAME ?: adapter.context.getString(R.string.n_a))
                }
            )
            // With no parent request or request details, null is passed on as the connected id.
            ctcViewholderViewModel.getCtcData(parentData?.requestDetails?.CONNECTEDID)
        }

        internal fun handleError(t: Throwable) {
            // HTTP errors show the message parsed from the server's error body; I/O errors show
            // no_network only when the device is offline, otherwise server_error.
            when (t) {
                is HttpException -> {
                    val responseBody = t.response()?.errorBody()
                    binding.itemError.llPlaceholder.text = CommonUtils.getErrorMessage(
                        context,
                        responseBody
                    )
                }
                is IOException -> {
                    if (!CommonUtils.isNetworkConnected(context))
                        binding.itemError.llPlaceholder.text = context.getString(R.string.no_network)
                    else
                        binding.itemError.llPlaceholder.text = context.getString(R.string.server_error)
                }
                else -> binding.itemError.llPlaceholder.text = context.getString(R.string.server_error)
            }
        }
    }

    companion object {

        @JvmStatic
        @BindingAdapter("requestStatus")
        fun setRequestStatus(view: ImageView?, data: RequestDetails?) {
            // A null view makes this a no-op.
            view?.let {
                // Null data or any status other than 1 or 2 gets the same marker as 0.
                val drawable: Int = when (data?.REQUESTSTATUS) {
                    0 -> R.drawable.orange_oval_marker_drawable
                    1 -> R.drawable.online_marker_drawable
                    2 -> R.drawable.red_oval_marker_drawable
                    else -> R.drawable.orange_oval_marker_drawable
                }
                it.setImageResource(drawable)
            }
        }

        @JvmStatic
        @BindingAdapter(
            value = ["eMPLOYEENAME", "eMPLOYEEID", "uSERIMAGEPROFILE"],
            requireAll = true
        )
        fun setProfilePicture(
            view: ImageView,
            eMPLOYEENAME: String?,
            eMPLOYEEID: Int?,
            uSERIMAGEPROFILE: String?
        ) {
            // The name-based drawable shows while the photo loads and stays if loading fails.
            val drawable = CommonUtils.getDrawableFromText(view.context, eMPLOYEENAME, eMPLOYEEID)

            GlideApp.with(view.context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawable)
                .error(drawable)
                .load(Constants.bucketURL + "/employee/documents/" + uSERIMAGEPROFILE)
                .into(view)
                .waitForLayout()
        }

    }
}
