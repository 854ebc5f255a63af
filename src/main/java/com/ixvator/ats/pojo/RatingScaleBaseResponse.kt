/*
 * Describes a rating scale, with its size, type and optional custom options, as read by Gson, and
 * exposes it to Java through fields and getters. It parcels itself as a plain Int, a flagged Int
 * and a flagged, counted list of RatingScaleCustom entries, which createFromParcel reads back in
 * that order.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingScaleBaseResponse(
    @JvmField @SerializedName("RATING_SCALE") val rATINGSCALE: Int = 0,
    @JvmField @SerializedName("RATING_TYPE") val rATINGTYPE: Int? = null,
    @JvmField @SerializedName("RATING_OPTION") val rATINGOPTIONS: List<RatingScaleCustom>? = null,
) : Parcelable {
    fun getRATINGSCALE(): Int = rATINGSCALE
    fun getRATINGTYPE(): Int? = rATINGTYPE
    fun getRATINGOPTIONS(): List<RatingScaleCustom>? = rATINGOPTIONS

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // rATINGSCALE is non-null with a default of 0, so it is written without a presence flag.
        dest.writeInt(rATINGSCALE)
        if(rATINGTYPE == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(rATINGTYPE)
        }
        if(rATINGOPTIONS == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // For example, two options write 1, then 2, then each option's two strings.
            dest.writeInt(rATINGOPTIONS.size)
            rATINGOPTIONS.forEach{
                it.writeToParcel(dest,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RatingScaleBaseResponse> {
        override fun createFromParcel(parcel: Parcel): RatingScaleBaseResponse {
            return RatingScaleBaseResponse(
                parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else arrayListOf<RatingScaleCustom>().apply {
                    val size = parcel.readInt()
                    repeat(size){
                        add(RatingScaleCustom.CREATOR.createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<RatingScaleBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
