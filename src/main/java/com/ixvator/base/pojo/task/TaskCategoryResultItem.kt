/*
 * Holds one task category record mapped from uppercase JSON keys and parcels it field by field.
 * The writer emits three nullable ints, then three nullable strings, then the category id, and
 * createFromParcel reads them in that same order. Changing either side alone shifts every later
 * value.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaskCategoryResultItem(

    @SerializedName("CREATED_BY")
    val cREATEDBY: Int? = null,

    @SerializedName("ORG_ID")
    val oRGID: Int? = null,

    @SerializedName("STATUS")
    val sTATUS: Int? = null,

    @SerializedName("TASK_COLOR")
    val tASKCOLOR: String? = null,

    @SerializedName("CREATED_ON")
    val cREATEDON: String? = null,

    @SerializedName("CATEGORY_NAME")
    val cATEGORYNAME: String? = null,

    @SerializedName("CATID")
    val cATID: Int? = null
) : Parcelable {
    /**
     * These aliases expose the fields under their JSON-style names. JvmName is needed because each
     * alias would otherwise compile to the same getter name as its constructor property, such as
     * getCATID, and the JVM rejects the clash.
     */
    @get:JvmName("getCATID_") val CATID: Int? get() = cATID
    @get:JvmName("getCATEGORYNAME_") val CATEGORYNAME: String? get() = cATEGORYNAME
    @get:JvmName("getTASKCOLOR_") val TASKCOLOR: String? get() = tASKCOLOR
    override fun describeContents() = 0

    // Nullable numbers are written as a presence flag (0/1) followed by the value when present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (cREATEDBY == null) 0 else {
            dest.writeInt(1)
            cREATEDBY
        })
        dest.writeInt(if (oRGID == null) 0 else {
            dest.writeInt(1)
            oRGID
        })
        dest.writeInt(if (sTATUS == null) 0 else {
            dest.writeInt(1)
            sTATUS
        })
        // Strings need no presence flag because Parcel.writeString records null itself and
        // readString returns it as null.
        dest.writeString(tASKCOLOR)
        dest.writeString(cREATEDON)
        dest.writeString(cATEGORYNAME)
        dest.writeInt(if (cATID == null) 0 else {
            dest.writeInt(1)
            cATID
        })
    }

    companion object CREATOR : Parcelable.Creator<TaskCategoryResultItem> {
        override fun createFromParcel(parcel: Parcel): TaskCategoryResultItem {
            // A flag of 0 yields null without a second read, so a null creator followed by org id
            // 12 reads back from the ints 0, 1, 12.
            return TaskCategoryResultItem(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<TaskCategoryResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
