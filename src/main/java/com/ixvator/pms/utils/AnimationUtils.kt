/*
 * Slides one view onto another view's on-screen position with a TranslateAnimation, reporting
 * progress to the caller's listener.
 */
package com.ixvator.pms.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

public object AnimationUtils {
    public fun moveView(
        viewToMove: View,
        targetView: View,
        duration: Long = 500,
        animListenr: Animation.AnimationListener,
        repeatCount: Int = 1,
    ) {

        val location1 = IntArray(2)
        viewToMove.getLocationOnScreen(location1)
        var location2 = IntArray(2)
        targetView.getLocationOnScreen(location2)


        // Offsets are screen-coordinate differences: a view at (100, 400) and a target at (300,
        // 250) move by (200, -150) pixels.
        val xDiff = location2[0] - location1[0]
        val yDiff = location2[1] - location1[1]

        // Create translate animation
        val animation = TranslateAnimation(0f, xDiff.toFloat(), 0f, yDiff.toFloat())

        // Set animation duration and other properties
        animation.duration = duration
        // The view stays drawn at the target afterwards, though its layout position does not
        // change.
        animation.fillAfter = true
        // repeatCount counts runs after the first, so the default 1 plays the slide twice.
        animation.repeatCount = repeatCount

        animation.setAnimationListener(animListenr)
        // Start animation
        viewToMove.startAnimation(animation)
    }
}
