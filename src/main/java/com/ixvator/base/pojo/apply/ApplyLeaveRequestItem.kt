package com.ixvator.base.pojo.apply

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplyLeaveRequestItem(
  @field:SerializedName("START_DATE")
  var sTARTDATE: String? = null,

  @field:SerializedName("END_DATE")
  var eNDDATE: String? = null,

  @field:SerializedName("IS_HALF_DAY")
  var iSHALFDAY: String? = "0",
  ) : Parcelable {
  // Local UI state only; not written to the parcel
  @IgnoredOnParcel
  var previousSelectedDate: String? = null
  @IgnoredOnParcel
  var dayDiff: Int? = 0
  @IgnoredOnParcel
  var dayOption: List<String> = ArrayList()
  @IgnoredOnParcel
  var selected: Boolean? = false
  @IgnoredOnParcel
  var isAuto: Boolean? = false
  @IgnoredOnParcel
  var inputedData: List<ApplyLeaveRequestItem>? = ArrayList()
  @IgnoredOnParcel
  var showPopUp: Boolean? = false
}
