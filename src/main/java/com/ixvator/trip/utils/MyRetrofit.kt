/*
 * Builds the Retrofit ApiInterface used for HTTP calls once per process and hands that same
 * instance to every later caller. The first getRetrofit call picks the base URL from the build
 * type and sets up the Gson and RxJava2 adapters. It also adds an interceptor that stamps fixed
 * app headers and the current token on every request.
 */
package com.ixvator.trip.utils

import android.content.Context

import com.google.gson.GsonBuilder
import com.ixvator.base.Constants
import com.ixvator.base.utils.retrofit.NetworkUtils
import com.ixvator.trip.interfaces.ApiInterface

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MyRetrofit {
    private val TAG = "My Retrofit"
    private val TIME_OUT = 2

    var MAX_IDLE_CONNECTIONS: Int = 0
    var KEEP_ALIVE_DURATION_MS: Int = 5

    private var context: Context? = null

    fun getRetrifit() {
        Retrofit.Builder()
            .baseUrl("https://www.app.example/")
            .build()
    }

    companion object {
        private var apiInterface: ApiInterface? = null


        private var serviceApiInterface: ApiInterface? = null
        /**
         * The first call builds the client; later calls return the cached one and ignore their
         * context. The referer therefore stays the class name of the first caller, e.g.
         * "MainActivity", or "Unknown" if that call passed null.
         */
        fun getRetrofit(context: Context?): ApiInterface? {
            if (apiInterface == null) {
                // Lenient Gson accepts slightly malformed JSON, such as unquoted names, instead of
                // failing the response.
                val gson = GsonBuilder()
                    .setLenient()
                    .create()

                val refererName = if (context != null) context.javaClass.simpleName else "Unknown"
                val httpLoggingInterceptor = HttpLoggingInterceptor()
                // At level NONE the interceptor stays in the chain but logs nothing.
                httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

                val cache: okhttp3.Cache? = null

                val httpBuilder = OkHttpClient.Builder()
                    .addInterceptor(httpLoggingInterceptor)

                val finalHttpBuilder = NetworkUtils.applyCustomLoggers(
                    NetworkUtils.applyCustomTrustAnchorAndTLS(httpBuilder)
                )

                // This client is only a base: newBuilder below copies its settings and
                // interceptors, then appends the header interceptor after them, so those earlier
                // interceptors run first.
                val okHttpCacheControl = finalHttpBuilder
                    .cache(cache)
                    .build()

                // DEV and TEST builds get their own base URL, and any other build type uses
                // production. Rx calls subscribe on the io scheduler. The final client uses
                // 15-second connect and read timeouts and retries on connection failure.
                apiInterface = Retrofit.Builder()
                    .baseUrl(
                        if (Constants.buildType === Constants.BuildTypeEnum.DEV) Constants.DEV_BASE_URL else if (Constants.buildType === Constants.BuildTypeEnum.TEST) Constants.TEST_BASE_URL else Constants.PROD_BASE_URL
                    )
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(
                        okHttpCacheControl.newBuilder()
                            .addInterceptor { chain: Interceptor.Chain ->
                                val original = chain.request()
                                // header() replaces any value the call itself set under these
                                // names, so per-call values for them do not reach the server.
                                val requestBuilder = original.newBuilder()
                                    .header("Content-Type", "application/json")
                                    .header("app_name", "HRMS_MOBILE2.0")
                                    .header("x-device", "android")
                                    .header("X-API-Key", Constants.API_KEY)
                                    .header("version", "251")
                                    .header("user-agent", System.getProperty("http.agent")!!)
                                    .header("Cache-Control", "no-cache")
                                    .header(
                                        "referer",
                                        refererName
                                    )
                                    .method(original.method, original.body)
                                // The token is read on every request, so a token set after the
                                // client is built is still sent; while it is empty, no token
                                // header goes out.
                                if (Constants.TOKEN.isNotEmpty()) {
                                    requestBuilder.addHeader("token", Constants.TOKEN)
                                }
                                chain.proceed(requestBuilder.build())
                            }
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .build()
                    ).build()
                    .create(ApiInterface::class.java)
            }
            return apiInterface
        }
    }
}
