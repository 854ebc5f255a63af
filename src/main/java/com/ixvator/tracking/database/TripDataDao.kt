/*
 * Room queries over trip_data that queue rows, read the rows not yet uploaded in insertion order,
 * mark each one uploaded by sId and purge the uploaded rows.
 */
package com.ixvator.tracking.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TripDataDao {

    @Query("SELECT * FROM trip_data ORDER BY sId")
    fun getAll(): List<TripData>

    /**
     * Rows whose isUploaded is null do not match this comparison in SQLite.
     */
    @Query("SELECT * FROM trip_data WHERE isUploaded == 0" +
            " ORDER BY sId")
    fun getAllPendingData(): List<TripData>

    @Query("UPDATE trip_data SET isUploaded = 1 WHERE sId = :sid")
    fun update(sid: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(users: List<TripData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg users: TripData)

    @Query("DELETE FROM trip_data WHERE isUploaded == 1")
    fun deleteAllPosted()

    @Query("DELETE FROM trip_data")
    fun deleteAll()
}
