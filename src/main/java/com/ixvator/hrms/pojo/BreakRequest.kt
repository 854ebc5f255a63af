/*
 * Holds break-request fields with JSON keys taken from the SerializedName annotations, and
 * implements Parcelable so instances can cross Android component boundaries. writeToParcel and the
 * Parcel constructor must keep one field order: the date, the two flagged ints, then four strings.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The "MOBILE" default for sOURCE applies only when a Kotlin caller omits it, because the Parcel
 * constructor passes on whatever string it reads.
 */
data class BreakRequest(
    @SerializedName("DATE") val dATE: String? = null,
    @SerializedName("EMP_ID") val eMPID: Int? = null,
    @SerializedName("BREAK_ID") val bREAKID: Int? = null,
    @SerializedName("SOURCE") val sOURCE: String? = "MOBILE",
    @SerializedName("LAT") var lAT: String? = null,
    @SerializedName("LNG") var lNG: String? = null,
    @SerializedName("PLACE") var pLACE: String? = null
) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dATE)
        // For eMPID = 42 this writes 1 then 42, while null writes a single 0, so the reader
        // consumes one or two ints.
        if (eMPID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(eMPID)
        }
        if (bREAKID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(bREAKID)
        }
        parcel.writeString(sOURCE)
        parcel.writeString(lAT)
        parcel.writeString(lNG)
        parcel.writeString(pLACE)
    }

    /**
     * Zero reports that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BreakRequest> {
        override fun createFromParcel(parcel: Parcel): BreakRequest {
            return BreakRequest(parcel)
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<BreakRequest?> {
            return arrayOfNulls(size)
        }
    }
}
