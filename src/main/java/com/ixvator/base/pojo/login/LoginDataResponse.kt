/*
 * Login response filled by Gson with the user detail, session token, OTP-prompt flag and info
 * text. Fields missing from the JSON keep their defaults.
 */
package com.ixvator.base.pojo.login

import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.UserDetailPojo

class LoginDataResponse(){
    @SerializedName("auth")
    val authUserDetail: UserDetailPojo? = null

    @SerializedName("token")
    val token: String? = null

    @SerializedName("show_otp_input")
    val showOtp: Boolean = false

    @SerializedName("info")
    val info: String? = null

    /**
     * Only authUserDetail and token appear in this text.
     */
    override fun toString(): String{
        return "Data{" +
                "auth_user_detail = '" + authUserDetail + '\'' +
                ",token = '" + token + '\'' +
                "}"
    }
}
