/*
 * Holds one expense type record whose JSON keys Gson maps through the SerializedName names, and
 * lets it travel through an Android Parcel. writeToParcel writes the fields in declaration order,
 * and the Parcel constructor reads them back in that same order; CREATOR rebuilds instances
 * through that constructor. The two sequences must stay in step, because adding, removing or
 * reordering a field on one side only shifts every later read onto the wrong bytes.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PettyExpenseTypeItem(
    @SerializedName("CREATED_BY") val createdBy: Int? = null,
    @SerializedName("CREATED_ON") val createdOn: String? = null,
    @SerializedName("DELETE_STATUS") val deleteStatus: Int? = null,
    @SerializedName("EXPENSE_STATUS") val expenseStatus: Int? = null,
    @SerializedName("EXTYPE_ID") val expenseID: Int? = null,
    @SerializedName("EXTYPE_NAME") val expenseName: String? = null,
    @SerializedName("ORG_ID") val orgID: Int? = null
) : Parcelable {
    // Nullable ints are stored as a presence flag (0/1) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Each nullable Int costs one or two ints: createdBy = 5 writes 1 then 5, while null writes
     * only 0, so the reader sees 0 and skips the value read; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (createdBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(createdBy)
        }
        // Strings need no flag, since writeString accepts null and readString returns it.
        parcel.writeString(createdOn)
        if (deleteStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deleteStatus)
        }
        if (expenseStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expenseStatus)
        }
        if (expenseID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expenseID)
        }
        // This second string must stay between expenseID and orgID to match the read order.
        parcel.writeString(expenseName)
        if (orgID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orgID)
        }
    }

    /**
     * A result of 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR; newArray returns an array of the given size
     * filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<PettyExpenseTypeItem> {
        override fun createFromParcel(parcel: Parcel): PettyExpenseTypeItem {
            return PettyExpenseTypeItem(parcel)
        }

        override fun newArray(size: Int): Array<PettyExpenseTypeItem?> {
            return arrayOfNulls(size)
        }
    }
}
