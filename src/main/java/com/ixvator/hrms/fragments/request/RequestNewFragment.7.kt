package com.ixvator.hrms.fragments.request

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.ixvator.base.pojo.UpdatePendingRequest
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.RequestDetailAdapter
import com.ixvator.hrms.databinding.FragmentRequestChildBinding
import com.ixvator.hrms.databinding.RequestNewBottomsheetBinding
import com.ixvator.hrms.interfaces.RequestSelection
import java.util.Date

class RequestNewFragment : BaseFragment() {

    companion object {
        // Workflow trigger types whose pending requests show the approve/reject buttons
        val approverTrigger: List<Int> =
            arrayListOf(1, 2, 3, 4, 5, 6, 7, 10, 11, 19, 15, 18, 21, 22, 23, 24, 25, 26, 27, 29, 28, 30, 42, 34, 32)

    }

    class RequestChildFragment() : BaseFragment(), RequestSelection,
        SwipeRefreshLayout.OnRefreshListener {

        private var index: Int? = null
        private var empUserId: Int? = null

        private lateinit var bindingChildFragment: FragmentRequestChildBinding

        private var requestBottomSheet: BottomSheetDialog? = null
        private lateinit var requestSheetBinding: RequestNewBottomsheetBinding

        private lateinit var requestDetailAdapter: RequestDetailAdapter


        fun showDetailPopup(requestsResponsePojo: RequestDetailBaseResponse?, pos: Int) {

            // A second tap while the sheet is open returns here, so two sheets never stack and the
            // existing one keeps its state.
            if (requestBottomSheet?.isShowing == true) return

            // The host context must be a BaseActivity, or the cast throws.
            CommonUtils.saveAnlytics(
                (context as BaseActivity),
                (context as BaseActivity).javaClass.simpleName, "Request_Detail", Date().time, ""
            )

            requestBottomSheet =
                BottomSheetDialog(
                    bindingChildFragment.root.context,
                    R.style.DialogSlideAnim
                )

            // Inflated without attaching, so the root's layout params resolve against the parent
            // while setContentView does the attaching.
            requestSheetBinding =
                RequestNewBottomsheetBinding.inflate(
                    layoutInflater,
                    view?.rootView as ViewGroup?,
                    false
                )
            requestBottomSheet?.setContentView(requestSheetBinding.root)

            // Read once per sheet; the value is captured by both the approve and reject handlers.
            val applyMultipleOD = MySharedPrefrences.getIntegerKey(
                bindingChildFragment.root.context,
                "apply_multiple_od"
            )
            var selfApprovalTrigger = false


            // With a multi-level matrix, the user may act if any level is pending on them with
            // APPROVALSTATUS 0. Once set, the flag stays true even if later levels don't match.
            // Without a matrix, it falls back to the single approver's APPROVALBY.
            if (requestsResponsePojo != null && !requestsResponsePojo.requestDetails?.newApprovalMatrix.isNullOrEmpty()) {
                val matrices =
                    requestsResponsePojo.requestDetails?.newApprovalMatrix!!


                for (singleMatrix in matrices) {
                    if (singleMatrix.approvalPendingOn?.EMPLOYEEID == empUserId) {
                        if (singleMatrix.APPROVALSTATUS != null && singleMatrix.APPROVALSTATUS == 0) {
                            selfApprovalTrigger = true
                        }
                    }
                }
            } else
                selfApprovalTrigger =
                    (requestsResponsePojo?.requestDetails?.singleApprovalMatrix?.APPROVALBY == empUserId)

            // Once shown, the sheet is forced to full height, expanded and made non-draggable. The
            // toolbar's navigation button is the close control wired up here.
            requestBottomSheet?.setOnShowListener { dialog: DialogInterface? ->
                val bottomSheetDialog = dialog as BottomSheetDialog?
                val bottomSheetInternal =
                    bottomSheetDialog!!.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheetInternal != null) {
                    CommonUtils.setupFullHeight(bottomSheetInternal)
                    BottomSheetBehavior.from(bottomSheetInternal).state =
                        BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.from(bottomSheetInternal).isDraggable =
                        false
                }
            }



            requestSheetBinding.toolbar.setNavigationOnClickListener {
                requestBottomSheet?.dismiss()

            }


            // Claim requests show the first vendor entry's claim number as the heading; others use
            // the generic title.
            requestSheetBinding.tvHeading.text = if (requestsResponsePojo != null
                && requestsResponsePojo.vendorData != null && requestsResponsePojo.vendorData!!.isNotEmpty()
            )
                getString(R.string.claim_number_) + requestsResponsePojo.vendorData?.get(0)?.CLAIMNUMBER
            else getString(R.string.request_detail)


            // Approve/reject buttons appear only on the first tab (index 0), for the user's own
            // pending step, on an open request (REQUESTSTATUS 0, ISDELETED 0) whose trigger type
            // is in approverTrigger. Any null among these hides them.
            requestSheetBinding.llApproveButton.visibility =
                if (index != null && index == 0 &&
                    selfApprovalTrigger &&
                    (requestsResponsePojo != null &&
                            requestsResponsePojo.requestDetails != null &&
                            requestsResponsePojo.requestDetails?.REQUESTSTATUS != null &&
                            requestsResponsePojo.requestDetails?.REQUESTSTATUS == 0
                            && approverTrigger.contains(requestsResponsePojo.requestDetails?.kmWorkflowTriggerType?.ID) &&
                            (requestsResponsePojo.requestDetails?.ISDELETED != null && requestsResponsePojo.requestDetails?.ISDELETED == 0))
                ) View.VISIBLE else View.GONE


            requestSheetBinding.btnApprove.setOnClickListener {

                approveDetailPopup(
                    requestsResponsePojo,
                    this@RequestChildFragment,
                    applyMultipleOD,
                    pos,
                    it
                )
            }


            requestSheetBinding.btnReject.setOnClickListener {
                var count = 0
                // Trigger 2 always, and trigger 4 when apply_multiple_od is 1, reject only the
                // selected attendance rows. Their IDs are joined with commas, e.g. rows 12 and 15
                // give "12,15", and count becomes 2. Any other type rejects the whole request.
                // Status 2 is the reject code used throughout this handler.
                val updatePendingRequest =
                    if ((applyMultipleOD == 1 && requestsResponsePojo != null &&
                                requestsResponsePojo.requestDetails?.kmWorkflowTriggerType?.ID == 4) ||
                        (requestsResponsePojo != null && requestsResponsePojo.requestDetails?.kmWorkflowTriggerType?.ID == 2)
                    ) {

                        val trainingIdBuilder = StringBuilder()
                        // attendanceDetails must be non-null for these trigger types, or this
                        // throws.
                        for (model in requestsResponsePojo.attendanceDetails!!) {
                            if (model.selected) {
                                if (trainingIdBuilder.isEmpty()) {
                                    trainingIdBuilder.append(model.ID)
                                    count++
                                } else {
                                    trainingIdBuilder.append(",").append(model.ID)
                                    count++
                                }
                            }
                        }
                        CommonUtils.Log(TAG, trainingIdBuilder.toString())

                        // With no row selected, nothing is sent and the sheet stays open.
                        if (trainingIdBuilder.isEmpty()) {
                            showToast(
                                getString(R.string.select_one_item_to_approve),
                                requestSheetBinding.root
                            )
                            return@setOnClickListener
                        }
                        UpdatePendingRequest(
                            requestsResponsePojo.requestDetails?.ID,
                            2,
                            trainingIdBuilder.toString()
                        )
                    } else {
                        UpdatePendingRequest(
                            requestsResponsePojo?.requestDetails?.ID,
                            2
                        )
                    }

                // Trigger 18 rejects through the forms update with its own JSON body and needs
                // remarks first. It returns before the generic reject popup.
                if (requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType?.ID == 18) {
                    if (requestsResponsePojo.remarks.isNullOrEmpty()) {
                        CommonUtils.showToast(
                            context,
                            "please enter remarks",
                            requestSheetBinding.root
                        )
                        return@setOnClickListener
                    } else {
                        val job = JsonObject()
                        job.addProperty("cid", requestsResponsePojo.requestDetails?.CONNECTEDID)
                        job.addProperty("remarks", requestsResponsePojo.remarks)
                        job.addProperty("requeststatus", 2)
                        job.addProperty("request_id", requestsResponsePojo.requestDetails?.ID)
                        updateFormsRequest(job, pos, 18)
                        return@setOnClickListener
                    }
                } else {
                    // Trigger 24 collects remarks in the petty-cash popup instead of the reject
                    // popup.
                    if (requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType?.ID == 24) {
                        showPettyCashRemarksPopup(
                            PettyCashRemarksClick(
                                this@RequestChildFragment,
                                requestsResponsePojo,
                                pos
                            )
                        )
                        return@setOnClickListener
                    }

                    // Trigger 34 needs an approved amount that is not above REQUESTEDAMOUNT before
                    // the remarks popup opens.
                    if (requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType?.ID == 34) {
                        if (requestsResponsePojo.travelDesk?.totalApprovedAmount.isNullOrEmpty()) {
                            CommonUtils.showToast(
                                context,
                                getString(R.string.please_enter_approved_amount),
                                requestSheetBinding.root
                            )
                            return@setOnClickListener
                        }

                        // toInt() throws on text that is not a whole number, such as "12.5".
                        if (CommonUtils.isGreaterThan(
                                (requestsResponsePojo.travelDesk?.totalApprovedAmount?.toInt()),
                                requestsResponsePojo.travelDesk?.REQUESTEDAMOUNT
                            ) == true
                        ) {
                            CommonUtils.showToast(
                                context,
                                getString(R.string.amount_can_t_be_greater_than_requested_amount),
                                requestSheetBinding.root
                            )
                            return@setOnClickListener
                        }
                        showPettyCashRemarksPopup(
                            PettyCashAmountClick(
                                this@RequestChildFragment,
                                requestsResponsePojo,
                                pos
                            )
                        )
                        return@setOnClickListener
                    }

                    showRejectPopup(
                        RejectRequestClick(
                            requestsResponsePojo,
                            2,
                            this@RequestChildFragment,
                            pos,
                            updatePendingRequest
                        ),
                        count
                    )
                }

            }

            // The response and index are unwrapped here, so a null response or an unset index
            // throws. This happens after the listeners above are attached.
            requestDetailAdapter =
                RequestDetailAdapter(
                    bindingChildFragment.root.context,
                    mutableListOf(requestsResponsePojo!!),
                    index!!,
                    this,
                    RequestDetailItemClick(requestsResponsePojo, this)
                )
            requestSheetBinding.rvContainer.adapter = requestDetailAdapter
            // Show only if not already visible, matching the guard at the top.
            requestBottomSheet?.let {
                if (!it.isShowing) {
                    it.show()
                }
            }
        }

        companion object {
            /**
             * The page number is stored under the "page" argument key.
             */
            fun newInstance(page: Int): RequestChildFragment {
                val fragment = RequestChildFragment()
                val args = Bundle()
                args.putInt("page", page)
                fragment.arguments = args
                return fragment
            }
        }

    }

}
