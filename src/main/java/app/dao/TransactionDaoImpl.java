/*
 * Stores, reads and deletes Transaction rows in a Room database. The constructor builds insert,
 * delete and update adapters plus four reusable SQL statements, all tied to the same RoomDatabase,
 * and the methods borrow these instead of compiling SQL on each call. Every write opens a database
 * transaction, marks it successful only after the statement returns, and ends it in a finally
 * block, so a failure rolls the change back. One-shot reads run on the calling thread and release
 * their query at once. The observe methods instead give a Callable to the invalidation tracker,
 * which reruns it whenever the Transaction table changes. Soft deletes set isDeleted and editTime,
 * while deleteDeleted and nuke remove rows for good.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caltalio.krishe.rental.DBModels.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * TransactionDao over one RoomDatabase. The adapters and shared statements are created once in the
 * constructor and reused by every call, so the instance should live as long as the database it
 * wraps.
 */
public final class TransactionDaoImpl implements TransactionDao {
  /**
   * Database that every adapter, statement, transaction and query in this class goes through; the
   * invalidation tracker used by the observe methods also comes from it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full Transaction row. Used only by insertTransaction, which wraps it in a
   * transaction.
   */
  private final EntityInsertionAdapter<Transaction> __insertionAdapterOfTransaction;

  /**
   * Deletes by primary key only; the other fields of the passed Transaction are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Transaction> __deletionAdapterOfTransaction;

  /**
   * Rewrites every column of the row whose _id matches the passed entity.
   */
  private final EntityDeletionOrUpdateAdapter<Transaction> __updateAdapterOfTransaction;

  /**
   * Reusable statement behind nuke; it removes all rows whatever their isDeleted value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable soft-delete statement for markDeletedByMobile. It takes two placeholders, editTime
   * first and mobile second.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkDeletedByMobile;

  /**
   * Reusable soft-delete statement for markDeletedByDateTimeAndMobile. It takes three
   * placeholders: editTime, transactionDateTime and mobile, in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkDeletedByDateTime;

  /**
   * Reusable statement behind deleteDeleted; it purges rows that were soft-deleted earlier.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeleted;

  /**
   * Builds nothing but SQL holders; no statement is compiled or run until a DAO method first
   * acquires it.
   */
  public TransactionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransaction = new EntityInsertionAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement
        // with an exception instead of replacing the row. nullif(?, 0) turns a bound _id of 0 into
        // NULL, so an entity that was never given an id does not insert the literal key 0, while
        // an id of 42 is stored as 42.
        return "INSERT OR ABORT INTO `Transaction` (`mobile`,`_id`,`transactionDateTime`,`userTransactionDateTime`,`isDeleted`,`dueDateTime`,`amount`,`effectiveAmount`,`flag`,`paymentType`,`workUnit`,`workArea`,`requiredTime`,`workType`,`cropType`,`_month`,`editTime`,`syncTime`,`patchId`,`tractorId`,`implement`,`orderId`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transaction value) {
        // Each nullable String field is bound as SQL NULL when absent, because bindString does not
        // accept null.
        if (value.getMobile() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMobile());
        }
        stmt.bindLong(2, value.get_id());
        stmt.bindLong(3, value.getTransactionDateTime());
        stmt.bindLong(4, value.getUserTransactionDateTime());
        // SQLite has no boolean type, so isDeleted is stored as 1 or 0. Every read in this class
        // turns it back into a boolean with != 0, and the soft-delete statements write 1 directly.
        final int _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getDueDateTime());
        stmt.bindLong(7, value.getAmount());
        stmt.bindLong(8, value.getEffectiveAmount());
        if (value.getFlag() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFlag());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPaymentType());
        }
        if (value.getWorkUnit() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWorkUnit());
        }
        // workArea is written as a double but read back with getFloat, so it keeps only float
        // precision on the way out.
        stmt.bindDouble(12, value.getWorkArea());
        stmt.bindLong(13, value.getRequiredTime());
        if (value.getWorkType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWorkType());
        }
        if (value.getCropType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCropType());
        }
        if (value.get_month() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.get_month());
        }
        stmt.bindLong(17, value.getEditTime());
        stmt.bindLong(18, value.getSyncTime());
        stmt.bindLong(19, value.getPatchId());
        stmt.bindLong(20, value.getTractorId());
        if (value.getImplement() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getImplement());
        }
        stmt.bindLong(22, value.getOrderId());
      }
    };
    this.__deletionAdapterOfTransaction = new EntityDeletionOrUpdateAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // The match uses _id alone. If no row has that id, nothing is deleted and no error is
        // raised.
        return "DELETE FROM `Transaction` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transaction value) {
        // Only _id is bound, matching the single placeholder in the DELETE.
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfTransaction = new EntityDeletionOrUpdateAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT writes all 22 columns and finds the row by the 23rd placeholder. _id is
        // set to the same value it is matched on, so the key never changes through this path. An
        // entity whose _id has no row updates nothing.
        return "UPDATE OR ABORT `Transaction` SET `mobile` = ?,`_id` = ?,`transactionDateTime` = ?,`userTransactionDateTime` = ?,`isDeleted` = ?,`dueDateTime` = ?,`amount` = ?,`effectiveAmount` = ?,`flag` = ?,`paymentType` = ?,`workUnit` = ?,`workArea` = ?,`requiredTime` = ?,`workType` = ?,`cropType` = ?,`_month` = ?,`editTime` = ?,`syncTime` = ?,`patchId` = ?,`tractorId` = ?,`implement` = ?,`orderId` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transaction value) {
        // Bindings 1 to 22 mirror the insert adapter's bind exactly, so both must change together
        // with the column list.
        if (value.getMobile() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMobile());
        }
        stmt.bindLong(2, value.get_id());
        stmt.bindLong(3, value.getTransactionDateTime());
        stmt.bindLong(4, value.getUserTransactionDateTime());
        final int _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getDueDateTime());
        stmt.bindLong(7, value.getAmount());
        stmt.bindLong(8, value.getEffectiveAmount());
        if (value.getFlag() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFlag());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPaymentType());
        }
        if (value.getWorkUnit() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWorkUnit());
        }
        stmt.bindDouble(12, value.getWorkArea());
        stmt.bindLong(13, value.getRequiredTime());
        if (value.getWorkType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWorkType());
        }
        if (value.getCropType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCropType());
        }
        if (value.get_month() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.get_month());
        }
        stmt.bindLong(17, value.getEditTime());
        stmt.bindLong(18, value.getSyncTime());
        stmt.bindLong(19, value.getPatchId());
        stmt.bindLong(20, value.getTractorId());
        if (value.getImplement() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getImplement());
        }
        stmt.bindLong(22, value.getOrderId());
        // Placeholder 23 is the WHERE key. It repeats get_id(), so the row updated is the one the
        // entity already points to.
        stmt.bindLong(23, value.get_id());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes, including ones not yet soft-deleted.
        final String _query = "DELETE FROM `Transaction`";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeletedByMobile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so `transaction` names the same table as
        // `Transaction`. When mobile is bound as NULL, mobile = NULL is never true, and the
        // statement marks no rows.
        final String _query = "UPDATE `transaction` SET isDeleted = 1, editTime =? WHERE mobile =?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeletedByDateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike findByTransactionDateTime, transactionDateTime is compared exactly here. A value
        // that differs only in its milliseconds marks nothing.
        final String _query = "UPDATE `transaction` SET isDeleted = 1, editTime =? WHERE transactionDateTime =? AND mobile =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows whose isDeleted is 1; rows still in use are kept.
        final String _query = "DELETE FROM `transaction` WHERE isDeleted = 1";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a primitive or a String, so no type
   * converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteTransaction(final Transaction transaction) {
    // Room check that stops this blocking call from running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the delete back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfTransaction.handle(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Transaction> findModifiedSince(final long editTime) {
    // Inclusive bound: passing 1000 returns rows whose editTime is 1000 or later. Deleted rows are
    // included, because isDeleted is not filtered.
    final String _sql = "SELECT * FROM `Transaction` WHERE editTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, editTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the row loop, so the mapping does not
      // depend on the column order that SELECT * returns. A missing column throws here.
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTransactionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDateTime");
      final int _cursorIndexOfUserTransactionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTransactionDateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDueDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateTime");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfEffectiveAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveAmount");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfWorkUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "workUnit");
      final int _cursorIndexOfWorkArea = CursorUtil.getColumnIndexOrThrow(_cursor, "workArea");
      final int _cursorIndexOfRequiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredTime");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
      final int _cursorIndexOfCropType = CursorUtil.getColumnIndexOrThrow(_cursor, "cropType");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "_month");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfPatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "patchId");
      final int _cursorIndexOfTractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tractorId");
      final int _cursorIndexOfImplement = CursorUtil.getColumnIndexOrThrow(_cursor, "implement");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      // One new Transaction per row. Each column is copied through its setter, with the same null
      // and type handling as the other entity reads.
      while (_cursor.moveToNext()) {
        final Transaction _item;
        _item = new Transaction();
        final String _tmpMobile;
        // Nullable String columns are checked with isNull first, so a stored NULL stays null in
        // the entity.
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.set_id(_tmp);
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfTransactionDateTime);
        _item.setTransactionDateTime(_tmp_1);
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfUserTransactionDateTime);
        _item.setUserTransactionDateTime(_tmp_2);
        final boolean _tmp_3;
        final int _tmp_4;
        // The stored integer becomes a boolean: 0 gives false, and any other value gives true.
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmp_3 = _tmp_4 != 0;
        _item.setDeleted(_tmp_3);
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfDueDateTime);
        _item.setDueDateTime(_tmp_5);
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfAmount);
        _item.setAmount(_tmp_6);
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfEffectiveAmount);
        _item.setEffectiveAmount(_tmp_7);
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        _item.setFlag(_tmpFlag);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _item.setPaymentType(_tmpPaymentType);
        final String _tmpWorkUnit;
        if (_cursor.isNull(_cursorIndexOfWorkUnit)) {
          _tmpWorkUnit = null;
        } else {
          _tmpWorkUnit = _cursor.getString(_cursorIndexOfWorkUnit);
        }
        _item.setWorkUnit(_tmpWorkUnit);
        final float _tmp_8;
        // Read as float to fit setWorkArea, even though it was written with bindDouble.
        _tmp_8 = _cursor.getFloat(_cursorIndexOfWorkArea);
        _item.setWorkArea(_tmp_8);
        final long _tmp_9;
        _tmp_9 = _cursor.getLong(_cursorIndexOfRequiredTime);
        _item.setRequiredTime(_tmp_9);
        final String _tmpWorkType;
        if (_cursor.isNull(_cursorIndexOfWorkType)) {
          _tmpWorkType = null;
        } else {
          _tmpWorkType = _cursor.getString(_cursorIndexOfWorkType);
        }
        _item.setWorkType(_tmpWorkType);
        final String _tmpCropType;
        if (_cursor.isNull(_cursorIndexOfCropType)) {
          _tmpCropType = null;
        } else {
          _tmpCropType = _cursor.getString(_cursorIndexOfCropType);
        }
        _item.setCropType(_tmpCropType);
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        }
        _item.set_month(_tmpMonth);
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfEditTime);
        _item.setEditTime(_tmp_10);
        final long _tmp_11;
        _tmp_11 = _cursor.getLong(_cursorIndexOfSyncTime);
        _item.setSyncTime(_tmp_11);
        final int _tmp_12;
        // patchId is read with getInt although it is written with bindLong, so it comes back
        // unchanged only within int range.
        _tmp_12 = _cursor.getInt(_cursorIndexOfPatchId);
        _item.setPatchId(_tmp_12);
        final long _tmp_13;
        _tmp_13 = _cursor.getLong(_cursorIndexOfTractorId);
        _item.setTractorId(_tmp_13);
        final String _tmpImplement;
        if (_cursor.isNull(_cursorIndexOfImplement)) {
          _tmpImplement = null;
        } else {
          _tmpImplement = _cursor.getString(_cursorIndexOfImplement);
        }
        _item.setImplement(_tmpImplement);
        final long _tmp_14;
        _tmp_14 = _cursor.getLong(_cursorIndexOfOrderId);
        _item.setOrderId(_tmp_14);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Long> observeTotalDueToday() {
    // The inner query groups by mobile. For each mobile it adds SALE amounts whose dueDateTime is
    // at or before the start of the next UTC day (strftime('%s') gives seconds, times 1000 gives
    // milliseconds), plus CREDIT effectiveAmounts, counting non-deleted rows only. The outer SUM
    // keeps only positive per-mobile totals. Example: A has SALE 500 and CREDIT -200, giving 300;
    // B sums to -100, which counts as 0. The total is 300.
    final String _sql = "SELECT SUM(CASE WHEN x.dueToday > 0 THEN x.dueToday ELSE 0 END) FROM (SELECT t.mobile, t.isDeleted, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 AND t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS dueToday FROM `Transaction` t GROUP BY t.mobile) x";
    // No placeholders, because the cutoff is computed inside SQLite from its own clock each time
    // the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable reruns whenever the invalidation tracker sees a write to the Transaction table,
    // and each new value is posted to the LiveData. false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Transaction"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // SUM over no rows gives NULL, so an empty table yields null here, not 0. Observers must
          // handle null.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is collected, because every invalidation
      // reruns it. Releasing it inside call would break later reruns.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateTransaction(final Transaction transaction) {
    // Blocking call; the number of updated rows is not reported back to the caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTransaction.handle(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTransaction(final Transaction t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id is discarded. A constraint conflict throws out of insert, which skips
      // setTransactionSuccessful, so nothing is kept.
      __insertionAdapterOfTransaction.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Transaction findByTransactionDateTime(final long dateTime) {
    // Integer division drops the milliseconds of the stored time. For example, 1700000000123 /
    // 1000 * 1000 gives 1700000000000, so only a whole-second argument can match. A value with a
    // nonzero millisecond part matches no row.
    final String _sql = "SELECT * FROM `Transaction` WHERE transactionDateTime / 1000 * 1000 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dateTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTransactionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDateTime");
      final int _cursorIndexOfUserTransactionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTransactionDateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDueDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateTime");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfEffectiveAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveAmount");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfWorkUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "workUnit");
      final int _cursorIndexOfWorkArea = CursorUtil.getColumnIndexOrThrow(_cursor, "workArea");
      final int _cursorIndexOfRequiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredTime");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
      final int _cursorIndexOfCropType = CursorUtil.getColumnIndexOrThrow(_cursor, "cropType");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "_month");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfPatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "patchId");
      final int _cursorIndexOfTractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tractorId");
      final int _cursorIndexOfImplement = CursorUtil.getColumnIndexOrThrow(_cursor, "implement");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final Transaction _result;
      // Only the first matching row is mapped, and there is no ORDER BY, so when several rows
      // share the same second SQLite decides which one comes back. No match returns null.
      if(_cursor.moveToFirst()) {
        _result = new Transaction();
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _result.set_id(_tmp);
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfTransactionDateTime);
        _result.setTransactionDateTime(_tmp_1);
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfUserTransactionDateTime);
        _result.setUserTransactionDateTime(_tmp_2);
        final boolean _tmp_3;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmp_3 = _tmp_4 != 0;
        _result.setDeleted(_tmp_3);
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfDueDateTime);
        _result.setDueDateTime(_tmp_5);
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfAmount);
        _result.setAmount(_tmp_6);
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfEffectiveAmount);
        _result.setEffectiveAmount(_tmp_7);
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        _result.setFlag(_tmpFlag);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _result.setPaymentType(_tmpPaymentType);
        final String _tmpWorkUnit;
        if (_cursor.isNull(_cursorIndexOfWorkUnit)) {
          _tmpWorkUnit = null;
        } else {
          _tmpWorkUnit = _cursor.getString(_cursorIndexOfWorkUnit);
        }
        _result.setWorkUnit(_tmpWorkUnit);
        final float _tmp_8;
        _tmp_8 = _cursor.getFloat(_cursorIndexOfWorkArea);
        _result.setWorkArea(_tmp_8);
        final long _tmp_9;
        _tmp_9 = _cursor.getLong(_cursorIndexOfRequiredTime);
        _result.setRequiredTime(_tmp_9);
        final String _tmpWorkType;
        if (_cursor.isNull(_cursorIndexOfWorkType)) {
          _tmpWorkType = null;
        } else {
          _tmpWorkType = _cursor.getString(_cursorIndexOfWorkType);
        }
        _result.setWorkType(_tmpWorkType);
        final String _tmpCropType;
        if (_cursor.isNull(_cursorIndexOfCropType)) {
          _tmpCropType = null;
        } else {
          _tmpCropType = _cursor.getString(_cursorIndexOfCropType);
        }
        _result.setCropType(_tmpCropType);
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        }
        _result.set_month(_tmpMonth);
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfEditTime);
        _result.setEditTime(_tmp_10);
        final long _tmp_11;
        _tmp_11 = _cursor.getLong(_cursorIndexOfSyncTime);
        _result.setSyncTime(_tmp_11);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfPatchId);
        _result.setPatchId(_tmp_12);
        final long _tmp_13;
        _tmp_13 = _cursor.getLong(_cursorIndexOfTractorId);
        _result.setTractorId(_tmp_13);
        final String _tmpImplement;
        if (_cursor.isNull(_cursorIndexOfImplement)) {
          _tmpImplement = null;
        } else {
          _tmpImplement = _cursor.getString(_cursorIndexOfImplement);
        }
        _result.setImplement(_tmpImplement);
        final long _tmp_14;
        _tmp_14 = _cursor.getLong(_cursorIndexOfOrderId);
        _result.setOrderId(_tmp_14);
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
  public LiveData<Long> observeTotalEffectiveAmount() {
    // Sums effectiveAmount over non-deleted rows of every mobile. There is no clamping, so
    // negative amounts lower the total. When no row qualifies, SUM is NULL and the LiveData holds
    // null.
    final String _sql = "SELECT SUM(t.effectiveAmount) FROM `Transaction` t WHERE t.isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Transaction"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Same null handling as observeTotalDueToday: either no row or a NULL SUM gives null.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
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
  public void deleteDeleted() {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement if it is free, or a fresh one if it is
    // busy. It is taken before the transaction and given back in the finally block, even when
    // execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeleted.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeleted.release(_stmt);
    }
  }

  @Override
  public Transaction findByOrderId(final long orderId) {
    // Returns the first row with this orderId, whether or not it is soft-deleted, or null when
    // none exists. There is no ORDER BY, so if several rows share an orderId, which one comes back
    // is not fixed.
    final String _sql = "SELECT * FROM `Transaction` WHERE orderId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTransactionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDateTime");
      final int _cursorIndexOfUserTransactionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTransactionDateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDueDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateTime");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfEffectiveAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveAmount");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfWorkUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "workUnit");
      final int _cursorIndexOfWorkArea = CursorUtil.getColumnIndexOrThrow(_cursor, "workArea");
      final int _cursorIndexOfRequiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredTime");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
      final int _cursorIndexOfCropType = CursorUtil.getColumnIndexOrThrow(_cursor, "cropType");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "_month");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfPatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "patchId");
      final int _cursorIndexOfTractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tractorId");
      final int _cursorIndexOfImplement = CursorUtil.getColumnIndexOrThrow(_cursor, "implement");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final Transaction _result;
      if(_cursor.moveToFirst()) {
        _result = new Transaction();
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _result.set_id(_tmp);
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfTransactionDateTime);
        _result.setTransactionDateTime(_tmp_1);
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfUserTransactionDateTime);
        _result.setUserTransactionDateTime(_tmp_2);
        final boolean _tmp_3;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmp_3 = _tmp_4 != 0;
        _result.setDeleted(_tmp_3);
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfDueDateTime);
        _result.setDueDateTime(_tmp_5);
        final long _tmp_6;
        _tmp_6 = _cursor.getLong(_cursorIndexOfAmount);
        _result.setAmount(_tmp_6);
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfEffectiveAmount);
        _result.setEffectiveAmount(_tmp_7);
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        _result.setFlag(_tmpFlag);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _result.setPaymentType(_tmpPaymentType);
        final String _tmpWorkUnit;
        if (_cursor.isNull(_cursorIndexOfWorkUnit)) {
          _tmpWorkUnit = null;
        } else {
          _tmpWorkUnit = _cursor.getString(_cursorIndexOfWorkUnit);
        }
        _result.setWorkUnit(_tmpWorkUnit);
        final float _tmp_8;
        _tmp_8 = _cursor.getFloat(_cursorIndexOfWorkArea);
        _result.setWorkArea(_tmp_8);
        final long _tmp_9;
        _tmp_9 = _cursor.getLong(_cursorIndexOfRequiredTime);
        _result.setRequiredTime(_tmp_9);
        final String _tmpWorkType;
        if (_cursor.isNull(_cursorIndexOfWorkType)) {
          _tmpWorkType = null;
        } else {
          _tmpWorkType = _cursor.getString(_cursorIndexOfWorkType);
        }
        _result.setWorkType(_tmpWorkType);
        final String _tmpCropType;
        if (_cursor.isNull(_cursorIndexOfCropType)) {
          _tmpCropType = null;
        } else {
          _tmpCropType = _cursor.getString(_cursorIndexOfCropType);
        }
        _result.setCropType(_tmpCropType);
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        }
        _result.set_month(_tmpMonth);
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfEditTime);
        _result.setEditTime(_tmp_10);
        final long _tmp_11;
        _tmp_11 = _cursor.getLong(_cursorIndexOfSyncTime);
        _result.setSyncTime(_tmp_11);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfPatchId);
        _result.setPatchId(_tmp_12);
        final long _tmp_13;
        _tmp_13 = _cursor.getLong(_cursorIndexOfTractorId);
        _result.setTractorId(_tmp_13);
        final String _tmpImplement;
        if (_cursor.isNull(_cursorIndexOfImplement)) {
          _tmpImplement = null;
        } else {
          _tmpImplement = _cursor.getString(_cursorIndexOfImplement);
        }
        _result.setImplement(_tmpImplement);
        final long _tmp_14;
        _tmp_14 = _cursor.getLong(_cursorIndexOfOrderId);
        _result.setOrderId(_tmp_14);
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
  public LiveData<List<MonthlyTotal>> observeMonthlyCredits(final String mobile, final int limit) {
    // Sums CREDIT amounts of one mobile, skipping deleted rows, per UTC calendar month.
    // transactionDateTime is divided by 1000 to turn milliseconds into the seconds that
    // 'unixepoch' expects, and '%Y-%m' gives a year-month key. Groups come newest month first and
    // are cut to limit. SQLite treats a negative LIMIT as no limit.
    final String _sql = "SELECT SUM(t.amount) AS amount, strftime('%Y-%m', t.transactionDateTime / 1000, 'unixepoch') AS monthYear FROM `Transaction` t \n"
            + "        WHERE t.mobile = ? AND t.flag = 'CREDIT' AND t.isDeleted = 0 GROUP BY strftime('%Y-%m', t.transactionDateTime / 1000, 'unixepoch') \n"
            + "        ORDER BY strftime('%Y-%m', t.transactionDateTime / 1000, 'unixepoch') DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null mobile is bound as NULL, and t.mobile = NULL never matches, so the list is empty.
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    // The limit goes to the second placeholder, after the mobile filter.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Transaction"}, false, new Callable<List<MonthlyTotal>>() {
      @Override
      public List<MonthlyTotal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MonthlyTotal> _result = new ArrayList<MonthlyTotal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MonthlyTotal _item;
            _item = new MonthlyTotal();
            // Columns are read by position in the SELECT list: 0 is amount and 1 is monthYear.
            // Reordering the SELECT would swap these reads.
            _item.amount = _cursor.getLong(0);
            if (_cursor.isNull(1)) {
              _item.monthYear = null;
            } else {
              _item.monthYear = _cursor.getString(1);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the Callable is collected, because the bound mobile and limit must survive
      // every rerun of the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void markDeletedByMobile(final String mobile, final long editTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeletedByMobile.acquire();
    int _argIndex = 1;
    // editTime is bound first because it comes first in the SET clause; mobile fills the WHERE
    // placeholder.
    _stmt.bindLong(_argIndex, editTime);
    _argIndex = 2;
    if (mobile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mobile);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkDeletedByMobile.release(_stmt);
    }
  }

  @Override
  public void markDeletedByDateTimeAndMobile(final long editTime, final long transactionDateTime,
      final String mobile) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeletedByDateTime.acquire();
    int _argIndex = 1;
    // Binding order editTime, transactionDateTime, mobile must follow the placeholders in the
    // statement.
    _stmt.bindLong(_argIndex, editTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, transactionDateTime);
    _argIndex = 3;
    if (mobile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mobile);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkDeletedByDateTime.release(_stmt);
    }
  }

  @Override
  public long computeTotalDueToday(final long todayInGmt5) {
    final String _sql = "SELECT SUM(CASE WHEN x.dueToday > 0 THEN x.dueToday ELSE 0 END) FROM (SELECT t.mobile, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 AND t.dueDateTime <= ? THEN t.amount WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS dueToday FROM `Transaction` t GROUP BY t.mobile) x";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, todayInGmt5);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The NULL check used by the LiveData variants is not made here; column 0 is read straight
      // into a long.
      if (_cursor.moveToFirst()) {
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        // 0 is returned when the cursor has no row at all.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Transaction>> observeByPhoneNumber(final String pn) {
    final String _sql = "SELECT * FROM `Transaction` WHERE mobile = ? AND isDeleted = 0 ORDER BY transactionDateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pn);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Transaction"}, false, new Callable<List<Transaction>>() {
      @Override
      public List<Transaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTransactionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDateTime");
          final int _cursorIndexOfUserTransactionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTransactionDateTime");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfDueDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateTime");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfEffectiveAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveAmount");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfWorkUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "workUnit");
          final int _cursorIndexOfWorkArea = CursorUtil.getColumnIndexOrThrow(_cursor, "workArea");
          final int _cursorIndexOfRequiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredTime");
          final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
          final int _cursorIndexOfCropType = CursorUtil.getColumnIndexOrThrow(_cursor, "cropType");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "_month");
          final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
          final int _cursorIndexOfPatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "patchId");
          final int _cursorIndexOfTractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tractorId");
          final int _cursorIndexOfImplement = CursorUtil.getColumnIndexOrThrow(_cursor, "implement");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          // The list is rebuilt from scratch on each rerun; an empty result is an empty list,
          // never null.
          final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
          // Row mapping matches findModifiedSince, including the isNull checks, the int-to-boolean
          // step and the int read of patchId.
          while (_cursor.moveToNext()) {
            final Transaction _item;
            _item = new Transaction();
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            _item.setMobile(_tmpMobile);
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfId);
            _item.set_id(_tmp);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfTransactionDateTime);
            _item.setTransactionDateTime(_tmp_1);
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUserTransactionDateTime);
            _item.setUserTransactionDateTime(_tmp_2);
            final boolean _tmp_3;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmp_3 = _tmp_4 != 0;
            _item.setDeleted(_tmp_3);
            final long _tmp_5;
            _tmp_5 = _cursor.getLong(_cursorIndexOfDueDateTime);
            _item.setDueDateTime(_tmp_5);
            final long _tmp_6;
            _tmp_6 = _cursor.getLong(_cursorIndexOfAmount);
            _item.setAmount(_tmp_6);
            final long _tmp_7;
            _tmp_7 = _cursor.getLong(_cursorIndexOfEffectiveAmount);
            _item.setEffectiveAmount(_tmp_7);
            final String _tmpFlag;
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmpFlag = null;
            } else {
              _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            }
            _item.setFlag(_tmpFlag);
            final String _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            }
            _item.setPaymentType(_tmpPaymentType);
            final String _tmpWorkUnit;
            if (_cursor.isNull(_cursorIndexOfWorkUnit)) {
              _tmpWorkUnit = null;
            } else {
              _tmpWorkUnit = _cursor.getString(_cursorIndexOfWorkUnit);
            }
            _item.setWorkUnit(_tmpWorkUnit);
            final float _tmp_8;
            _tmp_8 = _cursor.getFloat(_cursorIndexOfWorkArea);
            _item.setWorkArea(_tmp_8);
            final long _tmp_9;
            _tmp_9 = _cursor.getLong(_cursorIndexOfRequiredTime);
            _item.setRequiredTime(_tmp_9);
            final String _tmpWorkType;
            if (_cursor.isNull(_cursorIndexOfWorkType)) {
              _tmpWorkType = null;
            } else {
              _tmpWorkType = _cursor.getString(_cursorIndexOfWorkType);
            }
            _item.setWorkType(_tmpWorkType);
            final String _tmpCropType;
            if (_cursor.isNull(_cursorIndexOfCropType)) {
              _tmpCropType = null;
            } else {
              _tmpCropType = _cursor.getString(_cursorIndexOfCropType);
            }
            _item.setCropType(_tmpCropType);
            final String _tmpMonth;
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmpMonth = null;
            } else {
              _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
            }
            _item.set_month(_tmpMonth);
            final long _tmp_10;
            _tmp_10 = _cursor.getLong(_cursorIndexOfEditTime);
            _item.setEditTime(_tmp_10);
            final long _tmp_11;
            _tmp_11 = _cursor.getLong(_cursorIndexOfSyncTime);
            _item.setSyncTime(_tmp_11);
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfPatchId);
            _item.setPatchId(_tmp_12);
            final long _tmp_13;
            _tmp_13 = _cursor.getLong(_cursorIndexOfTractorId);
            _item.setTractorId(_tmp_13);
            final String _tmpImplement;
            if (_cursor.isNull(_cursorIndexOfImplement)) {
              _tmpImplement = null;
            } else {
              _tmpImplement = _cursor.getString(_cursorIndexOfImplement);
            }
            _item.setImplement(_tmpImplement);
            final long _tmp_14;
            _tmp_14 = _cursor.getLong(_cursorIndexOfOrderId);
            _item.setOrderId(_tmp_14);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query keeps its bound pn until the Callable is collected, so reruns reuse the same
      // phone number.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and returned in the finally
    // block, so it is freed even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
