/*
 * Holds a Gson-parsed "data" list of MemberOnLeaveDataItem entries and lets the whole response
 * pass between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * stay mirror images. Each writes a presence flag for the list, then its size, then a presence
 * flag for each element followed by that element's own parcel form.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class EmployeesOnLeaveBaseResponse(

    @field:SerializedName("data")
    val data: List<MemberOnLeaveDataItem?>?

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A lone 0 marks a null list, while an empty list writes 1 and then size 0, so null and
        // empty stay distinct after the round trip.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            for (output in data) {
                if (output == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    output.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeesOnLeaveBaseResponse> = Creator()
    }

    class Creator : Parcelable.Creator<EmployeesOnLeaveBaseResponse> {
        override fun createFromParcel(parcel: Parcel): EmployeesOnLeaveBaseResponse {
            val flag = parcel.readInt() != 0
            var data: ArrayList<MemberOnLeaveDataItem?>? = null
            if (flag) {
                val dataSize = parcel.readInt()
                data = ArrayList(dataSize)
                for (i in 0 until dataSize) {
                    // The per-element flag is read before the item creator is called. For example,
                    // the list [a, null] is read back from the ints 1, 2, 1, then a's fields, then
                    // 0.
                    data.add(if (parcel.readInt() == 0) null else MemberOnLeaveDataItem.CREATOR.createFromParcel(parcel))
                }
            }
            return EmployeesOnLeaveBaseResponse(data)

        }

        override fun newArray(size: Int): Array<EmployeesOnLeaveBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
