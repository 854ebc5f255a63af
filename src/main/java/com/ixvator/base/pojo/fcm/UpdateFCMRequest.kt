/*
 * Request body that Gson serializes with google_api_key, deviceId, deviceName and a type that is
 * fixed at 0.
 */
package com.ixvator.base.pojo.fcm

import com.google.gson.annotations.SerializedName

class UpdateFCMRequest(

    @field:SerializedName("google_api_key")
    val googleApiKey : String? = null,

    @field:SerializedName("deviceId")
    val deviceId : String? = null,

    @field:SerializedName("deviceName")
    val deviceName : String? = null

)
{
    /**
     * type is not a constructor parameter, so every instance sends "type" as 0.
     */
    @field:SerializedName("type")
    val type : Int = 0

    override fun toString(): String {
        return "UpdateFCMRequest{" +
                "google_api_key = '" + googleApiKey + '\'' +
                    ",type = '" + type + '\'' +
                    ",deviceId = '" + deviceId + '\'' +
                    ",deviceName = '" + deviceName + '\'' +
                "}"
    }
}
