/*
 * Gson target that maps snake_case JSON keys to nullable properties, each defaulting to null, so a
 * missing key leaves its property null.
 */
package com.ixvator.base.pojo.common

import com.google.gson.annotations.SerializedName

data class UpdateResponse(
    @SerializedName("min_version") val minVersion: String? = null,
    @SerializedName("is_force_update") val isForceUpdate: Int? = null,
    @SerializedName("update_feature") val updateFeature: String? = null,
    @SerializedName("version_releasing") val versionReleasing: String? = null,
    @SerializedName("ver_no") val verNo: String? = null
)
