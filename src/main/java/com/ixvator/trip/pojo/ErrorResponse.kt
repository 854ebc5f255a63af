/*
 * Gson target for an error body: a numeric code, raw data, force-login and error flags, and a
 * message whose type T the caller picks; toString prints every field.
 */
package com.ixvator.trip.pojo

import com.google.gson.annotations.SerializedName

class ErrorResponse<T> {
    @SerializedName("code")
    var code = 0

    @SerializedName("data")
    private var data: Any? = null

    @SerializedName("forceLogin")
    var isForceLogin = false

    @SerializedName("error")
    var isError = false

    @SerializedName("message")
    var message: T? = null
        /**
         * Outside code cannot assign message; Gson fills it reflectively.
         */
        private set

    override fun toString(): String {
        return "ErrorResponse{" +
                "code = '" + code + '\'' +
                ",data = '" + data + '\'' +
                ",forceLogin = '" + isForceLogin + '\'' +
                ",error = '" + isError + '\'' +
                ",message = '" + message + '\'' +
                "}"
    }
}
