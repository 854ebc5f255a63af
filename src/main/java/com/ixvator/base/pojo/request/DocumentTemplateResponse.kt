/*
 * Wraps the optional results object of a document template response for Gson and makes it
 * Parcelable by delegating to DocumentTemplateResults. A 0 flag marks null results; a 1 flag is
 * followed by the nested object's own parcel data, which its CREATOR reads directly from the same
 * parcel.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentTemplateResponse(
    @SerializedName("results")
    val results: DocumentTemplateResults? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            results.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DocumentTemplateResponse> {
        override fun createFromParcel(parcel: Parcel): DocumentTemplateResponse {
            val results = if (parcel.readInt() == 0) {
                null
            } else {
                DocumentTemplateResults.CREATOR.createFromParcel(parcel)
            }
            return DocumentTemplateResponse(results)
        }

        override fun newArray(size: Int): Array<DocumentTemplateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
