package com.ixvator.hrms.adapters.requests

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.Constants
import com.ixvator.base.pojo.EmployeeDetailBaseResponse
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.ListUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowTransferRequestBinding
import com.ixvator.hrms.databinding.RowTraveldeskRequestBinding
import com.ixvator.hrms.viewmodels.EmployeeDetailViewModel
import org.json.JSONObject

class RequestDetailAdapter(private val context: Context, private val data: List<RequestDetailBaseResponse>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var regBottomSheet: BottomSheetDialog? = null

    private lateinit var lifecycleOwner: LifecycleOwner

    inner class TransferViewHolder(val binding: RowTransferRequestBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), ViewModelStoreOwner {
        private var viewModelStore: ViewModelStore? = null
        fun onBind(pos: Int) {

            val req = data?.get(pos)
            // A null request or missing details falls back to an empty object, so every field
            // below takes its default. Text that is present must be a valid JSON object, because
            // the JSONObject constructor throws outside the try blocks.
            val extrarequestdetails = req?.requestDetails?.eXTRAREQUESTDETAILS ?: "{}"

            val jsonObject = JSONObject(extrarequestdetails)
            var newdoj = ""
            var temResignDate = ""
            var employeeCode = ""
            var reason = ""
            var oldEmployeeId: Int? = null
            var transferType: Int? = null

            // getString throws when the key is absent, and the catch keeps the empty default. That
            // empty value is then replaced with the n_a string.
            try {
                newdoj = jsonObject.getString("newdoj")
            } catch (ignored: java.lang.Exception) {
            }
            if (newdoj.isNullOrEmpty()) {
                newdoj = context.getString(R.string.n_a)
            } else {
                newdoj = newdoj
            }

            try {
                temResignDate = jsonObject.getString("tem_resign_date")
            } catch (ignored: java.lang.Exception) {
            }

            if (temResignDate.isNullOrEmpty()) {
                temResignDate = context.getString(R.string.n_a)
            } else {
                temResignDate = temResignDate
            }

            try {
                employeeCode = jsonObject.getString("employee_code")
            } catch (ignored: java.lang.Exception) {
            }

            if (employeeCode.isNullOrEmpty()) {
                employeeCode = context.getString(R.string.n_a)
            } else {
                employeeCode = employeeCode
            }

            try {
                reason = jsonObject.getString("reason")
            } catch (ignored: java.lang.Exception) {
            }

            if (reason.isNullOrEmpty()) {
                reason = context.getString(R.string.n_a)
            } else {
                reason = reason
            }

            // getInt throws on a missing key or a value that cannot be read as a number, and the
            // id then stays null.
            try {
                oldEmployeeId = jsonObject.getInt("old_employe_id")
            } catch (ignored: java.lang.Exception) {
            }

            try {
                transferType = jsonObject.getInt("transfer_type")
            } catch (ignored: java.lang.Exception) {
            }

            binding.tvTransferType.text =
                SpannedString(SpannableStringBuilder().apply {
                    // Only types 1 to 4 add a prefix. Any other value, or null, leaves just a
                    // space before the transfer text. For example, 2 gives the department string,
                    // a space, then the transfer string.
                    when (transferType) {
                        1 -> this.append(context.getString(R.string.entity))
                        2 -> this.append(context.getString(R.string.department))
                        3 -> this.append(context.getString(R.string.location))
                        4 -> this.append(context.getString(R.string.branch))
                    }
                    append(" ")
                    this.append(context.getString(R.string.transfer))
                })
            var timelog_transfer: Int? = null
            var leave_transfer: Int? = null
            var request_transfer: Int? = null
            var fnf_completed: Int? = null
            var reportee_rm_check: Int? = null

            try {
                timelog_transfer = jsonObject.getInt("timelog_transfer")
            } catch (ignored: java.lang.Exception) {
            }
            try {
                leave_transfer = jsonObject.getInt("leave_transfer")
            } catch (ignored: java.lang.Exception) {
            }
            try {
                request_transfer = jsonObject.getInt("request_transfer")
            } catch (ignored: java.lang.Exception) {
            }
            try {
                fnf_completed = jsonObject.getInt("fnf_completed")
            } catch (ignored: java.lang.Exception) {
            }
            try {
                reportee_rm_check = jsonObject.getInt("reportee_rm_check")
            } catch (ignored: java.lang.Exception) {
            }

            // The label is hidden only when all five flags are exactly 0. A flag that is absent
            // stays null, which keeps the label visible even if none of the rows below show.
            if (timelog_transfer == 0 && leave_transfer == 0 && request_transfer == 0 && fnf_completed == 0 && reportee_rm_check == 0) {
                binding.tvTransferImpactLabel.visibility = View.GONE
            } else {
                binding.tvTransferImpactLabel.visibility = View.VISIBLE
            }

            // Each impact row shows only for a flag equal to 1. Any other value, including a
            // missing flag, hides it.
            if (timelog_transfer == 1) {
                binding.tvTimesheetsandTimelogs.visibility = View.VISIBLE
            } else {
                binding.tvTimesheetsandTimelogs.visibility = View.GONE
            }

            if (leave_transfer == 1) {
                binding.tvTransferLeaveBalance.visibility = View.VISIBLE
            } else {
                binding.tvTransferLeaveBalance.visibility = View.GONE
            }

            if (request_transfer == 1) {
                binding.tvTransferRequests.visibility = View.VISIBLE
            } else {
                binding.tvTransferRequests.visibility = View.GONE
            }

            if (fnf_completed == 1) {
                binding.tvOffboardFromPreviousEntity.visibility = View.VISIBLE
            } else {
                binding.tvOffboardFromPreviousEntity.visibility = View.GONE
            }

            if (reportee_rm_check == 1) {
                binding.tvTransferReportings.visibility = View.VISIBLE
            } else {
                binding.tvTransferReportings.visibility = View.GONE
            }
            binding.tvRequestName.text =
                req?.requestDetails?.kmWorkflowTriggerType?.tRIGGERNAME

            // Status values outside 0 to 2 set nothing here, so the status view keeps whatever
            // look a recycled row last had.
            if (req?.requestDetails?.rEQUESTSTATUS == 0) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context, R.drawable.filled_pending_approval_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.pending_approval
                    )
                )
                binding.tvStatus.text = context.getString(R.string.pending)
            } else if (req?.requestDetails?.rEQUESTSTATUS == 1) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context, R.drawable.filled_approved_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.clockin_green
                    )
                )
                binding.tvStatus.text = context.getString(R.string.approved)
            } else if (req?.requestDetails?.rEQUESTSTATUS == 2) {
                binding.tvStatus.background = ContextCompat.getDrawable(
                    binding.root.context, R.drawable.filled_rejected_background_2dp
                )
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.clockin_red)
                )
                binding.tvStatus.text = context.getString(R.string.rejected)
            }
            // The quoted 'Z' is matched as literal text, not read as a zone offset.
            val date = CommonUtils.convertDateString(
                req?.requestDetails?.cREATEDON,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd/MM/yyyy"
            )

            binding.tvRaisedOn.text = context.getString(
                R.string.raised_on_raised_by, date, req?.requestDetails?.kmEmployeeDetails?.eMPLOYEENAME
            )

            binding.tvRelievingDate.background = ContextCompat.getDrawable(
                binding.root.context, R.drawable.filled_insights_background_2dp
            )
            binding.tvRelievingDate.setTextColor(
                ContextCompat.getColor(
                    binding.root.context, R.color.colorPrimary
                )
            )
            binding.tvRelievingDate.text = if (temResignDate.isNullOrEmpty()) {
                context.getString(R.string.n_a)
            } else {
                temResignDate
            }
            binding.tvJoiningDate.text = if (newdoj.isNullOrEmpty()) {
                context.getString(R.string.n_a)
            } else {
                newdoj
            }
            binding.tvNewEmployeeCode.text = if (employeeCode.isNullOrEmpty()) {
                context.getString(R.string.n_a)
            } else {
                employeeCode
            }
            binding.tvReason.text = if (reason.isNullOrEmpty()) {
                context.getString(R.string.n_a)
            } else {
                reason
            }

            binding.tvNewEntity.text = if (!req?.requestDetails?.tRANSFERTYPEDETAIL?.oRGNAME.isNullOrEmpty()) {
                req?.requestDetails?.tRANSFERTYPEDETAIL?.oRGNAME
            } else {
                context.getString(R.string.n_a)
            }

            // The context must be a BaseActivity (or null), or this cast throws. The store comes
            // from this holder, so rebinding the same holder gets the same EmployeeDetailViewModel
            // back rather than a new one.
            ViewModelProvider(getViewModelStore(), ViewModelFactory(
                MyRetrofit.getRetrofit(context), (context as BaseActivity?)?.application
            )).get(EmployeeDetailViewModel::class.java).apply {
                // old_employe_id must have been read as an integer above. If it is missing, it
                // stays null and this cast throws.
                getData(mutableListOf(oldEmployeeId as Int))
            }.employeeData.observe(lifecycleOwner) { employeeTypeResponses: List<EmployeeDetailBaseResponse> ->
                if (employeeTypeResponses.isNotEmpty()) {
                    val employee = employeeTypeResponses[0]
                    val imageUrl = Constants.bucketURL + "/employee/documents/" + employee.uSERIMAGEPROFILE
                    val drawable = CommonUtils.getDrawableFromText(
                        context, employee.eMPLOYEENAME, employee.eMPLOYEEID
                    )
                    CommonUtils.load(
                        binding.commonEmployeeLayout.ivEmployeeImage, imageUrl, drawable, drawable
                    )
                    // The result reads as name followed directly by the code in brackets with no
                    // space, e.g. "A" and "E1" give "A(E1)". Either part missing becomes the n_a
                    // string.
                    binding.commonEmployeeLayout.tvEmployeeName.text =
                        SpannedString(SpannableStringBuilder().append(
                            employee.eMPLOYEENAME ?: context.getString(R.string.n_a)
                        ).append(
                            "(" + (employee.eMPLOYEECODE
                                ?: context.getString(R.string.n_a)) + ")"
                        ))
                    // The result reads as "designation | department", and either side falls back
                    // to n_a.
                    binding.commonEmployeeLayout.tvDesignation.text = SpannedString(SpannableStringBuilder().append(
                        employee.kmOrgDesignation?.dESIGNATIONNAME
                            ?: context.getString(R.string.n_a)
                    ).append(" | ").append(
                        employee.kmOrgDepartment?.dEPARTMENTNAME
                            ?: context.getString(R.string.n_a)
                    ))
                }
            }

            // The approval matrix goes through ListUtils.customReversed before display. A null
            // matrix hands null to the adapter.
            binding.rvApprovers.adapter = NewApproverAdapter(
                context, req?.requestDetails?.newApprovalMatrix?.let { ListUtils.customReversed(it) }
            )

            // The sheet is shown only when one has been assigned and it is not already showing.
            regBottomSheet?.let {
                if (!it.isShowing) {
                    regBottomSheet?.show()
                }
            }
        }

        /**
         * The store is created lazily on first use and then kept for the life of this holder.
         */
        override fun getViewModelStore(): ViewModelStore {
            return viewModelStore
                ?: ViewModelStore().also { viewModelStore = it }
        }

    }

    inner class TraveldeskViewHolder(val binding: RowTraveldeskRequestBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    override fun getItemViewType(position: Int): Int {
        /**
         * Request source 13 maps to MANAGE_RESOURCE, and 33, 35 and 36 map to MANAGE_TRAVELDESK.
         * Every other source, null included, maps to MANAGE_TRANSFER.
         */
        return if (data?.get(position)?.requestDetails?.rEQUESTFROM == 13) {
            Constants.MANAGE_RESOURCE
        } else if (data?.get(position)?.requestDetails?.rEQUESTFROM == 33 || data?.get(position)?.requestDetails?.rEQUESTFROM == 36 || data?.get(
                position
            )?.requestDetails?.rEQUESTFROM == 35
        ) {
            Constants.MANAGE_TRAVELDESK
        } else {
            Constants.MANAGE_TRANSFER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only MANAGE_TRAVELDESK gets the travel desk row. Every other view type, MANAGE_RESOURCE
        // included, is built as a transfer row.
        return if (viewType == Constants.MANAGE_TRAVELDESK) {
            val binding: RowTraveldeskRequestBinding
            binding = RowTraveldeskRequestBinding.inflate(inflater, parent, false)
            return TraveldeskViewHolder(binding)
        } else {
            val binding = RowTransferRequestBinding.inflate(inflater, parent, false)
            return TransferViewHolder(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TraveldeskViewHolder -> {
                var drawable: Drawable
                // This preset means a status outside 0 to 2 still reads as pending. Colours, icon
                // and background are not reset, though, so they stay as a recycled row left them.
                holder.binding.tvStatus.text = holder.itemView.context.getString(R.string.pending)
                when (data?.get(position)?.requestDetails?.rEQUESTSTATUS) {
                    1 -> {
                        holder.binding.tvStatus.text =
                            holder.itemView.context.getString(R.string.approved)
                        holder.binding.tvApprove.text =
                            holder.itemView.context.getString(R.string.request_through_approval)
                        holder.binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context, R.color.clockin_green
                            )
                        )
                        holder.binding.tvApprove.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context, R.color.colorBlack
                            )
                        )

                        // This call comes after the clockin_green call above, so
                        // approved_green_text is the colour that takes effect.
                        holder.binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context, R.color.approved_green_text
                            )
                        )
                        // create returns null when the resource cannot be inflated as a vector,
                        // and the !! then throws. The same holds for the other two icons below.
                        drawable = VectorDrawableCompat.create(
                            holder.itemView.context.resources, R.drawable.ic_check_bordered,
                            null
                        )!!
                        drawable.setTint(
                            ContextCompat.getColor(
                                holder.itemView.context, R.color.approved_green_text
                            )
                        )
                        holder.binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                            drawable, null, null, null
                        )
                        holder.binding.tvStatus.setBackgroundResource(R.drawable.approved_background)
                    }

                    0 -> {
                        holder.binding.tvApprove.text =
                            context.getString(R.string.pending_approval)
                        holder.binding.tvApprove.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context, R.color.pending
                            )
                        )

                        holder.binding.tvStatus.text = context.getString(R.string.pending)
                        holder.binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context, R.color.pending_approval
                            )
                        )

                        drawable = VectorDrawableCompat.create(
                            holder.itemView.context.resources, R.drawable.ic_pending, null
                        )!!
                        drawable.setTint(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.pending_approval
                            )
                        )
                        holder.binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                            drawable, null, null, null
                        )
                        holder.binding.tvStatus.setBackgroundResource(R.drawable.pending_background)
                    }

                    2 -> {
                        holder.binding.tvStatus.text = context.getString(R.string.rejected)
                        holder.binding.tvApprove.text = context.getString(R.string.rejected)
                        holder.binding.tvApprove.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context, R.color.clockin_red
                            )
                        )
                        holder.binding.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context, R.color.clockin_red
                            )
                        )

                        drawable = VectorDrawableCompat.create(
                            holder.itemView.context.resources, R.drawable.ic_close, null
                        )!!
                        drawable.setTint(
                            ContextCompat.getColor(
                                holder.itemView.context, R.color.clockin_red
                            )
                        )
                        holder.binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                            drawable,
                            null,
                            null,
                            null
                        )
                        holder.binding.tvStatus.setBackgroundResource(R.drawable.background_red_12dp_corner)
                    }
                }
                holder.binding.tvRequestName.text =
                    holder.itemView.context.getString(R.string.travel_desk_request)
                val request = data?.get(position)?.requestDetails?.rEQUESTDATA
                // A null request body parses as an empty object.
                val mainJsonObject = JSONObject(request ?: "{}")
                // optJSONObject yields null for a missing or non-object value. The empty fallback
                // makes each optString below return its default.
                val innerJson =
                    mainJsonObject.optJSONObject("travel_desk_request") ?: JSONObject()
                holder.binding.tvDepartureValue.text = innerJson.optString("from", "N/A")
                // Key lookup is case-sensitive, so the destination must arrive under "Destination"
                // exactly.
                holder.binding.tvArrivalValue.text = innerJson.optString("Destination", "N/A")
                holder.binding.tvIATAValue.text = "${innerJson.optString("from", "N/A")} - ${
                    innerJson.optString(
                        "Destination"
                    )
                }"
                // departure is read from the outer object, not from travel_desk_request, and
                // getString throws if it is absent.
                holder.binding.tvDateValue.text = CommonUtils.convertDateString(
                    mainJsonObject.getString("departure"),
                    "EEE, dd,MMM yy",
                    "EEE, dd,MMM yy"
                )
                holder.binding.tvTime.text = CommonUtils.convertDateString(
                    mainJsonObject.getString("departure"),
                    "EEE, dd,MMM yy",
                    "hh:mm a"
                )

                holder.binding.tvFlightNameValue.text =
                    data?.get(position)?.requestDetails?.tRANSFERTYPEDETAIL?.fLIGHTNAME
            }
            is TransferViewHolder -> {
                holder.onBind(position)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list reports no items, so the get(position) calls above are never reached on null
        // data.
        return data?.size ?: 0
    }
}
