package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.text.SpannedString
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.Constants
import com.ixvator.base.pojo.EmployeeDetailBaseResponse
import com.ixvator.base.pojo.pettycash.PettyCashItem
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowPettyCashBinding
import com.ixvator.hrms.databinding.RowProbationConfirmationBinding
import com.ixvator.hrms.viewmodels.EmployeeDetailViewModel
import org.json.JSONObject

class RequestDetailAdapter(
    private val context: Context, private val data: List<RequestDetailBaseResponse?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Must be assigned before any ProbationConfirmationViewHolder binds, because onBind observes
     * with it and an unset lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    inner class PettyCashViewHolder(val binding: RowPettyCashBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val data = data?.get(position)
            val raisedOn = CommonUtils.convertDateString(
                data?.requestDetails?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"
            )
            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_raised_by, raisedOn, data?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME
            )
            binding.tvRequestType.text = context.getString(R.string.petty_cash)
            // Status 0, 1 and 2 map to pending, approved and rejected. Any other value leaves the
            // badge from whatever row this view last showed.
            if (data?.requestDetails?.REQUESTSTATUS == 0) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context, R.drawable.filled_pending_approval_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.pending_approval
                    )
                )
                binding.tvStatus.text = context.getString(R.string.pending)
            } else if (data?.requestDetails?.REQUESTSTATUS == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context, R.drawable.filled_approved_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.clockin_green
                    )
                )
                binding.tvStatus.text = context.getString(R.string.approved)
            } else if (data?.requestDetails?.REQUESTSTATUS == 2) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context, R.drawable.filled_rejected_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.clockin_red
                    )
                )
                binding.tvStatus.text = context.getString(R.string.rejected)
            }
            // Only the first petty cash item is shown. An empty list throws
            // IndexOutOfBoundsException, while a null list leaves every field below null.
            val pettyCash: PettyCashItem? = data?.pettyCash?.get(0)
            binding.commonEmployeeLayout.tvEmployeeName.text =
                pettyCash?.EMPLOYEENAME
            // Designation and department each fall back to the literal "N/A" on their own, e.g.
            // "Manager | N/A".
            binding.commonEmployeeLayout.tvDesignation.text = "${pettyCash?.DESIGNATIONNAME ?: "N/A"} | ${pettyCash?.DEPARTMENTNAME ?: "N/A"}"
            // The generated drawable serves as both the placeholder and the error image when the
            // profile image cannot be loaded.
            val drawableFromText = CommonUtils.getDrawableFromText(context, data?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME, data?.requestDetails?.kmEmployeeDetails?.EMPLOYEEID)
            CommonUtils.load(
                binding.commonEmployeeLayout.ivEmployeeImage,
                "${Constants.bucketURL}/employee/documents/${data?.requestDetails?.kmEmployeeDetails?.USERIMAGEPROFILE}",
                drawableFromText,
                drawableFromText
            )
            binding.tvClaimNumber.text = pettyCash?.CLAIMNUMBER
            binding.tvRequestedOn.text =  CommonUtils.convertDateString(
                pettyCash?.CREATEDON, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy"
            )
            binding.tvEntity.text = pettyCash?.ORGNAME
            binding.tvRequestedAmount.text = pettyCash?.REQUESTAMOUNT?.toString()
            binding.tvPettyWallet.text = pettyCash?.EXPAMOUNT?.toString()
            binding.rvApprovers.adapter = NewApproverAdapter(context,data?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) })
        }
    }


    inner class ProbationConfirmationViewHolder(val binding: RowProbationConfirmationBinding) :
        RecyclerView.ViewHolder(binding.root), ViewModelStoreOwner {
        /**
         * Each holder owns its ViewModelStore, so ViewModelProvider returns the same
         * EmployeeDetailViewModel on every rebind of this holder.
         */
        override val viewModelStore = ViewModelStore()

        fun onBind(pos: Int) {
            val response = data?.get(pos)
            // A null EXTRAREQUESTDETAILS is parsed as "{}" so every lookup below falls into its
            // catch and gets its fallback. A non-null string that is not valid JSON still throws
            // here, since the constructor is outside any try.
            val extras = JSONObject(response?.requestDetails?.EXTRAREQUESTDETAILS ?: "{}")

            // getInt throws when the key is absent or not numeric, so a missing action type
            // becomes null.
            val actionType = try {
                extras.getInt("action_type")
            } catch (e: Exception) {
                null
            }
            val dateToUpdate = try {
                extras.getString("date_to_update")
            } catch (e: Exception) {
                context.getString(R.string.n_a)
            }
            val extendProbationTill = try {
                extras.getString("extend_probation_till")
            } catch (e: Exception) {
                context.getString(R.string.n_a)
            }
            // The key "employe_id_update" is matched exactly as written against the payload. A
            // missing or non-numeric value gives null, and then no employee lookup is made.
            val employeeIdUpdate = try {
                extras.getInt("employe_id_update")
            } catch (e: Exception) {
                null
            }
            val raisedOn = CommonUtils.convertDateString(
                response?.requestDetails?.CREATEDON,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd/MM/yyyy"
            )
            // Any action type other than 1, including null, is labelled as an extension.
            binding.tvTypeLabel.text = if (actionType == 1) context.getString(R.string.probation_confirmation) else context.getString(R.string.probation_extension)
            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_raised_by,
                raisedOn,
                response?.requestDetails?.kmEmployeeDetails?.EMPLOYEENAME
            )
            binding.commonEmployeeLayout.tvEmployeeName.text = buildSpannedString {
                color(ContextCompat.getColor(context, R.color.textColor)) {
                    append(response?.requestDetails?.PROBATIONEMP?.EMPLOYEENAME)
                }
                // Kotlin string concatenation turns a null code into the text "null", giving "
                // (null)".
                append(" (" + response?.requestDetails?.PROBATIONEMP?.EMPLOYEECODE + ")")
            }
            // Type 1 shows the confirmation date and type 2 the extension date. Any other type
            // leaves tvDetails unchanged, so a recycled row keeps its earlier text.
            if (actionType == 1) binding.tvDetails.text =
                context.getString(R.string.confirmation_date, dateToUpdate)
            else if (actionType == 2) binding.tvDetails.text =
                context.getString(R.string.extended_till, extendProbationTill)
            // Status 0, 1 and 2 map to pending, approved and rejected. Any other value leaves
            // tvStatus styled as it was on the previous bind.
            if (response?.requestDetails?.REQUESTSTATUS == 0) {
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
            } else if (response?.requestDetails?.REQUESTSTATUS == 1) {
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
            } else if (response?.requestDetails?.REQUESTSTATUS == 2) {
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
            // This cast throws ClassCastException unless the adapter was created with a
            // BaseActivity context.
            val viewModel = ViewModelProvider(
                viewModelStore,
                ViewModelFactory(MyRetrofit.getRetrofit(context), (context as BaseActivity).application)
            )[EmployeeDetailViewModel::class.java]
            // Only look up the employee when the request carries an id to update
            employeeIdUpdate?.let { viewModel.getData(mutableListOf(it)) }
            // The `!!` throws if the LiveData emits null. Only the first employee in the result is
            // used, and an empty list leaves the image and designation as they were.
            viewModel.employeeData.observe(lifecycleOwner) { data: List<EmployeeDetailBaseResponse>? ->
                if (data!!.isNotEmpty()) {
                    val resp = data[0]
                    val drawableFromText = CommonUtils.getDrawableFromText(
                        context,
                        resp.EMPLOYEENAME,
                        resp.EMPLOYEEID
                    )
                    CommonUtils.load(
                        binding.commonEmployeeLayout.ivEmployeeImage,
                        "${Constants.bucketURL}/employee/documents/${resp.USERIMAGEPROFILE}",
                        drawableFromText,
                        drawableFromText
                    )
                    // Designation and department each fall back to n/a independently, e.g. "N/A |
                    // Sales".
                    binding.commonEmployeeLayout.tvDesignation.text =
                        SpannedString(buildSpannedString {
                            append(resp.kmOrgDesignation?.DESIGNATIONNAME ?: context.getString(
                                R.string.n_a))
                            append(" | ")
                            append(resp.kmOrgDepartment?.DEPARTMENTNAME ?: context.getString(R.string.n_a))
                        })
                }
            }
            binding.rvApprovers.adapter = NewApproverAdapter(context,response?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) })
        }
    }

    companion object
}
