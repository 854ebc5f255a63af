/*
 * Holds one policy record that Gson fills from JSON through the @SerializedName keys, and passes
 * it between Android components as a Parcelable. writeToParcel writes the fields in a fixed order.
 * The nullable nested objects, the list and the Int fields each get an int presence flag first.
 * CREATOR.createFromParcel reads them back in exactly that order. The nested EmpDetails and
 * KmOrgPolicyFileItem values go inline in the same parcel through their own Parcelable code.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyPolicyDetailItem(

		@SerializedName("DEPT_ID")
		val dEPTID: String? = null,

		@SerializedName("POLICIES_NAME")
		val pOLICIESNAME: String? = null,

		@SerializedName("emp_details")
		val empDetails: EmpDetails? = null,

		@SerializedName("ENTITY_ID")
		val eNTITYID: String? = null,

		@SerializedName("km_org_policy_file")
		val kmOrgPolicyFile: List<KmOrgPolicyFileItem?>? = null,

		@SerializedName("CREATED_ON")
		val cREATEDON: String? = null,

		@SerializedName("DESIGNATION_ID")
		val dESIGNATIONID: String? = null,

		@SerializedName("LOCATION_ID")
		val lOCATIONID: String? = null,

		@SerializedName("ID")
		val iD: Int? = null,

		@SerializedName("POLICY_DOWNLOAD")
		val pOLICYDOWNLOAD: Int? = null
):Parcelable {
	/**
	 * Declared outside the constructor, so it is not written to the parcel and not part of equals
	 * or hashCode. It starts false on every instance, including one rebuilt by createFromParcel.
	 */
	var isExpanded: Boolean=false
	/**
	 * The explicit JvmName stops this getter from clashing with the getPOLICIESNAME generated for
	 * pOLICIESNAME. Both return the same value.
	 */
	@get:JvmName("getPOLICIESNAME_") val POLICIESNAME: String? get() = pOLICIESNAME
	@get:JvmName("getPOLICYDOWNLOAD_") val POLICYDOWNLOAD: Int? get() = pOLICYDOWNLOAD
	override fun describeContents(): Int {
		return 0
	}

	// Nullable values are preceded by a presence flag (0 = null, 1 = present)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(dEPTID)
		parcel.writeString(pOLICIESNAME)
		if (empDetails == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			empDetails.writeToParcel(parcel, flags)
		}
		parcel.writeString(eNTITYID)
		// A list [a, null] is written as 1, 2, 1, a's fields, 0: the list flag, the size, then a
		// flag before each element.
		if (kmOrgPolicyFile == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(kmOrgPolicyFile.size)
			for (item in kmOrgPolicyFile) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeString(cREATEDON)
		parcel.writeString(dESIGNATIONID)
		parcel.writeString(lOCATIONID)
		if (iD == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(iD)
		}
		if (pOLICYDOWNLOAD == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(pOLICYDOWNLOAD)
		}
	}

	companion object CREATOR : Parcelable.Creator<MyPolicyDetailItem> {
		override fun createFromParcel(parcel: Parcel): MyPolicyDetailItem {
			// Arguments are read in constructor order, which matches the write order in
			// writeToParcel step for step. If either side changes alone, every later read is
			// shifted.
			return MyPolicyDetailItem(parcel.readString(),
					parcel.readString(),if (parcel.readInt() == 0) null else EmpDetails.CREATOR.createFromParcel(parcel),
					parcel.readString(),
					if (parcel.readInt() == 0) null else {
						val size = parcel.readInt()
						val list = ArrayList<KmOrgPolicyFileItem?>(size)
						repeat(size) {
							list.add(if (parcel.readInt() == 0) null else KmOrgPolicyFileItem.CREATOR.createFromParcel(parcel))
						}
						list
					},
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<MyPolicyDetailItem?> {
			return arrayOfNulls(size)
		}
	}
}
