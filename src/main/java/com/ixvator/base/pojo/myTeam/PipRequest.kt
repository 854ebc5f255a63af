/*
 * Holds one PIP request whose fields map to upper-case JSON keys through Gson and can also be
 * passed through an Android Parcel by hand. writeToParcel and the Parcel constructor must read and
 * write the fields in the same order. Nullable Ints go out as a presence flag (0 or 1), followed
 * by the value only when the flag is 1. Strings rely on Parcel's own null handling. Lists go out
 * as a count followed by that many elements.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PipRequest(
    @SerializedName("EMPLOYEE_ID")
    val employeeID: Int? = null,
    @SerializedName("END_DATE")
    var endDate: String? = null,
    @SerializedName("IMPROVEMENT_PLAN")
    var improvementPlan: String? = null,
    @SerializedName("NOTIFY_EMP_IDS")
    val notifyEmpIDs: MutableList<Int> = mutableListOf(),
    @SerializedName("REASON")
    var reason: Int? = null,
    @SerializedName("REVIEW_ON")
    val reviewOn: MutableList<ReviewOnItem> = mutableListOf(),
    @SerializedName("START_DATE")
    var startDate: String? = null,
    @SerializedName("STATUS")
    val status: Int? = null,
    @SerializedName("OTHER_REMARKS")
    var otherRemarks: String? = null,
    @SerializedName("ID")
    var iD: Int? = null,
    @SerializedName("action")
    var action: String? = null
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping any two lines shifts
     * every later read and yields wrong values. A count of 0 gives an empty mutable list rather
     * than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        mutableListOf<Int>().apply { repeat(parcel.readInt()) { add(parcel.readInt()) } },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        mutableListOf<ReviewOnItem>().apply { repeat(parcel.readInt()) { add(parcelableCreator<ReviewOnItem>().createFromParcel(parcel)) } },
        parcel.readString(),
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence-flag encoding: employeeID = 42 writes the ints 1, 42, while null writes only 0,
        // which the constructor turns back into null.
        employeeID?.also { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(endDate)
        dest.writeString(improvementPlan)
        dest.writeInt(notifyEmpIDs.size); notifyEmpIDs.forEach { dest.writeInt(it) }
        reason?.also { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        // Each ReviewOnItem writes itself inline with no null flag, and is read back through
        // parcelableCreator, so both sides must agree on ReviewOnItem's layout.
        dest.writeInt(reviewOn.size); reviewOn.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(startDate)
        status?.also { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(otherRemarks)
        iD?.also { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(action)
    }

    /**
     * Android finds this companion through the CREATOR name; it rebuilds instances through the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PipRequest> {
        override fun createFromParcel(parcel: Parcel): PipRequest {
            return PipRequest(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<PipRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
