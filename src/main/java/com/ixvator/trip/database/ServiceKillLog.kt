/*
 * Room entity for one service kill; id 0 lets Room assign the key.
 */
package com.ixvator.trip.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "service_kill_logs")
data class ServiceKillLog(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val timestamp: Long,
    val date: String
)
