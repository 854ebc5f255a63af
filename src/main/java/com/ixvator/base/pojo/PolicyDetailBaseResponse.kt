/*
 * Holds a list of MyPolicyDetailItem that Gson reads from the "PolicyDetailBaseResponse" JSON key,
 * and passes it through an Android Parcel by hand. writeToParcel writes a count and then each item
 * in turn, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PolicyDetailBaseResponse(
    @SerializedName("PolicyDetailBaseResponse") val myPolicyDetail : List<MyPolicyDetailItem> = mutableListOf()
) : Parcelable {
    /**
     * This must mirror writeToParcel, because the leading int sets how many items are read: a
     * count of 0 gives an empty list, and a count of 2 reads exactly two items.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { count ->
            ArrayList<MyPolicyDetailItem>(count).apply {
                for (i in 0 until count) {
                    add(MyPolicyDetailItem.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(myPolicyDetail.size)
        for (item in myPolicyDetail) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PolicyDetailBaseResponse> {
        override fun createFromParcel(parcel: Parcel): PolicyDetailBaseResponse {
            return PolicyDetailBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<PolicyDetailBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
