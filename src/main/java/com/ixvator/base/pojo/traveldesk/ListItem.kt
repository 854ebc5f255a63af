/*
 * Holds one record of organisation, employee, link, expense request, row and travel request ids
 * plus an optional nested ExpenseRequest, filled from JSON by Gson and carried as a Parcelable.
 * All seven fields are nullable, so writeToParcel prefixes each one with a 0 or 1 flag and writes
 * the value only after a 1. Creator.createFromParcel reads the flags and values back in exactly
 * the same order. Any added, removed or reordered field must change both methods the same way, or
 * later fields will be read from the wrong position.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListItem(
    @field:SerializedName("ORG_ID") val oRGID: Int? = null,
    @field:SerializedName("EMPLOYEE_ID") val eMPLOYEEID: Int? = null,
    @field:SerializedName("IS_LINK") val iSLINK: Int? = null,
    @field:SerializedName("ExpenseRequest") val expenseRequest: ExpenseRequest? = null,
    @field:SerializedName("EXPENSE_REQ_ID") val eXPENSEREQID: Int? = null,
    @field:SerializedName("ID") val iD: Int? = null,
    @field:SerializedName("TRAVEL_REQ_ID") val tRAVELREQID: Int? = null
) : Parcelable {
    /**
     * The underscore suffix avoids a JVM getter-name clash with the data-class getters, for
     * example eMPLOYEEID and EMPLOYEEID both mapping to getEMPLOYEEID.
     */
    @get:JvmName("getExpenseRequest_") val ExpenseRequest: ExpenseRequest? get() = expenseRequest
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    @get:JvmName("getemployeeid_") val employeeid: Int? get() = eMPLOYEEID
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD

    /**
     * With all six ints set and expenseRequest null, this writes 13 ints: six flag and value pairs
     * plus a single 0 flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes each nullable value
        if (oRGID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(oRGID)
        }
        if (eMPLOYEEID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(eMPLOYEEID)
        }
        if (iSLINK == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iSLINK)
        }
        if (expenseRequest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object is written inline rather than through writeParcelable, so no class
            // name is stored and the reader must call ExpenseRequest.CREATOR directly.
            expenseRequest.writeToParcel(dest, flags)
        }
        if (eXPENSEREQID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(eXPENSEREQID)
        }
        if (iD == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iD)
        }
        if (tRAVELREQID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tRAVELREQID)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ListItem> {
        override fun createFromParcel(parcel: Parcel): ListItem {
            // Each argument reads its flag first, and the last argument's inverted test is
            // equivalent to the others, giving null only when the flag is 0.
            return ListItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ExpenseRequest.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * The array starts with every slot set to null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListItem> = Creator()
    }
}
