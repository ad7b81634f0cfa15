/*
 * Implements ChannelDao over a Room database for the PeopleChannel table. The constructor builds
 * one insert adapter and four reusable SQL statements. Each write method runs its statement inside
 * a transaction through CoroutinesRoom.execute, so suspending callers get back Unit or a list of
 * row ids. Reads come in two forms: getChannelIdByNumber and getUnsyncedChannels query on the
 * caller's thread, while getChannelsByNumber and getChannelSummaries return LiveData that re-runs
 * its query when the invalidation tracker reports a change to the tables it names. The shared
 * statements and query objects are acquired before binding and released afterwards, and rows map
 * back to PeopleChannel with NULL checks on nullable columns.
 */
package app.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.people.model.PeopleChannel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PeopleChannelDao_Impl implements ChannelDao {
  // Shared by every method for transactions, queries and invalidation tracking; it is set once in
  // the constructor and never replaced.
  private final RoomDatabase database;

  // Binds one PeopleChannel into the nine-placeholder INSERT OR IGNORE; within this class only
  // insertChannelsReturningIds uses it.
  private final EntityInsertionAdapter<PeopleChannel> insertionAdapter;

  // Reusable statement: acquire() hands out the compiled statement and release() returns it, so
  // each caller binds fresh arguments and must release it in finally.
  private final SharedSQLiteStatement updateNameStatement;

  // Statement that writes the isSynced flag for one channelId.
  private final SharedSQLiteStatement updateSyncedStatement;

  // Statement with no WHERE clause, used to empty the table.
  private final SharedSQLiteStatement deleteAllStatement;

  // Statement that writes only the lastModified column for one channelId.
  private final SharedSQLiteStatement updateLastModifiedStatement;

  // Only stores the database and builds the statement objects; SharedSQLiteStatement compiles its
  // SQL when a statement is first acquired, not here.
  public PeopleChannelDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PeopleChannel>(database) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PeopleChannel value) {
        // Placeholders are numbered from 1 in the order of the column list in createQuery; a null
        // text field binds SQL NULL instead of throwing.
        if (value.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getChannelId());
        }
        if (value.getPersonName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPersonName());
        }
        if (value.getPersonNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPersonNumber());
        }
        if (value.getNotificationCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNotificationCount());
        }
        // The boolean is stored as an integer, 1 for true and 0 for false; the readers below turn
        // it back with getInt(...) != 0.
        final int _tmp = value.isSynced() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // The three counters come from primitive getters, so they bind without a null check.
        statement.bindLong(6, value.getTotalIncome());
        statement.bindLong(7, value.getTotalExpense());
        statement.bindLong(8, value.getReminderCount());
        // lastModified is a boxed Long and may be absent, so it gets the same null branch as the
        // text columns.
        if (value.getLastModified() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getLastModified());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE turns a row that breaks a uniqueness constraint into a silent no-op that
        // leaves the stored row unchanged; SQLite then reports -1 as that row's id.
        return "INSERT OR IGNORE INTO `PeopleChannel` (`channelId`,`personName`,`personNumber`,`notificationCount`,`isSynced`,`totalIncome`,`totalExpense`,`reminderCount`,`lastModified`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
    };
    new EntityDeletionOrUpdateAdapter<PeopleChannel>(database) {
      @NonNull
      @Override
      protected String createQuery() {
        // Sets all nine columns and picks rows by personNumber, so a tenth placeholder carries the
        // WHERE key; OR ABORT stops the statement on a constraint failure.
        return "UPDATE OR ABORT `PeopleChannel` SET `channelId` = ?,`personName` = ?,`personNumber` = ?,`notificationCount` = ?,`isSynced` = ?,`totalIncome` = ?,`totalExpense` = ?,`reminderCount` = ?,`lastModified` = ? WHERE `personNumber` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PeopleChannel value) {
        if (value.getChannelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getChannelId());
        }
        if (value.getPersonName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPersonName());
        }
        if (value.getPersonNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPersonNumber());
        }
        if (value.getNotificationCount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNotificationCount());
        }
        final int _tmp = value.isSynced() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, value.getTotalIncome());
        statement.bindLong(7, value.getTotalExpense());
        statement.bindLong(8, value.getReminderCount());
        if (value.getLastModified() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getLastModified());
        }
        // The WHERE key is bound from the same getter as placeholder 3, so rows are matched by the
        // person number being written.
        if (value.getPersonNumber() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPersonNumber());
        }
      }
    };
    // Changes the name and stamps lastModified in one statement, matching rows on personNumber.
    this.updateNameStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      protected String createQuery() {
        final String _query = "UPDATE peoplechannel SET personName=?, lastModified=? WHERE personNumber=?";
        return _query;
      }
    };
    this.updateSyncedStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      protected String createQuery() {
        final String _query = "UPDATE peoplechannel SET isSynced=? WHERE channelId=?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      protected String createQuery() {
        final String _query = "DELETE FROM PeopleChannel";
        return _query;
      }
    };
    this.updateLastModifiedStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      protected String createQuery() {
        final String _query = "UPDATE peoplechannel SET lastModified=? where channelId=?";
        return _query;
      }
    };
  }

  // Room asks each DAO which type converters it needs; the empty list means every column here maps
  // to a built-in SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Delegates to the interface's default insert; called inside the transaction below.
  private Object insertInTransaction(final List peopleChannels, final Continuation continuation) {
    return ChannelDao.DefaultImpls.insert(this, peopleChannels, continuation);
  }

  // withTransaction runs the interface's default insert inside one transaction, so all of its
  // writes commit together or none do; the continuation is passed through so the call suspends
  // rather than blocks.
  @Override
  public Object insert(final List<PeopleChannel> peopleChannels,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> insertInTransaction(peopleChannels, __cont), continuation);
  }

  @Override
  public Object updateChannelName(final String number, final Long lastModified,
      final String message, final Continuation<? super Unit> continuation) {
    // The true argument asks Room to run the callable as a transaction on its transaction
    // executor; the returned Object is either the coroutine suspension marker or the Unit result.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateNameStatement.acquire();
        // Arguments bind by position to the three placeholders, and any null argument binds SQL
        // NULL.
        int _argIndex = 1;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, number);
        }
        _argIndex = 2;
        if (lastModified == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, lastModified);
        }
        _argIndex = 3;
        if (message == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, message);
        }
        // Binding happens before the transaction starts; executeUpdateDelete returns the affected
        // row count, which is dropped, so a call that matches no row still returns Unit.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateNameStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object setChannelSynced(final String channelId, final boolean value,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateSyncedStatement.acquire();
        int _argIndex = 1;
        // Stores the flag as 1 or 0, matching the encoding used by the insert adapter.
        final int _tmp = value ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null channelId binds NULL, and because channelId=NULL is never true in SQL, no row is
        // updated.
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateSyncedStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateLastModified(final long lastModified, final String channelId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateLastModifiedStatement.acquire();
        int _argIndex = 1;
        // lastModified is a primitive long here, so it always binds a number, unlike the nullable
        // Long in the adapters.
        _stmt.bindLong(_argIndex, lastModified);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, channelId);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateLastModifiedStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllChannels(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Nothing is bound; the whole table is cleared in one transaction, and an exception leaves
        // every row in place.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking lookup on the caller's thread; assertNotSuspendingTransaction throws if the caller is
  // inside a suspending transaction opened by withTransaction.
  @Override
  @Nullable
  public String getChannelIdByNumber(@NonNull final String number) {
    final String _sql = "SELECT channelId FROM peoplechannel WHERE personNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read. If several rows share the number, which one comes back depends
      // on SQLite's scan order, and an empty result and a NULL channelId both give null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  @NonNull
  public LiveData<List<PeopleChannel>> getChannelsByNumber(@NonNull final String number) {
    // The argument is bound once here, and the same bound query is reused on every LiveData
    // refresh.
    final String _sql = "SELECT * FROM peoplechannel WHERE personNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    // createLiveData re-runs the callable on a background executor whenever peoplechannel is
    // invalidated while the LiveData is active; false means the query does not run inside a
    // transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"peoplechannel"}, false, new Callable<List<PeopleChannel>>() {
      @Override
      @Nullable
      public List<PeopleChannel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name because SELECT * returns them in table order; a missing
          // column makes getColumnIndexOrThrow throw IllegalArgumentException.
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "personName");
          final int _cursorIndexOfPersonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "personNumber");
          final int _cursorIndexOfNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationCount");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfTotalIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "totalIncome");
          final int _cursorIndexOfTotalExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "totalExpense");
          final int _cursorIndexOfReminderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCount");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          // getCount sizes the list up front, so a query with no rows returns an empty list, not
          // null.
          final List<PeopleChannel> _result = new ArrayList<PeopleChannel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PeopleChannel _item;
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            final String _tmpPersonName;
            if (_cursor.isNull(_cursorIndexOfPersonName)) {
              _tmpPersonName = null;
            } else {
              _tmpPersonName = _cursor.getString(_cursorIndexOfPersonName);
            }
            final String _tmpPersonNumber;
            if (_cursor.isNull(_cursorIndexOfPersonNumber)) {
              _tmpPersonNumber = null;
            } else {
              _tmpPersonNumber = _cursor.getString(_cursorIndexOfPersonNumber);
            }
            final String _tmpNotificationCount;
            if (_cursor.isNull(_cursorIndexOfNotificationCount)) {
              _tmpNotificationCount = null;
            } else {
              _tmpNotificationCount = _cursor.getString(_cursorIndexOfNotificationCount);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final int _tmpTotalIncome;
            _tmpTotalIncome = _cursor.getInt(_cursorIndexOfTotalIncome);
            final int _tmpTotalExpense;
            _tmpTotalExpense = _cursor.getInt(_cursorIndexOfTotalExpense);
            final int _tmpReminderCount;
            _tmpReminderCount = _cursor.getInt(_cursorIndexOfReminderCount);
            final Long _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
            }
            _item = new PeopleChannel(_tmpChannelId,_tmpPersonName,_tmpPersonNumber,_tmpNotificationCount,_tmpIsSynced,_tmpTotalIncome,_tmpTotalExpense,_tmpReminderCount,_tmpLastModified);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query must outlive getChannelsByNumber so every refresh can reuse it; it goes back to
      // the pool only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  @NonNull
  public LiveData<List<PeopleChannel>> getChannelSummaries() {
    // Each channel is joined to activity rows and grouped by channelId. Income and expense add the
    // amount of non-deleted rows of that type, other rows add '0', and reminderCount adds 1 per
    // non-deleted reminder. Example: linked activities of income 50 and 20, a deleted expense of
    // 30 and one reminder give totalIncome 70, totalExpense 0, reminderCount 1. A channel with no
    // joined activity still appears once, with zero totals. Groups are listed newest lastModified
    // first.
    final String _sql = "SELECT p.channelId,p.personName,p.isSynced,p.notificationCount,p.personNumber,\n                  SUM(CASE WHEN (a.type='income' AND a.isDeleted=0) THEN a.amount ELSE '0' END) AS totalIncome ,\n                  SUM(CASE WHEN (a.type='expense' AND a.isDeleted=0) THEN a.amount ELSE '0' END) AS totalExpense ,\n                  SUM (CASE WHEN (a.activityType='reminder' AND a.isDeleted=0) THEN  1 ELSE 0 END) AS reminderCount\n                  FROM peoplechannel p LEFT JOIN peopleactivity a ON (p.channelId = a.channelId OR a.channelId IS NULL) \n                  GROUP BY p.channelId ORDER BY p.lastModified DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed, so a change to either channels or activities refreshes the
    // summaries.
    return database.getInvalidationTracker().createLiveData(new String[]{"peoplechannel","peopleactivity"}, false, new Callable<List<PeopleChannel>>() {
      @Override
      @Nullable
      public List<PeopleChannel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are read by position 0 to 7, in the order of the SELECT list, not by name, so
          // reordering that list means changing these indices too.
          final List<PeopleChannel> _result = new ArrayList<PeopleChannel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PeopleChannel _item;
            final String _tmpChannelId;
            if (_cursor.isNull(0)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(0);
            }
            final String _tmpPersonName;
            if (_cursor.isNull(1)) {
              _tmpPersonName = null;
            } else {
              _tmpPersonName = _cursor.getString(1);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(2);
            _tmpIsSynced = _tmp != 0;
            final String _tmpNotificationCount;
            if (_cursor.isNull(3)) {
              _tmpNotificationCount = null;
            } else {
              _tmpNotificationCount = _cursor.getString(3);
            }
            final String _tmpPersonNumber;
            if (_cursor.isNull(4)) {
              _tmpPersonNumber = null;
            } else {
              _tmpPersonNumber = _cursor.getString(4);
            }
            final int _tmpTotalIncome;
            _tmpTotalIncome = _cursor.getInt(5);
            final int _tmpTotalExpense;
            _tmpTotalExpense = _cursor.getInt(6);
            final int _tmpReminderCount;
            _tmpReminderCount = _cursor.getInt(7);
            // lastModified is not selected, so each summary carries null for it even though the
            // ordering uses it.
            _item = new PeopleChannel(_tmpChannelId,_tmpPersonName,_tmpPersonNumber,_tmpNotificationCount,_tmpIsSynced,_tmpTotalIncome,_tmpTotalExpense,_tmpReminderCount,null);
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

  // Blocking read of every row whose isSynced is 0, mapped the same way as getChannelsByNumber; it
  // returns an empty list when all rows are synced.
  @Override
  @NonNull
  public List<PeopleChannel> getUnsyncedChannels() {
    final String _sql = "SELECT * FROM peoplechannel WHERE isSynced=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "personName");
      final int _cursorIndexOfPersonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "personNumber");
      final int _cursorIndexOfNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationCount");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
      final int _cursorIndexOfTotalIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "totalIncome");
      final int _cursorIndexOfTotalExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "totalExpense");
      final int _cursorIndexOfReminderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCount");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final List<PeopleChannel> _result = new ArrayList<PeopleChannel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PeopleChannel _item;
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpPersonName;
        if (_cursor.isNull(_cursorIndexOfPersonName)) {
          _tmpPersonName = null;
        } else {
          _tmpPersonName = _cursor.getString(_cursorIndexOfPersonName);
        }
        final String _tmpPersonNumber;
        if (_cursor.isNull(_cursorIndexOfPersonNumber)) {
          _tmpPersonNumber = null;
        } else {
          _tmpPersonNumber = _cursor.getString(_cursorIndexOfPersonNumber);
        }
        final String _tmpNotificationCount;
        if (_cursor.isNull(_cursorIndexOfNotificationCount)) {
          _tmpNotificationCount = null;
        } else {
          _tmpNotificationCount = _cursor.getString(_cursorIndexOfNotificationCount);
        }
        final boolean _tmpIsSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp != 0;
        final int _tmpTotalIncome;
        _tmpTotalIncome = _cursor.getInt(_cursorIndexOfTotalIncome);
        final int _tmpTotalExpense;
        _tmpTotalExpense = _cursor.getInt(_cursorIndexOfTotalExpense);
        final int _tmpReminderCount;
        _tmpReminderCount = _cursor.getInt(_cursorIndexOfReminderCount);
        final Long _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        }
        _item = new PeopleChannel(_tmpChannelId,_tmpPersonName,_tmpPersonNumber,_tmpNotificationCount,_tmpIsSynced,_tmpTotalIncome,_tmpTotalExpense,_tmpReminderCount,_tmpLastModified);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this query is used once, so it is released here together with
      // the cursor.
      _statement.release();
    }
  }

  // Returns one row id for each input channel, in input order, with -1 for a row that OR IGNORE
  // skipped. The explicit transaction makes the batch all or nothing if an insert throws.
  @Override
  public Object insertChannelsReturningIds(final List<PeopleChannel> channels,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = insertionAdapter.insertAndReturnIdsList(channels);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
