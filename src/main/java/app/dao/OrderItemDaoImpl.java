/*
 * Stores and reads OrderItem records in a SQLite table named OrderItem through the Room runtime,
 * turning each record into one 38-column row and back. The constructor builds the statement
 * holders once: each pairs a fixed SQL string with a bind method that copies OrderItem getters
 * into numbered parameters, or with parameters bound per call. Each public write method wraps one
 * statement in a transaction that commits only if no exception escapes. Reads bind their arguments
 * into a pooled query, walk the cursor, and rebuild OrderItem objects column by column through
 * setters. One shared StringListConverter turns the images list into a single text cell on write
 * and back into a list on read.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caltalio.krishe.rental.models.OrderItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.remote2.StringListConverter;

/**
 * Implements OrderItemDao over a RoomDatabase supplied by the caller. It keeps no row data of its
 * own, only statement holders and the converter, so each overridden method reads or writes the
 * database directly rather than a cache. The holders are final and are created once per instance,
 * so one DAO object reuses the same holders for every call made on it.
 */
public final class OrderItemDaoImpl implements OrderItemDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against. Its
   * beginTransaction, setTransactionSuccessful and endTransaction calls bracket each write method
   * below.
   */
  private final RoomDatabase __db;

  /**
   * Insert holder whose SQL is INSERT OR REPLACE. Only insertOrderItems uses it, so a list insert
   * overwrites any stored row that conflicts with an incoming item, while the single-item insert
   * uses the other holder and fails instead.
   */
  private final EntityInsertionAdapter<OrderItem> __insertionAdapterOfOrderItem;

  /**
   * Delete holder keyed on id alone. Its bind method writes only the id, so the other 37 fields of
   * the item passed to deleteOrderItem play no part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<OrderItem> __deletionAdapterOfOrderItem;

  /**
   * Second insert holder with the same 38 bindings as the first but with INSERT OR ABORT.
   * insertOrderItem uses it, so inserting one item that conflicts with a stored row throws rather
   * than replacing that row.
   */
  private final EntityInsertionAdapter<OrderItem> __insertionAdapterOfOrderItem_1;

  /**
   * Update holder that rewrites all 38 columns of the row whose id matches the item's id. It is
   * used only by updateOrderItem.
   */
  private final EntityDeletionOrUpdateAdapter<OrderItem> __updateAdapterOfOrderItem;

  /**
   * Reusable statement that deletes every row of the table. nuke acquires it before its
   * transaction and releases it afterwards, so repeated calls can share it.
   */
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  /**
   * Turns the images list into one string for storage and back again. The three bind methods call
   * listToString, and the five queries that rebuild whole OrderItem objects call stringToList; all
   * of them share this one instance.
   */
  private final StringListConverter converter;

  /**
   * Reusable statement that flags rows as cancelled by systemOrderId. Its single parameter is
   * bound afresh on each cancelBySystemOrderId call, after the statement is acquired and before
   * the transaction starts.
   */
  private final SharedSQLiteStatement __preparedStmtOfCancelBySystemOrderId;

  /**
   * Creates every statement holder against the given database. Each holder's createQuery returns
   * the SQL text that the holder compiles when it needs a statement, so no row is read or written
   * by the constructor itself.
   */
  public OrderItemDaoImpl(RoomDatabase __db) {
    // The bind methods below read this field through the enclosing instance each time they run,
    // not when the anonymous classes are created. Because the field is final it has to be assigned
    // here in the constructor.
    converter = new StringListConverter();

    this.__db = __db;
    // Binding for the REPLACE insert. Parameter numbers 1 to 38 must line up with the column list
    // in createQuery below; a new OrderItem column has to be added here, in the SQL text, and in
    // the other two bind methods at the same position, or values land in the wrong columns.
    this.__insertionAdapterOfOrderItem = new EntityInsertionAdapter<OrderItem>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, OrderItem value) {
        // id, tid and implementId go in with bindLong and no null check, so these getters must
        // yield a value; a 0 is stored as the number 0, not as NULL.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getTid());
        statement.bindLong(3, value.getImplementId());
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers turn
        // any nonzero value back into true, and findUpcoming and getStartDates filter on these 0
        // values directly.
        _tmp = value.isCompleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // Each nullable text field follows this shape: a null getter result is bound as SQL NULL
        // and anything else is bound as text. The readers' isNull checks then restore NULL as a
        // Java null.
        if (value.getCompletedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCompletedAt());
        }
        final int _tmp_1;
        _tmp_1 = value.isPaid() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (value.getPaidAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPaidAt());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUpdatedAt());
        }
        final int _tmp_2;
        _tmp_2 = value.isCancelled() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        if (value.getFarmerName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getFarmerName());
        }
        if (value.getPhoneNumber() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getPhoneNumber());
        }
        if (value.getSource() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSource());
        }
        if (value.getVillage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getVillage());
        }
        if (value.getStartDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getStartDate());
        }
        if (value.getTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getTime());
        }
        // timePeriod is bound as an integer with no null branch, unlike the text fields around it;
        // the readers read it back with getInt.
        statement.bindLong(18, value.getTimePeriod());
        if (value.getArea() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getArea());
        }
        // billAmount is also bound unconditionally as an integer. The readers fetch it with getInt
        // and pass it to setBillAmount, so it is handled as a 32-bit value when read back.
        statement.bindLong(20, value.getBillAmount());
        if (value.getImplement() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getImplement());
        }
        if (value.getAddress() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getAddress());
        }
        // Latitude and longitude are bound as doubles with no null branch, so a position of 0.0 is
        // stored as 0.0 rather than as a missing value.
        statement.bindDouble(23, value.getLatitude());
        statement.bindDouble(24, value.getLongitude());
        if (value.getRemindAt() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getRemindAt());
        }
        // systemOrderId is stored as text here, and the readers read it back with getString.
        if (value.getSystemOrderId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getSystemOrderId());
        }
        if (value.getSystemFarmerName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getSystemFarmerName());
        }
        if (value.getSystemFarmerPhone() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getSystemFarmerPhone());
        }
        if (value.getServiceDetails() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getServiceDetails());
        }
        if (value.getFarmerDetails() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getFarmerDetails());
        }
        if (value.getFarmDetails() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getFarmDetails());
        }
        if (value.getDistanceFromVillage() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getDistanceFromVillage());
        }
        // The images list never reaches SQLite as a list: the converter folds it into one string
        // first. If the converter returns null the column gets NULL, otherwise it gets that
        // string.
        final String _tmp_4 = converter.listToString(value.getImagesList());
        if (_tmp_4 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_4);
        }
        if (value.getPricingType() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getPricingType());
        }
        if (value.getEndDate() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getEndDate());
        }
        if (value.getCategory() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getCategory());
        }
        if (value.getAssignedRePhone() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, value.getAssignedRePhone());
        }
        if (value.getAssignedReName() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getAssignedReName());
        }
      }

      @Override
      public String createQuery() {
        // INSERT OR REPLACE: when the new row clashes with a stored one on a unique or primary-key
        // column, SQLite deletes the stored row and inserts the new one. If id is such a column,
        // inserting an item with id 5 while a row with id 5 exists leaves a single row with id 5
        // holding only the new values.
        return "INSERT OR REPLACE INTO `OrderItem` (`id`,`tid`,`implementId`,`completed`,`completedAt`,`paid`,`paidAt`,`createdAt`,`updatedAt`,`cancelled`,`deleted`,`farmerName`,`phoneNumber`,`source`,`village`,`startDate`,`time`,`timePeriod`,`area`,`billAmount`,`implement`,`address`,`latitude`,`longitude`,`remindAt`,`systemOrderId`,`systemFarmerName`,`systemFarmerPhone`,`serviceDetails`,`farmerDetails`,`farmDetails`,`distanceFromVillage`,`imagesList`,`pricingType`,`endDate`,`category`,`assignedRePhone`,`assignedReName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Delete holder. Because bind writes only the id, two different OrderItem objects with the
    // same id delete the same row.
    this.__deletionAdapterOfOrderItem = new EntityDeletionOrUpdateAdapter<OrderItem>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, OrderItem value) {
        statement.bindLong(1, value.getId());
      }

      @Override
      public String createQuery() {
        // Removes the rows whose id equals the bound value. When no row matches, nothing is
        // removed and no error is raised.
        return "DELETE FROM `OrderItem` WHERE `id` = ?";
      }
    };
    // Same 38 bindings as the REPLACE adapter, in the same order; only the conflict clause in
    // createQuery differs, so any change to one bind method has to be repeated here.
    this.__insertionAdapterOfOrderItem_1 = new EntityInsertionAdapter<OrderItem>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, OrderItem value) {
        // Parameter 1 is id here as well, because both insert statements list the columns in the
        // same order.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getTid());
        statement.bindLong(3, value.getImplementId());
        final int _tmp;
        _tmp = value.isCompleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.getCompletedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCompletedAt());
        }
        final int _tmp_1;
        _tmp_1 = value.isPaid() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (value.getPaidAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPaidAt());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUpdatedAt());
        }
        final int _tmp_2;
        _tmp_2 = value.isCancelled() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        if (value.getFarmerName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getFarmerName());
        }
        if (value.getPhoneNumber() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getPhoneNumber());
        }
        if (value.getSource() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSource());
        }
        if (value.getVillage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getVillage());
        }
        if (value.getStartDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getStartDate());
        }
        if (value.getTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getTime());
        }
        statement.bindLong(18, value.getTimePeriod());
        if (value.getArea() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getArea());
        }
        statement.bindLong(20, value.getBillAmount());
        if (value.getImplement() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getImplement());
        }
        if (value.getAddress() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getAddress());
        }
        // Same unconditional double bindings for the coordinates as in the REPLACE adapter.
        statement.bindDouble(23, value.getLatitude());
        statement.bindDouble(24, value.getLongitude());
        if (value.getRemindAt() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getRemindAt());
        }
        if (value.getSystemOrderId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getSystemOrderId());
        }
        if (value.getSystemFarmerName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getSystemFarmerName());
        }
        if (value.getSystemFarmerPhone() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getSystemFarmerPhone());
        }
        if (value.getServiceDetails() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getServiceDetails());
        }
        if (value.getFarmerDetails() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getFarmerDetails());
        }
        if (value.getFarmDetails() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getFarmDetails());
        }
        if (value.getDistanceFromVillage() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getDistanceFromVillage());
        }
        // The images list goes through the same converter instance as in the REPLACE adapter
        // before being bound to parameter 33.
        final String _tmp_4 = converter.listToString(value.getImagesList());
        if (_tmp_4 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_4);
        }
        if (value.getPricingType() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getPricingType());
        }
        if (value.getEndDate() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getEndDate());
        }
        if (value.getCategory() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getCategory());
        }
        if (value.getAssignedRePhone() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, value.getAssignedRePhone());
        }
        if (value.getAssignedReName() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getAssignedReName());
        }
      }

      @Override
      public String createQuery() {
        // INSERT OR ABORT: a constraint clash makes SQLite throw and back out this statement.
        // insertOrderItem then skips setTransactionSuccessful, so its transaction is rolled back
        // and the exception reaches the caller.
        return "INSERT OR ABORT INTO `OrderItem` (`id`,`tid`,`implementId`,`completed`,`completedAt`,`paid`,`paidAt`,`createdAt`,`updatedAt`,`cancelled`,`deleted`,`farmerName`,`phoneNumber`,`source`,`village`,`startDate`,`time`,`timePeriod`,`area`,`billAmount`,`implement`,`address`,`latitude`,`longitude`,`remindAt`,`systemOrderId`,`systemFarmerName`,`systemFarmerPhone`,`serviceDetails`,`farmerDetails`,`farmDetails`,`distanceFromVillage`,`imagesList`,`pricingType`,`endDate`,`category`,`assignedRePhone`,`assignedReName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Update holder. Bind fills the 38 SET parameters in column order, then a 39th parameter for
    // the WHERE clause, so this method binds one more value than the insert adapters.
    this.__updateAdapterOfOrderItem = new EntityDeletionOrUpdateAdapter<OrderItem>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, OrderItem value) {
        // Parameter 1 sets the id column itself. Since parameter 39 carries the same getId value,
        // the id is rewritten with the value it already had.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getTid());
        statement.bindLong(3, value.getImplementId());
        final int _tmp;
        _tmp = value.isCompleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.getCompletedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCompletedAt());
        }
        final int _tmp_1;
        _tmp_1 = value.isPaid() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (value.getPaidAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPaidAt());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUpdatedAt());
        }
        final int _tmp_2;
        _tmp_2 = value.isCancelled() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
        if (value.getFarmerName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getFarmerName());
        }
        if (value.getPhoneNumber() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getPhoneNumber());
        }
        if (value.getSource() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSource());
        }
        if (value.getVillage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getVillage());
        }
        if (value.getStartDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getStartDate());
        }
        if (value.getTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getTime());
        }
        statement.bindLong(18, value.getTimePeriod());
        if (value.getArea() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getArea());
        }
        statement.bindLong(20, value.getBillAmount());
        if (value.getImplement() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getImplement());
        }
        if (value.getAddress() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getAddress());
        }
        // Coordinates are overwritten unconditionally, so an update always stores the item's
        // current latitude and longitude, even 0.0.
        statement.bindDouble(23, value.getLatitude());
        statement.bindDouble(24, value.getLongitude());
        if (value.getRemindAt() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getRemindAt());
        }
        if (value.getSystemOrderId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getSystemOrderId());
        }
        if (value.getSystemFarmerName() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getSystemFarmerName());
        }
        if (value.getSystemFarmerPhone() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getSystemFarmerPhone());
        }
        if (value.getServiceDetails() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getServiceDetails());
        }
        if (value.getFarmerDetails() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getFarmerDetails());
        }
        if (value.getFarmDetails() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getFarmDetails());
        }
        if (value.getDistanceFromVillage() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getDistanceFromVillage());
        }
        // The update stores the converted images string too, so an update replaces the whole
        // stored list, not individual entries.
        final String _tmp_4 = converter.listToString(value.getImagesList());
        if (_tmp_4 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_4);
        }
        if (value.getPricingType() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, value.getPricingType());
        }
        if (value.getEndDate() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getEndDate());
        }
        if (value.getCategory() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getCategory());
        }
        if (value.getAssignedRePhone() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, value.getAssignedRePhone());
        }
        if (value.getAssignedReName() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, value.getAssignedReName());
        }
        // The WHERE id = ? parameter. For an item whose getId returns 7, parameters 1 and 39 are
        // both 7, so the statement reads SET id = 7, ... WHERE id = 7.
        statement.bindLong(39, value.getId());
      }

      @Override
      public String createQuery() {
        // UPDATE OR ABORT changes only rows that exist: if no row has the bound id, zero rows
        // change and no row is created. A constraint clash aborts the statement and throws.
        return "UPDATE OR ABORT `OrderItem` SET `id` = ?,`tid` = ?,`implementId` = ?,`completed` = ?,`completedAt` = ?,`paid` = ?,`paidAt` = ?,`createdAt` = ?,`updatedAt` = ?,`cancelled` = ?,`deleted` = ?,`farmerName` = ?,`phoneNumber` = ?,`source` = ?,`village` = ?,`startDate` = ?,`time` = ?,`timePeriod` = ?,`area` = ?,`billAmount` = ?,`implement` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`remindAt` = ?,`systemOrderId` = ?,`systemFarmerName` = ?,`systemFarmerPhone` = ?,`serviceDetails` = ?,`farmerDetails` = ?,`farmDetails` = ?,`distanceFromVillage` = ?,`imagesList` = ?,`pricingType` = ?,`endDate` = ?,`category` = ?,`assignedRePhone` = ?,`assignedReName` = ? WHERE `id` = ?";
      }
    };
    // Shared statement with no parameters. The same compiled statement can serve repeated nuke
    // calls because nuke hands it back to the holder after each use.
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes, including cancelled rows and rows whose deleted flag
        // is set.
        final String _query = "DELETE FROM OrderItem";
        return _query;
      }
    };
    // Holder for the cancel statement. The update writes only the cancelled column and leaves
    // completed, paid and the other columns as they were.
    this.__preparedStmtOfCancelBySystemOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on systemOrderId, not id, so several rows that share one systemOrderId are all
        // cancelled at once, and a value that matches no row changes nothing.
        final String _query = "UPDATE OrderItem SET cancelled=1 WHERE systemOrderId = ?";
        return _query;
      }
    };
  }

  /**
   * Deletes the row with the item's id inside its own transaction. The count that handle returns
   * is discarded, so the caller cannot tell whether a row was actually removed.
   */
  @Override
  public void deleteOrderItem(final OrderItem orderItem) {
    // Room check that makes this blocking call throw when the current thread is inside a
    // suspending transaction. Each public method here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOrderItem.handle(orderItem);
      // Marks the transaction for commit. If handle throws, this line is skipped and
      // endTransaction in the finally block rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on every path; without it the transaction would stay open on this
      // thread and block later work on the database.
      __db.endTransaction();
    }
  }

  /**
   * Inserts one item through the ABORT adapter, so a clash with a stored row makes this method
   * throw rather than overwrite; insertOrderItems behaves differently because it uses the REPLACE
   * adapter.
   */
  @Override
  public void insertOrderItem(final OrderItem orderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert returns nothing here, so the rowid of the new row is not reported back to the
      // caller.
      __insertionAdapterOfOrderItem_1.insert(orderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in a single transaction, so either all rows go or, if the delete throws,
   * none do.
   */
  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the holder before the transaction starts and handed back in the
    // finally block after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNuke.release(_stmt);
    }
  }

  /**
   * Inserts a whole list in one transaction using the REPLACE adapter: rows that clash with stored
   * ones are overwritten, and if any bind or insert throws, none of the list is kept. An empty
   * list commits an empty transaction.
   */
  @Override
  public void insertOrderItems(final List<OrderItem> orderItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderItem.insert(orderItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that matches the item's id with every field of the item, inside a
   * transaction. If no row has that id, nothing changes and no error is raised.
   */
  @Override
  public void updateOrderItem(final OrderItem orderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here; a 0 from a missing id
      // is indistinguishable from success for the caller.
      __updateAdapterOfOrderItem.handle(orderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up a row by id and returns it as a new OrderItem, or null when no row matches. Each call
   * builds a fresh object, so changes to it are not stored until updateOrderItem or an insert is
   * called.
   */
  @Override
  public OrderItem findById(final int id) {
    final String _sql = "SELECT * FROM OrderItem WHERE id= ?";
    // Takes a query object from Room's pool with room for one argument. The finally block releases
    // it back to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; SQL parameter numbers start at 1, not 0.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor
    // stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws here, so a table lacking one of these 38 names fails the call instead of producing
      // a partly filled object.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfImplementId = CursorUtil.getColumnIndexOrThrow(_cursor, "implementId");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmerName");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "village");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timePeriod");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "billAmount");
      final int _cursorIndexOfImplement = CursorUtil.getColumnIndexOrThrow(_cursor, "implement");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfRemindAt = CursorUtil.getColumnIndexOrThrow(_cursor, "remindAt");
      final int _cursorIndexOfSystemOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemOrderId");
      final int _cursorIndexOfSystemFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "systemFarmerName");
      final int _cursorIndexOfSystemFarmerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "systemFarmerPhone");
      final int _cursorIndexOfServiceDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDetails");
      final int _cursorIndexOfFarmerDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "farmerDetails");
      final int _cursorIndexOfFarmDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "farmDetails");
      final int _cursorIndexOfDistanceFromVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromVillage");
      final int _cursorIndexOfImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesList");
      final int _cursorIndexOfPricingType = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingType");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfAssignedRePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedRePhone");
      final int _cursorIndexOfAssignedReName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedReName");
      final OrderItem _result;
      // moveToFirst is false on an empty result, which leads to the null return below. If several
      // rows matched, only the first one is read.
      if (_cursor.moveToFirst()) {
        _result = new OrderItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpTid;
        _tmpTid = _cursor.getLong(_cursorIndexOfTid);
        _result.setTid(_tmpTid);
        final long _tmpImplementId;
        _tmpImplementId = _cursor.getLong(_cursorIndexOfImplementId);
        _result.setImplementId(_tmpImplementId);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        // Any nonzero integer reads as true: a stored 1 gives true and a stored 0 gives false.
        _tmpCompleted = _tmp != 0;
        _result.setCompleted(_tmpCompleted);
        final String _tmpCompletedAt;
        // Text columns are checked with isNull first so that a stored NULL comes back as a Java
        // null and reaches the setter as null.
        if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
          _tmpCompletedAt = null;
        } else {
          _tmpCompletedAt = _cursor.getString(_cursorIndexOfCompletedAt);
        }
        _result.setCompletedAt(_tmpCompletedAt);
        final boolean _tmpPaid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPaid);
        _tmpPaid = _tmp_1 != 0;
        _result.setPaid(_tmpPaid);
        final String _tmpPaidAt;
        if (_cursor.isNull(_cursorIndexOfPaidAt)) {
          _tmpPaidAt = null;
        } else {
          _tmpPaidAt = _cursor.getString(_cursorIndexOfPaidAt);
        }
        _result.setPaidAt(_tmpPaidAt);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(_tmpUpdatedAt);
        final boolean _tmpCancelled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCancelled);
        _tmpCancelled = _tmp_2 != 0;
        _result.setCancelled(_tmpCancelled);
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        _result.setDeleted(_tmpDeleted);
        final String _tmpFarmerName;
        if (_cursor.isNull(_cursorIndexOfFarmerName)) {
          _tmpFarmerName = null;
        } else {
          _tmpFarmerName = _cursor.getString(_cursorIndexOfFarmerName);
        }
        _result.setFarmerName(_tmpFarmerName);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpVillage;
        if (_cursor.isNull(_cursorIndexOfVillage)) {
          _tmpVillage = null;
        } else {
          _tmpVillage = _cursor.getString(_cursorIndexOfVillage);
        }
        _result.setVillage(_tmpVillage);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _result.setStartDate(_tmpStartDate);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final int _tmpTimePeriod;
        // timePeriod is read with getInt and no isNull branch, mirroring the unconditional
        // bindLong on the write side.
        _tmpTimePeriod = _cursor.getInt(_cursorIndexOfTimePeriod);
        _result.setTimePeriod(_tmpTimePeriod);
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        _result.setArea(_tmpArea);
        final int _tmpBillAmount;
        _tmpBillAmount = _cursor.getInt(_cursorIndexOfBillAmount);
        _result.setBillAmount(_tmpBillAmount);
        final String _tmpImplement;
        if (_cursor.isNull(_cursorIndexOfImplement)) {
          _tmpImplement = null;
        } else {
          _tmpImplement = _cursor.getString(_cursorIndexOfImplement);
        }
        _result.setImplement(_tmpImplement);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final double _tmpLatitude;
        // Coordinates are read as doubles with no null branch, matching bindDouble on the write
        // side.
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpRemindAt;
        if (_cursor.isNull(_cursorIndexOfRemindAt)) {
          _tmpRemindAt = null;
        } else {
          _tmpRemindAt = _cursor.getString(_cursorIndexOfRemindAt);
        }
        _result.setRemindAt(_tmpRemindAt);
        final String _tmpSystemOrderId;
        if (_cursor.isNull(_cursorIndexOfSystemOrderId)) {
          _tmpSystemOrderId = null;
        } else {
          _tmpSystemOrderId = _cursor.getString(_cursorIndexOfSystemOrderId);
        }
        _result.setSystemOrderId(_tmpSystemOrderId);
        final String _tmpSystemFarmerName;
        if (_cursor.isNull(_cursorIndexOfSystemFarmerName)) {
          _tmpSystemFarmerName = null;
        } else {
          _tmpSystemFarmerName = _cursor.getString(_cursorIndexOfSystemFarmerName);
        }
        _result.setSystemFarmerName(_tmpSystemFarmerName);
        final String _tmpSystemFarmerPhone;
        if (_cursor.isNull(_cursorIndexOfSystemFarmerPhone)) {
          _tmpSystemFarmerPhone = null;
        } else {
          _tmpSystemFarmerPhone = _cursor.getString(_cursorIndexOfSystemFarmerPhone);
        }
        _result.setSystemFarmerPhone(_tmpSystemFarmerPhone);
        final String _tmpServiceDetails;
        if (_cursor.isNull(_cursorIndexOfServiceDetails)) {
          _tmpServiceDetails = null;
        } else {
          _tmpServiceDetails = _cursor.getString(_cursorIndexOfServiceDetails);
        }
        _result.setServiceDetails(_tmpServiceDetails);
        final String _tmpFarmerDetails;
        if (_cursor.isNull(_cursorIndexOfFarmerDetails)) {
          _tmpFarmerDetails = null;
        } else {
          _tmpFarmerDetails = _cursor.getString(_cursorIndexOfFarmerDetails);
        }
        _result.setFarmerDetails(_tmpFarmerDetails);
        final String _tmpFarmDetails;
        if (_cursor.isNull(_cursorIndexOfFarmDetails)) {
          _tmpFarmDetails = null;
        } else {
          _tmpFarmDetails = _cursor.getString(_cursorIndexOfFarmDetails);
        }
        _result.setFarmDetails(_tmpFarmDetails);
        final String _tmpDistanceFromVillage;
        if (_cursor.isNull(_cursorIndexOfDistanceFromVillage)) {
          _tmpDistanceFromVillage = null;
        } else {
          _tmpDistanceFromVillage = _cursor.getString(_cursorIndexOfDistanceFromVillage);
        }
        _result.setDistanceFromVillage(_tmpDistanceFromVillage);
        final List<String> _tmpImagesList;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImagesList)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImagesList);
        }
        // The stored string, or null for a NULL cell, is handed to the converter to rebuild the
        // list; the converter decides what list a null cell yields.
        _tmpImagesList = converter.stringToList(_tmp_4);
        _result.setImagesList(_tmpImagesList);
        final String _tmpPricingType;
        if (_cursor.isNull(_cursorIndexOfPricingType)) {
          _tmpPricingType = null;
        } else {
          _tmpPricingType = _cursor.getString(_cursorIndexOfPricingType);
        }
        _result.setPricingType(_tmpPricingType);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _result.setEndDate(_tmpEndDate);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final String _tmpAssignedRePhone;
        if (_cursor.isNull(_cursorIndexOfAssignedRePhone)) {
          _tmpAssignedRePhone = null;
        } else {
          _tmpAssignedRePhone = _cursor.getString(_cursorIndexOfAssignedRePhone);
        }
        _result.setAssignedRePhone(_tmpAssignedRePhone);
        final String _tmpAssignedReName;
        if (_cursor.isNull(_cursorIndexOfAssignedReName)) {
          _tmpAssignedReName = null;
        } else {
          _tmpAssignedReName = _cursor.getString(_cursorIndexOfAssignedReName);
        }
        _result.setAssignedReName(_tmpAssignedReName);
      } else {
        // Null is the signal for no row with that id, so callers need to check for it before using
        // the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose systemOrderId equals the given number, or null if there is none.
   * The int is bound with bindLong.
   */
  @Override
  public OrderItem findBySystemOrderId(final int systemOrderId) {
    // SQLite matches table names without regard to case, so ORDERITEM names the same table as
    // OrderItem in the other queries.
    final String _sql = "SELECT * FROM ORDERITEM WHERE systemOrderId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, systemOrderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup and row mapping below repeat findById field for field. A new column has to
      // be added to each of the five row-building queries, not just to one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfImplementId = CursorUtil.getColumnIndexOrThrow(_cursor, "implementId");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmerName");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "village");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timePeriod");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "billAmount");
      final int _cursorIndexOfImplement = CursorUtil.getColumnIndexOrThrow(_cursor, "implement");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfRemindAt = CursorUtil.getColumnIndexOrThrow(_cursor, "remindAt");
      final int _cursorIndexOfSystemOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemOrderId");
      final int _cursorIndexOfSystemFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "systemFarmerName");
      final int _cursorIndexOfSystemFarmerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "systemFarmerPhone");
      final int _cursorIndexOfServiceDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDetails");
      final int _cursorIndexOfFarmerDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "farmerDetails");
      final int _cursorIndexOfFarmDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "farmDetails");
      final int _cursorIndexOfDistanceFromVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromVillage");
      final int _cursorIndexOfImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesList");
      final int _cursorIndexOfPricingType = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingType");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfAssignedRePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedRePhone");
      final int _cursorIndexOfAssignedReName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedReName");
      final OrderItem _result;
      // Only the first matching row becomes the result. Several rows can share a systemOrderId, as
      // cancelBySystemOrderId updating every match shows, and the others are not returned.
      if (_cursor.moveToFirst()) {
        _result = new OrderItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpTid;
        _tmpTid = _cursor.getLong(_cursorIndexOfTid);
        _result.setTid(_tmpTid);
        final long _tmpImplementId;
        _tmpImplementId = _cursor.getLong(_cursorIndexOfImplementId);
        _result.setImplementId(_tmpImplementId);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        _result.setCompleted(_tmpCompleted);
        final String _tmpCompletedAt;
        if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
          _tmpCompletedAt = null;
        } else {
          _tmpCompletedAt = _cursor.getString(_cursorIndexOfCompletedAt);
        }
        _result.setCompletedAt(_tmpCompletedAt);
        final boolean _tmpPaid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPaid);
        _tmpPaid = _tmp_1 != 0;
        _result.setPaid(_tmpPaid);
        final String _tmpPaidAt;
        if (_cursor.isNull(_cursorIndexOfPaidAt)) {
          _tmpPaidAt = null;
        } else {
          _tmpPaidAt = _cursor.getString(_cursorIndexOfPaidAt);
        }
        _result.setPaidAt(_tmpPaidAt);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(_tmpUpdatedAt);
        final boolean _tmpCancelled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCancelled);
        _tmpCancelled = _tmp_2 != 0;
        _result.setCancelled(_tmpCancelled);
        final boolean _tmpDeleted;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_3 != 0;
        _result.setDeleted(_tmpDeleted);
        final String _tmpFarmerName;
        if (_cursor.isNull(_cursorIndexOfFarmerName)) {
          _tmpFarmerName = null;
        } else {
          _tmpFarmerName = _cursor.getString(_cursorIndexOfFarmerName);
        }
        _result.setFarmerName(_tmpFarmerName);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpVillage;
        if (_cursor.isNull(_cursorIndexOfVillage)) {
          _tmpVillage = null;
        } else {
          _tmpVillage = _cursor.getString(_cursorIndexOfVillage);
        }
        _result.setVillage(_tmpVillage);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _result.setStartDate(_tmpStartDate);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final int _tmpTimePeriod;
        _tmpTimePeriod = _cursor.getInt(_cursorIndexOfTimePeriod);
        _result.setTimePeriod(_tmpTimePeriod);
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        _result.setArea(_tmpArea);
        final int _tmpBillAmount;
        _tmpBillAmount = _cursor.getInt(_cursorIndexOfBillAmount);
        _result.setBillAmount(_tmpBillAmount);
        final String _tmpImplement;
        if (_cursor.isNull(_cursorIndexOfImplement)) {
          _tmpImplement = null;
        } else {
          _tmpImplement = _cursor.getString(_cursorIndexOfImplement);
        }
        _result.setImplement(_tmpImplement);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpRemindAt;
        if (_cursor.isNull(_cursorIndexOfRemindAt)) {
          _tmpRemindAt = null;
        } else {
          _tmpRemindAt = _cursor.getString(_cursorIndexOfRemindAt);
        }
        _result.setRemindAt(_tmpRemindAt);
        final String _tmpSystemOrderId;
        if (_cursor.isNull(_cursorIndexOfSystemOrderId)) {
          _tmpSystemOrderId = null;
        } else {
          // systemOrderId is read back as text, the same way the adapters wrote it.
          _tmpSystemOrderId = _cursor.getString(_cursorIndexOfSystemOrderId);
        }
        _result.setSystemOrderId(_tmpSystemOrderId);
        final String _tmpSystemFarmerName;
        if (_cursor.isNull(_cursorIndexOfSystemFarmerName)) {
          _tmpSystemFarmerName = null;
        } else {
          _tmpSystemFarmerName = _cursor.getString(_cursorIndexOfSystemFarmerName);
        }
        _result.setSystemFarmerName(_tmpSystemFarmerName);
        final String _tmpSystemFarmerPhone;
        if (_cursor.isNull(_cursorIndexOfSystemFarmerPhone)) {
          _tmpSystemFarmerPhone = null;
        } else {
          _tmpSystemFarmerPhone = _cursor.getString(_cursorIndexOfSystemFarmerPhone);
        }
        _result.setSystemFarmerPhone(_tmpSystemFarmerPhone);
        final String _tmpServiceDetails;
        if (_cursor.isNull(_cursorIndexOfServiceDetails)) {
          _tmpServiceDetails = null;
        } else {
          _tmpServiceDetails = _cursor.getString(_cursorIndexOfServiceDetails);
        }
        _result.setServiceDetails(_tmpServiceDetails);
        final String _tmpFarmerDetails;
        if (_cursor.isNull(_cursorIndexOfFarmerDetails)) {
          _tmpFarmerDetails = null;
        } else {
          _tmpFarmerDetails = _cursor.getString(_cursorIndexOfFarmerDetails);
        }
        _result.setFarmerDetails(_tmpFarmerDetails);
        final String _tmpFarmDetails;
        if (_cursor.isNull(_cursorIndexOfFarmDetails)) {
          _tmpFarmDetails = null;
        } else {
          _tmpFarmDetails = _cursor.getString(_cursorIndexOfFarmDetails);
        }
        _result.setFarmDetails(_tmpFarmDetails);
        final String _tmpDistanceFromVillage;
        if (_cursor.isNull(_cursorIndexOfDistanceFromVillage)) {
          _tmpDistanceFromVillage = null;
        } else {
          _tmpDistanceFromVillage = _cursor.getString(_cursorIndexOfDistanceFromVillage);
        }
        _result.setDistanceFromVillage(_tmpDistanceFromVillage);
        final List<String> _tmpImagesList;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImagesList)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImagesList);
        }
        _tmpImagesList = converter.stringToList(_tmp_4);
        _result.setImagesList(_tmpImagesList);
        final String _tmpPricingType;
        if (_cursor.isNull(_cursorIndexOfPricingType)) {
          _tmpPricingType = null;
        } else {
          _tmpPricingType = _cursor.getString(_cursorIndexOfPricingType);
        }
        _result.setPricingType(_tmpPricingType);
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        _result.setEndDate(_tmpEndDate);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final String _tmpAssignedRePhone;
        if (_cursor.isNull(_cursorIndexOfAssignedRePhone)) {
          _tmpAssignedRePhone = null;
        } else {
          _tmpAssignedRePhone = _cursor.getString(_cursorIndexOfAssignedRePhone);
        }
        _result.setAssignedRePhone(_tmpAssignedRePhone);
        final String _tmpAssignedReName;
        if (_cursor.isNull(_cursorIndexOfAssignedReName)) {
          _tmpAssignedReName = null;
        } else {
          _tmpAssignedReName = _cursor.getString(_cursorIndexOfAssignedReName);
        }
        _result.setAssignedReName(_tmpAssignedReName);
      } else {
        // Null again means no matching row; the cursor is still closed in the finally block.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets cancelled to 1 on every row with the given systemOrderId, inside a transaction. The rows
   * are kept, so they still appear in findById, findBetweenDates and findByDateLike, but no longer
   * in findUpcoming or getStartDates.
   */
  @Override
  public void cancelBySystemOrderId(final int systemOrderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCancelBySystemOrderId.acquire();
    int _argIndex = 1;
    // The parameter is bound before the transaction starts; the statement was acquired just above
    // and is released in the finally block after endTransaction.
    _stmt.bindLong(_argIndex, systemOrderId);
    __db.beginTransaction();
    try {
      // The updated row count is discarded, so cancelling a systemOrderId that matches no row
      // completes without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCancelBySystemOrderId.release(_stmt);
    }
  }

  /**
   * Returns rows whose startDate lies in the inclusive range from startDate to endDate, in
   * ascending startDate order. Cancelled and completed rows are included. Nothing matching gives
   * an empty list, not null.
   */
  @Override
  public List<OrderItem> findBetweenDates(final String startDate, final String endDate) {
    // startDate is compared as text, character by character, so the range follows date order only
    // when stored and passed dates share one fixed-width format. With bounds "10" and "20", a
    // stored "100" is included because "10" < "100" < "20" as strings.
    final String _sql = "SELECT * FROM OrderItem WHERE startDate >= ? AND startDate<=? Order By startDate ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound is bound as SQL NULL. A comparison with NULL is never true, so a null startDate
    // or endDate yields an empty list.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same 38 name lookups as findById; because the query selects every column, these names must
      // match the table's columns exactly.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfImplementId = CursorUtil.getColumnIndexOrThrow(_cursor, "implementId");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmerName");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "village");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timePeriod");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "billAmount");
      final int _cursorIndexOfImplement = CursorUtil.getColumnIndexOrThrow(_cursor, "implement");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfRemindAt = CursorUtil.getColumnIndexOrThrow(_cursor, "remindAt");
      final int _cursorIndexOfSystemOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemOrderId");
      final int _cursorIndexOfSystemFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "systemFarmerName");
      final int _cursorIndexOfSystemFarmerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "systemFarmerPhone");
      final int _cursorIndexOfServiceDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDetails");
      final int _cursorIndexOfFarmerDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "farmerDetails");
      final int _cursorIndexOfFarmDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "farmDetails");
      final int _cursorIndexOfDistanceFromVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromVillage");
      final int _cursorIndexOfImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesList");
      final int _cursorIndexOfPricingType = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingType");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfAssignedRePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedRePhone");
      final int _cursorIndexOfAssignedReName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedReName");
      // The list is sized from the cursor's row count so it does not need to grow while being
      // filled.
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext reads every row once, in the query's
      // ORDER BY order.
      while(_cursor.moveToNext()) {
        final OrderItem _item;
        _item = new OrderItem();
        final long _tmpId;
        // tid and implementId come back as longs, mirroring bindLong on the write side.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTid;
        _tmpTid = _cursor.getLong(_cursorIndexOfTid);
        _item.setTid(_tmpTid);
        final long _tmpImplementId;
        _tmpImplementId = _cursor.getLong(_cursorIndexOfImplementId);
        _item.setImplementId(_tmpImplementId);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        _item.setCompleted(_tmpCompleted);
        final String _tmpCompletedAt;
        if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
          _tmpCompletedAt = null;
        } else {
          _tmpCompletedAt = _cursor.getString(_cursorIndexOfCompletedAt);
        }
        _item.setCompletedAt(_tmpCompletedAt);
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
        final String _tmpFarmerName;
        if (_cursor.isNull(_cursorIndexOfFarmerName)) {
          _tmpFarmerName = null;
        } else {
          _tmpFarmerName = _cursor.getString(_cursorIndexOfFarmerName);
        }
        _item.setFarmerName(_tmpFarmerName);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpVillage;
        if (_cursor.isNull(_cursorIndexOfVillage)) {
          _tmpVillage = null;
        } else {
          _tmpVillage = _cursor.getString(_cursorIndexOfVillage);
        }
        _item.setVillage(_tmpVillage);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final int _tmpTimePeriod;
        _tmpTimePeriod = _cursor.getInt(_cursorIndexOfTimePeriod);
        _item.setTimePeriod(_tmpTimePeriod);
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        _item.setArea(_tmpArea);
        final int _tmpBillAmount;
        // billAmount is read with getInt, so it comes back as a 32-bit value.
        _tmpBillAmount = _cursor.getInt(_cursorIndexOfBillAmount);
        _item.setBillAmount(_tmpBillAmount);
        final String _tmpImplement;
        if (_cursor.isNull(_cursorIndexOfImplement)) {
          _tmpImplement = null;
        } else {
          _tmpImplement = _cursor.getString(_cursorIndexOfImplement);
        }
        _item.setImplement(_tmpImplement);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpRemindAt;
        if (_cursor.isNull(_cursorIndexOfRemindAt)) {
          _tmpRemindAt = null;
        } else {
          _tmpRemindAt = _cursor.getString(_cursorIndexOfRemindAt);
        }
        _item.setRemindAt(_tmpRemindAt);
        final String _tmpSystemOrderId;
        if (_cursor.isNull(_cursorIndexOfSystemOrderId)) {
          _tmpSystemOrderId = null;
        } else {
          _tmpSystemOrderId = _cursor.getString(_cursorIndexOfSystemOrderId);
        }
        _item.setSystemOrderId(_tmpSystemOrderId);
        final String _tmpSystemFarmerName;
        if (_cursor.isNull(_cursorIndexOfSystemFarmerName)) {
          _tmpSystemFarmerName = null;
        } else {
          _tmpSystemFarmerName = _cursor.getString(_cursorIndexOfSystemFarmerName);
        }
        _item.setSystemFarmerName(_tmpSystemFarmerName);
        final String _tmpSystemFarmerPhone;
        if (_cursor.isNull(_cursorIndexOfSystemFarmerPhone)) {
          _tmpSystemFarmerPhone = null;
        } else {
          _tmpSystemFarmerPhone = _cursor.getString(_cursorIndexOfSystemFarmerPhone);
        }
        _item.setSystemFarmerPhone(_tmpSystemFarmerPhone);
        final String _tmpServiceDetails;
        if (_cursor.isNull(_cursorIndexOfServiceDetails)) {
          _tmpServiceDetails = null;
        } else {
          _tmpServiceDetails = _cursor.getString(_cursorIndexOfServiceDetails);
        }
        _item.setServiceDetails(_tmpServiceDetails);
        final String _tmpFarmerDetails;
        if (_cursor.isNull(_cursorIndexOfFarmerDetails)) {
          _tmpFarmerDetails = null;
        } else {
          _tmpFarmerDetails = _cursor.getString(_cursorIndexOfFarmerDetails);
        }
        _item.setFarmerDetails(_tmpFarmerDetails);
        final String _tmpFarmDetails;
        if (_cursor.isNull(_cursorIndexOfFarmDetails)) {
          _tmpFarmDetails = null;
        } else {
          _tmpFarmDetails = _cursor.getString(_cursorIndexOfFarmDetails);
        }
        _item.setFarmDetails(_tmpFarmDetails);
        final String _tmpDistanceFromVillage;
        if (_cursor.isNull(_cursorIndexOfDistanceFromVillage)) {
          _tmpDistanceFromVillage = null;
        } else {
          _tmpDistanceFromVillage = _cursor.getString(_cursorIndexOfDistanceFromVillage);
        }
        _item.setDistanceFromVillage(_tmpDistanceFromVillage);
        final List<String> _tmpImagesList;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImagesList)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImagesList);
        }
        // Each row gets its own list from the converter, built from that row's stored string.
        _tmpImagesList = converter.stringToList(_tmp_4);
        _item.setImagesList(_tmpImagesList);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpAssignedRePhone;
        if (_cursor.isNull(_cursorIndexOfAssignedRePhone)) {
          _tmpAssignedRePhone = null;
        } else {
          _tmpAssignedRePhone = _cursor.getString(_cursorIndexOfAssignedRePhone);
        }
        _item.setAssignedRePhone(_tmpAssignedRePhone);
        final String _tmpAssignedReName;
        if (_cursor.isNull(_cursorIndexOfAssignedReName)) {
          _tmpAssignedReName = null;
        } else {
          _tmpAssignedReName = _cursor.getString(_cursorIndexOfAssignedReName);
        }
        _item.setAssignedReName(_tmpAssignedReName);
        // A row is appended only after all 38 setters have run, so the returned items are fully
        // populated.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose startDate matches a LIKE pattern supplied by the caller. The method adds no
   * wildcards, so an argument without % or _ acts as an equality test, and SQLite's default LIKE
   * ignores case for ASCII letters. Example: "12%" matches "12" and "123" but not "312". There is
   * no ORDER BY, so row order is whatever SQLite returns.
   */
  @Override
  public List<OrderItem> findByDateLike(final String startDate) {
    final String _sql = "SELECT * FROM OrderItem WHERE startDate LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern is bound as SQL NULL; LIKE NULL is never true, so the result is an empty
    // list.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookups as findBetweenDates; a name missing from the table throws here before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfImplementId = CursorUtil.getColumnIndexOrThrow(_cursor, "implementId");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmerName");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "village");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timePeriod");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "billAmount");
      final int _cursorIndexOfImplement = CursorUtil.getColumnIndexOrThrow(_cursor, "implement");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfRemindAt = CursorUtil.getColumnIndexOrThrow(_cursor, "remindAt");
      final int _cursorIndexOfSystemOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemOrderId");
      final int _cursorIndexOfSystemFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "systemFarmerName");
      final int _cursorIndexOfSystemFarmerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "systemFarmerPhone");
      final int _cursorIndexOfServiceDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDetails");
      final int _cursorIndexOfFarmerDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "farmerDetails");
      final int _cursorIndexOfFarmDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "farmDetails");
      final int _cursorIndexOfDistanceFromVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromVillage");
      final int _cursorIndexOfImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesList");
      final int _cursorIndexOfPricingType = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingType");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfAssignedRePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedRePhone");
      final int _cursorIndexOfAssignedReName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedReName");
      // An empty result gives an empty list, never null.
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItem _item;
        _item = new OrderItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTid;
        _tmpTid = _cursor.getLong(_cursorIndexOfTid);
        _item.setTid(_tmpTid);
        final long _tmpImplementId;
        _tmpImplementId = _cursor.getLong(_cursorIndexOfImplementId);
        _item.setImplementId(_tmpImplementId);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        _item.setCompleted(_tmpCompleted);
        final String _tmpCompletedAt;
        if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
          _tmpCompletedAt = null;
        } else {
          _tmpCompletedAt = _cursor.getString(_cursorIndexOfCompletedAt);
        }
        _item.setCompletedAt(_tmpCompletedAt);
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
        final String _tmpFarmerName;
        if (_cursor.isNull(_cursorIndexOfFarmerName)) {
          _tmpFarmerName = null;
        } else {
          _tmpFarmerName = _cursor.getString(_cursorIndexOfFarmerName);
        }
        _item.setFarmerName(_tmpFarmerName);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpVillage;
        if (_cursor.isNull(_cursorIndexOfVillage)) {
          _tmpVillage = null;
        } else {
          _tmpVillage = _cursor.getString(_cursorIndexOfVillage);
        }
        _item.setVillage(_tmpVillage);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final int _tmpTimePeriod;
        _tmpTimePeriod = _cursor.getInt(_cursorIndexOfTimePeriod);
        _item.setTimePeriod(_tmpTimePeriod);
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        _item.setArea(_tmpArea);
        final int _tmpBillAmount;
        _tmpBillAmount = _cursor.getInt(_cursorIndexOfBillAmount);
        // billAmount is read with getInt here as in the other row-building queries.
        _item.setBillAmount(_tmpBillAmount);
        final String _tmpImplement;
        if (_cursor.isNull(_cursorIndexOfImplement)) {
          _tmpImplement = null;
        } else {
          _tmpImplement = _cursor.getString(_cursorIndexOfImplement);
        }
        _item.setImplement(_tmpImplement);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpRemindAt;
        if (_cursor.isNull(_cursorIndexOfRemindAt)) {
          _tmpRemindAt = null;
        } else {
          _tmpRemindAt = _cursor.getString(_cursorIndexOfRemindAt);
        }
        _item.setRemindAt(_tmpRemindAt);
        final String _tmpSystemOrderId;
        if (_cursor.isNull(_cursorIndexOfSystemOrderId)) {
          _tmpSystemOrderId = null;
        } else {
          _tmpSystemOrderId = _cursor.getString(_cursorIndexOfSystemOrderId);
        }
        _item.setSystemOrderId(_tmpSystemOrderId);
        final String _tmpSystemFarmerName;
        if (_cursor.isNull(_cursorIndexOfSystemFarmerName)) {
          _tmpSystemFarmerName = null;
        } else {
          _tmpSystemFarmerName = _cursor.getString(_cursorIndexOfSystemFarmerName);
        }
        _item.setSystemFarmerName(_tmpSystemFarmerName);
        final String _tmpSystemFarmerPhone;
        if (_cursor.isNull(_cursorIndexOfSystemFarmerPhone)) {
          _tmpSystemFarmerPhone = null;
        } else {
          _tmpSystemFarmerPhone = _cursor.getString(_cursorIndexOfSystemFarmerPhone);
        }
        _item.setSystemFarmerPhone(_tmpSystemFarmerPhone);
        final String _tmpServiceDetails;
        if (_cursor.isNull(_cursorIndexOfServiceDetails)) {
          _tmpServiceDetails = null;
        } else {
          _tmpServiceDetails = _cursor.getString(_cursorIndexOfServiceDetails);
        }
        _item.setServiceDetails(_tmpServiceDetails);
        final String _tmpFarmerDetails;
        if (_cursor.isNull(_cursorIndexOfFarmerDetails)) {
          _tmpFarmerDetails = null;
        } else {
          _tmpFarmerDetails = _cursor.getString(_cursorIndexOfFarmerDetails);
        }
        _item.setFarmerDetails(_tmpFarmerDetails);
        final String _tmpFarmDetails;
        if (_cursor.isNull(_cursorIndexOfFarmDetails)) {
          _tmpFarmDetails = null;
        } else {
          _tmpFarmDetails = _cursor.getString(_cursorIndexOfFarmDetails);
        }
        _item.setFarmDetails(_tmpFarmDetails);
        final String _tmpDistanceFromVillage;
        if (_cursor.isNull(_cursorIndexOfDistanceFromVillage)) {
          _tmpDistanceFromVillage = null;
        } else {
          _tmpDistanceFromVillage = _cursor.getString(_cursorIndexOfDistanceFromVillage);
        }
        _item.setDistanceFromVillage(_tmpDistanceFromVillage);
        final List<String> _tmpImagesList;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImagesList)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImagesList);
        }
        // The converter rebuilds the images list from the stored string, as in the other
        // row-building queries.
        _tmpImagesList = converter.stringToList(_tmp_4);
        _item.setImagesList(_tmpImagesList);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpAssignedRePhone;
        if (_cursor.isNull(_cursorIndexOfAssignedRePhone)) {
          _tmpAssignedRePhone = null;
        } else {
          _tmpAssignedRePhone = _cursor.getString(_cursorIndexOfAssignedRePhone);
        }
        _item.setAssignedRePhone(_tmpAssignedRePhone);
        final String _tmpAssignedReName;
        if (_cursor.isNull(_cursorIndexOfAssignedReName)) {
          _tmpAssignedReName = null;
        } else {
          _tmpAssignedReName = _cursor.getString(_cursorIndexOfAssignedReName);
        }
        _item.setAssignedReName(_tmpAssignedReName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to 10 rows whose startDate is at or after the given string and that are neither
   * cancelled nor completed, earliest first. The paid and deleted flags do not filter.
   */
  @Override
  public List<OrderItem> findUpcoming(final String startDate) {
    // cancelled = 0 and completed = 0 pick rows written with false. LIMIT 10 after the ascending
    // sort means that with 25 qualifying rows, the 10 with the smallest startDate strings come
    // back. The start bound is compared as text, as in findBetweenDates.
    final String _sql = "SELECT * FROM OrderItem WHERE startDate >= ? AND cancelled = 0 AND completed = 0 Order By startDate ASC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null start bound is bound as SQL NULL, and startDate >= NULL is never true, so the result
    // is empty.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfImplementId = CursorUtil.getColumnIndexOrThrow(_cursor, "implementId");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfPaidAt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAt");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "farmerName");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "village");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTimePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "timePeriod");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "billAmount");
      final int _cursorIndexOfImplement = CursorUtil.getColumnIndexOrThrow(_cursor, "implement");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfRemindAt = CursorUtil.getColumnIndexOrThrow(_cursor, "remindAt");
      final int _cursorIndexOfSystemOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemOrderId");
      final int _cursorIndexOfSystemFarmerName = CursorUtil.getColumnIndexOrThrow(_cursor, "systemFarmerName");
      final int _cursorIndexOfSystemFarmerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "systemFarmerPhone");
      final int _cursorIndexOfServiceDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDetails");
      final int _cursorIndexOfFarmerDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "farmerDetails");
      final int _cursorIndexOfFarmDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "farmDetails");
      final int _cursorIndexOfDistanceFromVillage = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromVillage");
      final int _cursorIndexOfImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesList");
      final int _cursorIndexOfPricingType = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingType");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfAssignedRePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedRePhone");
      final int _cursorIndexOfAssignedReName = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedReName");
      // getCount here is at most 10 because of the LIMIT clause.
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItem _item;
        _item = new OrderItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTid;
        _tmpTid = _cursor.getLong(_cursorIndexOfTid);
        _item.setTid(_tmpTid);
        final long _tmpImplementId;
        _tmpImplementId = _cursor.getLong(_cursorIndexOfImplementId);
        _item.setImplementId(_tmpImplementId);
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        _item.setCompleted(_tmpCompleted);
        final String _tmpCompletedAt;
        if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
          _tmpCompletedAt = null;
        } else {
          _tmpCompletedAt = _cursor.getString(_cursorIndexOfCompletedAt);
        }
        _item.setCompletedAt(_tmpCompletedAt);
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
        final String _tmpFarmerName;
        if (_cursor.isNull(_cursorIndexOfFarmerName)) {
          _tmpFarmerName = null;
        } else {
          _tmpFarmerName = _cursor.getString(_cursorIndexOfFarmerName);
        }
        _item.setFarmerName(_tmpFarmerName);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpVillage;
        if (_cursor.isNull(_cursorIndexOfVillage)) {
          _tmpVillage = null;
        } else {
          _tmpVillage = _cursor.getString(_cursorIndexOfVillage);
        }
        _item.setVillage(_tmpVillage);
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        _item.setStartDate(_tmpStartDate);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final int _tmpTimePeriod;
        _tmpTimePeriod = _cursor.getInt(_cursorIndexOfTimePeriod);
        _item.setTimePeriod(_tmpTimePeriod);
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        _item.setArea(_tmpArea);
        final int _tmpBillAmount;
        // billAmount is read with getInt, as in the other row-building queries.
        _tmpBillAmount = _cursor.getInt(_cursorIndexOfBillAmount);
        _item.setBillAmount(_tmpBillAmount);
        final String _tmpImplement;
        if (_cursor.isNull(_cursorIndexOfImplement)) {
          _tmpImplement = null;
        } else {
          _tmpImplement = _cursor.getString(_cursorIndexOfImplement);
        }
        _item.setImplement(_tmpImplement);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpRemindAt;
        if (_cursor.isNull(_cursorIndexOfRemindAt)) {
          _tmpRemindAt = null;
        } else {
          _tmpRemindAt = _cursor.getString(_cursorIndexOfRemindAt);
        }
        _item.setRemindAt(_tmpRemindAt);
        final String _tmpSystemOrderId;
        if (_cursor.isNull(_cursorIndexOfSystemOrderId)) {
          _tmpSystemOrderId = null;
        } else {
          _tmpSystemOrderId = _cursor.getString(_cursorIndexOfSystemOrderId);
        }
        _item.setSystemOrderId(_tmpSystemOrderId);
        final String _tmpSystemFarmerName;
        if (_cursor.isNull(_cursorIndexOfSystemFarmerName)) {
          _tmpSystemFarmerName = null;
        } else {
          _tmpSystemFarmerName = _cursor.getString(_cursorIndexOfSystemFarmerName);
        }
        _item.setSystemFarmerName(_tmpSystemFarmerName);
        final String _tmpSystemFarmerPhone;
        if (_cursor.isNull(_cursorIndexOfSystemFarmerPhone)) {
          _tmpSystemFarmerPhone = null;
        } else {
          _tmpSystemFarmerPhone = _cursor.getString(_cursorIndexOfSystemFarmerPhone);
        }
        _item.setSystemFarmerPhone(_tmpSystemFarmerPhone);
        final String _tmpServiceDetails;
        if (_cursor.isNull(_cursorIndexOfServiceDetails)) {
          _tmpServiceDetails = null;
        } else {
          _tmpServiceDetails = _cursor.getString(_cursorIndexOfServiceDetails);
        }
        _item.setServiceDetails(_tmpServiceDetails);
        final String _tmpFarmerDetails;
        if (_cursor.isNull(_cursorIndexOfFarmerDetails)) {
          _tmpFarmerDetails = null;
        } else {
          _tmpFarmerDetails = _cursor.getString(_cursorIndexOfFarmerDetails);
        }
        _item.setFarmerDetails(_tmpFarmerDetails);
        final String _tmpFarmDetails;
        if (_cursor.isNull(_cursorIndexOfFarmDetails)) {
          _tmpFarmDetails = null;
        } else {
          _tmpFarmDetails = _cursor.getString(_cursorIndexOfFarmDetails);
        }
        _item.setFarmDetails(_tmpFarmDetails);
        final String _tmpDistanceFromVillage;
        if (_cursor.isNull(_cursorIndexOfDistanceFromVillage)) {
          _tmpDistanceFromVillage = null;
        } else {
          _tmpDistanceFromVillage = _cursor.getString(_cursorIndexOfDistanceFromVillage);
        }
        _item.setDistanceFromVillage(_tmpDistanceFromVillage);
        final List<String> _tmpImagesList;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfImagesList)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfImagesList);
        }
        // The images list is rebuilt by the converter, as in the other row-building queries.
        _tmpImagesList = converter.stringToList(_tmp_4);
        _item.setImagesList(_tmpImagesList);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpAssignedRePhone;
        if (_cursor.isNull(_cursorIndexOfAssignedRePhone)) {
          _tmpAssignedRePhone = null;
        } else {
          _tmpAssignedRePhone = _cursor.getString(_cursorIndexOfAssignedRePhone);
        }
        _item.setAssignedRePhone(_tmpAssignedRePhone);
        final String _tmpAssignedReName;
        if (_cursor.isNull(_cursorIndexOfAssignedReName)) {
          _tmpAssignedReName = null;
        } else {
          _tmpAssignedReName = _cursor.getString(_cursorIndexOfAssignedReName);
        }
        _item.setAssignedReName(_tmpAssignedReName);
        // Only rows that passed the SQL filter reach this point; no further filtering happens in
        // Java.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the startDate of every row not marked cancelled, completed rows included. Duplicates
   * are kept, so two orders on one date give two entries. A NULL startDate appears as a null
   * element. There is no ORDER BY.
   */
  @Override
  public List<String> getStartDates() {
    final String _sql = "SELECT startDate FROM OrderItem WHERE cancelled = 0";
    // The query takes no arguments, hence a count of 0 when it is taken from the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects one column, so index 0 is read directly with no name lookup.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      // An empty table or one with only cancelled rows gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns Java's shared immutable empty list; adding to it throws UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
