/*
 * Carries the page, status, category, search text and priority filter for an assigned-to-me
 * request. Gson maps the fields to their JSON keys, and the Parcel code is written by hand.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AssignedToMeRequest(
    @field:SerializedName("page")
    val page: Int? = null,
    @field:SerializedName("status")
    val status: Any? = null,
    @field:SerializedName("cat_id")
    val categoryID: Int? = null,
    @field:SerializedName("search")
    val searchText: String? = null,
    @field:SerializedName("priority_filter")
    val priorityFilter: Int? =null
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Int is written as a presence flag and then, only if present, its value.
        // For example, page = 3 writes 1 then 3, and null writes just 0.
        if (page == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(this.page)
        }
        // status has no fixed type, so writeValue records its type along with the value.
        dest.writeValue(status)
        if (categoryID == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(this.categoryID)
        }
        dest.writeString(this.searchText)
        if (priorityFilter == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(this.priorityFilter)
        }
    }

    companion object CREATOR : Parcelable.Creator<AssignedToMeRequest> {
        override fun createFromParcel(parcel: Parcel): AssignedToMeRequest {
            // Reads must follow writeToParcel's order exactly. A flag of 0 yields null without
            // reading a value, so any mismatch shifts every later field.
            return AssignedToMeRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(AssignedToMeRequest::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt())

        }

        override fun newArray(size: Int): Array<AssignedToMeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
