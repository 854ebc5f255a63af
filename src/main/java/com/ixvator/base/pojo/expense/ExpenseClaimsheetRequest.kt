/*
 * Holds a request id and an upload-files switch for Gson, and moves both through an Android Parcel
 * with the same presence-flag scheme on each side.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExpenseClaimsheetRequest (
	@SerializedName("request_id") val requestId: Int? = null,
	@SerializedName("with_upload_files") val withUploadFiles: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(requestId == null) dest.writeInt(0) else{dest.writeInt(1);dest.writeInt(requestId)}
        // A Boolean becomes two ints: true writes 1 then 1, false writes 1 then 0, and null writes
        // only 0.
        if(withUploadFiles == null) dest.writeInt(0) else{dest.writeInt(1);dest.writeInt(if(withUploadFiles) 1 else 0)}
    }

    companion object CREATOR : Parcelable.Creator<ExpenseClaimsheetRequest> {
        override fun createFromParcel(parcel: Parcel): ExpenseClaimsheetRequest {
            // The reads follow the write order, and any nonzero second int becomes true.
            return ExpenseClaimsheetRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ExpenseClaimsheetRequest?> {
            return arrayOfNulls(size)
        }
    }
}
