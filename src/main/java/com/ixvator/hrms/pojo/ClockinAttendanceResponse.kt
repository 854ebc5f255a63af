/*
 * Gson model of one attendance record: punch in and out times, totals, shift, timezone and break
 * status, named as the server sends them. Many properties have private setters. Gson writes fields
 * by reflection and bypasses those setters, so the values are filled from JSON but stay read-only
 * to other code.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class ClockinAttendanceResponse {

    @SerializedName("ID")
    var iD: Int = 0

    @SerializedName("DATE")
    var dATE: String? = null

    @SerializedName("PUNCH_IN_TIME")
    var pUNCHINTIME: String? = null

    @SerializedName("PUNCH_OUT_TIME")
    var pUNCHOUTTIME: String? = null

    @SerializedName("SOURCE")
    var sOURCE: String? = null

    @SerializedName("IN_OUT_STATUS")
    var iNOUTSTATUS: String? = null

    @SerializedName("TOTAL_PUNCH_TIME")
    var tOTALPUNCHTIME: String? = null

    /**
     * Typed Any so any JSON shape parses; Gson then yields a Double for a number, a String for
     * text or a map for an object.
     */
    @SerializedName("TOTAL_BREAK_TIME")
    var tOTAL_BREAK_TIME: Any? = null
        private set

    @SerializedName("SHIFT_JSON")
    var shiftDetail: ShiftDetail? = null

    @SerializedName("TIMEZONE")
    var timeZone: String? = null
        private set

    @SerializedName("CURRENT_TIME")
    var current_time: String? = null
        private set

    @SerializedName("DATE_FORMAT")
    var dATEFORMAT: String? = null
        private set

    /**
     * ONBREAK, ALLOW_BREAK and BREAKID stay null when the key is absent, so null means missing,
     * which is distinct from 0.
     */
    @SerializedName("ONBREAK")
    var oNBREAK: Int? = null
        private set

    @SerializedName("ALLOW_BREAK")
    var aLLOW_BREAK: Int? = null
        private set

    @SerializedName("BREAKID")
    var bREAKID: Int? = null
        private set

}
