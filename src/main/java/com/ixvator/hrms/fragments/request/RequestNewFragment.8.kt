package com.ixvator.hrms.fragments.request

import android.content.DialogInterface
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixvator.base.pojo.UpdatePendingRequest
import com.ixvator.base.pojo.request.DocumentApprovalRequest
import com.ixvator.base.pojo.request.DocumentRequest
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.RequestDetailAdapter
import com.ixvator.hrms.databinding.FragmentRequestChildBinding
import com.ixvator.hrms.databinding.RequestNewBottomsheetBinding
import com.ixvator.hrms.interfaces.OnRejectClick
import com.ixvator.hrms.interfaces.RequestSelection
import java.text.SimpleDateFormat
import java.util.Locale

class RequestNewFragment :BaseFragment() {
    class RequestChildFragment :BaseFragment(),
        RequestSelection, SwipeRefreshLayout.OnRefreshListener {
        /**
         * The binding must be set before showDetailPopupAction runs, because its root context is
         * used for preference lookups. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var bindingChildFragment: FragmentRequestChildBinding

        /**
         * The bottom sheet binding anchors every validation toast, so it must be inflated before
         * any approval is attempted.
         */
        private lateinit var requestSheetBinding: RequestNewBottomsheetBinding
        var requestDetailAdapter: RequestDetailAdapter? = null
        /**
         * This function lives in a companion, so it has no fragment instance. All bindings,
         * adapter state and UI calls go through the fragment parameter.
         */
        private companion object {
            // Approves the request shown in the detail sheet, depending on its workflow trigger type
            private fun showDetailPopupAction(
                response: RequestDetailBaseResponse?,
                fragment: RequestChildFragment,
                type: Int,
                pos: Int,
                view: View,
            ) {
                // Each branch assigns request before it is used. Callbacks assign it later, when
                // the popup or dialog fires.
                var request: UpdatePendingRequest
                // Trigger 1 only lands here when the "leave_remarks_is_mandatory" preference is 1.
                // Otherwise no later condition matches it, so it falls through to the final else
                // and is approved with only the request ID and status. Changing this condition
                // changes which path leave approvals take.
                if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 1
                    && MySharedPrefrences.getIntegerKey(
                        fragment.bindingChildFragment.root.context,
                        "leave_remarks_is_mandatory"
                    ) == 1
                ) {
                    fragment.showRemarksPopup(object : OnRejectClick {
                        @RequiresApi(Build.VERSION_CODES.N)
                        override fun onRejectClick(remarks: String, date: Long) {
                            // Every branch here passes the same status value, 1, as the second
                            // argument.
                            request = UpdatePendingRequest(
                                response.requestDetails?.iD,
                                1,
                                remarksActivityLog = remarks
                            )
                            // Only the first space-separated token of FROMDATE is parsed, in
                            // "dd-MMM-yyyy" form, and rewritten as "yyyy-MM-dd". Locale.ENGLISH
                            // keeps the month abbreviation parseable whatever the device locale
                            // is. A token in any other shape makes parse throw ParseException, and
                            // nothing here catches it.
                            request.leave_From_Date =
                                response.requestDetails?.fROMDATE?.split(" ")
                                    ?.get(0)
                                    ?.let { inputDate: String ->
                                        val inputFormat =
                                            SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                                        val outputFormat =
                                            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                                        val nextDate = inputFormat.parse(inputDate)
                                        outputFormat.format(nextDate)
                                    }
                            request.leave_To_Date =
                                response.requestDetails?.tODATE?.split(" ")
                                    ?.get(0)
                                    ?.let { inputDate: String ->
                                        val inputFormat =
                                            SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                                        val outputFormat =
                                            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                                        val nextDate = inputFormat.parse(inputDate)
                                        outputFormat.format(nextDate)
                                    }
                            // The trigger type ID is passed as the update's type, so updateRequest
                            // gets the same value this branch matched on.
                            response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                fragment.updateRequest(
                                    request,
                                    pos,
                                    id
                                )
                            }
                        }
                    })

                } else if ((response?.requestDetails?.kmWorkflowTriggerType != null
                            && response?.requestDetails?.kmWorkflowTriggerType?.iD == 2)
                ) {
                    val dateBuilder = StringBuilder()
                    val passedDateBuilder = StringBuilder()
                    // A non-zero count means some dates will be rejected, which triggers the
                    // confirmation dialog.
                    var unselectedCount = 0
                    // The !! throws NullPointerException when attendanceDetails is null. Null
                    // entries go to the unselected side along with unselected ones, so they raise
                    // unselectedCount and take part in the rejection confirmation.
                    for (d in response.attendanceDetails!!) {
                        if (d != null && d.selected) {
                            if (dateBuilder.isNotEmpty()) dateBuilder.append(",")
                            dateBuilder.append(d.iD)
                        } else {
                            if (passedDateBuilder.isNotEmpty()) passedDateBuilder.append(",")
                            passedDateBuilder.append(d?.iD)
                            unselectedCount++
                        }
                    }
                    // Logs the comma-joined selected IDs.
                    CommonUtils.Log(BaseFragment.TAG, dateBuilder.toString())
                    // At least one selected date is needed. An empty selection only shows a toast,
                    // and no request is sent.
                    if (dateBuilder.isEmpty()) {
                        fragment.showToast(
                            fragment.getString(R.string.select_one_item_to_approve),
                            fragment.requestSheetBinding.root
                        )
                    } else if (CommonUtils.isGreaterThan(unselectedCount, 0) == true) {
                        // unselected dates get rejected, so ask for confirmation first
                        CommonUtils.showAlertWithAction(
                            fragment.context,
                            fragment.context?.getString(R.string.approve_confirmation),
                            fragment.context?.getString(R.string.unselected_dates_rejected),
                            { dialog1: DialogInterface, which: Int ->
                                dialog1.dismiss()
                                // The remarks preference is read only after the confirmation is
                                // accepted. Cancelling the dialog sends nothing.
                                if (MySharedPrefrences.getIntegerKey(
                                        fragment.bindingChildFragment.root.context,
                                        "reg_remarks_mandatory_on_approval"
                                    ) == 1
                                ) {
                                    fragment.showRemarksPopup(object : OnRejectClick {
                                        @RequiresApi(Build.VERSION_CODES.N)
                                        override fun onRejectClick(
                                            remarks: String,
                                            date: Long,
                                        ) {
                                            // As built here, remarksActivityLog carries the
                                            // selected attendance IDs and selectedDateIds carries
                                            // the unselected ones (from passedDateBuilder). The
                                            // server receives them under these names, so do not
                                            // swap the builders to match the names.
                                            request = UpdatePendingRequest(
                                                response.requestDetails?.iD,
                                                1,
                                                remarksActivityLog = dateBuilder.toString(),
                                                selectedDateIds = passedDateBuilder.toString(),
                                                remarks = remarks
                                            )
                                            request.leave_From_Date =
                                                response.requestDetails?.fROMDATE?.split(" ")
                                                    ?.get(0)
                                                    ?.let { inputDate: String ->
                                                        val inputFormat =
                                                            SimpleDateFormat(
                                                                "dd-MMM-yyyy",
                                                                Locale.ENGLISH
                                                            )
                                                        val outputFormat =
                                                            SimpleDateFormat(
                                                                "yyyy-MM-dd",
                                                                Locale.ENGLISH
                                                            )
                                                        val nextDate =
                                                            inputFormat.parse(
                                                                inputDate
                                                            )
                                                        outputFormat.format(
                                                            nextDate
                                                        )
                                                    }
                                            request.leave_To_Date =
                                                response.requestDetails?.tODATE?.split(" ")
                                                    ?.get(0)
                                                    ?.let { inputDate: String ->
                                                        val inputFormat =
                                                            SimpleDateFormat(
                                                                "dd-MMM-yyyy",
                                                                Locale.ENGLISH
                                                            )
                                                        val outputFormat =
                                                            SimpleDateFormat(
                                                                "yyyy-MM-dd",
                                                                Locale.ENGLISH
                                                            )
                                                        val nextDate =
                                                            inputFormat.parse(
                                                                inputDate
                                                            )
                                                        outputFormat.format(
                                                            nextDate
                                                        )
                                                    }
                                            response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                                fragment.updateRequest(
                                                    request,
                                                    pos,
                                                    id
                                                )
                                            }
                                        }
                                    })
                                } else {

                                    // Without mandatory remarks, leave_From_Date and leave_To_Date
                                    // stay unset on this request. Only the remarks path fills them
                                    // in.
                                    request = UpdatePendingRequest(
                                        response.requestDetails?.iD,
                                        1,
                                        remarksActivityLog = dateBuilder.toString(),
                                        selectedDateIds = passedDateBuilder.toString()
                                    )
                                    response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                        fragment.updateRequest(
                                            request,
                                            pos,
                                            id
                                        )
                                    }
                                }
                            }, { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                            }, fragment.context?.getString(R.string.ok),
                            (fragment.context?.getString
                                (R.string.cancel))
                        )
                    } else {
                        if (MySharedPrefrences.getIntegerKey(
                                fragment.bindingChildFragment.root.context,
                                "reg_remarks_mandatory_on_approval"
                            ) == 1
                        ) {
                            fragment.showRemarksPopup(object : OnRejectClick {
                                @RequiresApi(Build.VERSION_CODES.N)
                                override fun onRejectClick(
                                    remarks: String,
                                    date: Long,
                                ) {
                                    request = UpdatePendingRequest(
                                        response.requestDetails?.iD,
                                        1,
                                        remarksActivityLog = dateBuilder.toString(),
                                        selectedDateIds = passedDateBuilder.toString(),
                                        remarks = remarks
                                    )
                                    request.leave_From_Date =
                                        response.requestDetails?.fROMDATE?.split(" ")
                                            ?.get(0)
                                            ?.let { inputDate: String ->
                                                val inputFormat =
                                                    SimpleDateFormat(
                                                        "dd-MMM-yyyy",
                                                        Locale.ENGLISH
                                                    )
                                                val outputFormat =
                                                    SimpleDateFormat(
                                                        "yyyy-MM-dd",
                                                        Locale.ENGLISH
                                                    )
                                                val nextDate =
                                                    inputFormat.parse(
                                                        inputDate
                                                    )
                                                outputFormat.format(
                                                    nextDate
                                                )
                                            }
                                    request.leave_To_Date =
                                        response.requestDetails?.tODATE?.split(" ")
                                            ?.get(0)
                                            ?.let { inputDate: String ->
                                                val inputFormat =
                                                    SimpleDateFormat(
                                                        "dd-MMM-yyyy",
                                                        Locale.ENGLISH
                                                    )
                                                val outputFormat =
                                                    SimpleDateFormat(
                                                        "yyyy-MM-dd",
                                                        Locale.ENGLISH
                                                    )
                                                val nextDate =
                                                    inputFormat.parse(
                                                        inputDate
                                                    )
                                                outputFormat.format(
                                                    nextDate
                                                )
                                            }
                                    response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                        fragment.updateRequest(
                                            request,
                                            pos,
                                            id
                                        )
                                    }
                                }
                            })
                        } else {

                            request = UpdatePendingRequest(
                                response.requestDetails?.iD,
                                1,
                                remarksActivityLog = dateBuilder.toString(),
                                selectedDateIds = passedDateBuilder.toString()
                            )
                            response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                fragment.updateRequest(
                                    request,
                                    pos,
                                    id
                                )
                            }
                        }
                    }

                } else if ((type == 1 && response?.requestDetails?.kmWorkflowTriggerType != null
                            && response?.requestDetails?.kmWorkflowTriggerType?.iD == 4)
                ) {
                    // approve time off
                    val dateBuilder = java.lang.StringBuilder()
                    val passedDateBuilder = java.lang.StringBuilder()
                    var unselectedCount = 0
                    for (d in response.attendanceDetails!!) {
                        if (d != null && d.selected) {
                            if (dateBuilder.isNotEmpty()) dateBuilder.append(",")
                            dateBuilder.append(d.iD)
                        } else {
                            if (passedDateBuilder.isNotEmpty()) passedDateBuilder.append(",")
                            passedDateBuilder.append(d?.iD)
                            unselectedCount++
                        }
                    }
                    CommonUtils.Log(BaseFragment.TAG, dateBuilder.toString())
                    if (dateBuilder.isEmpty()) {
                        fragment.showToast(
                            fragment.getString(R.string.select_one_item_to_approve),
                            fragment.requestSheetBinding.root
                        )
                    } else if (CommonUtils.isGreaterThan(unselectedCount, 0) == true) {
                        // Only the OK button sends the update. Cancel just closes the dialog.
                        CommonUtils.showAlertWithAction(
                            fragment.context,
                            fragment.context?.getString(R.string.approve_confirmation),
                            fragment.context?.getString(R.string.unselected_dates_rejected),
                            { dialog1: DialogInterface, which: Int ->
                                dialog1.dismiss()
                                request = UpdatePendingRequest(
                                    response.requestDetails?.iD,
                                    1,
                                    remarksActivityLog = dateBuilder.toString(),
                                    selectedDateIds = passedDateBuilder.toString()
                                )
                                response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                    fragment.updateRequest(
                                        request,
                                        pos,
                                        id
                                    )
                                }

                            }, { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                            }, fragment.context?.getString(R.string.ok),
                            (fragment.context?.getString(R.string.cancel))
                        )
                    } else {
                        // When every date is selected, no confirmation is shown and
                        // selectedDateIds is left out. Trigger 4 never asks for remarks and never
                        // sets leave dates.
                        request = UpdatePendingRequest(
                            response.requestDetails?.iD,
                            1,
                            remarksActivityLog = dateBuilder.toString()
                        )
                        response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                            fragment.updateRequest(
                                request,
                                pos,
                                id
                            )
                        }

                    }

                } else if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 8
                ) {
                    // Trigger 8 takes remarks already stored on the response instead of opening a
                    // popup. The remarks must be non-empty before the request is sent.
                    if (!response.requestDetails?.remarks.isNullOrEmpty()) {
                        val request = UpdatePendingRequest(
                            response.requestDetails?.iD,
                            1,
                            remarks = response.requestDetails?.remarks,
                            lASTWORKINGDATE = response.requestDetails?.lASTWORKINGDATE,
                            hIREABLESTATUS = response.requestDetails?.hIREABLESTATUS
                        )
                        // The whole request is logged before it is sent.
                        CommonUtils.Log(BaseFragment.TAG, request.toString())
                        fragment.updateRequest(request, pos, 8)
                    } else {
                        CommonUtils.showToast(
                            fragment.context,
                            "please enter remarks",
                            fragment.requestSheetBinding.root
                        )
                    }

                } else if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 11
                ) {
                    // A multi-section profile request sends only status and ID. Otherwise the
                    // stored details are resent with those two fields added.
                    if (response.profilerequest?.isMultiSection == 1) {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("request_status", 1)
                        jsonObject.addProperty("request_id", response.requestDetails?.iD)
                        CommonUtils.Log(BaseFragment.TAG, jsonObject.toString())
                        fragment.updateFormsRequest(jsonObject, pos, 11)
                    } else {
                        // Null DETAILSDATA becomes an empty object. asJsonObject throws if the
                        // stored JSON is not an object. request_status and request_id are added
                        // after parsing, so they overwrite any keys with the same names in the
                        // stored details.
                        val jsonObject: JsonObject =
                            JsonParser.parseString(response.profilerequest?.dETAILSDATA ?: "{}")
                                .asJsonObject
                        jsonObject.addProperty("request_status", 1)
                        jsonObject.addProperty("request_id", response.requestDetails?.iD)
                        CommonUtils.Log(BaseFragment.TAG, jsonObject.toString())
                        fragment.updateFormsRequest(jsonObject, pos, 11)
                    }
                } else if (response?.requestDetails?.kmWorkflowTriggerType != null && response.requestDetails?.kmWorkflowTriggerType?.iD == 12) {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("request_status", 1)
                    jsonObject.addProperty("request_id", response.requestDetails?.iD)
                    // asset_id is added only when an item is selected in the adapter. Otherwise
                    // the form goes out with status and ID only.
                    fragment.requestDetailAdapter?.selectedId?.let {it1->
                        jsonObject.addProperty("asset_id", it1)
                    }
                    fragment.updateFormsRequest(jsonObject, pos, 12)
                } else if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 18
                ) {
                    // This branch checks the top-level response.remarks, not
                    // requestDetails.remarks as trigger 8 does. Its status key is "requeststatus",
                    // without the underscore the other form branches use.
                    if (!response.remarks.isNullOrEmpty()) {
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("cid", response.requestDetails?.cONNECTEDID)
                        jsonObject.addProperty("remarks", response.remarks)
                        jsonObject.addProperty("requeststatus", 1)
                        jsonObject.addProperty("request_id", response.requestDetails?.iD)
                        fragment.updateFormsRequest(jsonObject, pos, 18)
                    } else {
                        CommonUtils.showToast(
                            fragment.context,
                            "please enter remarks",
                            fragment.requestSheetBinding.root
                        )
                    }

                } else if (response?.requestDetails?.kmWorkflowTriggerType != null && response.requestDetails?.kmWorkflowTriggerType?.iD == 23) {
                    fragment.showRemarksPopup(object : OnRejectClick {
                        @RequiresApi(Build.VERSION_CODES.N)
                        override fun onRejectClick(remarks: String, date: Long) {
                            val request = UpdatePendingRequest(
                                response.requestDetails?.iD,
                                1,
                                remarks = remarks
                            )
                            // The picked date arrives as epoch milliseconds. DateFormat.format
                            // accepts a Number as millis and renders it in the device's default
                            // time zone.
                            val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                            request.coOffExpiryDate = format.format(date)
                            response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                fragment.updateRequest(
                                    request,
                                    pos,
                                    id
                                )
                            }

                        }
                    })
                } else if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 24
                ) {
                    // The petty cash ID picked in the popup is sent as taskId.
                    fragment.showPettyCashRemarksPopup(object : OnRejectClick {
                        override fun onPettyCashRemarksClick(
                            remarks: String,
                            pettyCashId: Int
                        ) {
                            val request = UpdatePendingRequest(
                                response.requestDetails?.iD,
                                1,
                                remarks = remarks,
                                taskId = pettyCashId
                            )
                            response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                fragment.updateRequest(
                                    request,
                                    pos,
                                    id
                                )
                            }

                        }
                    })
                } else if (response?.requestDetails?.kmWorkflowTriggerType != null && response.requestDetails?.kmWorkflowTriggerType?.iD == 26) {
                    fragment.showRemarksPopup(object : OnRejectClick {
                        override fun onRejectClick(remarks: String, date: Long) {
                            request = UpdatePendingRequest(
                                response.requestDetails?.iD,
                                1,
                                remarks = remarks
                            )
                            response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                fragment.updateRequest(
                                    request,
                                    pos,
                                    id
                                )
                            }

                        }
                    })
                } else if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 34
                ) {
                    // Only advance requests (iSADVANCEREQUEST == 1) need an approved amount, and
                    // it must not exceed the requested amount.
                    if (response.travelDesk?.iSADVANCEREQUEST != null && response.travelDesk?.iSADVANCEREQUEST == 1) {
                        if (response.travelDesk?.totalApprovedAmount.isNullOrEmpty()) {
                            CommonUtils.showToast(
                                fragment.context,
                                "Please enter approved amount",
                                fragment.requestSheetBinding.root
                            )
                            return
                        } else {
                            // toInt throws NumberFormatException for a non-integer string. For
                            // example, an approved "1500" against a requested 1000 is refused when
                            // isGreaterThan reports true. Both returns stop before the remarks
                            // popup opens, so nothing is sent.
                            val amount = response.travelDesk?.totalApprovedAmount?.toInt()
                            if (CommonUtils.isGreaterThan(
                                    amount,
                                    response.travelDesk?.rEQUESTEDAMOUNT
                                ) == true
                            ) {
                                CommonUtils.showToast(
                                    fragment.context,
                                    fragment.getString(R.string.amount_can_t_be_greater_than_requested_amount),
                                    fragment.requestSheetBinding.root
                                )
                                return
                            }
                        }
                    } else {
                        // This writes into the response object itself, so a non-advance travel
                        // approval always sends "0" as requestedAmount. It also leaves that value
                        // on the response for anything that reads it later.
                        response.travelDesk?.totalApprovedAmount = "0"
                    }
                    // Remarks are collected only after the amount checks pass.
                    fragment.showPettyCashRemarksPopup(object : OnRejectClick {
                        override fun onPettyCashRemarksClick(
                            remarks: String,
                            pettyCashId: Int
                        ) {
                            val request = UpdatePendingRequest(
                                response.requestDetails?.iD,
                                1,
                                remarks = remarks,
                                isAdvanceRequest = if (response.travelDesk?.iSADVANCEREQUEST == 1) 1 else 0,
                                requestedAmount = response.travelDesk?.totalApprovedAmount
                            )
                            response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                                fragment.updateRequest(
                                    request,
                                    pos,
                                    id
                                )
                            }

                        }
                    })
                } else if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 39
                ) {

                    // The employee list always holds a single entry, the request's own employee.
                    // That entry may be null.
                    val request_data = DocumentApprovalRequest(
                        response.requestDetails?.iD,
                        response.requestDetails?.cONNECTEDID,
                        mutableListOf(response.requestDetails?.kmEmployeeDetails?.eMPLOYEEID)
                    )

                    response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                        fragment.sendTemplete(
                            request_data,
                            pos,
                            id
                        )
                    }
                } else if (response?.requestDetails?.kmWorkflowTriggerType != null
                    && response.requestDetails?.kmWorkflowTriggerType?.iD == 40
                ) {
                    // A folder must be picked in the adapter before a document request can be
                    // sent.
                    if (fragment.requestDetailAdapter?.selectedId==null) {
                        fragment.showToast(
                            fragment.getString(R.string.please_select_dynamic, "Folder"),
                            fragment.requestSheetBinding.root
                        )
                    } else {


                        // The adapter's selectedId is passed both as doc_folder_id and as
                        // foldar_flag.
                        val request_data = DocumentRequest(
                            response.requestDetails?.iD,
                            response.requestDetails?.dOCUMENTSREQUIRED?.toInt(),
                            mutableListOf(response.requestDetails?.kmEmployeeDetails?.eMPLOYEEID),
                            doc_folder_id = fragment.requestDetailAdapter?.selectedId,
                            foldar_flag = fragment.requestDetailAdapter?.selectedId
                        )

                        response.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                            fragment.sendTempleteDocumentRequest(
                                request_data,
                                pos,
                                id
                            )
                        }
                    }
                } else {
                    // This fallback covers every trigger not matched above. If response or its
                    // trigger ID is null, request is still built, but the let below skips the
                    // call, so nothing is sent.
                    request =
                        UpdatePendingRequest(
                            response?.requestDetails?.iD,
                            1
                        )
                    response?.requestDetails?.kmWorkflowTriggerType?.iD?.let { id: Int ->
                        fragment.updateRequest(
                            request,
                            pos,
                            id.toInt()
                        )
                    }
                }
            }
        }
    }
}
