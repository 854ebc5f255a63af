/*
 * Waits one second, then searches company employees if the query has at least three characters, or
 * shows the minimum-length hint.
 */
package com.ixvator.hrms.fragments.myteam

import android.view.View

import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R

import kotlinx.coroutines.delay

private suspend fun searchCompanyEmployeesDelayed(fragment: DirectoryFragment, searchQuery: String) {
    // Cancelling the calling coroutine during this delay drops the search.
    delay(1000)
    // Any result other than true, "ab" for example, takes the hint branch.
    if (CommonUtils.isGreaterThanOrEqual(searchQuery.length, 3) == true) {
        // The no-result text is set ahead of time while the placeholder stays hidden.
        fragment.binding.llPlaceholder.text = fragment.mContext?.getString(R.string.no_member_found)
        fragment.binding.llPlaceholder.visibility = View.GONE
        fragment.getCompanyEmployees(searchQuery)
    } else {
        fragment.binding.llPlaceholder.text =
            fragment.mContext?.getString(R.string.search_min_limit)
        fragment.binding.llPlaceholder.visibility = View.VISIBLE
    }
}
