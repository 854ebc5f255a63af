/*
 * Holds a field name, slug and value from JSON, and passes them through a Parcel as three strings
 * that are read back in the order they are written.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CategoryFieldItem(

    @SerializedName("FIELD_NAME")
    val fieldName: String? = null,

    @SerializedName("FIELD_SLUG")
    val fieldSlug: String? = null,

    @SerializedName("FIELD_VALUE")
    val fieldValue: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fieldName)
        dest.writeString(fieldSlug)
        dest.writeString(fieldValue)
    }

    /**
     * Where a null string was written, readString returns null, so absent JSON fields stay null
     * after the round trip.
     */
    companion object CREATOR : Parcelable.Creator<CategoryFieldItem> {
        override fun createFromParcel(parcel: Parcel) = CategoryFieldItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<CategoryFieldItem?>(size)
    }
}
