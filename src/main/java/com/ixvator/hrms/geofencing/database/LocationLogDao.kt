/*
 * Drives a local upload queue for LocationLog rows: rows are inserted, read oldest first, marked
 * with a status, and purged once old. Status values are matched as the literal strings 'pending',
 * 'failed' and 'uploaded', so updateStatus callers must write exactly these.
 */
package com.ixvator.hrms.geofencing.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * Data Access Object for LocationLog
 */
@Dao
interface LocationLogDao {
    
    @Insert
    fun insert(log: LocationLog): Long
    
    @Update
    fun update(log: LocationLog)
    
    /**
     * Oldest rows come first, at most 50 per call by default.
     */
    @Query("SELECT * FROM location_logs WHERE uploadStatus = 'pending' ORDER BY createdAt ASC LIMIT :limit")
    fun getPendingLogs(limit: Int = 50): List<LocationLog>
    
    /**
     * A row qualifies only if it failed, was retried fewer than maxRetries times, and was last
     * retried before the cutoff. A row never retried has lastRetry 0, so it passes any positive
     * cutoff. There is no row limit.
     */
    @Query("SELECT * FROM location_logs WHERE uploadStatus = 'failed' AND retryCount < :maxRetries AND lastRetry < :retryBeforeTime ORDER BY createdAt ASC")
    fun getLogsNeedingRetry(maxRetries: Int, retryBeforeTime: Long): List<LocationLog>

    @Query("UPDATE location_logs SET uploadStatus = :status WHERE id IN (:ids)")
    fun updateStatus(ids: List<Long>, status: String)

    @Query("UPDATE location_logs SET uploadStatus = :status WHERE id = :id")
    fun updateSingleStatus(id: Long, status: String)
    
    @Query("DELETE FROM location_logs WHERE uploadStatus = 'uploaded' AND createdAt < :timestamp")
    fun deleteOldUploaded(timestamp: Long)
    
    /**
     * With maxRetries 3, a row at retryCount 3 is no longer returned by getLogsNeedingRetry and is
     * deleted here once older than timestamp.
     */
    @Query("DELETE FROM location_logs WHERE uploadStatus = 'failed' AND retryCount >= :maxRetries AND createdAt < :timestamp")
    fun deleteOldFailed(timestamp: Long, maxRetries: Int = 3)
    
    @Query("SELECT COUNT(*) FROM location_logs WHERE uploadStatus = 'pending'")
    fun getPendingCount(): Int
}
