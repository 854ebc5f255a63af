package com.ixvator.hrms.fragments.request

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.ExpenseApprovalRequest
import com.ixvator.base.pojo.UpdatePendingRequest
import com.ixvator.base.pojo.request.DocumentApprovalRequest
import com.ixvator.base.pojo.request.DocumentRequest
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.expense.ExpenseDetailAdapter
import com.ixvator.hrms.adapters.requests.NewRequestsAdapter
import com.ixvator.hrms.databinding.FragmentRequestChildBinding
import com.ixvator.hrms.databinding.RequestNewBottomsheetBinding
import com.ixvator.hrms.interfaces.RequestSelection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class RequestNewFragment : BaseFragment() {

    class RequestChildFragment : BaseFragment(), RequestSelection, SwipeRefreshLayout.OnRefreshListener{

        private lateinit var bindingChildFragment: FragmentRequestChildBinding
        var index: Int? = null
        private lateinit var requestSheetBinding: RequestNewBottomsheetBinding
        private var requestBottomSheet: BottomSheetDialog? = null
        private var empUserId: Int? = null
        var adapter: NewRequestsAdapter?=null

        companion object {
            /**
             * The value goes into the arguments bundle under "page", so it is restored when the
             * system recreates the fragment.
             */
            fun newInstance(value: Int): RequestChildFragment {
                val fragment = RequestChildFragment()
                val bundle = Bundle()
                bundle.putInt("page", value)
                fragment.arguments = bundle
                return fragment
            }
        }

        private fun sendTemplete(request: DocumentApprovalRequest, pos: Int, type: Int) {
            CommonUtils.Log(BaseFragment.TAG, Gson().toJson(request))
            val observable = MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                ?.sendTemplete(request)
            showDialogProgress()
            // The !! throws if getRetrofit returned null, so the progress dialog shown above would
            // stay up.
            observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    showToast(
                        if (!response?.message.isNullOrEmpty()) response?.message
                        else getString(R.string.approved_successfuly)
                    )
                    // A pos of -1 means there is no adapter row to remove, only the remote call.
                    if (pos != -1)
                        adapter?.deleteData(pos, type)

                    // Tells the workbox screen to reload after an approval.
                    SharedMemory.setNeedWorkboxRefresh(true)
                    if (requestBottomSheet != null && requestBottomSheet!!.isShowing)
                        requestBottomSheet?.dismiss()
                }, { t ->
                    checkPlaceHolder()
                    // The error is shown on the sheet's root view, and requestSheetBinding is
                    // assigned only in showExpenseDetailPopup.
                    handleError(t, requestSheetBinding.root)
                }, {
                    checkPlaceHolder()
                    hideDialogProgress()
                }).addTo(compositeDisposable)
        }

        private fun sendTempleteDocumentRequest(request: DocumentRequest, pos: Int, type: Int) {
            CommonUtils.Log(BaseFragment.TAG, Gson().toJson(request))
            val observable = MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                ?.sendTemplete(request)
            showDialogProgress()
            observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    val pendingRequest = UpdatePendingRequest(request.requestId, 1)
                    updateRequest(pendingRequest, pos, request.requestFor)
                }, { t ->
                    checkPlaceHolder()
                    handleError(t, requestSheetBinding.root)
                }, {
                    checkPlaceHolder()
                    hideDialogProgress()
                }).addTo(compositeDisposable)
        }

        fun updateExpenseRequest(request: ExpenseApprovalRequest, pos: Int) {
            val observable = MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                ?.updateExpenseRequest(request)
            showDialogProgress()
            observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    showToast(response?.message)
                    if (pos != -1)
                        // Rows here are always removed with type 13, not a type passed in by the
                        // caller.
                        adapter?.deleteData(pos, 13)
                    if (requestBottomSheet != null && requestBottomSheet!!.isShowing)
                        requestBottomSheet?.dismiss()
                }, { t ->
                    checkPlaceHolder()
                    handleError(t, requestSheetBinding.root)
                }, {
                    checkPlaceHolder()
                    hideDialogProgress()
                }).addTo(compositeDisposable)
        }


        private fun showExpenseDetailPopup(
            requestsResponsePojo: RequestDetailBaseResponse?,
            pos: Int
        ) {
            // Keeps a second sheet from stacking on one that is already open. Each call otherwise
            // builds a new dialog and binding.
            if (requestBottomSheet != null && requestBottomSheet?.isShowing == true)
                return
            requestBottomSheet = BottomSheetDialog(bindingChildFragment.root.context, R.style.DialogSlideAnim)
            requestSheetBinding = RequestNewBottomsheetBinding.inflate(layoutInflater, this.view?.rootView as ViewGroup?, false)

            requestBottomSheet?.setContentView(requestSheetBinding.root)
            // Expands the sheet to full height once shown, looking up the Material container by
            // design_bottom_sheet.
            requestBottomSheet?.setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val bottomSheetInternal =
                    d.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheetInternal != null) {
                    CommonUtils.setupFullHeight(bottomSheetInternal)
                    BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            requestSheetBinding.toolbar.setNavigationOnClickListener {
                requestBottomSheet?.dismiss()
            }

            requestSheetBinding.tvHeading.text = requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME

            // Approve/reject is offered only when a pending step is assigned to the current user
            var showButtons = false
            val newApprovalMatrix = requestsResponsePojo?.requestDetails?.newApprovalMatrix
            if (newApprovalMatrix != null) {
                for (approvalMatrix in newApprovalMatrix) {
                    // If empUserId is null, a step with no pending employee also matches, because
                    // null equals null.
                    if (approvalMatrix.approvalPendingOn?.eMPLOYEEID == empUserId) {
                        // Any one step still at status 0 for this user is enough to show the
                        // buttons.
                        if (approvalMatrix.aPPROVALSTATUS == 0)
                            showButtons = true
                    }
                }
            }
            // Buttons need page index 0, an overall request status of 0 and a pending step for
            // this user.
            if (index == 0 && requestsResponsePojo?.requestDetails?.rEQUESTSTATUS == 0 && showButtons)
                requestSheetBinding.llApproveButton.visibility = View.VISIBLE
            else
                requestSheetBinding.llApproveButton.visibility = View.GONE

            requestSheetBinding.btnApprove.setOnClickListener {
                // 1 opens the approve popup and 2 the reject popup, with the same response and
                // row.
                showApprovalPopup(1, requestsResponsePojo, pos)
            }

            requestSheetBinding.btnReject.setOnClickListener {
                showApprovalPopup(2, requestsResponsePojo, pos)
            }

            requestSheetBinding.rvContainer.adapter =
                ExpenseDetailAdapter(
                    bindingChildFragment.root.context,
                    mutableListOf(requestsResponsePojo!!),
                    OnItemClick { requestResponse, pos, type ->
                        when (type) {
                            // Type 0 opens the attachment at the clicked position. This pos
                            // shadows the method's row position.
                            0 -> {
                                bindingChildFragment.root.context.openChromeTab(
                                    requestResponse.requestDetails?.lifeJourneyAttachments?.get(
                                        pos
                                    )?.downloadLink
                                )
                            }
                        }
                    }, if (index == 0 && requestsResponsePojo.requestDetails?.rEQUESTSTATUS == 0 && showButtons) 1 else 0
                )

            // Guards against calling show on a dialog that is already visible.
            if (!requestBottomSheet!!.isShowing)
                requestBottomSheet!!.show()
        }
    }
}
