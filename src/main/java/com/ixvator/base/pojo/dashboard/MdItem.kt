/*
 * Holds one Gson-mapped item built from the JSON keys "static", "w", "moved", "h", "x", "i" and
 * "y", and flattens it into a Parcel. Each nullable Int or Boolean is written as a 0/1 presence
 * flag followed by its value, with Booleans stored as 1 or 0. The String is written directly.
 * createFromParcel reads the values in exactly the written order, so moving any field on one side
 * shifts every later value and corrupts it.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MdItem(
    @SerializedName("static")
    val jsonMemberStatic: Boolean? = null,
    @SerializedName("w")
    val w: Int? = null,
    @SerializedName("moved")
    val moved: Boolean? = null,
    @SerializedName("h")
    val h: Int? = null,
    @SerializedName("x")
    val x: Int? = null,
    @SerializedName("i")
    val i: String? = null,
    @SerializedName("y")
    val y: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (jsonMemberStatic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, moved = false writes 1 then 0, while moved = null writes only 0.
            dest.writeInt(if (jsonMemberStatic) 1 else 0)
        }
        if (w == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(w)
        }
        if (moved == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (moved) 1 else 0)
        }
        if (h == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(h)
        }
        if (x == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(x)
        }
        // There is no presence flag here because Parcel.writeString records null itself, and
        // readString returns it as null.
        dest.writeString(i)
        if (y == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(y)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MdItem> = object : Parcelable.Creator<MdItem> {
            override fun createFromParcel(parcel: Parcel) = MdItem(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<MdItem?>(size)
        }
    }
}
