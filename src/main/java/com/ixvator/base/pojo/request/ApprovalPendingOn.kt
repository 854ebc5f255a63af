/*
 * Describes an employee on whom an approval is pending, read from JSON with upper-case keys and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the eight fields in the same order. Each Int is written as a 1/0 presence flag, followed
 * by the value only when present. The extra getter-only properties return the same backing fields
 * under other casings. Their JvmName annotations give each a distinct JVM method name, avoiding
 * clashes such as USERIMAGEPROFILE and uSERIMAGEPROFILE both mapping to getUSERIMAGEPROFILE.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApprovalPendingOn(

    /**
     * USER_IMAGE_PROFILE : string
     * ORG_ID : int
     * EMPLOYEE_EMAIL : string
     * EMPLOYEE_ID : int
     * ENTITY_ID : int
     * EMPLOYEE_NAME : string
     * EMP_USER_ID : int
     * EMPLOYEE_CODE : string
     */

    @SerializedName("USER_IMAGE_PROFILE") val uSERIMAGEPROFILE: String? = null,
    @SerializedName("ORG_ID") val oRGID: Int? = null,
    @SerializedName("EMPLOYEE_EMAIL") val eMPLOYEEEMAIL: String? = null,
    @SerializedName("EMPLOYEE_ID") val eMPLOYEEID: Int? = null,
    @SerializedName("ENTITY_ID") val eNTITYID: Int? = null,
    @SerializedName("EMPLOYEE_NAME") val eMPLOYEENAME: String? = null,
    @SerializedName("EMP_USER_ID") val eMPUSERID: Int? = null,
    @SerializedName("EMPLOYEE_CODE") val eMPLOYEECODE: String? = null
) : Parcelable {
    @get:JvmName("getUSERIMAGEPROFILE_") val USERIMAGEPROFILE: String? get() = uSERIMAGEPROFILE
    @get:JvmName("getuserimageprofile_") val userimageprofile: String? get() = uSERIMAGEPROFILE
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    @get:JvmName("getemployeeid_") val employeeid: Int? get() = eMPLOYEEID
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    @get:JvmName("getemployeename_") val employeename: String? get() = eMPLOYEENAME
    @get:JvmName("getEMPUSERID_") val EMPUSERID: Int? get() = eMPUSERID
    @get:JvmName("getEMPLOYEECODE_") val EMPLOYEECODE: String? get() = eMPLOYEECODE
    @get:JvmName("getemployeecode_") val employeecode: String? get() = eMPLOYEECODE
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the contract the Parcel constructor reads; reordering either side
     * silently misaligns every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uSERIMAGEPROFILE)
        // Example: oRGID = 42 writes 1 then 42, while null writes only 0, so the reader takes a
        // second int only after a non-zero flag.
        oRGID?.let {
            parcel.writeInt(1)
            parcel.writeInt(it) }
            ?: parcel.writeInt(0)
        // Strings need no flag because writeString records null itself and readString returns it.
        parcel.writeString(eMPLOYEEEMAIL)
        eMPLOYEEID?.let {
            parcel.writeInt(1)
            parcel.writeInt(it) }
            ?: parcel.writeInt(0)
        eNTITYID?.let {
            parcel.writeInt(1)
            parcel.writeInt(it) }
            ?: parcel.writeInt(0)
        parcel.writeString(eMPLOYEENAME)
        eMPUSERID?.let {
            parcel.writeInt(1)
            parcel.writeInt(it) }
            ?: parcel.writeInt(0)
        parcel.writeString(eMPLOYEECODE)
    }

    /**
     * Android calls this to rebuild instances; it delegates to the Parcel constructor, which
     * consumes the fields in write order.
     */
    companion object CREATOR : Parcelable.Creator<ApprovalPendingOn> {
        override fun createFromParcel(parcel: Parcel): ApprovalPendingOn {
            return ApprovalPendingOn(parcel)
        }

        override fun newArray(size: Int): Array<ApprovalPendingOn?> {
            return arrayOfNulls(size)
        }
    }
}
