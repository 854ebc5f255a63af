/*
 * Connects PaginationListener to the activity: further pages are fetched through getChat, and the
 * activity's isLastPage and isLoading flags are read fresh on each call.
 */
package com.ixvator.hrms.activities.tribe

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvator.base.utils.PaginationListener

class TribeDirectMessageDetailPaginationListener(
    layoutManager: LinearLayoutManager,
    private val activity: TribeDirectMessageDetailActivity
) : PaginationListener(layoutManager) {
    override fun loadMoreItems() {
        activity.getChat()
    }

    override fun isLastPage(): Boolean {
        return activity.isLastPage
    }

    override fun isLoading(): Boolean {
        return activity.isLoading
    }
}
