package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DocumentRequest(

	@field:SerializedName("request_type")
	val requestType: String? = null,
	@field:SerializedName("fromDocRequest")
	val fromDocRequest: Int? = null
	) : Parcelable {
	/**
	 * This must mirror writeToParcel: requestType first, then a 0/1 flag, then fromDocRequest only
	 * when the flag is 1.
	 */
	/**
	 * The document request form (DocumentRequestActivity) lists the folders with four arguments:
	 * the request type, the page, the document-request flag and a search text; the folder list
	 * takes the request type and the flag.
	 */
	constructor(requestType: String? = null, page: Int?, fromDocRequest: Int? = null, search: String? = null) : this(requestType, fromDocRequest)

	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readInt().let {
			if (it == 0) null else parcel.readInt()
		}) {
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(requestType)
		// The flag keeps null apart from 0, which a bare writeInt could not express.
		if (fromDocRequest == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(fromDocRequest)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DocumentRequest> {
		override fun createFromParcel(parcel: Parcel): DocumentRequest {
			return DocumentRequest(parcel)
		}

		override fun newArray(size: Int): Array<DocumentRequest?> {
			return arrayOfNulls(size)
		}
	}
}
