/*
 * Holds a room participant, including deleted and mute state, as Gson-mapped properties and moves
 * it across Parcels. Plain constructor parameters seed the properties, writeToParcel sends every
 * Int through one helper, and createFromParcel rebuilds the object by passing the values back to
 * the constructor in the order they were written.
 */
package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TribeRoomParticipantsItem(
	cREATEDBY: Int? = null,
	iSADMIN: Int? = null,
	pARTICIPANTID: Int? = null,
	eMPLOYEEID: Int? = null,
	rOOMID: Int? = null,
	isDeleted: Int? = null,
	isMute: Int? = null,
	cREATEDON: String? = null
) : Parcelable {

	@SerializedName("CREATED_BY")
	var cREATEDBY: Int? = cREATEDBY

	@SerializedName("IS_ADMIN")
	var iSADMIN: Int? = iSADMIN

	@SerializedName("PARTICIPANT_ID")
	var pARTICIPANTID: Int? = pARTICIPANTID

	@SerializedName("EMPLOYEE_ID")
	var eMPLOYEEID: Int? = eMPLOYEEID

	@SerializedName("ROOM_ID")
	var rOOMID: Int? = rOOMID

	/**
	 * isDeleted and isMute are read-only in Kotlin, unlike the other properties.
	 */
	@SerializedName("IS_DELETED")
	val isDeleted: Int? = isDeleted

	@SerializedName("IS_MUTE")
	val isMute: Int? = isMute

	@SerializedName("CREATED_ON")
	var cREATEDON: String? = cREATEDON


	 /**
	  * Lists six of the eight properties; isDeleted and isMute do not appear in the text.
	  */
	 override fun toString(): String {
		return "TribeRoomParticipantsItem{" +
				"cREATED_BY = '" + cREATEDBY + '\'' +
				",iS_ADMIN = '" + iSADMIN + '\'' +
				",pARTICIPANT_ID = '" + pARTICIPANTID + '\'' +
				",eMPLOYEE_ID = '" + eMPLOYEEID + '\'' +
				",rOOM_ID = '" + rOOMID + '\'' +
				",cREATED_ON = '" + cREATEDON + '\'' +
				"}"
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// each nullable Int is written as a presence flag followed by its value
		writeNullableInt(parcel, cREATEDBY)
		writeNullableInt(parcel, iSADMIN)
		writeNullableInt(parcel, pARTICIPANTID)
		writeNullableInt(parcel, eMPLOYEEID)
		writeNullableInt(parcel, rOOMID)
		writeNullableInt(parcel, isDeleted)
		writeNullableInt(parcel, isMute)
		parcel.writeString(cREATEDON)

	}

	/**
	 * A null costs one int slot (0), a value costs two (1, then the value), which is what the flag
	 * check in createFromParcel expects.
	 */
	private fun writeNullableInt(parcel: Parcel, value: Int?) {
		if (value == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(value)
		}
	}

	/**
	 * Reads seven flag-and-value pairs and then the string, in exactly the write order; swapping
	 * two lines on either side would, for example, put the ROOM_ID value into EMPLOYEE_ID.
	 */
	companion object CREATOR : Parcelable.Creator<TribeRoomParticipantsItem> {
		override fun createFromParcel(parcel: Parcel): TribeRoomParticipantsItem {
			return TribeRoomParticipantsItem(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<TribeRoomParticipantsItem?> {
			return arrayOfNulls(size)
		}
	}
}
