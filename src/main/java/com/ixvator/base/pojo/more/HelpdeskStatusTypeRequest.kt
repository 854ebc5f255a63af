/*
 * Holds Gson-mapped fields keyed by upper-case JSON names, which can be filled through its
 * constructors or set directly; it has no parcel support.
 */
package com.ixvator.base.pojo.more

import com.google.gson.annotations.SerializedName

class HelpdeskStatusTypeRequest {
    @SerializedName("ACTION_VALUES")
    var aCTIONVALUES: String? = null

    @SerializedName("TRIGGER_SLUG")
    var tRIGGERSLUG: String? = null

    @SerializedName("TRIGGER_NAME")
    var tRIGGERNAME: String? = null

    @SerializedName("ID")
    var iD: Any? = null

    /**
     * These read-only aliases return the same backing values. JvmName avoids a JVM signature clash
     * with the getters Kotlin already generates for tRIGGERNAME and iD.
     */
    @get:JvmName("getTRIGGERNAME_") val TRIGGERNAME: String? get() = tRIGGERNAME
    @get:JvmName("getID_") val ID: Any? get() = iD


    constructor(name: String?) {
        tRIGGERNAME = name

    }

    constructor()


    constructor(id: Any?, name: String?) {
        tRIGGERNAME = name
        iD = id

    }
}
