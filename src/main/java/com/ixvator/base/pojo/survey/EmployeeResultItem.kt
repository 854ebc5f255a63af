/*
 * Holds one employee survey attempt: its id, date and answer, filled by Gson from upper-case JSON
 * keys. The Parcel constructor reads the flagged attempt id, then the date, then the answer, in
 * the order writeToParcel writes them. The ANSWER alias renames its JVM getter because aNSWER
 * already compiles to getANSWER, and the two would clash.
 */
package com.ixvator.base.pojo.survey

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EmployeeResultItem(
    @SerializedName("ATTEMPT_ID")
    val aTTEMPTID: Int? = null,

    @SerializedName("ATTEMPT_DATE")
    val aTTEMPTDATE: String? = null,

    @SerializedName("ANSWER")
    val aNSWER: String? = null
) : Parcelable {
    // The upper-case name the result rows read.
    @get:JvmName("getANSWER_") val ANSWER: String? get() = aNSWER

    /**
     * For example, a null attempt id is written as a single 0, so the next read is already the
     * date string.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null id; otherwise 1 is followed by the value
        if (aTTEMPTID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aTTEMPTID)
        }
        parcel.writeString(aTTEMPTDATE)
        parcel.writeString(aNSWER)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmployeeResultItem> {
        override fun createFromParcel(parcel: Parcel): EmployeeResultItem {
            return EmployeeResultItem(parcel)
        }

        override fun newArray(size: Int): Array<EmployeeResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
