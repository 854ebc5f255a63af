package com.ixvator.hrms.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ixvator_geofences")
data class GeoFenceData(val lat: String?,
                        val lng: String?,
                        val name: String?,
                        val geo_id: String?){
    /**
     * lat and lng are stored as text; callers parse them.
     */
    @PrimaryKey(autoGenerate = true)
    var sId = 0
}
