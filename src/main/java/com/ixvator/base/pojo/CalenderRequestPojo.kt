/*
 * Builds a Gson request body for a date-range query. Each constructor fills a different subset of
 * fields, and the rest stay null, which Gson's default settings leave out of the JSON. search
 * starts as "", so it is sent as an empty string unless the four-argument constructor passes null.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

class CalenderRequestPojo {
    @SerializedName("search")
    private var search: String? = ""

    @SerializedName("EMP_ID")
    var eMPID: Int? = null
        private set
    @SerializedName("employee_id")
    private var employeeId: Int? = null

    @SerializedName("END_DATE")
    var eNDDATE: String? = null
        private set

    @SerializedName("START_DATE")
    var sTARTDATE: String? = null
        private set
    @SerializedName("page")
    private var page: Int? = null

    @SerializedName("reporting_filter")
    private var reporting_filter: Int? = null

    @SerializedName("freshrequest")
    private var freshrequest: Int? = null

    constructor(eMPID: Int?, sTARTDATE: String?, eNDDATE: String?) {
        this.eMPID = eMPID
        // The same id is sent under both "EMP_ID" and "employee_id".
        employeeId = eMPID
        this.eNDDATE = eNDDATE
        this.sTARTDATE = sTARTDATE
    }

    constructor(sTARTDATE: String?, eNDDATE: String?, page: Int?) {
        this.page = page
        this.eNDDATE = eNDDATE
        this.sTARTDATE = sTARTDATE
        reporting_filter = 1
        // Both flags end up as 1.
        freshrequest = reporting_filter
    }

    /**
     * Only the two dates are set, and search keeps its "" default.
     */
    constructor(sTARTDATE: String?, eNDDATE: String?) {
        this.eNDDATE = eNDDATE
        this.sTARTDATE = sTARTDATE
    }

    constructor(sTARTDATE: String?, eNDDATE: String?, page: Int?, search: String?) {
        this.page = page
        this.eNDDATE = eNDDATE
        this.sTARTDATE = sTARTDATE
        reporting_filter = 1
        freshrequest = reporting_filter
        this.search = search
    }
}
