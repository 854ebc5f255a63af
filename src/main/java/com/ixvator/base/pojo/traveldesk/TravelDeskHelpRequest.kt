/*
 * Carries the mail content and subject of a help message, named mailcontent and subject in JSON,
 * and parcels them as two strings.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TravelDeskHelpRequest(

	@field:SerializedName("mailcontent")
	val mailContent: String? = null,

	@field:SerializedName("subject")
	val subject: String? = null,

	) : Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			writeString(mailContent)
			writeString(subject)
		}
	}

	companion object CREATOR : Parcelable.Creator<TravelDeskHelpRequest> {
		override fun createFromParcel(parcel: Parcel): TravelDeskHelpRequest {
			return parcel.run {
				// Reads mailContent first and then subject, the order they were written;
				// writeString and readString carry null values through.
				TravelDeskHelpRequest(readString(), readString())
			}
		}

		override fun newArray(size: Int): Array<TravelDeskHelpRequest?> {
			return arrayOfNulls(size)
		}

	}

}
