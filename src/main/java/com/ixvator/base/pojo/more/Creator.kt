/*
 * Carries three employee name parts that Gson maps from JSON, and makes them Parcelable. All
 * fields are nullable strings, so no presence flags are needed.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Creator(

    @SerializedName("EMPLOYEE_LAST_NAME")
    val eMPLOYEELASTNAME: String? = null,

    @SerializedName("EMPLOYEE_MIDDLE_NAME")
    val eMPLOYEEMIDDLENAME: String? = null,

    @SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The order is last name, middle name, then name, and the three readString calls in
            // createFromParcel depend on that exact order.
            writeString(eMPLOYEELASTNAME)
            writeString(eMPLOYEEMIDDLENAME)
            writeString(eMPLOYEENAME)
        }
    }

    companion object CREATOR : Parcelable.Creator<Creator> {
        override fun createFromParcel(parcel: Parcel): Creator {
            return parcel.run {
                Creator(readString(), readString(), readString())
            }
        }

        override fun newArray(size: Int): Array<Creator?> {
            return arrayOfNulls(size)
        }
    }
}
