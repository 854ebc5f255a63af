package com.ixvator.trip.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ServiceKillDao {

    /**
     * id is generated when 0, so a conflict only comes from an explicit duplicate id and throws.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(log: ServiceKillLog)

    // Get number of kills on a specific date
    @Query("SELECT COUNT(*) FROM service_kill_logs WHERE date = :date")
    fun getKillCountForDate(date: String): Int

    // Get dates where kill count >= threshold, starting from given date
    @Query("""
        SELECT date, COUNT(*) as count
        FROM service_kill_logs
        WHERE date >= :fromDate
        GROUP BY date
        HAVING count >= :threshold
        ORDER BY date ASC
    """)
    /**
     * Dates compare as text, so >= and ordering are chronological only for fixed-width year-first
     * strings like 2024-01-05. Threshold is inclusive; none matching gives an empty list.
     */
    fun getDatesCrossingThreshold(fromDate: String, threshold: Int): List<DateCount>
}
