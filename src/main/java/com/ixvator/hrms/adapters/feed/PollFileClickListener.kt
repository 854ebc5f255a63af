/*
 * Forwards a tap on a poll's file row to the adapter's listener, with action code 1, the file-row
 * RecyclerView as the view and the tapped file.
 */
package com.ixvator.hrms.adapters.feed

import android.view.View
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.feed.FeedImagesItem

class PollFileClickListener(
    private val adapter: EngageFeedsAdapter,
    private val holder: EngageFeedsAdapter.PollViewHolder,
    private val files: List<FeedImagesItem>
): OnItemClick {
    override fun onClick(view: View?, pos: Int, extra: Any?) {
        adapter.listener.onItemClick(holder.binding.rvFiles, 1, files[pos], pos)
    }
}
