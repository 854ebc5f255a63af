/*
 * Carries one announcement record, with fields bound by Gson to JSON keys such as FEED_ID, and
 * lets it be passed in an Android Parcel. writeToParcel puts the fields into the Parcel in a fixed
 * order, and Creator.createFromParcel reads them back in that same order, so any change to one
 * must be made to the other. The optional nested announcement is written inline and read back
 * through CREATOR, so a chain of nested records is handled recursively.
 */
package com.ixvator.base.pojo.fcm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Announcement(

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("body")
	val body: String? = null,

	@SerializedName("type")
	val type: Int? = null,

	@SerializedName("announcement")
	val announcement: Announcement? = null,

	@SerializedName("CREATED_BY")
	val cREATEDBY: Int? = null,

	@SerializedName("ORG_ID")
	val oRGID: Int? = null,

	@SerializedName("FEED_APPLICABLE_TO")
	val fEEDAPPLICABLETO: String? = null,

	@SerializedName("FEED_ID")
	val fEEDID: Int? = null,

	@SerializedName("FEED_APPLICABLE")
	val fEEDAPPLICABLE: Int? = null,

	@SerializedName("CREATED_ON")
	val cREATEDON: String? = null,

	@SerializedName("FEED_TITLE")
	val fEEDTITLE: String? = null,

	@SerializedName("FEED_TYPE")
	val fEEDTYPE: Int? = null,

	@SerializedName("FEED_DESCRIPTION")
	val fEEDDESCRIPTION: String? = null
) : Parcelable {

	/**
	 * Zero means the Parcel holds no special objects such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	// Nullable values are written as a presence flag (0/1) followed by the value.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Strings have no presence flag, because Parcel.writeString accepts null and readString
		// returns it.
		dest.writeString(title)
		dest.writeString(body)
		// For example, type = 5 writes the ints 1 and 5, while null writes a single 0. The reader
		// must therefore read the flag before any value.
		if(type == null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			dest.writeInt(type)
		}
		if(announcement == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The nested record is written in place with the same flags. Recursion stops at the
            // first nested record whose announcement is null.
            announcement.writeToParcel(dest, flags)
        }
		if(cREATEDBY == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(cREATEDBY)
        }
		if(oRGID == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(oRGID)
        }
		dest.writeString(fEEDAPPLICABLETO)
		if(fEEDID == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(fEEDID)
        }
		if(fEEDAPPLICABLE == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(fEEDAPPLICABLE)
        }
		dest.writeString(cREATEDON)
		dest.writeString(fEEDTITLE)
		if(fEEDTYPE == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(fEEDTYPE)
        }
		// This is the last write, and it must match the last read in createFromParcel. A missing
		// or extra write would shift every later read.
		dest.writeString(fEEDDESCRIPTION)
	}

	class Creator : Parcelable.Creator<Announcement> {
		override fun createFromParcel(parcel: Parcel): Announcement {
			// Kotlin evaluates arguments from left to right, so the reads follow the write order.
			// In each if, the flag readInt runs before the value readInt.
			return Announcement(
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else Announcement.
					CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Announcement?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		/**
		 * JvmField makes CREATOR a static field, which is where Android's Parcelable machinery
		 * looks for it.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<Announcement> = Creator()
	}
}
