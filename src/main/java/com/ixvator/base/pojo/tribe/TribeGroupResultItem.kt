/*
 * Holds one chat room or group entry as Gson reads it from JSON, where the annotations map
 * upper-case keys to fields, and lets it pass between Android components as a Parcelable.
 * writeToParcel writes every field in declaration order, and CREATOR.createFromParcel reads the
 * values back in that same order into the positional constructor. Each nullable Int goes out as a
 * presence flag (0 or 1), followed by the value only when the flag is 1. Strings go out directly,
 * and the nested CREATEDBY delegates to its own Parcelable code, so any added, removed or
 * reordered field must change both methods identically.
 */
package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TribeGroupResultItem(

	@SerializedName("CREATED_BY")
	val cREATEDBY: CREATEDBY? = null,

	@SerializedName("IS_CHAT_ENABLED")
	val iSCHATENABLED: Int? = null,

	@SerializedName("PARTICIPANT_ID")
	val pARTICIPANTID: Int? = null,

	@SerializedName("IS_USER_CHAT_ENABLED")
	val iSUSERCHATENABLED: Int? = null,

	@SerializedName("IS_DELETED")
	val iSDELETED: Int? = null,

	@SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null,

	@SerializedName("CAN_EDIT_MESSAGE")
	val cANEDITMESSAGE: Int? = null,

	@SerializedName("ROOM_DESCRIPTION")
	val rOOMDESCRIPTION: String? = null,

	@SerializedName("IS_MUTE")
	val iSMUTE: Int? = null,

	@SerializedName("CAN_COPY_MESSAGE")
	val cANCOPYMESSAGE: Int? = null,

	@SerializedName("ADMINS")
	val aDMINS: List<Int?>? = null,

	@SerializedName("IS_COMMENT_ENABLED")
	val iSCOMMENTENABLED: Int? = null,

	@SerializedName("IS_GROUP")
	val iSGROUP: Int? = null,

	@SerializedName("IS_ACTIVE")
	val iSACTIVE: Int? = null,

	@SerializedName("IS_PINNED")
	val iSPINNED: Int? = null,

	@SerializedName("IS_REACTION_ENABLED")
	val iSREACTIONENABLED: Int? = null,

	@SerializedName("IS_ARCHIVED")
	val iSARCHIVED: Int? = null,

	@SerializedName("IS_PRIVATE")
	val iSPRIVATE: Int? = null,

	@SerializedName("ROOM_ID")
	val rOOMID: Int? = null,

	@SerializedName("ROOM_NAME")
	val rOOMNAME: String? = null,

	@SerializedName("CAN_DELETE_MESSAGE")
	val cANDELETEMESSAGE: Int? = null,

	@SerializedName("IS_FILE_SHARE_ENABLED")
	val iSFILESHAREENABLED: Int? = null,

	@SerializedName("UNREAD_MESSAGE_COUNT")
	var uNREADMESSAGECOUNT: Int? = null,

	@SerializedName("CAN_SHARE_MESSAGE")
	val cANSHAREMESSAGE: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TribeGroupResultItem> {
            override fun createFromParcel(parcel: Parcel): TribeGroupResultItem {
                // Arguments are positional and each readInt consumes the next value in the stream,
                // so this sequence must follow writeToParcel step for step. For a null field the
                // flag 0 is read and no value follows. For a non-null field the flag is 1, and the
                // value is read next.
                return TribeGroupResultItem(if (parcel.readInt() == 0) null else com.ixvator.base.pojo.tribe.CREATEDBY.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else ArrayList<Int?>().apply {
                        // The element count is present only when the ADMINS flag was 1, so a null
                        // list and an empty list come back as distinct values.
                        val size = parcel.readInt()
                        repeat(size) {
                            // Each element has its own flag, so null entries inside the list
                            // survive the round trip.
                            add(if (parcel.readInt() == 0) null else parcel.readInt())
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt())
            }

            // Android calls this to size typed arrays when unparcelling collections of these
            // items, and every slot starts as null.
            override fun newArray(size: Int): Array<TribeGroupResultItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
		// Zero means the object carries no file descriptors.
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A present CREATEDBY writes a 1 and then its own fields inline. The reader relies on
		// CREATEDBY.CREATOR consuming exactly the values written here.
		if (cREATEDBY == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			cREATEDBY.writeToParcel(dest, flags)
		}
		if (iSCHATENABLED == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSCHATENABLED)
		}
		if (pARTICIPANTID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(pARTICIPANTID)
		}
		if (iSUSERCHATENABLED == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSUSERCHATENABLED)
		}
		if (iSDELETED == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSDELETED)
		}
		if (eMPLOYEEID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(eMPLOYEEID)
		}
		if (cANEDITMESSAGE == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(cANEDITMESSAGE)
		}
		// writeString records null itself, so no separate flag is written for the two String
		// fields.
		dest.writeString(rOOMDESCRIPTION)
		if (iSMUTE == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSMUTE)
		}
		if (cANCOPYMESSAGE == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(cANCOPYMESSAGE)
		}
		// Layout: list flag, size, then a flag and optional value per element. For example, [5,
		// null] writes 1, 2, 1, 5, 0, and null writes just 0.
		if (aDMINS == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(aDMINS.size)
			for (aDMINSItem in aDMINS){
				if (aDMINSItem == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					dest.writeInt(aDMINSItem)
				}
			}
		}
		if (iSCOMMENTENABLED == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSCOMMENTENABLED)
		}
		if (iSGROUP == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSGROUP)
		}
		if (iSACTIVE == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSACTIVE)
		}
		if (iSPINNED == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSPINNED)
		}
		if (iSREACTIONENABLED == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSREACTIONENABLED)
		}
		if (iSARCHIVED == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSARCHIVED)
		}
		if (iSPRIVATE == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSPRIVATE)
		}
		if (rOOMID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(rOOMID)
		}
		dest.writeString(rOOMNAME)
		if (cANDELETEMESSAGE == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(cANDELETEMESSAGE)
		}
		if (iSFILESHAREENABLED == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iSFILESHAREENABLED)
		}
		// Mutable property: read once into a local so it can be smart cast
		val uNREADMESSAGECOUNT = this.uNREADMESSAGECOUNT
		// This flag-and-value pair must stay second to last, matching the second-to-last
		// constructor argument read in createFromParcel.
		if (uNREADMESSAGECOUNT == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(uNREADMESSAGECOUNT)
		}
		if (cANSHAREMESSAGE == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(cANSHAREMESSAGE)
		}
	}

    // Upper-case names the chat screens read.
    @get:JvmName("getUNREADMESSAGECOUNT_") @set:JvmName("setUNREADMESSAGECOUNT_") var UNREADMESSAGECOUNT: Int? get() = uNREADMESSAGECOUNT; set(value) { uNREADMESSAGECOUNT = value }
    // Each upper-case alias would compile to the same JVM getter name as its lower-case property.
    // The JvmName with a trailing underscore avoids the clash while both names refer to the same
    // data.
    @get:JvmName("getROOMNAME_") val ROOMNAME: String? get() = rOOMNAME
    @get:JvmName("getROOMID_") val ROOMID: Int? get() = rOOMID
    @get:JvmName("getCREATEDBY_") val CREATEDBY: CREATEDBY? get() = cREATEDBY
    // Reading through these aliases returns the parsed field. The UNREADMESSAGECOUNT setter above
    // writes to the mutable field, so a change is seen under both names and in later parcelling.
    @get:JvmName("getISPRIVATE_") val ISPRIVATE: Int? get() = iSPRIVATE
}
