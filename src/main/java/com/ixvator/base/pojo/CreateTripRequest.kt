/*
 * Request body for creating a trip: Gson serializes the fields under upper-case keys plus a v2
 * flag that defaults to true, and the same fields can be passed through a Parcel in the order
 * writeToParcel sets.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreateTripRequest(
    @SerializedName("DATE") val dATE: String? = null,
    @SerializedName("REMARKS") val remarks: String? = null,
    @SerializedName("EMP_ID") val eMPID: String? = null,
    @SerializedName("LOCATION_NAME") val lOCATION_NAME: List<String>? = null,
    @SerializedName("START_TIME") val sTART_TIME: String? = null,
    @SerializedName("v2") val v2: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dATE)
        dest.writeString(remarks)
        dest.writeString(eMPID)
        // writeStringList accepts a null list and createStringArrayList returns null for it, so
        // lOCATION_NAME needs no separate presence flag.
        dest.writeStringList(lOCATION_NAME)
        dest.writeString(sTART_TIME)
        // v2 is stored as 1 or 0, and the reader treats any non-zero int as true, matching this
        // encoding.
        dest.writeInt(if (v2) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateTripRequest> =
            object : Parcelable.Creator<CreateTripRequest> {
                override fun createFromParcel(parcel: Parcel): CreateTripRequest =
                    CreateTripRequest(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<CreateTripRequest?> =
                    arrayOfNulls(size)
            }
    }
}
