package com.ixvator.hrms.fragments.request

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixvator.base.databinding.RejectRequestBottomsheetBinding
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.common.BulkActionRequest
import com.ixvator.base.pojo.common.BulkApprovalRequestExpense
import com.ixvator.base.pojo.common.RequestsBulkActionItem
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.common.SharedMemory
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.adapters.requests.NewRequestsAdapter
import com.ixvator.hrms.databinding.FragmentRequestChildBinding
import com.ixvator.hrms.databinding.FragmentRequestNewBinding
import com.ixvator.hrms.databinding.RemarksRequestBottomsheetBinding
import com.ixvator.hrms.databinding.RequestNewBottomsheetBinding
import com.ixvator.hrms.interfaces.OnRejectClick
import com.ixvator.hrms.interfaces.RequestSelection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale

class RequestNewFragment : BaseFragment() {

    private var binding: FragmentRequestNewBinding? = null
    private var selectedIds: MutableList<Int?>? = null
    override val screen = Screen.REQUEST_NEW
    var isApprovalVisible = MutableLiveData(View.GONE)

    /**
     * Called during [.onCreateView]. The returned [View] will be
     * displayed
     *
     * @return View to be used as the layout for this fragment.
     */
    override fun getLayoutView(): View {
        // The click handler and the visibility LiveData are handed over before inflating. The
        // header button then follows isApprovalVisible and opens the approvals screen.
        setCustomViewPager(View.OnClickListener() {
            val action = RequestNewFragmentDirections.actionRequestNewFragmentToApprovalsFragment()
            findNavController().navigate(action)
        }, isApprovalVisible)
        binding = FragmentRequestNewBinding.inflate(layoutInflater)
        return binding!!.getRoot()
    }


    /**
     * Finishing initialization in this method.
     *
     * @param view               to be used as the layout for this fragment.
     * @param savedInstanceState object which used for restoring activity state, when activity killed due to some reason.
     */
    override fun onActivityCreated(view: View, savedInstanceState: Bundle?) {
        init()
    }


    private fun init() {
        // The adapter has to be set before TabLayoutMediator.attach(), which throws if the
        // ViewPager2 has no adapter.
        binding!!.vp.adapter = MyViewPagerAdapter(this)
        TabLayoutMediator(
            binding!!.tl, binding!!.vp
        ) { tab: TabLayout.Tab, position: Int ->
            when (position) {
                0 -> tab.setText(getString(R.string.new_requests))
                1 -> tab.setText(getString(R.string.processed))
                2 -> tab.setText(getString(R.string.all)+"("+"5/8)")
            }
        }.attach()
        // attach() above must run first, because it creates the tabs. Before that, getTabAt(0) is
        // null and the !! throws.
        val badge = binding!!.tl.getTabAt(0)!!.orCreateBadge
        badge.number = 123
    }

    override fun onFinished(requestCode: Int, message: Any?) {
        super.onFinished(requestCode, message)
    }


    fun approvalClick() {
        setApprovalVisiblity(View.GONE)
        if (selectedIds != null) {
            selectedIds!!.clear()
        }
    }

    /**
     * The parent fragment is passed to FragmentStateAdapter, so each child lives in its child
     * fragment manager. That makes parentFragment the RequestNewFragment, which setParentVisiblity
     * relies on.
     */
    class MyViewPagerAdapter(fragment: RequestNewFragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return ids.size
        }

        override fun createFragment(position: Int): Fragment {
            return RequestChildFragment.Companion.newInstance(ids[position])

        }
    }


    fun setApprovalVisiblity(visiblity: Int) {
        if (selectedIds != null) {
            selectedIds!!.clear()
        }
        // postValue applies the value later on the main thread, so this may be called from any
        // thread.
        isApprovalVisible.postValue(visiblity)
    }


    class RequestChildFragment : BaseFragment(), RequestSelection,
        SwipeRefreshLayout.OnRefreshListener {
        lateinit var bindingChildFragment: FragmentRequestChildBinding
        private var selectedIds: List<Int>? = null
        private lateinit var selectionMessage: String
        private var requestBottomSheet: BottomSheetDialog? = null
        private var subExpenseRequestBottomSheet: BottomSheetDialog? = null
        private lateinit var requestSheetBinding: RequestNewBottomsheetBinding
        private var leaveRequestId: Int = 0
        private var isCancel: String? = "false"
        private lateinit var viewModel: NewRequestVM
        private var rejectBottomSheet: BottomSheetDialog? = null
        var adapter: NewRequestsAdapter? = null
        override fun getLayoutView(): View {
            setWhiteStatusBarWithBlackTitle()
            bindingChildFragment = FragmentRequestChildBinding.inflate(layoutInflater)
            return bindingChildFragment.root
        }

        override fun onActivityCreated(view: View, savedInstanceState: Bundle?) {
            // Scoped to the activity, so every tab's child shares this one NewRequestVM instance.
            viewModel = ViewModelProvider(requireActivity())[NewRequestVM::class.java]
            getBundleData()
            init()
            observeViewModel()
        }

        override fun onResume() {
            super.onResume()
            getRequestNewVM()
        }

        private fun getRequestNewVM() {
            val viewModel = ViewModelProvider(requireActivity())[NewRequestVM::class.java]
            viewModel.isApprovalEnable.removeObservers(this)
            viewModel.isApprovalEnable.observe(
                requireActivity()
            ) { isApprovalEnable: Boolean? ->
                if (isApprovalEnable!! && (arguments != null && requireArguments().getInt("page") == 1 || arguments != null && requireArguments().getInt(
                        "page"
                    ) == 2)
                ) {
                    bindingChildFragment.tvTitleSelectedCount.text =
                        String.format(Locale.getDefault(), "%d Requests Selected", 1)
                    bindingChildFragment.llApprovalAction.visibility = View.VISIBLE
                } else {
                    bindingChildFragment.llApprovalAction.visibility = View.GONE
                }
            }
        }

        private fun getBundleData() {
            if (arguments != null) {
                leaveRequestId = requireArguments().getInt(LeavePendingRequestsFragment.LEAVE_ID)
            }
        }

        private fun observeViewModel() {
            adapter = NewRequestsAdapter(this).apply {
                listener = this@RequestChildFragment
            }
            bindingChildFragment.rvApprovals.layoutManager =
                LinearLayoutManager(requireActivity())
            bindingChildFragment.rvApprovals.adapter = adapter
            viewModel.onCompletion.removeObservers(this)
            viewModel.listChanged.removeObservers(this)
            viewModel.setPage(arguments!!.getInt("page")).removeObservers(this)
            viewModel.onCompletion.observe(requireActivity()) { requestCode, message ->
                when (requestCode) {
                    // This request code is received but needs no handling here.
                    RequestNewVM.NEW_REQUEST_BUTTON_STATUS -> {}
                    RequestNewVM.LEAVE_REJECTED_SUCCESSFULLY -> onFinished(
                        message as String?
                    )
                }
            }
            viewModel.listChanged.observe(requireActivity()) { newRequests: List<RequestsDataResponse.MainResponse?> ->
                setList(
                    newRequests
                )
            }
        }

        /**
         * Every entry of R.array.on_leave_action is toasted whatever the action. "approve" toasts
         * the whole array a second time, and "rejected" adds one more toast.
         */
        fun onFinished(action: String?) {
            Arrays.stream(
                requireContext().getResources()
                    .getStringArray(R.array.on_leave_action)
            )
                .forEach { one: String? -> Toast.makeText(requireContext(), one, Toast.LENGTH_SHORT).show() }
            when (action) {
                "approve" -> Arrays.stream(
                    requireContext().getResources().getStringArray(
                        R.array.on_leave_action
                    )
                ).forEach { one: String? -> Toast.makeText(requireContext(), one, Toast.LENGTH_SHORT).show() }

                "rejected" -> Toast.makeText(
                    requireContext(),
                    getString(R.string.rejected),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // The adapter refresh is posted to the UI thread. activity!! throws if the fragment is
            // detached.
            activity!!.runOnUiThread { bindingChildFragment.rvApprovals.adapter!!.notifyDataSetChanged() }
        }

        override fun getListener(): OnRejectClick {
            return OnRejectClick { v: View, remarks: String? ->
                if (v.id == R.id.btnRejectSelected) {
                    showRejectPopup(
                        { vv: View?, remarks1: String? -> postBulkAction(IConstants.REJECTED) },
                        if (CommonUtils.isGreaterThan(selectedIds?.size, 1)!!) selectedIds?.size
                            ?: 0 else 1
                    )
                    return@OnRejectClick
                }
                val reason = remarks ?: getString(R.string.default_reject_reason)
                val toPostPojo = ActionsOnLeaveRequest()
            }
        }

        private fun showRejectPopup(listener: OnRejectClick, count: Int) {
            // Both popups share rejectBottomSheet. While one is showing, opening another does
            // nothing.
            if (rejectBottomSheet != null && rejectBottomSheet!!.isShowing) return
            rejectBottomSheet =
                BottomSheetDialog(bindingChildFragment.root.context, R.style.DialogSlideAnim)
            val sheetBinding = RejectRequestBottomsheetBinding.inflate(layoutInflater)
            rejectBottomSheet?.setContentView(sheetBinding.root)
            sheetBinding.tvHeading.text =
                if (count > 1) String.format(
                    Locale.getDefault(), "%s",
                    getString(R.string.reject_confirmation_multiple, count)
                ) else getString(
                    R.string.reject_confirmation_single
                )
            // Remarks that are empty after trimming are refused. Accepted remarks are passed on
            // untrimmed.
            sheetBinding.btnReject.setOnClickListener { v: View? ->
                if (sheetBinding.etRemarks.editText?.text?.trim()
                        ?.isEmpty() == true) {
                    sheetBinding.etRemarks.error = getString(R.string.please_enter_remarks)
                } else {
                    listener.onClick(sheetBinding.btnReject, sheetBinding.etRemarks.editText?.text.toString())
                    rejectBottomSheet?.dismiss()
                }
            }
            sheetBinding.btnCancel.setOnClickListener { v: View? -> rejectBottomSheet?.dismiss() }
            if (!rejectBottomSheet?.isShowing!!) rejectBottomSheet?.show()
        }

        internal class RequestsDiffUtil(newRequests: List<RequestsDataResponse.MainResponse>) :
            DiffUtil.Callback() {
            var newRequests: List<RequestsDataResponse.MainResponse>
            var oldRequests: List<RequestsDataResponse.MainResponse?>? = null
            override fun getOldListSize(): Int {
                return if (oldRequests != null) oldRequests!!.size else 0
            }

            override fun getNewListSize(): Int {
                return newRequests.size
            }

            /**
             * This is only called for old indices below getOldListSize. With oldRequests null it
             * is never reached. Items match when both requestType and typeName are equal.
             */
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return (oldRequests!![oldItemPosition]?.requestType
                    ?: false) == newRequests[newItemPosition].requestType && oldRequests!![oldItemPosition]!!
                    .typeName == newRequests[newItemPosition].typeName
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldRequests!![oldItemPosition] == newRequests[newItemPosition]
            }

            init {
                this.newRequests = newRequests
            }
        }

        private fun init() {
            showProgress()
            // The generic progress is shown, while the list loader stays hidden until the first
            // list arrives.
            bindingChildFragment.pbLoader.visibility = View.GONE
            viewModel.setPage(arguments!!.getInt("page")).observe(
                requireActivity()
            ) { value: Boolean ->
                viewModel.getNewList()!!.observe(
                    requireActivity()
                ) { mainResponses: List<RequestsDataResponse.MainResponse?>? ->
                    bindingChildFragment.pbLoader.visibility = View.GONE
                    CommonUtils.Log(
                        RequestNewFragment.Companion.TAG, "Init -> " + "List size " +
                                (if (mainResponses != null) mainResponses.size else 0)
                    )
                    // When value is false, the delivered list is logged and dropped.
                    if (value) {
                        hideProgress()
                        bindingChildFragment.rvApprovals.visibility = View.VISIBLE
                        bindingChildFragment.tvNoDataFound.visibility = View.GONE
                        setList(mainResponses)
                    }
                }
            }

            // Rejecting takes three steps: a remarks sheet, then a confirmation popup, then
            // executeRejectAction with those remarks.
            bindingChildFragment.btnRejectSelected.setOnClickListener { showRemarksPopup { vv: View?, remarks: String? -> CommonUtils.showConfirmPopUp(context,
                getString(R.string.reject_confirmation,remarks)) {
                executeRejectAction(remarks)
            } } }
            requestSheetBinding = RequestNewBottomsheetBinding.inflate(layoutInflater)
        }

        private fun showRemarksPopup(listener: OnRejectClick) {
            if (rejectBottomSheet != null && rejectBottomSheet!!.isShowing) return
            rejectBottomSheet =
                BottomSheetDialog(bindingChildFragment.root.context, R.style.DialogSlideAnim)
            val sheetBinding = RemarksRequestBottomsheetBinding.inflate(layoutInflater)
            rejectBottomSheet?.setContentView(sheetBinding.root)
            sheetBinding.btnDone.setOnClickListener { v: View? ->
                if (sheetBinding.etRemarks.editText?.text?.trim()
                        ?.isEmpty() == true) {
                    sheetBinding.etRemarks.error = getString(R.string.please_enter_remarks)
                } else {
                    listener.onClick(sheetBinding.btnDone, sheetBinding.etRemarks.editText?.text.toString())
                    rejectBottomSheet?.dismiss()
                }
            }
            sheetBinding.btnCancel.setOnClickListener { v: View? -> rejectBottomSheet?.dismiss() }
            if (!rejectBottomSheet?.isShowing!!) rejectBottomSheet?.show()
        }

        private fun selectAllItem() {
            val size: Int
            if (selectedIds != null) {
                (selectedIds as? MutableList<Int>)?.clear()
            }
            size = adapter?.list?.size ?: 0
            Log.d("Total_Size--->", size.toString() + "")
            for (index in 0 until size) {
                adapter?.getItem(index)?.leaveSeleted = true
            }
            adapter?.notifyDataSetChanged()
            isCancel = "true"
            bindingChildFragment.btnSelectAll.text = getString(R.string.de_select_all)
            getApproveButtonMessage()
        }

        private fun deSelectAllItem() {
            clearSelection()
        }

        private fun clearSelection() {
            val size = adapter?.list?.size ?: 0
            for (index in 0 until size) {
                adapter?.getItem(index)?.leaveSeleted = false
            }
            (selectedIds as? MutableList<Int>)?.clear()
            // This throws if called before observeViewModel has created the adapter.
            adapter!!.selectedIds = null
            bindingChildFragment.btnSelectAll.text = getString(R.string.select_all)
            isCancel = "false"
            // This sets selectedIds to null.
            onRequestSelection(null)
            SharedMemory.setShouldRefreshDashboard(true)
        }

        /**
         * The RequestNewFragment is either the direct parent or the first fragment in the parent's
         * childFragmentManager. If neither holds, the method returns without doing anything.
         */
        private fun setParentVisiblity(visiblity: Int) {
            if (parentFragment !is RequestNewFragment) {
                if (parentFragment?.childFragmentManager?.fragments
                        .isNullOrEmpty()
                ) return
                if (parentFragment?.childFragmentManager
                        ?.fragments?.get(0) !is RequestNewFragment
                ) return
            }
            if (parentFragment is RequestNewFragment) {
                (parentFragment as RequestNewFragment).setApprovalVisiblity(visiblity)
                return
            }
            (parentFragment?.childFragmentManager
                ?.fragments?.get(0) as RequestNewFragment).setApprovalVisiblity(visiblity)
        }

        private fun postBulkAction(status: Int) {
            val set = adapter?.selectedIdsHash?.keys
            val list: MutableList<Observable<BaseResponse<Any>>?> = ArrayList()
            if (set != null) {
                for (type in set) {
                    val requestIds = adapter?.selectedIdsHash?.get(type)
                    if (!requestIds.isNullOrEmpty()) {
                        // Expense requests (type 13) go through their own bulk endpoint
                        val observable: Observable<BaseResponse<Any>>? = if (type != 13) {
                            // Each selected id of this type becomes one item carrying the status
                            // and the type. For example, ids [10, 11] of type 1 give two items in
                            // one BulkActionRequest.
                            val request = BulkActionRequest()
                            for (id in requestIds) {
                                val item = RequestsBulkActionItem(status, type, id)
                                request.requests.add(item)
                            }
                            MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                                ?.updatePendingRequestBulk(request)
                        } else {
                            val expense = BulkApprovalRequestExpense(status, true, requestIds)
                            MyRetrofit.getRetrofit(bindingChildFragment.root.context)
                                ?.updatePendingRequestBulkExpense(expense)
                        }
                        // There is one call per request type that has selected ids. Types with no
                        // ids add nothing.
                        list.add(observable)
                    }
                }
            }
            // This is captured by the callbacks below and only ever set to true by a response.
            var hasResponse = false
            // With several calls merged, an error from any source ends the whole stream and the
            // completion block never runs. hasResponse records whether at least one call answered
            // first, so a partial success still refreshes the list.
            if (CommonUtils.isGreaterThan(list.size, 1) == true) {
                var observable = list[0]
                for (i in 1 until list.size) {
                    observable = observable?.mergeWith(list[i])
                }
                observable?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ response ->
                        hasResponse = true
                        CommonUtils.Log(BaseFragment.TAG, response.toString())
                    }, { error: Throwable ->
                        activity?.runOnUiThread {
                            if (hasResponse) {
                                onRefresh()
                            }
                            handleError(error)
                        }
                    }, {
                        CommonUtils.Log(BaseFragment.TAG, "OnComplete")
                        activity?.runOnUiThread {
                            bindingChildFragment.btnCancel.visibility = View.VISIBLE
                            bindingChildFragment.tvCount.text = null
                            bindingChildFragment.btnSelectAll.text = getString(R.string.select_all)
                            // This runs btnCancel's click listener, which onCounterChange sets to
                            // clearSelection().
                            bindingChildFragment.btnCancel.performClick()
                            setParentVisiblity(View.GONE)
                            onRefresh()
                        }
                    })?.addTo(compositeDisposable)
            } else if (list.size == 1) {
                showProgress()
                list[0]?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ response ->
                        activity?.runOnUiThread {
                            hideProgress()
                            setParentVisiblity(View.GONE)
                            showToast(
                                if (!response?.message.isNullOrEmpty()) response?.message
                                else context?.getString(R.string.approved_successfuly)
                            )
                            bindingChildFragment.btnCancel.performClick()
                            SharedMemory.setNeedWorkboxRefresh(true)
                            checkPlaceHolder()
                            onRefresh()
                        }
                    }, { t: Throwable ->
                        activity?.runOnUiThread {
                            checkPlaceHolder()
                            bindingChildFragment.btnCancel.performClick()
                            handleError(t, requestSheetBinding.root)
                        }
                    })?.addTo(compositeDisposable)
            } else if (list.isEmpty()) {
                // A status of 1 picks the "approve" wording. Any other status picks "reject".
                showToast(getString(R.string.no_item_to, getString(if (status == 1) R.string.approve else R.string.reject)))
            }
        }

        private fun refreshList(list: List<LeaveRequestResponse.MainResponse?>?) {
            checkPlaceHolder()
            bindingChildFragment.rvApprovals.adapter!!.notifyDataSetChanged()
            // This scrolls back to the top only when the list has entries.
            if (CommonUtils.isGreaterThan(list?.size ?: 0, 0)!!) {
                bindingChildFragment.rvApprovals.scrollToPosition(0)
            }
        }

        /**
         * The cast throws if newList is null. oldRequests is never assigned, so getOldListSize is
         * 0 and the diff reports every entry of newList as an insertion. Those entries are then
         * appended after whatever adapter.list already holds.
         */
        private fun setList(newList: List<RequestsDataResponse.MainResponse?>?) {
            // This runs before the new items are added, so the placeholder reflects the list as it
            // was before this update.
            checkPlaceHolder()
            val oldLeaveRequestList: MutableList<RequestsDataResponse.MainResponse?>? = adapter?.list
            val diffResult = DiffUtil.calculateDiff(
                RequestsDiffUtil(newList as List<RequestsDataResponse.MainResponse>)
            )
            if (adapter?.list == null) {
                adapter?.list = mutableListOf()
            }
            adapter?.list?.addAll(newList)
            diffResult.dispatchUpdatesTo(adapter!!)
            if (CommonUtils.isGreaterThan(newList.size, 0)!!) {
                bindingChildFragment.rvApprovals.scrollToPosition(0)
            }
        }

        /**
         * A null adapter list compares unequal to 0, so it shows the RecyclerView rather than the
         * placeholder.
         */
        private fun checkPlaceHolder() {
            if (adapter?.list?.size == 0) {
                bindingChildFragment.tvNoDataFound.visibility = View.VISIBLE
                bindingChildFragment.rvApprovals.visibility = View.GONE
            } else {
                bindingChildFragment.tvNoDataFound.visibility = View.GONE
                bindingChildFragment.rvApprovals.visibility = View.VISIBLE
            }
        }

        /**
         * The shown count is the selection size when isGreaterThan(size, 1) holds, otherwise 1. So
         * a single selection reads "1".
         */
        override fun onCounterChange(listId: List<Int>?, showConfirmationMessage: Boolean) {
            this.selectedIds = listId
            if (showConfirmationMessage) {
                bindingChildFragment.tvCount.text = java.lang.String.format(
                    Locale.getDefault(),
                    "%d %s",
                    if (CommonUtils.isGreaterThan(selectedIds!!.size, 1)!!) selectedIds!!.size else 1,
                    getString(R.string.selected)
                )
                bindingChildFragment.btnCancel.visibility = View.VISIBLE
                // Cancel is rewired on each counter change to drop the whole selection.
                bindingChildFragment.btnCancel.setOnClickListener { view: View? -> clearSelection() }
                setParentVisiblity(View.VISIBLE)
                if (CommonUtils.isGreaterThan(
                        adapter!!.selectedCount,
                        0
                    )!!
                ) {
                    // IntArray(ids.size) { it + 1 } yields the keys 1 until ids.size, i.e. 1, 2, 3
                    // for three tabs. These are not the page values 1, 4, 6. If any of those keys
                    // is missing or empty in selectedIdsHash, the parent bar is hidden and the
                    // method returns.
                    if (!IntArray(ids.size) { it + 1 }.all {
                            adapter!!.selectedIdsHash?.get(it)?.isNotEmpty() == true
                        }) return setParentVisiblity(View.GONE) else bindingChildFragment.btnSelectAll.text =
                        getString(R.string.selected_all)
                    // This is reached only when keys 1 through ids.size are all non-empty. A
                    // non-empty key 0 then shows the parent bar again.
                    if (adapter!!.selectedIdsHash?.get(0)?.isNotEmpty() == true) return setParentVisiblity(
                        View.VISIBLE
                    )
                } else setParentVisiblity(View.GONE)
            } else {
                bindingChildFragment.tvCount.text = ""
                bindingChildFragment.btnCancel.visibility = View.GONE
                bindingChildFragment.btnSelectAll.text = getString(R.string.select_all)
                setParentVisiblity(View.GONE)
            }
        }

        /**
         * Returns "" when nothing is selected. A size of 0 or 1 gives the single-request wording,
         * and larger sizes include the count, e.g. 3 gives "approve 3 requests".
         */
        private fun getApproveButtonMessage(): String {
            selectionMessage = ""
            if (selectedIds != null) {
                selectionMessage = if (selectedIds!!.size <= 1) {
                    "Are you sure want to approve this request?"
                } else {
                    StringBuilder()
                        .append("Are you sure want to approve " + selectedIds!!.size + " requests?")
                        .toString()
                }
            }
            return selectionMessage
        }

        /**
         * With no selection this does nothing. The selection is read and set to null first, so a
         * second call right away returns early.
         */
        private fun executeRejectAction(option: String?) {
            if (selectedIds == null) {
                return
            }
            val ids = adapter?.let { selectedIds }
            selectedIds = null
            bindingChildFragment.progressBar.visibility = View.VISIBLE
            val toPostPojo = ActionsOnLeaveRequest()
            toPostPojo.isReject = true
            toPostPojo.onBehalfOf(option?: "")
        }

        /**
         * This throws on a null view. It sets the sheet's height to the window height and opens it
         * fully expanded.
         */
        private fun setupFullHeight(bottomSheet: View?) {
            val layoutParams = bottomSheet!!.layoutParams
            val windowHeight = CommonUtils.getWindowHeight(requireContext())
            if (layoutParams != null) {
                layoutParams.height = windowHeight
            }
            bottomSheet.layoutParams = layoutParams
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        /**
         * Any sheet still showing is dismissed before super.onDestroy, so none outlives the
         * fragment.
         */
        override fun onDestroy() {
            if (rejectBottomSheet != null && rejectBottomSheet!!.isShowing) {
                rejectBottomSheet?.dismiss()
            }
            if (subExpenseRequestBottomSheet != null && subExpenseRequestBottomSheet!!.isShowing) subExpenseRequestBottomSheet?.dismiss()
            if (requestBottomSheet != null && requestBottomSheet!!.isShowing) requestBottomSheet?.dismiss()
            super.onDestroy()
        }

        override fun onRequestSelection(listId: List<Int>?) {
            this.selectedIds = listId
            Log.d("newCount-->", selectedIds?.size.toString() + "")
        }

        /**
         * Online, the page is reloaded through the ViewModel, the list is emptied and the
         * selection is cleared. The swipe spinner is stopped at once, and pbLoader shows progress
         * instead.
         */
        override  fun onRefresh() {
            if (CommonUtils.isNetworkAvailable(requireContext())) {
                bindingChildFragment.pbLoader.visibility = View.VISIBLE
                bindingChildFragment.swipeRefresh.isRefreshing = false
                val viewModel = ViewModelProvider(requireActivity())[NewRequestVM::class.java]
                // This throws if the fragment was not created through newInstance.
                viewModel.doInit(getArguments()!!.getInt("page"))
                if ((adapter?.list?.size  ?: 0)> 0) {
                    adapter?.list?.clear()
                    adapter?.notifyDataSetChanged()
                }
                clearSelection()
                SharedMemory.setShouldRefreshDashboard(true)
            } else {
                bindingChildFragment.pbLoader.visibility = View.GONE
                bindingChildFragment.swipeRefresh.isRefreshing = false
                CommonUtils.showToast(getString(R.string.noInternetConnection))
            }
        }

        /**
         * The "page" key set here is read by init, observeViewModel, getRequestNewVM and
         * onRefresh, all with arguments!!.
         */
        companion object {
            fun newInstance(value: Int): RequestChildFragment {
                val fragment = RequestChildFragment()
                val args = Bundle()
                args.putInt("page", value)
                fragment.setArguments(args)
                return fragment
            }
        }
    }


    companion object {
        private val TAG: String = RequestNewFragment::class.java.getSimpleName()
        /**
         * Each value becomes the "page" argument of one tab's child, in tab order, so this array
         * also fixes the tab count (3).
         */
        private val ids = arrayOf(1, 4, 6)
    }
}
