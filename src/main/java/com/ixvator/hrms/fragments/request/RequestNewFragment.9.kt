package com.ixvator.hrms.fragments.request

import android.content.DialogInterface
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.pojo.UpdatePendingRequest
import com.ixvator.base.pojo.pettycash.PettyCashActionRequest
import com.ixvator.base.pojo.pettycash.PettyCashItem
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.pojo.traveldesk.UpdateTraveldeskRequest
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.NewRequestsAdapter
import com.ixvator.hrms.databinding.FragmentRequestChildBinding
import com.ixvator.hrms.databinding.RemarksRequestBottomsheetBinding
import com.ixvator.hrms.databinding.RequestNewBottomsheetBinding
import com.ixvator.hrms.interfaces.OnRejectClick
import com.ixvator.hrms.interfaces.RequestSelection
import com.ixvator.hrms.pojo.request.DeleteRequestPojo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

class RequestNewFragment : BaseFragment() {

    class RequestChildFragment() : BaseFragment(), RequestSelection, SwipeRefreshLayout.OnRefreshListener {

        companion object {
            /**
             * The page number travels in the arguments under the key "page".
             */
            fun newInstance(value: Int): RequestChildFragment {
                val fragment = RequestChildFragment()
                val bundle = Bundle()
                bundle.putInt("page", value)
                fragment.arguments = bundle
                return fragment
            }
        }

        internal var adapter: NewRequestsAdapter? = null
        internal var index: Int? = null
        internal lateinit var bindingChildFragment: FragmentRequestChildBinding
        private lateinit var requestSheetBinding: RequestNewBottomsheetBinding
        private var rejectBottomSheet: BottomSheetDialog? = null
        private var requestBottomSheet: BottomSheetDialog? = null

        private fun showPettyCashRemarksPopup(onRejectClick: OnRejectClick) {

            // Returns early while the reject sheet is already on screen, so a repeated tap never
            // stacks a second sheet.
            if (rejectBottomSheet != null && rejectBottomSheet != null && rejectBottomSheet!!.isShowing) {
                return
            }

            rejectBottomSheet =
                    BottomSheetDialog(bindingChildFragment.root.context, R.style.DialogSlideAnim)
            val binding = RemarksRequestBottomsheetBinding.inflate(layoutInflater)
            rejectBottomSheet?.setContentView(binding.root)


            binding.btnDone.setOnClickListener {
                // Remarks that are empty or whitespace only are refused; the sheet stays open with
                // the error shown.
                if (binding.etRemarks.editText?.text?.trim()?.isEmpty() == true) {
                    binding.etRemarks.error = getString(R.string.please_enter_remarks)
                    return@setOnClickListener
                }
                // The untrimmed text is passed on; trimming here is only for the emptiness check.
                onRejectClick.onClick(
                        binding.btnDone,
                        binding.etRemarks.editText?.text.toString()
                )
                rejectBottomSheet?.dismiss()
            }
            binding.btnCancel.setOnClickListener {
                rejectBottomSheet?.dismiss()
            }
            if (rejectBottomSheet?.isShowing != true) {
                rejectBottomSheet?.show()
            }
        }

        internal fun postTravedesk(
            status: Int,
            requestResponsePojo: RequestDetailBaseResponse,
            reamarks: String?,
            pos: Int,
            type: Int,
        ) {
            // requestDetails must be non-null here, while the travel desk amount and id may be
            // null.
            val dataRequest = UpdateTraveldeskRequest(
                requestResponsePojo.travelDesk?.totalApprovedAmount,
                requestResponsePojo.travelDesk?.iD,
                reamarks,
                requestResponsePojo.requestDetails!!.iD,
                status
            )

            CommonUtils.Log("DATAAAA", "" + dataRequest)
            val observable = MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                ?.updateTraveldeskRequest(dataRequest)
            showDialogProgress()
            // getRetrofit must return a non-null instance, or the !! throws; the subscription is
            // held in compositeDisposable.
            observable!!.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        hideDialogProgress()
                        // On success the row at pos is removed from the adapter, then both sheets
                        // are closed.
                        adapter?.deleteData(pos, type)
                        rejectBottomSheet?.dismiss()
                        if (requestBottomSheet != null && requestBottomSheet?.isShowing == true){
                            requestBottomSheet?.dismiss()
                        }
                    }, {
                        handleError(it, requestSheetBinding.root)
                    }, {
                        hideDialogProgress()
                    }).addTo(compositeDisposable)
        }

        private fun buildUpdateRequest(
            updateRequest: Ref.ObjectRef<UpdatePendingRequest>,
            requestResponsePojo: RequestDetailBaseResponse,
            actionFlag: Int,
            stringBuilder: StringBuilder,
            remarks: StringBuilder,
            requestNewFragment: RequestChildFragment,
            adapterPosition: Int,
            dialog: DialogInterface,
            section: Int){
            // Ref.ObjectRef lets the caller read the built request back through element.
            updateRequest.element = UpdatePendingRequest(
                requestResponsePojo.requestDetails?.iD, actionFlag, stringBuilder.toString(),
                remarks.toString()
            )

            // The built request is sent only when the workflow trigger type id exists; otherwise
            // it is left in updateRequest.element unsent.
            requestResponsePojo.requestDetails?.kmWorkflowTriggerType?.iD?.let {
                requestNewFragment.updateRequest(updateRequest.element, adapterPosition, it.toInt())
            }
        }
        internal fun postPettyCashApproval(
            status: Int,
            requestsResponsePojo: RequestDetailBaseResponse,
            remarks: String?,
            pos: Int,
            type: Int
        ) {
            // Only the first petty cash item is sent, so pettyCash must hold at least one entry or
            // this throws.
            val pC: PettyCashItem =requestsResponsePojo.pettyCash[0]
            // Status goes out as a string, and REQUESTAMOUNT fills two argument positions.
            val dataRequest=PettyCashActionRequest(status.toString(),false,pC.REQUESTAMOUNT,pC.CREATEDBY,pC.REQID,remarks,pC.REQUESTAMOUNT,pC.RULEID,pC.WFID)
            val observable = MyRetrofit.getRetrofit(bindingChildFragment.root.context)?.postPettyCashAction(dataRequest)
            showDialogProgress()
            observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hideDialogProgress()
                    adapter?.deleteData(pos, type)
                    rejectBottomSheet?.dismiss()
                    if (requestBottomSheet != null && requestBottomSheet?.isShowing == true) {
                        requestBottomSheet?.dismiss()
                    }
                }, {
                    handleError(it, requestSheetBinding.root)
                }, {
                    hideDialogProgress()
                }).addTo(compositeDisposable)
        }
        internal fun deleteRequest(requestId:Int?,requestType:Int?) {

            val deleteRequestPojo =DeleteRequestPojo(requestId,requestType)
            // Index 0 uses the single-approver delete endpoint; a null or any other index uses the
            // general one.
            val observable = if(index != null && index == 0) {
                MyRetrofit.getRetrofit(bindingChildFragment.root.context)?.deleteRequestSingleApprover(deleteRequestPojo)
            } else {
                MyRetrofit.getRetrofit(bindingChildFragment.root.context)?.deleteRequest(deleteRequestPojo)
            }
            showProgress()
            observable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success only the request sheet is closed; the adapter list is left as is.
                    hideProgress()
                    requestBottomSheet?.dismiss()
                }, {
                    handleError(it, requestSheetBinding.root)
                }, {
                    hideDialogProgress()
                }).addTo(compositeDisposable)

        }
    }
}
