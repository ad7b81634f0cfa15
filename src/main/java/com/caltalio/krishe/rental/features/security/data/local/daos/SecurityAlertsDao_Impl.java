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

import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SecurityAlertsDao_Impl implements SecurityAlertsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SecurityAlerts> __insertionAdapterOfSecurityAlerts;

  private final EntityDeletionOrUpdateAdapter<SecurityAlerts> __updateAdapterOfSecurityAlerts;

  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public SecurityAlertsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSecurityAlerts = new EntityInsertionAdapter<SecurityAlerts>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SecurityAlerts` (`id`,`alertId`,`timeStamp`,`title`,`description`,`latitude`,`longitude`,`radius`,`centerLatitude`,`centerLongitude`,`speed`,`alertIconUrl`,`isSeen`,`timeStampInLong`,`deviceId`,`isEnabled`,`day`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SecurityAlerts value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAlertId());
        if (value.getTimeStamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeStamp());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindDouble(6, value.getLatitude());
        stmt.bindDouble(7, value.getLongitude());
        if (value.getRadius() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getRadius());
        }
        if (value.getCenterLatitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getCenterLatitude());
        }
        if (value.getCenterLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getCenterLongitude());
        }
        stmt.bindLong(11, value.getSpeed());
        if (value.getAlertIconUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAlertIconUrl());
        }
        final int _tmp_isSeen = value.isSeen() ? 1 : 0;
        stmt.bindLong(13, _tmp_isSeen);
        stmt.bindLong(14, value.getTimeStampInLong());
        stmt.bindLong(15, value.getDeviceId());
        final int _tmp_isEnabled = value.isEnabled() ? 1 : 0;
        stmt.bindLong(16, _tmp_isEnabled);
        if (value.getDay() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDay());
        }
      }
    };
    this.__updateAdapterOfSecurityAlerts = new EntityDeletionOrUpdateAdapter<SecurityAlerts>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SecurityAlerts` SET `id` = ?,`alertId` = ?,`timeStamp` = ?,`title` = ?,`description` = ?,`latitude` = ?,`longitude` = ?,`radius` = ?,`centerLatitude` = ?,`centerLongitude` = ?,`speed` = ?,`alertIconUrl` = ?,`isSeen` = ?,`timeStampInLong` = ?,`deviceId` = ?,`isEnabled` = ?,`day` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SecurityAlerts value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAlertId());
        if (value.getTimeStamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeStamp());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindDouble(6, value.getLatitude());
        stmt.bindDouble(7, value.getLongitude());
        if (value.getRadius() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getRadius());
        }
        if (value.getCenterLatitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getCenterLatitude());
        }
        if (value.getCenterLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getCenterLongitude());
        }
        stmt.bindLong(11, value.getSpeed());
        if (value.getAlertIconUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAlertIconUrl());
        }
        final int _tmp_isSeen = value.isSeen() ? 1 : 0;
        stmt.bindLong(13, _tmp_isSeen);
        stmt.bindLong(14, value.getTimeStampInLong());
        stmt.bindLong(15, value.getDeviceId());
        final int _tmp_isEnabled = value.isEnabled() ? 1 : 0;
        stmt.bindLong(16, _tmp_isEnabled);
        if (value.getDay() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDay());
        }
        stmt.bindLong(18, value.getId());
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SecurityAlerts";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<SecurityAlerts> alerts,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSecurityAlerts.insert(alerts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void update(final SecurityAlerts alert) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSecurityAlerts.handle(alert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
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
  public Boolean isSeen(final long id) {
    final String _sql = "SELECT isSeen FROM SecurityAlerts WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SecurityAlerts>> getAll(final long offset, final long deviceId, final long limit) {
    final String _sql = "SELECT * FROM SecurityAlerts WHERE deviceId = ? ORDER BY timeStampInLong DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex_1 = 1;
    _statement.bindLong(_argIndex_1, deviceId);
    int _argIndex_2 = 2;
    _statement.bindLong(_argIndex_2, limit);
    int _argIndex_3 = 3;
    _statement.bindLong(_argIndex_3, offset);
    return __db.getInvalidationTracker().createLiveData(new String[] {"SecurityAlerts"}, false, new Callable<List<SecurityAlerts>>() {
      @Override
      public List<SecurityAlerts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readAlerts(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SecurityAlerts>> getByTime(final long time, final long deviceId, final long type, final long tillTime, final long offset) {
    final String _sql = "SELECT * FROM SecurityAlerts WHERE deviceId = ? AND alertId = ? AND timeStampInLong >= ? AND timeStampInLong < ? ORDER BY timeStampInLong DESC LIMIT -1 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex_1 = 1;
    _statement.bindLong(_argIndex_1, deviceId);
    int _argIndex_2 = 2;
    _statement.bindLong(_argIndex_2, type);
    int _argIndex_3 = 3;
    _statement.bindLong(_argIndex_3, time);
    int _argIndex_4 = 4;
    _statement.bindLong(_argIndex_4, tillTime);
    int _argIndex_5 = 5;
    _statement.bindLong(_argIndex_5, offset);
    return __db.getInvalidationTracker().createLiveData(new String[] {"SecurityAlerts"}, false, new Callable<List<SecurityAlerts>>() {
      @Override
      public List<SecurityAlerts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readAlerts(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SecurityAlerts>> getByDay(final long type, final long deviceId, final String day) {
    final String _sql = "SELECT * FROM SecurityAlerts WHERE deviceId = ? AND alertId = ? AND day = ? ORDER BY timeStampInLong DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex_1 = 1;
    _statement.bindLong(_argIndex_1, deviceId);
    int _argIndex_2 = 2;
    _statement.bindLong(_argIndex_2, type);
    int _argIndex_3 = 3;
    if (day == null) {
      _statement.bindNull(_argIndex_3);
    } else {
      _statement.bindString(_argIndex_3, day);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"SecurityAlerts"}, false, new Callable<List<SecurityAlerts>>() {
      @Override
      public List<SecurityAlerts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readAlerts(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getUnseenCount(final long deviceId) {
    final String _sql = "SELECT COUNT(*) FROM SecurityAlerts WHERE deviceId = ? AND isSeen = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex_1 = 1;
    _statement.bindLong(_argIndex_1, deviceId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"SecurityAlerts"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getUnseenCountForDay(final long deviceId, final long type, final long day) {
    final String _sql = "SELECT COUNT(*) FROM SecurityAlerts WHERE deviceId = ? AND alertId = ? AND isSeen = 0 AND timeStampInLong >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex_1 = 1;
    _statement.bindLong(_argIndex_1, deviceId);
    int _argIndex_2 = 2;
    _statement.bindLong(_argIndex_2, type);
    int _argIndex_3 = 3;
    _statement.bindLong(_argIndex_3, day);
    return __db.getInvalidationTracker().createLiveData(new String[] {"SecurityAlerts"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<SecurityAlerts> __readAlerts(final Cursor _cursor) {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "alertId");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfCenterLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "centerLatitude");
      final int _cursorIndexOfCenterLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "centerLongitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfAlertIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "alertIconUrl");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final int _cursorIndexOfTimeStampInLong = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampInLong");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
    final List<SecurityAlerts> _result = new ArrayList<SecurityAlerts>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final SecurityAlerts _item = new SecurityAlerts();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setAlertId(_cursor.getLong(_cursorIndexOfAlertId));
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _item.setTimeStamp("");
        } else {
          _item.setTimeStamp(_cursor.getString(_cursorIndexOfTimeStamp));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle("");
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.setDescription(null);
        } else {
          _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        }
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        if (_cursor.isNull(_cursorIndexOfRadius)) {
          _item.setRadius(null);
        } else {
          _item.setRadius(_cursor.getDouble(_cursorIndexOfRadius));
        }
        if (_cursor.isNull(_cursorIndexOfCenterLatitude)) {
          _item.setCenterLatitude(null);
        } else {
          _item.setCenterLatitude(_cursor.getDouble(_cursorIndexOfCenterLatitude));
        }
        if (_cursor.isNull(_cursorIndexOfCenterLongitude)) {
          _item.setCenterLongitude(null);
        } else {
          _item.setCenterLongitude(_cursor.getDouble(_cursorIndexOfCenterLongitude));
        }
        _item.setSpeed(_cursor.getLong(_cursorIndexOfSpeed));
        if (_cursor.isNull(_cursorIndexOfAlertIconUrl)) {
          _item.setAlertIconUrl("");
        } else {
          _item.setAlertIconUrl(_cursor.getString(_cursorIndexOfAlertIconUrl));
        }
        _item.setSeen(_cursor.getInt(_cursorIndexOfSeen) != 0);
        _item.setTimeStampInLong(_cursor.getLong(_cursorIndexOfTimeStampInLong));
        _item.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
        _item.setEnabled(_cursor.getInt(_cursorIndexOfEnabled) != 0);
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _item.setDay("");
        } else {
          _item.setDay(_cursor.getString(_cursorIndexOfDay));
        }
      _result.add(_item);
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
