/*
 * Carries one employee record, mapped from uppercase JSON keys by Gson, across Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must keep the same order: id, last,
 * middle, then first name, with a presence flag before the nullable id.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TicketOwnerNewTicket(

    @SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID: Int? = null,
    @SerializedName("EMPLOYEE_LAST_NAME")
    val eMPLOYEELASTNAME: String? = null,
    @SerializedName("EMPLOYEE_MIDDLE_NAME")
    val eMPLOYEEMIDDLENAME: String? = null,
    @SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME: String? = null,
) : Parcelable {
    /**
     * JvmName avoids a JVM getter clash, since these and the lowercase-led properties both map to
     * getEMPLOYEENAME and getEMPLOYEEID.
     */
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    constructor(parcel: Parcel) : this(
        // presence flag, then the value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Id 42 is written as 1, 42; a null id is written as a lone 0.
        if (eMPLOYEEID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEEID)
        }
        parcel.writeString(eMPLOYEELASTNAME)
        parcel.writeString(eMPLOYEEMIDDLENAME)
        parcel.writeString(eMPLOYEENAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketOwnerNewTicket> {
        override fun createFromParcel(parcel: Parcel): TicketOwnerNewTicket {
            return TicketOwnerNewTicket(parcel)
        }

        override fun newArray(size: Int): Array<TicketOwnerNewTicket?> {
            return arrayOfNulls(size)
        }
    }
}
