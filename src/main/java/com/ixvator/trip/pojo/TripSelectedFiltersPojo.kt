/*
 * Carries a selected set of trip filters (employees, status, planned status and a date choice) and
 * moves them through an Android Parcel. Each of the four nullable fields starts with a 0/1
 * presence flag. Lists then add a count and their items, and the date writes its own fields
 * inline. createFromParcel reads the same sequence in the same order, so any change on one side
 * must be matched on the other.
 */
package com.ixvator.trip.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.profile.DynamicResponse

import java.util.ArrayList

data class TripSelectedFiltersPojo(

    @SerializedName("employees")
    var employees :List<DynamicResponse>? = null,

    @SerializedName("status")
    var status : List<DynamicResponse>? = null,

    @SerializedName("PlannedStatus")
    var planned : List<DynamicResponse>? = null,

    @SerializedName("DateType")
    var date: DateFilterItem? = null,

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Flag 0 means null and nothing follows it. An empty list writes flag 1 and count 0, so it
        // is read back as an empty list, not null. For example, two employees produce 1, 2, item,
        // item.
        if(employees==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(employees?.size!!)
            // map serves only as a loop, and its list result is discarded. writeParcelable stores
            // each item's class name before its data, which is why the reader needs a class
            // loader.
            employees!!.map { i ->run {
                parcel.writeParcelable(i, flags)
            } }
        }

        if(status==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(status?.size!!)
            status!!.map { i ->run {
                parcel.writeParcelable(i, flags)
            } }
        }

        if(planned==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(planned?.size!!)
            planned!!.map { i ->run {
                parcel.writeParcelable(i, flags)
            } }
        }

        if(date==null){
            parcel.writeInt(0)

        }

        else{
            parcel.writeInt(1)
            // Written without a class name, so the reader must call DateFilterItem.CREATOR
            // directly instead of readParcelable.
            date!!.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripSelectedFiltersPojo> {
        override fun createFromParcel(parcel: Parcel): TripSelectedFiltersPojo {
            // Reads must follow the writer's order exactly: the flag first, then the count and
            // items only when the flag is non-zero.
            val empty = parcel.readInt()
            val emp: List<DynamicResponse>? = if(empty==0) null else {
                val count = parcel.readInt()
                ArrayList<DynamicResponse>(count).apply {
                    for (i in 0 until count) {
                        // This class's loader resolves the stored DynamicResponse class name, and
                        // the !! throws if an item is read back as null.
                        add(parcel.readParcelable(TripSelectedFiltersPojo::class.java.classLoader)!!)
                    }
                }
            }

            val statusEmpty = parcel.readInt()
            val sta: List<DynamicResponse>? = if(statusEmpty==0) null else {
                val count = parcel.readInt()
                ArrayList<DynamicResponse>(count).apply {
                    for (i in 0 until count) {
                        add(parcel.readParcelable(TripSelectedFiltersPojo::class.java.classLoader)!!)
                    }
                }
            }

            val plannedEmpty = parcel.readInt()
            val pln: List<DynamicResponse>? = if(plannedEmpty==0) null else {
                val count = parcel.readInt()
                ArrayList<DynamicResponse>(count).apply {
                    for (i in 0 until count) {
                        add(parcel.readParcelable(TripSelectedFiltersPojo::class.java.classLoader)!!)
                    }
                }
            }

            val dateEmpty = parcel.readInt()
            val dt: DateFilterItem? = if(dateEmpty==0) null else DateFilterItem.CREATOR.createFromParcel(parcel)
            return TripSelectedFiltersPojo(emp,sta,pln,dt)
        }

        override fun newArray(size: Int): Array<TripSelectedFiltersPojo?> {
            return arrayOfNulls(size)
        }
    }


}
