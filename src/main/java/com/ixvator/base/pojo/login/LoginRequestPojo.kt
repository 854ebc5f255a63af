/*
 * Request body for the login flows, written out by Gson. Each constructor fills a different subset
 * of fields for one kind of call and leaves the rest null, while svc is fixed for every request.
 */
package com.ixvator.base.pojo.login

import com.google.gson.annotations.SerializedName

class LoginRequestPojo {
    /**
     * It is private and has no setter, so no caller can change it.
     */
    @SerializedName("svc")
    private val svc: String = "HRMS_MOBILE2.0"

    @SerializedName("resend_otp")
    var resend_otp: Boolean? = null

    @SerializedName("login_type")
    var loginType: String? = null

    @SerializedName("customer_id")
    var customerId: String? = null

    /**
     * Gson keys are case-sensitive, so "EMAIL" here and "email" below are separate JSON
     * properties, and different constructors set them.
     */
    @SerializedName("EMAIL")
    private var email: String? = null

    @SerializedName("username")
    var username: String? = null

    @SerializedName("password")
    var password: String? = null

    @SerializedName("email")
    private var email_small: String? = null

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

    /**
     * Puts the address under upper-case "EMAIL" rather than "username".
     */
    constructor(username: String?){
        this.loginType = "email_address"
        this.customerId = "email_address"
        this.email = username
    }

    constructor(username: String?, password: String?){
        this.loginType = "email_address"
        this.customerId = "email_address"
        this.username = username
        this.password = password
    }

    /**
     * Puts the address under lower-case "email" together with token, name and userid, and sets no
     * password.
     */
    constructor(username: String?, token: String?, name: String?, userId: String?){
        this.loginType ="email_address"
        this.customerId ="email_address"
        this.email_small = username
        this.sessionToken = token
        this.name = name
        this.userId = userId
    }

    /**
     * Unlike the other constructors, this one takes loginType and customerId from the caller, and
     * they may be null. No constructor sets resend_otp.
     */
    constructor(username: String?, password: String?, model: String?, manufacturer: String?, build_number: String?, otp: String?, loginType: String?, customerId: String?){
        this.username = username
        this.password = password
        this.device_model = model
        this.manufacturer = manufacturer
        this.build_number = build_number
        this.otp = otp
        this.loginType = loginType
        this.customerId = customerId
    }

    override fun toString(): String{
        return "LoginRequestPojo{" +
                "svc = '" + svc + '\'' +
                ",password = '" + password + '\'' +
                ",username = '" + username + '\'' +
                "}"
    }
}
