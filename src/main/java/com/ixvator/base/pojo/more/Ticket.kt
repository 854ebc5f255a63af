/*
 * Wraps an optional TicketOwnerNewTicket found under the "TicketOwner" JSON key. It parcels the
 * owner behind a presence flag by delegating to that type's own field layout.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Ticket(

	@field:SerializedName("TicketOwner")
	val ticketOwner: TicketOwnerNewTicket? = null
): Parcelable {
	/**
	 * When the flag is nonzero, TicketOwnerNewTicket's CREATOR reads the owner's fields directly
	 * from this same parcel.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else TicketOwnerNewTicket.CREATOR.createFromParcel(parcel)) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, then the owner's own fields when present
		if (ticketOwner == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The owner's fields are written inline with no class name, so the reader must already
			// know the type.
			ticketOwner.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Ticket> {
		override fun createFromParcel(parcel: Parcel): Ticket {
			return Ticket(parcel)
		}

		override fun newArray(size: Int): Array<Ticket?> {
			return arrayOfNulls(size)
		}
	}
}
