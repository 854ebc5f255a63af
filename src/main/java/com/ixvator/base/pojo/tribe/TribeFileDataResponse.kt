/*
 * Holds one file record that Gson decodes from upper-case JSON keys, and carries it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must agree field
 * by field. Each nullable Int goes out as a 0/1 flag, followed by the value only when it is
 * present. The five strings go in constructor order.
 */
package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TribeFileDataResponse(

	@SerializedName("ORG_ID")
	val orgId: Int? = null,

	@SerializedName("ORIGINAL_NAME")
	val originalName: String? = null,

	@SerializedName("CREATED_AT")
	val createdAt: String? = null,

	@SerializedName("FILE_NAME")
	val fILENAME: String? = null,

	@SerializedName("FILE_PATH")
	val filePath: String? = null,

	@SerializedName("FILE_TYPE")
	val fileType: String? = null,

	@SerializedName("ID")
	val id: Int? = null,

	@SerializedName("MESSAGE_ID")
	val messageId: Int? = null
) : Parcelable {
	/**
	 * Exposes fILENAME under an upper-case name. The JvmName suffix is needed because the default
	 * getter name getFILENAME is already taken by the getter Kotlin generates for fILENAME.
	 */
	@get:JvmName("getFILENAME_") val FILENAME: String? get() = fILENAME
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		if (orgId == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(orgId)
		}
		writeString(originalName)
		writeString(createdAt)
		writeString(fILENAME)
		writeString(filePath)
		writeString(fileType)
		if (id == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(id)
		}
		if (messageId == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(messageId)
		}
	}

	companion object CREATOR : Parcelable.Creator<TribeFileDataResponse> {
		/**
		 * Reads in exactly the write order. For example, a null orgId consumes only its 0 flag, so
		 * the next read returns originalName.
		 */
		override fun createFromParcel(parcel: Parcel): TribeFileDataResponse {
			return TribeFileDataResponse(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<TribeFileDataResponse?> {
			return arrayOfNulls(size)
		}
	}
}
