/*
 * Carries the filter sent for team reports under Gson field names and copies itself through an
 * Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must use the same order:
 * level, the parentId count and its items, v2, then selectedTab. Each nullable int goes with a 0/1
 * presence flag.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyTeamReportsRequest(
    @SerializedName("level")
    val level: Int? = null,
    @SerializedName("parent_id")
    val parentId: List<Int> = ArrayList(),
    @SerializedName("v2")
    val v2: Int? = null,
    @SerializedName("selectedTab")
    val selectedTab : Int? = null
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null level writes only the flag 0, and the reader then reads no value for it.
        if (level == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            level?.let {
                dest.writeInt(it)
            }
        }

        // The count goes first so the reader knows how many ints follow; an empty list writes just
        // 0.
        dest.writeInt(parentId.size)
        parentId.forEach {
            dest.writeInt(it)
        }

        if (v2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            v2?.let {
                dest.writeInt(it)
            }
        }

        if (selectedTab == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectedTab?.let {
                dest.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyTeamReportsRequest> {
        /**
         * Example: level=3, parentId=[7,9], v2=null, selectedTab=1 is read from 1,3,2,7,9,0,1,1.
         */
        override fun createFromParcel(parcel: Parcel): MyTeamReportsRequest {
            val levelInt  = parcel.readInt()
            // A flag of 0 gives null; any other flag means the next int is the value.
            val level: Int? = if (levelInt == 0) null else parcel.readInt() // read if present

            val parentIdSize = parcel.readInt()
            // A negative count makes the ArrayList constructor throw IllegalArgumentException.
            val mutableList = ArrayList<Int>(parentIdSize)
            for (i in 0..<parentIdSize) {
                val item = parcel.readInt()
                mutableList.add(item)
            }
            val parentId: List<Int> = mutableList

            val v2Int = parcel.readInt()
            val v2: Int? = if (v2Int == 0) null else parcel.readInt() // read if present

            val sTabInt = parcel.readInt()
            val sTab: Int? = if (sTabInt == 0) null else parcel.readInt()
            return MyTeamReportsRequest(level, parentId,v2,sTab)
        }

        override fun newArray(size: Int): Array<MyTeamReportsRequest?> {
            return arrayOfNulls(size)
        }
    }

}
