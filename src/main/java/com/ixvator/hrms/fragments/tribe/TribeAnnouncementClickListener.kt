/*
 * Opens the comment page for a tapped feed item. It finds the item in the fragment's feed list and
 * passes it on.
 */
package com.ixvator.hrms.fragments.tribe

import android.view.View
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.feed.FeedTypeResponse
import com.ixvator.base.pojo.feed.TrendingBaseResponse
import com.ixvator.base.utils.BaseFragment
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.interfaces.OnNestedItemClick.Companion.types

class TribeAnnouncementClickListener(
        private val type: types,
        private val fragment: TribeFragment
) : OnItemClick {
    override fun onClick(view: View?, pos: Int, data: Any?) {
        CommonUtils.Log(BaseFragment.TAG, "$type $pos")
        // TRENDING reads the last entry of feedHash and every other type reads the first. Both are
        // cast to TrendingBaseResponse. If the data list is null, the result is null.
        val response: FeedTypeResponse? =
                if (type === types.TRENDING)
                    (fragment.feedHash[fragment.feedHash.size - 1] as TrendingBaseResponse).data?.get(pos)
                else
                    (fragment.feedHash[0] as TrendingBaseResponse).data?.get(pos)
        // Only a non-null entry leads to the comment page.
        response?.let { fragment.sendToCommentPage(it) }
    }
}
