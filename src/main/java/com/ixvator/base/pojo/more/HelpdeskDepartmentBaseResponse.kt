/*
 * Holds a list of helpdesk departments, which Gson fills from the JSON key "categoryList" rather
 * than "departmentList", and copies it through an Android Parcel. The layout is a presence flag,
 * then the size, then each item.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HelpdeskDepartmentBaseResponse(
    @SerializedName("categoryList")
    val departmentList: List<DepartmentListItem>? = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<DepartmentListItem>(size)
            repeat(size) {
                list.add(DepartmentListItem.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only flag 0 and returns, so the reader sees 0 and yields null without
        // reading a size.
        if (departmentList == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The size must come before the items, because the Parcel constructor uses it to know how
        // many DepartmentListItem reads to make.
        parcel.writeInt(departmentList.size)
        for (item in departmentList) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpdeskDepartmentBaseResponse> {
        override fun createFromParcel(parcel: Parcel): HelpdeskDepartmentBaseResponse {
            return HelpdeskDepartmentBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<HelpdeskDepartmentBaseResponse?> {
            return arrayOfNulls(size)
        }
    }

}
