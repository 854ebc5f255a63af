/*
 * Installs click listeners that drop repeated clicks. A click reaches the wrapped action only if
 * at least throttleTime ms have passed since the last accepted click and a busy flag is clear. The
 * flag is set when a click is accepted and cleared by a main-thread message posted before the
 * action runs. The flag and the timestamp belong to a single install call, so installing again
 * starts with fresh state.
 */
package com.ixvator.base.utils.common

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.ixvator.base.utils.CommonUtils
import java.util.concurrent.atomic.AtomicBoolean

object ViewUtils {
    const val THROTTLE_VIEW_TIME: Long=1000

    /** The same throttled listener, called as ViewUtils.setOnClickListener(view, action). */
    @JvmName("setOnClickListenerOn")
    fun setOnClickListener(view: View, action: View.OnClickListener, throttleTime: Long = THROTTLE_VIEW_TIME) =
        view.setOnClickListener(action, throttleTime)

    fun View.setOnClickListener(action: View.OnClickListener,throttleTime:Long=THROTTLE_VIEW_TIME) {
        val isCallInProgress = AtomicBoolean(false)
        var lastClickTimestamp=0L
         // Removes any existing listener first; inside this extension, the one-argument call
         // resolves to View's own member method, not to this extension.
         if(hasOnClickListeners()){
             setOnClickListener(null)
         }
        setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTime = SystemClock.elapsedRealtime()
                synchronized(this) {
                    // With 1000 ms and an accepted click at 0 ms, a click at 400 ms fails here
                    // because 400 < 1000, so it is only logged.
                    if (currentTime - lastClickTimestamp >= throttleTime) {
                        lastClickTimestamp = currentTime
                        if (isCallInProgress.getAndSet(true)) {
                            CommonUtils.Log("VIEW_UTILS", "Already Called 2")
                            return
                        }else {
                            CommonUtils.Log("VIEW_UTILS", "Passed Called 1")
                            resetAfterDelay(isCallInProgress, THROTTLE_VIEW_TIME)
                            CommonUtils.Log("VIEW_UTILS", "Passed Called 2")

                            action.onClick(v)
                            CommonUtils.Log("VIEW_UTILS", "Passed Called 3")
                        }
                    } else {
                        CommonUtils.Log("VIEW_UTILS", "Already Called 1")

                    }
                }
            }
        })

    }

    private fun resetAfterDelay(
        isCallInProgress: AtomicBoolean,
        delayMillis: Long
    ) {
        Handler(Looper.getMainLooper()).postDelayed({
            isCallInProgress.set(false)
        }, delayMillis)
    }
}
