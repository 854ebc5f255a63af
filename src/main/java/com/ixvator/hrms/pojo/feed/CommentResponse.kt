/*
 * Describes one feed comment as Gson reads it from uppercase JSON keys, and carries it between
 * Android components as a Parcelable. Strings are parcelled as they are. The three nullable Ints
 * (employee id, commenter and comment id) each get a 0/1 presence flag before the value.
 */
package com.ixvator.hrms.pojo.feed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommentResponse(

	@field:SerializedName("USER_IMAGE_PROFILE")
	val uSERIMAGEPROFILE: String? = null,

	@field:SerializedName("DEPARTMENT_NAME")
	val dEPARTMENTNAME: String? = null,

	@field:SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null,

	@field:SerializedName("CREATED_AT")
	val cREATEDAT: String? = null,

	@field:SerializedName("DESCRIPTION")
	val dESCRIPTION: String? = null,

	@field:SerializedName("COMMENT_BY")
	val cOMMENTBY: Int? = null,

	@field:SerializedName("COMMENT_ID")
	val cOMMENTID: Int? = null,

	@field:SerializedName("EMPLOYEE_NAME")
	val eMPLOYEENAME: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The write order is image, department, employee id, created-at, description, commenter,
	 * comment id, name, and createFromParcel reads in exactly this order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(uSERIMAGEPROFILE)
		parcel.writeString(dEPARTMENTNAME)

			// A null id writes only 0, while an id of 42 writes 1 and then 42.
			if (eMPLOYEEID == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(eMPLOYEEID)
			}

		parcel.writeString(cREATEDAT)
		parcel.writeString(dESCRIPTION)

		if (cOMMENTBY == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cOMMENTBY)
		}

		if (cOMMENTID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cOMMENTID)
		}

		parcel.writeString(eMPLOYEENAME)

	}

	companion object CREATOR : Parcelable.Creator<CommentResponse> {
		override fun createFromParcel(parcel: Parcel): CommentResponse {
			// Each flagged field reads its flag first and consumes a second int only when the flag
			// is non-zero, which keeps the stream aligned for the fields that follow.
			return CommentResponse(
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<CommentResponse?> {
			return arrayOfNulls(size)
		}
	}
}
