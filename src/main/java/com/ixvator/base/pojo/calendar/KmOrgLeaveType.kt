/*
 * Describes one leave type from the JSON fields named in the annotations and passes it between
 * Android components as a Parcelable. Each nullable Int goes into the parcel as a 0/1 presence
 * flag, followed by its value only when the flag is 1; the two strings are written directly.
 * createFromParcel reads the eight fields back in exactly the order writeToParcel wrote them, so
 * adding, removing or reordering a field means changing both methods together.
 */
package com.ixvator.base.pojo.calendar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KmOrgLeaveType(

    @field:SerializedName("DISBURSEMENT_TYPE")
    val dISBURSEMENTTYPE: Int? = null,

    @field:SerializedName("IS_VISIBLE")
    val iSVISIBLE: Int? = null,

    @field:SerializedName("EXCLUDE_BALANCE_FROM_TOTAL")
    val excludeBalanceFromTotal: Int? = null,

    @field:SerializedName("LEAVE_TYPE_NAME")
    val lEAVETYPENAME: String? = null,

    @field:SerializedName("LEAVE_RULE_ID")
    val lEAVERULEID: Int? = null,

    @field:SerializedName("IS_LEAVE_VISIBLE")
    val iSLEAVEVISIBLE: Int? = null,

    @field:SerializedName("GENDER")
    val gENDER: String? = null,

    @field:SerializedName("LEAVE_ID")
    val lEAVEID: Int? = null
): Parcelable {
    // The leave screens read these under their upper-case names.
    @get:JvmName("getISVISIBLEValue") val ISVISIBLE: Int? get() = iSVISIBLE
    /**
     * The data property iSVISIBLE already owns the JVM getter getISVISIBLE, so this function and
     * the ISVISIBLE getter above take other JVM names, while Kotlin callers still use the plain
     * names.
     */
    @JvmName("getISVISIBLEFn") fun getISVISIBLE(): Int? = iSVISIBLE
    @get:JvmName("getLEAVETYPENAMEValue") val LEAVETYPENAME: String? get() = lEAVETYPENAME
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in constructor order. For example, with only LEAVE_ID 12 set and the rest
     * null, the parcel holds 0, 0, 0, null, 0, 0, null, 1, 12.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (dISBURSEMENTTYPE == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dISBURSEMENTTYPE)
        }
        if (iSVISIBLE == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iSVISIBLE)
        }
        if (excludeBalanceFromTotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(excludeBalanceFromTotal)
        }
        dest.writeString(lEAVETYPENAME)
        if (lEAVERULEID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lEAVERULEID)
        }
        if (iSLEAVEVISIBLE == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iSLEAVEVISIBLE)
        }
        dest.writeString(gENDER)
        if (lEAVEID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lEAVEID)
        }

    }

    companion object CREATOR : Parcelable.Creator<KmOrgLeaveType> {
        /**
         * Kotlin evaluates arguments left to right, so each flag is read just before its value.
         * The last argument tests != 0 with its branches swapped, which picks the same result as
         * the others.
         */
        override fun createFromParcel(parcel: Parcel): KmOrgLeaveType {
            return KmOrgLeaveType(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Returns an array of nulls for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<KmOrgLeaveType?> {
            return arrayOfNulls(size)
        }
    }
}
