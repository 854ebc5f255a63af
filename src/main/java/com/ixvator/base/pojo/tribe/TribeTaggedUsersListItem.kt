/*
 * Holds an employee id and name that Gson fills from the "employeeId" and "employeeName" keys, and
 * lets the pair travel in an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order, or the values read back will be shifted.
 */
package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TribeTaggedUsersListItem(
        @SerializedName("employeeId")
        val employeeId: Int? = null,
        @SerializedName("employeeName")
        val employeeName: String? = null
): Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // A leading 0 marks a null id, 1 is followed by the value
                if (employeeId == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeInt(employeeId)
                }
                dest.writeString(employeeName)
        }

        companion object CREATOR : Parcelable.Creator<TribeTaggedUsersListItem> {
                /**
                 * The flag is read first, and the id is read only when the flag is nonzero, so a
                 * null id comes back as null rather than 0.
                 */
                override fun createFromParcel(parcel: Parcel): TribeTaggedUsersListItem {
                        return TribeTaggedUsersListItem(
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<TribeTaggedUsersListItem?> {
                        return arrayOfNulls(size)
                }
        }
}
