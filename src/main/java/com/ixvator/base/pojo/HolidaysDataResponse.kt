/*
 * Models one holiday entry read from JSON: ID, NAME, HOLIDAY_DATE, TYPE_ID and a nested type list.
 * Their setters are private, so only Gson or the aliases below change them.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

class HolidaysDataResponse {
    // The screens read these under their other spellings as well.
    @get:JvmName("getIDAlias") @set:JvmName("setIDAlias") var ID: Int?
        get() = iD
        set(value) { iD = value }
    @get:JvmName("getHOLIDAYDATEAlias") @set:JvmName("setHOLIDAYDATEAlias") var HOLIDAYDATE: String?
        get() = hOLIDAYDATE
        set(value) { hOLIDAYDATE = value }
    @get:JvmName("getNAMEAlias") val NAME: String? get() = nAME
    /**
     * The JvmName avoids a JVM signature clash with the getter Kotlin generates for hOLIDAYDATE,
     * and the same holds for getTypeId.
     */
    @JvmName("getHOLIDAYDATEFn") fun getHOLIDAYDATE(): String? = hOLIDAYDATE
    @JvmName("getTypeIdFn") fun getTypeId(): Int? = typeId
    @SerializedName("ID")
    var iD: Int? = null
        private set

    @SerializedName("NAME")
    var nAME: String? = null
        private set

    @SerializedName("HOLIDAY_DATE")
    var hOLIDAYDATE: String? = null
        private set

    @SerializedName("TYPE_ID")
    var typeId: Int? = null
        private set

    @SerializedName("holiday_type_list")
    var holidayTypeList: HolidayTypeList? = null
        private set

    /**
     * Prints the name followed by the date in parentheses, so an entry with neither field prints
     * null(null).
     */
    override fun toString(): String {
        return "$nAME($hOLIDAYDATE)"
    }
}
