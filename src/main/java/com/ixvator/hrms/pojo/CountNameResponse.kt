/*
 * Gson model pairing a label with a count; the count is a Double, so fractional values parse.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

data class CountNameResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("count") val count: Double? = null
)
