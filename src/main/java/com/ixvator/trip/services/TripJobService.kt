/*
 * JobScheduler entry point that hands its work to TripRestarter.checkAndRestartTrip and reports
 * the result back to the system through a listener. Returning true from onStartJob keeps the job
 * active until that listener calls jobFinished.
 */
package com.ixvator.trip.services

import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log
import androidx.work.Configuration
import com.ixvator.trip.utils.TripRestarter
import com.ixvator.trip.utils.TripRestarterListener
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class TripJobService : JobService() {

    companion object {
        private const val TAG = "TripJobService"
    }

    // One day in milliseconds
    val TIME_DIFF = 86400000L

    private val job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    init {
        Configuration.Builder()
            .setJobSchedulerJobIdRange(0, 1000)
            .build()
    }



    override fun onStartJob(params: JobParameters): Boolean {

        Log.d(TAG, "Job started")


        // On success the job finishes with no reschedule; on error, passing true asks JobScheduler
        // to retry it under its backoff policy.
        val listener = object : TripRestarterListener {

            override fun onSuccess() {
                jobFinished(params, false)
            }

            override fun onError() {
                jobFinished(params, true)
            }
        }

        val restarter = TripRestarter(applicationContext, listener)

        restarter.checkAndRestartTrip()

        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {

        Log.d(TAG, "Job stopped")

        // Cancels the SupervisorJob that backs scope. Returning true asks the system to reschedule
        // the stopped job.
        job.cancel()

        return true
    }
}
