package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import com.ixvator.base.pojo.assets.DynamicFormDataBaseResponse
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowMyAssetsBinding
import com.ixvator.hrms.viewmodels.AssetViewholderViewModel
import org.json.JSONObject

class RequestDetailAdapter(private val context: Context, private val data: List<RequestDetailBaseResponse?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * While null, the binding gets no owner and the view model's LiveData below are never
     * observed.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    inner class MakerAndCheckerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Turns one dynamic form entry into a SectionItem and appends it to sectionItems. Any
         * exception on the way is printed and nothing is appended for that key.
         */
        private fun processJsonObject(dynamicKey: String, oldData: JSONObject?, sectionSlug: String, sectionItems: MutableList<SectionItem?>, keyValue: String) {
            var value = ""
            var fieldName: String

            try {
                if (oldData != null) {
                    // When oldData is given, the value comes from its FEILD_VALUES entry.
                    // getString throws if that entry is missing, so the catch below skips the
                    // field.
                    val json = if (oldData.has(dynamicKey)) oldData.getJSONObject(dynamicKey) else null
                    json?.run {
                        value = getString("FEILD_VALUES")
                    }
                } else {
                    // Without oldData, the value comes from userValues.data.ALL_DATA in the shared
                    // form data.
                    val data = SharedMemory.allFormsData
                    val userValues = data?.userValues
                    val userData = userValues?.getAsJsonObject("data")
                    val allData = if (data != null && userValues != null && userData != null) userData.getAsJsonObject("ALL_DATA") else null
                    val element = allData?.get(dynamicKey)
                    element?.run {
                        value = asString
                    }
                }
                //getting formfield data against dynamic key
                val allFormsData = SharedMemory.allFormsData
                val formfieldslist = allFormsData?.formFeilds?.data?.formfields
                val key = formfieldslist?.keys
                var sectionID: String? = null
                if (formfieldslist != null && key != null) {
                    // A key matches when one of its "__"-separated parts equals sectionSlug. For
                    // example, "12__personal" matches the slug "personal". If several keys match,
                    // the last one in iteration order wins.
                    for (str in key) {
                        if (str.split("__").contains(sectionSlug)) {
                            sectionID = str
                        }
                    }
                }

                val formdatalist: MutableList<FormFieldItem?> = ArrayList()
                if (sectionID != null && formfieldslist != null) {
                    val hashMap = formfieldslist[sectionID]
                    if (hashMap != null) {
                        for (innerKey in hashMap.keys) {
                            formdatalist.add(formfieldslist[sectionID]?.get(innerKey))
                        }
                    }
                }
                // The field slug is compared ignoring case, and the first match is used.
                val formfieldsitem: FormFieldItem? = formdatalist.filterNotNull().firstOrNull { it.FIELDSLUG.equals(dynamicKey, ignoreCase = true) }
                var pictureURl: String? = null
                val mastertype = formfieldsitem?.MASTERTYPE
                // If no form field matched, MASTERTYPE is null, which is not 0. This branch then
                // runs with an empty master list, so fieldName ends up empty.
                if (mastertype != 0) {
                    //getting master value of dynamic key
                    val masterdata = SharedMemory.allFormsData?.masterValues?.data
                    val masterList = if (formfieldsitem != null) masterdata?.get(formfieldsitem.MASTERTYPE.toString()) ?: ArrayList<DynamicResponse>() else ArrayList<DynamicResponse>()
                    // Both keyValue and value are treated as master ids and swapped for the master
                    // name. An unmatched value keeps its raw text, but an unmatched keyValue gives
                    // an empty field name.
                    val masterkey = masterList.filter { it.id.toString().equals(keyValue, ignoreCase = true) }
                    val masterval = masterList.filter { it.id.toString().equals(value, ignoreCase = true) }
                    fieldName = if (!masterkey.isEmpty()) masterkey[0].name ?: "" else ""
                    if (!masterval.isEmpty()) {
                        value = masterval[0].name ?: ""
                    }
                } else {
                    fieldName = keyValue
                }
                // For file fields, the resolved field name is used as a document path under the
                // bucket. An empty name gives no picture URL.
                if (formfieldsitem?.FEILDTYPE.equals("file", ignoreCase = true)) {
                    if (fieldName.length > 0) {
                        pictureURl = Constants.bucketURL + "/employee/documents/" + fieldName
                    }
                }
                sectionItems.add(SectionItem(formfieldsitem?.FIELDNAME ?: "", fieldName, value, pictureURl))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class MyAssetsViewHolder(val binding: RowMyAssetsBinding) : RecyclerView.ViewHolder(binding.getRoot()), ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore = ViewModelStore()

        fun onBind(pos: Int) {
            val response = data?.get(pos)
            binding.setLifecycleOwner(lifecycleOwner)
            binding.tvRequestType.text = response?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            // Only codes 0, 1 and 2 restyle tvStatus. Any other code sets nothing here.
            when (response?.requestDetails?.REQUESTSTATUS) {
                0 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.getRoot().context, R.drawable.filled_pending_approval_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.getRoot().context, R.color.pending_approval))
                    binding.tvStatus.text = this@RequestDetailAdapter.context.getString(R.string.pending)
                }

                1 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.getRoot().context, R.drawable.filled_approved_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.getRoot().context, R.color.clockin_green))
                    binding.tvStatus.text = this@RequestDetailAdapter.context.getString(R.string.approved)
                }

                2 -> {
                    binding.tvStatus.background = ContextCompat.getDrawable(binding.getRoot().context, R.drawable.filled_rejected_background_2dp)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(binding.getRoot().context, R.color.clockin_red))
                    binding.tvStatus.text = this@RequestDetailAdapter.context.getString(R.string.rejected)
                }
            }


            // Converts the ISO UTC timestamp with milliseconds into a day/month/year string.
            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_dynamic, CommonUtils.convertDateString(response?.requestDetails?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy")
            )

            // The !! throws if response, requestDetails or EMPLOYEEID is null. Past this line,
            // response is smart-cast to non-null, which is why later lines use it without ?.
            val drawable = CommonUtils.getDrawableFromText(context, response?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME, response?.requestDetails?.EMPLOYEEID!!)
            // The generated drawable serves as both placeholder and error image, so a missing
            // profile image still shows it. With no disk cache, the image is fetched again on
            // every bind.
            GlideApp.with(this@RequestDetailAdapter.context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(drawable)
                .error(drawable)
                .load(Constants.bucketURL + "/employee/documents/" + response.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE)
                .into(binding.commonEmployeeLayout.ivEmployeeImage)?.waitForLayout()


            // Only the name is coloured. With SPAN_INCLUSIVE_EXCLUSIVE, text appended after the
            // span's end, such as the code in parentheses, stays uncoloured.
            binding.commonEmployeeLayout.tvEmployeeName.setText(SpannedString(SpannableStringBuilder().apply {
                val span = ForegroundColorSpan(
                    ContextCompat.getColor(this@RequestDetailAdapter.context, R.color.textColor)
                )
                val start = length
                append(response.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME)
                setSpan(
                    span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // A null employee code is rendered as "(null)" by the string template.
                append(
                    " (${
                        response.requestDetails?.kmEmployeeDetails?.EMPLOYEECODE
                    })"
                )
            }))

            // A missing designation or department shows the n_a string on its side of the " | ".
            binding.commonEmployeeLayout.tvDesignation.setText(SpannedString(SpannableStringBuilder().apply {
                append(
                    response.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.DESIGNATIONNAME ?: this@RequestDetailAdapter.context.getString(
                        R.string.n_a
                    )
                )
                append(" | ")
                append(
                    response.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.DEPARTMENTNAME ?: this@RequestDetailAdapter.context.getString(
                        R.string.n_a
                    )
                )
            }))

            binding.rvApprovers.adapter = NewApproverAdapter(
                context, response.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
            )

            // The provider uses this holder's own ViewModelStore, so each holder keeps one
            // AssetViewholderViewModel across rebinds. The cast throws if a non-null context is
            // not a BaseActivity.
            val viewModel = ViewModelProvider(viewModelStore, ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application))[AssetViewholderViewModel::class.java]
            viewModel.getData(response.requestDetails?.ID)
            binding.lifecycleOwner?.let { owner ->
                viewModel.data.observe(owner) { result: DynamicFormDataBaseResponse? ->
                    onBindAssetLoaded(response, this@RequestDetailAdapter, this, result)
                }
                viewModel.isLoading.observe(owner) { isLoading: Boolean ->
                    binding.itemProgress.getRoot().visibility = if (isLoading) View.VISIBLE else View.GONE
                }
                // The error view shows only for a non-null error, which is then passed to
                // handleError.
                viewModel.error.observe(owner) { error: Throwable? ->
                    binding.itemError.getRoot().visibility = if (error != null) View.VISIBLE else View.GONE
                    if (error != null) {
                        handleError(error)
                    }
                }
            }
        }
    }
}
