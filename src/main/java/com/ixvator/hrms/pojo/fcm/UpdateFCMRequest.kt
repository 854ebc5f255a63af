/*
 * Request body that Gson serializes under the keys shown, carrying a key string plus the device id
 * and device name.
 */
package com.ixvator.hrms.pojo.fcm

import com.google.gson.annotations.SerializedName

class UpdateFCMRequest {

    @SerializedName("google_api_key")
    var googleApiKey: String? = null
        private set

    /**
     * The setter is private and neither constructor assigns it, so from Kotlin code it stays 0
     * unless Gson fills the field reflectively.
     */
    @SerializedName("type")
    var type: Int = 0
        private set

    @SerializedName("deviceId")
    var deviceId: String? = null
        private set

    @SerializedName("deviceName")
    var deviceName: String? = null
        private set

    constructor()

    constructor(googleApiKey: String?, deviceId: String?, deviceName: String?) {
        this.googleApiKey = googleApiKey
        this.deviceId = deviceId
        this.deviceName = deviceName
    }

    override fun toString(): String {
        return "UpdateFCMRequest{" +
                "google_api_key = '" + googleApiKey + '\'' +
                ",type = '" + type + '\'' +
                ",deviceId = '" + deviceId + '\'' +
                ",deviceName = '" + deviceName + '\'' +
                "}"
    }
}
