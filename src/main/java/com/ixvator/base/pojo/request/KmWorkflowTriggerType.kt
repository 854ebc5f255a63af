/*
 * Describes a workflow trigger with slug, name, action values and id, mapped by Gson from
 * upper-case keys. It is sent as a Parcelable whose Parcel constructor mirrors writeToParcel field
 * by field: three strings, then an id preceded by a presence flag.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmWorkflowTriggerType(

	@field:SerializedName("TRIGGER_SLUG")
	val tRIGGERSLUG: String? = null,

	@field:SerializedName("TRIGGER_NAME")
	val tRIGGERNAME: String? = null,

	@field:SerializedName("ACTION_VALUES")
	val aCTIONVALUES: String? = null,

	@field:SerializedName("ID")
	val iD: Int? = null
) : Parcelable {
    @get:JvmName("getTRIGGERNAME_") val TRIGGERNAME: String? get() = tRIGGERNAME
    @get:JvmName("gettriggername_") val triggername: String? get() = tRIGGERNAME
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(tRIGGERSLUG)
		parcel.writeString(tRIGGERNAME)
		parcel.writeString(aCTIONVALUES)
		// Nullable ints are written as a presence flag followed by the value
		val id = iD
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<KmWorkflowTriggerType> {
		override fun createFromParcel(parcel: Parcel): KmWorkflowTriggerType {
			return KmWorkflowTriggerType(parcel)
		}

		override fun newArray(size: Int): Array<KmWorkflowTriggerType?> {
			return arrayOfNulls(size)
		}
	}
}
