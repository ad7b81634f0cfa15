/*
 * Stores and reads customers in a Room database. Inserts and updates reuse prepared statements and
 * run inside a transaction. Reads come in three kinds: plain Customer lookups, one-shot display
 * rows, and LiveData streams that rerun their query whenever the Customer or Transaction tables
 * change. The display queries LEFT JOIN each non-deleted customer to its transactions and add up
 * three per-customer totals: sales due on or before the start of tomorrow (UTC), credits paid so
 * far with their sign flipped, and the sum of every live transaction's effectiveAmount. The only
 * shared state is the database handle and the statement holders built once in the constructor.
 */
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

import com.caltalio.krishe.rental.DBModels.Customer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerDaoImpl implements CustomerDao {
  // Every statement, query and transaction in this class runs against this database. The statement
  // holders created in the constructor are tied to it.
  private final RoomDatabase __db;

  // Reusable insert statement that binds eleven Customer columns in the exact order of its INSERT
  // column list.
  private final EntityInsertionAdapter<Customer> __insertionAdapterOfCustomer;

  // Reusable update statement that rewrites every column of the row whose mobile equals the
  // entity's mobile.
  private final EntityDeletionOrUpdateAdapter<Customer> __updateAdapterOfCustomer;

  // Shared statement that empties the Customer table. One compiled statement is reused between
  // calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement that hard-deletes customer rows flagged isDeleted = 1.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeleted;

  // Builds each statement holder once from the database. Room compiles a holder's SQL when the
  // holder is first acquired, not here, so a typo in a query string only fails when its method
  // first runs.
  public CustomerDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomer = new EntityInsertionAdapter<Customer>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort this one statement and throw. The enclosing
        // transaction in insertCustomer is then rolled back, and no row is written.
        return "INSERT OR ABORT INTO `Customer` (`name`,`mobile`,`isDeleted`,`mobileNumeric`,`amount`,`amountSign`,`farmArea`,`crops`,`areaUnits`,`editTime`,`syncTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers must follow the INSERT column list exactly: 1 name, 2 mobile, 3
      // isDeleted, on to 11 syncTime. Adding a column means updating the SQL and this binder
      // together.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Customer entity) {
        // A null String field is written as SQL NULL instead of throwing. The same check guards
        // every nullable text column below.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMobile());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. deleteDeletedCustomers
        // matches the 1 written here.
        _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // Primitive long fields can't be null, so they are bound as they are. An unset field is
        // stored as 0.
        statement.bindLong(4, entity.getMobileNumeric());
        statement.bindLong(5, entity.getAmount());
        if (entity.getAmountSign() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAmountSign());
        }
        // Farm area is stored as a floating-point value. The readers below load it back through
        // getFloat.
        statement.bindDouble(7, entity.getFarmArea());
        if (entity.getCrops() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCrops());
        }
        if (entity.getAreaUnits() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAreaUnits());
        }
        // editTime is the value findModifiedSince compares against. Writers are expected to set it
        // on every change for that lookup to see the row.
        statement.bindLong(10, entity.getEditTime());
        statement.bindLong(11, entity.getSyncTime());
      }
    };
    new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `Customer` WHERE `mobile` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Customer entity) {
        if (entity.getMobile() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMobile());
        }
      }
    };
    // Matches rows by the entity's mobile, so an update can't move a customer to a new mobile. The
    // WHERE uses the same value that the SET writes.
    this.__updateAdapterOfCustomer = new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Eleven SET placeholders followed by a twelfth for the WHERE clause. OR ABORT throws on a
        // constraint conflict, and the transaction in updateCustomer rolls back.
        return "UPDATE OR ABORT `Customer` SET `name` = ?,`mobile` = ?,`isDeleted` = ?,`mobileNumeric` = ?,`amount` = ?,`amountSign` = ?,`farmArea` = ?,`crops` = ?,`areaUnits` = ?,`editTime` = ?,`syncTime` = ? WHERE `mobile` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Customer entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMobile());
        }
        final int _tmp;
        _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getMobileNumeric());
        statement.bindLong(5, entity.getAmount());
        if (entity.getAmountSign() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAmountSign());
        }
        statement.bindDouble(7, entity.getFarmArea());
        if (entity.getCrops() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCrops());
        }
        if (entity.getAreaUnits() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAreaUnits());
        }
        statement.bindLong(10, entity.getEditTime());
        statement.bindLong(11, entity.getSyncTime());
        // The twelfth placeholder repeats the mobile for the WHERE clause. If mobile is null,
        // "mobile = NULL" matches nothing and no row changes.
        if (entity.getMobile() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getMobile());
        }
      }
    };
    // Holder for the statement that clears the whole Customer table. It is used only by nuke.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so soft-deleted and live customers are both removed. Rows in
        // the Transaction table are not touched by this statement.
        final String _query = "DELETE FROM Customer";
        return _query;
      }
    };
    // Holder for the purge of soft-deleted customers, used by deleteDeletedCustomers.
    this.__preparedStmtOfDeleteDeleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only rows whose flag equals exactly 1 are removed. The binders above only ever write 1
        // or 0.
        final String _query = "DELETE FROM customer WHERE isDeleted = 1";
        return _query;
      }
    };
  }

  // Inserts one customer inside its own transaction, so a failed insert leaves the table
  // unchanged.
  @Override
  public void insertCustomer(final Customer customer) {
    // Throws if called from inside a coroutine-suspending transaction, where a blocking write like
    // this one isn't allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, the next line is skipped. endTransaction in the finally block then rolls
      // the insert back and the exception reaches the caller.
      __insertionAdapterOfCustomer.insert(customer);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only when setTransactionSuccessful ran; otherwise it rolls back. It must run on
      // every path or the database stays locked in the transaction.
      __db.endTransaction();
    }
  }

  // Rewrites the stored row that has the same mobile as the argument. If no row has that mobile,
  // nothing changes and no error is raised.
  @Override
  public void updateCustomer(final Customer customer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the count is dropped here. Callers can't
      // tell a real update from a zero-row match.
      __updateAdapterOfCustomer.handle(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every customer row in one transaction, leaving other tables as they are.
  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and handed back in the finally
    // block. This keeps one compiled statement reused and stops a concurrent caller from binding
    // it at the same time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement to its holder even when the delete
      // throws. Without this, the next acquire would have to compile a fresh statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Streams every non-deleted customer with transaction totals, ordered by name A to Z. SQLite
  // puts NULL names first in ascending order. The list is recomputed whenever either observed
  // table changes.
  @Override
  public LiveData<List<CustomerDao.CustomerDisplay>> observeDisplaysByNameAsc() {
    // The LEFT JOIN keeps customers with no transactions: their t columns are NULL, every CASE
    // falls to ELSE 0, and all three sums come out as 0. Worked example: a SALE of amount 500 due
    // yesterday with effectiveAmount 500, plus a CREDIT with effectiveAmount -200, gives
    // amountDueToday 500, amountPaidSoFar 200 and totalAmountDue 300. A SALE due the day after
    // tomorrow would count only toward totalAmountDue.
    final String _sql = "SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted,  SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY c.name ASC";
    // The query has no arguments, so the statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable whenever Customer or Transaction is written. Transaction is listed
    // because the sums depend on it. The false flag means each rerun is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Customer",
        "Transaction"}, false, new Callable<List<CustomerDao.CustomerDisplay>>() {
      @Override
      @Nullable
      public List<CustomerDao.CustomerDisplay> call() throws Exception {
        // Runs on Room's query executor each time the LiveData is active and the tables have
        // changed, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front. An empty result gives an empty list, not null.
          final List<CustomerDao.CustomerDisplay> _result = new ArrayList<CustomerDao.CustomerDisplay>(_cursor.getCount());
          // Columns are read by position, not by name. Positions 0 to 14 follow the SELECT list
          // order, so reordering or inserting a selected column shifts every index below.
          while (_cursor.moveToNext()) {
            final CustomerDao.CustomerDisplay _item;
            _item = new CustomerDao.CustomerDisplay();
            final String _tmpMobile;
            // A NULL mobile is passed on as null. getString would also return null here, but the
            // explicit check keeps text columns handled the same way throughout.
            if (_cursor.isNull(0)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(0);
            }
            _item.setMobile(_tmpMobile);
            final boolean _tmpIsDeleted;
            final int _tmp;
            // Any nonzero integer reads as deleted. The WHERE clause already drops rows with
            // isDeleted other than 0, so this normally yields false.
            _tmp = _cursor.getInt(1);
            _tmpIsDeleted = _tmp != 0;
            _item.setDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _item.setName(_tmpName);
            final long _tmpAmount;
            // getLong returns 0 for a NULL column, so a missing amount is indistinguishable from a
            // stored 0.
            _tmpAmount = _cursor.getLong(3);
            _item.setAmount(_tmpAmount);
            final String _tmpAmountSign;
            if (_cursor.isNull(4)) {
              _tmpAmountSign = null;
            } else {
              _tmpAmountSign = _cursor.getString(4);
            }
            _item.setAmountSign(_tmpAmountSign);
            final float _tmpFarmArea;
            // farmArea is written with bindDouble and read back here as a float, so it comes back
            // at float precision.
            _tmpFarmArea = _cursor.getFloat(5);
            _item.setFarmArea(_tmpFarmArea);
            final String _tmpAreaUnits;
            if (_cursor.isNull(6)) {
              _tmpAreaUnits = null;
            } else {
              _tmpAreaUnits = _cursor.getString(6);
            }
            _item.setAreaUnits(_tmpAreaUnits);
            final String _tmpCrops;
            if (_cursor.isNull(7)) {
              _tmpCrops = null;
            } else {
              _tmpCrops = _cursor.getString(7);
            }
            _item.setCrops(_tmpCrops);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(8);
            _item.setEditTime(_tmpEditTime);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(9);
            _item.setSyncTime(_tmpSyncTime);
            final long _tmpMobileNumeric;
            _tmpMobileNumeric = _cursor.getLong(10);
            _item.setMobileNumeric(_tmpMobileNumeric);
            final boolean _tmpIsDeleted_1;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(1);
            _tmpIsDeleted_1 = _tmp_1 != 0;
            _item.setDeleted(_tmpIsDeleted_1);
            final long _tmpAmountDueToday;
            // Positions 12 to 14 hold the three SUM aliases. They are read as longs, so any
            // fractional part SQLite produces for a sum is truncated.
            _tmpAmountDueToday = _cursor.getLong(12);
            _item.setAmountDueToday(_tmpAmountDueToday);
            final long _tmpAmountPaidSoFar;
            _tmpAmountPaidSoFar = _cursor.getLong(13);
            _item.setAmountPaidSoFar(_tmpAmountPaidSoFar);
            final long _tmpTotalAmountDue;
            _tmpTotalAmountDue = _cursor.getLong(14);
            _item.setTotalAmountDue(_tmpTotalAmountDue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a getter or setter throws mid-row.
          _cursor.close();
        }
      }

      // The query statement can't be released after each run, because the LiveData reruns it on
      // every change. It is returned to Room's pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same stream as observeDisplaysByNameAsc but ordered Z to A. NULL names come last in descending
  // order.
  @Override
  public LiveData<List<CustomerDao.CustomerDisplay>> observeDisplaysByNameDesc() {
    // Identical aggregation to the ascending query. Only the ORDER BY direction differs, so a
    // change to the totals must be repeated in each of the sorted query strings.
    final String _sql = "SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted,  SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY c.name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Customer",
        "Transaction"}, false, new Callable<List<CustomerDao.CustomerDisplay>>() {
      @Override
      @Nullable
      public List<CustomerDao.CustomerDisplay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Mapping is the same as in the other display readers, using the same fixed column
          // positions.
          final List<CustomerDao.CustomerDisplay> _result = new ArrayList<CustomerDao.CustomerDisplay>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerDao.CustomerDisplay _item;
            _item = new CustomerDao.CustomerDisplay();
            final String _tmpMobile;
            if (_cursor.isNull(0)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(0);
            }
            _item.setMobile(_tmpMobile);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpIsDeleted = _tmp != 0;
            _item.setDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _item.setName(_tmpName);
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(3);
            _item.setAmount(_tmpAmount);
            final String _tmpAmountSign;
            if (_cursor.isNull(4)) {
              _tmpAmountSign = null;
            } else {
              _tmpAmountSign = _cursor.getString(4);
            }
            _item.setAmountSign(_tmpAmountSign);
            final float _tmpFarmArea;
            _tmpFarmArea = _cursor.getFloat(5);
            _item.setFarmArea(_tmpFarmArea);
            final String _tmpAreaUnits;
            if (_cursor.isNull(6)) {
              _tmpAreaUnits = null;
            } else {
              _tmpAreaUnits = _cursor.getString(6);
            }
            _item.setAreaUnits(_tmpAreaUnits);
            final String _tmpCrops;
            if (_cursor.isNull(7)) {
              _tmpCrops = null;
            } else {
              _tmpCrops = _cursor.getString(7);
            }
            _item.setCrops(_tmpCrops);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(8);
            _item.setEditTime(_tmpEditTime);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(9);
            _item.setSyncTime(_tmpSyncTime);
            final long _tmpMobileNumeric;
            _tmpMobileNumeric = _cursor.getLong(10);
            _item.setMobileNumeric(_tmpMobileNumeric);
            final boolean _tmpIsDeleted_1;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(1);
            _tmpIsDeleted_1 = _tmp_1 != 0;
            _item.setDeleted(_tmpIsDeleted_1);
            final long _tmpAmountDueToday;
            _tmpAmountDueToday = _cursor.getLong(12);
            _item.setAmountDueToday(_tmpAmountDueToday);
            final long _tmpAmountPaidSoFar;
            _tmpAmountPaidSoFar = _cursor.getLong(13);
            _item.setAmountPaidSoFar(_tmpAmountPaidSoFar);
            final long _tmpTotalAmountDue;
            _tmpTotalAmountDue = _cursor.getLong(14);
            _item.setTotalAmountDue(_tmpTotalAmountDue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every pass, while the statement stays alive for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Streams non-deleted customers with totals, ordered by the stored amount column from smallest
  // to largest. It does not order by any of the computed sums.
  @Override
  public LiveData<List<CustomerDao.CustomerDisplay>> observeDisplaysByAmountAsc() {
    // Sorting uses c.amount, the customer's own stored value, which is separate from the
    // transaction sums selected beside it.
    final String _sql = "SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted,  SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0  GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY c.amount ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Customer",
        "Transaction"}, false, new Callable<List<CustomerDao.CustomerDisplay>>() {
      @Override
      @Nullable
      public List<CustomerDao.CustomerDisplay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // An empty result gives an empty list, so observers see an empty list rather than null
        // when no live customers exist.
        try {
          final List<CustomerDao.CustomerDisplay> _result = new ArrayList<CustomerDao.CustomerDisplay>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerDao.CustomerDisplay _item;
            _item = new CustomerDao.CustomerDisplay();
            final String _tmpMobile;
            if (_cursor.isNull(0)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(0);
            }
            _item.setMobile(_tmpMobile);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpIsDeleted = _tmp != 0;
            _item.setDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _item.setName(_tmpName);
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(3);
            _item.setAmount(_tmpAmount);
            final String _tmpAmountSign;
            if (_cursor.isNull(4)) {
              _tmpAmountSign = null;
            } else {
              _tmpAmountSign = _cursor.getString(4);
            }
            _item.setAmountSign(_tmpAmountSign);
            final float _tmpFarmArea;
            _tmpFarmArea = _cursor.getFloat(5);
            _item.setFarmArea(_tmpFarmArea);
            final String _tmpAreaUnits;
            if (_cursor.isNull(6)) {
              _tmpAreaUnits = null;
            } else {
              _tmpAreaUnits = _cursor.getString(6);
            }
            _item.setAreaUnits(_tmpAreaUnits);
            final String _tmpCrops;
            if (_cursor.isNull(7)) {
              _tmpCrops = null;
            } else {
              _tmpCrops = _cursor.getString(7);
            }
            _item.setCrops(_tmpCrops);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(8);
            _item.setEditTime(_tmpEditTime);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(9);
            _item.setSyncTime(_tmpSyncTime);
            final long _tmpMobileNumeric;
            _tmpMobileNumeric = _cursor.getLong(10);
            _item.setMobileNumeric(_tmpMobileNumeric);
            final boolean _tmpIsDeleted_1;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(1);
            _tmpIsDeleted_1 = _tmp_1 != 0;
            _item.setDeleted(_tmpIsDeleted_1);
            final long _tmpAmountDueToday;
            _tmpAmountDueToday = _cursor.getLong(12);
            _item.setAmountDueToday(_tmpAmountDueToday);
            final long _tmpAmountPaidSoFar;
            _tmpAmountPaidSoFar = _cursor.getLong(13);
            _item.setAmountPaidSoFar(_tmpAmountPaidSoFar);
            final long _tmpTotalAmountDue;
            _tmpTotalAmountDue = _cursor.getLong(14);
            _item.setTotalAmountDue(_tmpTotalAmountDue);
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

  // Streams non-deleted customers with totals, ordered by the stored amount from largest to
  // smallest.
  @Override
  public LiveData<List<CustomerDao.CustomerDisplay>> observeDisplaysByAmountDesc() {
    // Apart from the DESC sort, the aggregation matches the other display queries. The missing
    // space before t.isDeleted does not change how SQLite parses it.
    final String _sql = "SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric,t.isDeleted,  SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0  THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY c.amount DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Customer",
        "Transaction"}, false, new Callable<List<CustomerDao.CustomerDisplay>>() {
      @Override
      @Nullable
      public List<CustomerDao.CustomerDisplay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The mapping below uses the same positional contract as the other list readers: 0 to 10
          // are customer columns and 12 to 14 are the sums.
          final List<CustomerDao.CustomerDisplay> _result = new ArrayList<CustomerDao.CustomerDisplay>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerDao.CustomerDisplay _item;
            _item = new CustomerDao.CustomerDisplay();
            final String _tmpMobile;
            if (_cursor.isNull(0)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(0);
            }
            _item.setMobile(_tmpMobile);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpIsDeleted = _tmp != 0;
            _item.setDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _item.setName(_tmpName);
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(3);
            _item.setAmount(_tmpAmount);
            final String _tmpAmountSign;
            if (_cursor.isNull(4)) {
              _tmpAmountSign = null;
            } else {
              _tmpAmountSign = _cursor.getString(4);
            }
            _item.setAmountSign(_tmpAmountSign);
            final float _tmpFarmArea;
            _tmpFarmArea = _cursor.getFloat(5);
            _item.setFarmArea(_tmpFarmArea);
            final String _tmpAreaUnits;
            if (_cursor.isNull(6)) {
              _tmpAreaUnits = null;
            } else {
              _tmpAreaUnits = _cursor.getString(6);
            }
            _item.setAreaUnits(_tmpAreaUnits);
            final String _tmpCrops;
            if (_cursor.isNull(7)) {
              _tmpCrops = null;
            } else {
              _tmpCrops = _cursor.getString(7);
            }
            _item.setCrops(_tmpCrops);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(8);
            _item.setEditTime(_tmpEditTime);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(9);
            _item.setSyncTime(_tmpSyncTime);
            final long _tmpMobileNumeric;
            _tmpMobileNumeric = _cursor.getLong(10);
            _item.setMobileNumeric(_tmpMobileNumeric);
            final boolean _tmpIsDeleted_1;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(1);
            _tmpIsDeleted_1 = _tmp_1 != 0;
            _item.setDeleted(_tmpIsDeleted_1);
            final long _tmpAmountDueToday;
            _tmpAmountDueToday = _cursor.getLong(12);
            _item.setAmountDueToday(_tmpAmountDueToday);
            final long _tmpAmountPaidSoFar;
            _tmpAmountPaidSoFar = _cursor.getLong(13);
            _item.setAmountPaidSoFar(_tmpAmountPaidSoFar);
            final long _tmpTotalAmountDue;
            _tmpTotalAmountDue = _cursor.getLong(14);
            _item.setTotalAmountDue(_tmpTotalAmountDue);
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

  // Streams non-deleted customers ordered by balance, computed as amountDueToday minus
  // amountPaidSoFar, smallest first.
  @Override
  public LiveData<List<CustomerDao.CustomerDisplay>> observeDisplaysByBalanceAsc(
      ) {
    // The ORDER BY uses the SUM aliases directly. For due 500 and paid 200, the key is 300. A
    // customer with no transactions has key 0, so it sorts ahead of anyone with a positive balance
    // and after anyone with a negative one. totalAmountDue plays no part in the order.
    final String _sql = "SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY amountDueToday - amountPaidSoFar ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Customer",
        "Transaction"}, false, new Callable<List<CustomerDao.CustomerDisplay>>() {
      @Override
      @Nullable
      public List<CustomerDao.CustomerDisplay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each rerun builds a new list, so observers receive a new list on every change and
          // never see an earlier list modified.
          final List<CustomerDao.CustomerDisplay> _result = new ArrayList<CustomerDao.CustomerDisplay>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerDao.CustomerDisplay _item;
            _item = new CustomerDao.CustomerDisplay();
            final String _tmpMobile;
            if (_cursor.isNull(0)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(0);
            }
            _item.setMobile(_tmpMobile);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpIsDeleted = _tmp != 0;
            _item.setDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _item.setName(_tmpName);
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(3);
            _item.setAmount(_tmpAmount);
            final String _tmpAmountSign;
            if (_cursor.isNull(4)) {
              _tmpAmountSign = null;
            } else {
              _tmpAmountSign = _cursor.getString(4);
            }
            _item.setAmountSign(_tmpAmountSign);
            final float _tmpFarmArea;
            _tmpFarmArea = _cursor.getFloat(5);
            _item.setFarmArea(_tmpFarmArea);
            final String _tmpAreaUnits;
            if (_cursor.isNull(6)) {
              _tmpAreaUnits = null;
            } else {
              _tmpAreaUnits = _cursor.getString(6);
            }
            _item.setAreaUnits(_tmpAreaUnits);
            final String _tmpCrops;
            if (_cursor.isNull(7)) {
              _tmpCrops = null;
            } else {
              _tmpCrops = _cursor.getString(7);
            }
            _item.setCrops(_tmpCrops);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(8);
            _item.setEditTime(_tmpEditTime);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(9);
            _item.setSyncTime(_tmpSyncTime);
            final long _tmpMobileNumeric;
            _tmpMobileNumeric = _cursor.getLong(10);
            _item.setMobileNumeric(_tmpMobileNumeric);
            final boolean _tmpIsDeleted_1;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(1);
            _tmpIsDeleted_1 = _tmp_1 != 0;
            _item.setDeleted(_tmpIsDeleted_1);
            final long _tmpAmountDueToday;
            _tmpAmountDueToday = _cursor.getLong(12);
            _item.setAmountDueToday(_tmpAmountDueToday);
            final long _tmpAmountPaidSoFar;
            _tmpAmountPaidSoFar = _cursor.getLong(13);
            _item.setAmountPaidSoFar(_tmpAmountPaidSoFar);
            final long _tmpTotalAmountDue;
            _tmpTotalAmountDue = _cursor.getLong(14);
            _item.setTotalAmountDue(_tmpTotalAmountDue);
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

  // Streams non-deleted customers ordered by the same balance key, largest first.
  @Override
  public LiveData<List<CustomerDao.CustomerDisplay>> observeDisplaysByBalanceDesc(
      ) {
    // Same key as observeDisplaysByBalanceAsc: due 500 minus paid 200 ranks at 300, above a
    // customer with due 100 and paid 0.
    final String _sql = "SELECT c.mobile, c.isDeleted,c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY amountDueToday - amountPaidSoFar DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Customer",
        "Transaction"}, false, new Callable<List<CustomerDao.CustomerDisplay>>() {
      @Override
      @Nullable
      public List<CustomerDao.CustomerDisplay> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The mapping below matches the other display readers column for column.
        try {
          final List<CustomerDao.CustomerDisplay> _result = new ArrayList<CustomerDao.CustomerDisplay>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerDao.CustomerDisplay _item;
            _item = new CustomerDao.CustomerDisplay();
            final String _tmpMobile;
            if (_cursor.isNull(0)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(0);
            }
            _item.setMobile(_tmpMobile);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpIsDeleted = _tmp != 0;
            _item.setDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _item.setName(_tmpName);
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(3);
            _item.setAmount(_tmpAmount);
            final String _tmpAmountSign;
            if (_cursor.isNull(4)) {
              _tmpAmountSign = null;
            } else {
              _tmpAmountSign = _cursor.getString(4);
            }
            _item.setAmountSign(_tmpAmountSign);
            final float _tmpFarmArea;
            _tmpFarmArea = _cursor.getFloat(5);
            _item.setFarmArea(_tmpFarmArea);
            final String _tmpAreaUnits;
            if (_cursor.isNull(6)) {
              _tmpAreaUnits = null;
            } else {
              _tmpAreaUnits = _cursor.getString(6);
            }
            _item.setAreaUnits(_tmpAreaUnits);
            final String _tmpCrops;
            if (_cursor.isNull(7)) {
              _tmpCrops = null;
            } else {
              _tmpCrops = _cursor.getString(7);
            }
            _item.setCrops(_tmpCrops);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(8);
            _item.setEditTime(_tmpEditTime);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(9);
            _item.setSyncTime(_tmpSyncTime);
            final long _tmpMobileNumeric;
            _tmpMobileNumeric = _cursor.getLong(10);
            _item.setMobileNumeric(_tmpMobileNumeric);
            final boolean _tmpIsDeleted_1;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(1);
            _tmpIsDeleted_1 = _tmp_1 != 0;
            _item.setDeleted(_tmpIsDeleted_1);
            final long _tmpAmountDueToday;
            _tmpAmountDueToday = _cursor.getLong(12);
            _item.setAmountDueToday(_tmpAmountDueToday);
            final long _tmpAmountPaidSoFar;
            _tmpAmountPaidSoFar = _cursor.getLong(13);
            _item.setAmountPaidSoFar(_tmpAmountPaidSoFar);
            final long _tmpTotalAmountDue;
            _tmpTotalAmountDue = _cursor.getLong(14);
            _item.setTotalAmountDue(_tmpTotalAmountDue);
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

  // Streams the display row for one mobile, or null while no live customer has that mobile. It
  // updates when the customer or any transaction changes.
  @Override
  public LiveData<CustomerDao.CustomerDisplay> observeDisplayByMobile(
      final String mobile) {
    // Filters before grouping, so at most one group per distinct customer column set remains for
    // this mobile. Soft-deleted customers are excluded just as in the list queries.
    final String _sql = "SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.mobile = ? AND c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric";
    // One bind slot for the mobile placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mobile is bound as NULL. Since "c.mobile = NULL" is never true, the LiveData then
    // emits null.
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Customer",
        "Transaction"}, false, new Callable<CustomerDao.CustomerDisplay>() {
      @Override
      @Nullable
      public CustomerDao.CustomerDisplay call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CustomerDao.CustomerDisplay _result;
          // Only the first row is read. If several rows matched, the rest would be ignored.
          if (_cursor.moveToFirst()) {
            _result = new CustomerDao.CustomerDisplay();
            final String _tmpMobile;
            if (_cursor.isNull(0)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(0);
            }
            _result.setMobile(_tmpMobile);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpIsDeleted = _tmp != 0;
            _result.setDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _result.setName(_tmpName);
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(3);
            _result.setAmount(_tmpAmount);
            final String _tmpAmountSign;
            if (_cursor.isNull(4)) {
              _tmpAmountSign = null;
            } else {
              _tmpAmountSign = _cursor.getString(4);
            }
            _result.setAmountSign(_tmpAmountSign);
            final float _tmpFarmArea;
            _tmpFarmArea = _cursor.getFloat(5);
            _result.setFarmArea(_tmpFarmArea);
            final String _tmpAreaUnits;
            if (_cursor.isNull(6)) {
              _tmpAreaUnits = null;
            } else {
              _tmpAreaUnits = _cursor.getString(6);
            }
            _result.setAreaUnits(_tmpAreaUnits);
            final String _tmpCrops;
            if (_cursor.isNull(7)) {
              _tmpCrops = null;
            } else {
              _tmpCrops = _cursor.getString(7);
            }
            _result.setCrops(_tmpCrops);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(8);
            _result.setEditTime(_tmpEditTime);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(9);
            _result.setSyncTime(_tmpSyncTime);
            final long _tmpMobileNumeric;
            _tmpMobileNumeric = _cursor.getLong(10);
            _result.setMobileNumeric(_tmpMobileNumeric);
            final boolean _tmpIsDeleted_1;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(1);
            _tmpIsDeleted_1 = _tmp_1 != 0;
            _result.setDeleted(_tmpIsDeleted_1);
            final long _tmpAmountDueToday;
            _tmpAmountDueToday = _cursor.getLong(12);
            _result.setAmountDueToday(_tmpAmountDueToday);
            final long _tmpAmountPaidSoFar;
            _tmpAmountPaidSoFar = _cursor.getLong(13);
            _result.setAmountPaidSoFar(_tmpAmountPaidSoFar);
            final long _tmpTotalAmountDue;
            _tmpTotalAmountDue = _cursor.getLong(14);
            _result.setTotalAmountDue(_tmpTotalAmountDue);
          } else {
            // No matching live customer gives a null value, which LiveData observers receive as
            // the current value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the list streams, the bound statement lives as long as this callable and is
      // released only when it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous lookup by the numeric form of the phone number. It returns the first matching
  // Customer, or null when none matches.
  @Override
  public Customer findByMobileNumeric(final long numericPhone) {
    // There is no isDeleted filter, so a soft-deleted customer is still found here, unlike in the
    // display queries.
    final String _sql = "SELECT * FROM Customer WHERE mobileNumeric = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, numericPhone);
    // Throws when called from inside a suspending transaction. This method blocks the calling
    // thread until the row is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so each index is looked up by name.
      // getColumnIndexOrThrow fails fast with an exception if the table lacks a column this
      // mapping expects.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfMobileNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumeric");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfAmountSign = CursorUtil.getColumnIndexOrThrow(_cursor, "amountSign");
      final int _cursorIndexOfFarmArea = CursorUtil.getColumnIndexOrThrow(_cursor, "farmArea");
      final int _cursorIndexOfCrops = CursorUtil.getColumnIndexOrThrow(_cursor, "crops");
      final int _cursorIndexOfAreaUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "areaUnits");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final Customer _result;
      // moveToFirst is false for an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        _result = new Customer();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Any nonzero stored value reads as deleted.
        _tmpIsDeleted = _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final long _tmpMobileNumeric;
        _tmpMobileNumeric = _cursor.getLong(_cursorIndexOfMobileNumeric);
        _result.setMobileNumeric(_tmpMobileNumeric);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final String _tmpAmountSign;
        if (_cursor.isNull(_cursorIndexOfAmountSign)) {
          _tmpAmountSign = null;
        } else {
          _tmpAmountSign = _cursor.getString(_cursorIndexOfAmountSign);
        }
        _result.setAmountSign(_tmpAmountSign);
        final float _tmpFarmArea;
        _tmpFarmArea = _cursor.getFloat(_cursorIndexOfFarmArea);
        _result.setFarmArea(_tmpFarmArea);
        final String _tmpCrops;
        if (_cursor.isNull(_cursorIndexOfCrops)) {
          _tmpCrops = null;
        } else {
          _tmpCrops = _cursor.getString(_cursorIndexOfCrops);
        }
        _result.setCrops(_tmpCrops);
        final String _tmpAreaUnits;
        if (_cursor.isNull(_cursorIndexOfAreaUnits)) {
          _tmpAreaUnits = null;
        } else {
          _tmpAreaUnits = _cursor.getString(_cursorIndexOfAreaUnits);
        }
        _result.setAreaUnits(_tmpAreaUnits);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _result.setEditTime(_tmpEditTime);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _result.setSyncTime(_tmpSyncTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData readers, this one-shot query returns its statement to the pool right
      // away, because it is never rerun.
      _statement.release();
    }
  }

  // Synchronous lookup of the full Customer row by its mobile text. Soft-deleted rows are
  // included.
  @Override
  public Customer findByMobile(final String mobile) {
    // The trailing space does not affect the query.
    final String _sql = "SELECT * FROM Customer WHERE mobile = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mobile is bound as NULL, matches no row, and the method returns null.
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfMobileNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumeric");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfAmountSign = CursorUtil.getColumnIndexOrThrow(_cursor, "amountSign");
      final int _cursorIndexOfFarmArea = CursorUtil.getColumnIndexOrThrow(_cursor, "farmArea");
      final int _cursorIndexOfCrops = CursorUtil.getColumnIndexOrThrow(_cursor, "crops");
      final int _cursorIndexOfAreaUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "areaUnits");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final Customer _result;
      // If more than one row shared a mobile, only the first row SQLite returns would be mapped.
      if (_cursor.moveToFirst()) {
        _result = new Customer();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final long _tmpMobileNumeric;
        _tmpMobileNumeric = _cursor.getLong(_cursorIndexOfMobileNumeric);
        _result.setMobileNumeric(_tmpMobileNumeric);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final String _tmpAmountSign;
        if (_cursor.isNull(_cursorIndexOfAmountSign)) {
          _tmpAmountSign = null;
        } else {
          _tmpAmountSign = _cursor.getString(_cursorIndexOfAmountSign);
        }
        _result.setAmountSign(_tmpAmountSign);
        final float _tmpFarmArea;
        _tmpFarmArea = _cursor.getFloat(_cursorIndexOfFarmArea);
        _result.setFarmArea(_tmpFarmArea);
        final String _tmpCrops;
        if (_cursor.isNull(_cursorIndexOfCrops)) {
          _tmpCrops = null;
        } else {
          _tmpCrops = _cursor.getString(_cursorIndexOfCrops);
        }
        _result.setCrops(_tmpCrops);
        final String _tmpAreaUnits;
        if (_cursor.isNull(_cursorIndexOfAreaUnits)) {
          _tmpAreaUnits = null;
        } else {
          _tmpAreaUnits = _cursor.getString(_cursorIndexOfAreaUnits);
        }
        _result.setAreaUnits(_tmpAreaUnits);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _result.setEditTime(_tmpEditTime);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _result.setSyncTime(_tmpSyncTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement is released, so the statement is not reused
      // while a cursor still reads from it.
      _statement.release();
    }
  }

  // One-shot form of observeDisplayByMobile. It returns the joined display row for a live
  // customer, or null when the mobile is absent, null or soft-deleted.
  @Override
  public CustomerDao.CustomerDisplay getDisplayByMobile(final String mobile) {
    // Same text as the observed single-customer query, so both return identical totals for the
    // same data. Changing one query without the other would make the two disagree.
    final String _sql = "SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.mobile = ? AND c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    // This blocks the calling thread, unlike observeDisplayByMobile, which runs its query on
    // Room's executor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CustomerDao.CustomerDisplay _result;
      // Reads positions 0 to 14 exactly as the display list readers do.
      if (_cursor.moveToFirst()) {
        _result = new CustomerDao.CustomerDisplay();
        final String _tmpMobile;
        if (_cursor.isNull(0)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(0);
        }
        _result.setMobile(_tmpMobile);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(1);
        _tmpIsDeleted = _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final String _tmpName;
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        _result.setName(_tmpName);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(3);
        _result.setAmount(_tmpAmount);
        final String _tmpAmountSign;
        if (_cursor.isNull(4)) {
          _tmpAmountSign = null;
        } else {
          _tmpAmountSign = _cursor.getString(4);
        }
        _result.setAmountSign(_tmpAmountSign);
        final float _tmpFarmArea;
        _tmpFarmArea = _cursor.getFloat(5);
        _result.setFarmArea(_tmpFarmArea);
        final String _tmpAreaUnits;
        if (_cursor.isNull(6)) {
          _tmpAreaUnits = null;
        } else {
          _tmpAreaUnits = _cursor.getString(6);
        }
        _result.setAreaUnits(_tmpAreaUnits);
        final String _tmpCrops;
        if (_cursor.isNull(7)) {
          _tmpCrops = null;
        } else {
          _tmpCrops = _cursor.getString(7);
        }
        _result.setCrops(_tmpCrops);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(8);
        _result.setEditTime(_tmpEditTime);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(9);
        _result.setSyncTime(_tmpSyncTime);
        final long _tmpMobileNumeric;
        _tmpMobileNumeric = _cursor.getLong(10);
        _result.setMobileNumeric(_tmpMobileNumeric);
        final boolean _tmpIsDeleted_1;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(1);
        _tmpIsDeleted_1 = _tmp_1 != 0;
        _result.setDeleted(_tmpIsDeleted_1);
        final long _tmpAmountDueToday;
        // For the worked example in observeDisplaysByNameAsc, the three reads here would give 500,
        // 200 and 300.
        _tmpAmountDueToday = _cursor.getLong(12);
        _result.setAmountDueToday(_tmpAmountDueToday);
        final long _tmpAmountPaidSoFar;
        _tmpAmountPaidSoFar = _cursor.getLong(13);
        _result.setAmountPaidSoFar(_tmpAmountPaidSoFar);
        final long _tmpTotalAmountDue;
        _tmpTotalAmountDue = _cursor.getLong(14);
        _result.setTotalAmountDue(_tmpTotalAmountDue);
      } else {
        // A null return here can mean the customer does not exist or is soft-deleted. The query
        // does not distinguish the two.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every customer whose editTime is at or after the given value, including soft-deleted
  // rows, in no guaranteed order.
  @Override
  public List<Customer> findModifiedSince(final long since) {
    // The comparison is inclusive. With since = 1000, rows with editTime 1000 and 1001 are
    // returned, but 999 is not.
    final String _sql = "SELECT * FROM Customer WHERE editTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfMobileNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumeric");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfAmountSign = CursorUtil.getColumnIndexOrThrow(_cursor, "amountSign");
      final int _cursorIndexOfFarmArea = CursorUtil.getColumnIndexOrThrow(_cursor, "farmArea");
      final int _cursorIndexOfCrops = CursorUtil.getColumnIndexOrThrow(_cursor, "crops");
      final int _cursorIndexOfAreaUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "areaUnits");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      // An empty result gives an empty list, never null.
      final List<Customer> _result = new ArrayList<Customer>(_cursor.getCount());
      // Each row becomes a fresh Customer with its columns looked up by name, as in findByMobile.
      while (_cursor.moveToNext()) {
        final Customer _item;
        _item = new Customer();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final long _tmpMobileNumeric;
        _tmpMobileNumeric = _cursor.getLong(_cursorIndexOfMobileNumeric);
        _item.setMobileNumeric(_tmpMobileNumeric);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpAmountSign;
        if (_cursor.isNull(_cursorIndexOfAmountSign)) {
          _tmpAmountSign = null;
        } else {
          _tmpAmountSign = _cursor.getString(_cursorIndexOfAmountSign);
        }
        _item.setAmountSign(_tmpAmountSign);
        final float _tmpFarmArea;
        _tmpFarmArea = _cursor.getFloat(_cursorIndexOfFarmArea);
        _item.setFarmArea(_tmpFarmArea);
        final String _tmpCrops;
        if (_cursor.isNull(_cursorIndexOfCrops)) {
          _tmpCrops = null;
        } else {
          _tmpCrops = _cursor.getString(_cursorIndexOfCrops);
        }
        _item.setCrops(_tmpCrops);
        final String _tmpAreaUnits;
        if (_cursor.isNull(_cursorIndexOfAreaUnits)) {
          _tmpAreaUnits = null;
        } else {
          _tmpAreaUnits = _cursor.getString(_cursorIndexOfAreaUnits);
        }
        _item.setAreaUnits(_tmpAreaUnits);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _item.setEditTime(_tmpEditTime);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _item.setSyncTime(_tmpSyncTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released once the list is built. The returned objects are plain copies
      // that do not depend on the cursor.
      _statement.release();
    }
  }

  // Physically removes customers flagged isDeleted = 1 in one transaction. Rows in the Transaction
  // table keep any reference to those mobiles.
  @Override
  public void deleteDeletedCustomers() {
    __db.assertNotSuspendingTransaction();
    // Acquire and release are paired across the finally block, just as in nuke, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeleted.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is not reported to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeleted.release(_stmt);
    }
  }

  // Returns an empty list because every mapped field is a String, long, float or boolean handled
  // directly by the binders and readers. No type converter class is needed.
  @NonNull
  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }
}
