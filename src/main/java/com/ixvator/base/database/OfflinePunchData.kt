/*
 * Room entity holding one punch: coordinates, place, type, device details and time as strings,
 * plus a retry count, employee id and remarks.
 */
package com.ixvator.base.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The property status is stored in column retry_count, and error is stored in column remarks.
 */
@Entity(tableName = "OfflinePunchData")
data class OfflinePunchData(
    val lat: String?,
    val lng: String?,
    val place: String?,
    val punchType: String?,
    val deviceName: String?,
    val deviceMan: String?,
    val deviceId: String?,
    val punchDateTime: String?,
    @ColumnInfo(name = "retry_count") var status: Int? = 0,
    @ColumnInfo(name = "emp_id") var employeeId: Int? = null,
    @ColumnInfo(name = "remarks") val error: String?
) {
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "sid")
    var sId: Int = 0
}
