/*
 * Builds the activity-transition request and converts between `DetectedActivity` types, transition
 * types and display strings. The `transitions` getter builds a fresh list on every read, and
 * `activityTransitionRequest` wraps that list, so each read of the request gets a new object.
 * `toActivityString` and `toActivity` are inverses for five activity types, and every other value
 * collapses to UNKNOWN in both directions. The receiver uses `toActivityString` for logging and as
 * the broadcast extra.
 */
package com.ixvator.trip.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity

object ActivityTransitionsUtil {
    /**
     * Returns a list of activity transitions to request.
     */
    private val transitions: List<ActivityTransition>
        get() {
            // Eight entries: ENTER and EXIT for each of IN_VEHICLE, WALKING, STILL and RUNNING.
            // ON_BICYCLE is not requested, although the string helpers handle it.
            val transitions: MutableList<ActivityTransition> = ArrayList()
            transitions.add(
                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.IN_VEHICLE)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build()
            )
            transitions.add(
                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.IN_VEHICLE)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                    .build()
            )
            transitions.add(
                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.WALKING)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build()
            )
            transitions.add(
                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.WALKING)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                    .build()
            )
            transitions.add(
                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.STILL)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build()
            )
            transitions.add(
                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.STILL)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                    .build()
            )
            transitions.add(
                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.RUNNING)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build()
            )
            transitions.add(
                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.RUNNING)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                    .build()
            )
            return transitions
        }

    /**
     * The getter has no backing field, so every read builds a new request from a freshly built
     * transition list.
     */
    val activityTransitionRequest: ActivityTransitionRequest
        /**
         * Builds the request for the activity transitions listed above.
         */
        get() = ActivityTransitionRequest(transitions)

    /**
     * Checks whether the ACTIVITY_RECOGNITION permission has been granted.
     */
    fun hasActivityTransitionPermissions(context: Context): Boolean {
        // Any result other than `PERMISSION_GRANTED`, such as a denial, yields false.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACTIVITY_RECOGNITION
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Converts [DetectedActivity] integer into an Activity string.
     */
    fun toActivityString(activity: Int): String {
        // IN_VEHICLE becomes "IN VEHICLE" with a space, and ON_BICYCLE becomes "BIKE". Types such
        // as ON_FOOT, TILTING or UNKNOWN all become "UNKNOWN".
        return when (activity) {
            DetectedActivity.STILL -> "STILL"
            DetectedActivity.IN_VEHICLE -> "IN VEHICLE"
            DetectedActivity.WALKING -> "WALKING"
            DetectedActivity.RUNNING -> "RUNNING"
            DetectedActivity.ON_BICYCLE -> "BIKE"
            else -> "UNKNOWN"
        }
    }

    /**
     * Converts [ActivityTransition] into a transition type string.
     */
    fun toTransitionType(transitionType: Int): String {
        // Only ENTER and EXIT are named; any other integer gives "UNKNOWN".
        return when (transitionType) {
            ActivityTransition.ACTIVITY_TRANSITION_ENTER -> "ENTER"
            ActivityTransition.ACTIVITY_TRANSITION_EXIT -> "EXIT"
            else -> "UNKNOWN"
        }
    }

    /**
     * Converts a String into an Activity value;
     */
    fun toActivity(activity: String?): Int {
        // Matches the exact strings that `toActivityString` produces, case-sensitively. Null,
        // "UNKNOWN" or "IN_VEHICLE" with an underscore all return `DetectedActivity.UNKNOWN`.
        // Example: `toActivity(toActivityString(ON_FOOT))` gives UNKNOWN, not ON_FOOT.
        return when (activity) {
            "IN VEHICLE" -> DetectedActivity.IN_VEHICLE
            "WALKING" -> DetectedActivity.WALKING
            "RUNNING" -> DetectedActivity.RUNNING
            "STILL" -> DetectedActivity.STILL
            "BIKE" -> DetectedActivity.ON_BICYCLE
            else -> DetectedActivity.UNKNOWN
        }
    }
}
