/*
 * Gson target whose result key holds a list of TribeGroupResultItem. A missing key leaves result
 * null.
 */
package com.ixvator.base.pojo.tribe

import com.google.gson.annotations.SerializedName

class TribeGroupListBaseResponse {

    @SerializedName("result")
    var result: List<TribeGroupResultItem>? = null

}
