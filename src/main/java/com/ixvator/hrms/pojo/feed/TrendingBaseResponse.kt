/*
 * Gson wrapper pairing a generic "data" payload with an integer "type" code.
 */
package com.ixvator.hrms.pojo.feed

import com.google.gson.annotations.SerializedName

class TrendingBaseResponse<T>(
    @SerializedName("data")
    var data: T,

    @SerializedName("type")
    var type: Int
)
