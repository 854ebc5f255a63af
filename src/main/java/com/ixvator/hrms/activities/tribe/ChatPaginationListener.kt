/*
 * Connects scroll-driven paging in the chat list to the chat activity. More items are fetched
 * through getChat, and the last-page and loading flags are read live from the activity.
 */
package com.ixvator.hrms.activities.tribe

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvator.base.utils.PaginationListener

class ChatPaginationListener(
    manager: LinearLayoutManager,
    private val activity: TribeGroupChatDetailActivity
) :
    PaginationListener(manager) {

    override fun loadMoreItems() {
        activity.getChat()
    }

    override fun isLastPage(): Boolean =
        activity.isLastPage
    override fun isLoading(): Boolean =
        activity.isLoading
}
