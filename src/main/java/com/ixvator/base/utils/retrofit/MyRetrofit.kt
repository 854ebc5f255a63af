/*
 * Builds the Retrofit clients for each backend this app talks to and keeps one ApiInterface proxy
 * per backend in companion fields. Each get* function builds its proxy on the first call and
 * returns the stored one after that, so only the context from that first call is used. clear()
 * drops five of them so the next call builds a fresh one. Most clients start from an OkHttp
 * builder that gets a logger and then passes through applyCustomTrustAnchorAndTLS and
 * applyCustomLoggers. An interceptor is then added that rewrites headers, may add a query
 * parameter, and adds the token. The cache client is the only one that attaches a disk cache,
 * shared through diskCache.
 */
package com.ixvator.base.utils.retrofit

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.ixvator.base.Constants.API_KEY
import com.ixvator.base.Constants.BETA_BASE_URL
import com.ixvator.base.Constants.BETA_ENGAGE
import com.ixvator.base.Constants.BETA_LOGIN_URL
import com.ixvator.base.Constants.BETA_PAYROLL_URL
import com.ixvator.base.Constants.BuildTypeEnum.BETA
import com.ixvator.base.Constants.BuildTypeEnum.DEV
import com.ixvator.base.Constants.BuildTypeEnum.TEST
import com.ixvator.base.Constants.DEV_BASE_URL
import com.ixvator.base.Constants.DEV_ENGAGE
import com.ixvator.base.Constants.DEV_LOGIN_URL
import com.ixvator.base.Constants.DEV_PAYROLL_URL
import com.ixvator.base.Constants.PROD_BASE_URL
import com.ixvator.base.Constants.PROD_ENGAGE
import com.ixvator.base.Constants.PROD_LOGIN_URL
import com.ixvator.base.Constants.PROD_PAYROLL_URL
import com.ixvator.base.Constants.TEST_BASE_URL
import com.ixvator.base.Constants.TEST_ENGAGE
import com.ixvator.base.Constants.TEST_LOGIN_URL
import com.ixvator.base.Constants.TEST_PAYROLL_URL
import com.ixvator.base.Constants.TOKEN
import com.ixvator.base.Constants.buildType
import com.ixvator.base.interfaces.ApiInterface
import com.ixvator.base.utils.retrofit.NetworkUtils.applyCustomLoggers
import com.ixvator.base.utils.retrofit.NetworkUtils.applyCustomTrustAnchorAndTLS
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds and caches the Retrofit API clients for the app's backends.
 */
class MyRetrofit {
    private var context: Context? = null
    private val TAG = "My Retrofit"
    private val TIME_OUT = 2
    var MAX_IDLE_CONNECTIONS = 0
    var KEEP_ALIVE_DURATION_MS = 5

    companion object {
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes. It is read only when a new Cache is made, so a
         * change after diskCache exists has no effect on a client that reuses that cache.
         */
        var cacheSize: Long = (10 * 1024 * 1024).toLong()
        /**
         * Null means the matching get* function builds the proxy on its next call. The fields
         * below follow the same rule.
         */
        private var apiInterface: ApiInterface? = null
        private var cacheApiInterface: ApiInterface? = null
        private var engageapiInterface: ApiInterface? = null
        private var loginApiInterface: ApiInterface? = null
        private var localApiInterface: ApiInterface? = null
        private var serviceApiInterface: ApiInterface? = null
        private var dynamicUrlApiInterface: ApiInterface? = null
        // One disk cache per directory: a client rebuilt after clear() reuses it, since clients
        // built before may still be in use.
        private var diskCache: Cache? = null

        /**
         * Each call builds a new client. The interceptor keeps the context's class name, so a cached
         * instance keeps sending the first caller's class name as Referer until clear() drops it.
         */
        fun getRetrofitInstance(context: Context?): Retrofit {
            // Lenient parsing lets Gson accept some malformed JSON instead of throwing.
            val gson = GsonBuilder()
                .setLenient()
                .create()
            // This is the simple class name of the caller. For example, an Activity class named
            // LoginActivity gives "LoginActivity", and a null context gives "Unknown".
            val refererName = context?.javaClass?.simpleName ?: "Unknown"

            val logger = HttpLoggingInterceptor()
            // Only DEV logs headers and bodies. Every other build type logs nothing.
            logger.level = if (buildType==DEV) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }

            // The logger is added as the first application interceptor. It therefore sees each
            // request before the interceptor below adds headers, the query parameter and the
            // token.
            val okClient = applyCustomLoggers(applyCustomTrustAnchorAndTLS(OkHttpClient.Builder().addInterceptor(logger))).cache(null).build()
            // A buildType other than DEV, TEST or BETA falls through to the PROD URL.
            return Retrofit.Builder()
                .baseUrl(
                    if (buildType == DEV) {
                        DEV_BASE_URL
                    }else if(buildType == TEST){
                        TEST_BASE_URL
                    } else if(buildType == BETA){
                        BETA_BASE_URL
                    } else {
                        PROD_BASE_URL
                    }
                )
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okClient.newBuilder().addInterceptor { chain ->
                    var request = chain.request()
                    var url = request.url
                    // When checkUrl returns false, device_type=1 is appended. addQueryParameter
                    // appends rather than replaces, so a URL that already carries device_type ends
                    // up with two.
                    if (!UrlBuilder.checkUrl(request.url.toString())) {
                        url = request.url.newBuilder().addQueryParameter("device_type", "1").build()
                    }
                    // header() replaces any value a caller set under the same name.
                    // cacheControl(FORCE_NETWORK) writes Cache-Control as no-cache, and the
                    // explicit Cache-Control header below overwrites it. The result is no-store
                    // for URLs containing storage.googleapis.com and no-cache for all others.
                    // requireNonNull throws NullPointerException when the http.agent property is
                    // unset, so the request fails. The Referer and Referrer checks use the
                    // rewritten URL.
                    request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .header("Content-Type", "application/json")
                        .header("app_name", "HRMS_MOBILE2.0")
                        .header("x-device", "android")
                        .header("X-API-Key", API_KEY)
                        .header("version", "251")
                        .header("user-agent", Objects.requireNonNull(System.getProperty("http.agent")))
                        .header("Cache-Control", if(url.toString().contains("storage.googleapis.com")) "no-store" else "no-cache")
                        .header("Referer",
                            if(UrlBuilder.checkUrl(url.toString())) "www.hrportal.example" else refererName
                        )
                        .header("Referrer",
                            if(UrlBuilder.checkUrl(url.toString())) "www.hrportal.example" else refererName
                        )
                        .method(request.method, request.body)
                        .url(url)
                        .build()
                    // TOKEN is read on every request, not when the client is built. A token set
                    // later is still sent, and an empty token sends no token header.
                    if (TOKEN.isNotEmpty())
                        request = request.newBuilder()
                            .header("token", TOKEN)
                            .build()
                    // The request goes on with the rewritten URL, its method and body kept through
                    // method(request.method, request.body).
                    chain.proceed(request)
                }
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .retryOnConnectionFailure(true)
                    .run {
                        // This client has no disk cache. Connect and read time out after 15
                        // seconds, while writing large bodies may take up to 2 minutes.
                        cache(null)
                    }.build()
                )
                .build()
        }

        /**
         * This client gets only the logger and the two NetworkUtils steps, with no header
         * interceptor. Its requests carry no API key, token, device_type or Referer unless the
         * caller supplies them.
         */
        fun getDynamicRetrofitInstance(context: Context?): Retrofit {
            // Strictness.LENIENT gives the same lenient parsing as setLenient() in the other
            // builders.
            val gson = GsonBuilder()
                .setStrictness(Strictness.LENIENT)
                .create()

            val logger = HttpLoggingInterceptor()
            logger.level = if (buildType==DEV) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }

            // The base client is handed to Retrofit unchanged, with no derived builder.
            val okClient = applyCustomLoggers(applyCustomTrustAnchorAndTLS(OkHttpClient.Builder().addInterceptor(logger))).cache(null).build()
            return Retrofit.Builder()
                .baseUrl(
                    if (buildType == DEV) {
                        DEV_BASE_URL
                    }else if(buildType == TEST){
                        TEST_BASE_URL
                    } else if(buildType == BETA){
                        BETA_BASE_URL
                    } else {
                        PROD_BASE_URL
                    }
                )
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okClient)
                .build()
        }

        /**
         * This is the only builder that attaches a disk cache. It also adds CacheInterceptor and
         * ForceCacheInterceptor to the client.
         */
        fun getCacheRetrofitInstance(context: Context?): Retrofit {
            val gson = GsonBuilder()
                .setLenient()
                .create()
            // A null context also means the client gets no disk cache, so the max-stale setting
            // below has no stored responses to draw on.
            val refererName = context?.javaClass?.simpleName ?: "Unknown"
            val logger = HttpLoggingInterceptor()
            // Logging is off here in every build type, DEV included.
            logger.level = HttpLoggingInterceptor.Level.NONE

            // The base client has cache(null). The disk cache is set only on the derived builder
            // further down.
            val okClient = applyCustomLoggers(applyCustomTrustAnchorAndTLS(OkHttpClient.Builder().addInterceptor(logger))).cache(null).build()
            return Retrofit.Builder()
                .baseUrl(
                    if (buildType == DEV) {
                        DEV_BASE_URL
                    }else if(buildType == TEST){
                        TEST_BASE_URL
                    } else if(buildType == BETA){
                        BETA_BASE_URL
                    } else {
                        PROD_BASE_URL
                    }
                )
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(
                    okClient.newBuilder().addInterceptor { chain ->
                        var request = chain.request()
                        var url = request.url
                        // This works as in getRetrofitInstance: when checkUrl is false,
                        // device_type=1 is appended.
                        if (!UrlBuilder.checkUrl(request.url.toString())) {
                            url = request.url.newBuilder().addQueryParameter("device_type", "1").build()
                        }
                        // Unlike the network-forcing clients, this one sets no explicit
                        // Cache-Control header. cacheControl() is applied last and writes
                        // max-stale=3600, which lets the cache serve a response up to one hour
                        // past its freshness. Only Referer is set here, not Referrer.
                        request = request.newBuilder()
                            .header("Content-Type", "application/json")
                            .header("app_name", "HRMS_MOBILE2.0")
                            .header("x-device", "android")
                            .header("X-API-Key", API_KEY)
                            .header("version", "251")
                            .header("user-agent", Objects.requireNonNull(System.getProperty("http.agent")))
                            .header("Referer",
                                if(UrlBuilder.checkUrl(url.toString())) "www.hrportal.example" else refererName
                            )
                            .method(request.method, request.body)
                            .url(url)
                            .cacheControl(
                                CacheControl.Builder().maxStale(1, TimeUnit.HOURS).build()
                            )
                            .build()
                        // addHeader appends, so a token header the caller already set is sent
                        // alongside this one rather than replaced.
                        if (TOKEN.isNotEmpty())
                            request = request.newBuilder()
                                .addHeader("token", TOKEN)
                                .build()
                        // proceed() hands the request to ForceCacheInterceptor, which was added
                        // after this interceptor, and then to the cache. CacheInterceptor is a
                        // network interceptor, so it runs only for requests that reach the network
                        // and not for cache hits. The disk cache below is reused only when its
                        // directory matches context.cacheDir; otherwise a new 10 MiB Cache is made
                        // and stored in diskCache.
                        chain.proceed(request)
                    }
                        .addNetworkInterceptor(CacheInterceptor())
                        .addInterceptor(ForceCacheInterceptor(context?.applicationContext))
                        .connectTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(1, TimeUnit.MINUTES)
                        .writeTimeout(1, TimeUnit.MINUTES)
                        .retryOnConnectionFailure(true)
                        .cache(if (context != null && context.cacheDir != null) diskCache?.takeIf { it.directory == context.cacheDir } ?: Cache(context.cacheDir!!, cacheSize).also { diskCache = it } else null)
                        .build()

                )
                .build()
        }

        /**
         * This has the same setup and interceptor as getRetrofitInstance but uses the ENGAGE base
         * URLs. It is reached only through getEngageRetrofit.
         */
        private fun getEngageRetrofitInstance(context: Context?): Retrofit {
            val gson = GsonBuilder()
                .setLenient()
                .create()
            val refererName = context?.javaClass?.simpleName ?: "Unknown"
            val logger = HttpLoggingInterceptor()
            logger.level = if (buildType==DEV) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }

            val okClient = applyCustomLoggers(applyCustomTrustAnchorAndTLS(OkHttpClient.Builder().addInterceptor(logger))).cache(null).build()
            return Retrofit.Builder()
                .baseUrl(
                    if (buildType == DEV) {
                        DEV_ENGAGE
                    }else if(buildType == TEST){
                        TEST_ENGAGE
                    } else if(buildType == BETA){
                        BETA_ENGAGE
                    } else {
                        PROD_ENGAGE
                    }
                )
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okClient.newBuilder().addInterceptor { chain ->
                    var request = chain.request()
                    var url = request.url
                    // device_type is appended under the same checkUrl condition as in
                    // getRetrofitInstance.
                    if (!UrlBuilder.checkUrl(request.url.toString())) {
                        url = request.url.newBuilder().addQueryParameter("device_type", "1").build()
                    }
                    // The Cache-Control override works as in getRetrofitInstance: the explicit
                    // header replaces the no-cache written by FORCE_NETWORK.
                    request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .header("Content-Type", "application/json")
                        .header("app_name", "HRMS_MOBILE2.0")
                        .header("x-device", "android")
                        .header("X-API-Key", API_KEY)
                        .header("version", "251")
                        .header("user-agent", Objects.requireNonNull(System.getProperty("http.agent")))
                        .header("Cache-Control", if(url.toString().contains("storage.googleapis.com")) "no-store" else "no-cache")
                        .header("Referer",
                            if(UrlBuilder.checkUrl(url.toString())) "www.hrportal.example" else refererName
                        )
                        .header("Referrer",
                            if(UrlBuilder.checkUrl(url.toString())) "www.hrportal.example" else refererName
                        )
                        .method(request.method, request.body)
                        .url(url)
                        .build()
                    // header() replaces any token header the caller set, as in
                    // getRetrofitInstance.
                    if (TOKEN.isNotEmpty())
                        request = request.newBuilder()
                            .header("token", TOKEN)
                            .build()
                    chain.proceed(request)
                }.connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .retryOnConnectionFailure(true)
                    .run {
                        cache(null)
                    }.build()
                )
                .build()
        }

        /**
         * Only these five are reset. localApiInterface and dynamicUrlApiInterface keep their first
         * instance and the class name kept with it.
         */
        fun clear() {
            // Proxies already handed out keep working with their old clients. Only calls made
            // after this get a new build, with the context passed at that point.
            apiInterface = null
            engageapiInterface = null
            cacheApiInterface = null
            serviceApiInterface = null
            loginApiInterface = null
        }

        /**
         * The return type is nullable, but after the assignment the field holds the created proxy.
         * A context passed on later calls is ignored until clear() resets the field.
         */
        fun getRetrofit(context: Context?): ApiInterface? {
            if (apiInterface == null) {
                apiInterface = getRetrofitInstance(context).create(ApiInterface::class.java)
            }
            return apiInterface
        }

        /**
         * clear() does not reset this field, so the first build lasts for the life of the process.
         */
        fun getDynamicRetrofit(context: Context?): ApiInterface? {
            if (dynamicUrlApiInterface == null) {
                dynamicUrlApiInterface = getDynamicRetrofitInstance(context).create(ApiInterface::class.java)
            }
            return dynamicUrlApiInterface
        }

        /**
         * Because the first call's context decides the disk cache, a first call with a null
         * context leaves this proxy with no cache until clear() runs.
         */
        fun getCacheRetrofit(context: Context?): ApiInterface? {
            if (cacheApiInterface == null) {
                cacheApiInterface = getCacheRetrofitInstance(context).create(ApiInterface::class.java)
            }
            return cacheApiInterface
        }

        /**
         * This field is reset by clear(), like apiInterface.
         */
        fun getEngageRetrofit(context: Context?): ApiInterface? {
            if (engageapiInterface == null) {
                engageapiInterface = getEngageRetrofitInstance(context).create(ApiInterface::class.java)
            }
            return engageapiInterface
        }

        /**
         * This builds its client inline rather than through a separate *Instance function. It is
         * stored and rebuilt only after clear().
         */
        fun getServiceApiRetrofit(context: Context?): ApiInterface? {
            if (serviceApiInterface == null) {
                val gson = GsonBuilder()
                    .setLenient()
                    .create()
                // The simple class name of the first caller's context, or "Unknown" when it is
                // null, is kept as the Referer for this proxy.
                val refererName = context?.javaClass?.simpleName ?: "Unknown"
                val logger = HttpLoggingInterceptor()
                logger.level = if (buildType==DEV) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }

                // The logger is added after the two NetworkUtils steps rather than before them, so
                // it follows any interceptor those steps register.
                val okClient = applyCustomLoggers(applyCustomTrustAnchorAndTLS(OkHttpClient.Builder())).addInterceptor(logger).cache(null).build()
                serviceApiInterface = Retrofit.Builder()
                    .baseUrl(
                        if (buildType == DEV) {
                            DEV_PAYROLL_URL
                        }else if(buildType == TEST){
                            TEST_PAYROLL_URL
                        } else if(buildType == BETA){
                            BETA_PAYROLL_URL
                        } else {
                            PROD_PAYROLL_URL
                        }
                    )
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okClient.newBuilder().addInterceptor { chain ->
                        var request = chain.request()
                        // This interceptor does not rewrite the URL, so no device_type parameter
                        // is added. Cache-Control is fixed to no-cache, and there is no Referrer
                        // header.
                        request = request.newBuilder()
                            .header("Content-Type", "application/json")
                            .header("app_name", "HRMS_MOBILE2.0")
                            .header("x-device", "android")
                            .header("X-API-Key", API_KEY)
                            .header("version", "251")
                            .header("user-agent", Objects.requireNonNull(System.getProperty("http.agent")))
                            .header("Cache-Control", "no-cache")
                            .header("Referer",
                                if(UrlBuilder.checkUrl(request.url.toString())) "www.hrportal.example" else refererName
                            )
                            .method(request.method, request.body)
                            .build()
                        // addHeader appends, so a caller-set token header is not replaced.
                        if (TOKEN.isNotEmpty())
                            request = request.newBuilder()
                                .addHeader("token", TOKEN)
                                .build()
                        // The request goes out with 30-second connects, 15-second reads and
                        // one-minute writes.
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
                    .create(ApiInterface::class.java)
            }
            // Once built, this proxy is returned unchanged until clear() sets the field to null.
            return serviceApiInterface
        }

        /**
         * This uses a plain OkHttp builder and skips both NetworkUtils steps. Its base URL is
         * fixed and does not depend on buildType. clear() never resets it.
         */
        fun getLocalApiRetrofit(context: Context?): ApiInterface? {
            if (localApiInterface == null) {
                val gson = GsonBuilder()
                    .setLenient()
                    .create()
                // The class name captured here stays for the life of the process, because clear()
                // never resets this proxy.
                val refererName = context?.javaClass?.simpleName ?: "Unknown"
                val logger = HttpLoggingInterceptor()
                logger.level = if (buildType==DEV) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }

                // The base client gets only the logger, with no disk cache and none of the
                // NetworkUtils steps.
                val okClient = OkHttpClient.Builder().addInterceptor(logger).cache(null).build()
                localApiInterface = Retrofit.Builder()
                    .baseUrl("http://192.168.1.5:3000")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okClient.newBuilder().addInterceptor { chain ->
                        var request = chain.request()
                        // The headers match the service client's: no URL rewrite, no device_type,
                        // and Cache-Control fixed to no-cache.
                        request = request.newBuilder()
                            .header("Content-Type", "application/json")
                            .header("app_name", "HRMS_MOBILE2.0")
                            .header("x-device", "android")
                            .header("X-API-Key", API_KEY)
                            .header("version", "251")
                            .header("user-agent", Objects.requireNonNull(System.getProperty("http.agent")))
                            .header("Cache-Control", "no-cache")
                            .header("Referer",
                                if(UrlBuilder.checkUrl(request.url.toString())) "www.hrportal.example" else refererName
                            )
                            .method(request.method, request.body)
                            .build()
                        // The token header is appended only when TOKEN is non-empty at request
                        // time.
                        if (TOKEN.isNotEmpty())
                            request = request.newBuilder()
                                .addHeader("token", TOKEN)
                                .build()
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
                    .create(ApiInterface::class.java)
            }
            // The proxy built on the first call is returned on every call after that.
            return localApiInterface
        }

        /**
         * The login proxy is stored here and rebuilt after clear(). Its client is the only one
         * that sends an app_id header.
         */
        fun getLoginApiRetrofit(context: Context?): ApiInterface? {
            if (loginApiInterface == null) {
                val gson = GsonBuilder()
                    .setLenient()
                    .create()
                // As elsewhere, this name comes from the context of the first call after each
                // reset.
                val refererName = context?.javaClass?.simpleName ?: "Unknown"
                val logger = HttpLoggingInterceptor()
                logger.level = if (buildType==DEV) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }

                // The logger goes on the builder before the NetworkUtils steps, as in
                // getRetrofitInstance.
                val okClient = applyCustomLoggers(applyCustomTrustAnchorAndTLS(OkHttpClient.Builder().addInterceptor(logger))).cache(null).build()
                loginApiInterface = Retrofit.Builder()
                    .baseUrl(
                        if (buildType == DEV) {
                            DEV_LOGIN_URL
                        }else if(buildType == TEST){
                            TEST_LOGIN_URL
                        } else if(buildType == BETA){
                            BETA_LOGIN_URL
                        } else {
                            PROD_LOGIN_URL
                        }
                    )
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okClient.newBuilder().addInterceptor { chain ->
                        var request = chain.request()
                        // header() replaces caller-set values. No query parameter is added, and
                        // Cache-Control is no-cache.
                        request = request.newBuilder()
                            .header("Content-Type", "application/json")
                            .header("app_name", "HRMS_MOBILE2.0")
                            .header("x-device", "android")
                            .header("X-API-Key", API_KEY)
                            .header("app_id", "10")
                            .header("version", "251")
                            .header("user-agent", Objects.requireNonNull(System.getProperty("http.agent")))
                            .header("Cache-Control", "no-cache")
                            .header("Referer",
                                if(UrlBuilder.checkUrl(request.url.toString())) "www.hrportal.example" else refererName
                            )
                            .method(request.method, request.body)
                            .build()
                        // addHeader appends the token, so a caller-set token header is sent
                        // alongside it.
                        if (TOKEN.isNotEmpty())
                            request = request.newBuilder()
                                .addHeader("token", TOKEN)
                                .build()
                        // The timeouts are 30 seconds to connect, 15 seconds to read and one
                        // minute to write, with retries on connection failure.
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
                    .create(ApiInterface::class.java)
            }
            // This returns the stored proxy, built above on the first call after each reset.
            return loginApiInterface
        }
    }

    /**
     * Runtime retention keeps this annotation readable by reflection on the functions it marks.
     */
    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Cacheable
}
