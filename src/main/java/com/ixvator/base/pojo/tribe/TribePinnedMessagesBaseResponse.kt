/*
 * Gson target for a pinned message list read from the result key.
 */
package com.ixvator.base.pojo.tribe

import com.google.gson.annotations.SerializedName

data class TribePinnedMessagesBaseResponse(

    @SerializedName("result")
    var result: List<TribeGroupMessageDocsItem> = ArrayList()
)
