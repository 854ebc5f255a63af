/*
 * Models one request-type trigger parsed by Gson, with every field starting null; the secondary
 * constructors fill in just the name, or the id and the name.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class RequestTypeTriggerResponse {
    @SerializedName("ACTION_VALUES")
    var aCTIONVALUES: String? = null

    @SerializedName("TRIGGER_SLUG")
    var tRIGGERSLUG: String? = null

    @SerializedName("TRIGGER_NAME")
    var tRIGGERNAME: String? = null

    @SerializedName("ID")
    var iD: Int? = null

    constructor(tRIGGERNAME: String?) {
        this.tRIGGERNAME = tRIGGERNAME
    }

    /**
     * The empty constructor lets Gson build instances through it, so fields absent from the JSON
     * stay null.
     */
    constructor()
    constructor(iD: Int?, tRIGGERNAME: String?) {
        this.tRIGGERNAME = tRIGGERNAME
        this.iD = iD
    }
}
