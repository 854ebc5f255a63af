/*
 * Parcels an optional list of policy result items as a presence flag, then a count, then each
 * item's own parcel content in list order. Creator reads this back into a new mutable list.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PoliciesBaseResponse(

    @SerializedName("result")
    val result: List<PolicesResultItem>? = null,

    ) : Parcelable {
    class Creator : Parcelable.Creator<PoliciesBaseResponse> {
        override fun createFromParcel(parcel: Parcel): PoliciesBaseResponse {
            return PoliciesBaseResponse(
                if (parcel.readInt() == 0) null else mutableListOf<PolicesResultItem>().apply {
                    // (1..n).count() equals n for positive n, so a count of 3 reads three items,
                    // while a count of 0 gives the empty range 1..0 and an empty list.
                    repeat((1..parcel.readInt()).count()) {
                        add(PolicesResultItem.CREATOR.createFromParcel(parcel))
                    }
                },

                )
        }

        override fun newArray(size: Int): Array<PoliciesBaseResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoliciesBaseResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (result == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(result.size)
            for (i in result.indices) {
                result[i].writeToParcel(dest, flags)
            }
        }
    }
}
