/*
 * Holds a badge count and a list of badge master rows, mapped by Gson from the COUNT and ROWS
 * keys, and carries them across a Parcel. writeToParcel writes a presence flag before each field
 * and the list size before the rows. Creator reads the same sequence back and passes each row to
 * BadgesMasterItem.CREATOR.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeMasterBaseResponse(

	@field:SerializedName("COUNT")
	val cOUNT: Int? = null,

	@field:SerializedName("ROWS")
	val ROWS: List<BadgesMasterItem>? = null
):Parcelable{

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A 0 marks null; otherwise a 1 is followed by the value, so a count of 5 writes 1 then 5.
		if (cOUNT == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(cOUNT)
		}
		if (ROWS == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(ROWS.size)
			ROWS.forEach {
				it.writeToParcel(dest, flags)
			}
		}
	}

	class Creator : Parcelable.Creator<BadgeMasterBaseResponse> {
		override fun createFromParcel(parcel: Parcel): BadgeMasterBaseResponse {
			return BadgeMasterBaseResponse(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() != 0) {
					// Reads the row count that was written before the items; each row then takes
					// exactly what its own writeToParcel wrote.
					val size = parcel.readInt()
						ArrayList<BadgesMasterItem>(size).apply {
						repeat(size) { add(BadgesMasterItem.CREATOR.createFromParcel(parcel)) }
					}
				} else {
					null
				}
			)
		}
		override fun newArray(size: Int) = arrayOfNulls<BadgeMasterBaseResponse?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BadgeMasterBaseResponse> = Creator()
	}
}
