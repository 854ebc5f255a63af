/*
 * Wraps the list of policy acknowledgement results and parcels it as a count followed by each item
 * in list order. createFromParcel reads that count back and rebuilds the same number of items
 * through PolicyAckResultItem.CREATOR.
 */
package com.ixvator.base.pojo.policies

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PolicyAckResponse(
    @SerializedName("result") val result: List<PolicyAckResultItem> = ArrayList()
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many items follow, and an empty list writes just 0.
        parcel.writeInt(result.size)
        result.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PolicyAckResponse> {
        override fun createFromParcel(parcel: Parcel): PolicyAckResponse {
            val size = parcel.readInt()
            // The list is presized to the count read back, and a count of zero makes repeat do
            // nothing, so the result is an empty list.
            val tempList: MutableList<PolicyAckResultItem> = ArrayList(size)
            repeat(size) {
                tempList.add(PolicyAckResultItem.CREATOR.createFromParcel(parcel))
            }
            return PolicyAckResponse(tempList)
        }

        override fun newArray(size: Int): Array<PolicyAckResponse?> {
            return arrayOfNulls(size)
        }
    }

}
