/*
 * Gson-mapped response holding string-keyed header values, plus an optional header and head type.
 */
package com.ixvator.base.pojo.timesheet

import com.google.gson.annotations.SerializedName

data class TimeLogBaseResponse(
    @SerializedName("header_value")
    val headerValue: HashMap<String,HeaderValue>? = hashMapOf() ,
    @SerializedName("header")
    val header: Header? = null,
    @SerializedName("head_type")
    val headType: HeadType? = null
)
