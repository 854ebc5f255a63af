/*
 * Request body naming a request, its type, optional dates to delete and whether it comes from an
 * admin or approver, serialized to JSON through the SerializedName keys and also Parcelable.
 * Fields go into the parcel in declaration order: flagged Ints, the string list, then flagged
 * booleans, and createFromParcel reads them back in that same order.
 */
package com.ixvator.hrms.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeleteWFHRequest(
    @SerializedName("request_id")
    val requestID: Int? = null,
    @SerializedName("request_type")
    val requestType: Int? = null,
    @SerializedName("delete_for_dates")
    val deleteForDates: List<String>? = null,
    @SerializedName("fromAdmin")
    val fromAdmin: Boolean? = null,
    @SerializedName("fromApprover")
    val fromApprover: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (requestID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestID)
        }
        if (requestType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestType)
        }
        // The string list writes its own null marker, and createStringArrayList returns null for
        // it, so no separate flag is needed here.
        parcel.writeStringList(deleteForDates)
        if (fromAdmin==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // Booleans take a presence flag then 1 or 0: true writes 1, 1; false writes 1, 0; null
            // writes a single 0.
            parcel.writeInt(if(fromAdmin)1 else 0)
        }
        if (fromApprover==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(fromApprover)1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeleteWFHRequest> {
        override fun createFromParcel(parcel: Parcel): DeleteWFHRequest {
            return DeleteWFHRequest(
                requestID = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                requestType = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                deleteForDates = parcel.createStringArrayList(),
                fromAdmin = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Any nonzero value reads back as true, matching the 1 written for true.
                    parcel.readInt() != 0
                },
                fromApprover = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<DeleteWFHRequest?> {
            return arrayOfNulls(size)
        }
    }
}
