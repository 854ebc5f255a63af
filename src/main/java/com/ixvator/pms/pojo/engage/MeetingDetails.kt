package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A 1:1 meeting as its detail screen shows it. shareWithEmployee and remarks are also set from the
 * screen before a remark is posted.
 */
data class MeetingDetails(
    @SerializedName("ID") val ID: Int? = null,
    @SerializedName("TITLE") val TITLE: String? = null,
    @SerializedName("DESCRIPTION") val DESCRIPTION: String? = null,
    @SerializedName("DATE") val DATE: String? = null,
    @SerializedName("START_TIME") val STARTTIME: String? = null,
    @SerializedName("DURATION") val DURATION: String? = null,
    @SerializedName("MEDIUM_ID") val MEDIUMID: Int? = null,
    @SerializedName("MEDIUM") val MEDIUM: String? = null,
    @SerializedName("PHONE_NO") val PhoneNo: String? = null,
    @SerializedName("LOCATION") val LOCATION: String? = null,
    @SerializedName("SCHEDULE_WITH_ID") val SCHEDULEWITHID: Int? = null,
    @SerializedName("SCHEDULE_WITH") val SCHEDULEWITH: String? = null,
    @SerializedName("SCHEDULE_BY_ID") val SCHEDULEBYID: Int? = null,
    @SerializedName("SCHEDULE_BY") val SCHEDULEBY: String? = null,
    @SerializedName("MEETING_STATUS") val MEETINGSTATUS: Int? = null,
    @SerializedName("DISPLAY_MEETING_STATUS") val DISPLAYMEETINGSTATUS: String? = null,
    @SerializedName("SHARE_WITH_EMPLOYEE") var shareWithEmployee: Boolean = false,
    @SerializedName("REMARKS") var remarks: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MeetingDetails> {
            override fun createFromParcel(source: Parcel): MeetingDetails =
                Gson().fromJson(source.readString(), MeetingDetails::class.java)

            override fun newArray(size: Int): Array<MeetingDetails?> = arrayOfNulls(size)
        }
    }
}
