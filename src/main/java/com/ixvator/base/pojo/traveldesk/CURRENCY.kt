/*
 * Carries one currency record that Gson parses from upper-case JSON keys, and writes it to and
 * rebuilds it from an Android Parcel. writeToParcel and CREATOR.createFromParcel work as a pair:
 * the constructor arguments are read by position, so their order must match the write order
 * exactly, including the presence flag before the nullable ID.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CURRENCY(

    @SerializedName("CURRENCY")
    val cURRENCY: String? = null,

    @SerializedName("CURRENCY_ID")
    val cURRENCYID: Int? = null,

    @SerializedName("SYMBOL")
    val sYMBOL: String? = null,

    @SerializedName("COUNTRY_NAME")
    val cOUNTRYNAME: String? = null,

    @SerializedName("SHORT_CODE")
    val sHORTCODE: String? = null,

    @SerializedName("SUB_CURRENCY")
    val sUBCURRENCY: String? = null,

    @SerializedName("ABBREVIATION")
    val aBBREVIATION: String? = null,

    @SerializedName("NAME")
    val nAME: String? = null
) : Parcelable {
    @get:JvmName("getCOUNTRYNAME_") val COUNTRYNAME: String? get() = cOUNTRYNAME
    /**
     * Renamed on the JVM because getCURRENCY would collide with the getter generated for cURRENCY.
     */
    @get:JvmName("getCURRENCY_") val CURRENCY: String? get() = cURRENCY
    @get:JvmName("getname_") val name: String? get() = nAME
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The sequence written is currency, ID flag and value, symbol, country name, short code,
        // sub currency, abbreviation and name. A new field must go in at the same place in
        // createFromParcel.
        dest.writeString(cURRENCY)
        // Nullable Int: presence flag followed by the value
        if (cURRENCYID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cURRENCYID)
        }
        dest.writeString(sYMBOL)
        dest.writeString(cOUNTRYNAME)
        dest.writeString(sHORTCODE)
        dest.writeString(sUBCURRENCY)
        dest.writeString(aBBREVIATION)
        dest.writeString(nAME)
    }

    companion object CREATOR : Parcelable.Creator<CURRENCY> {
        override fun createFromParcel(parcel: Parcel): CURRENCY {
            return CURRENCY(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CURRENCY?> {
            return arrayOfNulls(size)
        }
    }
}
