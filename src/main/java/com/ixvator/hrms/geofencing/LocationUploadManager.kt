package com.ixvator.hrms.geofencing

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.location.Location
import android.os.BatteryManager
import android.util.Log

import androidx.core.content.edit
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.logs.LocationUploadRequest
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.geofencing.database.LocationDatabase
import com.ixvator.hrms.geofencing.database.LocationLog
import com.ixvator.hrms.geofencing.database.LocationLogDao

import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class LocationUploadManager private constructor(context: Context) {
    /**
     * Only the application context is kept, so the singleton holds no activity.
     */
    private val context: Context = context.applicationContext
    private val database: LocationDatabase = LocationDatabase.getInstance(context)
    private val dao: LocationLogDao = database.locationLogDao()
    private val workManager: WorkManager = WorkManager.getInstance(context)

    // Coroutine scope for background operations
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Configuration
    private val prefs: SharedPreferences =
        context.getSharedPreferences("upload_config", Context.MODE_PRIVATE)

    /**
     * Each getter reads prefs on every access, so configure() takes effect without recreating the
     * manager.
     */
    private val batchSize: Int
        get() = prefs.getInt("batch_size", 3)

    private val maxRetries: Int
        get() = prefs.getInt("max_retries", 3)

    private val uploadIntervalMinutes: Long
        get() = prefs.getLong("upload_interval", 15)

    private val keepUploadedDays: Int
        get() = prefs.getInt("keep_uploaded_days", 7)

    private val keepFailedDays: Int
        get() = prefs.getInt("keep_failed_days", 30)

    companion object {
        private const val TAG = "LocationUploadManager"

        @Volatile
        private var instanceRef: WeakReference<LocationUploadManager>? = null

        // Only a weak reference is cached, so once no caller holds the manager strongly it can be
        // collected and the next call builds a new one. get() on the returned reference may yield
        // null later. The lock on the companion keeps two threads from building two instances at
        // once.
        fun getInstance(context: Context): WeakReference<LocationUploadManager> {
            return instanceRef?.takeIf { it.get() != null } ?: synchronized(this) {
                instanceRef?.takeIf { it.get() != null } ?: WeakReference(
                    LocationUploadManager(context.applicationContext)
                ).also {
                    instanceRef = it
                }
            }
        }
    }

    /**
     * Log a location capture event
     */
    fun logLocation(
        location: Location?, errorMessage: String? = null
    ) {
        // Runs on the shared IO scope. SupervisorJob keeps one failed launch from cancelling the
        // others, and errors are only logged.
        scope.launch {
            try {
                CommonUtils.Log(TAG, "Location $location Error: $errorMessage")
                val log = createLogEntry(location, errorMessage)
                dao.insert(log)

                // Check if we should trigger an upload
                checkAndScheduleUpload()

                // Periodic cleanup
                if (shouldCleanup()) {
                    cleanupOldLogs()
                }

            } catch (e: Exception) {
                CommonUtils.Log(TAG, "Error logging location: " + e.message)
            }
        }
    }

    /**
     * Force immediate upload
     */
    fun uploadNow() {
        // Needs only a network, skipping the battery check and the thresholds.
        scheduleImmediateUpload()
    }

    /**
     * Adjust configuration settings
     */
    fun configure(
        batchSize: Int? = null,
        uploadIntervalMinutes: Long? = null,
        maxRetries: Int? = null,
        keepUploadedDays: Int? = null,
        keepFailedDays: Int? = null
    ) {
        // androidx edit applies asynchronously, but the in-memory prefs update at once, so the
        // getters see new values immediately.
        prefs.edit {
            batchSize?.let {
                putInt("batch_size", it)
            }
            uploadIntervalMinutes?.let {
                putLong("upload_interval", it)
            }
            maxRetries?.let {
                putInt("max_retries", it)
            }
            keepUploadedDays?.let {
                putInt("keep_uploaded_days", it)
            }
            keepFailedDays?.let {
                putInt("keep_failed_days", it)
            }
        }

        // Reschedule if interval changed
        uploadIntervalMinutes?.let {
            schedulePeriodicUpload(it)
        }
    }

    /**
     * Get statistics
     */
    suspend fun getStats(): Map<String, Any> {
        return withContext(Dispatchers.IO) {
            mapOf(
                "pending_upload" to dao.getPendingCount(),
                "batch_size" to batchSize,
                "upload_interval_minutes" to uploadIntervalMinutes,
                "max_retries" to maxRetries,
                "keep_uploaded_days" to keepUploadedDays,
                "keep_failed_days" to keepFailedDays
            )
        }
    }

    /**
     * Run log cleanup right away
     */
    fun cleanupNow() {
        // Runs whether or not shouldCleanup() would allow it.
        scope.launch {
            cleanupOldLogs()
        }
    }

    private fun createLogEntry(location: Location?, errorMessage: String?): LocationLog {
        val batteryLevel = getBatteryLevel()

        // A null location is stored as 0.0 coordinates, so errorMessage is the only way to tell it
        // from a real fix.
        return LocationLog(
            latitude = location?.latitude?.toString() ?: "0.0",
            longitude = location?.longitude?.toString() ?: "0.0",
            accuracy = location?.accuracy?.toString() ?: "0.0",
            timestamp = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            ).format(Date()),
            speed = location?.speed?.toString() ?: "0.0",
            batteryLevel = "${batteryLevel}%",
            gpsStatus = if (CommonUtils.isGpsEnabled(context)) "enabled" else "disabled",
            errorMessage = errorMessage
        )
    }

    private fun getBatteryLevel(): Int {
        return try {
            val batteryStatus: Intent? =
                context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

            val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1

            // The sticky broadcast is read without registering a receiver. For example, level 45
            // and scale 50 give 90. Missing extras give 0, the same as an empty battery.
            if (level >= 0 && scale > 0) {
                level * 100 / scale
            } else 0
        } catch (_: Exception) {
            0
        }
    }

    private fun checkAndScheduleUpload() {
        // Launched after the insert finished, so the count includes the new row.
        scope.launch {
            val pendingCount = dao.getPendingCount()

            when {
                // With the default batchSize of 3, six or more pending rows enqueue an immediate
                // upload, three to five a one-minute delayed one, and fewer only check retries and
                // the periodic job. These one-time requests aren't unique, so each logged location
                // past the threshold adds another.
                pendingCount >= batchSize * 2 -> {
                    // Large backlog - upload immediately
                    scheduleImmediateUpload()
                }

                pendingCount >= batchSize -> {
                    // Batch ready - upload soon
                    scheduleQuickUpload()
                }

                else -> {
                    // Check if we need to retry failed logs
                    checkRetryNeeded()

                    // Ensure periodic upload is scheduled
                    ensurePeriodicUploadScheduled()
                }
            }
        }
    }

    private fun scheduleImmediateUpload() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val requestBuilder =
            OneTimeWorkRequest.Builder(LocationUploadWorker::class.java).setConstraints(constraints)
                .addTag("immediate_upload")

        workManager.enqueue(requestBuilder.build())
    }

    private fun scheduleQuickUpload(delayMinutes: Long = 1) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()

        val requestBuilder = OneTimeWorkRequest.Builder(LocationUploadWorker::class.java)
            .setConstraints(constraints)
            .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
            .addTag("quick_upload")

        workManager.enqueue(requestBuilder.build())
    }

    private fun ensurePeriodicUploadScheduled() {
        scope.launch {
            try {
                // get() blocks this IO thread until WorkManager answers. If the query throws,
                // scheduling again is harmless because KEEP keeps any existing job.
                val workInfos = workManager.getWorkInfosForUniqueWork(
                    "periodic_location_upload"
                ).get()

                val isScheduled = workInfos.any {
                    // Any other state, or an empty list, counts as not scheduled.
                    it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING
                }

                if (!isScheduled) {
                    schedulePeriodicUpload(uploadIntervalMinutes)
                }
            } catch (_: Exception) {
                // If query fails, schedule anyway
                schedulePeriodicUpload(uploadIntervalMinutes)
            }
        }
    }

    private fun schedulePeriodicUpload(intervalMinutes: Long) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()

        val workRequest = PeriodicWorkRequest.Builder(
            LocationUploadWorker::class.java, intervalMinutes, TimeUnit.MINUTES
        ).setConstraints(constraints).addTag("periodic_upload").build()

        // KEEP leaves an already enqueued job untouched, so a new interval from configure()
        // doesn't replace one that is scheduled. WorkManager raises periods under 15 minutes to
        // 15.
        workManager.enqueueUniquePeriodicWork(
            "periodic_location_upload",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )

        // Also schedule periodic cleanup
        schedulePeriodicCleanup()
    }

    private suspend fun checkRetryNeeded() {
        val now = System.currentTimeMillis()
        // The cutoff is five minutes before now, the smallest delay, whatever each row's
        // retryCount is.
        val oneHourAgo = now - getRetryDelay(0) // Use smallest delay

        // retryCount is raised only here; a failed upload in the worker sets the status but leaves
        // the count unchanged.
        val logsNeedingRetry = dao.getLogsNeedingRetry(maxRetries, oneHourAgo)
        if (logsNeedingRetry.isNotEmpty()) {
            // Mark them for retry
            logsNeedingRetry.forEach { log ->
                log.retryCount++
                log.lastRetry = now
                log.uploadStatus = "pending"
                dao.update(log)
            }

            // Schedule retry
            scheduleQuickUpload(1)
        }
    }

    /**
     * Only called with 0 in this class.
     */
    private fun getRetryDelay(retryCount: Int): Long {
        return when (retryCount) {
            0 -> TimeUnit.MINUTES.toMillis(5)
            1 -> TimeUnit.MINUTES.toMillis(15)
            2 -> TimeUnit.HOURS.toMillis(1)
            else -> TimeUnit.HOURS.toMillis(2)
        }
    }

    private fun shouldCleanup(): Boolean {
        val lastCleanup = prefs.getLong("last_cleanup", 0)
        // last_cleanup defaults to 0, so the first call after install always cleans; after that,
        // logLocation cleans at most once per 24 hours.
        return System.currentTimeMillis() - lastCleanup > TimeUnit.HOURS.toMillis(24)
    }

    private suspend fun cleanupOldLogs() {
        withContext(Dispatchers.IO) {
            val now = System.currentTimeMillis()

            // Delete successfully uploaded logs older than X days
            val uploadedThreshold = now - TimeUnit.DAYS.toMillis(keepUploadedDays.toLong())
            dao.deleteOldUploaded(uploadedThreshold)

            // Delete failed logs older than Y days
            val failedThreshold = now - TimeUnit.DAYS.toMillis(keepFailedDays.toLong())
            dao.deleteOldFailed(failedThreshold, maxRetries)

            // CleanupWorker writes the same key, so its daily run also pushes back this cleanup.
            prefs.edit {
                putLong("last_cleanup", now)
            }
            Log.i("LocationUpload", "Cleaned up old logs")
        }
    }

    private fun schedulePeriodicCleanup() {
        val constraints = Constraints.Builder()
            .setRequiresCharging(true)
            .setRequiresBatteryNotLow(true)
            .build()

        // Runs at most daily, first after six hours, and only while charging with battery not low.
        // KEEP means repeated calls keep the first schedule.
        val workRequest = PeriodicWorkRequest.Builder(
            CleanupWorker::class.java, 1, TimeUnit.DAYS
        ).setConstraints(constraints).setInitialDelay(6, TimeUnit.HOURS)
            .addTag("periodic_cleanup").build()

        workManager.enqueueUniquePeriodicWork(
            "periodic_cleanup_work",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }

    class CleanupWorker(appContext: Context, workerParams: WorkerParameters) :
        CoroutineWorker(appContext, workerParams) {

        private val dao: LocationLogDao by lazy {
            LocationDatabase.getInstance(appContext).locationLogDao()
        }

        private val prefs: SharedPreferences by lazy {
            appContext.getSharedPreferences("upload_config", Context.MODE_PRIVATE)
        }

        /**
         * Repeats cleanupOldLogs with the same keys and defaults; change both together.
         */
        override suspend fun doWork(): Result {
            return try {
                val now = System.currentTimeMillis()
                val keepUploadedDays = prefs.getInt("keep_uploaded_days", 7)
                val keepFailedDays = prefs.getInt("keep_failed_days", 30)
                val maxRetries = prefs.getInt("max_retries", 3)

                // Delete old uploaded logs
                val uploadedThreshold = now - TimeUnit.DAYS.toMillis(keepUploadedDays.toLong())
                dao.deleteOldUploaded(uploadedThreshold)

                // Delete old failed logs
                val failedThreshold = now - TimeUnit.DAYS.toMillis(keepFailedDays.toLong())
                dao.deleteOldFailed(failedThreshold, maxRetries)

                prefs.edit {
                    putLong("last_cleanup", now)
                }

                Log.i("LocationUpload", "Periodic cleanup completed")
                Result.success()
            } catch (_: Exception) {
                // Any exception, including one from the DAO, makes WorkManager rerun with backoff.
                Result.retry()
            }
        }
    }

    class LocationUploadWorker(appContext: Context, workerParams: WorkerParameters) :
        CoroutineWorker(appContext, workerParams) {

        private val dao: LocationLogDao by lazy {
            LocationDatabase.getInstance(appContext).locationLogDao()
        }
        private val prefs: SharedPreferences by lazy {
            appContext.getSharedPreferences("upload_config", Context.MODE_PRIVATE)
        }

        val apiInterface: ApiInterface? by lazy { MyRetrofit.getRetrofit(appContext) }

        override suspend fun doWork(): Result {
            // Declared outside the try so the catch resets exactly the rows already marked; if the
            // failure comes before marking, it stays empty.
            var logsToUpload = listOf<Long>()
            return try {
                // Defaults to 10 here but to 3 in the manager's batchSize, so until batch_size is
                // configured one run may take more rows than the threshold that triggered it.
                val batchSize = prefs.getInt("batch_size", 10)
                val pendingLogs = dao.getPendingLogs(batchSize)

                if (pendingLogs.isEmpty()) {
                    return Result.success()
                }

                logsToUpload = pendingLogs.map { it.id }

                // Mark as uploading
                dao.updateStatus(logsToUpload, "uploading")

                // Upload to server
                val response = uploadLogs(pendingLogs)

                // A successful HTTP reply with an empty body gives null here and is handled as a
                // failure.
                if (response != null && !response.isError) {
                    // Mark as uploaded
                    dao.updateStatus(logsToUpload, "uploaded")

                    // Update last successful upload time
                    prefs.edit {
                        putLong("last_upload_time", System.currentTimeMillis())
                    }

                    Result.success()
                } else {
                    // Mark as failed
                    pendingLogs.forEach { log ->
                        log.uploadStatus = "failed"
                        // pendingLogs hold the values read before marking, so each whole row is
                        // rewritten with only uploadStatus changed.
                        dao.update(log)
                    }

                    Result.retry()
                }

            } catch (e: Exception) {
                // Reset to pending
                dao.updateStatus(logsToUpload, "pending")
                e.printStackTrace()
                Result.retry()
            }
        }

        suspend fun uploadLogs(logs: List<LocationLog>): BaseResponse<Any>? {

            val request = LocationUploadRequest(logs.map { it.toLocationUploadRequest() })
            val response: Response<BaseResponse<Any>>? = apiInterface?.uploadGefenceLogs(request)

            return try {
                CommonUtils.Log(TAG, "${response.toString()}")
                if (response != null && response.isSuccessful) {
                    CommonUtils.Log(TAG, "SUCCESS")
                    CommonUtils.Log(TAG, "${response.body()}")
                    response.body()
                } else {
                    CommonUtils.Log(TAG, "FAILURE")
                    val errorMessage = CommonUtils.getErrorMessage(
                        applicationContext, response?.errorBody()
                    )
                    CommonUtils.Log(TAG, "$errorMessage")
                    BaseResponse<Any>().apply {
                        isError = true
                        message = errorMessage
                    }
                }
            } catch (e: UnknownHostException) {
                CommonUtils.Log(TAG, e.message)
                return BaseResponse<Any>().apply {
                    isError = true
                    code = 0
                    message = "Unable to connect to server"
                }
            } catch (e: SocketTimeoutException) {
                CommonUtils.Log(TAG, e.message)
                return BaseResponse<Any>().apply {
                    isError = true
                    code = 0
                    message = "Unable to connect to server"
                }
            } catch (e: Exception) {
                CommonUtils.Log(TAG, e.message)
                return BaseResponse<Any>().apply {
                    isError = true
                    code = 0
                    message = applicationContext.getString(R.string.server_error)
                }
            }
        }
    }
}
