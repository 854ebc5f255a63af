/*
 * Carries task form values that Gson decodes from TASK_DESCRIPTION, TASK_NAME, CATEGORY,
 * ATTACHMENTS and billfile, and copies them across an Android Parcel. The constructor reads the
 * five values in the same order writeToParcel writes them. Strings are read directly, and the
 * nullable category is read as a flag plus a value.
 */
package com.ixvator.base.pojo.task2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DynamicFormData(
    @SerializedName("TASK_DESCRIPTION")
    var tASKDESCRIPTION: String? = null,

    @SerializedName("TASK_NAME")
    var tASKNAME: String? = null,

    @SerializedName("CATEGORY")
    var cATEGORY: Int? = null,

    @SerializedName("ATTACHMENTS")
    var aTTACHMENTS: String? = null,

    @SerializedName("billfile")
    var billfile: String? = null
) : Parcelable {
    /**
     * The category needs a second read only when its flag is 1. A null category uses one int,
     * while 7 uses two ints: 1, then 7.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tASKDESCRIPTION)
        parcel.writeString(tASKNAME)
        val category = cATEGORY
        // presence flag followed by the value when set
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category)
        }
        // The last two strings follow the category so that they line up with the constructor's
        // final two reads.
        parcel.writeString(aTTACHMENTS)
        parcel.writeString(billfile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicFormData> {
        override fun createFromParcel(parcel: Parcel): DynamicFormData {
            return DynamicFormData(parcel)
        }

        override fun newArray(size: Int): Array<DynamicFormData?> {
            return arrayOfNulls(size)
        }
    }
}
