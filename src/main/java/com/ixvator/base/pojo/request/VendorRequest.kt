/*
 * Carries a vendor action request whose properties Gson maps to JSON keys and which Android can
 * pass between components as a Parcelable. Because a parcel is read back by position,
 * writeToParcel and the Parcel constructor must handle id, action, remark and adminApi in the same
 * order.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VendorRequest(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("action")
    val action: String? = null,

    @SerializedName("remark")
    val remark: String? = null,

    @SerializedName("admin_api")
    val adminApi: Boolean = false
) : Parcelable {
    /**
     * The value read for id runs only when the flag read before it is nonzero, so field order here
     * must track writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null id; otherwise 1 is followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(action)
        parcel.writeString(remark)
        // The boolean travels as an int, and the constructor reads any nonzero value back as true.
        parcel.writeInt(if (adminApi) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VendorRequest> {
        override fun createFromParcel(parcel: Parcel): VendorRequest {
            return VendorRequest(parcel)
        }

        override fun newArray(size: Int): Array<VendorRequest?> {
            return arrayOfNulls(size)
        }
    }
}
