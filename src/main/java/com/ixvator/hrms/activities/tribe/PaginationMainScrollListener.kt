package com.ixvator.hrms.activities.tribe

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Loads the next page of a chat when the list is scrolled to its far end (the oldest message, at
 * the top of a reversed chat list), unless a page is loading, the last page was reached, or every
 * message the server counts (getTotalPageCount) is already shown (getCurrentPageCount).
 */
abstract class PaginationMainScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (isLoading() || isLastPage() || getCurrentPageCount() >= getTotalPageCount()) return
        if (firstVisibleItemPosition >= 0 && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
            loadMoreItems()
        }
    }

    protected abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun getTotalPageCount(): Int

    abstract fun getCurrentPageCount(): Int
}
