/*
 * Holds a workflow trigger id and name that Gson fills from JSON, and passes them as a Parcelable.
 * The parcel holds a presence flag, then the id only when it is non-null, then the name, and
 * createFromParcel reads them back in that order.
 */
package com.ixvator.base.pojo.apply

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TriggersData(
    @SerializedName("WORKFLOW_TRIGGER_ID")
    val wORKFLOWTRIGGERID: Int? = null,
    @SerializedName("TRIGGER_NAME")
    val tRIGGERNAME: String? = null) : Parcelable {

    @JvmName("getWORKFLOWTRIGGERIDFn") fun getWORKFLOWTRIGGERID(): Int? = wORKFLOWTRIGGERID

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 marks a present id, a lone 0 marks null
        wORKFLOWTRIGGERID?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(tRIGGERNAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TriggersData> {
        override fun createFromParcel(parcel: Parcel): TriggersData {
            return TriggersData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TriggersData?> {
            return arrayOfNulls(size)
        }
    }
}
