// Stand-in for com.google.firebase:firebase-crashlytics (FirebaseCrashlytics), which is not
// served here. Crash reports are not uploaded anywhere; it keeps the user id that reports would
// carry. Only the members the app calls are present.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    var userId: String? = null
        private set

    fun setUserId(id: String) {
        userId = id
        Log.d("FirebaseCrashlytics", "user id $id")
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
