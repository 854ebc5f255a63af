/*
 * Updates the Play Services security provider in the background and, if that succeeds, calls
 * MyRetrofit.clear(). Any exception makes the run fail. A repairable Play Services problem also
 * shows a system error notification to the user. schedule enqueues one unique run, named and
 * tagged TAG_SECURITY_PROVIDER, unless isMyWorkerRunning finds one already enqueued or running.
 */
package com.ixvator.hrms.services

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.ixvator.base.utils.retrofit.MyRetrofit
import java.util.ArrayList
import java.util.concurrent.ExecutionException

class PatchWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        try {
            // installIfNeeded blocks until done. The clear call runs only if it returns without
            // throwing.
            ProviderInstaller.installIfNeeded(context)
            MyRetrofit.clear()

        } catch (e: GooglePlayServicesRepairableException) {
            // Indicates that Google Play services is out of date, disabled, etc.

            // Prompt the user to install/update/enable Google Play services.
            GoogleApiAvailability.getInstance()
                .showErrorNotification(context, e.connectionStatusCode)

            return Result.failure()
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Indicates a non-recoverable error; the ProviderInstaller is not able
            // to install an up-to-date Provider.

            return Result.failure()
        } catch (e: Exception) {
            // Any other exception, including one from MyRetrofit.clear(), also ends the run as a
            // failure.
            return Result.failure()
        }

        return Result.success()
    }

    companion object {
        const val TAG_SECURITY_PROVIDER = "security_provider_update"

        /**
         * Schedules [PatchWorker] to be run in the background using [WorkManager]
         */
        fun schedule(context: Context) {
            // Checking first matters because REPLACE would otherwise cancel a run that is already
            // enqueued or running.
            if (!isMyWorkerRunning(context)) {
                val updateWorkRequest =
                    OneTimeWorkRequest.Builder(PatchWorker::class.java)
                        .addTag(TAG_SECURITY_PROVIDER).build()
                WorkManager.getInstance(context)
                    .enqueueUniqueWork(
                        TAG_SECURITY_PROVIDER,
                        ExistingWorkPolicy.REPLACE,
                        updateWorkRequest
                    )
            }
        }

        fun isMyWorkerRunning(context: Context): Boolean {
            // Together with the null fallback below, a null result counts as no work found.
            var workInfos: List<WorkInfo>? = ArrayList()
            try {
                workInfos =
                    WorkManager.getInstance(context).getWorkInfosByTag(TAG_SECURITY_PROVIDER)
                        .get()
                for (workInfo in workInfos ?: ArrayList()) {
                    // Only RUNNING or ENQUEUED count. Succeeded, failed, cancelled or blocked work
                    // does not, so a finished run lets schedule enqueue again.
                    if (workInfo?.state == WorkInfo.State.RUNNING || workInfo?.state == WorkInfo.State.ENQUEUED) {
                        return true
                    }
                }
            } catch (ex: InterruptedException) {
                // After an interrupted or failed query, the method falls through to false, so
                // schedule enqueues a new run.
                ex.printStackTrace()
            } catch (ex: ExecutionException) {
                ex.printStackTrace()
            }
            return false
        }
    }
}
