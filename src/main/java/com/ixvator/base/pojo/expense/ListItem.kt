/*
 * Holds one list entry mapped from uppercase JSON keys and exposes lowercase-named aliases for
 * some of its fields.
 */
package com.ixvator.base.pojo.expense

import com.google.gson.annotations.SerializedName

data class ListItem(
        @SerializedName("STATUS")
        val sTATUS: Int? = null,
        @SerializedName("TITLE")
        val tITLE: String? = null,
        @SerializedName("ID")
        val iD: Int? = null,
        @SerializedName("TRAVEL_REQ_ID")
        val tRAVELREQID: Int? = null
) {
    /**
     * The JvmName values give the alias getters distinct JVM names. Without one, ID's default
     * getter would be getID, the same as iD's.
     */
    @get:JvmName("getstatus_") val status: Int? get() = sTATUS
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
}
