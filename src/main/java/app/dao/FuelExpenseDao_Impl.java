package app.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.servicing.entity.ExpenseRecord;
import com.caltalio.krishe.rental.DBModels.FuelAndServicingExpense;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FuelExpenseDao_Impl implements FuelExpenseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExpenseRecord> __insertionAdapterOfExpenseRecord;

  private final EntityDeletionOrUpdateAdapter<ExpenseRecord> __updateAdapterOfExpenseRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeleted;

  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public FuelExpenseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpenseRecord = new EntityInsertionAdapter<ExpenseRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FuelExpense` (`id`,`deviceId`,`quantity`,`cost`,`editTime`,`expenseDate`,`isDeleted`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ExpenseRecord value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getDeviceId());
        statement.bindLong(3, value.getQuantity());
        statement.bindDouble(4, value.getCost());
        statement.bindLong(5, value.getEditTime());
        if (value.getExpenseDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getExpenseDate());
        }
        final int _tmp7 = value.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp7);
      }
    };
    this.__updateAdapterOfExpenseRecord = new EntityDeletionOrUpdateAdapter<ExpenseRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `FuelExpense` SET `id` = ?,`deviceId` = ?,`quantity` = ?,`cost` = ?,`editTime` = ?,`expenseDate` = ?,`isDeleted` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ExpenseRecord value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getDeviceId());
        statement.bindLong(3, value.getQuantity());
        statement.bindDouble(4, value.getCost());
        statement.bindLong(5, value.getEditTime());
        if (value.getExpenseDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getExpenseDate());
        }
        final int _tmp7 = value.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp7);
        statement.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteDeleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM FuelExpense WHERE isDeleted = 1";
        return _query;
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM FuelExpense";
        return _query;
      }
    };
  }

  @Override
  public void insertFuelExpense(final ExpenseRecord expense) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExpenseRecord.insert(expense);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFuelExpense(final ExpenseRecord expense) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExpenseRecord.handle(expense);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeleted() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeleted.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDeleted.release(_stmt);
    }
  }

  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfNuke.release(_stmt);
    }
  }

  @Override
  @NonNull
  public LiveData<List<ExpenseRecord>> observeAll() {
    final String _sql = "SELECT * FROM FuelExpense";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"FuelExpense"}, false, new Callable<List<ExpenseRecord>>() {
      @Override
      @Nullable
      public List<ExpenseRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ExpenseRecord> _result = new ArrayList<ExpenseRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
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
  public List<ExpenseRecord> findModifiedSince(final long since) {
    final String _sql = "SELECT * FROM FuelExpense WHERE editTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, since);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ExpenseRecord> _result = new ArrayList<ExpenseRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  @Nullable
  public ExpenseRecord findByEditTime(final long editTime) {
    final String _sql = "SELECT * FROM FuelExpense WHERE editTime / 1000 * 1000 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, editTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return __entityCursorConverter(_cursor);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  @NonNull
  public LiveData<Integer> observeTotalCost() {
    final String _sql = "SELECT SUM(quantity) FROM FuelExpense";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"FuelExpense"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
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
  @NonNull
  public LiveData<FuelAndServicingExpense> observeEntryCounts() {
    final String _sql = "SELECT t1.fuelDbEntryCount, t2.servicingDbEntryCount FROM (SELECT count(*) as fuelDbEntryCount FROM FuelExpense) as t1, (SELECT count(*) as servicingDbEntryCount FROM ServicingExpense) as t2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"FuelExpense", "ServicingExpense"}, false, new Callable<FuelAndServicingExpense>() {
      @Override
      @Nullable
      public FuelAndServicingExpense call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final FuelAndServicingExpense _result;
          if (_cursor.moveToFirst()) {
            _result = new FuelAndServicingExpense();
            _result.setFuelDbEntryCount(_cursor.getInt(0));
            _result.setServicingDbEntryCount(_cursor.getInt(1));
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private ExpenseRecord __entityCursorConverter(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndex(cursor, "deviceId");
    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(cursor, "quantity");
    final int _cursorIndexOfCost = CursorUtil.getColumnIndex(cursor, "cost");
    final int _cursorIndexOfEditTime = CursorUtil.getColumnIndex(cursor, "editTime");
    final int _cursorIndexOfExpenseDate = CursorUtil.getColumnIndex(cursor, "expenseDate");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(cursor, "isDeleted");
    final ExpenseRecord _item = new ExpenseRecord();
    if (_cursorIndexOfId != -1) {
      _item.setId(cursor.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfDeviceId != -1) {
      _item.setDeviceId(cursor.getInt(_cursorIndexOfDeviceId));
    }
    if (_cursorIndexOfQuantity != -1) {
      _item.setQuantity(cursor.getInt(_cursorIndexOfQuantity));
    }
    if (_cursorIndexOfCost != -1) {
      _item.setCost(cursor.getFloat(_cursorIndexOfCost));
    }
    if (_cursorIndexOfEditTime != -1) {
      _item.setEditTime(cursor.getLong(_cursorIndexOfEditTime));
    }
    if (_cursorIndexOfExpenseDate != -1) {
      _item.setExpenseDate(cursor.isNull(_cursorIndexOfExpenseDate) ? null : cursor.getString(_cursorIndexOfExpenseDate));
    }
    if (_cursorIndexOfIsDeleted != -1) {
      _item.setDeleted(cursor.getInt(_cursorIndexOfIsDeleted) != 0);
    }
    return _item;
  }
}
