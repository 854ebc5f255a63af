/*
 * Wraps one optional MyDocResult under the JSON key result, and parcels it as a 0/1 presence flag
 * followed by the nested result's own fields.
 */
package com.ixvator.base.pojo.documents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentsBaseResponse(

    @field:SerializedName("result")
    val result: MyDocResult? = null
) : Parcelable {
    /**
     * The nested result is read straight through MyDocResult.CREATOR. This matches writeToParcel,
     * which writes the result's fields inline with no class name, so both sides must keep this
     * order.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MyDocResult.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentsBaseResponse> {
        override fun createFromParcel(parcel: Parcel): DocumentsBaseResponse {
            return DocumentsBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<DocumentsBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
