/*
 * Builds and caches two Retrofit ApiInterface clients that share one setup and differ in base URL
 * and in the order their Gson adapters are registered. Each getter builds its client on its first
 * call. It makes a lenient Gson with a number-safe adapter factory and CustomDeserializer for the
 * map-of-DynamicResponse type. It then makes an OkHttp client with logging and custom trust and
 * TLS settings, plus an interceptor that stamps fixed headers, an optional token and, for some
 * URLs, a device_type query parameter. The companion fields hold the built interfaces, so later
 * calls return the same object.
 */
package com.ixvator.pms.utils

import android.content.Context
import com.google.common.reflect.TypeToken
import com.google.gson.GsonBuilder
import com.ixvator.base.Constants.API_KEY
import com.ixvator.base.Constants.BETA_ENGAGE
import com.ixvator.base.Constants.BETA_PMS
import com.ixvator.base.Constants.BuildType
import com.ixvator.base.Constants.BuildTypeEnum
import com.ixvator.base.Constants.DEV_ENGAGE
import com.ixvator.base.Constants.DEV_PMS
import com.ixvator.base.Constants.PROD_ENGAGE
import com.ixvator.base.Constants.PROD_PMS
import com.ixvator.base.Constants.TEST_ENGAGE
import com.ixvator.base.Constants.TEST_PMS
import com.ixvator.base.Constants.TOKEN
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.utils.retrofit.NetworkUtils.applyCustomLoggers
import com.ixvator.base.utils.retrofit.NetworkUtils.applyCustomTrustAnchorAndTLS
import com.ixvator.base.utils.retrofit.SafeNumberTypeAdapterFactory
import com.ixvator.base.utils.retrofit.UrlBuilder.checkUrl
import com.ixvator.pms.interfaces.ApiInterface
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Objects
import java.util.concurrent.TimeUnit

class PMSRetrofit {
    companion object {
        /**
         * Holds the client built by getInstance against the PMS base URLs, and stays null until
         * that first call.
         */
        private var atsApiInterface: ApiInterface? = null
        /**
         * Holds the client built by getEngageInstance against the ENGAGE base URLs, and stays null
         * until that first call.
         */
        private var pmsApiInterface: ApiInterface? = null
        /**
         * Ten mebibytes in bytes: 10 × 1024 × 1024 = 10,485,760.
         */
        var cacheSize = (10 * 1024 * 1024).toLong()

        /**
         * The client is built only on the first call. The interceptor uses that call's context
         * class name for the Referer header, so context passed on later calls is ignored.
         */
        fun getInstance(context: Context?): ApiInterface? {
            // The client is built only while the field is null, so BuildType and the referer name
            // are fixed at that time, while TOKEN is still read on every request.
            if (null == atsApiInterface) {
                // TypeToken captures the parameterized HashMap<Any, List<DynamicResponse>> type,
                // so the adapter is matched to that exact type and not to every HashMap.
                val instanceMapType = object : TypeToken<HashMap<Any, List<DynamicResponse>>>() {}.type
                // Gson consults later registrations first, so CustomDeserializer, registered after
                // the number factory here, gets the first chance at the map type.
                val gson = GsonBuilder().setLenient()
                    .registerTypeAdapterFactory(SafeNumberTypeAdapterFactory())
                    .registerTypeAdapter(instanceMapType, CustomDeserializer<Any>())
                    .create()
                // Only the simple class name is kept: a context of class MainActivity gives
                // MainActivity, and a null context gives Unknown.
                val refererName = context?.javaClass?.simpleName ?: "Unknown"
                // Only in DEV builds, BODY level logs the full headers and bodies of requests and
                // responses.
                val interceptor = HttpLoggingInterceptor().apply {
                    level = if (BuildType == BuildTypeEnum.DEV) HttpLoggingInterceptor.Level.BODY
                    else HttpLoggingInterceptor.Level.NONE
                }
                // The logging interceptor goes on the base builder, so it runs before the header
                // interceptor added below and sees each request before those headers are set.
                val client = applyCustomLoggers(
                    applyCustomTrustAnchorAndTLS(
                        OkHttpClient.Builder().addInterceptor(interceptor)
                    )
                ).cache(null).build()

                // Calls returned as RxJava2 types subscribe on Schedulers.io() by default, and the
                // final client uses 30 s connect, 15 s read and 1 min write timeouts and retries
                // on connection failure.
                val retrofit =
                    Retrofit.Builder().baseUrl(
                        when (BuildType) {
                            // DEV, TEST and BETA each pick their own PMS constant, and any other
                            // build type falls to PROD_PMS.
                            BuildTypeEnum.DEV -> {
                                DEV_PMS
                            }

                            BuildTypeEnum.TEST -> {
                                TEST_PMS
                            }

                            BuildTypeEnum.BETA -> {
                                BETA_PMS
                            }

                            else -> {
                                PROD_PMS
                            }
                        }
                    )
                        .addCallAdapterFactory(
                            RxJava2CallAdapterFactory.createWithScheduler(
                                Schedulers.io()
                            )
                        )
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(
                            client.newBuilder()
                                .addInterceptor { chain ->
                                    var request = chain.request()
                                    // When checkUrl returns false, device_type=1 is appended, so
                                    // /items?page=2 becomes /items?page=2&device_type=1; otherwise
                                    // the URL is kept as is.
                                    val url =
                                        if (!checkUrl(request.url.toString())) request.url.newBuilder()
                                            .addQueryParameter(
                                                "device_type", "1"
                                            ).build() else request.url
                                    // header() replaces any value the call already set under that
                                    // name, so these fixed values win, and the request keeps its
                                    // method and body. Objects.requireNonNull throws if the
                                    // http.agent system property is unset, and the request then
                                    // fails.
                                    val builder = request.newBuilder().header(
                                        "Content-Type",
                                        "application/json"
                                    )
                                        .header("app_name", "HRMS_MOBILE2.0")
                                        .header("x-device", "android")
                                        .header("X-API-Key", API_KEY)
                                        .header("version", "251")
                                        .header(
                                            "user-agent",
                                            Objects.requireNonNull(
                                                System.getProperty(
                                                    "http.agent"
                                                )
                                            )!!
                                        )
                                        .header("Cache-Control", "no-cache")
                                        .header(
                                            "Referer",
                                            if (checkUrl(request.url.toString())) {
                                                "www.hrportal.example"
                                            } else refererName
                                        )
                                        .method(request.method, request.body).url(url)

                                    // addHeader appends instead of replacing, so a token header
                                    // set on the call itself is kept next to this one, and an
                                    // empty TOKEN sends no token header.
                                    if (TOKEN.isNotEmpty()) {
                                        builder.addHeader("token", TOKEN)
                                    }

                                    request = builder.build()
                                    // Sends the rebuilt request down the chain and returns its
                                    // response unchanged.
                                    chain.proceed(request)
                                }
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .readTimeout(15, TimeUnit.SECONDS)
                                .writeTimeout(1, TimeUnit.MINUTES)
                                .cache(null)
                                .retryOnConnectionFailure(true)
                                .build()
                        )
                        .build()
                // Retrofit.create returns a proxy implementing ApiInterface, and storing it makes
                // every later call reuse this client.
                atsApiInterface = retrofit.create(ApiInterface::class.java)
            }
            // This is non-null after the first successful build; the nullable return type comes
            // from the field.
            return atsApiInterface
        }

        /**
         * Uses the same construction as getInstance, but against the ENGAGE base URLs and cached
         * in pmsApiInterface, and the context matters only on the first call.
         */
        fun getEngageInstance(context: Context?): ApiInterface? {
            if (null == pmsApiInterface) {
                val engageMapType = object : TypeToken<HashMap<Any, List<DynamicResponse>>>() {}.type
                // Here the number factory is registered last, so Gson asks it first for every
                // type, and CustomDeserializer handles the map type only if that factory declines
                // it.
                val gson =
                    GsonBuilder().setLenient()
                        .registerTypeAdapter(engageMapType, CustomDeserializer<Any>())
                        .registerTypeAdapterFactory(SafeNumberTypeAdapterFactory())
                        .create()

                // The name comes from the context given on the first call, and a null context
                // gives Unknown.
                val refererName = context?.javaClass?.simpleName ?: "Unknown"
                val interceptor = HttpLoggingInterceptor().apply {
                    level = if (BuildType == BuildTypeEnum.DEV) HttpLoggingInterceptor.Level.BODY
                    else HttpLoggingInterceptor.Level.NONE
                }
                val client = applyCustomLoggers(
                    applyCustomTrustAnchorAndTLS(
                        OkHttpClient.Builder().addInterceptor(interceptor)
                    )
                ).cache(null).build()
                // DEV, TEST and BETA pick their ENGAGE constants, and any other build type uses
                // PROD_ENGAGE.
                val retrofit = Retrofit.Builder().baseUrl(
                    when (BuildType) {
                        BuildTypeEnum.DEV -> {
                            DEV_ENGAGE
                        }

                        BuildTypeEnum.TEST -> {
                            TEST_ENGAGE
                        }

                        BuildTypeEnum.BETA -> {
                            BETA_ENGAGE
                        }

                        else -> {
                            PROD_ENGAGE
                        }
                    }
                )
                    .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
                    )
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(
                        client.newBuilder()
                            .addInterceptor { chain ->
                                var request = chain.request()
                                // This follows the same rule as the PMS client: device_type=1 is
                                // added only when checkUrl returns false.
                                val url =
                                    if (!checkUrl(request.url.toString())) request.url.newBuilder()
                                        .addQueryParameter(
                                            "device_type", "1"
                                        ).build() else request.url
                                // The fixed headers overwrite same-named headers from the call,
                                // and the user-agent lookup throws when http.agent is unset.
                                val builder = request.newBuilder()
                                    .header("Content-Type", "application/json")
                                    .header("app_name", "HRMS_MOBILE2.0")
                                    .header("x-device", "android")
                                    .header("X-API-Key", API_KEY)
                                    .header("version", "251")
                                    .header(
                                        "user-agent",
                                        Objects.requireNonNull(System.getProperty("http.agent"))!!
                                    ).header("Cache-Control", "no-cache")
                                    .header(
                                        "Referer",
                                        if (checkUrl(request.url.toString())) {
                                            "www.hrportal.example"
                                        } else refererName
                                    ).method(request.method, request.body).url(url)

                                // TOKEN is read on each request, so a token set after the client
                                // is built is still sent.
                                if (TOKEN.isNotEmpty()) {
                                    builder.addHeader("token", TOKEN)
                                }

                                request = builder.build()
                                chain.proceed(request)
                            }
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(1, TimeUnit.MINUTES)
                            .cache(null)
                            .retryOnConnectionFailure(true)
                            .build()
                    )
                    .build()
                // The interface is cached, so later getEngageInstance calls skip all of the
                // construction above.
                pmsApiInterface = retrofit.create(ApiInterface::class.java)
            }
            return pmsApiInterface
        }
    }
}
