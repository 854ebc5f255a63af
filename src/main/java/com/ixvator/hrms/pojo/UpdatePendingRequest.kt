/*
 * Carries a decision on one pending request, serialised to JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must handle the fields in the
 * same order: requestId, requestStatus, then the three strings. Changing one side without the
 * other shifts every later read.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdatePendingRequest(@SerializedName("request_id")
val requestId: Int? = null,
                                @SerializedName("request_status")
val requestStatus: Int? = null,
                                @SerializedName("apporve_attendance")
val approveAttendance: String? = "",
                                @SerializedName("reject_attendance")
val rejectAttendance: String? = "",
                                @SerializedName("remarks")
var remarks: String? = "") : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // nullable ints are written as a 0/1 presence flag followed by the value
        if (requestId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(requestId)
        }
        if (requestStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(requestStatus)
        }
        out.writeString(approveAttendance)
        out.writeString(rejectAttendance)
        out.writeString(remarks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdatePendingRequest> {
        /**
         * Each nullable Int reads its presence flag first and reads the value only when the flag
         * is non-zero. For example, requestId = 7 is written as 1,7 and read back as 7, while a
         * null is written as 0 alone.
         */
        override fun createFromParcel(parcel: Parcel): UpdatePendingRequest {
            return UpdatePendingRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * Supplies an array of nulls of the requested size, which the platform fills when
         * unparcelling arrays.
         */
        override fun newArray(size: Int): Array<UpdatePendingRequest?> {
            return arrayOfNulls(size)
        }
    }
}
