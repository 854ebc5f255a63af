/*
 * Pairs a list of TripMapLatLngResponse points with an optional path string from the JSON keys raw
 * and osrmPath, and makes the pair Parcelable. The list is written as a count followed by each
 * point's own parcel data, and createFromParcel reads that count and calls the element CREATOR
 * once per point.
 */
package com.ixvator.trip.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MapsOsrmResponse(
  @SerializedName("raw") val raw: List<TripMapLatLngResponse> = ArrayList(),
  @SerializedName("osrmPath") val osrmPath: String? = null
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Element count followed by each element's own parcel data
    dest.writeInt(raw.size)
    for (response in raw) {
      response.writeToParcel(dest, flags)
    }
    // The path string comes after all the points, so it is read correctly only if every element
    // read consumes exactly what its write produced.
    dest.writeString(osrmPath)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MapsOsrmResponse> {
    override fun createFromParcel(parcel: Parcel): MapsOsrmResponse {
      // An empty list writes a count of 0, so the loop reads nothing and the next value read is
      // osrmPath.
      val count = parcel.readInt()
      val list = ArrayList<TripMapLatLngResponse>(count)
      for (i in 0 until count) {
        list.add(TripMapLatLngResponse.CREATOR.createFromParcel(parcel))
      }
      return MapsOsrmResponse(list, parcel.readString())
    }

    override fun newArray(size: Int): Array<MapsOsrmResponse?> {
      return arrayOfNulls(size)
    }
  }
}
