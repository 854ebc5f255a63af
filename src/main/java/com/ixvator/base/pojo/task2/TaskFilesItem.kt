/*
 * Describes one file entry from JSON with upper-case keys and copies its six fields through a
 * Parcel in constructor order. Each nullable Int is preceded by a 0/1 presence flag, and strings
 * are written directly, so createFromParcel must read in the same sequence writeToParcel writes.
 */
package com.ixvator.base.pojo.task2

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaskFilesItem(
	@SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null,
	@SerializedName("FILE_ORIGINAL_NAME")
	val fILEORIGINALNAME: String? = null,
	@SerializedName("CREATED_ON")
	val cREATEDON: String? = null,
	@SerializedName("FILE_ID")
	val fILEID: Int? = null,
	@SerializedName("FILE_PATH")
	val fILEPATH: String? = null,
	@SerializedName("FILE_NAME")
	val fILENAME: String? = null
) : Parcelable {
    /**
     * Kotlin would generate getFILENAME for both this property and fILENAME, so the JVM name is
     * changed to avoid the clash; these three getters return the same values as the constructor
     * properties.
     */
    @get:JvmName("getFILENAME_") val FILENAME: String? get() = fILENAME
    @get:JvmName("getFILEORIGINALNAME_") val FILEORIGINALNAME: String? get() = fILEORIGINALNAME
    @get:JvmName("getFILEPATH_") val FILEPATH: String? get() = fILEPATH
	override fun describeContents() = 0

	override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
		if (eMPLOYEEID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(eMPLOYEEID)
		}
		dest.writeString(fILEORIGINALNAME)
		dest.writeString(cREATEDON)
		if (fILEID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(fILEID)
		}
		dest.writeString(fILEPATH)
		dest.writeString(fILENAME)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TaskFilesItem> = object : Parcelable.Creator<TaskFilesItem> {
			override fun createFromParcel(parcel: android.os.Parcel): TaskFilesItem {
				// For example, an EMPLOYEE_ID of 42 was written as 1 then 42, so the first read
				// sees 1 and the second returns 42, while a null was written as a single 0 and
				// only that is read.
				return TaskFilesItem(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<TaskFilesItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
