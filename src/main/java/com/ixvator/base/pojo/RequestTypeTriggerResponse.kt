/*
 * Gson fills this trigger entry with its action values, slug, name and id. The extra accessors and
 * constructors only read or set tRIGGERNAME and iD.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

class RequestTypeTriggerResponse {

    @field:SerializedName("ACTION_VALUES")
    var aCTIONVALUES: String? = null

    @field:SerializedName("TRIGGER_SLUG")
    var tRIGGERSLUG: String? = null

    @field:SerializedName("TRIGGER_NAME")
    var tRIGGERNAME: String? = null

    @field:SerializedName("ID")
    var iD: Int? = null

    // Also read under their upper-case names, and through getTRIGGERNAME() and id.
    @get:JvmName("getTRIGGERNAMEValue") val TRIGGERNAME: String? get() = tRIGGERNAME
    /**
     * JvmName keeps this function off getTRIGGERNAME, which tRIGGERNAME's getter already takes.
     */
    @JvmName("getTRIGGERNAMEFn") fun getTRIGGERNAME(): String? = tRIGGERNAME
    @get:JvmName("getIDValue") val ID: Int? get() = iD
    val id: Int? get() = iD
    @JvmName("getIDFn") fun getID(): Int? = iD

    constructor()

    constructor(tRIGGERNAME : String? ){
        this.tRIGGERNAME = tRIGGERNAME
    }

    constructor(iD:Int? , tRIGGERNAME : String? ){
        this.tRIGGERNAME = tRIGGERNAME
        this.iD = iD
    }
}
