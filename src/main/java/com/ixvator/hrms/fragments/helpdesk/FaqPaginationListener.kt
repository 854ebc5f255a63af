/*
 * Drives FAQ paging from scroll events by reading and setting state that lives on the fragment,
 * not in this listener.
 */
package com.ixvator.hrms.fragments.helpdesk

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixvator.base.utils.PaginationListener

private class FaqPaginationListener(manager: LinearLayoutManager, private val fragment: FaqFragment) :
    PaginationListener(manager) {
    override fun loadMoreItems() {
        // The loading flag is set before the fetch so that further scrolls do not start a second
        // request.
        fragment.isLoading = true
        fragment.getFaq(fragment.searchQuery, fragment.departmentStatus)
    }

    override fun isLastPage(): Boolean {
        // While searching, the adapter's own last-page flag applies instead of the fragment's.
        if (fragment.faqAdapter.isSearch) {
            return fragment.faqAdapter.isLastPage
        }
        return fragment.isLastPage
    }

    override fun isLoading(): Boolean {
        return fragment.isLoading
    }
}
