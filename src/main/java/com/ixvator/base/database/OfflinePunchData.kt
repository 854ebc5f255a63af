package com.ixvator.base.database

data class OfflinePunchData(
    val lat: String?,
    val lng: String?,
    val place: String?,
    val punchType: String?,
    val deviceName: String?,
    val deviceMan: String?,
    val deviceId: String?,
    val punchDateTime: String?,
    var status: Int? = 0,
    var employeeId: Int? = null,
    val error: String?
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore sId.
     */
    var sId: Int = 0
}
