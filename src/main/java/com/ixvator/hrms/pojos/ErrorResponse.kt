/*
 * Gson-mapped model of an error reply: a numeric code, a login payload, force-login and error
 * flags, and a message whose type the caller picks through T. toString prints every field in
 * quotes.
 */
package com.ixvator.hrms.pojos

import com.google.gson.annotations.SerializedName
import com.ixvator.hrms.pojo.LoginDataResponse

class ErrorResponse<T> {
    @SerializedName("code")
    var code: Int = 0
    @SerializedName("data")
    var data: LoginDataResponse? = null
    @SerializedName("forceLogin")
    var isForceLogin: Boolean = false
    @SerializedName("error")
    var isError: Boolean = false
    @SerializedName("message")
    var message: T? = null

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
