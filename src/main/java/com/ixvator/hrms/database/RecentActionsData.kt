/*
 * One recent-action row. insertOrUpdateRecentAction replaces any earlier row with the same action.
 */
package com.ixvator.hrms.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ixvator_recentactions")
data class RecentActionsData(val name: String?, val action: String?) {
    @PrimaryKey(autoGenerate = true)
    var sId = 0
}
