package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so the private setters below only restrict Kotlin callers, not
 * deserialization.
 */
class ClockinAttendanceResponse() {
    @SerializedName("ID")
    var iD = 0

    @SerializedName("DATE")
    var dATE: String? = null

    @SerializedName("IN_OUT_STATUS")
    var iNOUTSTATUS: String? = null

    @SerializedName("PUNCH_IN_TIME")
    var pUNCHINTIME: String? = null

    @SerializedName("PUNCH_OUT_TIME")
    var pUNCHOUTTIME: String? = null

    @SerializedName("TOTAL_PUNCH_TIME")
    var tOTALPUNCHTIME: String? = null

    @SerializedName("SHIFT_JSON") var shiftDetail: ShiftDetail? = null

    @SerializedName("ONBREAK")
    var oNBREAK: Int? = null
        private set

    @SerializedName("ALLOW_BREAK")
    var aLLOW_BREAK: Int? = null
        private set

    @SerializedName("CURRENT_TIME")
    var current_time: String? = null
        private set

    @SerializedName("BREAKID")
    var bREAKID: Int? = null
        private set

    /**
     * Typed Any, these keep whatever JSON type arrives: numbers become Double, and objects become
     * maps.
     */
    @SerializedName("BREAK_START")
    var breakStart: Any? = null
        private set

    @SerializedName("TOTAL_BREAK_TIME")
    var tOTAL_BREAK_TIME: Any? = null
        private set

    @SerializedName("TIMEZONE")
    var timeZone: String? = null
        private set

    @SerializedName("SOURCE")
    var sOURCE: String? = null

    @SerializedName("DATE_FORMAT")
    var dATEFORMAT: String? = null
        private set

    @SerializedName("raw_data_id")
    var raw_data_id = 0

    @SerializedName("isButtonPress")
    var isButtonPress = false
}
