/*
 * Represents a label and integer value pair from JSON that can be sent in a Parcel, with the
 * nullable value encoded as a flag followed by the int.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CategoryOptionsItem(

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("value")
    val value: Int? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        // Nullable Int: presence flag followed by the value
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoryOptionsItem> {
        /**
         * Reads the label, then the flag. For value 5 the parcel holds 1 then 5 and yields 5, and
         * for null it holds only 0.
         */
        override fun createFromParcel(parcel: Parcel) = CategoryOptionsItem(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<CategoryOptionsItem?>(size)
    }
}
