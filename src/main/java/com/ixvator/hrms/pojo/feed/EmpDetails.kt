/*
 * Holds one employee entry parsed by Gson: profile image, department id, name and a nested
 * department object. It can also travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. The nullable Int and the
 * nested object are each preceded by a 0/1 presence flag.
 */
package com.ixvator.hrms.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.hrms.pojo.KmOrgDepartment

data class EmpDetails(
@field:SerializedName("USER_IMAGE_PROFILE")
    var uSERIMAGEPROFILE: String? = null,

@field:SerializedName("DEPARTMENT")
    var dEPARTMENT: Int? = null,

@field:SerializedName("EMPLOYEE_NAME")
    var eMPLOYEENAME: String? = null,

@field:SerializedName("km_org_department")
    var kmOrgDepartment: KmOrgDepartment? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uSERIMAGEPROFILE)
        // A null department takes one int slot (0), and a value takes two (1, then the number).
        // The reader checks the flag before reading a value.
        if (dEPARTMENT == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(dEPARTMENT!!.toInt())
        }
        dest.writeString(eMPLOYEENAME)
        if (kmOrgDepartment == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The nested department is written inline, so its creator must read back exactly what
            // its writer wrote.
            kmOrgDepartment!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EmpDetails> {
        override fun createFromParcel(parcel: Parcel): EmpDetails {
            return EmpDetails(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else KmOrgDepartment.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EmpDetails?> {
            return arrayOfNulls(size)
        }
    }
}
