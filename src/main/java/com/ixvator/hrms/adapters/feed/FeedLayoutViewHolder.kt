/*
 * Wraps a LinearLayout as a BaseViewHolder whose clear step does nothing.
 */
package com.ixvator.hrms.adapters.feed

import android.widget.LinearLayout
import com.ixvator.base.utils.BaseViewHolder

class FeedLayoutViewHolder(layout: LinearLayout) : BaseViewHolder(layout) {
    override fun clear() {

    }
}
