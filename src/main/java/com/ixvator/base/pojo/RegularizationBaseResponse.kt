/*
 * Wraps a nullable map from string keys to AttendanceViewResponse under the JSON key "data", and
 * @Parcelize generates its Parcel code.
 */
package com.ixvator.base.pojo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegularizationBaseResponse(
    @SerializedName("data") val data: HashMap<String,AttendanceViewResponse>? = null
) : Parcelable
