// Stand-in for the Kotlin extension of com.google.firebase:firebase-analytics-ktx (not served):
// Firebase.analytics is the analytics instance of the default FirebaseApp's context.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
