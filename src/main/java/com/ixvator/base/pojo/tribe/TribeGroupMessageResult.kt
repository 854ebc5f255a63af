/*
 * One page of messages decoded by Gson, where count maps to total and rows maps to docs. Keys
 * missing from the JSON leave total and pages at 0 and docs as an empty list.
 */
package com.ixvator.base.pojo.tribe

import com.google.gson.annotations.SerializedName

class TribeGroupMessageResult {

    @SerializedName("count")
    var total: Int? = 0

    @SerializedName("pages")
    var pages: Int? = 0

    @SerializedName("rows")
    var docs: List<TribeGroupMessageDocsItem>? = ArrayList()

    override fun toString(): String {
        return "TribeGroupMessageResult{" +
                        "total = '" + total + '\'' +
                        ",pages = '" + pages + '\'' +
                        ",docs = '" + docs + '\'' +
                        "}"
    }
}
