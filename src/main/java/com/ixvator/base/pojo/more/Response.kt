/*
 * Carries a nullable closed flag and a nullable list of nullable integers mapped by Gson, and
 * flattens them into a Parcel. Each nullable value is written as a presence int (0 for null, 1
 * otherwise) and then its value. The Parcel constructor reads back the same sequence in the same
 * order.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Response(

	@field:SerializedName("Closed")
	var closed: Boolean? = null,

	@field:SerializedName("result")
	val result: List<Int?>? = null

) : Parcelable {
	constructor(parcel: Parcel) : this(
		kotlin.run<Boolean?> { if (parcel.readInt() == 0) null else parcel.readInt() != 0 },
		kotlin.run<List<Int?>?> {
			// For example, the list [5, null] is read from 1, 2, 1, 5, 0: presence, length, then a
			// presence int per element, followed by its value only when present.
			if (parcel.readInt() != 0) {
				val length = parcel.readInt()
				val list = arrayListOf<Int?>()
				for (i in 0 until length) {
					val number = if (parcel.readInt() == 0) null else parcel.readInt()
					list.add(number)
				}
				list
			} else {
				null
			}
		}
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A true flag writes 1,1, false writes 1,0, and null writes a single 0.
		if (closed == null) parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeInt(if (closed!!) 1 else 0)
		}
		if (result == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(result.size)
			for (item in result) {
				if (item == null)
					parcel.writeInt(0)
				else {
					parcel.writeInt(1)
					parcel.writeInt(item)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Response> {
		override fun createFromParcel(parcel: Parcel): Response {
			return Response(parcel)
		}

		override fun newArray(size: Int): Array<Response?> {
			return arrayOfNulls(size)
		}
	}
}
