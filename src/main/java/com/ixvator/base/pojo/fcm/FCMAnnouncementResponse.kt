/*
 * Wraps a title, body, string type and optional Announcement, bound by Gson to JSON keys, so the
 * message can travel in a Parcel. writeToParcel and Creator must keep the same field order. The
 * Announcement is written behind a 0/1 presence flag.
 */
package com.ixvator.base.pojo.fcm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FCMAnnouncementResponse(

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("body")
	val body: String? = null,

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("announcement")
	val announcement: Announcement? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(title)
		dest.writeString(body)
		// Here type is a String, unlike the Int in Announcement, so it is written with no presence
		// flag.
		dest.writeString(type)
		if(announcement == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The Announcement writes its own fields. The read at the matching position uses
            // Announcement.CREATOR after checking the same flag.
            announcement.writeToParcel(dest, flags)
        }
	}

	class Creator : Parcelable.Creator<FCMAnnouncementResponse> {
		override fun createFromParcel(parcel: Parcel): FCMAnnouncementResponse {
			return FCMAnnouncementResponse(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else Announcement.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<FCMAnnouncementResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		/**
		 * Exposed as a static field for Android's Parcelable lookup.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<FCMAnnouncementResponse> = Creator()
	}
}
