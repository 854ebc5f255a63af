/*
 * Carries a field slug and four optional integers as a Gson request body and as a Parcelable.
 * writeToParcel emits the slug, then for each integer in declaration order a presence flag
 * followed by the value when present. createFromParcel consumes them in exactly that order,
 * because Kotlin evaluates constructor arguments left to right.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DynamicFormMasterValuesRequest(
    @SerializedName("FIELD_SLUG")
    val fieldSlug: String? = null,
    @SerializedName("formid")
    val formid: Int? = null,
    @SerializedName("changeable")
    val changeable: Int? = null,
    @SerializedName("changeid")
    val changeid: Int? = null,
    @SerializedName("master_type")
    val masterType: Int? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fieldSlug)
        // For example, slug "x" with formid=3 and the other three null writes "x", 1, 3, 0, 0, 0.
        if (formid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(formid)
        }
        if (changeable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(changeable)
        }
        if (changeid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(changeid)
        }
        if (masterType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(masterType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicFormMasterValuesRequest> {
        override fun createFromParcel(parcel: Parcel): DynamicFormMasterValuesRequest {
            return DynamicFormMasterValuesRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DynamicFormMasterValuesRequest?> {
            return arrayOfNulls(size)
        }
    }
}
