/*
 * Holds a category id that Gson maps from CAT_ID, and parcels it as a presence flag followed by
 * the value, so a null id survives the round trip.
 */
package com.ixvator.base.pojo.documents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentDetailRequest(

    @field:SerializedName("CAT_ID")
    val cATID: Int? =null

) : Parcelable {
    /**
     * Reads the flag, then reads the value only if the flag is nonzero: [1, 5] gives 5, and [0]
     * gives null.
     */
    constructor(parcel: Parcel) : this(parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cATID?.let { 1 } ?: 0)
        cATID?.let { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentDetailRequest> {
        override fun createFromParcel(parcel: Parcel): DocumentDetailRequest {
            return DocumentDetailRequest(parcel)
        }

        override fun newArray(size: Int): Array<DocumentDetailRequest?> {
            return arrayOfNulls(size)
        }
    }
}
