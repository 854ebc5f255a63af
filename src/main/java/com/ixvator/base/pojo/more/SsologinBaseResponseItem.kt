/*
 * Gson maps the upper-case JSON keys onto these nullable fields, and a missing key leaves the
 * default null. The two Any? fields keep whatever value type Gson produces for them.
 */
package com.ixvator.base.pojo.more

import com.google.gson.annotations.SerializedName

data class SsologinBaseResponseItem(
    @SerializedName("CREATED_BY")
    val cREATEDBY: Any? = null,
    @SerializedName("ENTITY_ID")
    val eNTITYID: String? = null,
    @SerializedName("ISSUER")
    val iSSUER: String? = null,
    @SerializedName("IDP_NAME")
    val iDPNAME: String? = null,
    @SerializedName("CALLBACK_URL")
    val cALLBACKURL: String? = null,
    @SerializedName("LOGIN_URL")
    val lOGINURL: String? = null,
    @SerializedName("CREATED_ON")
    val cREATEDON: Any? = null,
    @SerializedName("ID")
    val iD: Int? = null
)
