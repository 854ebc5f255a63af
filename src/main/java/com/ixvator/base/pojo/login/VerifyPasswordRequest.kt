/*
 * Request for verifying or resetting a password with an OTP. Every field is optional, and Gson
 * writes each one under its snake_case key.
 */
package com.ixvator.base.pojo.login

import com.google.gson.annotations.SerializedName

data class VerifyPasswordRequest (
    @SerializedName("username")
    val username: String? = null,

    @SerializedName("password")
    val password: String? = null,

    @SerializedName("confirm_password")
    val confirmPassword: String? = null,

    @SerializedName("otp")
    val otp: String? = null,

    @SerializedName("resend_otp")
    val resend_otp: Boolean? = null
)
