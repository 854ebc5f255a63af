/*
 * Gson-mapped parcelable review entry with mutable date, time and id; isValid sits in the body, so
 * equals, hashCode and copy ignore it.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewOnItem(
    @SerializedName("REVIEW_DATE") var reviewDate: String? = null,
    @SerializedName("REVIEW_TIME") var reviewTime: String? = null,
    @SerializedName("ID") var iD: Int? = null
):Parcelable{
    /**
     * The JvmName avoids a clash with iD's getID.
     */
    @get:JvmName("getID_") val ID: Int? get() = iD
    // Not written to the parcel; resets to true when unparceled.
    @IgnoredOnParcel
    var isValid:Boolean =true
}
