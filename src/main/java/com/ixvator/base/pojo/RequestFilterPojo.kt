/*
 * Carries the filter settings of a request list or leave history query, written by Gson under the
 * keys shown and passed between Android components as a Parcelable. Only isFilter (true), page
 * (0), requestType and isMobile (1) start with values; every other field starts null. The extra
 * properties below add no fields, so neither Gson nor Parcelize sees them.
 */
package com.ixvator.base.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson writes this under the keys shown. isMobile is sent as 1 unless a caller overrides it.
 */
@Parcelize
data class RequestFilterPojo(

	@field:SerializedName("filter")
	var isFilter: Boolean= true,

	@field:SerializedName("TRIGGER_ID")
	var tRIGGERID: Int? = null,

	@field:SerializedName("request_type")
	var requestType: String = "",

	@field:SerializedName("page")
	var page: Int = 0,

	@field:SerializedName("REQUEST_STATUS")
	var rEQUESTSTATUS: Int? = null,

	@field:SerializedName("from_date")
	var fromDate: String? = null,

	@field:SerializedName("to_date")
	var toDate: String? = null,

	@field:SerializedName("is_mobile")
	var isMobile: Int = 1,

	@field:SerializedName("DEPARTMENT")
	var department: List<Int>? = null,

	@field:SerializedName("force")
	var force: Boolean? = null,

	@field:SerializedName("ONLY_DELETE")
	var onlyDelete: Boolean? = null,

	// The leave history's filter: approved requests the employee made ("my_request") in a date range.
	@field:SerializedName("amBff") var amBff: Boolean? = null,
	@field:SerializedName("appliedto") var appliedto: Int? = null,
	@field:SerializedName("pagename") var pagename: String? = null,
	@field:SerializedName("size") var size: Int? = null,
	@field:SerializedName("startdate") var startdate: String? = null,
	@field:SerializedName("enddate") var enddate: String? = null,
	@field:SerializedName("isDate") var isDate: Boolean? = null
) : Parcelable {
    /**
     * Reads and writes rEQUESTSTATUS, so both names share one value; the JvmName renames stop its
     * accessors clashing with getREQUESTSTATUS, which rEQUESTSTATUS's own getter already takes.
     */
    @get:JvmName("getREQUESTSTATUS_") @set:JvmName("setREQUESTSTATUS_") var REQUESTSTATUS: Int?
        get() = rEQUESTSTATUS
        set(value) { rEQUESTSTATUS = value }
    /**
     * A lower-case alias of the same rEQUESTSTATUS value, with its own JVM accessor names.
     */
    @get:JvmName("getrequeststatus_") @set:JvmName("setrequeststatus_") var requeststatus: Int?
        get() = rEQUESTSTATUS
        set(value) { rEQUESTSTATUS = value }
}
