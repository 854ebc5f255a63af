/*
 * Request body for a clock-in punch, which Gson serializes under the SerializedName keys and which
 * is also Java Serializable. PLACE, LAT and LNG are aliases with no backing field over pLACE, lAT
 * and lNG. Because Gson only writes fields, each value goes out once, under its annotated key.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ClockInRequestModel : Serializable {
    // The screens read these under their upper-case names as well.
    @get:JvmName("getPLACEValue") @set:JvmName("setPLACEValue") var PLACE: String?
        get() = pLACE
        set(value) { pLACE = value }
    @get:JvmName("getLATValue") @set:JvmName("setLATValue") var LAT: String?
        get() = lAT
        set(value) { lAT = value }
    @get:JvmName("getLNGValue") @set:JvmName("setLNGValue") var LNG: String?
        get() = lNG
        set(value) { lNG = value }
    @SerializedName("PLACE")
    var pLACE: String? = null

    @SerializedName("LAT")
    var lAT: String? = null

    @SerializedName("LNG")
    var lNG: String? = null

    @SerializedName("PUNCH_TYPE")
    var punchType: String? = null

    /**
     * Stays false unless it is set, so a punch counts as online by default.
     */
    @SerializedName("offlinemode")
    var offlinemode = false

    @SerializedName("isSelfie")
    var isSelfie = false

    @SerializedName("deviceId")
    var deviceId: String? = null

    @SerializedName("deviceName")
    var deviceName: String? = null

    @SerializedName("deviceMan")
    var deviceMan: String? = null

    @SerializedName("utcFormatNewClockInPunch")
    var utcFormatNewClockInPunch: String? = null

    @SerializedName("punch_date_time")
    var punchDateTime: String? = null

    /**
     * This field has no annotation, so Gson uses the field name faceData as its key.
     */
    var faceData: String? = null
}
