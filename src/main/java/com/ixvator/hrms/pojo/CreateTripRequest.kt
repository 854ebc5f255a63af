/*
 * Trip creation request holding location IDs, a date and an employee ID, mapped by Gson and made
 * Parcelable by hand. writeToParcel and createFromParcel must agree on order: the list flag, the
 * size, a flag and value for each element, then the date and employee ID strings. Adding or
 * reordering a field means changing both methods in step.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateTripRequest(
    @SerializedName("LOCATION") val lOCATION: List<Int?>? = null,
    @SerializedName("DATE") val dATE: String? = null,
    @SerializedName("EMP_ID") val eMPID: String? = null
) : Parcelable {

    // List is written as a presence flag and size, then each element as a presence flag and value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lOCATION == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lOCATION.size)
            for (item in lOCATION) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(item)
                }
            }
        }
        parcel.writeString(dATE)
        parcel.writeString(eMPID)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Kotlin emits the static CREATOR field that the Android Parcelable contract
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<CreateTripRequest> {
        override fun createFromParcel(parcel: Parcel): CreateTripRequest {
            var list: ArrayList<Int?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val items = ArrayList<Int?>(size)
                for (i in 0 until size) {
                    // The flag is read before the value, so for the list [5, null] the ints 1, 2,
                    // 1, 5, 0 are consumed in the same order they were written.
                    items.add(if (parcel.readInt() == 0) null else parcel.readInt())
                }
                list = items
            }
            // Arguments are evaluated left to right, so dATE is read before eMPID, matching the
            // write order.
            return CreateTripRequest(list, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CreateTripRequest?> {
            return arrayOfNulls(size)
        }
    }
}
