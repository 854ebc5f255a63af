/*
 * Holds a conference creation request, mapped by Gson from JSON: a requestId, a
 * ConferenceSolutionKey and a Status. It parcels requestId as a string. Each nested object then
 * follows as a 0/1 flag, with that object's own fields after it when the flag is 1.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateRequest(
    @SerializedName("requestId") val requestId: String? =  null,
    @SerializedName("conferenceSolutionKey") val conferenceSolutionKey: ConferenceSolutionKey? = null,
    @SerializedName("status") val status: Status? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        // For a request with a key but no status, the stream is: requestId, 1, <key fields>, 0.
        conferenceSolutionKey?.let{
            parcel.writeInt(1)
            conferenceSolutionKey!!.writeToParcel(parcel,flags)
        }?: run {
            parcel.writeInt(0)
        }
        status?.let{
            parcel.writeInt(1)
            status!!.writeToParcel(parcel,flags)
        }?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateRequest> {
        override fun createFromParcel(parcel: Parcel): CreateRequest {
            // The reads mirror the writes: the string, then the key flag and body, then the status
            // flag and body, in that order.
            return CreateRequest(
                parcel.readString(),
                if (parcel.readInt()==0){
                    null
                }else{
                    ConferenceSolutionKey.createFromParcel(parcel)
                },
                if (parcel.readInt()==0){
                    null
                }else{
                    Status.CREATOR.createFromParcel(parcel)
                })

        }

        override fun newArray(size: Int): Array<CreateRequest?> {
            return arrayOfNulls(size)
        }
    }

}
