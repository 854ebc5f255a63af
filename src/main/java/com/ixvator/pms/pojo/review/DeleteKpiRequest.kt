/*
 * Carries the attribute id of the KPI to remove, plus a fixed delete_attribute marker, which Gson
 * sends under the annotated keys; as a Parcelable it can also be passed between Android
 * components.
 */
package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Request body for delete-kpi API.
 */
data class DeleteKpiRequest(
    @SerializedName("attribute_id")
    val attributeId: String? = null,
    @SerializedName("delete_attribute")
    val deleteAttribute: String = "delete_attribute"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both fields are plain strings, so no presence flags are needed, and writeString accepts
        // the nullable attributeId directly.
        parcel.writeString(attributeId)
        parcel.writeString(deleteAttribute)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DeleteKpiRequest> {
        override fun createFromParcel(parcel: Parcel): DeleteKpiRequest = DeleteKpiRequest(
            parcel.readString(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DeleteKpiRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteKpiRequest> = Creator()
    }
}
