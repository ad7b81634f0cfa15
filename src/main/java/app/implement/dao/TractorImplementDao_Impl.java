package app.implement.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of TractorImplementDao (as the Room compiler writes it), over the 13
 * columns of TractorImplement.
 */
public final class TractorImplementDao_Impl implements TractorImplementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TractorImplement> __insertionAdapterOfTractorImplement;

  private final EntityDeletionOrUpdateAdapter<TractorImplement> __updateAdapterOfTractorImplement;

  public TractorImplementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTractorImplement = new EntityInsertionAdapter<TractorImplement>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TractorImplement` (`category`,`id`,`globalIid`,`type`,`model`,`name`,`pricePerDay`,`pricePerHour`,`pricePerAcre`,`userId`,`available`,`tractorId`,`rate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TractorImplement value) {
        bindImplement(statement, value);
      }
    };
    this.__updateAdapterOfTractorImplement = new EntityDeletionOrUpdateAdapter<TractorImplement>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TractorImplement` SET `category` = ?,`id` = ?,`globalIid` = ?,`type` = ?,`model` = ?,`name` = ?,`pricePerDay` = ?,`pricePerHour` = ?,`pricePerAcre` = ?,`userId` = ?,`available` = ?,`tractorId` = ?,`rate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TractorImplement value) {
        bindImplement(statement, value);
        statement.bindLong(14, value.getId());
      }
    };
  }

  private static void bindString(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static void bindInteger(SupportSQLiteStatement statement, int index, Integer value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  private static void bindImplement(SupportSQLiteStatement statement, TractorImplement value) {
    bindString(statement, 1, value.getCategory());
    statement.bindLong(2, value.getId());
    bindString(statement, 3, value.getGlobalIid());
    bindString(statement, 4, value.getType());
    bindString(statement, 5, value.getModel());
    bindString(statement, 6, value.getName());
    bindInteger(statement, 7, value.getPricePerDay());
    bindInteger(statement, 8, value.getPricePerHour());
    bindInteger(statement, 9, value.getPricePerAcre());
    statement.bindLong(10, value.getUserId());
    statement.bindLong(11, value.isAvailable() ? 1 : 0);
    statement.bindLong(12, value.getTractorId());
    statement.bindLong(13, value.getRate());
  }

  @Override
  public void insert(final TractorImplement implement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractorImplement.insert(implement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TractorImplement> implementList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTractorImplement.insert(implementList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TractorImplement implement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTractorImplement.handle(implement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private static List<TractorImplement> readAll(Cursor _cursor) {
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfGlobalIid = CursorUtil.getColumnIndexOrThrow(_cursor, "globalIid");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfPricePerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerDay");
    final int _cursorIndexOfPricePerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerHour");
    final int _cursorIndexOfPricePerAcre = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerAcre");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
    final int _cursorIndexOfTractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tractorId");
    final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
    final List<TractorImplement> _result = new ArrayList<TractorImplement>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final TractorImplement _item = new TractorImplement();
      _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
      _item.setId(_cursor.getLong(_cursorIndexOfId));
      _item.setGlobalIid(_cursor.isNull(_cursorIndexOfGlobalIid) ? null : _cursor.getString(_cursorIndexOfGlobalIid));
      _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
      _item.setModel(_cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel));
      _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
      _item.setPricePerDay(_cursor.isNull(_cursorIndexOfPricePerDay) ? null : _cursor.getInt(_cursorIndexOfPricePerDay));
      _item.setPricePerHour(_cursor.isNull(_cursorIndexOfPricePerHour) ? null : _cursor.getInt(_cursorIndexOfPricePerHour));
      _item.setPricePerAcre(_cursor.isNull(_cursorIndexOfPricePerAcre) ? null : _cursor.getInt(_cursorIndexOfPricePerAcre));
      _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
      _item.setAvailable(_cursor.getInt(_cursorIndexOfIsAvailable) != 0);
      _item.setTractorId(_cursor.getInt(_cursorIndexOfTractorId));
      _item.setRate(_cursor.getInt(_cursorIndexOfRate));
      _result.add(_item);
    }
    return _result;
  }

  @Override
  public List<TractorImplement> getAll() {
    final String _sql = "SELECT * FROM TractorImplement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TractorImplement>> getImplements() {
    final String _sql = "SELECT * FROM TractorImplement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"TractorImplement"}, false, new Callable<List<TractorImplement>>() {
      @Override
      public List<TractorImplement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
