/*
 * Holds one entry point record that Gson fills from JSON keys such as regionCode and uri, and lets
 * it pass between Android components as a Parcelable. The five strings go through writeToParcel
 * and Creator.createFromParcel in the same fixed order, because a Parcel stores values by position
 * and keeps no field names.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EntryPointsItem(@SerializedName("regionCode") val regionCode: String? = null,
                           @SerializedName("pin") val pin: String? = null,
                           @SerializedName("entryPointType") val entryPointType: String? = null,
                           @SerializedName("label") val label: String? = null,
                           @SerializedName("uri") val uri: String? = null):Parcelable
{
    override fun describeContents(): Int {
        return 0
    }
    // Parcel.writeString accepts null, so each nullable field can be written directly without a
    // presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(regionCode)
        dest.writeString(pin)
        dest.writeString(entryPointType)
        dest.writeString(label)
        dest.writeString(uri)

    }
    class Creator : Parcelable.Creator<EntryPointsItem> {
        override fun createFromParcel(parcel: Parcel): EntryPointsItem {
            return EntryPointsItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }
        override fun newArray(size: Int): Array<EntryPointsItem?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryPointsItem> = Creator()
    }
}
