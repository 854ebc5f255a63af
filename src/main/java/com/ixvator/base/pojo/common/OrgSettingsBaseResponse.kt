package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The settings of the organisation of the user.
 */
data class OrgSettingsBaseResponse(
    @SerializedName("orgId") var orgId: Int? = null,
    @SerializedName("settings") var settings: Any? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        orgId = parcel.readValue(Int::class.java.classLoader) as Int?,
        settings = parcel.readValue(OrgSettingsBaseResponse::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(orgId)
        parcel.writeValue(settings)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrgSettingsBaseResponse> {
        override fun createFromParcel(parcel: Parcel): OrgSettingsBaseResponse = OrgSettingsBaseResponse(parcel)

        override fun newArray(size: Int): Array<OrgSettingsBaseResponse?> = arrayOfNulls(size)
    }
}
