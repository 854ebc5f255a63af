/*
 * Holds who created an item, as a nullable self flag and an email, and parcels both by hand.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Creator(
    @SerializedName("self") val self: Boolean? = null,
    @SerializedName("email") val email: String? = null
):Parcelable{
    /**
     * A nullable Boolean takes two ints: a presence flag, then 1 for true or 0 for false. So self
     * = false writes 1, 0, and null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (self == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(self!!) 1 else 0)
        }

        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Creator> {
        override fun createFromParcel(parcel: Parcel): Creator {
            return Creator(
                if (parcel.readInt() == 0){
                    null
                }else{
                    // Any nonzero value reads as true.
                    parcel.readInt() != 0
                },
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Creator?> {
            return arrayOfNulls(size)
        }
    }


}
