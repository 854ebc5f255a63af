/*
 * Uploads stored selfies in the background through WorkManager. schedule cancels earlier runs by
 * tag and enqueues one unique, network-constrained job. doWork then removes id-less selfie rows
 * along with their image files, reads the remaining unposted rows and passes them to uploadData.
 * uploadData base64-encodes each stored JPEG into one request, which UploadRepository posts; the
 * repository turns every outcome into a BaseResponse instead of throwing. The error code in that
 * response decides between retry and failure, and on success the image files are deleted before
 * doWork deletes the exact rows it sent.
 */
package com.ixvator.hrms.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_DEFAULT
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.graphics.Bitmap
import android.os.Build
import android.util.Base64

import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.common.UploadSelfieItem
import com.ixvator.base.pojo.common.UploadSelfieRequest
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.VersionUtils
import com.ixvator.base.utils.image.ImageStorageManager
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.hrms.R
import com.ixvator.hrms.database.AppDatabase
import com.ixvator.hrms.database.SelfieData

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@SuppressLint("RestrictedApi")
class UploadImageWorker(val context: Context, val params: WorkerParameters) :
    Worker(context, params) {

    /**
     * Both are created on first use, so a run with nothing to post never builds the Retrofit
     * client or the repository.
     */
    val apiInterface by lazy { MyRetrofit.getRetrofit(context) }
    val someRepository by lazy { UploadRepository(context, apiInterface) }

    /**
     * runBlocking lets the synchronous Worker contract wait for the suspend upload; doWork already
     * runs on a WorkManager background thread, so blocking it does not touch the UI.
     */
    override fun doWork(): Result = runBlocking {
        val analyticsDatabase = AppDatabase.getAnalyticsDatabase(context)
        val analyticsDao = analyticsDatabase.analyticsDao()

        // selfies without an id can never be posted, so drop them and their files first
        val oldSelfies = analyticsDao.getUnusedSelfie()
        CommonUtils.Log(TAG, oldSelfies.toString())
        for (it in oldSelfies) if (it.id == null) it.fileName?.let { it1 ->
            ImageStorageManager.deleteImageFromInternalStorage(context, it1)
        }
        // Rows are deleted only after the loop, because the loop needs each row's fileName to find
        // its image file.
        analyticsDao.deleteAllSelfieWithoutId()

        val unpostedSelfies = analyticsDao.getUnpostedSelfies()
        // With nothing to post there is no network call and no delete.
        if (unpostedSelfies.isEmpty()) Result.success()
        else {
            // The returned Result goes straight back to WorkManager, so retry and failure from
            // uploadData also leave every unposted row in the database.
            val result = uploadData(unpostedSelfies)
            if (result == Result.success()) {
                // Only the rows sent here: a selfie saved meanwhile stays for its own upload.
                analyticsDao.deleteSelfies(unpostedSelfies)
            }
            result
        }
    }

    override fun getForegroundInfo(): ForegroundInfo {
        return createForegroundInfo("Sync In-Progress")
    }

    /**
     * On Android O and later a notification needs an existing channel, so the channel is created
     * before the builder runs.
     */
    private fun createForegroundInfo(progress: String): ForegroundInfo {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }

        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setContentTitle(progress)
            .setSmallIcon(R.drawable.app_logo)
            .setAutoCancel(true)
            .build()
        return if (VersionUtils.isAfter29()) {
            // The foreground notification uses id 2; the data-sync service type is passed only on
            // releases where VersionUtils allows it.
            ForegroundInfo(2, notification, FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(2, notification)
        }
    }

    /**
     * Creating a channel whose id already exists only updates it, so calling this on every
     * foreground request is harmless.
     */
    @androidx.annotation.RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel() {
        val channel = NotificationChannel(CHANNEL_ID, "Selfie", IMPORTANCE_DEFAULT)
        val notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Runs on the IO dispatcher because it reads image files and makes a network call; it returns
     * success, retry or failure, and only success leads the caller to delete rows.
     */
    suspend fun uploadData(selfies: List<SelfieData>): Result {
        return withContext(Dispatchers.IO) {
            val request = UploadSelfieRequest()
            selfies.forEach {
                val imageFile = it.fileName ?: ""
                val bitmap: Bitmap? =
                    ImageStorageManager.getImageFromInternalStorage(context, imageFile)
                val byteArrayOutputStream = ByteArrayOutputStream()
                // If the file cannot be read, bitmap is null and nothing is written, yet the item
                // is still encoded and sent. Quality 100 keeps full JPEG quality, and
                // Base64.DEFAULT adds line breaks to the output.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                val byteArray = byteArrayOutputStream.toByteArray()
                val encoded: String = Base64.encodeToString(byteArray, Base64.DEFAULT)

                // A selfie without an id is encoded but left out of the request, yet on success
                // its file is still deleted below.
                it.id?.let { id ->
                    request.images.add(
                        UploadSelfieItem(
                            it.fileName,
                            id,
                            encoded

                        )
                    )
                }
            }
            var result = runBlocking {
                val response = someRepository.uploadImage(request)
                CommonUtils.Log("RESULTTT", Gson().toJson(response))
                // A connection problem returns retry, so WorkManager runs the job again later; any
                // other error returns failure, which keeps the rows and files until schedule is
                // called again.
                when {
                    // code 0 marks a connection problem, so try again later
                    response?.isError == true && response.code == 0 -> Result.retry()
                    response?.isError == true -> Result.failure()
                    else -> {
                        // Only the files are removed here; the matching rows are deleted by doWork
                        // once it sees success.
                        selfies.forEach {
                            val imageFile = it.fileName
                            if (imageFile != null)
                                ImageStorageManager.deleteImageFromInternalStorage(
                                    context,
                                    imageFile
                                )
                        }
                        Result.success()
                    }
                }
            }
            result

        }
    }

    companion object {
        const val TAG = "SELFIE_WORKER"
        const val CHANNEL_ID = "selfie"
        private const val DEFAULT_MIN_INTERVAL = 15L
        fun schedule(context: Context) {
            // Cancelling by tag first means the KEEP policy below finds no pending or running work
            // to keep, so each call enqueues a fresh request.
            stopSchedule(context)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val uploadWorkRequest =
                OneTimeWorkRequest.Builder(UploadImageWorker::class.java)
                    .addTag(TAG)
                    .setConstraints(constraints) // network condition
                    .build()

            // The unique name and the tag are both TAG, so stopSchedule's tag-based cancel reaches
            // the work enqueued here.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, uploadWorkRequest)
        }
        fun stopSchedule(context: Context) {
            removeNotification(context)
            WorkManager.getInstance(context).cancelAllWorkByTag(TAG)
        }

        private fun removeNotification(context: Context) {
            val notificationManager =
                context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(0)
        }
    }

    /**
     * Turns every outcome, including a null apiInterface or a thrown exception, into a
     * BaseResponse, so callers only need to check isError and code.
     */
    class UploadRepository(val context: Context?, val apiInterface: ApiInterface?) {

        suspend fun uploadImage(request: UploadSelfieRequest): BaseResponse<Any>? {
            CommonUtils.Log("REQUESTCOUNT", "${request.images.size}")
            CommonUtils.Log("UPLOADREQUEST", "$request")
            return try {
                val response = apiInterface?.uploadCapturedSelfie(request)
                CommonUtils.Log(TAG, "$response")
                // Retrofit's isSuccessful means an HTTP 2xx status. If apiInterface is null,
                // response is null, and the else branch builds an error response whose message
                // comes from the null errorBody.
                if (response?.isSuccessful == true) {
                    CommonUtils.Log(TAG, "SUCCESS")
                    CommonUtils.Log(TAG, "${response.body()}")
                    response.body()
                } else {
                    CommonUtils.Log(TAG, "FAILURE")
                    val errorMessage =
                        if (context != null) CommonUtils.getErrorMessage(
                            context,
                            response?.errorBody()
                        ) else null
                    CommonUtils.Log(TAG, "$errorMessage")
                    BaseResponse<Any>().apply {
                        isError = true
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
            } catch (e: IOException) {
                // UnknownHostException and SocketTimeoutException are subclasses of IOException
                // and must be caught before it; every other I/O error lands here and, like them,
                // gets code 0 so the job is retried.
                CommonUtils.Log(TAG, e.message)
                BaseResponse<Any>().apply {
                    isError = true
                    code = 0
                    message = "Unable to connect to server"
                }
            } catch (e: Exception) {
                // This clause is the catch-all for anything that is not an I/O error, so it must
                // stay last.
                CommonUtils.Log(TAG, e.message)
                BaseResponse<Any>().apply {
                    isError = true
                    // Not a connection problem, so not retried (code 0 would be, and is the default).
                    code = -1
                    message = if (context != null) context.getString(R.string.server_error) else null
                }
            }
        }

    }
}
