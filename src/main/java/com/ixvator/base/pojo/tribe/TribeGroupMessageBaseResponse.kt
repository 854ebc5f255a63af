/*
 * Gson target whose result key holds one TribeGroupMessageResult. toString embeds that object's
 * own toString, or the text null.
 */
package com.ixvator.base.pojo.tribe

import com.google.gson.annotations.SerializedName

class TribeGroupMessageBaseResponse {

    @SerializedName("result")
    var result: TribeGroupMessageResult? = null

    override fun toString(): String {
        return "TribeGroupMessageResponse{" +
                        "result = '" + result + '\'' +
                        "}"
    }
}
