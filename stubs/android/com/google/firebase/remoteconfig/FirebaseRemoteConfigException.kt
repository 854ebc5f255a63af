// Stand-in for FirebaseRemoteConfigException of com.google.firebase:firebase-config (not served):
// the failure a fetchAndActivate task carries.
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

class FirebaseRemoteConfigException(message: String, cause: Throwable? = null) :
    FirebaseException(message, cause ?: Exception(message))
