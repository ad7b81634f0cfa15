/*
 * Stores and reads GeofenceDetails rows in the GeofenceDetails table of a Room database. Two
 * insertion adapters differ only in conflict policy: insert skips rows that conflict with stored
 * ones, while insertUpdate overwrites them. The two inserts run through CoroutinesRoom.execute for
 * suspending callers, while delete and nuke block the calling thread. getGeofenceByTractor returns
 * LiveData that re-runs its query each time the table is written. Every write sits in a
 * transaction that commits only if setTransactionSuccessful is reached before endTransaction.
 */
package com.caltalio.krishe.rental.features.security.data.local.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeofenceDetailsDao_Impl implements GeofenceDetailsDao {
  // The database that every adapter and statement is built on and that every method opens its
  // transactions on.
  private final RoomDatabase __db;

  // Backs insert; with OR IGNORE, a row that hits a constraint conflict is skipped and the stored
  // row stays unchanged.
  private final EntityInsertionAdapter<GeofenceDetails> __insertionAdapterOfGeofenceDetails;

  // Backs insertUpdate; with OR REPLACE, a conflicting stored row is removed and the new values
  // are written in its place.
  private final EntityInsertionAdapter<GeofenceDetails> __insertionAdapterOfGeofenceDetails_1;

  // Matches on geoId alone, so the other fields of the passed object have no effect on which row
  // is deleted.
  private final EntityDeletionOrUpdateAdapter<GeofenceDetails> __deletionAdapterOfGeofenceDetails;

  // Reusable statement that empties the whole table; nuke acquires it and releases it again on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public GeofenceDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeofenceDetails = new EntityInsertionAdapter<GeofenceDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `GeofenceDetails` (`geoId`,`name`,`tractor`,`status`,`radius`,`lat`,`lng`,`isLive`,`isDefaultGeofence`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeofenceDetails value) {
        // Bind positions 1 to 9 follow the column order in the query text, so the two must change
        // together.
        stmt.bindLong(1, value.getGeoId());
        // Only name can be null; every other field is a primitive and is bound directly.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.tractor);
        stmt.bindLong(4, value.status);
        stmt.bindDouble(5, value.radius);
        stmt.bindDouble(6, value.lat);
        stmt.bindDouble(7, value.lng);
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back as true for
        // any non-zero value.
        final int _tmp = value.isLive ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1 = value.isDefaultGeofence ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__insertionAdapterOfGeofenceDetails_1 = new EntityInsertionAdapter<GeofenceDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GeofenceDetails` (`geoId`,`name`,`tractor`,`status`,`radius`,`lat`,`lng`,`isLive`,`isDefaultGeofence`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeofenceDetails value) {
        // Same binding as the ignoring adapter; only the conflict clause in the query differs.
        stmt.bindLong(1, value.getGeoId());
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.tractor);
        stmt.bindLong(4, value.status);
        stmt.bindDouble(5, value.radius);
        stmt.bindDouble(6, value.lat);
        stmt.bindDouble(7, value.lng);
        final int _tmp = value.isLive ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1 = value.isDefaultGeofence ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__deletionAdapterOfGeofenceDetails = new EntityDeletionOrUpdateAdapter<GeofenceDetails>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GeofenceDetails` WHERE `geoId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeofenceDetails value) {
        stmt.bindLong(1, value.getGeoId());
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GeofenceDetails";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<GeofenceDetails> geofenceDetails,
      final Continuation<? super Unit> continuation) {
    // Passing true runs the callable as a transaction, and Unit is the result the suspending
    // caller receives.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list, so if any row throws, endTransaction runs without
        // success and none of the rows are kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGeofenceDetails.insert(geofenceDetails);
          // Has to run before endTransaction in the finally block, or the writes are rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertUpdate(final GeofenceDetails geofenceDetails,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGeofenceDetails_1.insert(geofenceDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void delete(final GeofenceDetails geofenceDetails) {
    // Throws if the calling thread is inside a suspending transaction, since this blocking call
    // cannot join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a geoId with no stored row changes nothing and raises no error; the affected-row
      // count is discarded.
      __deletionAdapterOfGeofenceDetails.handle(geofenceDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    // Releasing in the finally block returns the statement for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNuke.release(_stmt);
    }
  }

  @Override
  public LiveData<List<GeofenceDetails>> getGeofenceByTractor(final String tractor) {
    // A null tractor binds SQL NULL, and tractor=NULL matches no row, so the list is then empty.
    final String _sql = "SELECT * FROM GeofenceDetails where tractor=?";
    // The 1 is the number of placeholders to be bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tractor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tractor);
    }
    // Naming the table makes any write to GeofenceDetails re-run the callable; false means the
    // read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"GeofenceDetails"}, false, new Callable<List<GeofenceDetails>>() {
      @Override
      public List<GeofenceDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name on every run and throw if a column is missing, so
          // schema changes fail at once.
          final int _cursorIndexOfGeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "geoId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTractor = CursorUtil.getColumnIndexOrThrow(_cursor, "tractor");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
          final int _cursorIndexOfIsDefaultGeofence = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultGeofence");
          // Sized from the row count; an empty result gives an empty list, not null.
          final List<GeofenceDetails> _result = new ArrayList<GeofenceDetails>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeofenceDetails _item;
            final int _tmpGeoId;
            _tmpGeoId = _cursor.getInt(_cursorIndexOfGeoId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpTractor;
            _tmpTractor = _cursor.getInt(_cursorIndexOfTractor);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            // Read as float to match the constructor's parameter types.
            final float _tmpRadius;
            _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
            final float _tmpLat;
            _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
            final float _tmpLng;
            _tmpLng = _cursor.getFloat(_cursorIndexOfLng);
            final boolean _tmpIsLive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLive);
            _tmpIsLive = _tmp != 0;
            final boolean _tmpIsDefaultGeofence;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefaultGeofence);
            _tmpIsDefaultGeofence = _tmp_1 != 0;
            _item = new GeofenceDetails(_tmpGeoId,_tmpName,_tmpTractor,_tmpStatus,_tmpRadius,_tmpLat,_tmpLng,_tmpIsLive,_tmpIsDefaultGeofence);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every re-run, so it can only be released once the callable itself
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed because every column is a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
