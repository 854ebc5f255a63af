/*
 * Wraps one nullable answer code for Gson under the ANSWER key and parcels it as a flagged int.
 */
package com.ixvator.hrms.pojo.feed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EmpAnswerItem(

	@field:SerializedName("ANSWER")
	var aNSWER: Int?
) : Parcelable{
	companion object CREATOR : Parcelable.Creator<EmpAnswerItem> {
		override fun createFromParcel(parcel: Parcel): EmpAnswerItem {
			return EmpAnswerItem(parcel)
		}

		override fun newArray(size: Int): Array<EmpAnswerItem?> {
			return arrayOfNulls(size)
		}
	}

	private constructor(source: Parcel) : this(
			if (source.readInt() == 0) null else source.readInt()
	)


	override fun writeToParcel(dest: Parcel?, flags: Int) {
		// When the answer is present, the inner call writes 1 and the outer call writes the
		// answer, so 3 gives 1 then 3; null gives only 0, which the constructor reads back as
		// null.
		dest!!.writeInt(if (aNSWER == null) 0 else {
			dest!!.writeInt(1)
			aNSWER!!
		})

	}

	override fun describeContents(): Int {
		return 0
	}
}
