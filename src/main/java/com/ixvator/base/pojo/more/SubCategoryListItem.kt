/*
 * Holds one sub-category entry, an ID and a name, which Gson fills from the "ID" and
 * "SUB_CATEGORY_NAME" JSON keys and which can be passed between Android components as a
 * Parcelable. The parcel constructor reads fields in the same order writeToParcel writes them: a
 * flag int, the ID int when present, then the name string.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubCategoryListItem(

	@field:SerializedName("ID")
	val iD: Int? = null,

	@field:SerializedName("SUB_CATEGORY_NAME")
	val sUBCATEGORYNAME: String? = null
): Parcelable {
    /**
     * JvmName renames the getter: both this alias and sUBCATEGORYNAME would otherwise compile to
     * getSUBCATEGORYNAME.
     */
    @get:JvmName("getSUBCATEGORYNAME_") val SUBCATEGORYNAME: String? get() = sUBCATEGORYNAME
    @get:JvmName("getID_") val ID: Int? get() = iD
	/**
	 * A leading 0 gives a null ID and no second int is read. Any other flag means the next int is
	 * the ID.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, then the value when present
		if (iD == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iD)
		}
		parcel.writeString(sUBCATEGORYNAME)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SubCategoryListItem> {
		override fun createFromParcel(parcel: Parcel): SubCategoryListItem {
			return SubCategoryListItem(parcel)
		}

		override fun newArray(size: Int): Array<SubCategoryListItem?> {
			return arrayOfNulls(size)
		}
	}
}
