/*
 * Holds two optional codes and copies them to and from an Android Parcel as two strings. It
 * carries no serialization name annotations.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

data class PlusCode(
    val compoundCode: String? = null,
    val globalCode: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlusCode> {
            override fun createFromParcel(parcel: Parcel): PlusCode {
                // compoundCode is read before globalCode, the same order writeToParcel writes
                // them. Swapping the order on one side only would swap the two values.
                return PlusCode(
                    compoundCode = parcel.readString(),
                    globalCode = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<PlusCode?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(compoundCode)
        parcel.writeString(globalCode)
    }
}
