// Stand-in for com.google.firebase:firebase-analytics (FirebaseAnalytics), which is not served
// here. It keeps the user id, user properties and logged events of this process in memory (and
// writes them to Logcat) instead of sending them to Google Analytics. Only the members the app
// calls are present.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    /** The current user properties; reset by resetAnalyticsData. */
    val userProperties: MutableMap<String, String?> = LinkedHashMap()
    /** Events logged while collection was enabled, oldest first. */
    val events: MutableList<Pair<String, Bundle>> = ArrayList()
    var userId: String? = null
        private set
    var collectionEnabled = true
        private set

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
        Log.d(TAG, "user property $name=$value")
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    /** Drops the user id, the user properties and the logged events. */
    fun resetAnalyticsData() {
        userId = null
        userProperties.clear()
        events.clear()
    }

    fun logEvent(name: String, params: Bundle?) {
        if (!collectionEnabled) return
        events.add(name to (params ?: Bundle()))
        Log.d(TAG, "event $name $params")
    }

    companion object {
        private const val TAG = "FA"
        private val instances = java.util.WeakHashMap<Context, FirebaseAnalytics>()

        /** One instance per application context. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = synchronized(instances) {
            instances.getOrPut(context.applicationContext ?: context) { FirebaseAnalytics() }
        }
    }
}
