/*
 * Builds one shared Retrofit ApiInterface for the ATS service on the first getInstance call and
 * returns that same instance on every later call. A lenient Gson parser and an OkHttp client with
 * custom TLS, trust anchors and loggers are combined. A second client derived from the first adds
 * a header interceptor and timeouts. That interceptor reads refererName and Constants.TOKEN when
 * each request is sent, not when the client is built, so later changes to either reach requests
 * made through the cached instance.
 */
package com.ixvator.ats.utils

import android.content.Context
import com.google.gson.GsonBuilder
import com.ixvator.ats.interfaces.ApiInterface
import com.ixvator.base.Constants
import com.ixvator.base.utils.retrofit.NetworkUtils.applyCustomLoggers
import com.ixvator.base.utils.retrofit.NetworkUtils.applyCustomTrustAnchorAndTLS
import com.ixvator.base.utils.retrofit.UrlBuilder
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class AtsRetrofit {
    companion object {
        private var atsApiInterface: ApiInterface? = null
        /**
         * 10 * 1024 * 1024 gives 10,485,760 bytes, which is 10 MiB.
         */
        var cacheSize: Long = 10 * 1024 * 1024
        /**
         * It is written on the caller's thread and read by the interceptor on the io threads, so
         * volatile makes each new name visible to those threads.
         */
        @Volatile
        private var refererName: String = "Unknown"

        /**
         * Only the first call builds the client; every call's context names the Referer fallback
         * of the requests that follow.
         */
        fun getInstance(context: Context?): ApiInterface? {
            // This runs before the null check, so every call updates it, even once the client
            // exists. For example, a context whose class is MainActivity yields "MainActivity",
            // and a null context yields "Unknown".
            refererName = context?.javaClass?.simpleName ?: "Unknown"
            if (atsApiInterface == null) {
                val gson = GsonBuilder()
                    .setLenient()
                    .create()

                val interceptor = HttpLoggingInterceptor().apply {
                    // Only DEV builds log full request and response bodies here, and every other
                    // build type logs nothing through this interceptor.
                    this.level = if (Constants.buildType == Constants.BuildTypeEnum.DEV) HttpLoggingInterceptor.Level.BODY
                    else HttpLoggingInterceptor.Level.NONE
                }


                // cache(null) turns off response caching. The header interceptor is added later on
                // a client derived from this one, so the body logger runs first and logs each
                // request before those headers are set.
                val client = OkHttpClient.Builder().applyCustomTrustAnchorAndTLS()
                    .applyCustomLoggers()
                    .addInterceptor(interceptor)
                    .cache(null)
                    .build()

                atsApiInterface = Retrofit.Builder()
                    // change base url according to build type
                    .baseUrl(
                        when (Constants.buildType) {
                            // DEV, TEST and BETA each map to their own host, and every other build
                            // type falls through to PROD_ATS.
                            Constants.BuildTypeEnum.DEV -> Constants.DEV_ATS
                            Constants.BuildTypeEnum.TEST -> Constants.TEST_ATS
                            Constants.BuildTypeEnum.BETA -> Constants.BETA_ATS
                            else -> Constants.PROD_ATS
                        }
                    )
                    .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.createWithScheduler(
                            Schedulers.io()
                        )
                    )
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client.newBuilder()
                        .addInterceptor(Interceptor { chain ->
                            val original = chain.request()
                            // header() replaces any value already set under the same name, so
                            // these values override matching headers from the request. Keeping the
                            // original method and body leaves the call itself unchanged. If the
                            // http.agent property is null, requireNonNull throws and the request
                            // fails.
                            val request = original.newBuilder()
                                .header(
                                    "Content-Type",
                                    "application/json"
                                )
                                .header(
                                    "app_name",
                                    "HRMS_MOBILE2.0"
                                )
                                .header(
                                    "x-device",
                                    "android"
                                )
                                .header(
                                    "X-API-Key",
                                    Constants.API_KEY
                                )
                                .header(
                                    "version",
                                    "251"
                                )
                                .header(
                                    "user-agent",
                                    Objects.requireNonNull(
                                        System.getProperty("http.agent")
                                    )
                                )
                                .header("Cache-Control", "no-cache")
                                .header(
                                    "Referer",
                                    if (UrlBuilder.checkUrl(original.url.toString())) "www.hrms.example" else refererName
                                )
                                .method(
                                    original.method,
                                    original.body
                                )
                            // Because the token is read on each request, a token set after the
                            // client was built still applies, and an empty token adds no header.
                            if (Constants.TOKEN.isNotEmpty()) {
                                request.addHeader("token", Constants.TOKEN)
                            }
                            chain.proceed(request.build())
                        }).connectTimeout(
                            30, TimeUnit.SECONDS
                        ).readTimeout(15, TimeUnit.SECONDS).writeTimeout(
                            1, TimeUnit.MINUTES
                        ).cache(null)
                        .retryOnConnectionFailure(true).build()
                    )
                    .build()
                    .create(ApiInterface::class.java)
            }
            return atsApiInterface
        }
    }
}
