package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class RolesItem{

    @SerializedName("ROLE_ID")
    val rOLEID: Int = 0

    @SerializedName("ROLE_NAME")
    val rOLENAME: String? = null

    /**
     * Each '\'' adds one quote, giving for example RolesItem{rOLE_ID = '3',rOLE_NAME =
     * 'HR'}.
     */
    override fun toString(): String {
        return "RolesItem{rOLE_ID = '" + rOLEID + '\'' +
                ",rOLE_NAME = '" + rOLENAME + '\'' +
                "}"
    }
}
