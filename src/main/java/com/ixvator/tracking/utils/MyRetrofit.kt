/*
 * Builds one Retrofit ApiInterface on the first call to getRetrofit and returns that same instance
 * from the companion afterwards. The client uses lenient Gson and RxJava2 calls subscribed on the
 * io scheduler. Its base URL and logging level are picked from Constants.buildType. An interceptor
 * stamps every request with fixed headers, plus the token when one is set.
 */
package com.ixvator.tracking.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixvator.tracking.Constants
import com.ixvator.tracking.interfaces.ApiInterface
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Class builds the retrofit api client once and keeps it for reuse
 */

class MyRetrofit {
    private val TIME_OUT = 2

    private val TAG = "My Retrofit"
    private var context : Context? =null
    var MAX_IDLE_CONNECTIONS = 0
    var KEEP_ALIVE_DURATION_MS = 5

    companion object{
        private var apiInterface: ApiInterface?=null
        private var serviceApiInterface: ApiInterface?=null
         fun getRetrofit(context: Context?): ApiInterface?{
             // Only the first call builds the client, so the context and build type seen at that
             // call fix the referer and base URL for the whole process.
             if (apiInterface == null) {
                 val gson: Gson = GsonBuilder()
                     .setLenient()
                     .create()

                 // The referer is the first caller's context class name, e.g. a MainActivity
                 // context gives "MainActivity"; a null context gives "Unknown".
                 val refererName = if (context != null) context.javaClass.simpleName else "Unknown"
                 val interceptor = HttpLoggingInterceptor()
                 // Full bodies are logged only in DEV builds; other builds log nothing.
                 if (Constants.buildType == Constants.BuildTypeEnum.DEV) {
                     interceptor.level = HttpLoggingInterceptor.Level.BODY
                 } else {
                     interceptor.level = HttpLoggingInterceptor.Level.NONE
                 }
                 // newBuilder below keeps this logging interceptor first, so it runs before the
                 // header interceptor and logs requests without those headers.
                 var client = OkHttpClient.Builder().addInterceptor(interceptor).cache(null)
                     .build()

                 val retrofit = Retrofit.Builder()
                     .baseUrl(if (Constants.buildType == Constants.BuildTypeEnum.DEV) "https://admin.example"
                     else if (Constants.buildType == Constants.BuildTypeEnum.TEST) "https://test-serviceapis.example:8080"
                     else "https://www.example")
                     .addCallAdapterFactory(
                         RxJava2CallAdapterFactory.createWithScheduler(
                             Schedulers.io()
                         )
                     )
                     .addConverterFactory(GsonConverterFactory.create(gson))
                     .client(
                         client.newBuilder()
                             .addInterceptor { chain: Interceptor.Chain ->
                                 val request: Request = chain.request()
                                 // header() replaces any existing value, so these fixed values
                                 // override ones set on an API method, while method and body are
                                 // carried over unchanged.
                                 val builder = request.newBuilder()
                                     .header("Content-Type", "application/json")
                                     .header("app_name", "HRMS_MOBILE2.0")
                                     .header("user-agent", Objects.requireNonNull(System.getProperty("http.agent")))
                                     .header("Cache-Control", "no-cache")
                                     .header(
                                         "referer",
                                         refererName
                                     )
                                     .method(request.method, request.body)

                                 // When the token is empty, the token header is left off entirely.
                                 if (Constants.TOKEN.isNotEmpty()) {
                                     builder.addHeader("token", Constants.TOKEN)
                                 }
                                 chain.proceed(builder.build())
                             }
                             .connectTimeout(15, TimeUnit.SECONDS)
                             .readTimeout(15, TimeUnit.SECONDS)
                             .retryOnConnectionFailure(true).build()
                     )
                     .build()

                 // The generated implementation uses the client built above, so the 15-second
                 // connect and read timeouts and the retry on connection failure apply to every
                 // call.
                 apiInterface = retrofit.create(ApiInterface::class.java)

             }
             return apiInterface
        }


    }
}
