/*
 * Holds the leave-list response whose data key lists MemberOnLeaveDataItem entries, and passes it
 * through an Android Parcel. Both the list and each entry may be null, so the writer puts a marker
 * before the list and another before every entry. createFromParcel reads them in the same sequence
 * and rebuilds the nulls in their original positions.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmployeesOnLeaveBaseResponse(
        @SerializedName("data") val data: List<MemberOnLeaveDataItem?>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.data.size)
            for (i in this.data) {
                // A null entry writes only 0, so for example [a, null] writes 1 and 2, then 1 plus
                // a's data, then 0.
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }

            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeesOnLeaveBaseResponse> = object : Parcelable.Creator<EmployeesOnLeaveBaseResponse> {
            override fun createFromParcel(parcel: Parcel): EmployeesOnLeaveBaseResponse {
                return EmployeesOnLeaveBaseResponse(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            val size = parcel.readInt()
                            val tmpData = ArrayList<MemberOnLeaveDataItem?>(size)
                            for (i in 0 until size) {
                                // The item creator is called only after a nonzero marker, so a
                                // null slot uses up one int and stays null.
                                tmpData.add(if (parcel.readInt() == 0) {
                                    null
                                } else {
                                    MemberOnLeaveDataItem.CREATOR.createFromParcel(parcel)
                                })

                            }
                            tmpData
                        }

                )
            }

            override fun newArray(size: Int): Array<EmployeesOnLeaveBaseResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
