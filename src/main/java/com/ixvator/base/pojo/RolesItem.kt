/*
 * Role id and name read by Gson; an absent ROLE_ID leaves 0, and toString prints both.
 */
package com.ixvator.base.pojo

import com.google.gson.annotations.SerializedName

class RolesItem {

    @field:SerializedName("ROLE_ID")
    val rOLEID: Int = 0

    @field:SerializedName("ROLE_NAME")
    val rOLENAME: String? = null

    override fun toString(): String {
        return """RolesItem{rOLE_ID = '$rOLEID',rOLE_NAME = '$rOLENAME'}"""
    }
}
