/*
 * Request body that Gson writes and reads under upper-case keys such as TRIGGER_NAME. iD is typed
 * Any?, so it can hold a number or a string.
 */
package com.ixvator.base.pojo.more

import com.google.gson.annotations.SerializedName

class HelpDeskPriorityTypeRequest {

    @SerializedName("TRIGGER_NAME")
    var tRIGGERNAME: String? = null

    @SerializedName("TRIGGER_SLUG")
    var tRIGGERSLUG: String? = null

    @SerializedName("ACTION_VALUES")
    var aCTIONVALUES: String? = null

    @SerializedName("ID")
    var iD: Any? = null

    constructor(tRIGGERNAME: String?) {
        this.tRIGGERNAME = tRIGGERNAME
    }

    constructor()

    /**
     * Sets only the name and id, leaving TRIGGER_SLUG and ACTION_VALUES null.
     */
    constructor(iD: Any?, tRIGGERNAME: String) {
        this.tRIGGERNAME = tRIGGERNAME
        this.iD = iD
    }

}
