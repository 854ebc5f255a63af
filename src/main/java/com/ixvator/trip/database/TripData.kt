/*
 * Holds one location sample per row of the Room table trip_data, with upload and processing flags
 * that the DAO sets and filters on.
 */
package com.ixvator.trip.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "trip_data")
data class TripData(
    val tripId:Int?,
    val lat:Double?,
    val lng:Double?,
    val orgId:Int?,
    val userId:Int?,
    val dateTime:String?,
    val address:String?,
    val bearing:String?,
    val speed: Double?,
    val motion:String?,
    val accuracy:Double?,
    val battery:String?,
    val deviceStatus:String?,
    val detectedActivity:String?,
    val cumulativeDistance:Double?,
    // Optional columns, null when not supplied.
    val rawDeltaMeters: Double? = null,
    val gapFlag: String? = null,
    val pointSource: String? = null,
    val elapsedSinceLastMs: Long? = null
)
{
    /**
     * Kept out of the constructor, so the data class equals, hashCode and copy ignore it; leaving
     * it at 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var sId:Int =0

    var isUploaded :Boolean?=false
    var processed:Int? =0
}
