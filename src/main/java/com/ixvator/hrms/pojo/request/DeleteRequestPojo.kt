/*
 * Request body holding an optional request id and type, sent as request_id and request_type in
 * JSON and also passable through a Parcel. Each nullable Int is written as a flag, followed by the
 * value only when present.
 */
package com.ixvator.hrms.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeleteRequestPojo(
    @SerializedName("request_id")
    val requestID: Int? = null,
    @SerializedName("request_type")
    val requestType: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: requestID 42 writes 1 then 42, while null writes only 0, so the reader must
        // check the flag before reading a value.
        if (requestID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestID)
        }
        if (requestType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeleteRequestPojo> {
        override fun createFromParcel(parcel: Parcel): DeleteRequestPojo {
            // Named arguments are evaluated top to bottom, matching the write order; swapping
            // either side would swap the id and type.
            return DeleteRequestPojo(
                requestID = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                requestType = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<DeleteRequestPojo?> {
            return arrayOfNulls(size)
        }
    }
}
