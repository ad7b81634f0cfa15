package app.data;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.people.model.PeopleActivity;
import app.people.model.PeopleReminder;

import com.caltalio.krishe.rental.features.accountingnew.data.models.MessageActivity;
import com.caltalio.krishe.rental.features.accountingnew.data.models.PeopleSummary;
import com.caltalio.krishe.rental.features.accountingnew.data.models.Reminder;
import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityDao_Impl implements ActivityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PeopleActivity> __insertionAdapterOfPeopleActivity;

  private final SharedSQLiteStatement __preparedStmtOfSetActivitySynced;

  private final SharedSQLiteStatement __preparedStmtOfMarkActivityDeleted;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActivity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReminder;

  private final SharedSQLiteStatement __preparedStmtOfMarkChannelSynced;

  private final SharedSQLiteStatement __preparedStmtOfUpdateImageUrl;

  public ActivityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPeopleActivity = new EntityInsertionAdapter<PeopleActivity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PeopleActivity` (`id`,`patchId`,`activityType`,`activityTs`,`note`,`isDeleted`,`isSynced`,`channelId`,`source`,`reminderTsMillis`,`text`,`amount`,`tripDate`,`type`,`comments`,`workType`,`transactionDate`,`transactionTs`,`imageUrl`,`loadUrl`,`remindTs`,`reminderComments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PeopleActivity value) {
        if (value.getActivityId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getActivityId());
        }
        if (value.getPatchId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getPatchId());
        }
        if (value.getActivityType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getActivityType());
        }
        if (value.getActivityTs() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getActivityTs());
        }
        if (value.getNote() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getNote());
        }
        final int _tmp = value.isDeleted() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = value.isSynced() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindString(8, value.getChannelId());
        statement.bindString(9, value.getSource());
        statement.bindLong(10, value.getReminderTimestamp());
        final MessageActivity _tmpMessageActivity = value.getMessageActivity();
        if (_tmpMessageActivity != null && _tmpMessageActivity.getText() != null) {
          statement.bindString(11, _tmpMessageActivity.getText());
        } else {
          statement.bindNull(11);
        }
        final Transaction _tmpTransaction = value.getTransaction();
        statement.bindLong(12, _tmpTransaction.getAmount());
        if (_tmpTransaction.getTripDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmpTransaction.getTripDate());
        }
        statement.bindString(14, _tmpTransaction.getType());
        statement.bindString(15, _tmpTransaction.getComments());
        statement.bindString(16, _tmpTransaction.getWorkType());
        statement.bindString(17, _tmpTransaction.getTransactionDate());
        statement.bindString(18, _tmpTransaction.getTransactionTs());
        statement.bindString(19, _tmpTransaction.getImageUrl());
        statement.bindString(20, _tmpTransaction.getLoadUrl());
        final Reminder _tmpReminder = value.getReminder();
        statement.bindString(21, _tmpReminder.getRemindTs());
        statement.bindString(22, _tmpReminder.getComments());
      }
    };
    this.__preparedStmtOfSetActivitySynced = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE PeopleActivity SET isSynced=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkActivityDeleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE PeopleActivity SET isSynced=0, isDeleted=1 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActivity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE PeopleActivity SET isSynced=0, amount=?, comments=?, imageUrl=?, transactionDate=?, transactionTs=?, type=?,loadUrl=?, workType=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReminder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE PeopleActivity SET isSynced=0, reminderComments=?, remindTs=?, reminderTsMillis=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkChannelSynced = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE PeopleActivity SET isSynced=? WHERE channelId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateImageUrl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE PeopleActivity SET imageUrl=? WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<PeopleActivity> activities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPeopleActivity.insert(activities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object setActivitySynced(final String id, final boolean isSynced,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetActivitySynced.acquire();
        int _argIndex = 1;
        final int _tmp = isSynced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetActivitySynced.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markActivityDeleted(final String activityId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkActivityDeleted.acquire();
        int _argIndex = 1;
        if (activityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activityId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkActivityDeleted.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateActivity(final String activityId, final int amount, final String comments, final String imageUrl, final String transactionDate, final String transactionTs, final String type, final String loadUrl, final String workType,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActivity.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, amount);
        _argIndex = 2;
        if (comments == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, comments);
        }
        _argIndex = 3;
        if (imageUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, imageUrl);
        }
        _argIndex = 4;
        if (transactionDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, transactionDate);
        }
        _argIndex = 5;
        if (transactionTs == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, transactionTs);
        }
        _argIndex = 6;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        _argIndex = 7;
        if (loadUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, loadUrl);
        }
        _argIndex = 8;
        if (workType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, workType);
        }
        _argIndex = 9;
        if (activityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activityId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateActivity.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateReminder(final String activityId, final String comments, final String remindTs, final long reminderTsMillis,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReminder.acquire();
        int _argIndex = 1;
        if (comments == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, comments);
        }
        _argIndex = 2;
        if (remindTs == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, remindTs);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, reminderTsMillis);
        _argIndex = 4;
        if (activityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activityId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateReminder.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markChannelSynced(final String channelId, final boolean isSynced,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkChannelSynced.acquire();
        int _argIndex = 1;
        final int _tmp = isSynced ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkChannelSynced.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateImageUrl(final String activityId, final String imageUrl,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageUrl.acquire();
        int _argIndex = 1;
        if (imageUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, imageUrl);
        }
        _argIndex = 2;
        if (activityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activityId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateImageUrl.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  @NonNull
  public LiveData<List<PeopleActivity>> getChannelActivities(final String channelId) {
    final String _sql = "SELECT * FROM PeopleActivity WHERE channelId = ?  AND isDeleted = 0 ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"PeopleActivity"}, false, new Callable<List<PeopleActivity>>() {
      @Override
      @Nullable
      public List<PeopleActivity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PeopleActivity> _result = new ArrayList<PeopleActivity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_appPeopleModelPeopleActivity(_cursor));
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
  @NonNull
  public LiveData<List<PeopleReminder>> getUpcomingReminders(final String channelId,
      final long currentUtcMillis) {
    final String _sql = "SELECT * FROM PeopleActivity WHERE channelId=? AND activityType='reminder' AND isDeleted=0 AND reminderTsMillis>=? ORDER BY remindTs ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentUtcMillis);
    return __db.getInvalidationTracker().createLiveData(new String[] {"PeopleActivity"}, false, new Callable<List<PeopleReminder>>() {
      @Override
      @Nullable
      public List<PeopleReminder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfRemindTs = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTs");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderComments");
          final List<PeopleReminder> _result = new ArrayList<PeopleReminder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PeopleReminder _item;
            final Reminder _tmpReminder;
            _tmpReminder = new Reminder();
            _tmpReminder.setRemindTs(_cursor.getString(_cursorIndexOfRemindTs));
            _tmpReminder.setComments(_cursor.getString(_cursorIndexOfComments));
            _item = new PeopleReminder();
            _item.setActivityId(_cursor.getString(_cursorIndexOfActivityId));
            _item.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
            _item.setReminder(_tmpReminder);
            _result.add(_item);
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
  @NonNull
  public LiveData<PeopleSummary> getAllSummary() {
    final String _sql = "SELECT SUM(CASE WHEN type='income' THEN p.amount ELSE '0' END) AS income , \n                    SUM(CASE WHEN type='expense'  THEN p.amount ELSE '0' END) AS expense, \n                    p.type as type,p.transactionDate as date  FROM peopleactivity p WHERE activityType='transaction' AND isDeleted = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"peopleactivity"}, false, new Callable<PeopleSummary>() {
      @Override
      @Nullable
      public PeopleSummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __summaryCursorConverter(_cursor);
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
  @NonNull
  public LiveData<PeopleSummary> getChannelSummary(final String channelId) {
    final String _sql = "SELECT SUM(CASE WHEN type='income' THEN p.amount ELSE '0' END) AS income ,\n                    SUM(CASE WHEN type='expense'  THEN p.amount ELSE '0' END) AS expense,\n                    p.type as type,p.transactionDate as date  FROM peopleactivity p WHERE activityType='transaction' \n                    AND isDeleted = 0 AND channelId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"peopleactivity"}, false, new Callable<PeopleSummary>() {
      @Override
      @Nullable
      public PeopleSummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __summaryCursorConverter(_cursor);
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
  @NonNull
  public List<PeopleActivity> getUnsyncedMessages(final String channelId) {
    final String _sql = "SELECT * FROM PeopleActivity WHERE (channelId=? AND isSynced=0) AND (source='app' OR activityType='message')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PeopleActivity> _result = new ArrayList<PeopleActivity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_appPeopleModelPeopleActivity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  @NonNull
  public List<String> getUnsyncedChannelIds() {
    final String _sql = "SELECT channelId FROM PeopleActivity WHERE isSynced=0 AND source='app' GROUP BY channelId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private PeopleSummary __summaryCursorConverter(@NonNull final Cursor _cursor) {
    final PeopleSummary _result;
    if (_cursor.moveToFirst()) {
      final String _tmpIncome = _cursor.isNull(0) ? null : _cursor.getString(0);
      final String _tmpExpense = _cursor.isNull(1) ? null : _cursor.getString(1);
      final String _tmpType = _cursor.isNull(2) ? null : _cursor.getString(2);
      final String _tmpDate = _cursor.isNull(3) ? null : _cursor.getString(3);
      _result = new PeopleSummary(_tmpIncome, _tmpExpense, _tmpDate, _tmpType);
    } else {
      _result = null;
    }
    return _result;
  }

  private PeopleActivity __entityCursorConverter_appPeopleModelPeopleActivity(
      @NonNull final Cursor cursor) {
    final PeopleActivity _entity;
    final int _cursorIndexOfActivityId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfPatchId = CursorUtil.getColumnIndex(cursor, "patchId");
    final int _cursorIndexOfActivityType = CursorUtil.getColumnIndex(cursor, "activityType");
    final int _cursorIndexOfActivityTs = CursorUtil.getColumnIndex(cursor, "activityTs");
    final int _cursorIndexOfNote = CursorUtil.getColumnIndex(cursor, "note");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(cursor, "isDeleted");
    final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndex(cursor, "isSynced");
    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndex(cursor, "channelId");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndex(cursor, "source");
    final int _cursorIndexOfText = CursorUtil.getColumnIndex(cursor, "text");
    final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(cursor, "amount");
    final int _cursorIndexOfTripDate = CursorUtil.getColumnIndex(cursor, "tripDate");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfComments = CursorUtil.getColumnIndex(cursor, "comments");
    final int _cursorIndexOfWorkType = CursorUtil.getColumnIndex(cursor, "workType");
    final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndex(cursor, "transactionDate");
    final int _cursorIndexOfTransactionTs = CursorUtil.getColumnIndex(cursor, "transactionTs");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(cursor, "imageUrl");
    final int _cursorIndexOfLoadUrl = CursorUtil.getColumnIndex(cursor, "loadUrl");
    final int _cursorIndexOfRemindTs = CursorUtil.getColumnIndex(cursor, "remindTs");
    final int _cursorIndexOfReminderComments = CursorUtil.getColumnIndex(cursor, "reminderComments");
    final MessageActivity _tmpMessageActivity;
    if (_cursorIndexOfText != -1 && !cursor.isNull(_cursorIndexOfText)) {
      _tmpMessageActivity = new MessageActivity();
      _tmpMessageActivity.setText(cursor.getString(_cursorIndexOfText));
    } else {
      _tmpMessageActivity = null;
    }
    final Transaction _tmpTransaction = new Transaction();
    if (_cursorIndexOfAmount != -1) {
      _tmpTransaction.setAmount(cursor.getInt(_cursorIndexOfAmount));
    }
    if (_cursorIndexOfTripDate != -1) {
      _tmpTransaction.setTripDate(cursor.isNull(_cursorIndexOfTripDate) ? null : cursor.getString(_cursorIndexOfTripDate));
    }
    if (_cursorIndexOfType != -1) {
      _tmpTransaction.setType(cursor.getString(_cursorIndexOfType));
    }
    if (_cursorIndexOfComments != -1) {
      _tmpTransaction.setComments(cursor.getString(_cursorIndexOfComments));
    }
    if (_cursorIndexOfWorkType != -1) {
      _tmpTransaction.setWorkType(cursor.getString(_cursorIndexOfWorkType));
    }
    if (_cursorIndexOfTransactionDate != -1) {
      _tmpTransaction.setTransactionDate(cursor.getString(_cursorIndexOfTransactionDate));
    }
    if (_cursorIndexOfTransactionTs != -1) {
      _tmpTransaction.setTransactionTs(cursor.getString(_cursorIndexOfTransactionTs));
    }
    if (_cursorIndexOfImageUrl != -1) {
      _tmpTransaction.setImageUrl(cursor.getString(_cursorIndexOfImageUrl));
    }
    if (_cursorIndexOfLoadUrl != -1) {
      _tmpTransaction.setLoadUrl(cursor.getString(_cursorIndexOfLoadUrl));
    }
    final Reminder _tmpReminder = new Reminder();
    if (_cursorIndexOfRemindTs != -1) {
      _tmpReminder.setRemindTs(cursor.getString(_cursorIndexOfRemindTs));
    }
    if (_cursorIndexOfReminderComments != -1) {
      _tmpReminder.setComments(cursor.getString(_cursorIndexOfReminderComments));
    }
    _entity = new PeopleActivity();
    if (_cursorIndexOfActivityId != -1) {
      _entity.setActivityId(cursor.getString(_cursorIndexOfActivityId));
    }
    if (_cursorIndexOfPatchId != -1) {
      _entity.setPatchId(cursor.isNull(_cursorIndexOfPatchId) ? null : cursor.getInt(_cursorIndexOfPatchId));
    }
    if (_cursorIndexOfActivityType != -1) {
      _entity.setActivityType(cursor.isNull(_cursorIndexOfActivityType) ? null : cursor.getString(_cursorIndexOfActivityType));
    }
    if (_cursorIndexOfActivityTs != -1) {
      _entity.setActivityTs(cursor.isNull(_cursorIndexOfActivityTs) ? null : cursor.getString(_cursorIndexOfActivityTs));
    }
    if (_cursorIndexOfNote != -1) {
      _entity.setNote(cursor.isNull(_cursorIndexOfNote) ? null : cursor.getString(_cursorIndexOfNote));
    }
    if (_cursorIndexOfIsDeleted != -1) {
      _entity.setDeleted(cursor.getInt(_cursorIndexOfIsDeleted) != 0);
    }
    if (_cursorIndexOfIsSynced != -1) {
      _entity.setSynced(cursor.getInt(_cursorIndexOfIsSynced) != 0);
    }
    if (_cursorIndexOfChannelId != -1) {
      _entity.setChannelId(cursor.getString(_cursorIndexOfChannelId));
    }
    if (_cursorIndexOfSource != -1) {
      _entity.setSource(cursor.getString(_cursorIndexOfSource));
    }
    _entity.setMessageActivity(_tmpMessageActivity);
    _entity.setTransaction(_tmpTransaction);
    _entity.setReminder(_tmpReminder);
    return _entity;
  }
}
