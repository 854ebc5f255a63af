/*
 * Holds one file attached to a task, filled by Gson from the listed JSON keys and sent through a
 * Parcel. writeToParcel writes the six fields in declaration order, and createFromParcel reads
 * them back in the same order, so adding or reordering a field means changing both.
 */
package com.ixvator.base.pojo.task2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KmOrgTaskFilesItem(

	@field:SerializedName("FILE_ORIGINAL_NAME")
	val fILEORIGINALNAME: String? = null,

	@field:SerializedName("CREATED_ON")
	val cREATEDON: String? = null,

	@field:SerializedName("FILE_ID")
	val fILEID: Int? = null,

	@field:SerializedName("FILE_PATH")
	val fILEPATH: String? = null,

	@field:SerializedName("FILE_NAME")
	val fILENAME: String? = null,

	@field:SerializedName("TASK_ID")
	val tASKID: Int? = null
) : Parcelable {
    /**
     * JvmName prevents a JVM signature clash with the getters generated for fILEPATH and fILENAME.
     */
    @get:JvmName("getFILEPATH_") val FILEPATH: String? get() = fILEPATH
    @get:JvmName("getFILENAME_") val FILENAME: String? get() = fILENAME

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.apply {
			writeString(fILEORIGINALNAME)
			writeString(cREATEDON)
			// A null id writes only a 0 flag. The reader sees the 0, returns null and reads no
			// value, which keeps the later fields aligned.
			if (fILEID == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(fILEID)
			}
			writeString(fILEPATH)
			writeString(fILENAME)
			if (tASKID == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(tASKID)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<KmOrgTaskFilesItem> {
		override fun createFromParcel(parcel: Parcel): KmOrgTaskFilesItem {
			return KmOrgTaskFilesItem(
				fILEORIGINALNAME = parcel.readString(),
				cREATEDON = parcel.readString(),
				fILEID = if (parcel.readInt() == 0) null else parcel.readInt(),
				fILEPATH = parcel.readString(),
				fILENAME = parcel.readString(),
				tASKID = if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<KmOrgTaskFilesItem?> {
			return arrayOfNulls(size)
		}
	}
}
