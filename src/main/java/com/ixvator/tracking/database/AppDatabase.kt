/*
 * Provides one shared Room database holding the trip_data table. It is built lazily on the first
 * request and reused afterwards, and analyticsDao exposes the queries on it.
 */
package com.ixvator.tracking.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [TripData::class], version = 2,exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun analyticsDao(): TripDataDao


    companion object {
        private var db: AppDatabase? = null


        /**
         * Synchronized so that concurrent first calls build only one instance.
         */
        @Synchronized
        fun getAnalyticsDatabase(context: Context): AppDatabase {
            if (db == null) {
                db = Room.databaseBuilder(context, AppDatabase::class.java, "ixvator_trip_db")
                    .build()
            }
            return db!!
        }
    }
}
