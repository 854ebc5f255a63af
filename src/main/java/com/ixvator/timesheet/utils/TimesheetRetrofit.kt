package com.ixvator.timesheet.utils

import android.content.Context
import com.google.gson.GsonBuilder
import com.ixvator.base.Constants.API_KEY
import com.ixvator.base.Constants.BETA_BASE_URL
import com.ixvator.base.Constants.BuildType
import com.ixvator.base.Constants.BuildTypeEnum
import com.ixvator.base.Constants.DEV_BASE_URL
import com.ixvator.base.Constants.PROD_BASE_URL
import com.ixvator.base.Constants.TEST_BASE_URL
import com.ixvator.base.Constants.TOKEN
import com.ixvator.base.utils.retrofit.NetworkUtils.applyCustomLoggers
import com.ixvator.base.utils.retrofit.NetworkUtils.applyCustomTrustAnchorAndTLS
import com.ixvator.base.utils.retrofit.SafeNumberTypeAdapterFactory
import com.ixvator.base.utils.retrofit.UrlBuilder.checkUrl
import com.ixvator.timesheet.interfaces.ApiInterface
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * The Retrofit client of the timesheet ApiInterface (which also carries every base endpoint), on the
 * main API host of the build type. It is built on first use and again when that host changes (Remote
 * Config's prod_env moves the base URLs at start), so calls always go to the current host.
 */
class TimesheetRetrofit {
    companion object {
        private var apiInterface: ApiInterface? = null
        private var builtFor: String? = null
        @Volatile
        private var refererName: String = "Unknown"

        fun getInstance(context: Context?): ApiInterface? {
            refererName = context?.javaClass?.simpleName ?: "Unknown"
            val baseUrl = when (BuildType) {
                BuildTypeEnum.DEV -> DEV_BASE_URL
                BuildTypeEnum.TEST -> TEST_BASE_URL
                BuildTypeEnum.BETA -> BETA_BASE_URL
                else -> PROD_BASE_URL
            }
            if (apiInterface == null || builtFor != baseUrl) {
                val gson = GsonBuilder().setLenient()
                    .registerTypeAdapterFactory(SafeNumberTypeAdapterFactory())
                    .create()
                // Bodies are logged only in DEV builds, as the main client does.
                val logger = HttpLoggingInterceptor().apply {
                    level = if (BuildType == BuildTypeEnum.DEV) HttpLoggingInterceptor.Level.BODY
                    else HttpLoggingInterceptor.Level.NONE
                }
                val client = applyCustomLoggers(
                    applyCustomTrustAnchorAndTLS(OkHttpClient.Builder().addInterceptor(logger))
                ).cache(null).build()
                val retrofit = Retrofit.Builder().baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(
                        client.newBuilder()
                            .addInterceptor { chain ->
                                val request = chain.request()
                                // device_type=1 and the caller's class as Referer go only to URLs
                                // that checkUrl does not accept, as in the other modules' clients.
                                val url = if (!checkUrl(request.url.toString())) request.url.newBuilder()
                                    .addQueryParameter("device_type", "1").build() else request.url
                                val builder = request.newBuilder()
                                    .header("Content-Type", "application/json")
                                    .header("app_name", "HRMS_MOBILE2.0")
                                    .header("x-device", "android")
                                    .header("X-API-Key", API_KEY)
                                    .header("version", "251")
                                    .header("user-agent", Objects.requireNonNull(System.getProperty("http.agent"))!!)
                                    .header("Cache-Control", "no-cache")
                                    .header(
                                        "Referer",
                                        if (checkUrl(request.url.toString())) "www.hrportal.example"
                                        else refererName
                                    )
                                    .method(request.method, request.body).url(url)
                                // The token is read for each request, so a later login is used.
                                if (TOKEN.isNotEmpty()) {
                                    builder.header("token", TOKEN)
                                }
                                chain.proceed(builder.build())
                            }
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(1, TimeUnit.MINUTES)
                            .cache(null)
                            .retryOnConnectionFailure(true)
                            .build()
                    )
                    .build()
                apiInterface = retrofit.create(ApiInterface::class.java)
                builtFor = baseUrl
            }
            return apiInterface
        }
    }
}
