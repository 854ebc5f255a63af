package com.ixvator.base.utils.retrofit

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Network interceptor: marks every successful answer as cacheable for a short time, so that
 * ForceCacheInterceptor can show the last answer while the device is offline.
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) return response
        val cacheControl = CacheControl.Builder()
            .maxAge(MAX_AGE_SECONDS, TimeUnit.SECONDS)
            .build()
        return response.newBuilder()
            .removeHeader("Pragma")
            .removeHeader("Cache-Control")
            .header("Cache-Control", cacheControl.toString())
            .build()
    }

    companion object {
        private const val MAX_AGE_SECONDS = 10
    }
}
