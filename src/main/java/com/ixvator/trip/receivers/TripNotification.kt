/*
 * Receiver that posts a fixed "shift is ending" reminder on the trip notification channel. It uses
 * the intent's "id" extra as the notification ID, so a later post with the same ID replaces the
 * earlier one.
 */
package com.ixvator.trip.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.ixvator.base.Constants
import com.ixvator.base.utils.CommonUtils
import com.ixvator.trip.R

class TripNotification : BroadcastReceiver() {
    companion object {
        const val ACTION_CREATE_NOTIFICATION = "com.ixvator.hrms.ACTION_CREATE_NOTIFICATION"
    }
    override fun onReceive(context: Context, intent: Intent) {
        CommonUtils.Log("TripNotification", "onReceive")
        // A missing extra yields -1, and the string round-trip leaves the value unchanged.
        val notificationId = intent.getIntExtra("id", -1).toString().toInt()
        // Auto-cancel removes the notification once the user taps it.
        val notification = NotificationCompat.Builder(context, Constants.TRIP_CHANNEL_ID)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle("Trip")
            .setContentText("Shift is ending. Please end your trip.")
            .setAutoCancel(true)
            .build()

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(notificationId, notification)
    }

}
