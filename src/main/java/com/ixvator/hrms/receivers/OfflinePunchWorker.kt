/*
 * Uploads punches that were recorded offline to the server in the background through WorkManager.
 * schedule enqueues a one-time run that waits for connectivity. doWork reads the stored rows for
 * the current employee, sends the last one through UploadRepository and turns the response into a
 * WorkManager result. A success or a rejected upload writes that row's status and posts a
 * notification. Connection errors and exceptions return retry and leave the row untouched.
 */
package com.ixvator.hrms.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.work.Constraints
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixvator.base.database.OfflinePunchData
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.ClockInRequestModel
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.VersionUtils
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.activities.SplashActivity
import com.ixvator.hrms.database.AppDatabase
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class OfflinePunchWorker(val context: Context, val params: WorkerParameters) : Worker(context, params) {

    companion object {
        private const val TAG = "UpdateOfflinePunchWorker"
        private const val CHANNEL_ID = "offline"
        /**
         * Each call enqueues a new request. The request waits 3 seconds and then until a network
         * connection exists, and the tag lets stopSchedule find it.
         */
        fun schedule(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // Create an OneTimeWorkRequest that runs with a delay of 3 seconds
            val periodicWorkRequest = OneTimeWorkRequest.Builder(OfflinePunchWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(3, TimeUnit.SECONDS)
                .addTag(TAG)
                .build()

            // Schedule the work request to run in 3 seconds
            WorkManager.getInstance(context).enqueue(periodicWorkRequest)
        }

        /**
         * Cancels every request carrying the tag, queued or running, so all copies enqueued by
         * schedule go together.
         */
        fun stopSchedule(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag(TAG)
        }
    }

    /**
     * Built on first use, which happens inside the upload in doWork's first try, so the !!
     * throwing on a null Retrofit ends up as retry.
     */
    val apiInterface: ApiInterface by lazy {
        MyRetrofit.getRetrofit(context)!!
    }

    val someRepository: UploadRepository by lazy {
        UploadRepository(context, apiInterface)
    }

    /**
     * runBlocking lets the synchronous Worker contract call the suspend upload; doWork already
     * runs on WorkManager's background thread.
     */
    override fun doWork(): Result = runBlocking {
        var pair: Pair<Result, String?>
        var offlineData: List<OfflinePunchData>
        try {
            offlineData = getOfflinePunchData()
            // With nothing stored the run ends as success, so WorkManager schedules no retry.
            if (offlineData.isEmpty()) return@runBlocking Result.success()
            // Only the last row is sent per run, and its sId is the one whose status is written
            // below.
            val data = offlineData.last()

            val model = ClockInRequestModel().apply {
                offlinemode = true
                deviceId = data.deviceId
                // The stored punchDateTime is sent, so the punch carries the time it was recorded
                // rather than the upload time.
                utcFormatNewClockInPunch = data.punchDateTime
                deviceMan = data.deviceMan
                deviceName = data.deviceName
                lAT = data.lat
                lNG = data.lng
                pLACE = data.place
                punchType = data.punchType
            }

            pair = uploadOfflineData(model)
        } catch (e: Exception) {
            // Any exception from reading rows, building the model or uploading returns retry
            // without changing the row.
            return@runBlocking Result.retry()
        }
        try {
            // A retry result matches neither branch, so the row keeps its status and retry is
            // returned. For example, a timeout mapped to code 0 gives retry, while an HTTP error
            // mapped to code 500 takes the failure branch.
            if (pair.first == Result.success()) {
                updateOfflineData(offlineData.last().sId, 1)
                sendNotification(context, context.getString(R.string.attendance_marked_successfully))
            } else if (pair.first == Result.failure()) {
                // Status 2 is stored with the message. The notification falls back to server_error
                // when that message is null.
                updateOfflineData(offlineData.last().sId, 2, pair.second)
                sendNotification(context, pair.second ?: context.getString(R.string.server_error))
            }
            return@runBlocking pair.first
        } catch (e: Exception) {
            // Exceptions from the status write or the notification make the run retry whatever the
            // upload result was.
            return@runBlocking Result.retry()
        }
    }

    private fun sendNotification(context: Context, notificationDetails: String) {
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A fixed id means each new notification replaces the previous one instead of stacking.
        val notificationId = 0
        // The id of the channel.
        val channelId = "ixvator"
        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // change it, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = context.getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(channelId, name, importance)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        val intent = Intent(context, SplashActivity::class.java)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(SplashActivity::class.java)
        stackBuilder.addNextIntent(intent)

        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later. Request code 0 with
        // FLAG_UPDATE_CURRENT reuses one PendingIntent across notifications.
        val resultPendingIntent =
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        val mBuilder = NotificationCompat.Builder(context)
            .setSmallIcon(R.drawable.app_logo)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.app_logo))
            .setColor(Color.RED)
            .setContentTitle(context.getString(R.string.offline_clock_in_out))
            .setContentText(notificationDetails)
            .setContentIntent(resultPendingIntent)


        // On API 26 and later a notification without a channel is not shown, so the channel
        // created above is attached here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(channelId)
        }
        mBuilder.setAutoCancel(true)
        mNotificationManager.notify(notificationId, mBuilder.build())
    }

    private fun updateOfflineData(
        sId: Int,
        status: Int,
        errorMessage: String? = null
    ) {
        // Database errors are only printed, so a failed status write leaves the worker result
        // unchanged.
        val dao = AppDatabase.getAnalyticsDatabase(context).analyticsDao()
        try {
            dao.updateOfflineData(sId, status, errorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns every outcome of the upload call into a BaseResponse. A successful HTTP response gives
     * its body. An HTTP error or a null response gives code 500 with the parsed error message. An
     * exception caught inside the try gives code 0.
     */
    class UploadRepository(val context: Context?, val apiInterface: ApiInterface?) {
        suspend fun uploadAttendance(request: ClockInRequestModel): BaseResponse<Any>? {
            val response = apiInterface?.uploadOffline(request)
            return try {
                CommonUtils.Log(
                    TAG,
                    "$response"
                )
                if (response != null && response.isSuccessful) {
                    CommonUtils.Log(TAG, "SUCCESS")
                    CommonUtils.Log(
                        TAG,
                        "${response.body()}"
                    )
                    // A successful response with an empty body returns null, which
                    // uploadOfflineData treats as success.
                    response.body()
                } else {
                    CommonUtils.Log(TAG, "FAILURE")
                    val errorMessage =
                        context?.let { CommonUtils.getErrorMessage(it, response?.errorBody()) }
                    CommonUtils.Log(TAG, "$errorMessage")
                    BaseResponse<Any>().apply {
                        isError = true
                        code = 500
                        message = errorMessage
                    }
                }
            } catch (e: UnknownHostException) {
                CommonUtils.Log(TAG, e.message)
                BaseResponse<Any>().apply {
                    isError = true
                    code = 0
                    message = "Unable to connect to server"
                }
            } catch (e: SocketTimeoutException) {
                CommonUtils.Log(TAG, e.message)
                BaseResponse<Any>().apply {
                    isError = true
                    code = 0
                    message = "Unable to connect to server"
                }
            } catch (e: Exception) {
                // Other exceptions also use code 0, so they lead to retry rather than failure.
                CommonUtils.Log(TAG, e.message)
                BaseResponse<Any>().apply {
                    isError = true
                    code = 0
                    message = context?.getString(R.string.server_error)
                }
            }
        }
    }

    // Error responses with code 0 are connection problems and get retried
    private suspend fun uploadOfflineData(clockInRequestModel: ClockInRequestModel) =
        withContext(Dispatchers.IO) {
            return@withContext runBlocking {
                val response = someRepository.uploadAttendance(clockInRequestModel)
                return@runBlocking when {
                    // The code 0 check must come before the general isError case; otherwise
                    // connection problems would take the failure branch and be stored with status
                    // 2.
                    response != null && response.isError && response.code == 0 -> Pair(
                        Result.retry(),
                        null
                    )
                    response != null && response.isError -> Pair(Result.failure(), response.message)
                    else -> Pair(Result.success(), null)
                }
            }
        }

    private fun getOfflinePunchData(): List<OfflinePunchData> {
        val dao = AppDatabase.getAnalyticsDatabase(context).analyticsDao()
        // The employee id saved under user_emp_id is passed to the query, so which rows come back
        // depends on the user currently stored in preferences.
        return dao.getAllPendingOfflineData(MySharedPrefrences.getIntegerKey(context, "user_emp_id"))
    }

    /**
     * Builds a notification on CHANNEL_ID with the progress text as its title and wraps it in
     * ForegroundInfo with id 2. The three-argument form is used when VersionUtils.isAfter29 is
     * true.
     */
    private fun createForegroundInfo(progress: String): ForegroundInfo {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }
        val notification =
            NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setContentTitle(progress)
                .setSmallIcon(R.drawable.app_logo)
                .setAutoCancel(true)
                .build()
        return if (VersionUtils.isAfter29()) {
            ForegroundInfo(2, notification, 1)
        } else {
            ForegroundInfo(2, notification)
        }
    }

    /**
     * Registers the offline channel. NotificationChannel exists only on API 26 and later, so the
     * caller checks the SDK first.
     */
    private fun createChannel() {
        val channel = NotificationChannel(
            CHANNEL_ID, "Offline", NotificationManager.IMPORTANCE_DEFAULT
        )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}
