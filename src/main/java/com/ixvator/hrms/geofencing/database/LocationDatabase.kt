package com.ixvator.hrms.geofencing.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Local store of location logs kept until LocationUploadManager uploads them.
 */
@Database(entities = [LocationLog::class], version = 1, exportSchema = false)
abstract class LocationDatabase : RoomDatabase() {
    abstract fun locationLogDao(): LocationLogDao

    companion object {
        @Volatile
        private var instance: LocationDatabase? = null

        fun getInstance(context: Context): LocationDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    LocationDatabase::class.java,
                    "ixvator_hrms_location_db"
                ).build().also { instance = it }
            }
    }
}
