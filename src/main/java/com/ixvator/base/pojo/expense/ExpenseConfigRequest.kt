/*
 * Wraps a list of id strings for Gson and copies it through an Android Parcel as one string list.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExpenseConfigRequest (
    @SerializedName("id") val id: List<String> = ArrayList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(id)
    }

    companion object CREATOR : Parcelable.Creator<ExpenseConfigRequest> {
        override fun createFromParcel(parcel: Parcel): ExpenseConfigRequest {
            // The !! relies on writeToParcel always writing a list, which holds because id is
            // non-nullable.
            return ExpenseConfigRequest(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<ExpenseConfigRequest?> {
            return arrayOfNulls(size)
        }
    }
}
