/*
 * Holds one page of employee results read by Gson from the JSON keys numPages, total_rows and
 * employees, and lets it be passed through an Android Parcel. writeToParcel writes each nullable
 * count as a 0/1 presence flag, followed by the value only when it is present. It then writes the
 * list size and each employee in turn. The private constructor reads the same fields in the same
 * order, so any change to one side must be made to the other.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyEmployeesBaseResponse (

    @SerializedName("numPages") val numPages : Int? = null,
    @SerializedName("total_rows") val totalRows : Int? = null,
    @SerializedName("employees") val employees : MutableList<EmployeeDataItem> = mutableListOf()

): Parcelable
{
    companion object CREATOR : Parcelable.Creator<CompanyEmployeesBaseResponse> {
        override fun createFromParcel(parcel: Parcel): CompanyEmployeesBaseResponse {
            return CompanyEmployeesBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<CompanyEmployeesBaseResponse?> {
            return arrayOfNulls(size)
        }
    }

    // Each nullable Int reads its flag first and reads the value only when the flag is nonzero,
    // which mirrors writeToParcel.
    private constructor(parcel: Parcel) : this(
        numPages  = if (parcel.readInt() == 0) null else parcel.readInt(),
        totalRows  = if (parcel.readInt() == 0) null else parcel.readInt(),
        // list is stored as its size followed by each item
        employees = MutableList(parcel.readInt()) { EmployeeDataItem.CREATOR.createFromParcel(parcel) }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, numPages = 3 writes 1 then 3, while null writes a single 0.
        if (numPages == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(numPages)
        }
        if (totalRows == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(totalRows)
        }
        parcel.writeInt(employees.size)
        for (item in employees) {
            // Items are written one after another with no length per item, so if one item is read
            // wrongly, every read after it is shifted.
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
