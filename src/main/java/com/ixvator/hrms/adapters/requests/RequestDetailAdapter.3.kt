package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.request.PendingResignationResponse
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.CommonUtils.isGreaterThan
import com.ixvator.base.utils.CommonUtils.isGreaterThanOrEqual
import com.ixvator.base.utils.CommonUtils.toDate
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowApproverResignationBinding
import com.ixvator.hrms.viewmodels.ResignationViewholderViewModel

class RequestDetailAdapter(
    private val context: Context,
    private val data: List<RequestDetailBaseResponse>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Each holder is its own ViewModelStoreOwner, so the ResignationViewholderViewModel fetched in
     * onBind is scoped to this holder and not shared with other rows.
     */
    inner class ApproverResignationViewHolder(private val binding: RowApproverResignationBinding) :
        RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        private var response: RequestDetailBaseResponse? = null
        fun onBind(pos: Int) {
            response = data?.get(pos)
            binding.tvRequestType.text = response?.requestDetails?.kmWorkflowTriggerType?.tRIGGERNAME

            CommonUtils.getDrawableFromText(
                context,
                response?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME,
                response?.requestDetails?.eMPLOYEEID!!
            )

            // This turns a UTC timestamp in the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' pattern into a "MMM
            // dd, yyyy" label.
            binding.tvRaisedOn.text = CommonUtils.convertDateString(
                response?.requestDetails?.cREATEDON!!,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "MMM dd, yyyy"
            )

            binding.rvApprover.adapter = MultiApproverAdapter(context, response?.requestDetails?.newApprovalMatrix)
            binding.etLastWorkingDate.setOnClickListener {
                showDatePicker()
            }

            // Trigger type 8 with request status 2 hides the last working date, remarks and
            // hireable status inputs. Every other combination shows them, and both branches set
            // visibility so a reused holder keeps no state from an earlier row.
            if (response?.requestDetails?.kmWorkflowTriggerType?.iD?.toInt() == 8 && response?.requestDetails?.rEQUESTSTATUS?.toInt() == 2) {
                binding.tiLastWorkingDate.visibility = View.GONE
                binding.etApproverRemarks.visibility = View.GONE
                binding.tiHireableStatus.visibility = View.GONE
            } else {
                binding.tiLastWorkingDate.visibility = View.VISIBLE
                binding.etApproverRemarks.visibility = View.VISIBLE
                binding.tiHireableStatus.visibility = View.VISIBLE
            }
            binding.lifecycleOwner = lifecycleOwner
            val viewModelFactory = ViewModelProvider(
                viewModelStore,
                ViewModelFactory(
                    MyRetrofit.getRetrofit(context),
                    (context as BaseActivity).application
                )
            )
            val thtViewModel = viewModelFactory.get(ResignationViewholderViewModel::class.java)
            thtViewModel.getData(response?.requestDetails?.iD)
            // If no lifecycle owner is set, nothing is observed and the resignation fields stay
            // unfilled.
            binding.lifecycleOwner?.let { owner ->
                thtViewModel.pendingResignationData.observe(
                    owner,
                    Observer { it: PendingResignationResponse ->
                        if (response?.requestDetails?.rEQUESTSTATUS?.toInt() == 2)
                            return@Observer
                        binding.tiLastWorkingDate.editText?.setText(it.lASTWORKINGDATE)
                        binding.tvDesiredLastWorkingDate.text = it.eMPLOYEELASTWORKINGDATE
                        // This writes the fetched date back into the shared list item, so later
                        // reads of data for this position see it.
                        response?.requestDetails?.lASTWORKINGDATE = it?.lASTWORKINGDATE
                        binding.tvMobileNumber.text = it.empdata?.kmEmployeeePersonalDetails?.mOBILEPHONE
                        binding.tvEmployeeCode.text = it.empdata?.eMPLOYEECODE
                        binding.tvNoticePeriod.text = it.nOTICEPERIOD.toString()
                        binding.tvCurrentAddress.text = it.cURRENTADDRESS
                        binding.tvCurrentAddress2.text =
                            if (it.empdata?.kmEmpRawData?.size.isGreaterThan(52) == true) {
                                it.empdata?.kmEmpRawData?.get(52)?.fIELDVALUE ?: context.getString(R.string.n_a)
                            } else {
                                context.getString(R.string.n_a)
                            }
                        binding.tvState.text =
                            if (it?.empdata?.kmEmpRawData?.size.isGreaterThan(54) == true) {
                                // State ids are matched against master list "15" ignoring case.
                                // Country ids below are matched against list "14" exactly. A
                                // missing list or no match shows the n/a text.
                                SharedMemory.allFormsData?.masterValues?.data?.get("15")?.find { data ->
                                    data.id?.equals(
                                        it.empdata?.kmEmpRawData?.get(54)?.fIELDVALUE,
                                        true
                                    ) == true
                                }?.name ?: context.getString(R.string.n_a)
                            } else {
                                context.getString(R.string.n_a)
                            }

                        binding.tvCountry.text =
                            if (it?.empdata?.kmEmpRawData?.size.isGreaterThan(53) == true) {
                                SharedMemory.allFormsData?.masterValues?.data?.get("14")?.find { data ->
                                    data.id?.equals(
                                        it.empdata?.kmEmpRawData?.get(
                                            53
                                        )?.fIELDVALUE
                                    ) == true
                                }?.name ?: context.getString(R.string.n_a)
                            } else {
                                context.getString(R.string.n_a)
                            }
                        binding.tvUploadedDocuments.text = it.dOCUMENTS ?: context.getString(R.string.n_a)
                        binding.tvZipCode.text =
                            if (it.empdata?.kmEmpRawData?.size.isGreaterThan(56) == true) {
                                it.empdata?.kmEmpRawData?.get(56)?.fIELDVALUE ?: context.getString(R.string.n_a)
                            } else {
                                context.getString(R.string.n_a)
                            }

                        if (it.dOCUMENTS?.isNotEmpty() == true) {
                            binding.tvUploadedDocuments.setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.colorPrimary
                                )
                            )
                        }

                        // Tapping does nothing when documents is null or empty.
                        binding.tvUploadedDocuments.setOnClickListener { _ ->
                            it.dOCUMENTS?.takeIf { str -> str.isNotEmpty() }?.let { documents ->
                                layoutExpandableImages(context, documents)
                            }
                        }

                        // logic for early relieving reason and specific reason
                        val eDate = it.eMPLOYEELASTWORKINGDATE?.toDate("yyyy-MM-dd")
                        val rDate = it.lASTWORKINGDATE?.toDate("yyyy-MM-dd")

                        // The early relieving reason is shown only when the employee's desired
                        // date is strictly before the approved last working date. A missing date,
                        // an unparseable date or an equal date hides it.
                        if (eDate != null && rDate != null && eDate.before(rDate)) {
                            binding.llEarlyRelievingReason.visibility = View.VISIBLE
                            binding.tvEarlyRelievingReason.text = it.rEASONFOREARLYRELIEVING
                        } else {
                            // The text is cleared along with the visibility so a recycled row
                            // shows no earlier reason.
                            binding.tvEarlyRelievingReason.text = ""
                            binding.llEarlyRelievingReason.visibility = View.GONE
                        }

                        // Only separation reason 36 shows the employee's comments as the specific
                        // reason.
                        if (it.rEASONFORSEPARATION?.toInt() == 36) {
                            binding.llSpecificReasonForResignation.visibility = View.VISIBLE
                            binding.tvSpecificReason.text = it.eMPLOYEECOMMENTS
                        } else {
                            binding.llSpecificReasonForResignation.visibility = View.GONE
                            binding.tvSpecificReason.text = ""
                        }
                    }
                )
            }

            binding.tvReason.text = response?.requestDetails?.rEASON
            val hierableValues = (context as BaseActivity).resources.getStringArray(R.array.hierable_status)
            val arrayAdapter = ArrayAdapter(binding.root.context, android.R.layout.simple_dropdown_item_1line, 0, hierableValues)
            (binding.tiHireableStatus.editText as AutoCompleteTextView).setAdapter(arrayAdapter)
            (binding.tiHireableStatus.editText as AutoCompleteTextView).onItemClickListener =
                AdapterView.OnItemClickListener { adapterView, view: View?, position, id ->
                }

            // The response is set before executePendingBindings so the binding expressions see
            // this row's data right away.
            binding.setVariable(5, response)
            binding.executePendingBindings()
        }

    }

    companion object

}
