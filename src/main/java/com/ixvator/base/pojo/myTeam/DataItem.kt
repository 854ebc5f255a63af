/*
 * Holds one label with an optional Double value read by Gson and carried in a Parcel. The label is
 * written as a nullable string, and the value as a 0/1 flag followed by the double.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataItem (

   @SerializedName("label") val label : String? = null,
   @SerializedName("value") val value : Double? = null

):Parcelable {

    companion object CREATOR : Parcelable.Creator<DataItem> {
        override fun createFromParcel(parcel: Parcel): DataItem {
            return DataItem(parcel)
        }

        override fun newArray(size: Int): Array<DataItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the label and then the flag, in the order used by writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        label = parcel.readString(),
        value  = if (parcel.readInt() == 0) null else parcel.readDouble()

    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // value = 2.5 writes 1 then 2.5, while null writes only 0, which reads back as null.
        if (value == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }

    }

    override fun describeContents(): Int {
        return 0
    }
}
