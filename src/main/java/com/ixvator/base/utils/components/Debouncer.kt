/*
 * Runs only the last of a series of actions submitted less than delayMillis apart, on the main
 * looper; each call cancels the pending one.
 */
package com.ixvator.base.utils.components

import android.os.Handler
import android.os.Looper

class Debouncer(private val delayMillis: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    fun debounce(action: () -> Unit) {
        runnable?.let { handler.removeCallbacks(it) }
        runnable = Runnable { action() }
        handler.postDelayed(runnable!!, delayMillis)
    }
}
