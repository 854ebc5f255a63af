/*
 * Infers soft keyboard changes by comparing the window's visible height across layout passes. A
 * drop larger than minKeyboardHeightPx is treated as the keyboard opening, which logs and closes
 * the activity's emoji popup if it is open, while an equal rise only logs.
 */
package com.ixvator.hrms.activities.tribe

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.ixvator.base.utils.CommonUtils

@Suppress("DEPRECATION")
class TribeDirectMessageDetailKeyboardListener(
    private val decorView: View,
    private val minKeyboardHeightPx: Int,
    private val activity: TribeDirectMessageDetailActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val windowVisibleDisplayFrame = Rect()
    private var lastVisibleDecorViewHeight = 0

    override fun onGlobalLayout() {
        decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
        val visibleDecorViewHeight = windowVisibleDisplayFrame.height()

        // The first pass only stores a baseline, because zero means no earlier height has been
        // recorded.
        if (lastVisibleDecorViewHeight != 0) {
            when {
                // For example, last 2000, now 1200, threshold 200: 2000 > 1400, so SHOW.
                lastVisibleDecorViewHeight > visibleDecorViewHeight + minKeyboardHeightPx -> {
                    CommonUtils.Log(activity.TAG, "SHOW")
                    if (activity.emojiPopup!!.isShowing) {
                        activity.emojiPopup!!.dismiss()
                    }
                }
                lastVisibleDecorViewHeight + minKeyboardHeightPx < visibleDecorViewHeight -> {
                    CommonUtils.Log(activity.TAG, "HIDE")
                }
            }
        }
        lastVisibleDecorViewHeight = visibleDecorViewHeight
    }
}
