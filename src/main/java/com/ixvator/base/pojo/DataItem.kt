package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One person of a dashboard insight card (on leave, celebrating, on duty): name, photo url,
 * date ("yyyy-MM-dd") and code; holidayName is set for holiday rows.
 */
data class DataItem(
    @SerializedName("employeeName") var employeeName: String? = null,
    @SerializedName("employeeImage") var employeeImage: String? = null,
    @SerializedName("date") var date: String? = null,
    @SerializedName("employeeCode") var employeeCode: String? = null,
    @SerializedName("holidayName") var holidayName: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        employeeName = parcel.readString(),
        employeeImage = parcel.readString(),
        date = parcel.readString(),
        employeeCode = parcel.readString(),
        holidayName = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeName)
        parcel.writeString(employeeImage)
        parcel.writeString(date)
        parcel.writeString(employeeCode)
        parcel.writeString(holidayName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DataItem> {
        override fun createFromParcel(parcel: Parcel): DataItem = DataItem(parcel)

        override fun newArray(size: Int): Array<DataItem?> = arrayOfNulls(size)
    }
}
