/*
 * Carries the fields for creating a helpdesk ticket. Gson maps them to the annotated JSON keys,
 * and the Parcelable half copies them through a Parcel in one fixed order. The four ints each get
 * a presence flag, and the three strings rely on the null handling in writeString. The attachment
 * goes through writeValue. The reader and the writer must list every field identically.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.socket.parser.Binary

data class HelpdeskNewTicketRequest(

	@field:SerializedName("cat_id")
	val cat_id: Int? = null,

	@field:SerializedName("sub_cat_id")
	val sub_cat_id: Int? = null,

	@field:SerializedName("subject")
	val subject: String? = null,

	@field:SerializedName("priority")
	val priority: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("Attachment")
	val Attachment: Binary? = null,

	@field:SerializedName("cat_owner_id")
	val cat_owner_id: Int? = null,

	@field:SerializedName("subcat_owner_id")
	val subcat_owner_id: Int? = null
) : Parcelable {
	// Nullable ints are preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readValue(HelpdeskNewTicketRequest::class.java.classLoader) as Binary?,
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() != 0) parcel.readInt() else null
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (cat_id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// With cat_id 5 the parcel gets 1 and then 5, and with null it gets just 0. The reader
			// must therefore check the flag before it reads a value.
			parcel.writeInt(cat_id)
		}
		if (sub_cat_id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sub_cat_id)
		}
		parcel.writeString(subject)
		parcel.writeString(priority)
		parcel.writeString(description)
		// The constructor rebuilds this value with readValue, using this class's class loader to
		// resolve what writeValue stored.
		parcel.writeValue(Attachment)
		if (cat_owner_id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cat_owner_id)
		}
		if (subcat_owner_id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(subcat_owner_id)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<HelpdeskNewTicketRequest> {
		override fun createFromParcel(parcel: Parcel): HelpdeskNewTicketRequest {
			return HelpdeskNewTicketRequest(parcel)
		}

		override fun newArray(size: Int): Array<HelpdeskNewTicketRequest?> {
			return arrayOfNulls(size)
		}
	}
}
