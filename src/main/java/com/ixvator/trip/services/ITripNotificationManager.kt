package com.ixvator.trip.services

import android.app.Notification
import android.content.Context

/**
 * Interface for notification building, updates and alarms of the service.
 */
interface ITripNotificationManager {
    fun buildLocalNotification(context: Context, message: String): Notification
    fun updateNotification(id: Int, message: String)
    fun getShiftDetails()
    /**
     * triggerAtMillis is given in milliseconds.
     */
    fun scheduleNotification(triggerAtMillis: Long)
    fun scheduleReviveAlarm(context: Context)
    fun removeAlarm()
    fun cancelAlarm(context: Context)
}
