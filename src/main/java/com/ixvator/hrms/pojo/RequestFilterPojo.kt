/*
 * Holds the filter criteria for a request list under Gson key names; @Parcelize makes it
 * Parcelable so it can travel in a Bundle.
 */
package com.ixvator.hrms.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only isFilter and page have defaults, so every caller must pass tRIGGERID, requestType and
 * rEQUESTSTATUS, though the two Ints may be null.
 */
@Parcelize
data class RequestFilterPojo(
    @SerializedName("filter")
    var isFilter: Boolean = true,
    @SerializedName("TRIGGER_ID")
    var tRIGGERID: Int?,
    @SerializedName("request_type")
    var requestType: String,
    @SerializedName("page")
    var page: Int = 0,
    @SerializedName("REQUEST_STATUS")
    var rEQUESTSTATUS: Int?
) : Parcelable
