/*
 * Room row for ixvator_current_location that holds one nullable Location in column lat.
 */
package com.ixvator.hrms.database

import android.location.Location
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ixvator_current_location")
data class CurrentLocationData(@ColumnInfo(name = "lat")val lat: Location?) {
    @PrimaryKey(autoGenerate = true)
    var sId = 0
}
