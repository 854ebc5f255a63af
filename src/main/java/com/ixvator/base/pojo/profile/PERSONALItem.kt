/*
 * Holds one personal-profile record that Gson fills from the JSON keys named in the annotations,
 * and that can travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel form a
 * pair: the writer lays down the six fields in constructor order, and the reader consumes them in
 * exactly that order. The stream carries no field names, so both sides must change together.
 */
package com.ixvator.base.pojo.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PERSONALItem(

    @field:SerializedName("PROBATION_CONFIRM_DATE")
    val pROBATIONCONFIRMDATE: String? = null,

    @field:SerializedName("SECONDRY_REPORTING_MANAGER")
    val sECONDRYREPORTINGMANAGER: String? = null,

    @field:SerializedName("EMPLOYEE_STATUS")
    val eMPLOYEESTATUS: Int? = null,

    @field:SerializedName("PROBATION_PERIOD")
    val pROBATIONPERIOD: String? = null,

    @field:SerializedName("LAST_WORKING_DAYS")
    val lASTWORKINGDAYS: String? = null,

    @field:SerializedName("RESIGNATION_DATE")
    val rESIGNATIONDATE: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pROBATIONCONFIRMDATE)
        parcel.writeString(sECONDRYREPORTINGMANAGER)
        // Presence marker (0 = null, 1 = value follows)
        if (eMPLOYEESTATUS == null) {
            parcel.writeInt(0)
        } else {
            // For a status of 3 the parcel gets 1 then 3, while null writes only a single 0; that
            // is why the reader takes a second int only when the first one is nonzero.
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEESTATUS)
        }
        parcel.writeString(pROBATIONPERIOD)
        parcel.writeString(lASTWORKINGDAYS)
        parcel.writeString(rESIGNATIONDATE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PERSONALItem> {
        override fun createFromParcel(parcel: Parcel): PERSONALItem {
            return PERSONALItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PERSONALItem?> {
            return arrayOfNulls(size)
        }
    }
}
