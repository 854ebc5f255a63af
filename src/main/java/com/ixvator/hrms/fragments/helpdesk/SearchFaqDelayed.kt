/*
 * Waits one second, then either runs the FAQ search or tells the user the query is too short.
 */
package com.ixvator.hrms.fragments.helpdesk

import android.view.View

import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R

import kotlinx.coroutines.delay

private suspend fun searchFaqDelayed(fragment: FaqFragment, searchQuery: String) {
    // delay can be cancelled, so cancelling the calling coroutine within this second skips the
    // search.
    delay(1000)
    // The length check uses the query passed in, but the fetch uses the fragment's stored query
    // and department status. Any result other than true counts as too short.
    if (CommonUtils.isGreaterThanOrEqual(searchQuery.length, 3) == true) {
        // This text is set while the placeholder is hidden, so it is ready if the search comes
        // back empty.
        fragment.binding.llPlaceholder.text = fragment.mContext?.getString(R.string.no_member_found)
        fragment.binding.llPlaceholder.visibility = View.GONE
        fragment.getFaq(fragment.searchQuery, fragment.departmentStatus)
    } else {
        // A query like "ab" (two characters) ends here and shows the minimum-length hint.
        fragment.binding.llPlaceholder.text =
            fragment.mContext?.getString(R.string.search_min_limit)
        fragment.binding.llPlaceholder.visibility = View.VISIBLE
    }
}
