/*
 * Holds one employee record mapped from JSON by Gson through the SerializedName keys, and lets it
 * travel in an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * createFromParcel reads them back in that same order by constructor position, so the two must
 * change together. Nullable Ints, nested objects and the list each get a leading 0/1 presence
 * flag, while strings are written directly.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Empdata(

	@field:SerializedName("EMPLOYEE_EMAIL")
	val eMPLOYEEEMAIL: String? = null,

	@field:SerializedName("EMPLOYEE_NOTICE_PERIOD")
	val eMPLOYEENOTICEPERIOD: Int? = null,

	@field:SerializedName("km_employeee_personal_details")
	val kmEmployeeePersonalDetails: KmEmployeeePersonalDetails? = null,

	@field:SerializedName("km_emp_raw_data")
	val kmEmpRawData: List<KmEmpRawDataItem?>? = null,

	@field:SerializedName("km_org_designation")
	val kmOrgDesignation: KmOrgDesignation? = null,

	@field:SerializedName("EMPLOYEE_PERSONAL_EMAIL")
	val eMPLOYEEPERSONALEMAIL: String? = null,

	@field:SerializedName("km_org_department")
	val kmOrgDepartment: KmOrgDepartment? = null,

	@field:SerializedName("EMPLOYEE_CODE")
	val eMPLOYEECODE: String? = null,

	@field:SerializedName("EMPNAME")
	val eMPNAME: String? = null
) : Parcelable {
    /**
     * These expose eMPLOYEECODE under other names, and JvmName gives each its own JVM getter name
     * so neither clashes with the getter generated for eMPLOYEECODE.
     */
    @get:JvmName("getEMPLOYEECODE_") val EMPLOYEECODE: String? get() = eMPLOYEECODE
    @get:JvmName("getemployeecode_") val employeecode: String? get() = eMPLOYEECODE
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeString(eMPLOYEEEMAIL)

			eMPLOYEENOTICEPERIOD.apply {
				if (this == null) writeInt(0)
				else {
					writeInt(1)
					// Inside apply, this is the smart-cast Int, while writeInt resolves to dest.
					writeInt(this)
				}
			}

			kmEmployeeePersonalDetails.apply {
				if (this == null) writeInt(0)
				else {
					writeInt(1)
					writeToParcel(dest, flags)
				}
			}

			kmEmpRawData.apply {
				if (this == null) writeInt(0) else {
					writeInt(1)
					// The count follows the flag; the reader's for loop reads it once as the range
					// end, then reads one 0/1 flag before each item's fields.
					writeInt(kmEmpRawData?.size ?: 0)
					kmEmpRawData?.forEach { item ->
						if (item == null) writeInt(0)
						else {
							writeInt(1)
							item.writeToParcel(dest, flags)
						}
					}
				}
			}

			kmOrgDesignation.apply {
				if (this == null) writeInt(0)
				else {
					writeInt(1)
					writeToParcel(dest, flags)
				}
			}
			// Strings need no flag, because writeString and readString carry null themselves.
			writeString(eMPLOYEEPERSONALEMAIL)

			kmOrgDepartment.apply {
				if (this == null) writeInt(0)
				else {
					writeInt(1)
					writeToParcel(dest, flags)
				}
			}

			writeString(eMPLOYEECODE)
			writeString(eMPNAME)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Empdata> {
			override fun createFromParcel(source: Parcel): Empdata {
				return with(source) {
					Empdata(
						readString(),
						if (readInt() == 0) null else readInt(),
						if (readInt() == 0) null else KmEmployeeePersonalDetails.CREATOR.createFromParcel(
							source
						),
						(if (readInt() == 0) null else ArrayList<KmEmpRawDataItem?>().apply {

							for(i in 0 until readInt()) {
								if(readInt()==0) add(null)
								else add(KmEmpRawDataItem.CREATOR.createFromParcel(source))
							}

						}),

						if (readInt() == 0) null else KmOrgDesignation.CREATOR.createFromParcel(
							source
						),
						readString(),
						if (readInt() == 0) null else KmOrgDepartment.CREATOR.createFromParcel(
							source
						),
						readString(),
						readString()
					)
				}
			}

			override fun newArray(size: Int): Array<Empdata?> {
				return arrayOfNulls(size)
			}
		}
	}
}
