/*
 * A chat message record whose properties are filled from JSON by Gson under the keys in the
 * annotations. It is also flattened into an Android Parcel and rebuilt from one. Replies and
 * reactions are nested records of the same type and go through the same code recursively.
 * writeToParcel and createFromParcel work as a matched pair: each must handle fields in the same
 * order, which is the constructor's parameter order.
 */
package com.ixvator.hrms.pojo.tribe

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Upper-case and lower-case keys map to separate properties. ROOM_ID and room_id, for example,
 * each fill only their own property. When the constructor is called without them, deviceType and
 * type default to 0 and every other scalar defaults to null.
 */
data class TribeGroupMessageDocsItem(

	@field:SerializedName("CREATED_BY")
	val cREATEDBY: Int? = null,

	@field:SerializedName("MESSAGE")
	var mESSAGE: String? = null,

	@field:SerializedName("IS_DELETED")
	var iSDELETED: Int? = null,

	@field:SerializedName("IS_REACTION")
	val iSREACTION: Int? = null,

	@field:SerializedName("ROOM_ID")
	val rOOMID: Int? = null,

	@field:SerializedName("device_type")
	val deviceType: Int? = 0,

	@field:SerializedName("IS_LINK")
	val iSLINK: Int? = null,

	@field:SerializedName("CREATED_ON")
	val cREATEDON: String? = null,

	@field:SerializedName("ID")
	val iD: Int? = null,

	@field:SerializedName("PARENT_MESSAGE_ID")
	val pARENTMESSAGEID: Int? = null,

	@field:SerializedName("IS_PINNED")
	var iSPINNED: Int? = null,

	@field:SerializedName("IS_EDITED")
	var isEdited: Int? = null,

	@field:SerializedName("sender_name")
	val senderName: String? = null,

	@field:SerializedName("type")
	val type: Int? = 0,

	@field:SerializedName("room_name")
	val roomName: String? = null,

	@field:SerializedName("sender_id")
	var sender_id: Int? = null,

	@field:SerializedName("parent_message_id")
	var parent_message_id: Int? = null,

	@field:SerializedName("room_id")
	var room_id: Int? = null,

	@field:SerializedName("replies")
	var replies: List<TribeGroupMessageDocsItem?> = arrayListOf(),

	@field:SerializedName("FILES")
	var files: List<TribeFileDataResponse> = arrayListOf(),

	@field:SerializedName("reactions")
	var reactions: List<TribeGroupMessageDocsItem?> = arrayListOf(),

	) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable ints are written as a presence flag followed by the value
		fun writeNullableInt(value: Int?) {
			if (value == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(value)
			}
		}

		// Writes follow constructor parameter order exactly, because createFromParcel reads them
		// back positionally. Adding or reordering a field means changing both methods together.
		writeNullableInt(cREATEDBY)
		parcel.writeString(mESSAGE)
		writeNullableInt(iSDELETED)
		writeNullableInt(iSREACTION)
		writeNullableInt(rOOMID)
		writeNullableInt(deviceType)
		writeNullableInt(iSLINK)
		parcel.writeString(cREATEDON)
		writeNullableInt(iD)
		writeNullableInt(pARENTMESSAGEID)
		writeNullableInt(iSPINNED)
		writeNullableInt(isEdited)
		parcel.writeString(senderName)
		writeNullableInt(type)
		parcel.writeString(roomName)
		writeNullableInt(sender_id)
		writeNullableInt(parent_message_id)
		writeNullableInt(room_id)
		// Each list is written as its size, then one entry per item. A null entry is the single
		// flag 0; any other entry is flag 1 followed by that item's whole record, so nested
		// replies are written depth-first. For example, replies [a, null] writes 2, 1, a's fields,
		// then 0.
		parcel.writeInt(replies.size)
		replies.forEach {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				it.writeToParcel(parcel, flags)
			}
		}
		// File entries carry no presence flag, so this list cannot hold null entries; each file
		// writes itself with its own writer.
		parcel.writeInt(files.size)
		files.forEach {
			it.writeToParcel(parcel,flags)
		}
		parcel.writeInt(reactions.size)
		reactions.forEach {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				it.writeToParcel(parcel, flags)
			}
		}
	}

	// Returns 0 because no special content such as file descriptors is flagged.
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TribeGroupMessageDocsItem> {
		override fun createFromParcel(parcel: Parcel): TribeGroupMessageDocsItem {
			// Kotlin evaluates arguments left to right, so each presence flag is read before its
			// value and the reads follow the write order.
			return TribeGroupMessageDocsItem(
				if (parcel.readInt() == 0) {null} else {parcel.readInt()},
				parcel.readString(),
				if (parcel.readInt() == 0) {null} else {parcel.readInt()},
				if (parcel.readInt() == 0) {null} else {parcel.readInt()},
				if (parcel.readInt() == 0) {null} else {parcel.readInt()},
				if (parcel.readInt() == 0) {null} else {parcel.readInt()},
				if (parcel.readInt() == 0) {null} else {parcel.readInt()},
				parcel.readString(),
				if (parcel.readInt() == 0) {null} else {parcel.readInt()},
				if (parcel.readInt() == 0) {null} else {parcel.readInt()},
				if (parcel.readInt() == 0) {null} else {parcel.readInt()},
				if (parcel.readInt() == 0) {null} else {parcel.readInt()},
				parcel.readString(),
				if (parcel.readInt() == 0) {null} else {parcel.readInt()},
				parcel.readString(),
				if (parcel.readInt() == 0) {null} else {parcel.readInt()},
				if (parcel.readInt() == 0) {null} else {parcel.readInt()},
				if (parcel.readInt() == 0) {null} else {parcel.readInt()},

				List<TribeGroupMessageDocsItem?>(parcel.readInt()) {
					// Recursively rebuilds a nested reply with this same creator, consuming
					// exactly what writeToParcel wrote for it.
					if (parcel.readInt() == 0) {null} else {createFromParcel(parcel)}
				},
				List<TribeFileDataResponse>(parcel.readInt()) {
					// Reads no flag, matching the writer, and delegates to the file type's own
					// creator.
					TribeFileDataResponse.CREATOR.createFromParcel(parcel)
				},
				List<TribeGroupMessageDocsItem?>(parcel.readInt()) {
					if (parcel.readInt() == 0) {null} else {createFromParcel(parcel)}
				},
				)
		}

		override fun newArray(size: Int): Array<TribeGroupMessageDocsItem?> {
			return arrayOfNulls(size)
		}
	}
}
