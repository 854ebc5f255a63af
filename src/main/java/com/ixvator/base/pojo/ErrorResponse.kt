/*
 * Gson target for an error body that carries a numeric code, login data, force-login and error
 * flags, and a message of type T. toString prints every field in one string.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.login.LoginDataResponse

public class ErrorResponse<T> {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("data")
     var data: LoginDataResponse? = null

    @SerializedName("forceLogin")
    var isForceLogin = false

    @SerializedName("error")
    var isError = false

    /**
     * T has no bound, so the message can be parsed as a plain string or as an object, depending on
     * the type token the caller gives Gson.
     */
    @SerializedName("message")
     var message: T? = null

    override fun toString(): String {
        return "ErrorResponse{" +
                "code = '" + this.code + '\'' +
                ",data = '" + this.data + '\''+
                ",forceLogin = '" + this.isForceLogin + '\''+
                ",error = '" + this.isError + '\''+
                ",message = '" + this.message + '\''+
                "}"
    }

}
