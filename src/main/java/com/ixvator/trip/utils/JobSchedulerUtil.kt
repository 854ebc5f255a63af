package com.ixvator.trip.utils

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.ixvator.trip.services.TripJobService
import java.util.concurrent.TimeUnit

/**
 * Schedules the trip health check (TripJobService) while a trip runs. Its job id lies above the
 * range the trip service leaves to WorkManager (0..1000).
 */
object JobSchedulerUtil {
    const val TRIP_JOB_ID = 1001

    fun scheduleJob(context: Context) {
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val job = JobInfo.Builder(TRIP_JOB_ID, ComponentName(context, TripJobService::class.java))
            .setPeriodic(TimeUnit.MINUTES.toMillis(15))
            .build()
        scheduler.schedule(job)
    }

    fun cancelJob(context: Context) {
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        scheduler.cancel(TRIP_JOB_ID)
    }
}
