// Stand-in for FirebaseRemoteConfigSettings of com.google.firebase:firebase-config, which is not
// served here (see FirebaseRemoteConfig.kt beside it).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
    val fetchTimeoutInSeconds: Long
) {
    class Builder {
        /** Kept for the app's settings; this stand-in fetches on every fetchAndActivate call. */
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
        /** Connect and read timeout of a fetch. */
        var fetchTimeoutInSeconds: Long = 60L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds, fetchTimeoutInSeconds)
    }
}
