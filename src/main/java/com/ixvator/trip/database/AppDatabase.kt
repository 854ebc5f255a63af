/*
 * Defines the Room database for trip data rows and service-kill log rows at schema version 10, and
 * hands out one shared instance per process through getAnalyticsDatabase. Callers get that
 * instance first, then reach each table through its DAO accessor. Room chains the companion's
 * migrations in order: 8→9 creates the kill-log table and 9→10 adds four nullable columns to
 * tripdata.
 */
package com.ixvator.trip.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Raising this version needs a new Migration starting at 10 registered in getAnalyticsDatabase.
 */
@Database(entities = [TripDataclass::class, ServiceKillLog::class], version = 10)
abstract class AppDatabase: RoomDatabase() {
    abstract fun analyticsDao(): TripDataDao
    abstract fun serviceKillDao(): ServiceKillDao

    val MIGRATION_8_9: Migration = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
                CREATE TABLE IF NOT EXISTS service_kill_logs (
                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    timestamp INTEGER NOT NULL,
                    date TEXT NOT NULL
                )
            """.trimIndent()
            )
        }
    }

    companion object {

        private var db: AppDatabase? = null

        /**
         * Column types and nullability must match the ServiceKillLog entity, or Room's schema
         * check fails; IF NOT EXISTS makes a rerun harmless.
         */
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS service_kill_logs (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        timestamp INTEGER NOT NULL,
                        date TEXT NOT NULL
                    )
                """.trimIndent()
                )
            }
        }

        /**
         * The columns have no NOT NULL or default, so existing rows get NULL and the matching
         * entity fields must be nullable.
         */
        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE tripdata ADD COLUMN raw_delta_meters REAL")
                database.execSQL("ALTER TABLE tripdata ADD COLUMN gap_flag TEXT")
                database.execSQL("ALTER TABLE tripdata ADD COLUMN point_source TEXT")
                database.execSQL("ALTER TABLE tripdata ADD COLUMN elapsed_since_last_ms INTEGER")
            }
        }


        /**
         * Synchronizing makes the null check and build one step, so two threads cannot each build
         * an instance.
         */
        @Synchronized
        fun getAnalyticsDatabase(context: Context): AppDatabase {
            if (db == null) {
                db = Room.databaseBuilder(context, AppDatabase::class.java, "ixvator_trip_db")
                    .addMigrations(MIGRATION_8_9, MIGRATION_9_10) // add both migrations
                    .build()
            }
            return db!!
        }
    }
}
