package com.ixvator.hrms.fragments.request

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixvator.base.interfaces.OnResponseListener
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.apply.AddExpenseNewActivity
import com.ixvator.hrms.activities.request.ExitInterviewFormActivity
import com.ixvator.hrms.activities.request.ProbationFeedbackActivity
import com.ixvator.hrms.adapters.requests.NewRequestsAdapter
import com.ixvator.hrms.databinding.FragmentRequestChildBinding
import com.ixvator.hrms.databinding.FragmentRequestNewBinding
import com.ixvator.hrms.interfaces.RequestSelection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class RequestNewFragment : BaseFragment() {

    private lateinit var binding: FragmentRequestNewBinding

    /**
     * Child page of the requests screen. It opens a request's detail and routes to a popup or
     * activity based on the workflow trigger type.
     */
    class RequestChildFragment : BaseFragment(), RequestSelection,
        SwipeRefreshLayout.OnRefreshListener {

        var index: Int? = null

        private lateinit var bindingChildFragment: FragmentRequestChildBinding
        private var empUserId: Int? = null
        var adapter: NewRequestsAdapter? = null
        private lateinit var activityLauncher: ActivityResultLauncher<Intent>

        /**
         * Fetches one request's detail, then routes it. pos indexes the adapter list of that
         * trigger type, isOpenDraft == 1 opens an expense draft for editing, and isLink == true
         * asks for the detail with the extra flag set.
         */
        private fun getDetail(id: Int, pos: Int, isOpenDraft: Int?, isLink: Boolean?) {
            val defObservable =
                if (isLink == true) MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                    ?.getRequestDetail(id, true)
                else
                    MyRetrofit.getRetrofit(bindingChildFragment.root.context)?.getRequestDetail(id)
            showProgress()
            defObservable!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    val data = it.data
                    // CONNECTEDID comes from the adapter entry under this trigger type whose ID
                    // matches the request. It stays null if no list or entry matches.
                    data?.requestDetails?.CONNECTEDID =
                        adapter?.datas?.get(data?.requestDetails?.kmWorkflowTriggerType?.ID)
                            ?.find {
                                it.ID == data?.requestDetails?.ID
                            }?.CONNECTEDID
                    // This user can act if any pending (APPROVALSTATUS 0) step of the multi-level
                    // matrix waits on them. With no such matrix, they must be the single approver
                    // of a request still at status 0.
                    var isAction = false

                    if (data?.requestDetails?.newApprovalMatrix?.isNotEmpty() == true) {
                        data?.requestDetails?.newApprovalMatrix?.forEach {
                            if (it.approvalPendingOn?.EMPLOYEEID == empUserId) {
                                if (it.APPROVALSTATUS == 0) {
                                    isAction = true
                                }
                            }
                        }
                    } else {
                        isAction =
                            data?.requestDetails?.singleApprovalMatrix?.APPROVALBY == empUserId && data?.requestDetails?.REQUESTSTATUS == 0
                    }
                    // Progress is hidden before routing. The deferred branches below show it again
                    // while they wait.
                    hideProgress()
                    // The draft check must come before the plain type 13 branch, or drafts would
                    // open as a read-only popup.
                    if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 13 && isOpenDraft == 1) {
                        val intent =
                            Intent(bindingChildFragment.root.context, AddExpenseNewActivity::class.java)
                        intent.putExtra("data", data)
                        startActivity(intent)
                    } else if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 13) {
                        showExpenseDetailPopup(data, pos)
                    } else if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 25) {
                        showPettyExpensePopup(data, pos)
                    } else if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 9 &&
                        index == 1 && data?.requestDetails?.REQUESTSTATUS == 0
                    ) {
                        // Unlike the lookup above, this reads the type 9 list by position, not by
                        // matching ID. A missing CONNECTEDID shows a server error instead of
                        // opening the form.
                        val openExitInterviewForm = {
                            val connectedId = adapter?.datas?.get(9)
                                ?.get(pos)?.CONNECTEDID

                            if (connectedId != null) {
                                val intent = Intent(context, ExitInterviewFormActivity::class.java)
                                intent.putExtra(
                                    "id",
                                    data?.requestDetails?.ID
                                )
                                intent.putExtra(
                                    "connected_id",
                                    connectedId
                                )
                                intent.putExtra(
                                    "title",
                                    data?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
                                )
                                intent.putExtra(
                                    "data",
                                    data?.requestDetails?.sectionShare
                                )
                                intent.putExtra(
                                    "emp_details",
                                    data?.requestDetails?.kmEmployeeDetails
                                )
                                activityLauncher.launch(intent)
                            } else {
                                CommonUtils.showToast(
                                    context,
                                    getString(R.string.server_error)
                                )
                            }
                        }
                        // The form opens only after shared forms data exists. Assigning
                        // responselistener replaces any earlier pending callback, so only the
                        // latest deferred action runs.
                        if (SharedMemory.getAllFormsData() == null) {
                            // Forms data is not loaded yet; continue once it arrives
                            showProgress()
                            responselistener = OnResponseListener {
                                hideProgress()
                                openExitInterviewForm()
                            }
                        } else {
                            openExitInterviewForm()
                        }
                    } else if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 16 && index == 0 && isAction) {
                        val openProbationFeedback = {
                            val intent =
                                Intent(context, ProbationFeedbackActivity::class.java)
                            intent.putExtra(
                                "id",
                                data?.requestDetails?.ID
                            )
                            intent.putExtra(
                                "org_id",
                                data?.requestDetails?.CONNECTEDID
                            )
                            intent.putExtra(
                                "title",
                                data?.requestDetails?.kmWorkflowTriggerType?.TRIGGERNAME
                            )
                            intent.putExtra(
                                "data",
                                data?.requestDetails?.sectionShare
                            )
                            intent.putExtra(
                                "emp_details",
                                data?.requestDetails?.kmEmployeeDetails
                            )
                            activityLauncher.launch(intent)
                        }
                        if (SharedMemory.getAllFormsData() == null) {
                            // Forms data is not loaded yet; continue once it arrives
                            showProgress()
                            responselistener = OnResponseListener {
                                hideProgress()
                                openProbationFeedback()
                            }
                        } else {
                            openProbationFeedback()
                        }
                    } else if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 8) {
                        if (SharedMemory.getAllFormsData() == null) {
                            showProgress()
                            responselistener = OnResponseListener {
                                hideProgress()
                                showDetailPopup(data, pos)
                            }
                        } else {
                            if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 18 && data?.requestDetails?.CONNECTEDID == null) {
                                return@subscribe
                            }
                            showDetailPopup(data, pos)
                        }
                    } else if (data?.requestDetails?.kmWorkflowTriggerType?.ID == 11) {
                        if (SharedMemory.getAllFormsData() == null) {
                            showProgress()
                            responselistener = OnResponseListener {
                                hideProgress()
                                showDetailPopup(data, pos)
                            }
                        } else {
                            showDetailPopup(data, pos)
                        }
                    } else {
                        showDetailPopup(data, pos)
                    }
                    // Cleared on both success and error so another request can be opened.
                    requestId = -1
                }, {
                    requestId = -1
                    handleError(it)
                }).addTo(compositeDisposable)
        }

        companion object {
            /**
             * The page number is stored under "page" in the fragment arguments, so it survives
             * recreation.
             */
            fun newInstance(value: Int): RequestChildFragment {
                val fragment = RequestChildFragment()
                val args = Bundle()
                args.putInt("page", value)
                fragment.arguments = args
                return fragment
            }
        }
    }
}
