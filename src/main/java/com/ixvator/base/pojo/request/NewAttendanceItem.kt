/*
 * Holds one attendance record, parsed by Gson from upper-case JSON keys and passed between Android
 * components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Each nullable Int and the nested KmOrgHoliday is preceded by an int
 * flag: 0 for null, 1 for present. The extra read-only properties return the constructor fields
 * under other names. isExpanded is a mutable flag kept outside both the parcel format and
 * data-class equality.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NewAttendanceItem(
        @SerializedName("PUNCH_IN_TIME")
        val pUNCHINTIME: String? = null,
        @SerializedName("PUNCH_OUT_TIME")
        val pUNCHOUTTIME: String? = null,
        @SerializedName("DATE")
        val dATE: String? = null,
        @SerializedName("TOTAL_PUNCH_TIME")
        val tOTALPUNCHTIME: String? = null,
        @SerializedName("APPROVAL_STATUS")
        val aPPROVALSTATUS: String? = null,
        @SerializedName("REQUEST_TYPE")
        val rEQUESTTYPE: Int? = null,
        @SerializedName("SANDWICH_APPLICABLE")
        val sANDWICHAPPLICABLE: Int? = null,
        @SerializedName("LEAVE_REQUEST_TYPE")
        val lEAVEREQUESTTYPE: Int? = null,
        @SerializedName("km_org_holiday")
        val kmOrgHoliday: KmOrgHoliday? = null,
        @SerializedName("REASON")
        val rEASON: String? = null,
        @SerializedName("FIRST_PUNCH_LOCATION")
        val fIRSTPUNCHLOCATION: String? = null,
        @SerializedName("LAST_PUNCH_LOCATION")
        val lASTPUNCHLOCATION: String? = null,
        @SerializedName("IS_DELETED")
        val iSDELETED: Int? = null,
) : Parcelable {
    /**
     * The upper-case aliases need an explicit JvmName because their default getter, e.g.
     * getPUNCHINTIME, would clash on the JVM with the getter of the matching constructor property;
     * the trailing underscore keeps them apart.
     */
    @get:JvmName("getPUNCHINTIME_") val PUNCHINTIME: String? get() = pUNCHINTIME
    @get:JvmName("getpunchintime_") val punchintime: String? get() = pUNCHINTIME
    @get:JvmName("getPUNCHOUTTIME_") val PUNCHOUTTIME: String? get() = pUNCHOUTTIME
    @get:JvmName("getpunchouttime_") val punchouttime: String? get() = pUNCHOUTTIME
    @get:JvmName("getDATE_") val DATE: String? get() = dATE
    @get:JvmName("getdate_") val date: String? get() = dATE
    @get:JvmName("getTOTALPUNCHTIME_") val TOTALPUNCHTIME: String? get() = tOTALPUNCHTIME
    @get:JvmName("gettotalpunchtime_") val totalpunchtime: String? get() = tOTALPUNCHTIME
    @get:JvmName("getAPPROVALSTATUS_") val APPROVALSTATUS: String? get() = aPPROVALSTATUS
    @get:JvmName("getapprovalstatus_") val approvalstatus: String? get() = aPPROVALSTATUS
    @get:JvmName("getREQUESTTYPE_") val REQUESTTYPE: Int? get() = rEQUESTTYPE
    @get:JvmName("getREASON_") val REASON: String? get() = rEASON
    @get:JvmName("getreason_") val reason: String? get() = rEASON
    @get:JvmName("getfirstpunchlocation_") val firstpunchlocation: String? get() = fIRSTPUNCHLOCATION
    @get:JvmName("getlastpunchlocation_") val lastpunchlocation: String? get() = lASTPUNCHLOCATION
    @get:JvmName("getISDELETED_") val ISDELETED: Int? get() = iSDELETED
    /**
     * Kotlin evaluates arguments left to right, so the reads consume the parcel in write order.
     * For a nullable Int the first readInt is the flag, and the value is read only when the flag
     * is non-zero. For example, flag 1 then 3 gives rEQUESTTYPE = 3, while flag 0 gives null and
     * reads nothing more.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()==0) null else parcel.readInt(),
            if (parcel.readInt()==0) null else parcel.readInt(),
            if (parcel.readInt()==0) null else parcel.readInt(),
            if (parcel.readInt()==0) null else KmOrgHoliday.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()!=0) parcel.readInt() else null) {
    }

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString; it is not
     * parcelled either, so it comes back as false after a parcel round trip.
     */
    var isExpanded: Boolean? = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pUNCHINTIME)
        parcel.writeString(pUNCHOUTTIME)
        parcel.writeString(dATE)
        parcel.writeString(tOTALPUNCHTIME)
        parcel.writeString(aPPROVALSTATUS)
        // Writes flag 0 alone for null, or flag 1 followed by the value, matching the two reads in
        // the parcel constructor; the same pattern repeats for every nullable field below.
        if (rEQUESTTYPE==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(rEQUESTTYPE)
        }
        if (sANDWICHAPPLICABLE==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(sANDWICHAPPLICABLE)
        }
        if (lEAVEREQUESTTYPE==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(lEAVEREQUESTTYPE)
        }
        if (kmOrgHoliday==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The nested object writes its fields inline, so KmOrgHoliday.CREATOR must read them
            // back in the same order for the remaining fields of this parcel to line up.
            kmOrgHoliday.writeToParcel(parcel, flags)
        }
        parcel.writeString(rEASON)
        parcel.writeString(fIRSTPUNCHLOCATION)
        parcel.writeString(lASTPUNCHLOCATION)
        if (iSDELETED==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(iSDELETED)
        }
    }

    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how the Android framework finds the
         * creator when it unparcels this class.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewAttendanceItem> {
            override fun createFromParcel(parcel: Parcel): NewAttendanceItem {
                return NewAttendanceItem(parcel)
            }

            override fun newArray(size: Int): Array<NewAttendanceItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
