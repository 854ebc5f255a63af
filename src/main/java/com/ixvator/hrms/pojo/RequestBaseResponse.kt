package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class RequestBaseResponse {
    /**
     * This stays null when the "requests" key is absent.
     */
    @SerializedName("requests")
    var requests: RequestsData? = null
}
