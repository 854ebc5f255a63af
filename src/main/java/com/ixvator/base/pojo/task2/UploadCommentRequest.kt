/*
 * Holds a comment and its attached files for a task assignment, named for JSON by Gson and
 * passable as a Parcelable. The parcel layout is two flagged nullable ints, then the comment
 * string, then the file list as a flag, a count and each item's own parcel data. The constructor
 * reads these back in the same order.
 */
package com.ixvator.base.pojo.task2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadCommentRequest(
	@SerializedName("TASK_ID")
	val tASKID: Int? = null,
	@SerializedName("ASSIGN_ID")
	val aSSIGNID: Int? = null,
	@SerializedName("COMMENT")
	val cOMMENT: String? = null,
	@SerializedName("files")
	val files: List<TaskFilesItem>? = null
) : Parcelable {
	// Nullable values are preceded by a presence flag (0 = null); the list also carries its size
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { if (it == 0) null else parcel.readInt() },
		parcel.readInt().let { if (it == 0) null else parcel.readInt() },
		parcel.readString(),
		if (parcel.readInt() != 0) {
			// An empty list is written as flag 1 and size 0, so it comes back as an empty list,
			// not null.
			val size = parcel.readInt()
			ArrayList<TaskFilesItem>(size).apply { repeat(size) { add(TaskFilesItem.CREATOR.createFromParcel(parcel)) } }
		} else null)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (tASKID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(tASKID)
		}
		if (aSSIGNID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(aSSIGNID)
		}
		dest.writeString(cOMMENT)
		if (files == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(files.size)
			// Items sit back to back with no separator, so each TaskFilesItem must read exactly
			// what it writes.
			files.forEach { it.writeToParcel(dest, flags) }
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<UploadCommentRequest> {
		override fun createFromParcel(parcel: Parcel): UploadCommentRequest {
			return UploadCommentRequest(parcel)
		}

		override fun newArray(size: Int): Array<UploadCommentRequest?> {
			return arrayOfNulls(size)
		}
	}
}
