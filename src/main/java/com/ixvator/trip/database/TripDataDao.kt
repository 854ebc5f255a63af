/*
 * Room DAO over trip_data: samples are inserted, read per trip, marked uploaded by trip or
 * processed by row, and rows marked uploaded are then purged.
 */
package com.ixvator.trip.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TripDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: TripData): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<TripData>): List<Long>

    //getAll db data
    @Query("SELECT * FROM trip_data")
    fun getAll():List<TripData>
    @Query("SELECT tripId FROM trip_data ORDER BY sId ASC LIMIT 1")
    fun getLastTripId(): Int

    @Query("SELECT * FROM trip_data where tripId= :tripId ORDER BY sId ASC  LIMIT 1")
    fun getLastLocation(tripId: Int): TripData

    @Query("SELECT * FROM trip_data where tripId= :tripId")
    fun getAllTripData(tripId: Int):List<TripData>

    @Query("UPDATE trip_data  SET isUploaded =1 where tripId = :tripId ")
    fun updateStatus(tripId: Int)

    @Query("UPDATE trip_data set processed= 1 where sId= :sid")
    fun update(sid:Int)

    @Query("DELETE FROM trip_data WHERE isUploaded = 1")
    fun deleteAllPosted()

    @Query("DELETE FROM trip_data")
    fun deleteAll()

    /**
     * Rows whose isUploaded is NULL also drop out, since NULL != 1 is not true in SQL; dateTime
     * sorts as text.
     */
    @Query("SELECT * FROM trip_data WHERE  isUploaded != 1 and tripId = :tripId ORDER BY dateTime ASC")
    fun getAllPendingData(tripId: Int):List<TripData>


    /**
     * Keeps only rows whose dateTime string is greater than timeStamp when compared as text, so
     * both must share one sortable format.
     */
    @Query("SELECT * FROM trip_data WHERE  isUploaded != 1 and tripId = :tripId and dateTime > :timeStamp ORDER BY sId ASC")
    fun getAllPendingData(tripId: Int , timeStamp:String):List<TripData>
}
