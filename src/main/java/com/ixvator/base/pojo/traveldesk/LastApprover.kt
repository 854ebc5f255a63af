/*
 * Holds one approver's profile image, email, id, name and code, filled from JSON by Gson through
 * the SerializedName keys, and carried between Android components as a Parcelable. writeToParcel
 * puts the five fields into the Parcel in a fixed order, and Creator.createFromParcel reads them
 * back in that same order, so the two must always be changed together. The id needs a presence
 * flag because Parcel has no nullable int.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LastApprover(
    @field:SerializedName("USER_IMAGE_PROFILE") val uSERIMAGEPROFILE: String? = null,
    @field:SerializedName("EMPLOYEE_EMAIL") val eMPLOYEEEMAIL: String? = null,
    @field:SerializedName("EMPLOYEE_ID") val eMPLOYEEID: Int? = null,
    @field:SerializedName("EMPLOYEE_NAME") val eMPLOYEENAME: String? = null,
    @field:SerializedName(
        "EMPLOYEE_CODE"
    ) val eMPLOYEECODE: String? = null
) : Parcelable {
    /**
     * The JvmName suffix keeps these getters from clashing on the JVM, since uSERIMAGEPROFILE and
     * USERIMAGEPROFILE would otherwise both compile to getUSERIMAGEPROFILE.
     */
    @get:JvmName("getUSERIMAGEPROFILE_") val USERIMAGEPROFILE: String? get() = uSERIMAGEPROFILE
    @get:JvmName("getuserimageprofile_") val userimageprofile: String? get() = uSERIMAGEPROFILE
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    @get:JvmName("getemployeeid_") val employeeid: Int? get() = eMPLOYEEID
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    @get:JvmName("getemployeename_") val employeename: String? get() = eMPLOYEENAME

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uSERIMAGEPROFILE)
        dest.writeString(eMPLOYEEEMAIL)
        // A presence flag precedes each nullable int
        if (eMPLOYEEID == null) {
            // A null id writes only this 0, while an id of 42 writes 1 and then 42, so the
            // record's length in the Parcel depends on the value.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(eMPLOYEEID)
        }
        dest.writeString(eMPLOYEENAME)
        dest.writeString(eMPLOYEECODE)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LastApprover> {
        override fun createFromParcel(parcel: Parcel): LastApprover {
            // Kotlin evaluates these arguments left to right, so the reads follow the
            // constructor's parameter order, which must match the write order above.
            return LastApprover(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LastApprover?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastApprover> = Creator()
    }
}
