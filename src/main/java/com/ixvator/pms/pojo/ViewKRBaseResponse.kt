/*
 * Holds the "latest_kr_checkin" and "kr_details" JSON arrays that Gson maps into two lists, and
 * lets the whole response travel through a Parcel. Each list is written as its length followed by
 * each item's own parcel data, and createFromParcel reads them back in that same order.
 */
package com.ixvator.pms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ViewKRBaseResponse(

	@field:SerializedName("latest_kr_checkin")
	val latestKrCheckin: List<com.ixvator.pms.pojo.LatestKrCheckinItem> = ArrayList(),

	@field:SerializedName("kr_details")
	val krDetails: List<com.ixvator.pms.pojo.KrDetailsItem> = ArrayList()
): Parcelable {
	companion object CREATOR : Parcelable.Creator<ViewKRBaseResponse> {
		override fun createFromParcel(parcel: Parcel): ViewKRBaseResponse {

			val latestCheckinSize = parcel.readInt()
			val latestCheckinList = ArrayList<LatestKrCheckinItem>(latestCheckinSize)
			for (i in 0 until latestCheckinSize) {
				latestCheckinList.add(LatestKrCheckinItem.CREATOR.createFromParcel(parcel))
			}

			// This second count is only in the right place once the loop above has consumed every
			// check-in item, so the two reads must keep this order.
			val krDetailsSize = parcel.readInt()
			val krDetailsList = ArrayList<KrDetailsItem>(krDetailsSize)
			for (i in 0 until krDetailsSize) {
				krDetailsList.add(KrDetailsItem.CREATOR.createFromParcel(parcel))
			}
			return ViewKRBaseResponse(latestCheckinList,krDetailsList)
		}

		override fun newArray(size: Int): Array<ViewKRBaseResponse?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {

		// With two check-ins and no details, the parcel holds 2, item, item, then 0, which is the
		// layout createFromParcel expects.
		dest.writeInt(latestKrCheckin.size)
		latestKrCheckin.forEach{
			it.writeToParcel(dest, flags)
		}

		dest.writeInt(krDetails.size)
		krDetails.forEach{
			it.writeToParcel(dest, flags)
		}
	}

}
