/*
 * Holds one named entry with an optional integer value and disabled marker, filled by Gson through
 * the serialized names and passed between Android components as a Parcelable. writeToParcel and
 * the parcel constructor must stay in step: first a string, then for each nullable Int a presence
 * flag (0 absent, 1 present), followed by the value only when it is present.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EmployeeProfileInfo(
    @SerializedName("name")
    val nAME: String? = null,

    @SerializedName("value")
    val vALUE: Int? = null,

    @SerializedName("isDisabled")
    val iSDISABLED: Int? = null,

    ) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel wrote them, for example a value of 7
     * arrives as flag 1 then 7, while a null value arrives as a single 0 and consumes no further
     * int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nAME)
        if (vALUE == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(vALUE)
        }
        if (iSDISABLED == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(iSDISABLED)
        }


    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeeProfileInfo> =
            object : Parcelable.Creator<EmployeeProfileInfo> {
                override fun createFromParcel(parcel: Parcel): EmployeeProfileInfo {
                    return EmployeeProfileInfo(parcel)
                }

                override fun newArray(size: Int): Array<EmployeeProfileInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
