/*
 * Forwards a tap on a post's file at index pos to the feed adapter's listener through onItemClick.
 * It passes the post's rvFiles view, the fixed value 1, the file item and the index.
 */
package com.ixvator.hrms.adapters.feed

import android.view.View
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.feed.FeedImagesItem

class PostFilesClickListener(
    private val adapter: EngageFeedsAdapter,
    private val holder: EngageFeedsAdapter.PostViewHolder,
    private val files: List<FeedImagesItem>
) : OnItemClick {

    override fun onClick(view: View?, pos: Int, obj: Any?) = adapter.listener.onItemClick(
        holder.binding.rvFiles,
        1,
        files[pos],
        pos
    )
}
