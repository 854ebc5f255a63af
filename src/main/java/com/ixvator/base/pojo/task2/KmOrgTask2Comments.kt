/*
 * Holds one task comment as Gson parses it from the listed JSON keys, with its attached files and
 * its author's detail object. Comments can be sorted by creation time and sent through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must use the same field order: files,
 * employee id, employee detail, creation time, comment id, task id, comment text.
 */
package com.ixvator.base.pojo.task2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

data class KmOrgTask2Comments(

	@field:SerializedName("km_org_task_files")
	val kmOrgTaskFiles: List<KmOrgTaskFilesItem?>? = null,

	@field:SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null,

	@field:SerializedName("km_employee_detail")
	val kmEmployeeDetail: KmEmployeeDetail? = null,

	@field:SerializedName("CREATED_ON")
	val cREATEDON: String? = null,

	@field:SerializedName("COMMENT_ID")
	val cOMMENTID: Int? = null,

	@field:SerializedName("TASK_ID")
	val tASKID: Int? = null,

	@field:SerializedName("COMMENT")
	val cOMMENT: String? = null
) : Parcelable,Comparable<KmOrgTask2Comments> {
    /**
     * JvmName renames these getters so they do not clash on the JVM with getCREATEDON and
     * getCOMMENT, which the lowercase-first properties already generate.
     */
    @get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
    @get:JvmName("getCOMMENT_") val COMMENT: String? get() = cOMMENT
	// Orders comments by their creation timestamp
	override fun compareTo(other: KmOrgTask2Comments): Int {
		// The trailing Z is quoted, so it is matched as a plain letter and both timestamps are
		// read in the same zone. If either CREATEDON is null or does not match the pattern, this
		// throws instead of returning a result.
		val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
		return sdf.parse(cREATEDON!!)!!.compareTo(sdf.parse(other.cREATEDON!!))
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.apply {
			// Each nullable value is written after a presence flag of 1 or 0, so the reader knows
			// whether to read it. The list also carries its size and one flag per element, so
			// [item, null] writes 1, 2, 1, the item's fields, 0.
			if (kmOrgTaskFiles == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(kmOrgTaskFiles.size)
				kmOrgTaskFiles.forEach {
					if (it == null) {
						writeInt(0)
					} else {
						writeInt(1)
						it.writeToParcel(this, flags)
					}
				}
			}
			if (eMPLOYEEID == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(eMPLOYEEID)
			}
			if (kmEmployeeDetail == null) {
				writeInt(0)
			} else {
				writeInt(1)
				kmEmployeeDetail.writeToParcel(this, flags)
			}
			// Strings get no flag because writeString records null itself.
			writeString(cREATEDON)
			if (cOMMENTID == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(cOMMENTID)
			}
			if (tASKID == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(tASKID)
			}
			writeString(cOMMENT)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<KmOrgTask2Comments> {
		override fun createFromParcel(parcel: Parcel): KmOrgTask2Comments {
			return KmOrgTask2Comments(
				kmOrgTaskFiles = if (parcel.readInt() == 0) {
					null
				} else {
					val size = parcel.readInt()
					ArrayList<KmOrgTaskFilesItem?>(size).apply {
						repeat(size) {
							add(if (parcel.readInt() == 0) {
								null
							} else {
								KmOrgTaskFilesItem.CREATOR.createFromParcel(parcel)
							})
						}
					}
				},
				eMPLOYEEID = if (parcel.readInt() == 0) null else parcel.readInt(),
				kmEmployeeDetail = if (parcel.readInt() == 0) null else KmEmployeeDetail.CREATOR.createFromParcel(parcel),
				cREATEDON = parcel.readString(),
				cOMMENTID = if (parcel.readInt() == 0) null else parcel.readInt(),
				tASKID = if (parcel.readInt() == 0) null else parcel.readInt(),
				cOMMENT = parcel.readString())
		}

		override fun newArray(size: Int): Array<KmOrgTask2Comments?> {
			return arrayOfNulls(size)
		}
	}
}
