/*
 * Wraps an optional conversation result, which Gson reads from the "result" key, and copies it
 * through an Android Parcel behind a single int presence flag.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HelpdeskConversationFileResponse(
    @SerializedName("result")
    val result: ConversationResult? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ConversationResult.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * When result is null, only flag 0 is written. Otherwise flag 1 is followed by the result's
     * own fields, which ConversationResult.CREATOR reads back right after the flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (result == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        result.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpdeskConversationFileResponse> {
        override fun createFromParcel(parcel: Parcel): HelpdeskConversationFileResponse {
            return HelpdeskConversationFileResponse(parcel)
        }

        override fun newArray(size: Int): Array<HelpdeskConversationFileResponse?> {
            return arrayOfNulls(size)
        }
    }

}
