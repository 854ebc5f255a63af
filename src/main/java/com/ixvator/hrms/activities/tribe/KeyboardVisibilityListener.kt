/*
 * Watches global layouts of the chat window and infers the keyboard showing or hiding from jumps
 * in the visible frame height. It logs each change and closes the emoji popup when the keyboard
 * appears. Only the previous height is kept between calls.
 */
package com.ixvator.hrms.activities.tribe

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.ixvator.base.utils.CommonUtils

internal class KeyboardVisibilityListener(
    private val decorView: View,
    private val minKeyboardHeightPx: Int,
    private val activity: TribeGroupChatDetailActivity
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private val windowVisibleDisplayFrame = Rect()
    private var lastVisibleDecorViewHeight = 0

    override fun onGlobalLayout() {
        decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
        val visibleDecorViewHeight = windowVisibleDisplayFrame.height()

        // The first layout only records a baseline, because there is nothing to compare it with
        // yet.
        if (lastVisibleDecorViewHeight != 0) {
            // A shrink larger than minKeyboardHeightPx counts as the keyboard opening. With 1800
            // before, 1000 now and a threshold of 200, 1800 > 1200 holds. Smaller changes match
            // neither branch. emojiPopup must be non-null at this point.
            if (lastVisibleDecorViewHeight > visibleDecorViewHeight + minKeyboardHeightPx) {
                CommonUtils.Log(activity.TAG, "SHOW")
                if (activity.emojiPopup!!.isShowing) activity.emojiPopup!!.dismiss()
            } else if (lastVisibleDecorViewHeight + minKeyboardHeightPx < visibleDecorViewHeight) {
                CommonUtils.Log(activity.TAG, "HIDE")
            }
        }
        lastVisibleDecorViewHeight = visibleDecorViewHeight
    }
}
