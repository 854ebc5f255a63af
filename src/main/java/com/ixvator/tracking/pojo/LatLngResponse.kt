/*
 * Holds one location record as read by Gson from upper-case JSON keys, and lets it cross an
 * Android Parcel. writeToParcel writes the eleven values in declaration order, the Parcel
 * constructor reads them back in that same order, and CREATOR is the static entry the platform
 * calls to rebuild instances or arrays.
 */
package com.ixvator.tracking.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every value, ids and coordinates included, is a nullable String, so callers parse numbers
 * themselves and a missing key stays null.
 */
data class LatLngResponse(

        @SerializedName("CAPTURED_ON")
        val cAPTUREDON: String? = null,

        @SerializedName("HITS")
        val hITS: String? = null,

        @SerializedName("ORG_ID")
        val oRGID: String? = null,

        @SerializedName("MOBILE_TIME")
        val mOBILETIME: String? = null,

        @SerializedName("TRIP_ID")
        val tRIPID: String? = null,

        @SerializedName("USER_LNG")
        val uSERLNG: String? = null,

        @SerializedName("USER_LOCATION")
        val uSERLOCATION: String? = null,

        @SerializedName("CAPTURED_ON_MOBILE")
        val cAPTUREDONMOBILE: String? = null,

        @SerializedName("USER_ID")
        val uSERID: String? = null,

        @SerializedName("ID")
        val iD: String? = null,

        @SerializedName("USER_LAT")
        val uSERLAT: String? = null
) : Parcelable {
    /**
     * Reads are positional, so these eleven readString calls must match the write order one for
     * one, or values shift into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * writeString takes null, so absent values round-trip as null without any presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cAPTUREDON)
        parcel.writeString(hITS)
        parcel.writeString(oRGID)
        parcel.writeString(mOBILETIME)
        parcel.writeString(tRIPID)
        parcel.writeString(uSERLNG)
        parcel.writeString(uSERLOCATION)
        parcel.writeString(cAPTUREDONMOBILE)
        parcel.writeString(uSERID)
        parcel.writeString(iD)
        parcel.writeString(uSERLAT)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LatLngResponse> {
            override fun createFromParcel(parcel: Parcel): LatLngResponse {
                return LatLngResponse(parcel)
            }

            override fun newArray(size: Int): Array<LatLngResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
