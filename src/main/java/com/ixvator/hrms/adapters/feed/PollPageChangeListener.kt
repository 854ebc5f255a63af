/*
 * On each page change in the poll image pager, tells the holder whether the first or last image is
 * showing so it can toggle its arrows.
 */
package com.ixvator.hrms.adapters.feed

import androidx.viewpager.widget.ViewPager
import com.ixvator.base.pojo.feed.FeedImagesItem

class PollPageChangeListener (
    private val holder: EngageFeedsAdapter.PollViewHolder,
    private val images: List<FeedImagesItem>
): ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        // With a single image both flags are true.
        holder.toggleArrowVisibility(
            position == 0,
            position == images.size - 1
        )
    }
    override fun onPageScrollStateChanged(state: Int) {}
}
