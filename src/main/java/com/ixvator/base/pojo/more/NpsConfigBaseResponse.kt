/*
 * Holds an optional flag, which Gson reads from the "show_nps_dailog" key, and moves it through an
 * Android Parcel as one or two ints.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NpsConfigBaseResponse(

    @SerializedName("show_nps_dailog")
    var showNpsDailog: Boolean? = null,

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NpsConfigBaseResponse> {
            override fun createFromParcel(parcel: Parcel): NpsConfigBaseResponse {
                // The second int is turned back into a Boolean, so true travels as 1, 1, false as
                // 1, 0, and null as a single 0.
                return NpsConfigBaseResponse(
                    showNpsDailog = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<NpsConfigBaseResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable value: presence flag first, then the value
        val showNpsDailog = this.showNpsDailog
        // Copying the var into a local first lets the compiler smart-cast it to Boolean in the
        // branch below.
        if (showNpsDailog == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showNpsDailog) 1 else 0)
        }
    }
}
