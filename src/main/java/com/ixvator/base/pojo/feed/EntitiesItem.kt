/*
 * Carries a named item with an id and an assignment flag, read by Gson and passed as a Parcelable.
 * isSelected is declared in the body, so equals, hashCode, copy and parceling ignore it, and it is
 * false after unparceling.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EntitiesItem(

	@field:SerializedName("is_asigned")
	val isAsigned: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null
) : Parcelable {
    var isSelected = false
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() }
        , parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        })
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isAsigned == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(isAsigned)
        }
        parcel.writeString(name)
        // Each nullable Int is written as a flag and then the value. For example, id 7 is written
        // as 1, 7 and a null id as 0 alone, which the Parcel constructor reads back in this order.
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntitiesItem> {
        override fun createFromParcel(parcel: Parcel): EntitiesItem {
            return EntitiesItem(parcel)
        }

        override fun newArray(size: Int): Array<EntitiesItem?> {
            return arrayOfNulls(size)
        }
    }

}
