/*
 * Holds one category's icon, description, colour and name as Gson parses them from upper-case JSON
 * keys, and flattens them into a Parcel so they can pass between Android components. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CATEGORYDETAILS(

    @SerializedName("CATEGORY_ICON")
    val cATEGORYICON: Int? = null,

    @SerializedName("DESCRIPTION")
    val dESCRIPTION: String? = null,

    @SerializedName("CATEGORY_COLOR")
    val cATEGORYCOLOR: String? = null,

    @SerializedName("CATEGORY_NAME")
    val cATEGORYNAME: String? = null
) : Parcelable {
    @get:JvmName("getcategoryname_") val categoryname: String? get() = cATEGORYNAME
    /**
     * The explicit JVM name is needed because the getter generated for cATEGORYNAME is already
     * getCATEGORYNAME.
     */
    @get:JvmName("getCATEGORYNAME_") val CATEGORYNAME: String? get() = cATEGORYNAME
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable Int: presence flag followed by the value
        if (cATEGORYICON == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cATEGORYICON)
        }
        dest.writeString(dESCRIPTION)
        dest.writeString(cATEGORYCOLOR)
        dest.writeString(cATEGORYNAME)
    }

    companion object CREATOR : Parcelable.Creator<CATEGORYDETAILS> {
        /**
         * Reads the fields back in write order, and a zero flag yields a null icon without
         * consuming a second int.
         */
        override fun createFromParcel(parcel: Parcel) = CATEGORYDETAILS(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<CATEGORYDETAILS?>(size)
    }
}
