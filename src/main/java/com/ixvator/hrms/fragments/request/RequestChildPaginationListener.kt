package com.ixvator.hrms.fragments.request

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvator.base.utils.PaginationListener

class RequestChildPaginationListener(manager: LinearLayoutManager,
    private val fragment: RequestNewFragment.RequestChildFragment
) : PaginationListener(manager) {

    override fun loadMoreItems() {
        // This is set before getData, so isLoading already reads true while the fetch is in
        // flight.
        fragment.isLoading = true
        fragment.getData()
    }

    override val isLastPage: Boolean
        get() = fragment.isLastPage
    override val isLoading: Boolean
        get() = fragment.isLoading || RequestNewFragment.requestType == null
}
