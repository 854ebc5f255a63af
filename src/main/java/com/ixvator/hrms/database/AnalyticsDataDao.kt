/*
 * Room data access for five tables: analytics events, offline punches, recent actions, captured
 * photo records and geofences. Analytics rows move from pending to posted: getAllPendingData reads
 * rows whose text status is 'false', update(sid) flips one row to 'true', and deleteAllPosted
 * clears only the flipped rows. An offline punch counts as pending while its retry_count is below
 * 3, and updateOfflineData writes that count back. insertOrUpdateRecentAction combines the
 * recent-action lookup, delete and insert methods.
 */
package com.ixvator.hrms.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.ixvator.base.database.AnalyticsData
import com.ixvator.base.database.OfflinePunchData

@Dao
interface AnalyticsDataDao {
    @Query("SELECT * FROM ixvator_analytics")
    fun getAll(): List<AnalyticsData>

    /**
     * Status is compared as the text 'false', so a row whose status is stored in any other form is
     * never returned as pending.
     */
    @Query("SELECT * FROM ixvator_analytics WHERE status = 'false'")
    fun getAllPendingData(): List<AnalyticsData>

    @Insert
    fun insert(vararg users: AnalyticsData)

    /**
     * Matches only a row that is still pending, so a second call with the same sid changes
     * nothing.
     */
    @Query("UPDATE ixvator_analytics SET status = 'true' WHERE status = 'false' and sid = :sid")
    fun update(sid: Int)

    /**
     * Clears only the rows of ixvator_analytics whose status is 'true'; pending rows stay.
     */
    @Query("delete from ixvator_analytics where status = 'true'")
    fun deleteAllPosted()

    @Insert
    fun insertAll(users: List<AnalyticsData>)

    @Insert
    fun insertOffline(vararg users: OfflinePunchData)

    @Insert
    fun insertAllOfflineData(users: List<OfflinePunchData>)

    @Query("SELECT * FROM OfflinePunchData where emp_id = :empId")
    fun getAllOfflineData(empId: Int): List<OfflinePunchData>

    /**
     * The row with the highest sid is taken as the latest, and the result is null when the
     * employee has no rows.
     */
    @Query("SELECT * FROM OfflinePunchData where emp_id = :empId ORDER BY sid DESC LIMIT 1")
    fun getLastOfflineData(empId: Int): OfflinePunchData?

    @Query("SELECT * FROM OfflinePunchData where retry_count < 3 and emp_id = :empId")
    fun getAllPendingOfflineData(empId: Int): List<OfflinePunchData>

    /**
     * retry_count is overwritten, not incremented, so the caller passes the new count. Passing 3
     * or more removes the row from getAllPendingOfflineData, and leaving out error writes null
     * into remarks.
     */
    @Query("UPDATE OfflinePunchData SET retry_count = :status, remarks = :error where sid = :sid")
    fun updateOfflineData(sid: Int, status: Int, error: String? = null)

    @Query("delete from OfflinePunchData")
    fun deleteAllOffline()

    @Query("delete from ixvator_analytics")
    fun deleteAll()

    @Query("delete from ixvator_recentactions")
    fun deleteAllRecentItems()

    /**
     * Removes the five rows with the highest sId. For example, with sIds 1 to 8, rows 4 to 8 are
     * deleted.
     */
    @Query("DELETE FROM ixvator_recentactions WHERE sId IN (SELECT sId from ixvator_recentactions ORDER BY sId DESC LIMIT 5)")
    fun deleteLastRecentItems()

    @Query("DELETE FROM ixvator_recentactions WHERE sid = :id")
    fun deleteRecentAction(id: Int)

    /**
     * There is no ORDER BY, so callers cannot rely on the row order.
     */
    @Query("SELECT * from ixvator_recentactions")
    fun getAllRecentActions(): List<RecentActionsData>

    @Insert()
    fun insertRecentAction(actions: RecentActionsData)

    /**
     * In SQL, comparing to NULL matches nothing, so a null act always returns an empty list.
     */
    @Query("select * from ixvator_recentactions where action = :act")
    fun getMatchingAction(act:String?): List<RecentActionsData>

    // An existing entry for the same action is removed first, so the action is stored as the newest one
    fun insertOrUpdateRecentAction(actions: RecentActionsData){
        val matchingAction = getMatchingAction(actions.action)
        if(matchingAction.isEmpty()){
            insertRecentAction(actions)
        }else{
            // Only the first match is removed, so any duplicates that already exist stay in the
            // table.
            deleteRecentAction(matchingAction[0].sId)
            insertRecentAction(actions)
        }
    }

    @Insert
    fun insertSelfie(users: SelfieData)

    /**
     * status holds the Boolean isUploaded as 0 or 1, and 0 marks photos that are not yet uploaded.
     */
    @Query("SELECT * FROM ixvator_captured_photo_record where status = 0")
    fun getUnpostedSelfies(): List<SelfieData>

    /**
     * "is not 1" also matches rows whose status is NULL, which getUnpostedSelfies leaves out.
     */
    @Query("SELECT * FROM ixvator_captured_photo_record where status is not 1")
    fun getUnusedSelfie(): List<SelfieData>


    @Query("delete from ixvator_captured_photo_record")
    fun deleteAllSelfie()

    @Query("delete from ixvator_captured_photo_record where sid IS NULL")
    fun deleteAllSelfieWithoutId()

    @Delete
    fun deleteSelfies(selfies: List<SelfieData>)

    /**
     * Removes just the one row with the highest sId.
     */
    @Query("DELETE FROM ixvator_captured_photo_record WHERE sId IN (SELECT sId from ixvator_captured_photo_record ORDER BY sId DESC LIMIT 1)")
    fun deleteLastSelfie()

    @Query("DELETE FROM ixvator_captured_photo_record where status = 1")
    fun deleteAllUploadedData()

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM ixvator_captured_photo_record order by sId desc limit 1")
    fun getLastSelfie(): SelfieData?

    @Query("update ixvator_captured_photo_record set id = :id where status = 0")
    fun updateSelfieId(id: Int)

    /**
     * Replacing the geofences takes this call and insertGeofences as two separate statements, with
     * no transaction around them.
     */
    @Query("delete from ixvator_geofences")
    fun deleteAllGeofences()

    @Insert
    fun insertGeofences(list: List<GeoFenceData>)

    @Query("SELECT * from ixvator_geofences")
    fun getAllGeofencingData(): List<GeoFenceData>
}
