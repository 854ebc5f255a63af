/*
 * Uploads a file in two requests. It first asks the API for a signed URL, giving the content type,
 * a storage key and the size. It then PUTs the file body to that URL through a dynamic Retrofit
 * client. The Observable emits one UploadResult holding the generated name and the key, or an
 * error.
 */
package com.ixvator.base.utils.common

import android.content.Context
import android.webkit.MimeTypeMap

import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.pojo.common.SignedUrlRequest
import com.ixvator.base.pojo.common.SignedUrlResponse
import com.ixvator.base.pojo.common.UploadResult
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.MySharedPrefrences
import com.ixvator.base.utils.retrofit.MyRetrofit

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

class SignedUploadManager {

    companion object {
        private var instance : SignedUploadManager? = null
        fun getInstance(): SignedUploadManager {
            if (instance == null) {
                instance = SignedUploadManager()
            }
            return instance!!
        }
    }

    fun uploadFile(
        context: Context?,
        apiInterface: ApiInterface?,
        file: File?,
        keyPrefix: String?
    ): Observable<UploadResult> {
        // Any null argument returns an error Observable at once, before any network call.
        if (context == null || apiInterface == null || file == null || keyPrefix == null)
            return Observable.error(Exception("Signed URL generation failed"))

        val contentType = CommonUtils.getMimeType(file, context)
        val fileName = generateFileName(context, contentType)
        val orgId = MySharedPrefrences.getIntegerKey(context, "org_id")
        // A value of -1 is treated as no stored org id and fails the same way.
        if (orgId == -1)
            return Observable.error(Exception("Signed URL generation failed"))
        // The key joins org id, prefix and name with slashes, so org 12 with prefix "docs" gives
        // "12/docs/<name>". It is also returned as publicUrl.
        val fileKey = "${orgId}/${keyPrefix}/${fileName}"

        // subscribeOn runs the request on the io scheduler. There is no observeOn, so callers
        // choose the thread they receive results on.
        return apiInterface.getSignedUrl(
                proof = SignedUrlRequest(
                    contentType = contentType,
                    key = fileKey,
                    fileSize = file.length().toInt()
                )
            )
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                if (response.isError) {
                    // Exceptions thrown here become the stream's error, so an API error or a
                    // missing or empty signed URL ends the upload before any PUT.
                    throw Exception("Signed URL generation failed")
                }
                val requestBody = file.asRequestBody(contentType?.toMediaType())
                val signedUrl =
                    (response.data as? SignedUrlResponse?)?.signedUrl


                if (signedUrl.isNullOrEmpty()) {
                    throw  Exception("Signed URL generation failed")
                }

                MyRetrofit.getDynamicRetrofit(context)
                    ?.putFileOnSignedUrl(
                        url = (response.data as? SignedUrlResponse?)?.signedUrl
                            ?: throw  Exception("Signed URL generation failed"),
                        requestBody
                    )
            }
            .map { uploadResponse ->
                if (!uploadResponse.isSuccessful) {
                    // A non-2xx upload response fails the stream; otherwise one UploadResult is
                    // emitted.
                    throw Exception("S3 upload failed")
                }
                UploadResult(
                    fileName = fileName,
                    publicUrl = fileKey
                )
            }
    }

    /**
     * Builds "<time>_<emp_name>_<9 random letters>_mobile.<extension>", then trims it, lowercases
     * it and replaces spaces with underscores, so the space in the time format also becomes an
     * underscore.
     */
    private fun generateFileName(context: Context, contentType: String?): String {
        val mixpanelId = MySharedPrefrences.getStringKey(context, "emp_name")
        val dateTime = CommonUtils.getCurrentDateTime("yyyy-MM-dd HH:mm:ss")
        val randomString = buildString { repeat(9) { append(('a'..'z').random()) } }
        val newFileName = "${dateTime}_${mixpanelId}_${randomString}_mobile.${
            MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)
        }"
        return newFileName.trim().lowercase().replace(" ", "_")
    }

}
