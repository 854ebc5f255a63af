/*
 * Holds a conference solution's name, key and icon URI, mapped from JSON by Gson. It is sent
 * through Parcels as the name string, then a 0/1 flag with the key body only when the flag is 1,
 * then the iconUri string.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConferenceSolution(

    @SerializedName("name") val name: String? = null,
    @SerializedName("key") val key: Key? = null,
    @SerializedName("iconUri") val iconUri: String? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        key?.let{
            parcel.writeInt(1)
            it.writeToParcel(parcel,flags)
        }?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(iconUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConferenceSolution> {
        override fun createFromParcel(parcel: Parcel): ConferenceSolution {
            // The three arguments are evaluated left to right, so the reads happen in the order
            // writeToParcel wrote them. A 0 flag yields a null key, and no key body is read.
            return ConferenceSolution(
                parcel.readString(),
                if (parcel.readInt() == 0){
                    null
                }else{
                    Key.createFromParcel(parcel)
                },
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ConferenceSolution?> {
            return arrayOfNulls(size)
        }
    }

}
