/*
 * Gson fills the seven nullable values from the JSON keys shown, and the class is parcelled for
 * transfer between Android components. writeToParcel and the Parcel constructor must follow the
 * same declaration order. Booleans are flagged and then stored as 1 or 0 ints. The string i is
 * written bare, because writeString encodes null.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XsItem(@SerializedName("static") val jsonMemberStatic : Boolean? = null,
                  @SerializedName("w") val w : Int? = null,
                  @SerializedName("moved") val moved : Boolean? = null,
                  @SerializedName("h") val h : Int? = null,
                  @SerializedName("x") val x : Int? = null,
                  @SerializedName("i") val i : String? = null,
                  @SerializedName("y") val y : Int? = null): Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    /**
     * Example: static=true, w=null and moved=false write 1,1 then 0 then 1,0 before the remaining
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (jsonMemberStatic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The constructor reads any nonzero int back as true.
            parcel.writeInt(if (jsonMemberStatic) 1 else 0)
        }
        if (w == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(w)
        }
        if (moved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (moved) 1 else 0)
        }
        if (h == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(h)
        }
        if (x == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(x)
        }
        // i sits between x and y with no presence flag, so the constructor's readString must stay
        // at this position.
        parcel.writeString(i)
        if (y == null) {
            parcel.writeInt(0)
            // This early return is safe only because y is written last. Any field written after it
            // would be skipped whenever y is null.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(y)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR rebuilds instances through the Parcel constructor and creates
     * null-filled arrays on request.
     */
    companion object CREATOR : Parcelable.Creator<XsItem> {
        override fun createFromParcel(parcel: Parcel): XsItem {
            return XsItem(parcel)
        }

        override fun newArray(size: Int): Array<XsItem?> {
            return arrayOfNulls(size)
        }
    }
}
