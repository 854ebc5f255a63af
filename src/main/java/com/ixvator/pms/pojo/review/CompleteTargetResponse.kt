/*
 * Gson model pairing performance data with overall remarks stored as loosely typed key-value maps;
 * absent fields stay null.
 */
package com.ixvator.pms.pojo.review

import com.google.gson.annotations.SerializedName

data class CompleteTargetResponse(
    @SerializedName("performance")
    val performance: PerformanceData? = null,
    @SerializedName("over_all_remark")
    val overAllRemark: List<Map<String, Any>>? = null,
)
