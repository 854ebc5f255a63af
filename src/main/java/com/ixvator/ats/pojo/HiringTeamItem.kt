/*
 * Describes one hiring team entry parsed by Gson, where hiring_name and HIRING_NAME differ only in
 * case and so fill separate properties. Its parcel code is hand-written, so writeToParcel and
 * createFromParcel must go through the same six fields in the same order.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HiringTeamItem(
    @SerializedName("ROLE")
    val rOLE: Int? = null,
    @SerializedName("HIR_ID")
    val hIRID: Int? = null,
    @SerializedName("hiring_name")
    val hiringName: String? = null,
    @SerializedName("USER_ID")
    val uSERID: Int? = null,
    @SerializedName("HIRING_NAME")
    val hIRINGNAME: String? = null,
    @SerializedName("EMAIL")
    val eMAIL: String? = null
) : Parcelable {

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, rOLE = 5 writes 1 and then 5, while a null writes only 0, so the reader
        // takes two ints for a value and one for a null.
        if (rOLE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rOLE)
        }
        if (hIRID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hIRID)
        }
        parcel.writeString(hiringName)
        if (uSERID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uSERID)
        }
        parcel.writeString(hIRINGNAME)
        parcel.writeString(eMAIL)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HiringTeamItem> {
        override fun createFromParcel(parcel: Parcel): HiringTeamItem =
            HiringTeamItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<HiringTeamItem?> = arrayOfNulls(size)
    }
}
