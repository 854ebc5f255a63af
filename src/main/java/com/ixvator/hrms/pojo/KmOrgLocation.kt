/*
 * Holds a location name mapped from the LOCATION_NAME JSON key, and parcels it as one nullable
 * string so it can travel between Android components.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KmOrgLocation(@SerializedName("LOCATION_NAME") val lOCATIONNAME: String? = null) : Parcelable {

    /**
     * Write and read touch only this string, so any new field needs matching lines in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lOCATIONNAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmOrgLocation> {
        override fun createFromParcel(parcel: Parcel): KmOrgLocation {
            return KmOrgLocation(parcel.readString())
        }

        override fun newArray(size: Int): Array<KmOrgLocation?> {
            return arrayOfNulls(size)
        }
    }

}
