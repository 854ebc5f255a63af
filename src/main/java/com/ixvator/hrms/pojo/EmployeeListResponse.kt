/*
 * Wraps the employee list returned under the JSON key employees and flattens it into an Android
 * Parcel. writeToParcel writes a null marker, then the list size, then each TribeEmployeesItem's
 * own parcel data. createFromParcel reads the size and rebuilds that many items with
 * TribeEmployeesItem.CREATOR.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.hrms.pojo.tribe.TribeEmployeesItem

data class EmployeeListResponse @JvmOverloads constructor(
        @SerializedName("employees") val employees: List<TribeEmployeesItem>? = ArrayList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.employees == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.employees.size)
            // Items carry no marker of their own, so the reader relies on the count to know how
            // many to rebuild.
            for (i in this.employees) {
                i.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeeListResponse> = object : Parcelable.Creator<EmployeeListResponse> {
            override fun createFromParcel(parcel: Parcel): EmployeeListResponse {
                return EmployeeListResponse(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // Capacity is preset to the count, so a list of 3 reads 1, then 3,
                            // then three item blocks.
                            val size = parcel.readInt()
                            val tmpEmployees = ArrayList<TribeEmployeesItem>(size)
                            for (i in 0 until size) {
                                tmpEmployees.add(TribeEmployeesItem.CREATOR.createFromParcel(parcel))
                            }
                            tmpEmployees
                        }

                )
            }

            override fun newArray(size: Int): Array<EmployeeListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
