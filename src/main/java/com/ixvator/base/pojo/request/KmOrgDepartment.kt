/*
 * Describes an organisation department as Gson maps it from upper-case JSON keys, with every field
 * nullable and defaulting to null. The class flattens itself into a Parcel, and CREATOR rebuilds
 * it from that Parcel. Both must visit the twelve fields in the same constructor order, writing
 * strings as nullable strings and Ints as a presence flag followed by the value. Extra getters
 * with explicit JVM names expose some fields under other spellings.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmOrgDepartment(
    @SerializedName("DEPT_ID") val dEPTID: Int? = null,
    @SerializedName("GROUP_NAME") val gROUPNAME: String? = null,
    @SerializedName("CREATED_BY") val cREATEDBY: Int? = null,
    @SerializedName("DELETE_STATUS") val dELETESTATUS: Int? = null,
    @SerializedName("ALL_DETAILS") val aLLDETAILS: String? = null,
    @SerializedName("DEPARTMENT_NAME") val dEPARTMENTNAME: String? = null,
    @SerializedName("ORG_ID") val oRGID: Int? = null,
    @SerializedName("MASTER_DEPARTMENT_ID") val mASTERDEPARTMENTID: Int? = null,
    @SerializedName("CREATED_ON") val cREATEDON: String? = null,
    @SerializedName("DEPARTMENT_STATUS") val dEPARTMENTSTATUS: Int? = null,
    @SerializedName("PARENT_ID") val pARENTID: Int? = null,
    @SerializedName("UPDATE_ON") val uPDATEON: String? = null
) : Parcelable {
    /**
     * The JvmName on these getters avoids a JVM signature clash; for example, both cREATEDBY and
     * CREATEDBY would otherwise compile to a getter named getCREATEDBY.
     */
    @get:JvmName("getCREATEDBY_") val CREATEDBY: Int? get() = cREATEDBY
    @get:JvmName("getDEPARTMENTNAME_") val DEPARTMENTNAME: String? get() = dEPARTMENTNAME
    @get:JvmName("getdepartmentname_") val departmentname: String? get() = dEPARTMENTNAME
    @get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
    @get:JvmName("getcreatedon_") val createdon: String? get() = cREATEDON
    @get:JvmName("getUPDATEON_") val UPDATEON: String? get() = uPDATEON

    /**
     * The write order here must match the read order in createFromParcel, so adding, removing or
     * reordering a field means changing both together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        writeNullableInt(dest, dEPTID)
        dest.writeString(gROUPNAME)
        writeNullableInt(dest, cREATEDBY)
        writeNullableInt(dest, dELETESTATUS)
        dest.writeString(aLLDETAILS)
        dest.writeString(dEPARTMENTNAME)
        writeNullableInt(dest, oRGID)
        writeNullableInt(dest, mASTERDEPARTMENTID)
        dest.writeString(cREATEDON)
        writeNullableInt(dest, dEPARTMENTSTATUS)
        writeNullableInt(dest, pARENTID)
        dest.writeString(uPDATEON)
    }

    // A presence flag (0 or 1) precedes each nullable Int value.
    private fun writeNullableInt(dest: Parcel, value: Int?) {
        // For example, 42 is written as 1 then 42, while null is written as just 0, taking one int
        // instead of two.
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmOrgDepartment> {
        override fun createFromParcel(parcel: Parcel): KmOrgDepartment {
            // Kotlin evaluates these arguments left to right, so each check consumes the flag, and
            // only when the flag is not 0 does the next readInt take the value.
            return KmOrgDepartment(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KmOrgDepartment?> {
            return arrayOfNulls(size)
        }
    }

}
