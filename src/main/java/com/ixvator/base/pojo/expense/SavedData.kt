/*
 * Carries one saved expense entry that Gson fills from JSON and that Android can pass as a Parcel.
 * writeToParcel and createFromParcel must keep the same field order and null flags, or every later
 * field is misread.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SavedData(
    @SerializedName("item_id")
    var itemId: Int? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("remarks")
    var remarks: String? = null,
    @SerializedName("categoryId")
    var categoryId: Int? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable number is written as a flag int, 0 for null or 1 followed by the value, so
        // itemId 5 becomes 1, 5.
        if (itemId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemId!!)
        }
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount!!)
        }
        dest.writeString(remarks)
        if (categoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoryId!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedData> {
        override fun createFromParcel(parcel: Parcel): SavedData {
            // Arguments are evaluated in order, so the reads follow the write order: flag then
            // value for itemId and amount, then remarks, then flag then value for categoryId.
            return SavedData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SavedData?> {
            return arrayOfNulls(size)
        }
    }
}
