/*
 * Holds one petty-cash expense entry as fields mapped to JSON by Gson, and flattens it into a
 * Parcel so it can pass between Android components. writeToParcel and CREATOR.createFromParcel
 * must visit the fields in the same order: itemId, amount, remarks, then categoryId.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SavedPettyExpenseData(
    @SerializedName("item_id") var itemId: Int? = null,
    @SerializedName("amount") var amount: Int? = null,
    @SerializedName("remarks") var remarks: String? = null,
    @SerializedName("categoryId") var categoryId: Int? = null,
) : Parcelable {

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into a local so the smart cast to Int holds, because the var property could
        // change between the null check and the write.
        val itemId = itemId
        if (itemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemId)
        }
        val amount = amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        // writeString records a null string itself, so remarks needs no presence flag.
        parcel.writeString(remarks)
        val categoryId = categoryId
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedPettyExpenseData> {
        override fun createFromParcel(parcel: Parcel): SavedPettyExpenseData {
            // Kotlin evaluates the arguments left to right, so each flag read is followed at once
            // by its value read. For example, flag 1 then 250 gives amount 250, while flag 0 gives
            // null and reads no value.
            return SavedPettyExpenseData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SavedPettyExpenseData?> {
            return arrayOfNulls(size)
        }
    }
}
