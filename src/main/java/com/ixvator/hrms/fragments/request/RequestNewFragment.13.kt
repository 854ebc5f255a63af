package com.ixvator.hrms.fragments.request

import android.text.InputType
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.Constants
import com.ixvator.base.adapter.MakerAndCheckerAdapter
import com.ixvator.base.pojo.pettycash.PettyCashExpenseItem
import com.ixvator.base.pojo.pettycash.SavedPettyExpenseData
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.request.SectionItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.MultiApproverAdapter
import com.ixvator.hrms.adapters.requests.NewRequestsAdapter
import com.ixvator.hrms.databinding.FragmentRequestChildBinding
import com.ixvator.hrms.databinding.FragmentRequestNewBinding
import com.ixvator.hrms.databinding.RequestNewBottomsheetBinding
import com.ixvator.hrms.databinding.SubExpenseBottomSheetBinding
import com.ixvator.hrms.interfaces.RequestSelection

class RequestNewFragment : BaseFragment() {

    private lateinit var binding: FragmentRequestNewBinding

    class RequestChildFragment : BaseFragment(), RequestSelection, SwipeRefreshLayout.OnRefreshListener {

        lateinit var bindingChildFragment: FragmentRequestChildBinding
        lateinit var adapter: NewRequestsAdapter
        private lateinit var requestSheetBinding: RequestNewBottomsheetBinding
        private var subExpenseRequestBottomSheet: BottomSheetDialog? = null
        private var subExpenseSheetBinding: SubExpenseBottomSheetBinding? = null

        /**
         * Shows a bottom sheet with the details of one petty cash expense item; in the
         * approval flow it also shows the approval fields and the approve button.
         */
        fun showPettyExpenseSubDetailPopup(
            isApprovalFlow: Boolean,
            pos: Int,
            requestsResponsePojo: RequestDetailBaseResponse
        ) {
            // A second call while the sheet is open returns here, so the open sheet keeps its own
            // item and listeners.
            if (subExpenseRequestBottomSheet?.isShowing == true) return
            // Each call builds a new dialog and binding, which replace the earlier ones;
            // markPettyExpense reads its amount and remarks through these fields.
            subExpenseRequestBottomSheet =
                BottomSheetDialog(bindingChildFragment.root.context, R.style.DialogSlideAnim)
            subExpenseSheetBinding =
                SubExpenseBottomSheetBinding.inflate(layoutInflater)

            subExpenseRequestBottomSheet?.setContentView(subExpenseSheetBinding!!.root)

            // Once shown, the sheet opens fully expanded at full height and cannot be dragged, so
            // the approve button is reachable without resizing.
            subExpenseRequestBottomSheet?.setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val behavior = bottomSheetDialog.behavior

                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = false
                val sheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                sheet?.let { CommonUtils.setupFullHeight(it) }
            }

            // A plain number input type gives a digits-only keyboard.
            subExpenseSheetBinding?.etApprovedAmount?.editText?.inputType =
                InputType.TYPE_CLASS_NUMBER

            subExpenseSheetBinding?.tvHeading?.text =
                CommonUtils.capitalize(requestsResponsePojo.pettCashExpenseItem[pos].EXTYPENAME)

            // Saved data from an earlier approval wins over the request values; a saved null
            // remark shows as empty text.
            subExpenseSheetBinding?.etRemarks?.editText?.setText(if (requestsResponsePojo.pettCashExpenseItem[pos].savedData != null) (requestsResponsePojo.pettCashExpenseItem[pos].savedData?.remarks?:"") else "")
            // Without saved data the field starts at the requested AMOUNT; a saved null amount is
            // formatted as 0.
            subExpenseSheetBinding?.etApprovedAmount?.editText?.setText(if (requestsResponsePojo.pettCashExpenseItem[pos].savedData != null) Constants.formatter.format(requestsResponsePojo.pettCashExpenseItem[pos].savedData?.amount?:0) else requestsResponsePojo.pettCashExpenseItem[pos].AMOUNT.toString())

            val dynamicDataList = mutableListOf(
                SectionItem(
                    heading = "Request Amount",
                    value = "${requestsResponsePojo.pettCashExpenseItem[pos].AMOUNT}"
                ),
                SectionItem(
                    heading = "Approved Amount",
                    value = requestsResponsePojo.pettCashExpenseItem[pos].APPROVEDAMOUNT?.toString() ?: "0"
                ),
                SectionItem(heading = "Status", value = requestsResponsePojo.pettCashExpenseItem[pos].newStatus)
            )

            // A null or empty DOCUMENTS shows "-" instead of an image.
            if (requestsResponsePojo.pettCashExpenseItem[pos].DOCUMENTS.isNullOrEmpty()) {
                dynamicDataList.add(SectionItem(heading = "File", value = "-"))
            } else {
                // The image URL is bucketURL + "/petty_cash_expense/" + employee id + "/" + the
                // document name.
                dynamicDataList.add(SectionItem(
                    heading = "File",
                    imageURL = Constants.bucketURL + "/petty_cash_expense/" + requestsResponsePojo.pettyCashExpense?.EMPLOYEEID + "/" + requestsResponsePojo.pettCashExpenseItem[pos].DOCUMENTS
                ))
            }

            // Approval fields, approve button and their divider appear only in the approval flow.
            if (isApprovalFlow) {
                subExpenseSheetBinding?.grpAprroval?.visibility = View.VISIBLE
                subExpenseSheetBinding?.llApproveButton?.visibility = View.VISIBLE
                subExpenseSheetBinding?.vwApproval?.visibility = View.VISIBLE
            } else {
                subExpenseSheetBinding?.grpAprroval?.visibility = View.GONE
                subExpenseSheetBinding?.llApproveButton?.visibility = View.GONE
                subExpenseSheetBinding?.vwApproval?.visibility = View.GONE
            }

            val makerAndCheckerAdapter = MakerAndCheckerAdapter(
                bindingChildFragment.root.context,
                dynamicDataList,
                1
            )
            subExpenseSheetBinding!!.rvDynamicData.adapter = makerAndCheckerAdapter

            // Without requestDetails the approver list gets a null matrix.
            subExpenseSheetBinding!!.rvApprover.adapter =
                MultiApproverAdapter(
                        subExpenseSheetBinding!!.root.context,
                        if (requestsResponsePojo.requestDetails != null) requestsResponsePojo.requestDetails!!.newApprovalMatrix else null)

            subExpenseSheetBinding?.btnApprove?.setOnClickListener {
                if (checkValidationPettyExpenseItem(requestsResponsePojo.pettCashExpenseItem[pos])) {
                    // The regex drops every character that is not a digit or dot, and every dot
                    // not followed by a digit, e.g. "1,250." becomes "1250".
                    if (CommonUtils.isLessThanOrEqual(subExpenseSheetBinding?.etApprovedAmount?.editText?.text?.let {
                            Regex("[^\\d.]|\\.(?!\\d)").replace(
                                it,
                                ""
                            )
                        }.toString().toInt(), 0) == true) {
                        // An approved amount of zero or less marks the item with status 2; any
                        // positive amount marks it with status 1.
                        markPettyExpense(2, requestsResponsePojo.pettCashExpenseItem[pos], pos)
                        requestsResponsePojo.pettCashExpenseItem[pos].changed = true
                    }
                    else {
                        markPettyExpense(1, requestsResponsePojo.pettCashExpenseItem[pos], pos)
                        requestsResponsePojo.pettCashExpenseItem[pos].changed = true
                    }
                    requestsResponsePojo.pettCashExpenseItem[pos].saved = 1
                    requestSheetBinding.rvContainer.adapter?.notifyDataSetChanged()
                    subExpenseRequestBottomSheet?.dismiss()
                }
            }

            subExpenseSheetBinding?.ivClose?.setOnClickListener {
                subExpenseRequestBottomSheet?.dismiss()
            }

            if (subExpenseRequestBottomSheet?.isShowing == false) subExpenseRequestBottomSheet?.show()
        }

        /**
         * Repeats the validation, then stores statusType in saved together with the entered amount
         * and trimmed remarks, refreshes row pos and closes the sheet.
         */
        private fun markPettyExpense(statusType: Int, item: PettyCashExpenseItem, pos: Int) {
            if (checkValidationPettyExpenseItem(item)) {
                item.saved = statusType

                // amount is null when the field has no text; otherwise it is the formatNumeric
                // result converted to Int.
                val savedData = SavedPettyExpenseData(
                    amount = subExpenseSheetBinding?.etApprovedAmount?.editText?.text?.toString()
                        ?.let {
                            CommonUtils.formatNumeric(
                                it
                            )
                        }?.toInt(),
                    remarks = subExpenseSheetBinding?.etRemarks?.editText?.text?.toString()
                        ?.trim()
                )

                item.savedData = savedData
                requestSheetBinding.rvContainer.adapter?.notifyItemChanged(pos)

                subExpenseRequestBottomSheet?.dismiss()
            }
        }

    }

}
