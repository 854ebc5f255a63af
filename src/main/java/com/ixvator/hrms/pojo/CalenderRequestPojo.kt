/*
 * Holds the employee id, date range and page number sent as a Gson-serialized calendar request;
 * each of the three constructors fills a different subset and leaves the rest null.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class CalenderRequestPojo {
    @SerializedName("EMP_ID")
    var eMPID: Int? = null
    private set

    @SerializedName("END_DATE")
    var eNDDATE: String? = null
    private set

    @SerializedName("START_DATE")
    var sTARTDATE: String? = null
    private set

    /**
     * page is private with no accessor, so only reflective serialization such as Gson reads it.
     */
    @SerializedName("page")
    private var page: Int? = null
    constructor(eMPID: Int?, sTARTDATE: String?, eNDDATE: String?) {
        this.eMPID = eMPID
        this.eNDDATE = eNDDATE
        this.sTARTDATE = sTARTDATE
    }

    constructor(sTARTDATE: String?, eNDDATE: String?, page: Int?) {
        this.page = page
        this.eNDDATE = eNDDATE
        this.sTARTDATE = sTARTDATE
    }

    constructor(sTARTDATE: String?, eNDDATE: String?) {
        this.eNDDATE = eNDDATE
        this.sTARTDATE = sTARTDATE
    }
}
