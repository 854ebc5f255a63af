/*
 * Holds one field name, its values string and a mandatory flag, parsed by Gson and passed as a
 * Parcelable. A 0/1 flag is written before the nullable Int, and the parcel constructor reads the
 * fields back in write order.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OldValueItem(
    @SerializedName("FIELD_NAME")
    val fIELDNAME: String? = null,
    @SerializedName("FEILD_VALUES")
    val fEILDVALUES: String? = null,
    @SerializedName("IS_MANDATORY")
    val iSMANDATORY: Int? = null
) : Parcelable {
    @get:JvmName("getFIELDNAME_") val FIELDNAME: String? get() = fIELDNAME
    @get:JvmName("getFEILDVALUES_") val FEILDVALUES: String? get() = fEILDVALUES
    @get:JvmName("getISMANDATORY_") val ISMANDATORY: Int? get() = iSMANDATORY
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fIELDNAME)
        parcel.writeString(fEILDVALUES)
        // The let block writes flag 1 before the outer writeInt receives its argument. A non-null
        // 5 is therefore written as 1 then 5, while null skips the block and writes only 0,
        // matching the constructor's reads.
        parcel.writeInt(iSMANDATORY?.let {
            parcel.writeInt(1)
            return@let it
        }?:0)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which the Android
     * framework uses to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OldValueItem> {
        override fun createFromParcel(parcel: Parcel): OldValueItem {
            return OldValueItem(parcel)
        }

        override fun newArray(size: Int): Array<OldValueItem?> {
            return arrayOfNulls(size)
        }
    }
}
