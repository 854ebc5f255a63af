/*
 * Holds one seen-record for a bell notification, with its creation time and three integer ids
 * mapped by Gson from the upper-case JSON keys, and makes it Parcelable. Each nullable Int is
 * stored behind a presence flag, and the constructor must read the fields in the order
 * writeToParcel writes them.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BellNotificationSeen(
    @SerializedName("CREATED_ON")
    val cREATEDON: String? = null,

    @SerializedName("NOTIFY_ID")
    val nOTIFYID: Int? = null,

    @SerializedName("ID")
    val iD: Int? = null,


    @SerializedName("EMP_USER_ID")
    val eMPUSERID: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cREATEDON)
        // Each id takes one int when null and two when set. For example, nOTIFYID = 42 writes 1
        // then 42, and null writes only 0, so the reader's flag check keeps the later fields
        // aligned.
        if (nOTIFYID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nOTIFYID)
        }
        if (iD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iD)
        }
        if (eMPUSERID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMPUSERID)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BellNotificationSeen> {
        override fun createFromParcel(parcel: Parcel): BellNotificationSeen {
            return BellNotificationSeen(parcel)
        }

        override fun newArray(size: Int): Array<BellNotificationSeen?> {
            return arrayOfNulls(size)
        }
    }
}
