/*
 * Holds the fields of a leave application. It is sent as JSON under the snake_case keys in the
 * annotations, and it can be packed into an Android Parcel so it can be passed between components.
 * writeToParcel writes the five strings and then the two nullable booleans, and CREATOR reads them
 * back in exactly that order, so any field that is added or moved must change on both sides.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplyLeaveRequest (

  @SerializedName("reasons")var reasons : String? = null,
  @SerializedName("from_date")var fromDate : String? = null,
  @SerializedName("to_date")var toDate : String? = null,
  @SerializedName("leave_type")var leaveType : String? = null,
  @SerializedName("is_half_day")var isHalfDay : String? = null,
  @SerializedName("is_file_required")var isFileRequired : Boolean? = null,
  @SerializedName("is_file_attached")var isFileAttached : Boolean? = null

  ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reasons)
        parcel.writeString(fromDate)
        parcel.writeString(toDate)
        parcel.writeString(leaveType)
        // isHalfDay is a String, not a Boolean, so it is written as a plain string and can carry
        // null without a flag.
        parcel.writeString(isHalfDay)
        // Nullable booleans are written as a presence flag followed by the value
        val fileRequired = this.isFileRequired
        if (fileRequired == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(if(fileRequired) 1 else 0)
        }

        val fileAttached = this.isFileAttached
        if (fileAttached == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(if(fileAttached) 1 else 0)
        }
    }

    /**
     * Returning 0 means that no special objects, such as file descriptors, are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplyLeaveRequest> {
        override fun createFromParcel(parcel: Parcel): ApplyLeaveRequest {
            // Each boolean is read as an int flag first, and the value int is read only when the
            // flag is non-zero: 1,1 gives true, 1,0 gives false and a lone 0 gives null.
            return ApplyLeaveRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ApplyLeaveRequest?> {
            return arrayOfNulls(size)
        }
    }

}
