/*
 * Carries an optional integer ID and deletion flag, sent by Gson as ID and IS_DELETED and
 * parcelled as flag-prefixed integers.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EditTimesheetTaskRequest(
    @SerializedName("ID")
    val ID: Int? = null,
    @SerializedName("IS_DELETED")
    val ISDELETED: Int? = null
) : Parcelable {
    /**
     * The same flag scheme applies here. For example, ID=7 with ISDELETED=null writes 1, 7, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (ID == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(ID)
        }
        if (ISDELETED == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(ISDELETED)
        }
    }

    /**
     * 0 signals no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditTimesheetTaskRequest> {
        override fun createFromParcel(parcel: Parcel): EditTimesheetTaskRequest {
            return EditTimesheetTaskRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EditTimesheetTaskRequest?> {
            return arrayOfNulls(size)
        }
    }
}
