/*
 * Connects a CommonSettingsFragment's paging state to PaginationListener. On loadMoreItems it sets
 * the fragment's isLoading and requests fragment.currentPage, with the stored search text, through
 * the fetch method matching reviewType. It reports the fragment's isLastPage and isLoading flags
 * back. It keeps no state of its own, so the fragment's observers must advance currentPage and
 * clear isLoading.
 */
package com.ixvator.pms.fragments.reviews

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvator.base.utils.PaginationListener
import com.ixvator.pms.fragments.reviews.CommonSettingsFragment.Companion.TeamReviewType

class ReviewPaginationListener(
    layoutManager: LinearLayoutManager,
    private val fragment: CommonSettingsFragment
) : PaginationListener(layoutManager) {

    override fun loadMoreItems() {
        fragment.isLoading = true
        when (fragment.reviewType) {
            TeamReviewType.EMP_KRAS -> {
                fragment.getKraListing(fragment.currentPage,fragment.searchQuery)
            }
            TeamReviewType.EMP_KPIS -> {
                fragment.getKpiListing(fragment.currentPage,fragment.searchQuery)
            }
            TeamReviewType.EMP_EVAL_STRUCTURE ->{
                fragment.getStructureListing(fragment.currentPage,fragment.searchQuery)
            }
            else -> {}
        }
    }

    override fun isLastPage(): Boolean {
        return fragment.isLastPage
    }

    override fun isLoading(): Boolean {
        return fragment.isLoading
    }

}
