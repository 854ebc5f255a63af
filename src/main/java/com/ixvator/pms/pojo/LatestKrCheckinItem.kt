package com.ixvator.pms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A check-in shown on the key result's detail screen: the value, the remarks, the proof file paths
 * and the time it was made.
 */
data class LatestKrCheckinItem(
    @SerializedName("checkin_value") val checkinValue: String? = null,
    @SerializedName("remarks") val remarks: String? = null,
    @SerializedName("attachment_urls") val attachmentUrls: List<String> = emptyList(),
    @SerializedName("checkin_time") val checkinTime: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LatestKrCheckinItem> {
            override fun createFromParcel(source: Parcel): LatestKrCheckinItem =
                Gson().fromJson(source.readString(), LatestKrCheckinItem::class.java)

            override fun newArray(size: Int): Array<LatestKrCheckinItem?> = arrayOfNulls(size)
        }
    }
}
