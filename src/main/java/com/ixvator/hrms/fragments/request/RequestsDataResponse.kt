package com.ixvator.hrms.fragments.request

import com.google.gson.annotations.SerializedName

class RequestsDataResponse {
    data class MainResponse(
        @SerializedName("request_type") var requestType: String? = null,
        @SerializedName("type_name") var typeName: String? = null
    ) {
        /** Ticked for a bulk action on screen; not sent. */
        @Transient
        var leaveSeleted: Boolean = false
    }
}
