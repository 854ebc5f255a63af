/*
 * Holds one feedback record with its PIP history and attached files, filled by Gson through the
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel writes
 * the two lists as count-prefixed runs, then the message, created-on and title strings. The Parcel
 * constructor reads the same fields back in that exact order, and the CREATOR companion hands that
 * constructor to the framework.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.tribe.TribeFileDataResponse
import kotlinx.parcelize.parcelableCreator

data class KmOrgPipFeedbackItem(

	@field:SerializedName("PIPHistory")
	val pIPHistory: List<PIPHistoryItem> = arrayListOf(),

	@field:SerializedName("FeedBackFile")
	val feedBackFile: List<TribeFileDataResponse> = arrayListOf(),

	@field:SerializedName("MESSAGE")
	val mESSAGE: String? = null,

	@field:SerializedName("CREATED_ON")
	val cREATEDON: String? = null,

	@field:SerializedName("TITTLE")
	val tITTLE: String? = null
) : Parcelable {
	/**
	 * The JvmName suffixes keep these uppercase aliases from clashing with the getters generated
	 * for the lowercase properties, since both would otherwise compile to names such as
	 * getCREATEDON.
	 */
	@get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
	@get:JvmName("getMESSAGE_") val MESSAGE: String? get() = mESSAGE
	@get:JvmName("getTITTLE_") val TITTLE: String? get() = tITTLE
	@get:JvmName("getPIPHistory_") val PIPHistory: List<PIPHistoryItem> get() = pIPHistory
	constructor(parcel: Parcel) : this(
		ArrayList<PIPHistoryItem>().apply {
			// A count of 0 leaves the list empty; each item is rebuilt straight from the shared
			// parcel, so every item class must read exactly what its own writeToParcel wrote or
			// all later fields shift.
			repeat(parcel.readInt()) { add(parcelableCreator<PIPHistoryItem>().createFromParcel(parcel)) }
		},
		ArrayList<TribeFileDataResponse>().apply {
			repeat(parcel.readInt()) { add(TribeFileDataResponse.CREATOR.createFromParcel(parcel)) }
		},
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Lists are written as a size followed by each item, without per-item null markers
		parcel.writeInt(pIPHistory.size)
		for (item in pIPHistory) {
			item.writeToParcel(parcel, flags)
		}
		parcel.writeInt(feedBackFile.size)
		for (response in feedBackFile) {
			response.writeToParcel(parcel, flags)
		}
		parcel.writeString(mESSAGE)
		parcel.writeString(cREATEDON)
		parcel.writeString(tITTLE)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<KmOrgPipFeedbackItem> {
		override fun createFromParcel(parcel: Parcel): KmOrgPipFeedbackItem {
			return KmOrgPipFeedbackItem(parcel)
		}

		override fun newArray(size: Int): Array<KmOrgPipFeedbackItem?> {
			return arrayOfNulls(size)
		}
	}
}
