/*
 * Parcelable leave date range read by Gson from START_DATE, END_DATE and IS_HALF_DAY; only those
 * three go into the parcel, so screen-state fields in the body return to their defaults after
 * unparcelling, and alias properties share the same backing fields.
 */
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
    // The screens read these under their other spellings as well.
    @JvmName("setDayDiffFn") fun setDayDiff(days: Int?) { dayDiff = days }
    /**
     * Aliases keep no field of their own, so a write under any spelling is seen under all of them.
     */
    @get:JvmName("getstartdateAlias") @set:JvmName("setstartdateAlias") var startdate: String?
        get() = sTARTDATE
        set(value) { sTARTDATE = value }
    @get:JvmName("getenddateAlias") @set:JvmName("setenddateAlias") var enddate: String?
        get() = eNDDATE
        set(value) { eNDDATE = value }
    @get:JvmName("getishalfdayAlias") @set:JvmName("setishalfdayAlias") var ishalfday: String?
        get() = iSHALFDAY
        set(value) { iSHALFDAY = value }
    // The screens read these under their other spellings as well.
    @get:JvmName("getSTARTDATEAlias") @set:JvmName("setSTARTDATEAlias") var STARTDATE: String?
        get() = sTARTDATE
        set(value) { sTARTDATE = value }
    @get:JvmName("getENDDATEAlias") @set:JvmName("setENDDATEAlias") var ENDDATE: String?
        get() = eNDDATE
        set(value) { eNDDATE = value }
    @get:JvmName("getISHALFDAYAlias") @set:JvmName("setISHALFDAYAlias") var ISHALFDAY: String?
        get() = iSHALFDAY
        set(value) { iSHALFDAY = value }
    /**
     * Setter renamed because isAuto already compiles to setAuto.
     */
    @get:JvmName("getAutoAlias") @set:JvmName("setAutoAlias") var auto: Boolean?
        get() = isAuto
        set(value) { isAuto = value }
    /**
     * Setter renamed because selected already compiles to setSelected.
     */
    @get:JvmName("isSelectedAlias") @set:JvmName("setSelectedAlias") var isSelected: Boolean?
        get() = selected
        set(value) { selected = value }
  // Local UI state only; not written to the parcel
  @IgnoredOnParcel
  var previousSelectedDate: String? = null
  /**
   * setDayDiff above is exposed to Java as setDayDiffFn since this property already owns
   * setDayDiff.
   */
  @IgnoredOnParcel
  var dayDiff: Int? = 0
  @IgnoredOnParcel
  var dayOption: MutableList<String> = ArrayList()
  @IgnoredOnParcel
  var selected: Boolean? = false
  @IgnoredOnParcel
  var isAuto: Boolean? = false
  /**
   * Nested items of this same type, empty again after unparcelling.
   */
  @IgnoredOnParcel
  var inputedData: List<ApplyLeaveRequestItem>? = ArrayList()
  @IgnoredOnParcel
  var showPopUp: Boolean? = false
}
