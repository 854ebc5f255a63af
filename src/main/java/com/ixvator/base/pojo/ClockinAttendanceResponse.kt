/*
 * Holds one day's attendance record as the server returns it, with Gson filling the lower-prefixed
 * fields from upper-case JSON keys. The upper-case and alternate-spelling properties have no
 * backing fields. They read and write the same storage, and explicit JvmNames keep their Java
 * accessors from clashing with the real fields' getters. Some fields have private setters, so
 * ONBREAK, BREAKID and TOTAL_BREAK_TIME can change from outside only through their aliases.
 * aLLOW_BREAK, current_time, breakStart and timeZone have no public write path, and only Gson's
 * reflection sets them.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

class ClockinAttendanceResponse() {
    // The screens read these under their other spellings as well.
    @get:JvmName("getdateAlias") @set:JvmName("setdateAlias") var date: String?
        get() = dATE
        set(value) { dATE = value }
    // The screens read these under their upper-case names as well.
    @get:JvmName("getDATEValue") @set:JvmName("setDATEValue") var DATE: String?
        get() = dATE
        set(value) { dATE = value }
    @get:JvmName("getINOUTSTATUSValue") @set:JvmName("setINOUTSTATUSValue") var INOUTSTATUS: String?
        get() = iNOUTSTATUS
        set(value) { iNOUTSTATUS = value }
    @get:JvmName("getPUNCHINTIMEValue") @set:JvmName("setPUNCHINTIMEValue") var PUNCHINTIME: String?
        get() = pUNCHINTIME
        set(value) { pUNCHINTIME = value }
    /**
     * This method returns the same value as pUNCHINTIME, and its JvmName avoids a clash with that
     * property's own getPUNCHINTIME getter.
     */
    @JvmName("getPUNCHINTIMEFn") fun getPUNCHINTIME(): String? = pUNCHINTIME
    @get:JvmName("getPUNCHOUTTIMEValue") @set:JvmName("setPUNCHOUTTIMEValue") var PUNCHOUTTIME: String?
        get() = pUNCHOUTTIME
        set(value) { pUNCHOUTTIME = value }
    @JvmName("getPUNCHOUTTIMEFn") fun getPUNCHOUTTIME(): String? = pUNCHOUTTIME
    @get:JvmName("getTOTALPUNCHTIMEValue") @set:JvmName("setTOTALPUNCHTIMEValue") var TOTALPUNCHTIME: String?
        get() = tOTALPUNCHTIME
        set(value) { tOTALPUNCHTIME = value }
    @get:JvmName("getONBREAKValue") @set:JvmName("setONBREAKValue") var ONBREAK: Int?
        get() = oNBREAK
        set(value) { oNBREAK = value }
    /**
     * This alias is read-only because aLLOW_BREAK has a private setter.
     */
    @get:JvmName("getALLOW_BREAKValue") val ALLOW_BREAK: Int?
        get() = aLLOW_BREAK
    @get:JvmName("getBREAKIDValue") @set:JvmName("setBREAKIDValue") var BREAKID: Int?
        get() = bREAKID
        set(value) { bREAKID = value }
    /**
     * The type is Any because Gson fills it from whatever JSON type arrives, and a JSON number
     * arrives as a Double.
     */
    @get:JvmName("getTOTAL_BREAK_TIMEValue") @set:JvmName("setTOTAL_BREAK_TIMEValue") var TOTAL_BREAK_TIME: Any?
        get() = tOTAL_BREAK_TIME
        set(value) { tOTAL_BREAK_TIME = value }
    @get:JvmName("getDATEFORMATValue") @set:JvmName("setDATEFORMATValue") var DATEFORMAT: String?
        get() = dATEFORMAT
        set(value) { dATEFORMAT = value }
    /**
     * The class has a no-arg constructor, so these initializers run and 0 stays when the key is
     * absent.
     */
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
        /**
         * The private setter limits only Kotlin and Java callers, because Gson still writes the
         * field by reflection.
         */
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
