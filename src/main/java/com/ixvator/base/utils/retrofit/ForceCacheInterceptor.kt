package com.ixvator.base.utils.retrofit

import android.content.Context
import com.ixvator.base.utils.CommonUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Application interceptor: while the device has no network, requests are answered only from the
 * cache (a 504 from OkHttp when nothing is cached). With no context the request goes out as it is.
 */
class ForceCacheInterceptor(private val context: Context?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (context != null && !CommonUtils.isNetworkConnected(context)) {
            builder.cacheControl(CacheControl.FORCE_CACHE)
        }
        return chain.proceed(builder.build())
    }
}
