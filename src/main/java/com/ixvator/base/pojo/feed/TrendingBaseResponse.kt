package com.ixvator.base.pojo.feed

import com.google.gson.annotations.SerializedName

/**
 * @param T the type of data object
 */
class TrendingBaseResponse<T>(data: T, type: Int) {
    @SerializedName("type")
    var type: Int = type

    /**
     * Because of type erasure, Gson needs the concrete T, for example via a TypeToken, to build
     * data.
     */
    @SerializedName("data")
    var data:T = data
}
