/*
 * Carries a document id, a list of employee ids, a request id, a request_for code and a
 * workflow_pass flag under the JSON keys Gson uses, and lets them travel inside an Android Parcel.
 * writeToParcel and the Parcel constructor walk the fields in the same order, so adding or
 * reordering a property means changing both together. The list is written as a count followed by
 * one flagged entry per element.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownloadDocumentRequest(
	@SerializedName("document_id") val documentId: Int? = null,
	@SerializedName("employee") val employee: List<Int?>? = null,
	@SerializedName("request_id") val requestId: Int? = null,
	@SerializedName("request_for") val requestFor: Int? = null,
	@SerializedName("workflow_pass") val workflowPass: Boolean? = null
) : Parcelable {
	// Each nullable value is preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			// Each element has its own flag, so employee [5, null] is written as 1, 2, 1, 5, 0 and
			// read back as listOf(5, null).
			if (parcel.readInt() == 0) null else parcel.readInt()
		},
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (documentId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(documentId)
		}
		if (employee == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The count must come before the elements so List(size) in the constructor knows how
			// many flag/value pairs to read.
			dest.writeInt(employee.size)
			for (value in employee) {
				if (value == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					dest.writeInt(value)
				}
			}
		}
		if (requestId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(requestId)
		}
		if (requestFor == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(requestFor)
		}
		if (workflowPass == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// A Boolean is stored as an Int, and the reader treats any nonzero value as true. A
			// present false therefore takes two ints, 1 then 0.
			dest.writeInt(if (workflowPass) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The companion is named CREATOR so Android can find the Parcelable.Creator it needs to
	 * rebuild instances.
	 */
	companion object CREATOR : Parcelable.Creator<DownloadDocumentRequest> {
		override fun createFromParcel(parcel: Parcel): DownloadDocumentRequest {
			return DownloadDocumentRequest(parcel)
		}

		override fun newArray(size: Int): Array<DownloadDocumentRequest?> {
			return arrayOfNulls(size)
		}
	}
}
