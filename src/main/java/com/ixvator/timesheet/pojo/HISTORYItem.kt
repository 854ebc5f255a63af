/*
 * Holds one history entry mapped by Gson from upper-case JSON keys, including an optional nested
 * creator object, and makes it Parcelable. writeToParcel and the CREATOR companion handle the
 * fields in the same fixed order and hand the nested object to its own parcel methods.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HISTORYItem(@field:SerializedName("CREATED_BY") val CREATEDBY: Int? = null,

                       @field:SerializedName("HISTORY_ID") val HISTORYID: Int? = null,

                       @field:SerializedName("TIMELINE_JSON") val TIMELINEJSON: String? = null,

                       @field:SerializedName("CREATED_AT") val CREATEDAT: String? = null,

                       @field:SerializedName("CREATOR") val cREATOR: com.ixvator.timesheet.pojo.CREATOR? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HISTORYItem> {
        // Each nullable value is preceded by a flag: 0 means null, anything else means a value follows.
        override fun createFromParcel(parcel: Parcel): HISTORYItem {
            return HISTORYItem(
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    when (0) {
                        // when (0) compares the flag just read with 0: a zero flag yields null,
                        // and otherwise the nested object is read from the same parcel position.
                        // The fully qualified name is required because plain CREATOR here means
                        // this companion object.
                        parcel.readInt() -> null
                        else -> com.ixvator.timesheet.pojo.CREATOR.createFromParcel(parcel)
                    })
        }

        override fun newArray(size: Int): Array<HISTORYItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (CREATEDBY) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // No cast is needed because CREATEDBY is a val, which Kotlin smart-casts to Int
                // after the null check.
                parcel.writeInt(CREATEDBY)
            }
        }
        when (HISTORYID) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(HISTORYID)
            }
        }
        parcel.writeString(TIMELINEJSON)
        parcel.writeString(CREATEDAT)
        when (cREATOR) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // The nested object is written right after its flag, which is where
                // createFromParcel expects it.
                cREATOR.writeToParcel(parcel, flags)
            }
        }
    }
}
