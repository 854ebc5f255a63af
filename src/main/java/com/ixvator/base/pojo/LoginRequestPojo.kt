/*
 * Builds a login request body that Gson serializes. Each constructor fills a different set of
 * fields and leaves the rest null, so the constructor chosen decides which keys carry values. svc
 * is fixed and is the same in every request.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

class LoginRequestPojo {
    @SerializedName("svc")
    private val svc = "HRMS_MOBILE2.0"

    @SerializedName("password")
    var password: String? = null

    /**
     * One username can go out under EMAIL or under email, depending on the constructor; JSON keys
     * are case-sensitive, so these are two separate keys.
     */
    @SerializedName("EMAIL")
    private var email: String? = null

    @SerializedName("email")
    private var email_small: String? = null

    @SerializedName("username")
    var username: String? = null

    @SerializedName("token")
    private var sessionToken: String? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("userid")
    private var userId: String? = null

    @SerializedName("model")
    private var device_model: String? = null

    @SerializedName("device_manufacturer")
    private var manufacturer: String? = null

    @SerializedName("build_number")
    private var build_number: String? = null

    @SerializedName("otp")
    private var otp: String? = null

    @SerializedName("resend_otp")
     var resend_otp: Boolean? = null

    /**
     * Sets only EMAIL; username and password stay null.
     */
    constructor(username: String?) {
        this.email = username
    }

    constructor(username: String?, password: String?) {
        this.username = username
        this.password = password
    }

    /**
     * Puts username under email rather than username, together with token, name and userid.
     */
    constructor(username: String?, token: String?, name: String?, userId: String?) {
        email_small = username
        this.sessionToken = token
        this.name = name
        this.userId = userId
    }

    /**
     * Sends credentials with device details and otp; resend_otp is not set here and can only be
     * set afterward through its public property.
     */
    constructor(
        username: String?,
        password: String?,
        model: String?,
        manufacturer: String?,
        build_number: String?,
        otp: String?
    ) {
        this.username = username
        this.password = password
        this.device_model = model
        this.manufacturer = manufacturer
        this.build_number = build_number
        this.otp = otp
    }

    /**
     * Shows only svc, password and username.
     */
    override fun toString(): String {
        return ("LoginRequestPojo{" +
                "svc = '" + svc + '\'' +
                ",password = '" + password + '\'' +
                ",username = '" + username + '\'' +
                "}")
    }
}
