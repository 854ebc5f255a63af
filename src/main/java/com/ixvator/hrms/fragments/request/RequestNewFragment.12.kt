package com.ixvator.hrms.fragments.request

import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvator.base.pojo.request.RequestDetailBaseResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.pettycash.PettyExpenseDetailAdapter
import com.ixvator.hrms.databinding.FragmentRequestChildBinding
import com.ixvator.hrms.databinding.RequestNewBottomsheetBinding
import com.ixvator.hrms.interfaces.RequestSelection

class RequestNewFragment : BaseFragment() {

    class RequestChildFragment(
        private var pList: List<RequestDetailBaseResponse>?,
        private var empUserId: Int?,
        val requestSelection: RequestSelection
    ) : BaseFragment(),
        RequestSelection, SwipeRefreshLayout.OnRefreshListener {

        lateinit var bindingChildFragment: FragmentRequestChildBinding
        private var requestBottomSheet: BottomSheetDialog? = null
        var index: Int? = null
        private lateinit var requestSheetBinding: RequestNewBottomsheetBinding

        /*Open Request Detail Bottom Sheet*/
        private fun showPettyExpensePopup(requestsResponsePojo: RequestDetailBaseResponse?, pos: Int) {
            val bottomSheet = requestBottomSheet
            val isChecked = bottomSheet != null && (bottomSheet.isShowing)
            // Returns early while a sheet is already showing, so repeated taps never stack a
            // second dialog.
            if (isChecked) {
                return
            }
            requestBottomSheet =
                BottomSheetDialog(
                    bindingChildFragment.root.context,
                    R.style.DialogSlideAnim
                )
            // attachToRoot is false because setContentView attaches the view to the dialog.
            requestSheetBinding = RequestNewBottomsheetBinding.inflate(
                layoutInflater,
                view?.rootView as ViewGroup?,
                false
            )
            requestBottomSheet?.setContentView(requestSheetBinding.root)

            requestBottomSheet?.setOnShowListener { dialog ->
                val d: BottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<View>(R.id.design_bottom_sheet)

                // Forces full height and the expanded state on show, so the sheet does not open at
                // its collapsed peek height.
                bottomSheet?.let {
                    CommonUtils.setupFullHeight(bottomSheet)
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                }
            }
            requestSheetBinding.toolbar.setNavigationOnClickListener {
                requestBottomSheet?.dismiss()
            }
            requestSheetBinding.tvHeading.text =
                requestsResponsePojo?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
            var allowAction = false
            val listOfApproval = requestsResponsePojo?.requestDetails
            ?.newApprovalMatrix
            if (listOfApproval != null) {
                for (data in listOfApproval) {
                    // allowAction becomes true if any approval entry pending on this employee
                    // still has APPROVALSTATUS 0. A later entry with another status never resets
                    // it.
                    if (data?.approvalPendingOn?.EMPLOYEEID == empUserId) {
                        if (data?.APPROVALSTATUS == 0)
                            allowAction = true
                    }
                }
            }


            // Approve and reject are shown only when index is 0, the request status is 0 and
            // allowAction holds.
            val isEnable: Boolean = ((index == 0) &&
                    requestsResponsePojo?.requestDetails?.REQUESTSTATUS == 0 && allowAction)
            if (isEnable) {
                requestSheetBinding.llApproveButton.visibility = View.VISIBLE
            } else {
                requestSheetBinding.llApproveButton.visibility = View.GONE
            }
            // A null response throws at !! here, after the dialog has already been built. The last
            // argument is 1 when actions are enabled, otherwise 0.
            requestSheetBinding.rvContainer.adapter = PettyExpenseDetailAdapter(
                bindingChildFragment.root.context,
                mutableListOf(requestsResponsePojo!!),
                PettyExpenseClickListener(requestsResponsePojo, this, allowAction), if (isEnable) 1 else 0
            )
            requestSheetBinding.btnApprove.setOnClickListener {
                // 1 means approve and 2 means reject for the approval popup.
                showPettyExpenseApprovalPopup(1, requestsResponsePojo, pos)
            }
            requestSheetBinding.btnReject.setOnClickListener {
                showPettyExpenseApprovalPopup(2, requestsResponsePojo, pos)
            }
            if (!requestBottomSheet!!.isShowing) requestBottomSheet!!.show()
        }
    }

}
