/*
 * Holds the filter and paging values of a list request, which Gson maps to the JSON keys named in
 * @SerializedName, and lets Android pass it between components through a Parcel. writeToParcel
 * writes the fields in declaration order, and the Parcel constructor reads them back in that same
 * order. Any added or reordered field must therefore be changed in both places. CREATOR rebuilds
 * instances through that constructor.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TraveldeskListRequest(
    @SerializedName("REQUEST_STATUS") val requestStatus: Int? = null,
    @SerializedName("TRIGGER_ID") val triggerID: Int? = null,
    @SerializedName("my_bookings") val myBookings: Int? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("per_page") val perPage: Int? = null,
    @SerializedName("request_type") val requestType: String? = null,
    @SerializedName("search") val search: String? = null,
    @SerializedName("travel_status") val travelStatus: Int? = null
) : Parcelable {
    // Each nullable Int is stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Example: requestStatus null and page 2 write 0 for requestStatus, then 1 and 2 for page. A
     * reader that skipped a flag would shift every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (requestStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestStatus)
        }
        if (triggerID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(triggerID)
        }
        if (myBookings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(myBookings)
        }
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        if (perPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(perPage)
        }
        // Strings need no flag here because writeString records null itself, and readString
        // returns it from the same position.
        parcel.writeString(requestType)
        parcel.writeString(search)
        // travelStatus follows the two strings, which matches the constructor's last argument.
        if (travelStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(travelStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR, so the companion keeps
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<TraveldeskListRequest> {
        override fun createFromParcel(parcel: Parcel): TraveldeskListRequest {
            return TraveldeskListRequest(parcel)
        }

        override fun newArray(size: Int): Array<TraveldeskListRequest?> {
            return arrayOfNulls(size)
        }
    }

}
