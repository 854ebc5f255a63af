/*
 * Keeps location points for trips in the SQLite table tripdata through a Room database and reads
 * them back as TripData objects. Writes go through one insertion adapter and four reusable
 * prepared statements built once in the constructor; each write opens a transaction, marks it
 * successful and ends it in a finally block, so a thrown exception leaves the table unchanged.
 * Reads bind their arguments to a pooled RoomSQLiteQuery, walk the cursor and copy each column
 * into a TripData, then close the cursor and release the query. Two integer flags, is_uploaded and
 * is_processed, carry each row's state: the update methods set them to 1, and the pending and trip
 * queries select rows where they are 0.
 */
package com.ixvator.trip.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TripDataDao with blocking calls that run on the caller's thread. Every method first
 * calls assertNotSuspendingTransaction, which makes Room throw if a coroutine transaction is open
 * and the call is not on that transaction's thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripDataDao_Impl implements TripDataDao {
  // The single database that the adapter, the shared statements and every query in this class are
  // bound to. All transactions begin and end on it.
  private final RoomDatabase __db;

  // Turns one TripData into one INSERT OR REPLACE row. If an insert conflicts with a unique or
  // primary key, the existing row is replaced instead of the insert failing.
  private final EntityInsertionAdapter<TripData> __insertionAdapterOfTripData;

  // Reusable statement behind update(int). It sets is_uploaded to 1 for the row with a given sId.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Reusable statement behind updateStatus(int). It sets is_processed to 1 for every row of a
  // given trip_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Reusable statement behind deleteAll(). It has no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement behind deleteAllPosted(). It removes only rows already flagged as uploaded.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPosted;

  // Only builds the adapter and statement holders. Each holder hands its SQL to Room through
  // createQuery, so nothing is compiled or run here.
  public TripDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripData = new EntityInsertionAdapter<TripData>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 22 placeholders must stay in the same order as the bind indices
        // below: trip_id is 1, sId is 20, is_processed is 22. Adding or moving a column means
        // renumbering every bind after it. The sId placeholder is wrapped in nullif(?, 0), so an
        // sId of 0 is written as NULL and any other value is written unchanged.
        return "INSERT OR REPLACE INTO `TripData` (`trip_id`,`lat`,`lng`,`org_id`,`user_id`,`date_time`,`address`,`bearing`,`speed`,`motion`,`accuracy`,`battery`,`device_status`,`detected_motion`,`cumulative_distance`,`raw_delta_meters`,`gap_flag`,`point_source`,`elapsed_since_last_ms`,`sId`,`is_uploaded`,`is_processed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      // Fills the 22 placeholders from one TripData. For each boxed field, a null getter result
      // binds SQL NULL and any other value binds through the typed setter that matches the column:
      // Long for ids, Double for coordinates and measures, String for text.
      @Override
      public void bind(SupportSQLiteStatement stmt, TripData value) {
        // trip_id is stored as an integer. The same value is the filter argument in the trip
        // queries further down.
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTripId());
        }
        if (value.getLat() == null) {
          stmt.bindNull(2);
        } else {
          // Latitude and longitude are bound as doubles, so a missing coordinate becomes SQL NULL
          // rather than 0.0.
          stmt.bindDouble(2, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLng());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrgId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUserId());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(6);
        } else {
          // date_time is stored as text. The timestamp overload of getAllPendingData compares it
          // with >= as a string, so the comparison only matches time order if every value uses the
          // same fixed-width format. For example, "9" sorts after "10" as text.
          stmt.bindString(6, value.getDateTime());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getBearing() == null) {
          stmt.bindNull(8);
        } else {
          // Bearing is kept as a string, unlike speed and accuracy, which are bound as doubles.
          stmt.bindString(8, value.getBearing());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getSpeed());
        }
        if (value.getMotion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMotion());
        }
        if (value.getAccuracy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getAccuracy());
        }
        if (value.getBattery() == null) {
          stmt.bindNull(12);
        } else {
          // Battery and device status are free text here. Nothing in this class parses them.
          stmt.bindString(12, value.getBattery());
        }
        if (value.getDeviceStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeviceStatus());
        }
        // The getter getDetectedActivity feeds the column named detected_motion. The read side
        // pairs the same two names, so renaming either one needs both sides changed.
        if (value.getDetectedActivity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDetectedActivity());
        }
        if (value.getCumulativeDistance() == null) {
          stmt.bindNull(15);
        } else {
          // The cumulative distance and the per-point raw delta are two separate doubles. This
          // class only stores them and never derives one from the other.
          stmt.bindDouble(15, value.getCumulativeDistance());
        }
        if (value.getRawDeltaMeters() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getRawDeltaMeters());
        }
        if (value.getGapFlag() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGapFlag());
        }
        if (value.getPointSource() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPointSource());
        }
        if (value.getElapsedSinceLastMs() == null) {
          stmt.bindNull(19);
        } else {
          // The elapsed time is bound as a long, so millisecond counts beyond the int range are
          // kept intact.
          stmt.bindLong(19, value.getElapsedSinceLastMs());
        }
        // sId is bound with no null check. Through nullif in the SQL, a value of 0 stores NULL and
        // any other value stores that number, so an object whose sId is already set can replace
        // the row that holds the same sId.
        stmt.bindLong(20, value.getSId());
        // Converts the Boolean upload flag to an integer: true becomes 1, false becomes 0, and
        // null stays null. The queries and statements below test this column against 0 and 1.
        final Integer _tmp;
        if (value.isUploaded() == null) {
          _tmp = null;
        } else {
          _tmp = value.isUploaded() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
        // is_processed is an Integer and is bound as it stands, with no mapping. getAllTripData
        // selects only rows holding exactly 0, so a row inserted with null here is never returned
        // by it.
        if (value.getProcessed() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getProcessed());
        }
      }
    };
    // Matches a single row by sId. If no row has that sId, the statement changes nothing and
    // raises no error.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tripdata SET is_uploaded = 1 WHERE sId ==?";
        return _query;
      }
    };
    // Matches by trip_id, so one call flags every stored point of that trip at once.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tripdata SET is_processed = 1 WHERE trip_id ==?";
        return _query;
      }
    };
    // Has no WHERE clause, so it empties the whole table whatever the flag values are.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tripdata";
        return _query;
      }
    };
    // Removes only rows whose is_uploaded equals 1. Rows holding 0 or NULL stay, because NULL = 1
    // is not true in SQL.
    this.__preparedStmtOfDeleteAllPosted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tripdata WHERE is_uploaded = 1";
        return _query;
      }
    };
  }

  // Returns the row id the insert produced. If the adapter throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the insert back.
  @Override
  public long insert(final TripData tripData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inside the one transaction, the adapter compiles and binds the INSERT OR REPLACE from its
      // bind method, then executes it.
      final long _result = __insertionAdapterOfTripData.insertAndReturnId(tripData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction, so a failure on any element rolls back all the
  // earlier ones. The returned ids follow the order of the input list, and an empty list gives an
  // empty result.
  @Override
  public List<Long> insertAll(final List<TripData> tripDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTripData.insertAndReturnIdsList(tripDataList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The argument is bound before the transaction starts. The finally block ends the transaction
  // first and then returns the statement to its holder, so the statement is released even when
  // executeUpdateDelete throws.
  @Override
  public void update(final int sId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // The int sId is widened to a long for binding. This id is the one insert assigned, as
    // returned by insert or read back into TripData.sId.
    _stmt.bindLong(_argIndex, sId);
    __db.beginTransaction();
    try {
      // Once is_uploaded is 1, the row no longer appears in either getAllPendingData overload and
      // becomes eligible for deleteAllPosted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Flags every row of a trip as processed. Afterwards getAllTripData returns an empty list for
  // that trip until new points are inserted with is_processed 0.
  @Override
  public void updateStatus(final int tripId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // The trip id is widened to a long and bound to the single placeholder in the WHERE clause.
    _stmt.bindLong(_argIndex, tripId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  // Same acquire, transaction and release steps as update, but with no argument to bind.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the unfiltered DELETE. Rows that are still pending upload are removed as well.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Clears only the uploaded rows, so points still waiting for upload survive the call.
  @Override
  public void deleteAllPosted() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPosted.acquire();
    __db.beginTransaction();
    try {
      // Once this commits, the pending queries still see every row that had is_uploaded 0.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPosted.release(_stmt);
    }
  }

  // Reads every row with no WHERE and no ORDER BY, so the list follows whatever order SQLite
  // returns. An empty table gives an empty list, never null.
  @Override
  public List<TripData> getAll() {
    final String _sql = "SELECT * FROM tripdata";
    // The 0 is the number of bind arguments. The query object is pooled, which is why it is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false asks for no cursor copy and the null passes no cancellation signal. The read runs
    // outside any transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop. getColumnIndexOrThrow
      // throws if a column is missing, so renaming a column in the schema breaks here first.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "motion");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
      final int _cursorIndexOfDetectedActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "detected_motion");
      final int _cursorIndexOfCumulativeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "cumulative_distance");
      final int _cursorIndexOfRawDeltaMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_delta_meters");
      final int _cursorIndexOfGapFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "gap_flag");
      final int _cursorIndexOfPointSource = CursorUtil.getColumnIndexOrThrow(_cursor, "point_source");
      final int _cursorIndexOfElapsedSinceLastMs = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_since_last_ms");
      final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
      final int _cursorIndexOfIsProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_processed");
      // The list is sized from the cursor's row count so it does not need to grow while rows are
      // added.
      final List<TripData> _result = new ArrayList<TripData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TripData _item;
        final Integer _tmpId;
        // Each column is tested with isNull before it is read, so a NULL in the row becomes a Java
        // null instead of a number such as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        final Double _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        }
        final Integer _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpBearing;
        if (_cursor.isNull(_cursorIndexOfBearing)) {
          _tmpBearing = null;
        } else {
          _tmpBearing = _cursor.getString(_cursorIndexOfBearing);
        }
        final Double _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        }
        final String _tmpMotion;
        if (_cursor.isNull(_cursorIndexOfMotion)) {
          _tmpMotion = null;
        } else {
          _tmpMotion = _cursor.getString(_cursorIndexOfMotion);
        }
        final Double _tmpAccuracy;
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _tmpAccuracy = null;
        } else {
          _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
        }
        final String _tmpBattery;
        if (_cursor.isNull(_cursorIndexOfBattery)) {
          _tmpBattery = null;
        } else {
          _tmpBattery = _cursor.getString(_cursorIndexOfBattery);
        }
        final String _tmpDeviceStatus;
        if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
          _tmpDeviceStatus = null;
        } else {
          _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        }
        final String _tmpDetectedActivity;
        if (_cursor.isNull(_cursorIndexOfDetectedActivity)) {
          _tmpDetectedActivity = null;
        } else {
          _tmpDetectedActivity = _cursor.getString(_cursorIndexOfDetectedActivity);
        }
        final Double _tmpCumulativeDistance;
        if (_cursor.isNull(_cursorIndexOfCumulativeDistance)) {
          _tmpCumulativeDistance = null;
        } else {
          _tmpCumulativeDistance = _cursor.getDouble(_cursorIndexOfCumulativeDistance);
        }
        final Double _tmpRawDeltaMeters;
        if (_cursor.isNull(_cursorIndexOfRawDeltaMeters)) {
          _tmpRawDeltaMeters = null;
        } else {
          _tmpRawDeltaMeters = _cursor.getDouble(_cursorIndexOfRawDeltaMeters);
        }
        final String _tmpGapFlag;
        if (_cursor.isNull(_cursorIndexOfGapFlag)) {
          _tmpGapFlag = null;
        } else {
          _tmpGapFlag = _cursor.getString(_cursorIndexOfGapFlag);
        }
        final String _tmpPointSource;
        if (_cursor.isNull(_cursorIndexOfPointSource)) {
          _tmpPointSource = null;
        } else {
          _tmpPointSource = _cursor.getString(_cursorIndexOfPointSource);
        }
        final Long _tmpElapsedSinceLastMs;
        if (_cursor.isNull(_cursorIndexOfElapsedSinceLastMs)) {
          _tmpElapsedSinceLastMs = null;
        } else {
          // elapsed_since_last_ms is read with getLong to match the bindLong used on insert.
          _tmpElapsedSinceLastMs = _cursor.getLong(_cursorIndexOfElapsedSinceLastMs);
        }
        // The constructor takes the 19 mapped values in column order. sId and the two flags are
        // not constructor arguments and are applied through setters just below.
        _item = new TripData(_tmpId,_tmpLat,_tmpLng,_tmpOrgId,_tmpUserId,_tmpDateTime,_tmpAddress,_tmpBearing,_tmpSpeed,_tmpMotion,_tmpAccuracy,_tmpBattery,_tmpDeviceStatus,_tmpDetectedActivity,_tmpCumulativeDistance,_tmpRawDeltaMeters,_tmpGapFlag,_tmpPointSource,_tmpElapsedSinceLastMs);
        // sId is read with getInt and no null check. This is the same id update(int) later uses to
        // flag the row.
        _item.setSId(_cursor.getInt(_cursorIndexOfSId));
        // Turns the stored integer back into a Boolean: 0 becomes false, any other number becomes
        // true, and NULL becomes null. For example, a stored 1 reads as true.
        final Boolean _tmpIsUploaded;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
        }
        if (_tmp == null) {
          _tmpIsUploaded = null;
        } else {
          _tmpIsUploaded = _tmp != 0;
        }
        _item.setUploaded(_tmpIsUploaded);
        final Integer _tmpIsProcessed;
        if (_cursor.isNull(_cursorIndexOfIsProcessed)) {
          _tmpIsProcessed = null;
        } else {
          _tmpIsProcessed = _cursor.getInt(_cursorIndexOfIsProcessed);
        }
        // The processed flag is returned as the raw integer with no Boolean mapping, matching how
        // it was bound on insert.
        _item.setProcessed(_tmpIsProcessed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both steps also run when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Asks for the largest trip_id stored. For example, rows with trip_id 3, 3 and 7 give 7.
  @Override
  public int getLastTripId() {
    final String _sql = "SELECT max(trip_id) FROM tripdata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate like max() returns one row even when the table is empty, with NULL as its
      // value. That value is read with getInt and no isNull check, so the 0 in the else branch
      // applies only if the cursor has no row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one trip's points that are not yet processed, in ascending sId order, so points come
  // back in the order they were inserted. For example, rows with is_processed 0, 1 and NULL return
  // only the first one.
  @Override
  public List<TripData> getAllTripData(final int tripId) {
    // The equality test is on the exact value 0, so rows holding NULL in is_processed are not
    // matched.
    final String _sql = "SELECT * FROM tripdata WHERE trip_id ==? AND is_processed == 0 ORDER BY sId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The trip id is the only argument. It is bound before the query runs and widened to a long.
    _statement.bindLong(_argIndex, tripId);
    __db.assertNotSuspendingTransaction();
    // Like getAll, the read runs outside a transaction and the finally block below releases both
    // resources.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "motion");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
      final int _cursorIndexOfDetectedActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "detected_motion");
      final int _cursorIndexOfCumulativeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "cumulative_distance");
      final int _cursorIndexOfRawDeltaMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_delta_meters");
      final int _cursorIndexOfGapFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "gap_flag");
      final int _cursorIndexOfPointSource = CursorUtil.getColumnIndexOrThrow(_cursor, "point_source");
      final int _cursorIndexOfElapsedSinceLastMs = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_since_last_ms");
      final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
      final int _cursorIndexOfIsProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_processed");
      // Mapping is the same as in getAll. Only the WHERE clause and the sId ordering differ.
      final List<TripData> _result = new ArrayList<TripData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TripData _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        final Double _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        }
        final Integer _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpBearing;
        if (_cursor.isNull(_cursorIndexOfBearing)) {
          _tmpBearing = null;
        } else {
          _tmpBearing = _cursor.getString(_cursorIndexOfBearing);
        }
        final Double _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        }
        final String _tmpMotion;
        if (_cursor.isNull(_cursorIndexOfMotion)) {
          _tmpMotion = null;
        } else {
          _tmpMotion = _cursor.getString(_cursorIndexOfMotion);
        }
        final Double _tmpAccuracy;
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _tmpAccuracy = null;
        } else {
          _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
        }
        final String _tmpBattery;
        if (_cursor.isNull(_cursorIndexOfBattery)) {
          _tmpBattery = null;
        } else {
          _tmpBattery = _cursor.getString(_cursorIndexOfBattery);
        }
        final String _tmpDeviceStatus;
        if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
          _tmpDeviceStatus = null;
        } else {
          _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        }
        final String _tmpDetectedActivity;
        if (_cursor.isNull(_cursorIndexOfDetectedActivity)) {
          _tmpDetectedActivity = null;
        } else {
          _tmpDetectedActivity = _cursor.getString(_cursorIndexOfDetectedActivity);
        }
        final Double _tmpCumulativeDistance;
        if (_cursor.isNull(_cursorIndexOfCumulativeDistance)) {
          _tmpCumulativeDistance = null;
        } else {
          _tmpCumulativeDistance = _cursor.getDouble(_cursorIndexOfCumulativeDistance);
        }
        final Double _tmpRawDeltaMeters;
        if (_cursor.isNull(_cursorIndexOfRawDeltaMeters)) {
          _tmpRawDeltaMeters = null;
        } else {
          _tmpRawDeltaMeters = _cursor.getDouble(_cursorIndexOfRawDeltaMeters);
        }
        final String _tmpGapFlag;
        if (_cursor.isNull(_cursorIndexOfGapFlag)) {
          _tmpGapFlag = null;
        } else {
          _tmpGapFlag = _cursor.getString(_cursorIndexOfGapFlag);
        }
        final String _tmpPointSource;
        if (_cursor.isNull(_cursorIndexOfPointSource)) {
          _tmpPointSource = null;
        } else {
          _tmpPointSource = _cursor.getString(_cursorIndexOfPointSource);
        }
        final Long _tmpElapsedSinceLastMs;
        if (_cursor.isNull(_cursorIndexOfElapsedSinceLastMs)) {
          _tmpElapsedSinceLastMs = null;
        } else {
          _tmpElapsedSinceLastMs = _cursor.getLong(_cursorIndexOfElapsedSinceLastMs);
        }
        // The object is rebuilt the same way as in getAll. The flags are set after construction,
        // so each returned item has its stored sId, upload flag and processed flag.
        _item = new TripData(_tmpId,_tmpLat,_tmpLng,_tmpOrgId,_tmpUserId,_tmpDateTime,_tmpAddress,_tmpBearing,_tmpSpeed,_tmpMotion,_tmpAccuracy,_tmpBattery,_tmpDeviceStatus,_tmpDetectedActivity,_tmpCumulativeDistance,_tmpRawDeltaMeters,_tmpGapFlag,_tmpPointSource,_tmpElapsedSinceLastMs);
        _item.setSId(_cursor.getInt(_cursorIndexOfSId));
        final Boolean _tmpIsUploaded;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
        }
        if (_tmp == null) {
          _tmpIsUploaded = null;
        } else {
          _tmpIsUploaded = _tmp != 0;
        }
        _item.setUploaded(_tmpIsUploaded);
        final Integer _tmpIsProcessed;
        if (_cursor.isNull(_cursorIndexOfIsProcessed)) {
          _tmpIsProcessed = null;
        } else {
          _tmpIsProcessed = _cursor.getInt(_cursorIndexOfIsProcessed);
        }
        _item.setProcessed(_tmpIsProcessed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one trip's rows still waiting for upload, oldest sId first. Each call to update(sId)
  // drops that row from later results, and rows with NULL in is_uploaded never appear.
  @Override
  public List<TripData> getAllPendingData(final int tripId) {
    // This query filters on is_uploaded rather than is_processed, so a row can be pending here
    // while already excluded from getAllTripData, and the other way round.
    final String _sql = "SELECT * FROM tripdata WHERE trip_id ==? AND is_uploaded == 0 ORDER BY sId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The trip id is widened to a long and bound to the first placeholder.
    _statement.bindLong(_argIndex, tripId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "motion");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
      final int _cursorIndexOfDetectedActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "detected_motion");
      final int _cursorIndexOfCumulativeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "cumulative_distance");
      final int _cursorIndexOfRawDeltaMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_delta_meters");
      final int _cursorIndexOfGapFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "gap_flag");
      final int _cursorIndexOfPointSource = CursorUtil.getColumnIndexOrThrow(_cursor, "point_source");
      final int _cursorIndexOfElapsedSinceLastMs = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_since_last_ms");
      final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
      final int _cursorIndexOfIsProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_processed");
      // The list is sized to the number of matching rows. For a trip with no pending points the
      // list is empty.
      final List<TripData> _result = new ArrayList<TripData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TripData _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        final Double _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        }
        final Integer _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpBearing;
        if (_cursor.isNull(_cursorIndexOfBearing)) {
          _tmpBearing = null;
        } else {
          _tmpBearing = _cursor.getString(_cursorIndexOfBearing);
        }
        final Double _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        }
        final String _tmpMotion;
        if (_cursor.isNull(_cursorIndexOfMotion)) {
          _tmpMotion = null;
        } else {
          _tmpMotion = _cursor.getString(_cursorIndexOfMotion);
        }
        final Double _tmpAccuracy;
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _tmpAccuracy = null;
        } else {
          _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
        }
        final String _tmpBattery;
        if (_cursor.isNull(_cursorIndexOfBattery)) {
          _tmpBattery = null;
        } else {
          _tmpBattery = _cursor.getString(_cursorIndexOfBattery);
        }
        final String _tmpDeviceStatus;
        if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
          _tmpDeviceStatus = null;
        } else {
          _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        }
        final String _tmpDetectedActivity;
        if (_cursor.isNull(_cursorIndexOfDetectedActivity)) {
          _tmpDetectedActivity = null;
        } else {
          _tmpDetectedActivity = _cursor.getString(_cursorIndexOfDetectedActivity);
        }
        final Double _tmpCumulativeDistance;
        if (_cursor.isNull(_cursorIndexOfCumulativeDistance)) {
          _tmpCumulativeDistance = null;
        } else {
          _tmpCumulativeDistance = _cursor.getDouble(_cursorIndexOfCumulativeDistance);
        }
        final Double _tmpRawDeltaMeters;
        if (_cursor.isNull(_cursorIndexOfRawDeltaMeters)) {
          _tmpRawDeltaMeters = null;
        } else {
          _tmpRawDeltaMeters = _cursor.getDouble(_cursorIndexOfRawDeltaMeters);
        }
        final String _tmpGapFlag;
        if (_cursor.isNull(_cursorIndexOfGapFlag)) {
          _tmpGapFlag = null;
        } else {
          _tmpGapFlag = _cursor.getString(_cursorIndexOfGapFlag);
        }
        final String _tmpPointSource;
        if (_cursor.isNull(_cursorIndexOfPointSource)) {
          _tmpPointSource = null;
        } else {
          _tmpPointSource = _cursor.getString(_cursorIndexOfPointSource);
        }
        final Long _tmpElapsedSinceLastMs;
        if (_cursor.isNull(_cursorIndexOfElapsedSinceLastMs)) {
          _tmpElapsedSinceLastMs = null;
        } else {
          _tmpElapsedSinceLastMs = _cursor.getLong(_cursorIndexOfElapsedSinceLastMs);
        }
        // Same mapping as the other list queries. The is_uploaded value copied in is always 0 here
        // because of the WHERE clause.
        _item = new TripData(_tmpId,_tmpLat,_tmpLng,_tmpOrgId,_tmpUserId,_tmpDateTime,_tmpAddress,_tmpBearing,_tmpSpeed,_tmpMotion,_tmpAccuracy,_tmpBattery,_tmpDeviceStatus,_tmpDetectedActivity,_tmpCumulativeDistance,_tmpRawDeltaMeters,_tmpGapFlag,_tmpPointSource,_tmpElapsedSinceLastMs);
        _item.setSId(_cursor.getInt(_cursorIndexOfSId));
        final Boolean _tmpIsUploaded;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
        }
        if (_tmp == null) {
          _tmpIsUploaded = null;
        } else {
          _tmpIsUploaded = _tmp != 0;
        }
        _item.setUploaded(_tmpIsUploaded);
        final Integer _tmpIsProcessed;
        if (_cursor.isNull(_cursorIndexOfIsProcessed)) {
          _tmpIsProcessed = null;
        } else {
          _tmpIsProcessed = _cursor.getInt(_cursorIndexOfIsProcessed);
        }
        _item.setProcessed(_tmpIsProcessed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Adds a lower bound on date_time to the pending query. Rows are kept when their stored text is
  // at or after timeStamp in string order, and ties on the bound are included.
  @Override
  public List<TripData> getAllPendingData(final int tripId, final String timeStamp) {
    // The two placeholders are bound in order: trip_id first, then the date_time bound.
    final String _sql = "SELECT * FROM tripdata WHERE trip_id ==? AND is_uploaded == 0 AND date_time >=? ORDER BY sId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tripId);
    _argIndex = 2;
    // A null timeStamp binds NULL. date_time >= NULL is never true in SQL, so this case returns an
    // empty list instead of ignoring the time filter.
    if (timeStamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timeStamp);
    }
    __db.assertNotSuspendingTransaction();
    // The same pooled-query and cursor lifecycle as the single-argument overload.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "motion");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
      final int _cursorIndexOfDetectedActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "detected_motion");
      final int _cursorIndexOfCumulativeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "cumulative_distance");
      final int _cursorIndexOfRawDeltaMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_delta_meters");
      final int _cursorIndexOfGapFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "gap_flag");
      final int _cursorIndexOfPointSource = CursorUtil.getColumnIndexOrThrow(_cursor, "point_source");
      final int _cursorIndexOfElapsedSinceLastMs = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_since_last_ms");
      final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
      final int _cursorIndexOfIsProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_processed");
      // Rows are mapped one by one in ascending sId order. Only the WHERE clause differs from the
      // single-argument overload.
      final List<TripData> _result = new ArrayList<TripData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TripData _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        final Double _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        }
        final Integer _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpBearing;
        if (_cursor.isNull(_cursorIndexOfBearing)) {
          _tmpBearing = null;
        } else {
          _tmpBearing = _cursor.getString(_cursorIndexOfBearing);
        }
        final Double _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        }
        final String _tmpMotion;
        if (_cursor.isNull(_cursorIndexOfMotion)) {
          _tmpMotion = null;
        } else {
          _tmpMotion = _cursor.getString(_cursorIndexOfMotion);
        }
        final Double _tmpAccuracy;
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _tmpAccuracy = null;
        } else {
          _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
        }
        final String _tmpBattery;
        if (_cursor.isNull(_cursorIndexOfBattery)) {
          _tmpBattery = null;
        } else {
          _tmpBattery = _cursor.getString(_cursorIndexOfBattery);
        }
        final String _tmpDeviceStatus;
        if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
          _tmpDeviceStatus = null;
        } else {
          _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        }
        final String _tmpDetectedActivity;
        if (_cursor.isNull(_cursorIndexOfDetectedActivity)) {
          _tmpDetectedActivity = null;
        } else {
          _tmpDetectedActivity = _cursor.getString(_cursorIndexOfDetectedActivity);
        }
        final Double _tmpCumulativeDistance;
        if (_cursor.isNull(_cursorIndexOfCumulativeDistance)) {
          _tmpCumulativeDistance = null;
        } else {
          _tmpCumulativeDistance = _cursor.getDouble(_cursorIndexOfCumulativeDistance);
        }
        final Double _tmpRawDeltaMeters;
        if (_cursor.isNull(_cursorIndexOfRawDeltaMeters)) {
          _tmpRawDeltaMeters = null;
        } else {
          _tmpRawDeltaMeters = _cursor.getDouble(_cursorIndexOfRawDeltaMeters);
        }
        final String _tmpGapFlag;
        if (_cursor.isNull(_cursorIndexOfGapFlag)) {
          _tmpGapFlag = null;
        } else {
          _tmpGapFlag = _cursor.getString(_cursorIndexOfGapFlag);
        }
        final String _tmpPointSource;
        if (_cursor.isNull(_cursorIndexOfPointSource)) {
          _tmpPointSource = null;
        } else {
          _tmpPointSource = _cursor.getString(_cursorIndexOfPointSource);
        }
        final Long _tmpElapsedSinceLastMs;
        if (_cursor.isNull(_cursorIndexOfElapsedSinceLastMs)) {
          _tmpElapsedSinceLastMs = null;
        } else {
          _tmpElapsedSinceLastMs = _cursor.getLong(_cursorIndexOfElapsedSinceLastMs);
        }
        // The timestamp only filters the rows. Each item's date_time is still copied from its own
        // column.
        _item = new TripData(_tmpId,_tmpLat,_tmpLng,_tmpOrgId,_tmpUserId,_tmpDateTime,_tmpAddress,_tmpBearing,_tmpSpeed,_tmpMotion,_tmpAccuracy,_tmpBattery,_tmpDeviceStatus,_tmpDetectedActivity,_tmpCumulativeDistance,_tmpRawDeltaMeters,_tmpGapFlag,_tmpPointSource,_tmpElapsedSinceLastMs);
        _item.setSId(_cursor.getInt(_cursorIndexOfSId));
        final Boolean _tmpIsUploaded;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
        }
        if (_tmp == null) {
          _tmpIsUploaded = null;
        } else {
          _tmpIsUploaded = _tmp != 0;
        }
        _item.setUploaded(_tmpIsUploaded);
        final Integer _tmpIsProcessed;
        if (_cursor.isNull(_cursorIndexOfIsProcessed)) {
          _tmpIsProcessed = null;
        } else {
          _tmpIsProcessed = _cursor.getInt(_cursorIndexOfIsProcessed);
        }
        _item.setProcessed(_tmpIsProcessed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest point of a trip by highest sId, or null when the trip has no rows. It
  // ignores both flags, so uploaded and processed points count too.
  @Override
  public TripData getLastLocation(final int tripId) {
    // Sorting by sId in descending order with limit 1 leaves at most one row. For example, sIds
    // 10, 11 and 12 give the row with 12.
    final String _sql = "SELECT * FROM tripdata WHERE trip_id ==? ORDER BY sId desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The trip id is widened to a long and bound to the only placeholder.
    _statement.bindLong(_argIndex, tripId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfMotion = CursorUtil.getColumnIndexOrThrow(_cursor, "motion");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
      final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "device_status");
      final int _cursorIndexOfDetectedActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "detected_motion");
      final int _cursorIndexOfCumulativeDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "cumulative_distance");
      final int _cursorIndexOfRawDeltaMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_delta_meters");
      final int _cursorIndexOfGapFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "gap_flag");
      final int _cursorIndexOfPointSource = CursorUtil.getColumnIndexOrThrow(_cursor, "point_source");
      final int _cursorIndexOfElapsedSinceLastMs = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_since_last_ms");
      final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_uploaded");
      final int _cursorIndexOfIsProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_processed");
      // Holds the single mapped row, or null if no row matched.
      final TripData _result;
      // moveToFirst is false when the trip has no rows, which leads to the null result below.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        final Double _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        }
        final Integer _tmpOrgId;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getInt(_cursorIndexOfOrgId);
        }
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpBearing;
        if (_cursor.isNull(_cursorIndexOfBearing)) {
          _tmpBearing = null;
        } else {
          _tmpBearing = _cursor.getString(_cursorIndexOfBearing);
        }
        final Double _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        }
        final String _tmpMotion;
        if (_cursor.isNull(_cursorIndexOfMotion)) {
          _tmpMotion = null;
        } else {
          _tmpMotion = _cursor.getString(_cursorIndexOfMotion);
        }
        final Double _tmpAccuracy;
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _tmpAccuracy = null;
        } else {
          _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
        }
        final String _tmpBattery;
        if (_cursor.isNull(_cursorIndexOfBattery)) {
          _tmpBattery = null;
        } else {
          _tmpBattery = _cursor.getString(_cursorIndexOfBattery);
        }
        final String _tmpDeviceStatus;
        if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
          _tmpDeviceStatus = null;
        } else {
          _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        }
        final String _tmpDetectedActivity;
        if (_cursor.isNull(_cursorIndexOfDetectedActivity)) {
          _tmpDetectedActivity = null;
        } else {
          _tmpDetectedActivity = _cursor.getString(_cursorIndexOfDetectedActivity);
        }
        final Double _tmpCumulativeDistance;
        if (_cursor.isNull(_cursorIndexOfCumulativeDistance)) {
          _tmpCumulativeDistance = null;
        } else {
          _tmpCumulativeDistance = _cursor.getDouble(_cursorIndexOfCumulativeDistance);
        }
        final Double _tmpRawDeltaMeters;
        if (_cursor.isNull(_cursorIndexOfRawDeltaMeters)) {
          _tmpRawDeltaMeters = null;
        } else {
          _tmpRawDeltaMeters = _cursor.getDouble(_cursorIndexOfRawDeltaMeters);
        }
        final String _tmpGapFlag;
        if (_cursor.isNull(_cursorIndexOfGapFlag)) {
          _tmpGapFlag = null;
        } else {
          _tmpGapFlag = _cursor.getString(_cursorIndexOfGapFlag);
        }
        final String _tmpPointSource;
        if (_cursor.isNull(_cursorIndexOfPointSource)) {
          _tmpPointSource = null;
        } else {
          _tmpPointSource = _cursor.getString(_cursorIndexOfPointSource);
        }
        final Long _tmpElapsedSinceLastMs;
        if (_cursor.isNull(_cursorIndexOfElapsedSinceLastMs)) {
          _tmpElapsedSinceLastMs = null;
        } else {
          _tmpElapsedSinceLastMs = _cursor.getLong(_cursorIndexOfElapsedSinceLastMs);
        }
        // The row is built the same way as each item in the list queries, including the sId and
        // flags set afterwards.
        _result = new TripData(_tmpId,_tmpLat,_tmpLng,_tmpOrgId,_tmpUserId,_tmpDateTime,_tmpAddress,_tmpBearing,_tmpSpeed,_tmpMotion,_tmpAccuracy,_tmpBattery,_tmpDeviceStatus,_tmpDetectedActivity,_tmpCumulativeDistance,_tmpRawDeltaMeters,_tmpGapFlag,_tmpPointSource,_tmpElapsedSinceLastMs);
        _result.setSId(_cursor.getInt(_cursorIndexOfSId));
        final Boolean _tmpIsUploaded;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
        }
        if (_tmp == null) {
          _tmpIsUploaded = null;
        } else {
          _tmpIsUploaded = _tmp != 0;
        }
        _result.setUploaded(_tmpIsUploaded);
        final Integer _tmpIsProcessed;
        if (_cursor.isNull(_cursorIndexOfIsProcessed)) {
          _tmpIsProcessed = null;
        } else {
          _tmpIsProcessed = _cursor.getInt(_cursorIndexOfIsProcessed);
        }
        _result.setProcessed(_tmpIsProcessed);
      } else {
        // Callers must check for null before using the result, for example for a trip that has not
        // recorded any point yet.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether or not a row was found, so the pooled query is always returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no type converters are used: every column maps straight to a
  // number, a string or the 0/1 upload flag handled inline above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
