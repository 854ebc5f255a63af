/*
 * Connects scroll-based paging to the child fragment: loading more sets the fragment's isLoading
 * flag before calling getData, and last-page state comes from the fragment.
 */
package com.ixvator.hrms.fragments.request

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvator.base.utils.PaginationListener

class RequestChildPaginationListener(manager: LinearLayoutManager,
    private val fragment: RequestNewFragment.RequestChildFragment
) : PaginationListener(manager) {

    override fun loadMoreItems() {
        fragment.isLoading = true
        fragment.getData()
    }

    override fun isLastPage(): Boolean =
        fragment.isLastPage
    /**
     * Paging also waits while RequestNewFragment.requestType is still null.
     */
    override fun isLoading(): Boolean =
        fragment.isLoading || RequestNewFragment.requestType == null
}
