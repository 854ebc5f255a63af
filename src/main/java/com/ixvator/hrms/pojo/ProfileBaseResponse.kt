/*
 * Holds a profile response that Gson fills from the PERSONAL, EMERGENCY, ALL_DATA, EDUCATION and
 * EXPEREINCE keys, and lets it pass through a Parcel. writeToParcel and CREATOR.createFromParcel
 * must agree on one flat layout. That layout is the five fields in declaration order, each led by
 * a presence flag, with lists also carrying a size and a per-item flag. Each non-null item, and
 * ALLDATA, writes itself and is read back by its own CREATOR, so those formats must match as well.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProfileBaseResponse(
	@field:SerializedName("PERSONAL")
	val pERSONAL: List<PERSONALItem?>? = null,
	@field:SerializedName("EMERGENCY")
	val eMERGENCY: List<EMERGENCYItem?>? = null,
	@field:SerializedName("ALL_DATA")
	val aLLDATA: ALLDATA? = null,
	@field:SerializedName("EDUCATION")
	val eDUCATION: List<EDUCATIONItem?>? = null,
	@field:SerializedName("EXPEREINCE")
	val eXPEREINCE: List<EXPEREINCEItem?>? = null,
):Parcelable
{
	// Each list is written as a presence flag, its size, then a presence flag per item followed by the item.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Example: a PERSONAL list of [a, null] is written as 1, 2, 1, then a's own data, then 0.
		// A null list is written as a single 0.
		if (pERSONAL == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(pERSONAL.size)
			for (item in pERSONAL) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		if (eMERGENCY == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(eMERGENCY.size)
			for (item in eMERGENCY) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		// ALLDATA is one object rather than a list, so it gets a presence flag but no size.
		if (aLLDATA == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			aLLDATA.writeToParcel(parcel, flags)
		}
		if (eDUCATION == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(eDUCATION.size)
			for (item in eDUCATION) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		if (eXPEREINCE == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(eXPEREINCE.size)
			for (item in eXPEREINCE) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
	}

	// Zero reports that no file descriptors are among the written contents.
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ProfileBaseResponse> {
		override fun createFromParcel(parcel: Parcel): ProfileBaseResponse {
			// Fields are read in exactly the order writeToParcel wrote them. Reordering either
			// side shifts every later read onto the wrong values.
			val personal: ArrayList<PERSONALItem?>?
			if (parcel.readInt() == 0) {
				personal = null
			} else {
				val size = parcel.readInt()
				// The size read from the parcel becomes the initial capacity. Each slot's flag
				// then decides between adding null and adding a newly created item.
				personal = ArrayList(size)
				for (i in 0 until size) {
					personal.add(if (parcel.readInt() == 0) null else PERSONALItem.CREATOR.createFromParcel(parcel))
				}
			}
			val emergency: ArrayList<EMERGENCYItem?>?
			if (parcel.readInt() == 0) {
				emergency = null
			} else {
				val size = parcel.readInt()
				emergency = ArrayList(size)
				for (i in 0 until size) {
					emergency.add(if (parcel.readInt() == 0) null else EMERGENCYItem.CREATOR.createFromParcel(parcel))
				}
			}
			val allData = if (parcel.readInt() == 0) null else ALLDATA.CREATOR.createFromParcel(parcel)
			val education: ArrayList<EDUCATIONItem?>?
			if (parcel.readInt() == 0) {
				education = null
			} else {
				val size = parcel.readInt()
				education = ArrayList(size)
				for (i in 0 until size) {
					education.add(if (parcel.readInt() == 0) null else EDUCATIONItem.CREATOR.createFromParcel(parcel))
				}
			}
			// This decodes the same way as the lists above, but with a null default and an
			// inverted check: any nonzero flag means the list is present.
			var experience: ArrayList<EXPEREINCEItem?>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				experience = ArrayList(size)
				for (i in 0 until size) {
					experience.add(if (parcel.readInt() == 0) null else EXPEREINCEItem.CREATOR.createFromParcel(parcel))
				}
			}
			return ProfileBaseResponse(personal, emergency, allData, education, experience)
		}

		override fun newArray(size: Int): Array<ProfileBaseResponse?> {
			return arrayOfNulls(size)
		}
	}
}
