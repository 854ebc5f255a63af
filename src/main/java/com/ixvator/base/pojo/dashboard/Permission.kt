/*
 * Holds one permission record that Gson fills from the JSON keys named in SerializedName, and
 * flattens it into an Android Parcel so it can be passed between components. writeToParcel and the
 * Parcel constructor must visit the fields in the same order: six strings, then a presence flag,
 * then the id. CREATOR rebuilds instances through that constructor.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Permission(
    @SerializedName("actual_permissions")
    val actualPermissions: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("permissions")
    val permissions: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("id")
    val id: Int? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A flag of 0 yields a null
     * id; otherwise the next int is the id, so id 7 arrives as 1 then 7.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(actualPermissions)
            writeString(updatedAt)
            writeString(permissions)
            writeString(name)
            writeString(description)
            writeString(createdAt)
            // A leading flag tells whether the nullable id follows
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Permission> {
        override fun createFromParcel(parcel: Parcel): Permission {
            return Permission(parcel)
        }

        override fun newArray(size: Int): Array<Permission?> {
            return arrayOfNulls(size)
        }
    }
}
