/*
 * Shows the user's leave requests as a paged, vertically scrolling list. setAdapter wires the
 * RecyclerView to a PaginationListener and requests page 1; each later scroll near the end calls
 * getData, which asks MyLeaveHistoryViewModel for currentPage. The observers in init append each
 * new page to LeaveHistoryAdapter, advance currentPage, clear isLoading, toggle a loading row and
 * pass errors to handleError. The binding and adapter are kept when the view is recreated, so init
 * may run more than once.
 */
package com.ixvator.hrms.fragments.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.pojo.request.RequestsResponsePojo
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.PaginationListener
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.base.viewmodel.ViewModelFactory
import com.ixvator.hrms.ZMApplication
import com.ixvator.hrms.adapters.calendar.LeaveHistoryAdapter
import com.ixvator.hrms.databinding.FragmentLeaveHistoryBinding
import com.ixvator.hrms.fragments.request.RequestNewFragment
import com.ixvator.hrms.viewmodels.MyLeaveHistoryViewModel

class LeaveHistoryFragment : BaseFragment() {

    private lateinit var binding: FragmentLeaveHistoryBinding
    /**
     * Set to true when scrolling requests a page and reset when that page arrives; the scroll
     * listener reads it so requests do not overlap.
     */
    var isLoading = false
    var isLastPage = false
    private var adapter: LeaveHistoryAdapter? = null
    /**
     * Holds the last response already added, so a value that LiveData delivers again is not
     * appended twice.
     */
    private var lastLeaveHistoryResponse: Any? = null

    val viewModel: MyLeaveHistoryViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(
                MyRetrofit.getCacheRetrofit(mContext),
                mContext?.applicationContext as ZMApplication?
            )
        )[MyLeaveHistoryViewModel::class.java]
    }

    private val listLeaves: List<RequestsResponsePojo> = ArrayList()
    private var currentPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reusing the existing binding keeps the list and its adapter when the view is recreated.
        if (::binding.isInitialized) {
            return binding.root
        }
        binding = FragmentLeaveHistoryBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun init() {
        setAdapter()

        viewModel.data.observe(viewLifecycleOwner, { leaveHistoryDataResponse ->
            if (leaveHistoryDataResponse === lastLeaveHistoryResponse) return@observe
            lastLeaveHistoryResponse = leaveHistoryDataResponse
            // The next request asks for the following page; for example, after page 1 arrives,
            // currentPage becomes 2.
            currentPage++
            isLoading = false
            adapter?.addItems(leaveHistoryDataResponse)
        })

        viewModel.isLoading.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading)
                adapter?.addLoading()
            else
                adapter?.removeLoading()
        })

        viewModel.error.observe(viewLifecycleOwner, { throwable ->
            if (throwable != null)
                handleError(throwable, binding.root)
        })
    }

    override fun setListener() {

    }

    private fun setAdapter() {
        // Keeps a second adapter and scroll listener from being attached when init runs again.
        if (adapter != null) return
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        linearLayoutManager.initialPrefetchItemCount = 25
        binding.rvLeaves.setItemViewCacheSize(25)

        binding.rvLeaves.layoutManager = linearLayoutManager
        adapter = LeaveHistoryAdapter(binding.root.context)
        binding.rvLeaves.adapter = adapter
        binding.rvLeaves.setHasFixedSize(true)

        binding.rvLeaves.addOnScrollListener(object :
            PaginationListener(linearLayoutManager) {
            override fun loadMoreItems() {
                this@LeaveHistoryFragment.isLoading = true
                getData()
            }

            override fun isLastPage(): Boolean {
                return this@LeaveHistoryFragment.isLastPage
            }

            override fun isLoading(): Boolean {
                // Paging is also held back while RequestNewFragment.requestType is null.
                return this@LeaveHistoryFragment.isLoading || RequestNewFragment.requestType == null
            }
        })

        // Only the first setup triggers the initial fetch of page 1.
        if (currentPage == 1 && listLeaves.isEmpty()) {
            getData()
        }
    }

    internal fun getData() {
        viewModel.getMyRequestData(currentPage)
    }

    companion object {
        fun newInstance(): LeaveHistoryFragment {
            return LeaveHistoryFragment()
        }
    }
}
