/*
 * Wraps the single object found under the JSON "data" key. The object is parcelled behind a
 * leading presence int, so createFromParcel rebuilds either null or a DirectoryTabsPojoItem.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DirectoryTabsPojo(

	@field:SerializedName("data")
	val directoryTabsPojo: DirectoryTabsPojoItem? = null
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (directoryTabsPojo == null) {
			dest.writeInt(0)
			// Returning here means a null wrapper takes exactly one int in the Parcel and nothing
			// more.
			return
		}
		dest.writeInt(1)
		directoryTabsPojo.writeToParcel(dest, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DirectoryTabsPojo> {
		override fun createFromParcel(parcel: Parcel): DirectoryTabsPojo {
			return DirectoryTabsPojo(
				if (parcel.readInt() == 0) null else DirectoryTabsPojoItem.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<DirectoryTabsPojo?> {
			return arrayOfNulls(size)
		}
	}
}
