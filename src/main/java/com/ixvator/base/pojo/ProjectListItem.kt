/*
 * Holds one project row from JSON (name, id and billable flag) and parcels it by hand, and
 * toString returns the project name.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProjectListItem(
    @SerializedName("PROJECT_NAME") val projectName : String? = null,
    @SerializedName("PROJECT_ID") val projectId : Int? = null,
    @SerializedName("IS_BILLABLE") val isBillable : Int? = null,
) : Parcelable {
    /**
     * Each nullable Int is read as a flag int, and then as a value only if the flag is nonzero, so
     * the read order must match the write order: name, id, billable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(projectName)
        // A null id writes only 0, while an id of 5 writes 1 and then 5, so the reader consumes
        // the same ints.
        projectId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        isBillable?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // A null name gives an empty string.
        return projectName ?: ""
    }

    companion object CREATOR : Parcelable.Creator<ProjectListItem> {
        override fun createFromParcel(parcel: Parcel): ProjectListItem {
            return ProjectListItem(parcel)
        }

        override fun newArray(size: Int): Array<ProjectListItem?> {
            return arrayOfNulls(size)
        }
    }
}
