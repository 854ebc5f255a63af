/*
 * Holds one employee's profile image, department id, name, organisation logo and nested
 * department, filled by Gson from the annotated keys and passed between Android components as a
 * Parcelable. writeToParcel writes the fields in constructor order, and the Parcel constructor
 * reads them back in that same order, so the two must change together.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.request.KmOrgDepartment

data class EmpDetails(
    @SerializedName("USER_IMAGE_PROFILE")
    var uSERIMAGEPROFILE: String? = null,
    @SerializedName("DEPARTMENT")
    var dEPARTMENT: Int? = null,
    @SerializedName("EMPLOYEE_NAME")
    var eMPLOYEENAME: String? = null,
    @SerializedName("ORG_LOGO")
    var ORG_LOGO: String? = null,
    @SerializedName("km_org_department")
    var kmOrgDepartment: KmOrgDepartment? = null
) : Parcelable {
    // The names the feed rows (upper case) and the comment screen (lower case, getEMPLOYEENAME()) read.
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    /**
     * JvmName is needed here: without it, this getter and the one generated for uSERIMAGEPROFILE
     * would both be getUSERIMAGEPROFILE on the JVM.
     */
    @get:JvmName("getUSERIMAGEPROFILE_") val USERIMAGEPROFILE: String? get() = uSERIMAGEPROFILE
    val userimageprofile: String? get() = uSERIMAGEPROFILE
    val orG_LOGO: String? get() = ORG_LOGO
    /**
     * Renamed for the same reason, since it would clash with the getter generated for
     * eMPLOYEENAME.
     */
    @JvmName("getEMPLOYEENAME__") fun getEMPLOYEENAME(): String? = eMPLOYEENAME

    /**
     * A flag of 0 means null and nothing more was written for that field, so a null department
     * reads back from the single int 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else KmOrgDepartment.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uSERIMAGEPROFILE)
        if (dEPARTMENT == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(dEPARTMENT!!)
        }
        parcel.writeString(eMPLOYEENAME)
        parcel.writeString(ORG_LOGO)
        if (kmOrgDepartment == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            kmOrgDepartment!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmpDetails> {
        override fun createFromParcel(parcel: Parcel): EmpDetails {
            return EmpDetails(parcel)
        }

        override fun newArray(size: Int): Array<EmpDetails?> {
            return arrayOfNulls(size)
        }
    }

}
