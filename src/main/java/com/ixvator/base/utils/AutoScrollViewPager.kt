package com.ixvator.base.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that moves to the next page every interval once startAutoScroll is called. With
 * cycle on it wraps from the last page to the first, otherwise it stops at the last page. With
 * stopScrollWhenTouch on, a touch pauses the scrolling until the finger is lifted.
 */
class AutoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var interval = DEFAULT_INTERVAL
    private var isCycle = true
    private var stopScrollWhenTouch = true
    private var isAutoScroll = false
    private var isStoppedByTouch = false
    private val handler = Handler(Looper.getMainLooper())
    private val scrollTask = Runnable {
        scrollOnce()
        if (isAutoScroll) sendScrollMessage(interval)
    }

    fun startAutoScroll() {
        isAutoScroll = true
        sendScrollMessage(interval)
    }

    fun stopAutoScroll() {
        isAutoScroll = false
        handler.removeCallbacks(scrollTask)
    }

    fun setInterval(interval: Long) {
        this.interval = interval
        if (isAutoScroll) sendScrollMessage(interval)
    }

    fun setCycle(isCycle: Boolean) {
        this.isCycle = isCycle
    }

    fun setStopScrollWhenTouch(stopScrollWhenTouch: Boolean) {
        this.stopScrollWhenTouch = stopScrollWhenTouch
    }

    private fun sendScrollMessage(delay: Long) {
        handler.removeCallbacks(scrollTask)
        handler.postDelayed(scrollTask, delay)
    }

    /**
     * Moves one page forward; past the last page it goes to the first when cycling, else it stops.
     */
    fun scrollOnce() {
        val count = adapter?.count ?: return
        if (count <= 1) return
        val next = currentItem + 1
        if (next >= count) {
            if (isCycle) setCurrentItem(0, false) else stopAutoScroll()
        } else {
            setCurrentItem(next, true)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (stopScrollWhenTouch) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> if (isAutoScroll) {
                    isStoppedByTouch = true
                    stopAutoScroll()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isStoppedByTouch) {
                    isStoppedByTouch = false
                    startAutoScroll()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isAutoScroll) sendScrollMessage(interval)
    }

    companion object {
        const val DEFAULT_INTERVAL = 1500L
    }
}
