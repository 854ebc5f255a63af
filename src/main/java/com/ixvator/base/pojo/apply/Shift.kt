package com.ixvator.base.pojo.apply

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The shift of the day a comp off is asked for: the comp off types it allows (comma separated) and
 * after how many days a comp off expires.
 */
data class Shift(
    @SerializedName("SHFT_ID") var sHFTID: Int? = null,
    @SerializedName("SHIFT_NAME") var sHIFTNAME: String? = null,
    @SerializedName("COMPOFF_TYPE") var cOMPOFFTYPE: String? = null,
    @SerializedName("COMPOOFF_EXPIRY_DAYS") var cOMPOOFFEXPIRYDAYS: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        sHFTID = parcel.readValue(Int::class.java.classLoader) as Int?,
        sHIFTNAME = parcel.readString(),
        cOMPOFFTYPE = parcel.readString(),
        cOMPOOFFEXPIRYDAYS = parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(sHFTID)
        parcel.writeString(sHIFTNAME)
        parcel.writeString(cOMPOFFTYPE)
        parcel.writeValue(cOMPOOFFEXPIRYDAYS)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Shift> {
        override fun createFromParcel(parcel: Parcel): Shift = Shift(parcel)

        override fun newArray(size: Int): Array<Shift?> = arrayOfNulls(size)
    }
}
