/*
 * Describes one scheduled-trip row that Gson fills from JSON keys and that Android can pass
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, because a Parcel keeps no field names. Nullable numbers and nested
 * objects are stored as an int flag and then, only when the flag is 1, the value. Nested
 * KmEmployeeDetails and KmOrgLocation objects write themselves inline, and their own CREATORs read
 * them back.
 */
package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.request.KmEmployeeDetails

/**
 * Every field has a default, so Gson or callers can leave any key out. SCHEDULE_ID falls back to
 * -1 instead of null.
 */
data class ScheduledTripsRowsItem(
    @field:SerializedName("CREATED_BY")
    val cREATEDBY: Int? = null,

    @field:SerializedName("ORG_ID")
    val oRGID: Int? = null,

    @field:SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID: Int? = null,

    @field:SerializedName("LONGITUDE")
    val lONGITUDE: String? = null,

    @field:SerializedName("km_employee_details")
    val kmEmployeeDetails: KmEmployeeDetails? = null,

    @field:SerializedName("created_by")
    val created_by: KmEmployeeDetails? = null,

    @field:SerializedName("IS_STARTED")
    val iSSTARTED: Int? = null,

    @field:SerializedName("SCHEDULE_DATE")
    val sCHEDULEDATE: String? = null,

    @field:SerializedName("START_TIME")
    val startTime: String? = null,

    @field:SerializedName("SCHEDULE_BY")
    val sCHEDULEBY: String? = null,

    @field:SerializedName("km_org_location")
    val kmOrgLocation: KmOrgLocation? = null,

    @field:SerializedName("SCHEDULE_ID")
    val sCHEDULEID: Int = -1,

    @field:SerializedName("CREATED_ON")
    val cREATEDON: String? = null,

    @field:SerializedName("LOCATION_ID")
    val lOCATIONID: Int? = null,

    @field:SerializedName("LATITUDE")
    val lATITUDE: String? = null,

    @field:SerializedName("IS_COMPLETED")
    val iSCOMPLETED: Int? = null,

    @field:SerializedName("LOCATION_NAME")
    val lOCATIONNAME: String? = null,

    @field:SerializedName("REMARKS")
    val rEMARKS: String? = null
) : Parcelable {

    /**
     * The write order here is the constructor's parameter order, which createFromParcel relies on.
     * For example, oRGID = 42 writes 1 then 42, while a null oRGID writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (cREATEDBY == null) writeInt(0) else { writeInt(1); writeInt(cREATEDBY) }
            if (oRGID == null) writeInt(0) else { writeInt(1); writeInt(oRGID) }
            if (eMPLOYEEID == null) writeInt(0) else { writeInt(1); writeInt(eMPLOYEEID) }
            // writeString stores null itself, so string fields need no flag.
            writeString(lONGITUDE)
            // The nested object writes its fields straight into the same parcel, right after the
            // flag, so the reader must call KmEmployeeDetails.CREATOR at exactly this point.
            if (kmEmployeeDetails == null) writeInt(0) else { writeInt(1); kmEmployeeDetails.writeToParcel(dest, flags) }
            if (created_by == null) writeInt(0) else { writeInt(1); created_by.writeToParcel(dest, flags) }
            if (iSSTARTED == null) writeInt(0) else { writeInt(1); writeInt(iSSTARTED) }
            writeString(sCHEDULEDATE)
            writeString(startTime)
            writeString(sCHEDULEBY)
            if (kmOrgLocation == null) writeInt(0) else { writeInt(1); kmOrgLocation.writeToParcel(dest, flags) }
            // The schedule id is non-null, so it is written without a flag and read back with a
            // bare readInt.
            writeInt(sCHEDULEID)
            writeString(cREATEDON)
            if (lOCATIONID == null) writeInt(0) else { writeInt(1); writeInt(lOCATIONID) }
            writeString(lATITUDE)
            if (iSCOMPLETED == null) writeInt(0) else { writeInt(1); writeInt(iSCOMPLETED) }
            writeString(lOCATIONNAME)
            writeString(rEMARKS)
        }
    }

    /**
     * Returns 0, which reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The lowercase constructor properties already produce JVM getters such as getSCHEDULEDATE.
     * These uppercase aliases get a trailing underscore so their getter signatures do not clash.
     */
    @get:JvmName("getSCHEDULEDATE_") val SCHEDULEDATE: String? get() = sCHEDULEDATE
    @get:JvmName("getSCHEDULEID_") val SCHEDULEID: Int get() = sCHEDULEID
    @get:JvmName("getISSTARTED_") val ISSTARTED: Int? get() = iSSTARTED
    @get:JvmName("getISCOMPLETED_") val ISCOMPLETED: Int? get() = iSCOMPLETED
    @get:JvmName("getLOCATIONNAME_") val LOCATIONNAME: String? get() = lOCATIONNAME
    /**
     * The JVM name is changed because the startTime property already produces a getStartTime
     * method. From Kotlin, this is still called as getStartTime().
     */
    @JvmName("getStartTimeFn") fun getStartTime(): String? = startTime

    /**
     * Android looks for a static CREATOR, which is why the companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<ScheduledTripsRowsItem> {
        /**
         * Each flag is read first, and a nonzero flag makes the next readInt or CREATOR call
         * consume the value. The arguments are positional, so reordering any line shifts every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): ScheduledTripsRowsItem {
            return ScheduledTripsRowsItem(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { KmEmployeeDetails.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { KmEmployeeDetails.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { KmOrgLocation.CREATOR.createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<ScheduledTripsRowsItem?> {
            return arrayOfNulls(size)
        }
    }
}
