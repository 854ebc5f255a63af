/*
 * Room entity for the Analytics table, holding one logged user action with its page, section,
 * target, event, device info, version code and upload flag.
 */
package com.ixvator.hrms.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Analytics")
data class AnalyticsData(
    val uid: String?,
    val page: String?,
    val section: String?,
    val action_on: String?,
    val event: String?,
    val device_info: String?,
    val versioncode: Int?
) {
    /**
     * An sId of 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var sId: Int = 0

    @ColumnInfo(name = "isUploaded")
    var isUploaded: Boolean? = false
}
