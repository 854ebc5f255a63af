/*
 * Wraps a nullable list of LocationRequestItem entries under the JSON key "logs" and makes it
 * parcelable. The Parcel constructor reads back exactly what writeToParcel writes: a presence
 * flag, then the count, then each item in order through LocationRequestItem.CREATOR.
 */
package com.ixvator.base.pojo.logs

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocationUploadRequest(
    @SerializedName("logs")
    val logs: List<LocationRequestItem>? = null
) : Parcelable {
    // A leading 0/1 marks a null list; otherwise the size is followed by each item.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { LocationRequestItem.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * A null list writes only the 0 flag and returns, so the constructor reads nothing more for
     * it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val logs = logs
        if (logs == null) {
            parcel.writeInt(0)
            return
        }
        // A two-item list writes 1, 2 and then both items, while an empty list writes 1, 0, so
        // empty and null stay distinct after unparcelling.
        parcel.writeInt(1)
        parcel.writeInt(logs.size)
        for (item in logs) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationUploadRequest> {
        override fun createFromParcel(parcel: Parcel): LocationUploadRequest {
            return LocationUploadRequest(parcel)
        }

        override fun newArray(size: Int): Array<LocationUploadRequest?> {
            return arrayOfNulls(size)
        }
    }
}
