/*
 * Room entity for table ixvator_analytics, with one row per recorded event holding its page,
 * section, action, device info and version code.
 */
package com.ixvator.base.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ixvator_analytics")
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
     * Declared outside the constructor, so equals and copy ignore sid; the value 0 lets Room
     * assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "sid")
    var sId: Int = 0
    @ColumnInfo(name = "status")
    var isUploaded: Boolean? = false
}
