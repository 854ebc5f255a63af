package com.ixvator.hrms.fragments.request

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixvator.base.pojo.RequestFilterPojo
import com.ixvator.base.pojo.request.RequestsResponsePojo
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.NewRequestsAdapter
import com.ixvator.hrms.databinding.FragmentRequestChildBinding
import com.ixvator.hrms.interfaces.RequestSelection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class RequestNewFragment : BaseFragment() {

    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance of these fragments.
         */
        var statusType: Int? = 0
    }

    // Lists requests page by page, grouped by workflow trigger type.
    class RequestChildFragment() : BaseFragment(), RequestSelection,
        SwipeRefreshLayout.OnRefreshListener {
        lateinit var bindingChildFragment: FragmentRequestChildBinding
        private var isLoading = false
        /**
         * Starts at 2 so the first requests pass the page check before any response has given the
         * real page count.
         */
        private var totalPage = 2
        private var isLastPage = false
        private var currentPage = 1
        private var index: Int? = null
        private var adapter: NewRequestsAdapter? = null
        private val logs: HashMap<Int?, MutableList<RequestsResponsePojo>> = HashMap()
        private var empUserId:Int?=-1

        companion object {
            fun newInstance(value: Int): RequestChildFragment {

                val fragment: RequestChildFragment = RequestChildFragment()
                val bundle: Bundle = Bundle()
                bundle.putInt("page", value)
                fragment!!.setArguments(bundle)
                return fragment
            }
        }

        fun setupData() {
            // Clears the shown items and restarts paging from page 1, as a pull-to-refresh does.
            adapter?.datas!!.clear()

            currentPage = 1
            getData()
        }

        fun getData() {
            val req: RequestFilterPojo
            if (statusType == null || statusType != 3)
                req = RequestFilterPojo(
                    false,
                    requestType,
                    if (index == null || index != 1) "pending_on_me" else "my_request",
                    currentPage,
                    statusType
                )
            else {
                // When statusType is 3, page 1 is always requested no matter what currentPage
                // holds, and no status filter is sent.
                req = RequestFilterPojo(
                    false,
                    requestType,
                    if (index == null || index != 1) "pending_on_me" else "my_request",
                    1,
                    null,
                    null,
                    null,
                    0,
                    null, null,
                    true
                )
            }

            // Once the page count is passed, no request is made and the list is flagged as
            // finished.
            if (currentPage <= totalPage) {
                showProgress()
                isLastPage = false
                isLoading = true
                // currentPage always points at the next page to fetch, so it is advanced before
                // the call and stepped back on failure. A retry then asks for the same page again.
                currentPage++
                MyRetrofit.getRetrofit(bindingChildFragment.root.context)!!.getRequests(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({

                        hideProgress()
                        isLoading = false
                        bindingChildFragment.swipeRefresh.isRefreshing = false
                        totalPage = it.data!!.requests!!.pages!!
                        // Groups only this page's docs by trigger type ID. The adapter receives
                        // just this page's groups, while logs keeps every page merged per key.
                        val hashMap = HashMap<Int?, MutableList<RequestsResponsePojo>>()
                        var isPending = false
                        it.data?.requests?.docs?.forEach { data ->
                            var isUserAvailable = false

                            // With an approval matrix, the user counts as approver only if some
                            // entry is pending on them with status 0. Without one, the single
                            // approver's ID is compared instead.
                            if (!data.newApprovalMatrix.isNullOrEmpty()) {
                                data.newApprovalMatrix!!.forEach apMairix@{ it ->
                                    if (it.approvalPendingOn?.eMPLOYEEID == empUserId) {
                                        if (it.aPPROVALSTATUS == 0) {
                                            isUserAvailable = true
                                        }
                                    }
                                }
                            } else
                            {
                                isUserAvailable =
                                    if (data.singleApprovalMatrix?.aPPROVALBY == empUserId) true else false
                            }

                            // A request is marked pending on me only when its status is 0 and the
                            // current user is a pending approver.
                            isPending = if (data?.rEQUESTSTATUS!!.toInt() == 0 && isUserAvailable) {
                                true
                            } else {
                                false
                            }
                            data?.pendingOnMe = isPending



                            if (hashMap[data.kmWorkflowTriggerType?.iD] == null) {

                                val rejectPojosPojoArrayList: MutableList<RequestsResponsePojo> = mutableListOf()
                                rejectPojosPojoArrayList.add(data)
                                // Each doc needs a trigger type ID, because a null one throws
                                // here.
                                hashMap[data.kmWorkflowTriggerType?.iD!!] = rejectPojosPojoArrayList

                            } else {

                                hashMap[data.kmWorkflowTriggerType?.iD!!]?.add(data)
                            }
                        }
                        for ((key, value) in hashMap) {
                            if (logs[key]!=null&&logs[key]!!.isNotEmpty()) {
                                logs[key]?.addAll(value!!)
                            } else
                                logs[key] = value
                        }
                        adapter?.addItems(hashMap)


                        // currentPage is already advanced at this point, so a value of 2 means the
                        // first page has just loaded. Only then, on tab 0 and outside selection
                        // mode, is select-all triggered once.
                        if (index == 0 && currentPage == 2 && adapter != null && !adapter?.selectable!! && !adapter?.datas.isNullOrEmpty())
                            bindingChildFragment.btnSelectAll.performClick()

                        checkPlaceHolder()
                        bindingChildFragment.rvApprovals.layoutManager?.requestLayout()
                    }, {
                        // Undoes the advance made before the call, so the failed page is fetched
                        // again next time.
                        currentPage--
                        isLoading = false
                        hideProgress()
                        bindingChildFragment.swipeRefresh.isRefreshing = false
                        checkPlaceHolder()
                        handleError(it)
                    }).addTo(compositeDisposable)


            } else {
                isLastPage = true
                isLoading = false
                bindingChildFragment.swipeRefresh.isRefreshing = false
            }
        }

        override fun setListener() {
            bindingChildFragment.swipeRefresh.setOnRefreshListener(this)
            bindingChildFragment.btnSelectAll.setOnClickListener(this)
            bindingChildFragment.btnCancel.setOnClickListener(this)
        }

        override fun onRowSelected(
            pos: Int,
            status: Int,
            requestType: String?,

            leave_id: Int,
            requestTypeId: Int?
        ) {

            when (status) {
                -1 -> {
                    getDetail(
                        leave_id, pos,
                        isLink = if (requestTypeId != null && requestTypeId == 13 && adapter?.datas?.get(13)?.get(
                                pos
                            )?.expenseLinkTravel != null
                        )
                            true
                        else
                            false
                    )
                }
                1 -> {
                    CommonUtils.Log(
                        TAG,
                        "Show Approval ${
                            CommonUtils.isGreaterThan(
                                adapter?.selectedIdsHash?.size,
                                0
                            )
                        }"
                    )
                    // Adds up the selected IDs across all groups, for example 2 in one group and 3
                    // in another gives 5.
                    var selectIdSize = 0
                    adapter?.selectedIdsHash?.keys?.forEach {
                        selectIdSize += adapter?.selectedIdsHash?.get(it)?.size ?: 0
                    }
                    if (CommonUtils.isGreaterThan(
                            selectIdSize,
                            0
                        ) == true && (statusType == null || statusType != 3)
                    ) {
                        bindingChildFragment.tvCount.text =
                            "(" + selectIdSize + " " + getString(R.string.selected) + ")"
                        bindingChildFragment.tvCount.visibility = View.VISIBLE
                    } else {
                        bindingChildFragment.tvCount.text = null
                        bindingChildFragment.tvCount.visibility = View.GONE
                    }

                    // Checks the number of groups that have a selection rather than the ID total.
                    // The bar is always hidden when statusType is 3.
                    setParentVisiblity(
                        if (CommonUtils.isGreaterThan(
                                adapter?.selectedIdsHash?.size,
                                0
                            ) == true && (statusType == null || statusType != 3)
                        ) View.VISIBLE else View.GONE
                    )
                }
                4 -> {
                    getDetail(
                        leave_id,
                        pos,
                        1,
                        if (requestTypeId != null && requestTypeId == 13 && adapter?.datas?.get(13)?.get(
                                pos
                            )?.expenseLinkTravel != null
                        )
                            true
                        else
                            false
                    )
                }
            }


        }


    }
}
