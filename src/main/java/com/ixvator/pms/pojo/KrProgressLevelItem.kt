/*
 * Holds one progress-level entry, filled from JSON through the Gson key names and Parcelable for
 * passing between Android components. The parcel writer and CREATOR must use the same field order,
 * with a presence flag before each nullable Int.
 */
package com.ixvator.pms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KrProgressLevelItem(

        @field:SerializedName("name")
        val name: String? = null,

        @field:SerializedName("comment")
        val comment: String? = null,

        @field:SerializedName("id")
        val id: Int? = null,

        @field:SerializedName("TYPE")
        val tYPE: String? = null,

        @field:SerializedName("status")
        val status: Int? = null
) : Parcelable {
    /**
     * The order is name, comment, flagged id, TYPE, then flagged status. For example, a null id
     * with status 2 writes 0, then 1 and 2.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(comment)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(tYPE)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KrProgressLevelItem> {
        /**
         * These reads mirror writeToParcel. Any added field needs matching changes here, in the
         * writer and in the constructor order.
         */
        override fun createFromParcel(parcel: Parcel): KrProgressLevelItem {
            return KrProgressLevelItem(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<KrProgressLevelItem?> {
            return arrayOfNulls(size)
        }
    }
}
