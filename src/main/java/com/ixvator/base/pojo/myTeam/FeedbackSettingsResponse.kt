/*
 * Holds feedback settings returned as integers, including one under a dotted JSON key, and moves
 * them through a Parcel. Each nullable Int is stored as a presence flag followed by the value when
 * present. The parcel constructor reads the four pairs in the same field order that writeToParcel
 * writes them.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeedbackSettingsResponse(
    @SerializedName("ENABLE_APPRECIATION")
    var eNABLEAPPRECIATION: Int? = null,
    @SerializedName("ENABLE_ONE_TO_ONE")
    var eNABLEONETOONE: Int? = null,
    @SerializedName("ENABLE_FEEDBACK")
    var eNABLEFEEDBACK: Int? = null,
    @SerializedName("km_org_recognition_settings.ENABLE_APPRECIATION")
    val kmOrgRecognitionSettingsENABLEAPPRECIATION: Int? = null
) : Parcelable {
    /**
     * Each read consumes the flag first. A 0 flag yields null without consuming a value, so the
     * next field's flag follows directly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (eNABLEAPPRECIATION == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(eNABLEAPPRECIATION!!)
        }
        if (eNABLEONETOONE == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(eNABLEONETOONE!!)
        }
        if (eNABLEFEEDBACK == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(eNABLEFEEDBACK!!)
        }
        // This field is a val, so the null check smart-casts it and no !! is needed, unlike the
        // three var fields above.
        if (kmOrgRecognitionSettingsENABLEAPPRECIATION == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(kmOrgRecognitionSettingsENABLEAPPRECIATION)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeedbackSettingsResponse> {
        override fun createFromParcel(parcel: Parcel): FeedbackSettingsResponse {
            return FeedbackSettingsResponse(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackSettingsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
