/*
 * Pages the timesheet task list by reading the loading state from the activity and calling its
 * getTaskList for more items. While a search is active the last-page flag comes from the adapter,
 * otherwise from the activity.
 */
package com.ixvator.timesheet.activities

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvator.base.utils.PaginationListener

class TaskListPaginationListener(manager: LinearLayoutManager, private val activity : TimesheetActivity) :
    PaginationListener(manager) {
    override fun isLoading(): Boolean = activity.isLoading
    override fun isLastPage(): Boolean {
            return if(activity.adapter.isSearch)
                activity.adapter.isLastPage
            else
                activity.isLastPage
        }

    override fun loadMoreItems() {
        activity.getTaskList()
    }
}
