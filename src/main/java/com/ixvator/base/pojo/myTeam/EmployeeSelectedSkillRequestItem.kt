/*
 * Pairs a skill name with an optional rating, which Gson fills from JSON and which can be changed
 * after creation, and copies both through a Parcel.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EmployeeSelectedSkillRequestItem(
    @SerializedName("NAME")
    var name: String? = null,
    @SerializedName("RATING")
    var rating: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Because rating is a var, the compiler cannot smart-cast it after the null test, hence
        // the !!. A null rating writes a lone 0 flag, while rating 4 writes 1 then 4.
        if (rating == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rating!!)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EmployeeSelectedSkillRequestItem> {
        override fun createFromParcel(parcel: Parcel): EmployeeSelectedSkillRequestItem {
            return EmployeeSelectedSkillRequestItem(parcel)
        }

        override fun newArray(size: Int): Array<EmployeeSelectedSkillRequestItem?> {
            return arrayOfNulls(size)
        }
    }
}
