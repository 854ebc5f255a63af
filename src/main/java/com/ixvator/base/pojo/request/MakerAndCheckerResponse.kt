/*
 * Holds one request record that Gson fills from the upper-case JSON keys, and passes it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must stay in
 * lockstep: strings are written directly, and each nullable Int is written as a flag and then its
 * value. The alias properties expose the same constructor values under other names. They have no
 * backing fields, so Gson ignores them, and equals and copy leave them out.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MakerAndCheckerResponse(
    @SerializedName("DETAILS_FOR_UPDATE") val dETAILSFORUPDATE: String? = null,
    @SerializedName("ORG_ID") val oRGID: Int? = null,
    @SerializedName("EMPLOYEE_ID") val eMPLOYEEID: Int? = null,
    @SerializedName("CONNECTED_ID") val cONNECTEDID: Int? = null,
    @SerializedName("CREATED_ON") val cREATEDON: String? = null,
    @SerializedName("IP_ADDRESS") val iPADDRESS: String? = null,
    @SerializedName("REQUEST_ID") val rEQUESTID: Int? = null,
    @SerializedName("IS_MULTI_SECTION") val isMultiSection: Int? = null,
    @SerializedName("REQUEST_STATUS") val rEQUESTSTATUS: Int? = null,
    @SerializedName("DETAILS_DATA") val dETAILSDATA: String? = null
) : Parcelable {
    /**
     * Without the suffixed JvmName, this getter would be named getDETAILSFORUPDATE, the same JVM
     * name as the getter for dETAILSFORUPDATE, and the class would not compile.
     */
    @get:JvmName("getDETAILSFORUPDATE_") val DETAILSFORUPDATE: String? get() = dETAILSFORUPDATE
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    /**
     * The lower-case aliases return the same value as the upper-case ones: employeeid and
     * EMPLOYEEID both return eMPLOYEEID. oRGID, iPADDRESS, rEQUESTID and isMultiSection have no
     * alias.
     */
    @get:JvmName("getemployeeid_") val employeeid: Int? get() = eMPLOYEEID
    @get:JvmName("getCONNECTEDID_") val CONNECTEDID: Int? get() = cONNECTEDID
    @get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
    @get:JvmName("getcreatedon_") val createdon: String? get() = cREATEDON
    @get:JvmName("getREQUESTSTATUS_") val REQUESTSTATUS: Int? get() = rEQUESTSTATUS
    @get:JvmName("getrequeststatus_") val requeststatus: Int? get() = rEQUESTSTATUS
    @get:JvmName("getDETAILSDATA_") val DETAILSDATA: String? get() = dETAILSDATA
    @get:JvmName("getdetailsdata_") val detailsdata: String? get() = dETAILSDATA
    // Each nullable Int is preceded by a presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * Ten fields are written in constructor order. For example, oRGID = null and eMPLOYEEID = 7
     * write 0, then 1 and 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dETAILSFORUPDATE)
        val oRGID = this.oRGID
        // A zero value is still written as 1 then 0, so it stays distinct from null after reading.
        if (oRGID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(oRGID)
        }
        val eMPLOYEEID = this.eMPLOYEEID
        if (eMPLOYEEID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEEID)
        }
        val cONNECTEDID = this.cONNECTEDID
        if (cONNECTEDID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cONNECTEDID)
        }
        // Strings need no flag, because writeString and readString carry null themselves.
        parcel.writeString(cREATEDON)
        parcel.writeString(iPADDRESS)
        val rEQUESTID = this.rEQUESTID
        if (rEQUESTID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rEQUESTID)
        }
        val isMultiSection = this.isMultiSection
        if (isMultiSection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isMultiSection)
        }
        val rEQUESTSTATUS = this.rEQUESTSTATUS
        if (rEQUESTSTATUS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rEQUESTSTATUS)
        }
        // This must remain the last write, matching the constructor's final readString.
        parcel.writeString(dETAILSDATA)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR, so the companion keeps
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<MakerAndCheckerResponse> {
        override fun createFromParcel(parcel: Parcel): MakerAndCheckerResponse {
            return MakerAndCheckerResponse(parcel)
        }

        override fun newArray(size: Int): Array<MakerAndCheckerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
