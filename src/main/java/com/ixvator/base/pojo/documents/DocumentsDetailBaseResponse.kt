/*
 * Wraps one optional DocumentsDetailResult under the JSON key result. Parceling writes 1 and then
 * the result's fields inline, or a lone 0 when the result is null.
 */
package com.ixvator.base.pojo.documents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentsDetailBaseResponse(

    @field:SerializedName("result")
    val result: DocumentsDetailResult? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DocumentsDetailResult.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The result is written inline rather than as a Parcelable with a class name, so the
            // constructor must read it back through DocumentsDetailResult.CREATOR directly.
            result.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentsDetailBaseResponse> {
        override fun createFromParcel(parcel: Parcel): DocumentsDetailBaseResponse {
            return DocumentsDetailBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<DocumentsDetailBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
