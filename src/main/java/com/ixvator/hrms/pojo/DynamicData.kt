/*
 * Parcelable pair of radio and textField strings; @Parcelize generates the parcel writing, reading
 * and CREATOR, and Gson maps the two keys.
 */
package com.ixvator.hrms.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicData(
    @SerializedName("radio") val radio: String? = null,
    @SerializedName("textField") val textField: String? = null
) : Parcelable
