/*
 * Holds one page of requests parsed from a response; total and pages stay 0 and 1, and docs stays
 * empty, when their keys are absent.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class RequestsData {
    @SerializedName("total")
    var total = 0

    @SerializedName("pages")
    var pages = 1

    @SerializedName("docs")
    var docs: List<RequestsResponsePojo> = ArrayList()
}
