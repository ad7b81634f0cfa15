/*
 * Stores and reads two SQLite tables, DealerOrderItem and DealerImplement, through Room on the
 * RoomDatabase given to the constructor. The constructor prepares every insert, update and
 * delete-all statement once, and the interface methods reuse them. Each write runs inside its own
 * transaction, so a failing statement rolls back everything that call changed. One-shot reads
 * block the calling thread, copy rows out of a cursor and release their query. Observe methods
 * instead give a Callable to the invalidation tracker, and the tracker re-runs that Callable
 * whenever the watched table changes while the returned LiveData is observed.
 */
package app.dealer.dao;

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

import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement;
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DealerDaoImpl implements DealerDao {
  // Shared by every adapter, statement and query in this class; each transaction below begins and
  // ends on this instance, so all writes go through one connection pool.
  private final RoomDatabase __db;

  // Upsert adapter for order items, used only by insertOrderItems. With OR REPLACE, a row that
  // clashes on a key or unique constraint is deleted and the new row is inserted, so a batch never
  // fails on a duplicate.
  private final EntityInsertionAdapter<DealerOrderItem> __insertionAdapterOfDealerOrderItem;

  // Used only by insertOrderItem. OR ABORT makes a key clash throw and keeps the existing row, so
  // inserting one item and inserting a list behave differently on duplicates.
  private final EntityInsertionAdapter<DealerOrderItem> __insertionAdapterOfDealerOrderItemAbort;

  // Shared by insertImplements and insertImplement, so single and batch implement inserts both
  // overwrite a clashing row rather than fail.
  private final EntityInsertionAdapter<DealerImplement> __insertionAdapterOfDealerImplement;

  // Drives updateOrderItem; matches the row by id and rewrites every column from the object.
  private final EntityDeletionOrUpdateAdapter<DealerOrderItem> __updateAdapterOfDealerOrderItem;

  // Drives updateImplement; matches the row by id and rewrites all twelve columns.
  private final EntityDeletionOrUpdateAdapter<DealerImplement> __updateAdapterOfDealerImplement;

  // Holds a no-argument statement that deleteAllOrderItems acquires and releases around each run,
  // so the SQL is compiled once and reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrderItems;

  // Same acquire and release pattern as the order-item statement, for deleteAllImplements.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllImplements;

  // Only supplies SQL text and binding rules; nothing touches the database until a DAO method
  // acquires a statement. The caller must pass the same database that owns both tables.
  public DealerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDealerOrderItem = new EntityInsertionAdapter<DealerOrderItem>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes placeholder indexes 1 to 22, and bind below must
        // follow it exactly. Adding or reordering a column means changing this text and every
        // index in bind.
        return "INSERT OR REPLACE INTO `DealerOrderItem` (`billAmount`,`id`,`dealerId`,`implementId`,`userName`,`userPhone`,`startTimestamp`,`startDate`,`duration`,`area`,`completedAt`,`completed`,`paid`,`paidAt`,`createdAt`,`updatedAt`,`cancelled`,`deleted`,`remindAt`,`pricingType`,`endDate`,`orderId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DealerOrderItem value) {
        // Non-null numeric fields are bound directly. Each nullable String is checked first so
        // that a missing value is stored as SQL NULL instead of being handed to bindString.
        stmt.bindLong(1, value.getBillAmount());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getDealerId());
        stmt.bindLong(4, value.getImplementId());
        if (value.getUserName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserName());
        }
        if (value.getUserPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserPhone());
        }
        if (value.getStartTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartTimestamp());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartDate());
        }
        stmt.bindLong(9, value.getDuration());
        if (value.getArea() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getArea());
        }
        if (value.getCompletedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCompletedAt());
        }
        // SQLite has no boolean type, so flags are stored as 1 or 0. The readers below decode any
        // nonzero value as true, and the observe queries filter on the literal 0.
        final int _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1 = value.isPaid() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getPaidAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPaidAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdatedAt());
        }
        final int _tmp_2 = value.isCancelled() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        if (value.getRemindAt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemindAt());
        }
        if (value.getPricingType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPricingType());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEndDate());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOrderId());
        }
      }
    };
    // Binds exactly like the REPLACE adapter above, with the same 22 placeholders in the same
    // order. Only the conflict clause differs, so a change to one bind must be copied to the
    // other.
    this.__insertionAdapterOfDealerOrderItemAbort = new EntityInsertionAdapter<DealerOrderItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement and throws when a key or unique constraint clashes; the
        // surrounding transaction in insertOrderItem is then ended without being marked
        // successful.
        return "INSERT OR ABORT INTO `DealerOrderItem` (`billAmount`,`id`,`dealerId`,`implementId`,`userName`,`userPhone`,`startTimestamp`,`startDate`,`duration`,`area`,`completedAt`,`completed`,`paid`,`paidAt`,`createdAt`,`updatedAt`,`cancelled`,`deleted`,`remindAt`,`pricingType`,`endDate`,`orderId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DealerOrderItem value) {
        stmt.bindLong(1, value.getBillAmount());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getDealerId());
        stmt.bindLong(4, value.getImplementId());
        if (value.getUserName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserName());
        }
        if (value.getUserPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserPhone());
        }
        if (value.getStartTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartTimestamp());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartDate());
        }
        stmt.bindLong(9, value.getDuration());
        if (value.getArea() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getArea());
        }
        if (value.getCompletedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCompletedAt());
        }
        final int _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1 = value.isPaid() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getPaidAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPaidAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdatedAt());
        }
        final int _tmp_2 = value.isCancelled() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        if (value.getRemindAt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemindAt());
        }
        if (value.getPricingType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPricingType());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEndDate());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOrderId());
        }
      }
    };
    // Insert adapter for implements, with twelve placeholders whose indexes follow the column list
    // in createQuery.
    this.__insertionAdapterOfDealerImplement = new EntityInsertionAdapter<DealerImplement>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets indexes 1 to 12 for bind, and the update adapter repeats the
        // same order in its SET list.
        return "INSERT OR REPLACE INTO `DealerImplement` (`id`,`implementModelId`,`implementType`,`price`,`priceUnit`,`implementModel`,`implementImageUrl`,`pricePerAcre`,`pricePerHour`,`pricePerDay`,`available`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DealerImplement value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getImplementModelId());
        if (value.getImplementType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImplementType());
        }
        stmt.bindLong(4, value.getPrice());
        if (value.getPriceUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPriceUnit());
        }
        if (value.getImplementModel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImplementModel());
        }
        if (value.getImplementImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImplementImageUrl());
        }
        // The three per-unit prices are nullable boxed integers. A null is kept as SQL NULL, and
        // otherwise the value is unboxed and widened to long for binding. The readers restore null
        // through an isNull check, so an absent price never turns into zero.
        if (value.getPricePerAcre() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPricePerAcre());
        }
        if (value.getPricePerHour() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPricePerHour());
        }
        if (value.getPricePerDay() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPricePerDay());
        }
        // Stored as 1 for true and 0 for false. observeAvailableImplements selects on available =
        // 1, so it only finds rows written with this encoding.
        final int _tmp = value.isAvailable() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getCategory() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategory());
        }
      }
    };
    // Deletion adapters are built here but never kept or used.
    new EntityDeletionOrUpdateAdapter<DealerOrderItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DealerOrderItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DealerOrderItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<DealerImplement>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DealerImplement` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DealerImplement value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Binds 22 SET values and then a 23rd placeholder for the WHERE clause, both taken from the
    // same object. An item whose id matches no row changes nothing and raises no error.
    this.__updateAdapterOfDealerOrderItem = new EntityDeletionOrUpdateAdapter<DealerOrderItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as a duplicate unique value, throw and leave the
        // row as it was.
        return "UPDATE OR ABORT `DealerOrderItem` SET `billAmount` = ?,`id` = ?,`dealerId` = ?,`implementId` = ?,`userName` = ?,`userPhone` = ?,`startTimestamp` = ?,`startDate` = ?,`duration` = ?,`area` = ?,`completedAt` = ?,`completed` = ?,`paid` = ?,`paidAt` = ?,`createdAt` = ?,`updatedAt` = ?,`cancelled` = ?,`deleted` = ?,`remindAt` = ?,`pricingType` = ?,`endDate` = ?,`orderId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DealerOrderItem value) {
        stmt.bindLong(1, value.getBillAmount());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getDealerId());
        stmt.bindLong(4, value.getImplementId());
        if (value.getUserName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserName());
        }
        if (value.getUserPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserPhone());
        }
        if (value.getStartTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartTimestamp());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartDate());
        }
        stmt.bindLong(9, value.getDuration());
        if (value.getArea() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getArea());
        }
        if (value.getCompletedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCompletedAt());
        }
        final int _tmp = value.isCompleted() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1 = value.isPaid() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getPaidAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPaidAt());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdatedAt());
        }
        final int _tmp_2 = value.isCancelled() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        if (value.getRemindAt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemindAt());
        }
        if (value.getPricingType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPricingType());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEndDate());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOrderId());
        }
        // The id is bound twice, at 2 in SET and at 23 in WHERE. For an item with id 7 this runs
        // SET id = 7 ... WHERE id = 7, so the key never changes through this path.
        stmt.bindLong(23, value.getId());
      }
    };
    // Mirrors the order-item update: twelve SET values plus a thirteenth placeholder that selects
    // the row by id.
    this.__updateAdapterOfDealerImplement = new EntityDeletionOrUpdateAdapter<DealerImplement>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `DealerImplement` SET `id` = ?,`implementModelId` = ?,`implementType` = ?,`price` = ?,`priceUnit` = ?,`implementModel` = ?,`implementImageUrl` = ?,`pricePerAcre` = ?,`pricePerHour` = ?,`pricePerDay` = ?,`available` = ?,`category` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DealerImplement value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getImplementModelId());
        if (value.getImplementType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImplementType());
        }
        stmt.bindLong(4, value.getPrice());
        if (value.getPriceUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPriceUnit());
        }
        if (value.getImplementModel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImplementModel());
        }
        if (value.getImplementImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImplementImageUrl());
        }
        if (value.getPricePerAcre() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPricePerAcre());
        }
        if (value.getPricePerHour() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPricePerHour());
        }
        if (value.getPricePerDay() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPricePerDay());
        }
        final int _tmp = value.isAvailable() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getCategory() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategory());
        }
        // The thirteenth placeholder is the WHERE id. Because the same getter also fills SET index
        // 1, an update cannot move an implement to a different id.
        stmt.bindLong(13, value.getId());
      }
    };
    // Has no WHERE clause, so one run empties the whole order-item table, including cancelled,
    // completed and deleted-flagged rows.
    this.__preparedStmtOfDeleteAllOrderItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DealerOrderItem";
        return _query;
      }
    };
    // Empties the implement table the same way, with no filter.
    this.__preparedStmtOfDeleteAllImplements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DealerImplement";
        return _query;
      }
    };
  }

  // Returns an empty list because every field of both entities is a string, number, boolean or
  // boxed integer that SQLite stores directly, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Wraps the whole batch in one transaction. If any row fails, the finally block ends the
  // transaction without the success mark and no row from the list is kept. An empty list writes
  // nothing and commits an empty transaction.
  @Override
  public void insertOrderItems(final List<DealerOrderItem> items) {
    // Fails at once if the calling thread is inside a suspending Room transaction, which this
    // blocking call would not join. Each blocking method here makes this check before touching the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDealerOrderItem.insert(items);
      // This line is reached only when every insert returned. Skipping it on an exception is what
      // makes endTransaction roll back.
      __db.setTransactionSuccessful();
    } finally {
      // The transaction must always be ended, even after an exception. Otherwise the connection
      // would stay inside an open transaction and block later writes.
      __db.endTransaction();
    }
  }

  // Batch upsert of implements in one transaction: duplicates in the database are overwritten, and
  // a failure rolls back the whole list.
  @Override
  public void insertImplements(final List<DealerImplement> implements_) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDealerImplement.insert(implements_);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same REPLACE adapter as the batch method, so saving one implement whose key already
  // exists overwrites that row.
  @Override
  public void insertImplement(final DealerImplement implement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDealerImplement.insert(implement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike insertOrderItems, this goes through the ABORT adapter. An item whose key already exists
  // makes the insert throw, and the stored row stays as it was.
  @Override
  public void insertOrderItem(final DealerOrderItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDealerOrderItemAbort.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Emits, oldest first, the items starting on or after startDate that are neither cancelled nor
  // completed. The comparison and ordering are text-based, so they follow date order only if every
  // stored startDate shares one fixed-width, most-significant-first format.
  @Override
  public LiveData<List<DealerOrderItem>> observeOrdersFrom(final String startDate) {
    final String _sql = "SELECT * FROM DealerOrderItem WHERE startDate >= ? AND cancelled = 0 AND completed = 0 Order By startDate ASC ";
    // The statement is taken from Room's pool sized for one argument. It is bound once here and
    // then reused by every re-run of the Callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL. Since startDate >= NULL is never true in SQL, the LiveData
    // would then emit only empty lists.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    // The tracker re-runs call() off the main thread whenever DealerOrderItem is written while the
    // LiveData has an active observer. The false flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DealerOrderItem"}, false, new Callable<List<DealerOrderItem>>() {
      @Override
      public List<DealerOrderItem> call() throws Exception {
        // No cancellation signal is passed, and the cursor is read directly in this Callable
        // before being closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. A missing
          // column throws IllegalArgumentException, so a schema that lacks a mapped field fails
          // here instead of filling wrong fields.
          final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "billAmount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDealerId = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerId");
          final int _cursorIndexOfImplementId = CursorUtil.getColumnIndexOrThrow(_cursor, "implementId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhone");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRemindAt = CursorUtil.getColumnIndexOrThrow(_cursor, "remindAt");
          final int _cursorIndexOfPricingType = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingType");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          // Sized to the row count so the list does not grow while rows are added.
          final List<DealerOrderItem> _result = new ArrayList<DealerOrderItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DealerOrderItem _item;
            // A fresh entity is built with its no-argument constructor for every row, and each
            // field is set from the cursor through its setter.
            _item = new DealerOrderItem();
            final int _tmpBillAmount;
            _tmpBillAmount = _cursor.getInt(_cursorIndexOfBillAmount);
            _item.setBillAmount(_tmpBillAmount);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpDealerId;
            _tmpDealerId = _cursor.getInt(_cursorIndexOfDealerId);
            _item.setDealerId(_tmpDealerId);
            final long _tmpImplementId;
            _tmpImplementId = _cursor.getLong(_cursorIndexOfImplementId);
            _item.setImplementId(_tmpImplementId);
            final String _tmpUserName;
            // String columns keep SQL NULL as Java null instead of producing an empty or default
            // value.
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.setUserName(_tmpUserName);
            final String _tmpUserPhone;
            if (_cursor.isNull(_cursorIndexOfUserPhone)) {
              _tmpUserPhone = null;
            } else {
              _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
            }
            _item.setUserPhone(_tmpUserPhone);
            final String _tmpStartTimestamp;
            if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
              _tmpStartTimestamp = null;
            } else {
              _tmpStartTimestamp = _cursor.getString(_cursorIndexOfStartTimestamp);
            }
            _item.setStartTimestamp(_tmpStartTimestamp);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            _item.setStartDate(_tmpStartDate);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpArea;
            if (_cursor.isNull(_cursorIndexOfArea)) {
              _tmpArea = null;
            } else {
              _tmpArea = _cursor.getString(_cursorIndexOfArea);
            }
            _item.setArea(_tmpArea);
            final String _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getString(_cursorIndexOfCompletedAt);
            }
            _item.setCompletedAt(_tmpCompletedAt);
            final boolean _tmpCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            // Decodes the stored integer as true for any nonzero value, matching how the adapters
            // write 1 for true.
            _tmpCompleted = _tmp != 0;
            _item.setCompleted(_tmpCompleted);
            final boolean _tmpPaid;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPaid);
            _tmpPaid = _tmp_1 != 0;
            _item.setPaid(_tmpPaid);
            final String _tmpPaidAt;
            if (_cursor.isNull(_cursorIndexOfPaidAt)) {
              _tmpPaidAt = null;
            } else {
              _tmpPaidAt = _cursor.getString(_cursorIndexOfPaidAt);
            }
            _item.setPaidAt(_tmpPaidAt);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(_tmpUpdatedAt);
            final boolean _tmpCancelled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCancelled);
            _tmpCancelled = _tmp_2 != 0;
            _item.setCancelled(_tmpCancelled);
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            _item.setDeleted(_tmpDeleted);
            final String _tmpRemindAt;
            if (_cursor.isNull(_cursorIndexOfRemindAt)) {
              _tmpRemindAt = null;
            } else {
              _tmpRemindAt = _cursor.getString(_cursorIndexOfRemindAt);
            }
            _item.setRemindAt(_tmpRemindAt);
            final String _tmpPricingType;
            if (_cursor.isNull(_cursorIndexOfPricingType)) {
              _tmpPricingType = null;
            } else {
              _tmpPricingType = _cursor.getString(_cursorIndexOfPricingType);
            }
            _item.setPricingType(_tmpPricingType);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _item.setEndDate(_tmpEndDate);
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            _item.setOrderId(_tmpOrderId);
            _result.add(_item);
          }
          // A new list is returned on every run. When no row matches it is empty, never null.
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive because the LiveData runs
          // this same Callable again after each table change.
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room only when this Callable is finalized, since it is
      // reused for every re-run while the LiveData is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the smallest startDate that is not earlier than today in text order, or null when no
  // row qualifies. Unlike observeOrdersFrom, cancelled and completed orders are included.
  @Override
  public String findEarliestStartDate(final String today) {
    final String _sql = "SELECT startDate FROM DealerOrderItem WHERE startDate >= ? Order By startDate ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (today == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today);
    }
    // Binding happens first, but the thread check runs before any database access, so a misuse
    // fails before the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst returns false when LIMIT 1 found nothing, and that empty case maps to null.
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
      // Both are freed after a single use because this query is one-shot. Closing the cursor first
      // lets the statement go back to the pool with no open reader on it.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits every order whose startDate matches the LIKE pattern, whatever its cancelled, completed
  // or deleted flags. The argument is bound as-is, so the caller must supply any % or _ wildcards;
  // without them only equal strings match.
  @Override
  public LiveData<List<DealerOrderItem>> observeOrdersLike(final String monthPrefix) {
    final String _sql = "SELECT * FROM DealerOrderItem WHERE startDate LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds SQL NULL, and LIKE NULL matches no row, so the LiveData would emit only
    // empty lists.
    if (monthPrefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthPrefix);
    }
    // Watches only DealerOrderItem. Writes to DealerImplement do not re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DealerOrderItem"}, false, new Callable<List<DealerOrderItem>>() {
      @Override
      public List<DealerOrderItem> call() throws Exception {
        // Reuses the one bound statement on each re-run; the pattern fixed at the call cannot
        // change for this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up by name for the same reason as in observeOrdersFrom: SELECT * column
          // positions are not relied upon.
          final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "billAmount");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDealerId = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerId");
          final int _cursorIndexOfImplementId = CursorUtil.getColumnIndexOrThrow(_cursor, "implementId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhone");
          final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfRemindAt = CursorUtil.getColumnIndexOrThrow(_cursor, "remindAt");
          final int _cursorIndexOfPricingType = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingType");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          // The mapping below is the same field-by-field copy as in observeOrdersFrom. A column
          // added to the entity must be added to both loops and to every bind method.
          final List<DealerOrderItem> _result = new ArrayList<DealerOrderItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DealerOrderItem _item;
            _item = new DealerOrderItem();
            final int _tmpBillAmount;
            _tmpBillAmount = _cursor.getInt(_cursorIndexOfBillAmount);
            _item.setBillAmount(_tmpBillAmount);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpDealerId;
            _tmpDealerId = _cursor.getInt(_cursorIndexOfDealerId);
            _item.setDealerId(_tmpDealerId);
            final long _tmpImplementId;
            _tmpImplementId = _cursor.getLong(_cursorIndexOfImplementId);
            _item.setImplementId(_tmpImplementId);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.setUserName(_tmpUserName);
            final String _tmpUserPhone;
            if (_cursor.isNull(_cursorIndexOfUserPhone)) {
              _tmpUserPhone = null;
            } else {
              _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
            }
            _item.setUserPhone(_tmpUserPhone);
            final String _tmpStartTimestamp;
            if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
              _tmpStartTimestamp = null;
            } else {
              _tmpStartTimestamp = _cursor.getString(_cursorIndexOfStartTimestamp);
            }
            _item.setStartTimestamp(_tmpStartTimestamp);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            _item.setStartDate(_tmpStartDate);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpArea;
            if (_cursor.isNull(_cursorIndexOfArea)) {
              _tmpArea = null;
            } else {
              _tmpArea = _cursor.getString(_cursorIndexOfArea);
            }
            _item.setArea(_tmpArea);
            final String _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getString(_cursorIndexOfCompletedAt);
            }
            _item.setCompletedAt(_tmpCompletedAt);
            final boolean _tmpCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            _tmpCompleted = _tmp != 0;
            _item.setCompleted(_tmpCompleted);
            final boolean _tmpPaid;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPaid);
            _tmpPaid = _tmp_1 != 0;
            _item.setPaid(_tmpPaid);
            final String _tmpPaidAt;
            if (_cursor.isNull(_cursorIndexOfPaidAt)) {
              _tmpPaidAt = null;
            } else {
              _tmpPaidAt = _cursor.getString(_cursorIndexOfPaidAt);
            }
            _item.setPaidAt(_tmpPaidAt);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(_tmpUpdatedAt);
            final boolean _tmpCancelled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCancelled);
            _tmpCancelled = _tmp_2 != 0;
            _item.setCancelled(_tmpCancelled);
            final boolean _tmpDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_3 != 0;
            _item.setDeleted(_tmpDeleted);
            final String _tmpRemindAt;
            if (_cursor.isNull(_cursorIndexOfRemindAt)) {
              _tmpRemindAt = null;
            } else {
              _tmpRemindAt = _cursor.getString(_cursorIndexOfRemindAt);
            }
            _item.setRemindAt(_tmpRemindAt);
            final String _tmpPricingType;
            if (_cursor.isNull(_cursorIndexOfPricingType)) {
              _tmpPricingType = null;
            } else {
              _tmpPricingType = _cursor.getString(_cursorIndexOfPricingType);
            }
            _item.setPricingType(_tmpPricingType);
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            _item.setEndDate(_tmpEndDate);
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            _item.setOrderId(_tmpOrderId);
            _result.add(_item);
          }
          // An empty list, never null, is emitted when nothing matches.
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays open for the next run.
          _cursor.close();
        }
      }

      // Returns the reused statement to the pool only once the Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every implement row in no stated order, since the query has no ORDER BY. It takes no
  // arguments, so the pooled statement is acquired with zero slots.
  @Override
  public LiveData<List<DealerImplement>> observeAllImplements() {
    final String _sql = "SELECT * FROM DealerImplement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only DealerImplement; order-item writes do not trigger a reload here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DealerImplement"}, false, new Callable<List<DealerImplement>>() {
      @Override
      public List<DealerImplement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name-based lookups make the mapping independent of the column order of the table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImplementModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "implementModelId");
          final int _cursorIndexOfImplementType = CursorUtil.getColumnIndexOrThrow(_cursor, "implementType");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "priceUnit");
          final int _cursorIndexOfImplementModel = CursorUtil.getColumnIndexOrThrow(_cursor, "implementModel");
          final int _cursorIndexOfImplementImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "implementImageUrl");
          final int _cursorIndexOfPricePerAcre = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerAcre");
          final int _cursorIndexOfPricePerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerHour");
          final int _cursorIndexOfPricePerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerDay");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final List<DealerImplement> _result = new ArrayList<DealerImplement>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DealerImplement _item;
            _item = new DealerImplement();
            final int _tmpId;
            // id and implementModelId are read as int, and every implement field is copied back
            // through its setter.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpImplementModelId;
            _tmpImplementModelId = _cursor.getInt(_cursorIndexOfImplementModelId);
            _item.setImplementModelId(_tmpImplementModelId);
            final String _tmpImplementType;
            if (_cursor.isNull(_cursorIndexOfImplementType)) {
              _tmpImplementType = null;
            } else {
              _tmpImplementType = _cursor.getString(_cursorIndexOfImplementType);
            }
            _item.setImplementType(_tmpImplementType);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final String _tmpPriceUnit;
            if (_cursor.isNull(_cursorIndexOfPriceUnit)) {
              _tmpPriceUnit = null;
            } else {
              _tmpPriceUnit = _cursor.getString(_cursorIndexOfPriceUnit);
            }
            _item.setPriceUnit(_tmpPriceUnit);
            final String _tmpImplementModel;
            if (_cursor.isNull(_cursorIndexOfImplementModel)) {
              _tmpImplementModel = null;
            } else {
              _tmpImplementModel = _cursor.getString(_cursorIndexOfImplementModel);
            }
            _item.setImplementModel(_tmpImplementModel);
            final String _tmpImplementImageUrl;
            if (_cursor.isNull(_cursorIndexOfImplementImageUrl)) {
              _tmpImplementImageUrl = null;
            } else {
              _tmpImplementImageUrl = _cursor.getString(_cursorIndexOfImplementImageUrl);
            }
            _item.setImplementImageUrl(_tmpImplementImageUrl);
            // The three prices stay boxed so that a stored NULL comes back as null rather than 0,
            // matching how the adapters wrote them.
            final Integer _tmpPricePerAcre;
            if (_cursor.isNull(_cursorIndexOfPricePerAcre)) {
              _tmpPricePerAcre = null;
            } else {
              _tmpPricePerAcre = _cursor.getInt(_cursorIndexOfPricePerAcre);
            }
            _item.setPricePerAcre(_tmpPricePerAcre);
            final Integer _tmpPricePerHour;
            if (_cursor.isNull(_cursorIndexOfPricePerHour)) {
              _tmpPricePerHour = null;
            } else {
              _tmpPricePerHour = _cursor.getInt(_cursorIndexOfPricePerHour);
            }
            _item.setPricePerHour(_tmpPricePerHour);
            final Integer _tmpPricePerDay;
            if (_cursor.isNull(_cursorIndexOfPricePerDay)) {
              _tmpPricePerDay = null;
            } else {
              _tmpPricePerDay = _cursor.getInt(_cursorIndexOfPricePerDay);
            }
            _item.setPricePerDay(_tmpPricePerDay);
            // Any nonzero value in available decodes to true.
            final boolean _tmpAvailable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAvailable);
            _tmpAvailable = _tmp != 0;
            _item.setAvailable(_tmpAvailable);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            _result.add(_item);
          }
          // Returns a fresh, possibly empty, list on each change.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The zero-argument statement is still pooled, so it is released only at finalization, like
      // the other observers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits only implements whose available column is exactly 1, which the adapters write for true.
  // It re-runs on any DealerImplement change, including a change to an unavailable row.
  @Override
  public LiveData<List<DealerImplement>> observeAvailableImplements() {
    final String _sql = "SELECT * FROM DealerImplement WHERE available = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same table watch as observeAllImplements. Only the WHERE clause differs, so both lists
    // refresh together.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DealerImplement"}, false, new Callable<List<DealerImplement>>() {
      @Override
      public List<DealerImplement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImplementModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "implementModelId");
          final int _cursorIndexOfImplementType = CursorUtil.getColumnIndexOrThrow(_cursor, "implementType");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "priceUnit");
          final int _cursorIndexOfImplementModel = CursorUtil.getColumnIndexOrThrow(_cursor, "implementModel");
          final int _cursorIndexOfImplementImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "implementImageUrl");
          final int _cursorIndexOfPricePerAcre = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerAcre");
          final int _cursorIndexOfPricePerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerHour");
          final int _cursorIndexOfPricePerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "pricePerDay");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // The row mapping is the same as in observeAllImplements and must be kept in step with
          // it and with both implement bind methods.
          final List<DealerImplement> _result = new ArrayList<DealerImplement>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DealerImplement _item;
            _item = new DealerImplement();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpImplementModelId;
            _tmpImplementModelId = _cursor.getInt(_cursorIndexOfImplementModelId);
            _item.setImplementModelId(_tmpImplementModelId);
            final String _tmpImplementType;
            if (_cursor.isNull(_cursorIndexOfImplementType)) {
              _tmpImplementType = null;
            } else {
              _tmpImplementType = _cursor.getString(_cursorIndexOfImplementType);
            }
            _item.setImplementType(_tmpImplementType);
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final String _tmpPriceUnit;
            if (_cursor.isNull(_cursorIndexOfPriceUnit)) {
              _tmpPriceUnit = null;
            } else {
              _tmpPriceUnit = _cursor.getString(_cursorIndexOfPriceUnit);
            }
            _item.setPriceUnit(_tmpPriceUnit);
            final String _tmpImplementModel;
            if (_cursor.isNull(_cursorIndexOfImplementModel)) {
              _tmpImplementModel = null;
            } else {
              _tmpImplementModel = _cursor.getString(_cursorIndexOfImplementModel);
            }
            _item.setImplementModel(_tmpImplementModel);
            final String _tmpImplementImageUrl;
            if (_cursor.isNull(_cursorIndexOfImplementImageUrl)) {
              _tmpImplementImageUrl = null;
            } else {
              _tmpImplementImageUrl = _cursor.getString(_cursorIndexOfImplementImageUrl);
            }
            _item.setImplementImageUrl(_tmpImplementImageUrl);
            final Integer _tmpPricePerAcre;
            if (_cursor.isNull(_cursorIndexOfPricePerAcre)) {
              _tmpPricePerAcre = null;
            } else {
              _tmpPricePerAcre = _cursor.getInt(_cursorIndexOfPricePerAcre);
            }
            _item.setPricePerAcre(_tmpPricePerAcre);
            final Integer _tmpPricePerHour;
            if (_cursor.isNull(_cursorIndexOfPricePerHour)) {
              _tmpPricePerHour = null;
            } else {
              _tmpPricePerHour = _cursor.getInt(_cursorIndexOfPricePerHour);
            }
            _item.setPricePerHour(_tmpPricePerHour);
            final Integer _tmpPricePerDay;
            if (_cursor.isNull(_cursorIndexOfPricePerDay)) {
              _tmpPricePerDay = null;
            } else {
              _tmpPricePerDay = _cursor.getInt(_cursorIndexOfPricePerDay);
            }
            _item.setPricePerDay(_tmpPricePerDay);
            final boolean _tmpAvailable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAvailable);
            _tmpAvailable = _tmp != 0;
            _item.setAvailable(_tmpAvailable);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            _result.add(_item);
          }
          // Empty when no implement is available.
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

  // Returns the startDate of every non-cancelled order, including completed ones, in whatever
  // order SQLite yields. Duplicates are kept, and a NULL startDate appears as a null entry.
  @Override
  public List<String> getActiveStartDates() {
    final String _sql = "SELECT startDate FROM DealerOrderItem WHERE cancelled = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count, and column 0 is the only selected column.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Keeps NULL as a null element instead of skipping the row, so the list size always equals
        // the number of non-cancelled rows.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so they are freed even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Rewrites the stored row whose id equals the item's id. The count of affected rows is not
  // returned, so updating an item that was never inserted silently changes nothing.
  @Override
  public void updateOrderItem(final DealerOrderItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item and executes the UPDATE inside the transaction opened above. A
      // constraint clash throws and rolls it back.
      __updateAdapterOfDealerOrderItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same update pattern for implements: the whole row is rewritten from the object, and an unknown
  // id is a silent no-op.
  @Override
  public void updateImplement(final DealerImplement implement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDealerImplement.handle(implement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes all order items in one transaction. The shared statement is acquired before the
  // transaction begins and returned only after it ends, so the next call can reuse the compiled
  // DELETE.
  @Override
  public void deleteAllOrderItems() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrderItems.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded. Observers of DealerOrderItem are notified through
      // the invalidation tracker after the transaction ends.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released last, in finally, so the statement returns to its holder even when the delete
      // throws.
      __preparedStmtOfDeleteAllOrderItems.release(_stmt);
    }
  }

  // Removes all implements in one transaction, with the same acquire, execute and release order as
  // deleteAllOrderItems.
  @Override
  public void deleteAllImplements() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllImplements.acquire();
    __db.beginTransaction();
    try {
      // Clears the table unconditionally. Any LiveData from observeAllImplements or
      // observeAvailableImplements then re-runs and emits an empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned after endTransaction so the shared statement is free for the next call whether or
      // not the delete succeeded.
      __preparedStmtOfDeleteAllImplements.release(_stmt);
    }
  }
}
