/*
 * Holds one comment record that Gson fills from upper-case JSON keys, and passes it between
 * Android components as a Parcelable. The upper-case properties and commentid are read-only
 * aliases that return the constructor fields. The Parcel constructor and writeToParcel share one
 * field order: uSERIMAGEPROFILE, dEPARTMENTNAME, eMPLOYEEID, cREATEDAT, dESCRIPTION, cOMMENTBY,
 * cOMMENTID, eMPLOYEENAME.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CommentResponse(

    @field:SerializedName("USER_IMAGE_PROFILE")
    val uSERIMAGEPROFILE : String? = null,

    @field:SerializedName("DEPARTMENT_NAME")
    val dEPARTMENTNAME : String? = null,

    @field:SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID : Int? = null,

    @field:SerializedName("CREATED_AT")
    val cREATEDAT : String? = null,

    @field:SerializedName("DESCRIPTION")
    val dESCRIPTION : String? = null,

    @field:SerializedName("COMMENT_BY")
    val cOMMENTBY : Int? = null,

    @field:SerializedName("COMMENT_ID")
    val cOMMENTID : Int? = null,

    @field:SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME : String? = null,

    ) : Parcelable {
    // The upper-case names the comment and like rows read, and the comment id the comment screen deletes by.
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    @get:JvmName("getCOMMENTBY_") val COMMENTBY: Int? get() = cOMMENTBY
    @get:JvmName("getUSERIMAGEPROFILE_") val USERIMAGEPROFILE: String? get() = uSERIMAGEPROFILE
    @get:JvmName("getDEPARTMENTNAME_") val DEPARTMENTNAME: String? get() = dEPARTMENTNAME
    @get:JvmName("getCREATEDAT_") val CREATEDAT: String? get() = cREATEDAT
    @get:JvmName("getDESCRIPTION_") val DESCRIPTION: String? get() = dESCRIPTION
    val commentid: Int? get() = cOMMENTID

    // Nullable ints are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * Each nullable Int is written as a flag followed by its value. An eMPLOYEEID of 42 writes 1
     * then 42, and a null writes only 0. The constructor reads a flag and skips the value on 0, so
     * this order must match its order exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uSERIMAGEPROFILE)
        parcel.writeString(dEPARTMENTNAME)
        eMPLOYEEID?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(cREATEDAT)
        parcel.writeString(dESCRIPTION)
        cOMMENTBY?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // A missing flag or value here would misalign eMPLOYEENAME, the only field read after it.
        cOMMENTID?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(eMPLOYEENAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds the static CREATOR field it needs to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CommentResponse> {
        override fun createFromParcel(parcel: Parcel): CommentResponse {
            return CommentResponse(parcel)
        }

        override fun newArray(size: Int): Array<CommentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
