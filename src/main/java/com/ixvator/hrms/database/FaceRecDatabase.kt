/*
 * Lazily builds one synchronized Room instance for face entries. No destructive fallback or
 * migration is configured, so any change to the FaceData schema needs a version bump and a
 * matching migration before Room will open it.
 */
package com.ixvator.hrms.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [FaceData::class], version = 1, exportSchema = false)
abstract class FaceRecDatabase : RoomDatabase() {
    abstract fun analyticsDao(): FaceRecDataDao

    companion object {
        private var db: FaceRecDatabase? = null
        @Synchronized
        fun getDatabase(context: Context): FaceRecDatabase {
            if (db == null)
                db = Room.databaseBuilder(
                    context,
                    FaceRecDatabase::class.java,
                    "ixvator_hrms_selfie_db"
                ).build()
            return db!!
        }
    }
}
