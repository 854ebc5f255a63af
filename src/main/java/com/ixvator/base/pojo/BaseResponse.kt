package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every answer of the servers: {"code", "error", "message", "data"}. data has the
 * type of the call; it is null when the answer has none.
 */
class BaseResponse<T> {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("error")
    var isError: Boolean = false

    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var data: T? = null

    override fun toString(): String {
        return "BaseResponse{code = '$code',error = '$isError',message = '$message',data = '$data'}"
    }
}
