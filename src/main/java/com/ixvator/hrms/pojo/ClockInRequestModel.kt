/*
 * Carries the device, punch type, location, face data and punch time of one clock-in, serialized
 * by Gson under its annotated keys and Serializable so it can go into an Intent or Bundle.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ClockInRequestModel : Serializable {
    @SerializedName("deviceMan")
    var deviceMan: String? = null

    @SerializedName("deviceId")
    var deviceId: String? = null

    @SerializedName("deviceName")
    var deviceName: String? = null

    @SerializedName("PUNCH_TYPE")
    var punchType: String? = null

    @SerializedName("LAT")
    var lAT: String? = null

    @SerializedName("LNG")
    var lNG: String? = null

    @SerializedName("PLACE")
    var pLACE: String? = null

    /**
     * No annotation, so Gson uses the property name faceData as the JSON key.
     */
    var faceData: String? = null

    @SerializedName("punch_date_time")
    var punchDateTime: String? = null

    /**
     * Gson skips null values by default, so unset String fields are left out, while this Boolean
     * is always written and is false unless set.
     */
    @SerializedName("isOffline")
    var isOffline: Boolean = false

}
