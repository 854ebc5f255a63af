/*
 * Holds a list of employee items and a page count as Gson parses them, and parcels both so they
 * can be passed between components.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.tribe.TribeEmployeesItem

/*
* Class for employee list
*/
data class EmployeeListResponse(
    @SerializedName("employees")
    val employees: MutableList<TribeEmployeesItem>? = mutableListOf(),

    @SerializedName("numPages") val numPages: Int
) : Parcelable {
    /**
     * MutableList(size) calls createFromParcel once per index in order, so items come back in the
     * order they were written. numPages is read last because it was written last.
     */
    constructor(parcel: Parcel) : this(
        // presence flag, then size, then the items
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            TribeEmployeesItem.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt()
    ) {
    }

    /**
     * A null list writes only 0. A two-item list writes 1, 2, both items, then numPages.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (employees == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(employees.size)
            for (item in employees) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(numPages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmployeeListResponse> {
            override fun createFromParcel(parcel: Parcel): EmployeeListResponse {
                return EmployeeListResponse(parcel)
            }

            override fun newArray(size: Int): Array<EmployeeListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
