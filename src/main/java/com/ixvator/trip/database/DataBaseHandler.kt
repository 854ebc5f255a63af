/*
 * Stores key–value settings in a plain SQLite database with one table per value type (int, string,
 * boolean), reached through a single lazily created helper. Each writer is an upsert: it first
 * reads the key, then updates the matching rows if a row exists or inserts a new one otherwise.
 * Each reader takes the first row for the key and returns a default when none is found, or null
 * for strings. Booleans are kept as integers 1 or 0, and any schema upgrade drops and recreates
 * all three tables, losing stored values.
 */
package com.ixvator.trip.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import com.ixvator.trip.utils.Utils

val DATABASENAME = "SHARED_PREF_TRIP"
val TABLENAMEINT = "TRIP_INT"
val TABLENAMESTRING = "TRIP_STRING"
val TABLENAMEBOOLEAN = "TRIP_BOOLEAN"
/**
 * The readers fetch the value by column index 2, which relies on the CREATE statements ordering
 * id, key, value.
 */
val COL_NAME = "key"
val COL_VALUE = "value"
val COL_ID = "id"

class DataBaseHandler : SQLiteOpenHelper {

    companion object {
        /**
         * Volatile so a thread reading outside the lock sees a fully published instance.
         */
        @Volatile
        private var instance: DataBaseHandler? = null

        /**
         * The key column has no UNIQUE constraint, so one row per key holds only because every
         * write goes through upsertData's read-first check.
         */
        val CREATE_TABLE_INT = "CREATE TABLE "+ TABLENAMEINT +" ("+ COL_ID +" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                ""+ COL_NAME +" TEXT NOT NULL,"+ COL_VALUE +" INTEGER)"

        val CREATE_TABLE_STRING = "CREATE TABLE "+ TABLENAMESTRING +" ("+ COL_ID +" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                ""+ COL_NAME +" TEXT NOT NULL,"+ COL_VALUE +" TEXT)"

        val CREATE_TABLE_BOOLEAN = "CREATE TABLE "+ TABLENAMEBOOLEAN +" ("+ COL_ID +" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                ""+ COL_NAME +" TEXT NOT NULL,"+ COL_VALUE +" INTEGER)"

        val DROP_TABLE_INT = "DROP TABLE IF EXISTS $TABLENAMEINT"

        val DROP_TABLE_STRING = "DROP TABLE IF EXISTS $TABLENAMESTRING"

        val DROP_TABLE_BOOLEAN = "DROP TABLE IF EXISTS $TABLENAMEBOOLEAN"

        /**
         * Double-checked locking: the outer read skips the lock once set, and the inner read stops
         * two threads that both saw null from creating two helpers.
         */
        fun getInstance(context: Context): DataBaseHandler {
            return instance ?: synchronized(this) {
                instance ?: DataBaseHandler(context).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Private so instances come only from getInstance.
     */
    private constructor(context: Context) : super(context, DATABASENAME, null, 1)

    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(CREATE_TABLE_INT)
        db?.execSQL(CREATE_TABLE_STRING)
        db?.execSQL(CREATE_TABLE_BOOLEAN)
    }

    /**
     * Drops all three tables and rebuilds them, so any version bump erases every stored setting.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.execSQL(DROP_TABLE_INT)
        db?.execSQL(DROP_TABLE_STRING)
        db?.execSQL(DROP_TABLE_BOOLEAN)
        onCreate(db)
    }

    private fun closeDatabase(db: SQLiteDatabase?) {
        db?.close()
    }

    // Updates the row when readFunction finds an existing value, inserts it otherwise
    private fun upsertData(
        tableName: String,
        key: String,
        contentValues: ContentValues,
        readFunction: () -> Any?
    ): Boolean {
        val db = this@DataBaseHandler.writableDatabase
        // A non-null read result means a row with this key exists; update reports the affected row
        // count, so more than zero counts as success.
        val result: Boolean = if (readFunction() != null) {
            db.update(tableName, contentValues, "$COL_NAME = ?", arrayOf(key)) > 0
        } else {
            // insert returns -1 on failure; e.g. insertIntData("count", 3) on an empty table
            // inserts, then insertIntData("count", 5) finds 3 and updates the row to 5.
            db.insert(tableName, null, contentValues) != -1L
        }
        return result
    }

    fun insertIntData(key: String, value: Int): Boolean {
        val contentValues = ContentValues().apply {
            put(COL_NAME, key)
            put(COL_VALUE, value)
        }
        // readNullIntData returns null only when no row exists, so a stored 0 still leads to an
        // update.
        return upsertData(TABLENAMEINT, key, contentValues) { readNullIntData(key) }
    }

    fun insertStringData(key: String, value: String?): Boolean {
        val contentValues = ContentValues().apply {
            put(COL_NAME, key)
            put(COL_VALUE, value)
        }
        return upsertData(TABLENAMESTRING, key, contentValues) {
            // This does not use readStringData, because a stored null value would look like a
            // missing row and cause a duplicate insert; it yields true whenever any row exists.
            this.readableDatabase.rawQuery("Select * from $TABLENAMESTRING where $COL_NAME = ?", arrayOf(key)).use { cursor ->
                if (cursor.moveToFirst()) true else null
            }
        }
    }

    fun insertBooleanData(key: String, value: Boolean): Boolean {
        val contentValues = ContentValues().apply {
            put(COL_NAME, key)
            put(COL_VALUE, if (value) 1 else 0)  // Store boolean as an integer (1 for true, 0 for false)
        }
        return upsertData(TABLENAMEBOOLEAN, key, contentValues) { readNullBooleanData(key) }
    }

    /**
     * Returns defaultValue when no row has this key; with several matching rows, only the first is
     * read.
     */
    fun readIntData(key: String, defaultValue: Int): Int {

        return this.readableDatabase.rawQuery("Select * from $TABLENAMEINT where $COL_NAME = ?", arrayOf(key)).use { cursor ->

            var value = defaultValue

            if (cursor.moveToFirst()) {
                value = cursor.getInt(2)
                Utils.log("Value", "$key : $value")
            }
            value
        }
    }

    /**
     * Returns null both when the key is missing and when the stored value is null.
     */
    fun readStringData(key: String): String? {

        return this.readableDatabase.rawQuery("Select * from $TABLENAMESTRING where $COL_NAME = ?", arrayOf(key)).use { cursor ->

            var value: String? = null
            if (cursor.moveToFirst()) {
                value = cursor.getString(2)
                Utils.log("Value", "$key : $value")
            }
            value
        }
    }

    fun readBooleanData(key: String, defaultValue: Boolean): Boolean {

        return this.readableDatabase.rawQuery("Select * from $TABLENAMEBOOLEAN where $COL_NAME = ?", arrayOf(key)).use { cursor ->

            var value = defaultValue
            if (cursor.moveToFirst()) {
                // Any stored integer other than 1 reads as false.
                value = cursor.getInt(2) == 1  // Retrieve integer stored as boolean
                Utils.log("Value", "$key : $value")
            }
            value
        }
    }

    /**
     * Nullable variant that lets upserts tell a missing key from a stored value.
     */
    private fun readNullIntData(key: String): Int? {

        return this.readableDatabase.rawQuery("Select * from $TABLENAMEINT where $COL_NAME = ?", arrayOf(key)).use { cursor ->
            var value: Int? = null
            if (cursor.moveToFirst()) {
                value = cursor.getInt(2)
                Utils.log("Value", "$key : $value")
            }
            value
        }
    }

    private fun readNullBooleanData(key: String): Boolean? {

        return this.readableDatabase.rawQuery("Select * from $TABLENAMEBOOLEAN where $COL_NAME = ?", arrayOf(key)).use { cursor ->
            var value: Boolean? = null
            if (cursor.moveToFirst()) {
                value = cursor.getInt(2) == 1  // Retrieve integer stored as boolean
                Utils.log("Value", "$key : $value")
            }
            value
        }
    }

    /**
     * Only rows are removed and the tables stay in place; an SQLiteException is logged and
     * swallowed, so the caller is never told of the failure.
     */
    fun deleteAll() {
        val db = this.writableDatabase
        try {
            // Delete all rows in each table
            db.delete(TABLENAMEINT, null, null)
            db.delete(TABLENAMESTRING, null, null)
            db.delete(TABLENAMEBOOLEAN, null, null)
        } catch (e: SQLiteException) {
            Utils.log("Value","Unable to delete all data")
        }
    }
}
