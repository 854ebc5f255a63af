/*
 * Builds a single shared Room database named ixvator_hrms_db that holds the five entity tables
 * read through AnalyticsDataDao. The method is synchronized, so concurrent first calls create only
 * one instance.
 */
package com.ixvator.hrms.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixvator.base.database.AnalyticsData
import com.ixvator.base.database.OfflinePunchData

@Database(entities = [AnalyticsData::class, OfflinePunchData::class, RecentActionsData::class, SelfieData::class, GeoFenceData::class], version = 13, exportSchema = false)
abstract class AppDatabase: RoomDatabase() {
    abstract fun analyticsDao(): AnalyticsDataDao

    companion object{
        private var db: AppDatabase? = null
        @Synchronized
        fun getAnalyticsDatabase(context: Context): AppDatabase{
            if(db == null){
                db = Room.databaseBuilder(context, AppDatabase::class.java, "ixvator_hrms_db")
                    .fallbackToDestructiveMigration()
                    .build()

            }
            return db!!
        }
    }
}
