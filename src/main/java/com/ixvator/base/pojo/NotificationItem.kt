/*
 * Holds one notification record mapped from JSON keys by Gson and passes it between Android
 * components as a Parcelable. A parcel carries no field names, so createFromParcel must read
 * fields in exactly the order writeToParcel wrote them. Nullable numbers and the nested seen-state
 * object are preceded by an int flag, 0 for null and 1 for present. Strings go straight through
 * writeString and readString, which carry null themselves.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationItem(
	@SerializedName("MESSAGE")
	val mESSAGE: String? = null,

	@SerializedName("NOTIFY_STATUS")
	val nOTIFYSTATUS: Int? = null,

	@SerializedName("bell_notification_seen")
	var bellNotificationSeen: BellNotificationSeen? = null,

	@SerializedName("ORG_ID")
	val oRGID: Int? = null,

	@SerializedName("IS_IMPORTANT")
	val iSIMPORTANT: Int? = null,

	@SerializedName("CREATED_ON")
	val cREATEDON: String? = null,

	@SerializedName("NOTIFY_ID")
	val nOTIFYID: Int? = null,

	@SerializedName("USER_ID")
	val uSERID: Int? = null,

	@SerializedName("TITLE")
	val tITLE: String? = null,

	@SerializedName("REQUEST_TYPE")
	val rEQUESTTYPE: Int? = null,

	@SerializedName("BODY_TITLE")
	val bODYTITLE: String? = null,

	@SerializedName("NOTIFIER_ID")
	val nOTIFIERID: Int? = null
) : Parcelable {
	class Creator : Parcelable.Creator<NotificationItem> {
		override fun createFromParcel(parcel: Parcel): NotificationItem {
			// Kotlin evaluates constructor arguments left to right, so each read consumes the
			// parcel in the same sequence writeToParcel produced it. Reordering either side
			// misaligns every later value.
			return NotificationItem(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else BellNotificationSeen.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<NotificationItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<NotificationItem> = Creator()
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(mESSAGE)
		// A status of 5 writes 1 then 5, while null writes only 0, and the reader then restores
		// null without a second read.
		if (nOTIFYSTATUS == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(nOTIFYSTATUS)
		}
		if (bellNotificationSeen == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The !! is needed because bellNotificationSeen is a var, so the null check does not
			// smart-cast it; its own fields follow the flag.
			bellNotificationSeen!!.writeToParcel(dest, flags)
		}
		if (oRGID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(oRGID)
		}
		if (iSIMPORTANT == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSIMPORTANT)
		}
		dest.writeString(cREATEDON)
		if (nOTIFYID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(nOTIFYID)
		}
		if (uSERID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(uSERID)
		}
		dest.writeString(tITLE)
		if (rEQUESTTYPE == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(rEQUESTTYPE)
		}
		dest.writeString(bODYTITLE)
		if (nOTIFIERID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(nOTIFIERID)
		}
	}
}
