/*
 * Holds one schedule entry as six nullable strings that Gson fills from upper-case JSON keys, and
 * lets Android pass it between components as a Parcelable. A Parcel keeps no field names, so
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.ixvator.trip.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmEmployeeSchedule(
  @SerializedName("START_TIME") val sTARTTIME: String? = null,
  @SerializedName("CREATED_ON") val cREATEDON: String? = null,
  @SerializedName("REMARKS") val rEMARKS: String? = null,
  @SerializedName("SCHEDULE_DATE") val sCHEDULEDATE: String? = null,
  @SerializedName("LOCATION_NAME") val lOCATIONNAME: String? = null,
  @SerializedName("SCHEDULE_BY") val sCHEDULEBY: String? = null
) : Parcelable {
  /**
   * The order here is the order createFromParcel reads back, so swapping two writes would swap the
   * values: START_TIME would come back as CREATED_ON.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(sTARTTIME)
    parcel.writeString(cREATEDON)
    parcel.writeString(rEMARKS)
    parcel.writeString(sCHEDULEDATE)
    parcel.writeString(lOCATIONNAME)
    parcel.writeString(sCHEDULEBY)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The companion is named CREATOR so that the outer class gets a static CREATOR field, which
   * Android looks up to rebuild instances from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<KmEmployeeSchedule> {
    override fun createFromParcel(parcel: Parcel): KmEmployeeSchedule {
      return KmEmployeeSchedule(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<KmEmployeeSchedule?> {
      return arrayOfNulls(size)
    }
  }

}
