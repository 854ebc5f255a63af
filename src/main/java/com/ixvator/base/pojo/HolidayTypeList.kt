/*
 * Holds a holiday type name that has a private setter, readable also through an alias getter.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

class HolidayTypeList {
    @SerializedName("HOLIDAY_TYPE_NAME")
    var hOLIDAYTYPENAME: String? = null
        private set
    @get:JvmName("getHOLIDAYTYPENAMEAlias") val HOLIDAYTYPENAME: String? get() = hOLIDAYTYPENAME
}
