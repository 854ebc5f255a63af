package com.ixvator.trip.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.ixvator.trip.services.PositionIntervalService

/**
 * Starts the trip location service on the start or restart broadcast of the trip workers, with
 * the schedule id and the start remarks they pass.
 */
class ServiceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val serviceIntent = Intent(context.applicationContext, PositionIntervalService::class.java)
        serviceIntent.action = intent.action
        intent.extras?.let { serviceIntent.putExtras(it) }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.applicationContext.startForegroundService(serviceIntent)
            } else {
                context.applicationContext.startService(serviceIntent)
            }
        } catch (e: Exception) {
            Log.e("ServiceReceiver", "Trip location service not started", e)
        }
    }
}
