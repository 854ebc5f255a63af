/*
 * Carries one optional reason id that Gson fills from the JSON key reason_id, and passes it
 * between Android components as a Parcelable. writeToParcel and createFromParcel must use the same
 * layout.
 */
package com.ixvator.base.pojo.apply

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResignationReasonIDs(
    @SerializedName("reason_id")
    var reason_id: Int? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 marks a present id, a lone 0 marks null
        reason_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResignationReasonIDs> {
        override fun createFromParcel(parcel: Parcel): ResignationReasonIDs {
            // The first readInt takes the presence flag, and the second runs only when the flag is
            // not 0. For example, a parcel holding 1, 7 gives reason_id 7.
            return ResignationReasonIDs(
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ResignationReasonIDs?> {
            return arrayOfNulls(size)
        }
    }
}
