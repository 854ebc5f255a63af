/*
 * Interceptor that adds each request's body size to a process-wide running total and logs both
 * before passing the request on unchanged. The total lives in the companion object and is updated
 * under a lock on it.
 */
package com.ixvator.base.utils.retrofit

import com.ixvator.base.utils.CommonUtils
import okhttp3.Interceptor
import okhttp3.Response

class PayloadLoggingInterceptor : Interceptor {

    companion object {
        @Volatile
        var totalRequestBodySize: Long = 0
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Calculate request body size
        val requestBodySize = (request.body?.contentLength() ?: 0L).coerceAtLeast(0L)
        // A missing body or an unknown length (-1) counts as zero. The lock makes the += atomic,
        // which @Volatile alone does not.
        synchronized(Companion) {
            totalRequestBodySize += requestBodySize
        }

        // Log the request body size
        CommonUtils.Log("PayloadLoggingInterceptor", "Request URL: ${request.url} | Payload Size: $requestBodySize bytes")
        CommonUtils.Log("PayloadLoggingInterceptor", "Total Payload Size Posted Till Now: $totalRequestBodySize bytes")

        return chain.proceed(request)
    }
}
