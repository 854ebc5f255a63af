/*
 * Broadcast receiver that reacts to any delivered intent, whatever its action, by logging and
 * asking TripRestarter to check the trip and restart it.
 */
package com.ixvator.trip.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.ixvator.trip.utils.TripRestarter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class HealthCheckReceiver : BroadcastReceiver() {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    val TIME_DIFF = 24 * 60 * 60 * 1000L

    override fun onReceive(context: Context, intent: Intent) {
        Log.e("HealthCheckReceiver", "Trip Restart")
        // Runs synchronously on the receiver's thread, and the intent's contents are never read.
        TripRestarter(context).checkAndRestartTrip()

    }


}
