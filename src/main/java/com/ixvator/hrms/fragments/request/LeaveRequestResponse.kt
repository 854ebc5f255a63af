package com.ixvator.hrms.fragments.request

import com.google.gson.annotations.SerializedName

class LeaveRequestResponse {
    data class MainResponse(
        @SerializedName("id") var id: Int? = null
    )
}
