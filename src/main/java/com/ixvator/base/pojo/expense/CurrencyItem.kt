/*
 * Carries one currency record mapped from upper-case JSON keys by Gson annotations and flattens it
 * into an Android Parcel. writeToParcel writes the eight fields in constructor order, with a 0/1
 * presence flag before each nullable number. CREATOR reads them back in exactly that sequence.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CurrencyItem(


    @SerializedName("CURRENCY_NAME")
    val cURRENCYNAME: String? = null,

    @SerializedName("SYMBOL")
    val sYMBOL: String? = null,

    @SerializedName("EXCHANGE_RATE")
    val eXCHANGERATE: Double? = null,

    @SerializedName("CURRENCY_TYPE")
    val cURRENCYTYPE: Int? = null,

    @SerializedName("UPDATED_BY")
    val uPDATEDBY: String? = null,

    @SerializedName("mainid")
    val mainid: Int? = null,

    @SerializedName("IS_DEFAULT")
    val iSDEFAULT: Int? = null,

    @SerializedName("UPDATED_ON")
    val uPDATEDON: String? = null


) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written directly because writeString accepts null. Only the four numeric fields
     * need a flag, because their primitive writes cannot encode null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cURRENCYNAME)
        parcel.writeString(sYMBOL)
        // For example, a rate of 1.25 writes Int 1 and then Double 1.25, while null writes only
        // Int 0. The parcel length therefore depends on which fields are set.
        if (eXCHANGERATE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(eXCHANGERATE)
        }
        if (cURRENCYTYPE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cURRENCYTYPE)
        }
        parcel.writeString(uPDATEDBY)
        if (mainid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mainid)
        }
        if (iSDEFAULT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iSDEFAULT)
        }
        parcel.writeString(uPDATEDON)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyItem> =
            object : Parcelable.Creator<CurrencyItem> {
                // Each flag decides whether the next value is read at all. Reordering here or in
                // writeToParcel shifts every later field and corrupts the rebuilt item.
                override fun createFromParcel(parcel: Parcel): CurrencyItem {
                    return CurrencyItem(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                    )
                }

                // Creates an array of the requested size for parcelled items, with every slot
                // starting as null.
                override fun newArray(size: Int): Array<CurrencyItem?> {
                    return arrayOfNulls(size)
                }
            }
    }


}
