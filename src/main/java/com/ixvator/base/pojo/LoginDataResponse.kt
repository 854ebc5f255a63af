/*
 * Holds a login reply that Gson fills by JSON key; the setters are private, so other code can only
 * read the values.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

class LoginDataResponse {
    @SerializedName("token")
    var token: String? = null
        private set

    @SerializedName("info")
    var info: String? = null
        private set

    @SerializedName("show_otp_input")
    var showOtp: Boolean = false
        private set

    @SerializedName("auth_user_detail")
    var authUserDetail: UserDetailPojo? = null
        private set

    /**
     * The text includes authUserDetail and token, and leaves out info and showOtp.
     */
    override fun toString(): String {
        return "Data{" +
                "auth_user_detail = '" + authUserDetail + '\'' +
                ",token = '" + token + '\'' +
                "}"
    }
}
