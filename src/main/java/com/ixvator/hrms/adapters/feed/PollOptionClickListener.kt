/*
 * Turns a tap on a poll option into a save-vote request and passes it to the adapter's listener
 * with action code 0 and the feed's adapter position.
 */
package com.ixvator.hrms.adapters.feed

import android.view.View
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.feed.FeedTypeResponse
import com.ixvator.base.pojo.feed.SavePollRequestPojo

class PollOptionClickListener(
    private val holder: EngageFeedsAdapter.PollViewHolder,
    private val feedTypeResponse: FeedTypeResponse,
    private val adapter: EngageFeedsAdapter,
    private val position: Int
): OnItemClick {
    override fun onClick(view: View?, pos: Int, extra: Any?) {
        // Rebinds every option row before the request goes out.
        if (holder.binding.rvSurvey.adapter != null) {
            holder.binding.rvSurvey.adapter?.notifyDataSetChanged()
        }

        // The option id is taken at the tapped index pos; a null poll or option list gives a null
        // id.
        val savePollRequestPojo = SavePollRequestPojo(
            feedTypeResponse.FEEDID,
            feedTypeResponse.pollList?.POLLID,
            feedTypeResponse.pollList?.feedOptions?.get(pos)?.OPTID
        )
        adapter.listener.onItemClick(view, 0, savePollRequestPojo, position)
    }
}
