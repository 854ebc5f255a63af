/*
 * Holds a nullable list of nullable integers that Gson reads from the "result" key, and carries it
 * across Android Parcels. writeToParcel and CREATOR.createFromParcel must stay mirror images,
 * because the parcel has no field names and is read back purely by position.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpdeskReAssignBaseResponse(
    @SerializedName("result")
    val result: List<Int?>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val result = result
        // A null list is written as a single 0 and the method returns early, which works because
        // result is the only field. For example, [5, null] is written as 1, 2, 1, 5, 0.
        if (result == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(result.size)
        for (value in result) {
            if (value == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(value)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HelpdeskReAssignBaseResponse> {
        override fun createFromParcel(parcel: Parcel): HelpdeskReAssignBaseResponse = with(parcel) {
            var list: ArrayList<Int?>? = null
            if (readInt() != 0) {
                val size = readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // The presence flag is read first, and the second readInt runs only when that
                    // flag is non-zero. A null slot therefore consumes one int and a present value
                    // consumes two.
                    list.add(if (readInt() == 0) null else readInt())
                }
            }
            HelpdeskReAssignBaseResponse(list)
        }

        override fun newArray(size: Int) = arrayOfNulls<HelpdeskReAssignBaseResponse>(size)
    }
}
