/*
 * Receives activity-recognition broadcasts and turns them into tracking-mode hints. A broadcast is
 * handled only when it carries a result and `Utils.requestingLocationUpdates` returns true. Its
 * probable activities are then filtered by confidence. Each activity that passes is stored in the
 * shared `CURRRENT_ACTVITY`, mapped to a `TrackingMode` and passed to
 * `TripTrackingContext.hintMode`. A STILL activity also sends an in-process "ACTION_STOP_ACTIVITY"
 * broadcast. The class also has helpers that start `PositionIntervalService`, and that post a
 * notification after making sure its channel exists.
 */
package com.ixvator.trip.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import com.ixvator.base.Constants
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.PermissionUtil
import com.ixvator.trip.R
import com.ixvator.trip.services.PositionIntervalService
import com.ixvator.trip.services.TrackingMode
import com.ixvator.trip.services.TripTrackingContext

class ActivityTransitionReceiver : BroadcastReceiver() {
    /**
     * ID passed to `notify`. Nothing in this class changes it, so every call to
     * `createNotification` posts under ID 0 and replaces an earlier notification with that ID.
     */
    private var NOTIFICATION_ID = 0

    companion object {
        /**
         * The comparison is strictly greater-than, so a sample at exactly 75 is dropped, while one
         * at 76 passes.
         */
        private const val RELIABLE_CONFIDENCE = 75 // ignore noisy samples
        const val TRANSITION = "transition"
        /**
         * Lives in the companion, so it is shared by every receiver instance. It stays UNKNOWN
         * until some sample passes the confidence filter.
         */
        var CURRRENT_ACTVITY = DetectedActivity.UNKNOWN // Default value
    }

    /**
     * Handles incoming intents and classifies the given {@link DetectedActivity}.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Utils.log("ActivityTransitionReceiver", intent.toString()) // Debug info
        // Both checks must hold. An intent without a recognition result, or one that arrives while
        // location updates are not requested, is ignored.
        if (ActivityRecognitionResult.hasResult(intent) && Utils.requestingLocationUpdates(context)) {
            val result = ActivityRecognitionResult.extractResult(intent)
            // `extractResult` may return null, in which case nothing is handled.
            result?.let {
                handleDetectedActivities(it.probableActivities, context)
            }
        }
    }

    private fun handleDetectedActivities(detectedActivities: List<DetectedActivity>, context: Context) {
        // Example: [IN_VEHICLE 80, STILL 15] keeps only IN_VEHICLE; if no entry exceeds 75,
        // nothing below runs.
        val filtered = detectedActivities.filter { it.confidence > RELIABLE_CONFIDENCE }
        if (filtered.isNotEmpty()) {
            // Every passing entry is handled in list order. `hintMode` is called once per entry,
            // and after the loop the shared field holds the type of the last entry.
            for (activity in filtered) {
                CURRRENT_ACTVITY = activity.type
                // WALKING and RUNNING both map to `TrackingMode.WALKING`. Types not listed, such
                // as ON_FOOT or TILTING, map to `TrackingMode.UNKNOWN`.
                val mode = when (CURRRENT_ACTVITY) {
                    DetectedActivity.IN_VEHICLE -> TrackingMode.IN_VEHICLE
                    DetectedActivity.STILL      -> TrackingMode.STATIONARY
                    DetectedActivity.WALKING,
                    DetectedActivity.RUNNING    -> TrackingMode.WALKING
                    DetectedActivity.ON_BICYCLE -> TrackingMode.BICYCLE
                    else                        -> TrackingMode.UNKNOWN
                }

                TripTrackingContext.hintMode(mode, "activity_hint")

                CommonUtils.Log("BackgroundLocation", ActivityTransitionsUtil.toActivityString(
                    CURRRENT_ACTVITY))

                // Only STILL sends the stop broadcast. `LocalBroadcastManager` delivers it just to
                // receivers in this process that are registered for "ACTION_STOP_ACTIVITY". The
                // "transition" key matches `TRANSITION`, and its value here is always "STILL".
                if (CURRRENT_ACTVITY == DetectedActivity.STILL) {
                    val stopIntent = Intent("ACTION_STOP_ACTIVITY").apply {
                        putExtra("transition", ActivityTransitionsUtil.toActivityString(CURRRENT_ACTVITY) ) // Intent extra
                    }
                    LocalBroadcastManager.getInstance(context).sendBroadcast(stopIntent) // BroadcastIntent
                }
            }
        }
    }

    /**
     * Returns without starting anything when location permission is missing. On Android O and
     * later, `startForegroundService` requires the started service to call `startForeground` soon
     * after it starts.
     */
    private fun launchTracker(context: Context){
        // Check location permission
        if (!PermissionUtil.checkLocationPermission(context)) {
            Log.e("HealthCheckReceiver", "Location permission not granted")
            return
        }

        val intent = Intent(context, PositionIntervalService::class.java)
        intent.setAction(Constants.ACTION_RESTART_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }


    /**
     * Ensures the channel exists, then builds the notification with `app_logo` as the small icon,
     * the large icon and the big picture. It returns silently when POST_NOTIFICATIONS is not
     * granted.
     */
    fun createNotification(context: Context, title: String, message: String) {
        createNotificationChannel(context)

        val largeIcon: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.app_logo)

        // Create the notification builder
        val builder = NotificationCompat.Builder(context, Constants.TRIP_CHANNEL_ID)
            .setSmallIcon(R.drawable.app_logo) // Use a valid drawable for the small icon
            .setLargeIcon(largeIcon) // Large image
            .setContentTitle(title) // Notification title
            .setContentText(message) // Notification message
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(largeIcon)) // Image style
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // Check if permission is granted for notifications (API 33 and above)
        if (ActivityCompat.checkSelfPermission(
                context,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build())
    }

    private fun createNotificationChannel(context: Context) {
        // Create notification channel for Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel ID also serves as the user-visible name. Creating a channel that already
            // exists does not duplicate it, so calling this before every notification is harmless;
            // below O no channel is needed.
            val channel = NotificationChannel(
                Constants.TRIP_CHANNEL_ID,
                Constants.TRIP_CHANNEL_ID,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "Reminder Channel Description"
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }


}
