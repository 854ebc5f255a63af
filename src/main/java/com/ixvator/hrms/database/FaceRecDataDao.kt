/*
 * Adds, lists and clears FaceData rows. getEntry returns every row, without filtering or ordering.
 */
package com.ixvator.hrms.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface FaceRecDataDao {
    @Insert
    fun addEntry(vararg reg: FaceData)

    @Query("SELECT * FROM ixvator_faceregDB")
    fun getEntry(): List<FaceData>

    @Query("DELETE FROM ixvator_faceregDB")
    fun deleteAll()
}
