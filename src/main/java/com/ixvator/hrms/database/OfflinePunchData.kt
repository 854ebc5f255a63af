/*
 * Holds one punch's location, device and time fields as strings, plus an upload flag. sId is
 * declared in the body, so it is left out of equals, hashCode and copy.
 */
package com.ixvator.hrms.database

data class OfflinePunchData(
    val lat: String?,
    val lng: String?,
    val place: String?,
    val punchType: String?,
    val deviceName: String?,
    val deviceMan: String?,
    val deviceId: String?,
    val punchDateTime: String?,
    var isUploaded: Boolean? = false
) {
    var sId: Int = 0
}
