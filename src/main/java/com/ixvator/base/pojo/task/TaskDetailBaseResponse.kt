/*
 * Wraps the task-detail result under the JSON key "result" and parcels it as a presence flag. When
 * the flag is set, the result's own contents follow, and they are read back through
 * TaskDetailResult.CREATOR.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaskDetailBaseResponse(@SerializedName("result") val result: TaskDetailResult? = null) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TaskDetailResult.CREATOR.createFromParcel(parcel)
    ) {
    }

    // The nullable result is written as a presence flag (0/1) followed by its contents
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val result = this.result
        if (result == null) {
            parcel.writeInt(0)
            // Returning here writes only the single 0, which is all the constructor reads in the
            // null case.
            return
        }
        parcel.writeInt(1)
        result.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskDetailBaseResponse> {
        override fun createFromParcel(parcel: Parcel): TaskDetailBaseResponse {
            return TaskDetailBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<TaskDetailBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
