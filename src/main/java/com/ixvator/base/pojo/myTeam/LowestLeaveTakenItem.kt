package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An employee of the "lowest leave taken" list of my team with the count.
 */
data class LowestLeaveTakenItem(
    @SerializedName("employeeId") var employeeId: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("designation") var designation: String? = null,
    @SerializedName("profileSrc") var profileSrc: String? = null,
    @SerializedName("count") var count: Double? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        employeeId = parcel.readValue(Int::class.java.classLoader) as Int?,
        name = parcel.readString(),
        designation = parcel.readString(),
        profileSrc = parcel.readString(),
        count = parcel.readValue(Double::class.java.classLoader) as Double?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(employeeId)
        parcel.writeString(name)
        parcel.writeString(designation)
        parcel.writeString(profileSrc)
        parcel.writeValue(count)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LowestLeaveTakenItem> {
        override fun createFromParcel(parcel: Parcel): LowestLeaveTakenItem = LowestLeaveTakenItem(parcel)

        override fun newArray(size: Int): Array<LowestLeaveTakenItem?> = arrayOfNulls(size)
    }
}
