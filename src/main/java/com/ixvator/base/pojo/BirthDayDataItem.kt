/*
 * Holds one birthday list entry as Gson maps it: a name, a profile image string, an employee id
 * and a nested personal details object. It is also Parcelable. The nested object is written inline
 * through its own writeToParcel and read back through its CREATOR, so the parcel layouts of both
 * classes must stay in step.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BirthDayDataItem(
    @SerializedName("km_employeee_personal_details")
    val kmEmployeeePersonalDetails: BithdayKmEmployeeePersonalDetails? = null,

    @SerializedName("EMPLOYEE_NAME")
    val eMPLOYEENAME: String? = null,

    @SerializedName("USER_IMAGE_PROFILE")
    val profileImage: String? = null,

    @SerializedName("EMPLOYEE_ID")
    val EMPLOYEE_ID: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BithdayKmEmployeeePersonalDetails.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the nested details follow. Null writes only 0; otherwise 1
        // is written, followed by the details' own fields. The constructor reads those fields with
        // BithdayKmEmployeeePersonalDetails.CREATOR only after it sees a non-zero flag.
        if (kmEmployeeePersonalDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            kmEmployeeePersonalDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(eMPLOYEENAME)
        parcel.writeString(profileImage)
        if (EMPLOYEE_ID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(EMPLOYEE_ID)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BirthDayDataItem> {
        override fun createFromParcel(parcel: Parcel): BirthDayDataItem {
            return BirthDayDataItem(parcel)
        }

        override fun newArray(size: Int): Array<BirthDayDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
