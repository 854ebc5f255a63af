package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.Constants
import com.ixvator.base.databinding.RejectRequestBottomsheetBinding
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.common.StringUtils
import com.ixvator.base.utils.retrofit.GlideApp
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowMyResignationBinding
import com.ixvator.hrms.viewmodels.ResignationViewholderViewModel
import java.util.Date

/**
 * Adapter over the request list; a null list yields null responses in onBind.
 */
class RequestDetailAdapter(private val context: Context, private val data: List<RequestDetailBaseResponse>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set before any row is bound; the observers in onBind use it with !! and throw while
     * it is null.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * The holder is its own ViewModelStoreOwner, so each row's ResignationViewholderViewModel is
     * scoped to that holder rather than to the activity.
     */
    inner class ResignationViewHolder(private val binding: RowMyResignationBinding) : RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        /**
         * These three stay null until the fetched resignation data arrives in the observer.
         */
        private var requestID: Int?= null
        private var reasonID: String?= null
        private var noticePeriod: Int?= null
        private var rejectBottomSheet: BottomSheetDialog? = null
        var response: RequestDetailBaseResponse? = null

        fun onBind(pos: Int) {
            response = data?.get(pos)

            binding.tvRequestType.text = response?.requestDetails?.kmWorkflowTriggerType?.tRIGGERNAME

            // Request status: 0 pending, 1 approved, 2 rejected
            when (response?.requestDetails?.rEQUESTSTATUS) {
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

            binding.tvRaisedOn.text = context.getString(R.string.raised_on_dynamic, CommonUtils.convertDateString(response?.requestDetails?.cREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"))

            // The employee ID is required here; a null ID throws before anything else in the row
            // is filled.
            val draw = CommonUtils.getDrawableFromText(context, response?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME, response?.requestDetails?.eMPLOYEEID!!)
            // No disk cache, so a changed profile image is fetched again; the drawable built from
            // name and ID shows while loading and on failure.
            GlideApp.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(draw).error(draw)
                .load(Constants.bucketURL + "/employee/documents/" + response?.requestDetails?.kmEmployeeDetails?.uSERIMAGEPROFILE)
                .into(binding.commonEmployeeLayout.ivEmployeeImage).waitForLayout()

            // The span covers only the name. Its end is exclusive, so the " (code)" appended after
            // it keeps the default color: a 4-character name gets a span over [0, 4).
            binding.commonEmployeeLayout.tvEmployeeName.text = SpannedString(SpannableStringBuilder().apply {
                val color = ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor))
                val start = length
                append(response?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME ?: context.getString(R.string.n_a))
                setSpan(color, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append(" (${response?.requestDetails?.kmEmployeeDetails?.eMPLOYEECODE ?: context.getString(R.string.n_a)})")
            })
            // Reads "designation | department"; each missing part becomes the n/a text on its own.
            binding.commonEmployeeLayout.tvDesignation.text = SpannedString(SpannableStringBuilder().apply {
                append(response?.requestDetails?.kmEmployeeDetails?.kmOrgDesignation?.dESIGNATIONNAME ?: context.getString(R.string.n_a))
                append(" | ")
                append(response?.requestDetails?.kmEmployeeDetails?.kmOrgDepartment?.dEPARTMENTNAME ?: context.getString(R.string.n_a))
            })

            // Approvers are shown in reverse of the order the response gives them.
            binding.rvApprovers.adapter = NewApproverAdapter(context, response?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) })

            // The context must be a BaseActivity; any other Context fails this cast.
            val model = ViewModelProvider(viewModelStore, ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity).application))[ResignationViewholderViewModel::class.java]
            model.getData(response?.requestDetails?.iD)
            model.pendingResignationData.observe(lifecycleOwner!!) {
                binding.tvLastWorkingDate.text = it.lASTWORKINGDATE ?: context.getString(R.string.n_a)
                binding.tvDesiredLastWorkingDate.text = it.eMPLOYEELASTWORKINGDATE ?: context.getString(R.string.n_a)
                // Copies the fetched date back into the shared response; a null date is stored as
                // the n/a text, not as null.
                response?.requestDetails?.lASTWORKINGDATE = it.lASTWORKINGDATE ?: context.getString(R.string.n_a)
                binding.tvMobileNumber.text = it.empdata?.kmEmployeeePersonalDetails?.mOBILEPHONE ?: context.getString(R.string.n_a)
                binding.tvEmployeeCode.text = it.empdata?.eMPLOYEECODE ?: context.getString(R.string.n_a)
                binding.tvNoticePeriod.text = it.nOTICEPERIOD.toString()
                noticePeriod = it.nOTICEPERIOD
                binding.tvCurrentAddress.text = it.cURRENTADDRESS ?: context.getString(R.string.n_a)
                binding.tvRemarks.text = it.eMPLOYEEREMARKS ?: context.getString(R.string.n_a)
                binding.tvCurrentAddress2.text = with(StringUtils) { it.empdata?.kmEmpRawData?.find { emp -> emp?.fIELDNAME == "CURRENT_ADDRESS_2" }?.fIELDVALUE.emptyValue(context) }

                // Missing or empty raw values map to -1, which skips the lookup below; a
                // non-numeric value makes toInt throw.
                val stateId = it.empdata?.kmEmpRawData?.find { emp -> emp?.fIELDNAME == "STATE_ID" }?.fIELDVALUE.let { id ->
                    if (id.isNullOrEmpty()) -1 else id.toInt()
                }
                // Searches master list "15" by ID; a missing list or no match passes a null name
                // to emptyValue.
                binding.tvState.text = if (stateId != -1) with(StringUtils) { (SharedMemory.allFormsData?.masterValues?.data?.get("15"))?.find { state ->
                    stateId == (state.id?.toInt())
                }?.name.emptyValue(context) } else context.getString(R.string.n_a)

                val countryId = it.empdata?.kmEmpRawData?.find { emp -> emp?.fIELDNAME == "COUNTRY_ID" }?.fIELDVALUE.let { id ->
                    if (id.isNullOrEmpty()) -1 else id.toInt()
                }
                // Same lookup as the state, using master list "14".
                binding.tvCountry.text = if (countryId != -1) with(StringUtils) { (SharedMemory.allFormsData?.masterValues?.data?.get("14"))?.find { country ->
                    countryId == country.id?.toInt()
                }?.name.emptyValue(context) } else context.getString(R.string.n_a)

                val cityId = it.empdata?.kmEmpRawData?.find { emp -> emp?.fIELDNAME == "CITY_ID" }?.fIELDVALUE.let { id ->
                    if (id.isNullOrEmpty()) -1 else id.toInt()
                }
                // Same lookup as the state, using master list "16".
                binding.tvCity.text = if (cityId != -1) with(StringUtils) { (SharedMemory.allFormsData?.masterValues?.data?.get("16"))?.find { city ->
                    cityId == city.id?.toInt()
                }?.name.emptyValue(context) } else context.getString(R.string.n_a)

                binding.tvUploadedDocuments.text = it.dOCUMENTS ?: context.getString(R.string.n_a)
                if (!it.dOCUMENTS.isNullOrEmpty()) {
                    binding.tvUploadedDocuments.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
                val zipCode = it.empdata?.kmEmpRawData?.find { emp -> emp?.fIELDNAME == "CURRENT_ZIP_CODE" }?.fIELDVALUE
                binding.tvZipCode.text = zipCode ?:context.getString(R.string.n_a)
                // The click handler receives the fetched data, not the row's response.
                binding.tvUploadedDocuments.setOnClickListener { v ->
                    onUploadedDocumentsClick(this@RequestDetailAdapter, it, v)
                }

                reasonID = it.rEASONFORSEPARATION
                requestID = it.rEQUESTID

                // lastWorkingDate is parsed from the employee's date and desiredLastWorkingDate
                // from the last working date, both as yyyy-MM-dd. If either field is null, its
                // date stays null.
                val lastWorkingDate :Date?= if (it.eMPLOYEELASTWORKINGDATE != null) {
                    CommonUtils.toDate(it.eMPLOYEELASTWORKINGDATE!!, "yyyy-MM-dd")
                }else {
                    null
                }
                val desiredLastWorkingDate:Date?= if (it.lASTWORKINGDATE != null) {
                    CommonUtils.toDate(it.lASTWORKINGDATE!!, "yyyy-MM-dd")
                }else null
                // Early relieving applies when the employee's date is before the last working date
                if(lastWorkingDate?.before(desiredLastWorkingDate) == true) {
                    binding.grpEarlyRelieving.visibility = View.VISIBLE
                    binding.tvEarlyRelievingReason.text = it.rEASONFOREARLYRELIEVING ?: context.getString(R.string.n_a)
                }else {
                    binding.tvEarlyRelievingReason.text = ""
                    binding.grpEarlyRelieving.visibility = View.GONE
                }

                // Separation reason 36 shows the specific reason text
                if (it.rEASONFORSEPARATION != null && it.rEASONFORSEPARATION!!.toInt() == 36) {
                    binding.grpSpecificReason.visibility = View.VISIBLE
                    binding.tvSpecificReason.text = response?.requestDetails?.rEASON ?: context.getString(R.string.n_a)
                }else{
                    binding.grpSpecificReason.visibility = View.GONE
                    binding.tvSpecificReason.text = ""
                }

                // Index 1 shows the withdraw flow; any other value shows the approval controls
                // instead.
                if (index == 1) {
                    binding.grpApproval.visibility = View.GONE
                    // Trigger type 8 with status 2 (rejected) has no actions
                    if(response?.requestDetails?.kmWorkflowTriggerType?.iD == 8 && response?.requestDetails?.rEQUESTSTATUS == 2){
                        binding.btnWithdrawResignation.visibility = View.GONE
                        binding.tvActions.visibility = View.GONE
                    }else {
                        binding.btnWithdrawResignation.visibility = View.VISIBLE
                        binding.tvActions.visibility = View.VISIBLE
                    }
                    binding.btnWithdrawResignation.setOnClickListener {
                        // Ignores repeat taps while a sheet is already showing, so sheets never
                        // stack.
                        if (rejectBottomSheet != null && rejectBottomSheet!!.isShowing) return@setOnClickListener
                        rejectBottomSheet = BottomSheetDialog(binding.root.context, R.style.DialogSlideAnim)
                        val binder = RejectRequestBottomsheetBinding.inflate(LayoutInflater.from(context))
                        rejectBottomSheet?.setContentView(binder.root)
                        binder.tvHeading.text = context.getString(R.string.WithdrawResignationWarningHeading)
                        binder.tvSubTitle.text = context.getString(R.string.WithdrawResignationWarningSubTitle)
                        binder.etRemarks.hint = context.getString(R.string.reason)
                        // The withdrawal reason is mandatory before confirming.
                        binder.etRemarks.setRequired(true)
                        binder.btnReject.text = context.getString(R.string.yes)
                        binder.btnCancel.text = context.getString(R.string.no)
                        binder.btnCancel.setOnClickListener {
                            rejectBottomSheet!!.dismiss()
                        }
                        // Confirmation is passed to the holder's view model, so it uses the same
                        // scope as the fetch.
                        binder.btnReject.setOnClickListener { v ->
                            onRejectConfirmClick(binder, model, this, this@RequestDetailAdapter, v)
                        }
                        rejectBottomSheet!!.show()
                    }
                } else {
                    binding.tvActions.visibility = View.VISIBLE
                    binding.grpApproval.visibility = View.VISIBLE
                    binding.btnWithdrawResignation.visibility = View.GONE
                    binding.etLastWorkingDate.setOnClickListener {  showDatePicker() }
                    // This is the same trigger-8/rejected check as the withdraw branch; here it
                    // hides the approver inputs.
                    if (response?.requestDetails?.kmWorkflowTriggerType?.iD == 8 && response?.requestDetails?.rEQUESTSTATUS == 2) {
                        binding.tiLastWorkingDate.visibility = View.GONE
                        binding.etApproverRemarks.visibility = View.GONE
                        binding.tiHireableStatus.visibility = View.GONE
                    } else {
                        binding.tiLastWorkingDate.visibility = View.VISIBLE
                        binding.etApproverRemarks.visibility = View.VISIBLE
                        binding.tiHireableStatus.visibility = View.VISIBLE

                        val array = (context as BaseActivity).resources.getStringArray(R.array.hierable_status)
                        val adapter = ArrayAdapter(binding.root.context, android.R.layout.simple_dropdown_item_1line, 0, array)
                        (binding.tiHireableStatus.editText as AutoCompleteTextView).setAdapter(adapter)
                        (binding.tiHireableStatus.editText as AutoCompleteTextView).setText(array[1], false)
                        // Matches the default selection array[1] under the position + 1 mapping
                        // below: item 0 gives 1 and item 1 gives 2.
                        response?.requestDetails?.hIREABLESTATUS = 2

                        (binding.tiHireableStatus.editText as AutoCompleteTextView).onItemClickListener =
                            object : AdapterView.OnItemClickListener {
                                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                    // Stored values start at 1, one more than the dropdown
                                    // position.
                                    response?.requestDetails?.hIREABLESTATUS = position + 1
                                }
                            }
                    }
                }
            }
            // Only non-null errors are handed to the activity; a null emission is ignored.
            model.error.observe(lifecycleOwner!!) {
                if (it != null) (context as BaseActivity).handleError(it, binding.root)
            }

            binding.tvReasonForSeparation.text = response?.requestDetails?.rEASON ?: context.getString(R.string.n_a)
            binding.setVariable(5, response)
            // Applies the bindings now instead of on the next frame, so a recycled row doesn't
            // briefly show the previous request's values.
            binding.executePendingBindings()
        }

    }
}
