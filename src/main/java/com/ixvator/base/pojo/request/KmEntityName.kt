/*
 * Holds one nullable organisation name, mapped by Gson from the ORG_NAME key and written to a
 * Parcel as a single string.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmEntityName(@SerializedName("ORG_NAME") val oRGNAME: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(oRGNAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmEntityName> {
        override fun createFromParcel(parcel: Parcel): KmEntityName {
            // Reads back the one string that writeToParcel wrote, so a null name comes back as
            // null.
            return KmEntityName(parcel.readString())
        }

        override fun newArray(size: Int): Array<KmEntityName?> {
            return arrayOfNulls(size)
        }
    }
}
