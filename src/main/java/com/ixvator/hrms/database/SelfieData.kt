/*
 * Captured photo record. isUploaded maps to column status, which the DAO queries as 0 for pending
 * and 1 for uploaded.
 */
package com.ixvator.hrms.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ixvator_captured_photo_record")
data class SelfieData(val date: String?, val fileName: String?, @ColumnInfo(name = "status") val isUploaded: Boolean?, val id: Int?) {
    @PrimaryKey(autoGenerate = true)
    var sId = 0
}
