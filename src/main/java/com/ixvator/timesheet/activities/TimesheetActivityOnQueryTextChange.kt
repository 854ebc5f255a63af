/*
 * Waits one second, then fetches tasks and hides the placeholder only when the trimmed query has
 * at least three characters. Shorter input shows the minimum-length hint instead, so "ab " (two
 * trimmed characters) fetches nothing.
 */
package com.ixvator.timesheet.activities

import android.view.View
import com.ixvator.base.utils.CommonUtils
import com.ixvator.timesheet.R
import kotlinx.coroutines.delay

internal suspend fun TimesheetActivity.onQueryTextChange(query: String) {
    delay(1000)
    if (CommonUtils.isGreaterThanOrEqual(query.trim().length, 3) == true) {
        binding.llPlaceholder.text = getString(R.string.no_member_found)
        binding.llPlaceholder.visibility = View.GONE
        getTaskList()
    } else {
        binding.llPlaceholder.text = getString(R.string.search_min_limit)
        binding.llPlaceholder.visibility = View.VISIBLE
    }
}
