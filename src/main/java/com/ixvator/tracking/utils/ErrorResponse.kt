/*
 * Gson model for an API error body that maps code, data, forceLogin, error and message. The
 * message type is generic, so callers choose how it is parsed.
 */
package com.ixvator.tracking.utils

import com.google.gson.annotations.SerializedName

class ErrorResponse<T> {
    @SerializedName("code")
    var code = 0
    @SerializedName("data")
    private val data:Any? = null
    @SerializedName("forceLogin")
    var isForceLogin = false
    @SerializedName("error")
    var isError = false
    @SerializedName("message")
    val message:T? = null
    /**
     * JvmName avoids a JVM signature clash with the getter Kotlin generates for message.
     */
    @JvmName("messageOf") fun getMessage(): T?{
        return message
    }

    override fun toString(): String {
        return "ErrorResponse{" +
                "code = '" + code + '\''.toString() +
                ",data = '" + data + '\''.toString() +
                ",forceLogin = '" + isForceLogin + '\''.toString() +
                ",error = '" + isError + '\''.toString() +
                ",message = '" + message + '\''.toString() +
                "}"
    }

}
