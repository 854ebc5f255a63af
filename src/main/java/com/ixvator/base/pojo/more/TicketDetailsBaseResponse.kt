/*
 * Wraps the single DocsItem found under the "result" JSON key and makes it Parcelable. It writes a
 * presence int and then, when the result is present, DocsItem's own fields.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TicketDetailsBaseResponse(

	@field:SerializedName("result")
	val result: DocsItem? = null
): Parcelable {
	/**
	 * A nonzero flag hands the same parcel to DocsItem.CREATOR, which must consume exactly the
	 * fields that result.writeToParcel wrote.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else DocsItem.CREATOR.createFromParcel(parcel)) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, then the result's own fields when present
		if (result == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The caller's flags are passed through unchanged to the nested write.
			result.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TicketDetailsBaseResponse> {
		override fun createFromParcel(parcel: Parcel): TicketDetailsBaseResponse {
			return TicketDetailsBaseResponse(parcel)
		}

		override fun newArray(size: Int): Array<TicketDetailsBaseResponse?> {
			return arrayOfNulls(size)
		}
	}
}
