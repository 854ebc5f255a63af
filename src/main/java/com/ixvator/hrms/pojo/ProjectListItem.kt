package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProjectListItem(

	@field:SerializedName("PROJECT_NAME")
	val projectName: String? = null,

	@field:SerializedName("PROJECT_ID")
	val projectId: Int? = null,

	@field:SerializedName("IS_BILLABLE")
	val isBillable: Int? = null
) : Parcelable {
	/**
	 * Returns just the name, or an empty string when the name is null.
	 */
	override fun toString(): String {
		return projectName ?: ""
	}

	// Nullable integers are written as a presence flag followed by the value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(projectName)
		if (projectId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(projectId)
		}
		if (isBillable == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(isBillable)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ProjectListItem> {
		override fun createFromParcel(parcel: Parcel): ProjectListItem {
			// Arguments are evaluated left to right, so the reads follow the write order. Both
			// ternaries map a zero flag to null even though their conditions are written the
			// opposite way round.
			return ProjectListItem(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() != 0) parcel.readInt() else null
			)
		}

		override fun newArray(size: Int): Array<ProjectListItem?> {
			return arrayOfNulls(size)
		}
	}
}
