/*
 * Describes a category entry (id, status, name) that Gson reads from JSON and that Android
 * components pass as a Parcel. Both nullable Ints are guarded by a 0/1 presence flag.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DepartmentListItem(

    @SerializedName("CATEGORY_ID")
    val cATEGORYID: Int? = null,

    @SerializedName("CATEGORY_STATUS")
    val cATEGORYSTATUS: Int? = null,

    @SerializedName("CATEGORY_NAME")
    val cATEGORYNAME: String? = null
) : Parcelable {
    /**
     * These upper-case aliases would compile to the same JVM getter names as the lower-case
     * properties, so JvmName adds a trailing underscore to avoid the clash.
     */
    @get:JvmName("getCATEGORYNAME_") val CATEGORYNAME: String? get() = cATEGORYNAME
    @get:JvmName("getCATEGORYID_") val CATEGORYID: Int? get() = cATEGORYID
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (cATEGORYID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cATEGORYID)
            }
            if (cATEGORYSTATUS == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cATEGORYSTATUS)
            }
            writeString(cATEGORYNAME)
        }
    }

    companion object CREATOR : Parcelable.Creator<DepartmentListItem> {
        override fun createFromParcel(parcel: Parcel): DepartmentListItem {
            return parcel.run {
                // The reads mirror the writes: flag then id, flag then status, then name. For
                // example, 1, 5, 0, "x" yields id 5, null status and name "x".
                DepartmentListItem(
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<DepartmentListItem?> {
            return arrayOfNulls(size)
        }
    }
}
