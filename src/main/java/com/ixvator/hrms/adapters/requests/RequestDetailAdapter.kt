package com.ixvator.hrms.adapters.requests

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.RegularisationAllBaseResponse
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.hrms.databinding.RequestRegularisationDetailBottomsheetBinding
import com.ixvator.hrms.databinding.RowCtcApprovalBinding
import com.ixvator.hrms.databinding.RowDocumentRequestBinding
import com.ixvator.hrms.databinding.RowDynamicRequestDetailsBinding
import com.ixvator.hrms.databinding.RowMyAssetsBinding
import com.ixvator.hrms.databinding.RowMyDocumentApprovalBinding
import com.ixvator.hrms.databinding.RowMyGenericBinding
import com.ixvator.hrms.databinding.RowMyLeaveBinding
import com.ixvator.hrms.databinding.RowMyResignationBinding
import com.ixvator.hrms.databinding.RowMyVendorBinding
import com.ixvator.hrms.databinding.RowNewAttendanceApprovalBinding
import com.ixvator.hrms.databinding.RowNewOdRequestBinding
import com.ixvator.hrms.databinding.RowNewShortLeaveRequestBinding
import com.ixvator.hrms.databinding.RowPettyCashBinding
import com.ixvator.hrms.databinding.RowPettyCashExpenseBinding
import com.ixvator.hrms.databinding.RowProbationConfirmationBinding
import com.ixvator.hrms.databinding.RowRegularizationNewRequestBinding
import com.ixvator.hrms.databinding.RowRestrictedHolidayBinding
import com.ixvator.hrms.databinding.RowTransferRequestBinding
import com.ixvator.hrms.databinding.RowTraveldeskRequestBinding

/**
 * Shows a mixed list of request details in one RecyclerView, picking a row layout and holder from
 * each item's runtime class. A null data list is shown as empty. The index chooses between the two
 * holder sets in onCreateViewHolder.
 */
class RequestDetailAdapter(
    private val context: Context,
    private val data: List<RequestDetailBaseResponse>?,
    val index: Int,
    private var lifecycleOwner: LifecycleOwner,
    private var listener: OnItemClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private val TAG = "RequestDetailAdapter"

    private var datePicker: MaterialDatePicker<Long>? = null

    private var regBottomSheet: BottomSheetDialog? = null
    private var regSheetBinding: RequestRegularisationDetailBottomsheetBinding? = null

    var selectedId: Int? = null
    var selectedOvertimeHours: String? = null

    override fun getItemViewType(position: Int): Int {
        // The row type comes from the runtime class's simple name as a string. Renaming a response
        // class, or adding a subclass under a new name, still compiles but silently drops that
        // item to 0 and the generic row. The data!! cannot fail here, because getItemCount reports
        // 0 for a null list and RecyclerView asks only for positions below the count.
        val className = data!![position]::class.java.simpleName

        // Each string must equal a class's simpleName exactly, case included. A typo is not caught
        // anywhere and only shows up as the item falling back to 0.
        return when (className){
            "RegularizationResponse" -> RegularisationAllBaseResponse.LEAVE

            "RegularizationNewResponse" -> RegularisationAllBaseResponse.PENDING_REGULARIZATION

            "TravelDeskResponse" -> RegularisationAllBaseResponse.OFFSET

            "ShortLeaveResponse" -> RegularisationAllBaseResponse.SHORT_LEAVE

            "PettyCashResponse" -> RegularisationAllBaseResponse.PETTY_CASH

            "PettyCashExpenseResponse" -> RegularisationAllBaseResponse.PETTY_CASH_EXPENSE

            "AttendanceApprovalResponse" -> RegularisationAllBaseResponse.ATTENDANCE_APPROVAL

            "GenericModuleResponse" -> RegularisationAllBaseResponse.GENERIC_MODULE

            "OvertimeResponse" -> RegularisationAllBaseResponse.OVERTIME

            "AssetResponse" -> RegularisationAllBaseResponse.ASSET

            "RHResponse" -> RegularisationAllBaseResponse.RH

            "VendorResponse" -> RegularisationAllBaseResponse.APPROVER_VENDOR

            "DocumentRequestResponse" -> RegularisationAllBaseResponse.DOCUMENT_REQUEST

            "AuthorResponse" -> RegularisationAllBaseResponse.AUTHOR

            "RequisitionResponse" -> RegularisationAllBaseResponse.REQUISITION

            "DocumentApprovalResponse" -> RegularisationAllBaseResponse.DOCUMENT_APPROVAL

            "CTCApprovalResponse" -> RegularisationAllBaseResponse.CTC_APPROVAL

            "ProbationConfirmationResponse" -> RegularisationAllBaseResponse.PROBATION

            "TransferResponse" -> RegularisationAllBaseResponse.TRANSFER

            "ChangeCategoryResponse" -> RegularisationAllBaseResponse.CHANGE_CATEGORY

            "PerquisiteResponse" -> RegularisationAllBaseResponse.PERQUISITE

            else -> 0
        }


    }

    // Both lists use the same rows; they differ only in the vendor holder for view type 23.
    override fun onCreateViewHolder(
        viewGroup: ViewGroup, i: Int
    ): RecyclerView.ViewHolder {
        // Only an index of exactly 1 selects this set. Every other value, including 0 and
        // negatives, takes the else branch.
        if (index == 1) {
            // Types 1, 3 and 5 share the leave row and holder. Any value without its own branch
            // falls through to the generic row, so an unrecognised item still gets a holder
            // instead of throwing.
            return when (getItemViewType(i)) {
                1, 3, 5 -> {
                    // attachToRoot is false because RecyclerView adds the row to the parent
                    // itself. Attaching it during inflation would give the view a parent before
                    // RecyclerView tries to add it.
                    val binding = RowMyLeaveBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return LeaveViewHolder(binding)
                }

                2 -> {
                    val binding = RowRegularizationNewRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return RegularizationNewViewHolder(binding)
                }

                4 -> {
                    val binding = RowNewOdRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return OnDutyViewHolder(binding)
                }

                8 -> {
                    val binding = RowMyResignationBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return ResignationViewHolder(binding)
                }

                34 -> {
                    val binding =
                        RowTraveldeskRequestBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return TraveldeskViewHolder(binding)
                }

                11 -> {
                    val binding =
                        RowDynamicRequestDetailsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return MakerAndCheckerViewHolder(binding)
                }

                12 -> {
                    val binding =
                        RowMyAssetsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return MyAssetsViewHolder(binding)
                }

                14 -> {
                    val binding =
                        RowRestrictedHolidayBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return RestrictedHolidayViewHolder(binding)
                }

                15 -> {
                    val binding = RowNewAttendanceApprovalBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false,
                    )
                    return AttendanceApprovalViewHolder(binding)
                }

                // This branch inflates the same layout as type 11 but builds a different holder
                // class. Because the view types differ, RecyclerView keeps the two in separate
                // recycle pools and never hands a MakerAndChecker holder to a requisition item.
                17 -> {
                    val binding =
                        RowDynamicRequestDetailsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return RequisitionViewHolder(binding)
                }

                18 -> {
                    val binding = RowCtcApprovalBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return CTCApprovalViewHolder(binding)
                }

                39 -> {
                    val binding =
                        RowMyDocumentApprovalBinding.inflate(
                            LayoutInflater.from(context),
                            viewGroup, false
                        )
                    return DocumentApprovalViewHolder(binding)
                }

                40 -> {
                    val binding =
                        RowDocumentRequestBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return DocumentRequestViewHolder(binding)
                }

                22 -> {
                    val binding = RowNewShortLeaveRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false,
                    )
                    return ShortLeaveViewHolder(binding)
                }

                23 -> {
                    val binding =
                        RowMyVendorBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    // This must stay a different class from ApproverVendorViewHolder, even though
                    // both inflate RowMyVendorBinding. onBindViewHolder tells the two lists'
                    // vendor rows apart only by holder class.
                    return MyVendorViewHolder(binding)
                }

                24 -> {
                    val binding = RowPettyCashBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return PettyCashViewHolder(binding)
                }

                25 -> {
                    val binding = RowPettyCashExpenseBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return PettyCashExpenseViewHolder(binding)
                }

                // This branch reuses the restricted-holiday layout with its own holder class. As
                // with 11 and 17, the distinct view type keeps Overtime and RestrictedHoliday
                // holders from being recycled into each other's items.
                26 -> {
                    val binding = RowRestrictedHolidayBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return OvertimeViewHolder(binding)
                }

                27 -> {
                    val binding = RowProbationConfirmationBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return ProbationConfirmationViewHolder(binding)
                }

                28 -> {
                    val binding = RowTransferRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return TransferViewHolder(binding)
                }

                else -> {
                    val binding = RowMyGenericBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return GenericViewHolder(binding)
                }
            }
        }else {
            // This set mirrors the one above branch for branch. Any type added to one set needs
            // the same branch here, or those items fall to the generic row in this list only.
            return when (getItemViewType(i)) {
                1, 3, 5 -> {
                    val binding = RowMyLeaveBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return LeaveViewHolder(binding)
                }

                2 -> {
                    val binding = RowRegularizationNewRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return RegularizationNewViewHolder(binding)
                }

                4 -> {
                    val binding = RowNewOdRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return OnDutyViewHolder(binding)
                }

                8 -> {
                    val binding = RowMyResignationBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return ResignationViewHolder(binding)
                }

                34 -> {
                    val binding = RowTraveldeskRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return TraveldeskViewHolder(binding)
                }

                11 -> {
                    val binding =
                        RowDynamicRequestDetailsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return MakerAndCheckerViewHolder(binding)
                }

                12 -> {
                    val binding =
                        RowMyAssetsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return MyAssetsViewHolder(binding)
                }

                14 -> {
                    val binding =
                        RowRestrictedHolidayBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return RestrictedHolidayViewHolder(binding)
                }

                15 -> {
                    val binding = RowNewAttendanceApprovalBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false,
                    )
                    return AttendanceApprovalViewHolder(binding)
                }

                17 -> {
                    val binding =
                        RowDynamicRequestDetailsBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return RequisitionViewHolder(binding)
                }

                18 -> {
                    val binding =
                        RowCtcApprovalBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return CTCApprovalViewHolder(binding)
                }

                39 -> {
                    val binding =
                        RowMyDocumentApprovalBinding.inflate(
                            LayoutInflater.from(context),
                            viewGroup, false
                        )
                    return DocumentApprovalViewHolder(binding)
                }

                40 -> {
                    val binding =
                        RowDocumentRequestBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return DocumentRequestViewHolder(binding)
                }

                22 -> {
                    val binding = RowNewShortLeaveRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false,
                    )
                    return ShortLeaveViewHolder(binding)
                }

                23 -> {
                    val binding =
                        RowMyVendorBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return ApproverVendorViewHolder(binding)
                }

                24 -> {
                    val binding = RowPettyCashBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return PettyCashViewHolder(binding)
                }

                25 -> {
                    val binding = RowPettyCashExpenseBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return PettyCashExpenseViewHolder(binding)
                }

                26 -> {
                    val binding =
                        RowRestrictedHolidayBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    return OvertimeViewHolder(binding)
                }

                27 -> {
                    val binding = RowProbationConfirmationBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return ProbationConfirmationViewHolder(binding)
                }

                28 -> {
                    val binding = RowTransferRequestBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return TransferViewHolder(binding)
                }

                else -> {
                    val binding = RowMyGenericBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup, false
                    )
                    return GenericViewHolder(binding)
                }
            }
        }
    }

    /**
     * Binding dispatches on the holder's class, not on the view type. That lets holders that share
     * a layout still reach their own onBind: Requisition and MakerAndChecker, Overtime and
     * RestrictedHoliday, and the two vendor holders. A holder class left out of this list is never
     * bound and raises no error, because the when has no else branch.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // No branch depends on another, since every holder here extends RecyclerView.ViewHolder
        // directly, so the order of the checks does not matter.
        when (viewHolder) {
            is LeaveViewHolder -> viewHolder.onBind(i)
            is RegularizationNewViewHolder -> viewHolder.onBind(i)
            is OnDutyViewHolder -> viewHolder.onBind(i)
            is ResignationViewHolder -> viewHolder.onBind(i)
            is TraveldeskViewHolder -> viewHolder.onBind(i)
            is MakerAndCheckerViewHolder -> viewHolder.onBind(i)
            is MyAssetsViewHolder -> viewHolder.onBind(i)
            is RestrictedHolidayViewHolder -> viewHolder.onBind(i)
            is AttendanceApprovalViewHolder -> viewHolder.onBind(i)
            is RequisitionViewHolder -> viewHolder.onBind(i)
            is CTCApprovalViewHolder -> viewHolder.onBind(i)
            is DocumentApprovalViewHolder -> viewHolder.onBind(i)
            is DocumentRequestViewHolder -> viewHolder.onBind(i)
            is ShortLeaveViewHolder -> viewHolder.onBind(i)
            is MyVendorViewHolder -> viewHolder.onBind(i)
            is ApproverVendorViewHolder -> viewHolder.onBind(i)
            is PettyCashViewHolder -> viewHolder.onBind(i)
            is PettyCashExpenseViewHolder -> viewHolder.onBind(i)
            is OvertimeViewHolder -> viewHolder.onBind(i)
            is ProbationConfirmationViewHolder -> viewHolder.onBind(i)
            is TransferViewHolder -> viewHolder.onBind(i)
            is GenericViewHolder -> viewHolder.onBind(i)
        }
    }

    /**
     * A null list counts as zero items, so RecyclerView never asks for a type or a bind when data
     * is null.
     */
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * The binding is declared nullable, but binding?.root!! throws a NullPointerException while
     * the holder is being constructed if it is null. Every holder built this way therefore needs a
     * non-null binding in practice.
     */
    inner class RequisitionViewHolder(val binding: RowDynamicRequestDetailsBinding?) :
        RecyclerView.ViewHolder(
            binding?.root!!
        ) {
        fun onBind(position: Int) {
        }
    }

    inner class DocumentRequestViewHolder(val binding: RowDocumentRequestBinding?) : RecyclerView.ViewHolder(
        binding?.root!!
    ) {
        fun onBind(position: Int) {
        }
    }

    inner class MakerAndCheckerViewHolder(var binding: RowDynamicRequestDetailsBinding?) :
        RecyclerView.ViewHolder(
            binding?.root!!
        ) {
        fun onBind(position: Int) {
        }
    }

    inner class TraveldeskViewHolder(val binding: RowTraveldeskRequestBinding?) : RecyclerView.ViewHolder(
        binding?.root!!
    ) {
        fun onBind(position: Int) {
            }
    }

    inner class MyVendorViewHolder(val binding: RowMyVendorBinding?) : RecyclerView.ViewHolder(
        binding?.root!!
    ) {
        fun onBind(position: Int) {
        }
    }

    inner class ApproverVendorViewHolder(val binding: RowMyVendorBinding?) : RecyclerView.ViewHolder(
        binding?.root!!
    ) {
        fun onBind(position: Int) {
        }
    }

    inner class MyAssetsViewHolder(val binding: RowMyAssetsBinding?) : RecyclerView.ViewHolder(
        binding?.root!!
    ) {
        fun onBind(position: Int) {
        }
    }

    inner class OnDutyViewHolder(val binding: RowNewOdRequestBinding?) : RecyclerView.ViewHolder(
        binding?.root!!
    ) {
        fun onBind(position: Int) {
        }
    }

    inner class LeaveViewHolder(val binding: RowMyLeaveBinding?) : RecyclerView.ViewHolder(
        binding?.root!!
    ) {

        fun onBind(position: Int) {
        }
    }

    inner class RestrictedHolidayViewHolder(val binding: RowRestrictedHolidayBinding?) :
        RecyclerView.ViewHolder(
            binding?.root!!
        ) {
        fun onBind(position: Int) {
        }
    }

    inner class OvertimeViewHolder(val binding: RowRestrictedHolidayBinding?) : RecyclerView.ViewHolder(
        binding?.root!!
    ) {
        fun onBind(position: Int) {
        }
    }

    inner class PettyCashViewHolder(val binding: RowPettyCashBinding?) : RecyclerView.ViewHolder(
        binding?.root!!
    ) {
        fun onBind(position: Int) {
        }
    }

    /**
     * This holder takes a non-null binding, so the compiler rejects a null here instead of it
     * failing at construction like the other holders.
     */
    inner class PettyCashExpenseViewHolder(val binding: RowPettyCashExpenseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
        }
    }

    inner class RegularizationNewViewHolder(val binding: RowRegularizationNewRequestBinding?) : RecyclerView.ViewHolder(
        binding?.root!!
    ) {
        fun onBind(position: Int) {
        }
    }

    inner class ShortLeaveViewHolder(val binding: RowNewShortLeaveRequestBinding?) :
        RecyclerView.ViewHolder(
            binding?.root!!
        ) {
        fun onBind(position: Int) {
        }
    }

    inner class AttendanceApprovalViewHolder(var binding: RowNewAttendanceApprovalBinding?) :
        RecyclerView.ViewHolder(
            binding?.root!!
        ) {
        fun onBind(position: Int) {
        }
    }

    inner class DocumentApprovalViewHolder(val binding: RowMyDocumentApprovalBinding?) :
        RecyclerView.ViewHolder(
            binding?.root!!
        ) {
        fun onBind(position: Int) {
        }
    }

    inner class CTCApprovalViewHolder(private val binding: RowCtcApprovalBinding?) : RecyclerView.ViewHolder(
        binding?.root!!
    ) {
        fun onBind(position: Int) {
        }
    }

    inner class ResignationViewHolder(val binding: RowMyResignationBinding?) :
        RecyclerView.ViewHolder(binding?.root!!) {
        fun onBind(position: Int) {
        }
    }

    inner class ProbationConfirmationViewHolder(val binding: RowProbationConfirmationBinding?) :
        RecyclerView.ViewHolder(binding?.root!!) {
        fun onBind(position: Int) {
        }
    }

    inner class TransferViewHolder(val binding: RowTransferRequestBinding?) : RecyclerView.ViewHolder(
        binding?.root!!
    ) {
        fun onBind(position: Int) {
        }
    }

    inner class GenericViewHolder(val binding: RowMyGenericBinding?) : RecyclerView.ViewHolder(
        binding?.root!!
    ) {
        fun onBind(position: Int) {
        }
    }
}
