/*
 * Carries four optional integer fields for a timesheet master-values request. Gson maps them by
 * their SerializedName keys, and the class can pass between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same sequence: formid,
 * changeable, changeid, masterType.
 */
package com.ixvator.base.pojo.timesheet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TimesheetMasterValuesRequest(
    @SerializedName("formid")
    val formid: Int? = null,
    @SerializedName("changeable")
    val changeable: Int? = null,
    @SerializedName("changeid")
    val changeid: Int? = null,
    @SerializedName("master_type")
    val masterType: Int? = null
):Parcelable {

    // Each nullable value is written as a presence flag followed by the value itself
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null writes only the flag 0 and no value slot. For example, formid=5 writes 1 then 5,
        // while formid=null writes just 0.
        if (formid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(formid)
        }
        if (changeable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(changeable)
        }
        if (changeid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(changeid)
        }
        if (masterType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(masterType)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimesheetMasterValuesRequest> {
        override fun createFromParcel(parcel: Parcel): TimesheetMasterValuesRequest {
            // The presence flag is read first, and only a nonzero flag consumes the following int
            // as the value, so flag and value reads must stay paired.
            val formid =  if(parcel.readInt()==0) null else parcel.readInt()
            val changeable = if(parcel.readInt()==0) null else parcel.readInt()
            // The local names are crossed. This third value is the one written from changeid and
            // is passed to changeid. The fourth goes to masterType, which matches the write
            // sequence.
            val mastertype = if(parcel.readInt()==0) null else parcel.readInt()
            val changId = if(parcel.readInt()==0) null else parcel.readInt()
            return TimesheetMasterValuesRequest(formid = formid,changeable=changeable,changeid=mastertype, masterType = changId)
        }

        override fun newArray(size: Int): Array<TimesheetMasterValuesRequest?> {
            return arrayOfNulls(size)
        }
    }
}
