/*
 * Holds the fields of a task status update, named for JSON by Gson, and lets the object pass
 * between Android components as a Parcelable. writeToParcel and the parcel constructor share one
 * fixed layout: three nullable ints, each written as a presence flag and then its value, followed
 * by two strings. Both sides must keep that order.
 */
package com.ixvator.base.pojo.task2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaskStatusUpdateRequest(
    @SerializedName("TASK_ID")
    val tASKID: Int? = null,
    @SerializedName("ASSIGN_ID")
    val aSSIGNID: Int? = null,
    @SerializedName("STATUS")
    val sTATUS: Int? = null,
    @SerializedName("REMARKS")
    val rEMARKS: String? = null,
    @SerializedName("EXTEND_TILL")
    val eXTENDTILL: String? = null
) : Parcelable {
    // Nullable ints are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Example: TASK_ID 7, ASSIGN_ID null and STATUS 2 write 1, 7, 0, 1, 2 before the strings. A
     * reordered write would shift every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (tASKID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tASKID)
        }
        if (aSSIGNID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(aSSIGNID)
        }
        if (sTATUS == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sTATUS)
        }
        // Strings need no flag here because Parcel.writeString records null itself.
        dest.writeString(rEMARKS)
        dest.writeString(eXTENDTILL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskStatusUpdateRequest> {
        override fun createFromParcel(parcel: Parcel): TaskStatusUpdateRequest {
            return TaskStatusUpdateRequest(parcel)
        }

        override fun newArray(size: Int): Array<TaskStatusUpdateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
