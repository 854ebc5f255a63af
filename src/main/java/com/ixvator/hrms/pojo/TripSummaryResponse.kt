/*
 * Holds a trip history list read from the my_travel_history JSON field and lets it pass through an
 * Android Parcel. writeToParcel writes a presence flag, then the size and each item, and
 * createFromParcel reads that sequence back, so the two must stay in step.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.trip.MyTeamTripRowsItem

data class TripSummaryResponse(

        @SerializedName("my_travel_history")
        val myTravelHistory: List<MyTeamTripRowsItem>? = null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list; an empty list writes 1 then size 0 and reads back as an
        // empty list, not null.
        if (myTravelHistory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(myTravelHistory.size)
            myTravelHistory.forEach {
                it.writeToParcel(parcel,flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripSummaryResponse> {
        override fun createFromParcel(parcel: Parcel): TripSummaryResponse {
            return TripSummaryResponse(
                myTravelHistory =  if (parcel.readInt() == 0){
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<MyTeamTripRowsItem>(size)
                    for (i in 0 until size) {
                        // Each item is read by the item type's own CREATOR, so it must consume
                        // exactly what its writeToParcel wrote or later items misalign.
                        list.add(MyTeamTripRowsItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )        }

        override fun newArray(size: Int): Array<TripSummaryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
