/*
 * Carries one room participant record decoded by Gson from upper-case JSON keys, including a
 * nested unseen-message object, and lets it pass between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle the same fields in the same order, because a
 * Parcel is read back strictly in sequence.
 */
package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TribeRoomParticipantItem(

	@field:SerializedName("CREATED_BY")
	val cREATEDBY: Int? = null,

    @field:SerializedName("IS_ADMIN")
	val iSADMIN: Int? = null,

    @field:SerializedName("PARTICIPANT_ID")
	val pARTICIPANTID: Int? = null,

    @field:SerializedName("IS_DELETED")
	val iSDELETED: Int? = null,

    @field:SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null,

    @field:SerializedName("tribe_participant_unseen_message")
	var tribeParticipantUnseenMessage: TribeParticipantUnseenMessage? = null,

    @field:SerializedName("ROOM_ID")
	val rOOMID: Int? = null,

    @field:SerializedName("CREATED_ON")
	val cREATEDON: String? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each nullable Int goes out as a flag, 0 for null or 1 for present, followed by the value
	 * only when present; for example a null IS_ADMIN takes one int slot and an IS_ADMIN of 1 takes
	 * two.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.apply {
			if (cREATEDBY==null){
				writeInt(0)
			}else{
				writeInt(1)
				writeInt(cREATEDBY)
			}

			if (iSADMIN==null){
				writeInt(0)
			}else{
				writeInt(1)
				writeInt(iSADMIN)
			}

			if (pARTICIPANTID==null){
				writeInt(0)
			}else{
				writeInt(1)
				writeInt(pARTICIPANTID)
			}

			if (iSDELETED==null){
				writeInt(0)
			}else{
				writeInt(1)
				writeInt(iSDELETED)
			}

			if (eMPLOYEEID==null){
				writeInt(0)
			}else{
				writeInt(1)
				writeInt(eMPLOYEEID)
			}

			// The nested object writes itself straight after its flag, so its CREATOR has to read
			// back exactly what its writeToParcel writes, or every later field shifts.
			if (tribeParticipantUnseenMessage==null){
				writeInt(0)
			}else{
				writeInt(1)
				tribeParticipantUnseenMessage?.writeToParcel(parcel, flags)
			}

			if (rOOMID==null){
				writeInt(0)
			}else{
				writeInt(1)
				writeInt(rOOMID)
			}

			// No flag here: writeString and readString carry null themselves.
			writeString(cREATEDON)

		}
	}

	companion object CREATOR : Parcelable.Creator<TribeRoomParticipantItem> {
		/**
		 * Argument order matches the constructor, which matches the write order; each flag readInt
		 * runs before its value readInt because Kotlin evaluates the if condition first.
		 */
		override fun createFromParcel(parcel: Parcel): TribeRoomParticipantItem {
			return TribeRoomParticipantItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else TribeParticipantUnseenMessage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),

				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<TribeRoomParticipantItem?> {
			return arrayOfNulls(size)
		}
	}
}
