/*
 * Defines one row of the trip_data table. The constructor fields hold the event details, while sId
 * and isUploaded are set outside the constructor and track row identity and upload state.
 */
package com.ixvator.tracking.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "trip_data")
data class TripData(
    @ColumnInfo(name = "uid")
    val uid:String?,
    @ColumnInfo(name = "page")
    val page:String?,
    @ColumnInfo(name = "section")
    val section:String?,
    @ColumnInfo(name = "action_on")
    val action_on:String?,
    @ColumnInfo(name = "event")
    val event:String?,
    @ColumnInfo(name = "device_info")
    val device_info:String?,
    @ColumnInfo(name = "versionCode")
    val versioncode: Int?
) {
    /**
     * Left at 0, this lets Room assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var sId: Int = 0

    @ColumnInfo(name = "isUploaded")
    var isUploaded: Boolean? = false
}
