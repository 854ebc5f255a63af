/*
 * After each page change, tells the post's holder whether the selected image is the first and
 * whether it is the last, so it can update its arrows.
 */
package com.ixvator.hrms.adapters.feed

import androidx.viewpager.widget.ViewPager
import com.ixvator.base.pojo.feed.FeedImagesItem

class PostPageChangeListener(
    private val holder: EngageFeedsAdapter.PostViewHolder,
    private val images: List<FeedImagesItem>
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float, positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        // With 3 images, page 2 gives (false, true); a single image gives (true, true).
        holder.toggleArrowVisibility(position == 0, position == (images.size - 1))
    }
}
