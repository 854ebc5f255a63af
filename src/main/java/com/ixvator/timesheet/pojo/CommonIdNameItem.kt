/*
 * Holds an optional name and integer id mapped by Gson, parcels them, and renders as its name
 * wherever the object is turned into text.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommonIdNameItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Int? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // A nullable Int has no direct Parcel form, so a presence flag comes first: id=5 writes 1
        // then 5, and a null id writes only 0.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // A null name shows as empty text rather than the word null.
        return name ?: ""
    }

    companion object CREATOR : Parcelable.Creator<CommonIdNameItem> {
        override fun createFromParcel(parcel: Parcel): CommonIdNameItem {
            return CommonIdNameItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CommonIdNameItem?> {
            return arrayOfNulls(size)
        }
    }
}
