package com.ixvator.base.database

data class AnalyticsData(
    val uid: String?,
    val page: String?, // Page name
    val section: String?, // Section

    val action_on: String?, // action on
    val event: String?, // event
    val device_info: String?, // device info
    val versioncode: Int? // version code

) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore sId.
     */
    var sId: Int = 0
    var isUploaded: Boolean? = false
}
