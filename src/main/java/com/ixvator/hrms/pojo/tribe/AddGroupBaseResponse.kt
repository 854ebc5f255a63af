/*
 * Gson response holding an optional "result" object; toString quotes it and prints null when it is
 * absent.
 */
package com.ixvator.hrms.pojo.tribe

import com.google.gson.annotations.SerializedName

class AddGroupBaseResponse {
    @SerializedName("result")
    var result: TribeAddGroupResult? = null
    override fun toString(): String {
        return "AddGroupBaseResponse{" +
                "result = '" + result + '\'' +
                "}"
    }
}
