package com.ixvator.hrms.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ixvator.hrms.R

/**
 * Receives the repeating reminder alarms that NotificationHelper schedules and hands each one to
 * ReminderWorker, which posts a punch-in or punch-out reminder when the shift start or end is
 * less than fifteen minutes away.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val request = OneTimeWorkRequestBuilder<ReminderWorker>()
            .setInputData(workDataOf("title" to context.getString(R.string.app_name)))
            .addTag(ReminderWorker.TAG)
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }
}
