/*
 * Holds one currency record read from uppercase JSON keys and passes it between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must use the same field order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CurrencyItem(
    @SerializedName("COUNTRY_NAME")
    val countryName: String? = null,
    @SerializedName("ID")
    val iD: Int? = null,
    @SerializedName("NAME")
    val name: String? = null,
    @SerializedName("SHORT_CODE")
    val shortCode: String? = null,
    @SerializedName("SYMBOL")
    val symbol: String? = null
) : Parcelable {
    /**
     * The JvmName suffixes keep these alias getters from clashing with getID, the JVM getter
     * generated for iD.
     */
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
    /**
     * Reads in writeToParcel order; for the id, a flag of 0 gives null and any other flag is
     * followed by the value, so id 7 arrives as 1, 7.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryName)
        // A nullable Int is written as a presence flag followed by the value when present
        if (iD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iD)
        }
        parcel.writeString(name)
        parcel.writeString(shortCode)
        parcel.writeString(symbol)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrencyItem> {
        override fun createFromParcel(parcel: Parcel): CurrencyItem {
            return CurrencyItem(parcel)
        }

        override fun newArray(size: Int): Array<CurrencyItem?> {
            return arrayOfNulls(size)
        }
    }
}
