/*
 * Carries the from, to and rejoining dates, a reason and a proof URL for a rejoining submission,
 * with each nullable property mapped by Gson to the snake_case key in its annotation.
 */
package com.ixvator.base.pojo.rejoiningRequest

import com.google.gson.annotations.SerializedName

data class RejoiningSubmitRequest(

    /**
     * from_date : string
     * to_date : string
     * rejoining_date : string
     * reason : string
     * proof_url : string
     */

    @SerializedName("from_date")
    var fromDate: String? = null,
    @SerializedName("to_date") var toDate: String? = null,
    @SerializedName("rejoining_date") var rejoiningDate: String? = null,
    @SerializedName("reason") var reason: String? = null,
    @SerializedName("proof_url") var proofUrl: String? = null
)
