/*
 * Wraps one optional task id, which Gson maps to the JSON key taskId, and implements Parcelable by
 * hand. writeToParcel writes a flag and then the value, and Creator reads them back in the same
 * order.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeleteTaskRequest(
    @SerializedName("taskId")
    val tASKID: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the id is present
        val tASKID = this.tASKID
        if (tASKID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tASKID)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeleteTaskRequest> {
        override fun createFromParcel(parcel: Parcel): DeleteTaskRequest {
            // The flag must be read first: a 0 means no id was written, so reading another int
            // would consume data that follows.
            return DeleteTaskRequest(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<DeleteTaskRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteTaskRequest> = Creator()
    }
}
