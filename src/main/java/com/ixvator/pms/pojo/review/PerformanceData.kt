/*
 * Holds the headers, headerValue and orderByTabs keys that Gson parses. Any key missing from the
 * JSON stays null.
 */
package com.ixvator.pms.pojo.review

import com.google.gson.annotations.SerializedName

data class PerformanceData(
    @SerializedName("headers") val headers: Map<String, List<Map<String, Any>>>? = null,
    @SerializedName("headerValue") val headerValue: Map<String, List<Map<String, Any>>>? = null,
    @SerializedName("orderByTabs") val orderByTabs: List<String>? = null
)
