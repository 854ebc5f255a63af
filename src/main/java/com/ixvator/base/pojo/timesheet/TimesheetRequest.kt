/*
 * Holds optional parameters for a timesheet listing request: a start and end date as strings plus
 * paging and filter integers, mapped for Gson by SerializedName. As a Parcelable it writes
 * endDate, then six flagged integers, then startDate. createFromParcel reads them back in exactly
 * that sequence, so reordering either side shifts every later field.
 */
package com.ixvator.base.pojo.timesheet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TimesheetRequest(
    @SerializedName("end_date")
    val endDate: String? = null,
    @SerializedName("start")
    val start: Int? = null,
    @SerializedName("paginate")
    val paginate: Int? = null,
    @SerializedName("listing_sheet")
    val listingSheet: Int? = null,
    @SerializedName("team_approval")
    val teamApproval: Int? = null,
    @SerializedName("sheetid")
    val sheetid: Int? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("start_date")
    val startDate: String? = null
):Parcelable {

    // Each nullable Int is written as a presence flag followed by the value itself
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings need no flag, because writeString accepts null and readString gives it back as
        // null.
        dest.writeString(endDate)
        // For example, start=null and paginate=20 write 0, then 1, 20. The flag-then-value pairs
        // keep the int stream aligned.
        if (start == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(start)
        }
        if (paginate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paginate)
        }
        if (listingSheet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listingSheet)
        }
        if (teamApproval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(teamApproval)
        }
        if (sheetid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sheetid)
        }
        if (page == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(page)
        }
        // startDate goes last, after every flagged integer, so createFromParcel must also read it
        // last.
        dest.writeString(startDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimesheetRequest> {

        override fun createFromParcel(parcel: Parcel): TimesheetRequest {
            val endDate = parcel.readString()
            // Any nonzero flag counts as present. Only 0 yields null and skips the value read.
            val start = if(parcel.readInt()==0) null else parcel.readInt()
            val paginate = if(parcel.readInt()==0) null else parcel.readInt()
            val listingSheet = if(parcel.readInt()==0) null else parcel.readInt()
            val teamApproval = if(parcel.readInt()==0) null else parcel.readInt()
            val sheetid = if(parcel.readInt()==0) null else parcel.readInt()
            val page = if(parcel.readInt()==0) null else parcel.readInt()
            val startDate = parcel.readString()
            return TimesheetRequest(
                endDate = endDate,
                start = start,
                paginate =paginate,
                listingSheet = listingSheet,
                teamApproval = teamApproval,
                sheetid =sheetid,
                page = page,
                startDate = startDate
            )
        }
        /**
         * Lets the framework allocate typed arrays when parceling several requests. Every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<TimesheetRequest?> {
            return arrayOfNulls(size)
        }
    }
}
