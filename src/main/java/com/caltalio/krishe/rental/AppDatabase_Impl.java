package com.caltalio.krishe.rental;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.dao.TransactionDao;
import app.dao.TransactionDaoImpl;
import app.dao.FuelExpenseDao;
import app.dao.FuelExpenseDao_Impl;
import app.dao.ServicingExpenseDao;
import app.dao.ServicingExpenseDao_Impl;
import app.implement.dao.TractorImplementDao;
import app.implement.dao.TractorImplementDao_Impl;
import app.dao.OrderItemDao;
import app.dao.OrderItemDaoImpl;
import app.dao.CustomerDao;
import app.dao.CustomerDaoImpl;
import app.dealer.dao.DealerDao;
import app.dealer.dao.DealerDaoImpl;
import com.caltalio.krishe.rental.features.security.data.local.daos.SecurityAlertsDao;
import com.caltalio.krishe.rental.features.security.data.local.daos.SecurityAlertsDao_Impl;
import com.caltalio.krishe.rental.features.security.data.local.daos.GeofenceDetailsDao;
import com.caltalio.krishe.rental.features.security.data.local.daos.GeofenceDetailsDao_Impl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile TransactionDao _transactionDao;

  private volatile FuelExpenseDao _fuelExpenseDao;

  private volatile ServicingExpenseDao _servicingExpenseDao;

  private volatile TractorImplementDao _tractorImplementDao;

  private volatile OrderItemDao _orderItemDao;

  private volatile CustomerDao _customerDao;

  private volatile DealerDao _dealerDao;

  private volatile SecurityAlertsDao _securityAlertsDao;

  private volatile GeofenceDetailsDao _geofenceDetailsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(35) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Customer` (`name` TEXT, `mobile` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL DEFAULT 0, `mobileNumeric` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `amountSign` TEXT, `farmArea` REAL NOT NULL, `crops` TEXT, `areaUnits` TEXT, `editTime` INTEGER NOT NULL DEFAULT 1000, `syncTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`mobile`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Transaction` (`mobile` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionDateTime` INTEGER NOT NULL, `userTransactionDateTime` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL DEFAULT 0, `dueDateTime` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `effectiveAmount` INTEGER NOT NULL, `flag` TEXT, `paymentType` TEXT, `workUnit` TEXT, `workArea` REAL NOT NULL, `requiredTime` INTEGER NOT NULL, `workType` TEXT, `cropType` TEXT, `_month` TEXT, `editTime` INTEGER NOT NULL DEFAULT 1000, `syncTime` INTEGER NOT NULL DEFAULT 0, `patchId` INTEGER NOT NULL, `tractorId` INTEGER NOT NULL, `implement` TEXT, `orderId` INTEGER NOT NULL, FOREIGN KEY(`mobile`) REFERENCES `Customer`(`mobile`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Transaction_mobile` ON `Transaction` (`mobile`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FuelExpense` (`id` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `cost` REAL NOT NULL, `editTime` INTEGER NOT NULL, `expenseDate` TEXT, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ServicingExpense` (`id` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `cost` INTEGER NOT NULL, `description` TEXT, `editTime` INTEGER NOT NULL, `expenseDate` TEXT, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrderItem` (`id` INTEGER NOT NULL, `tid` INTEGER NOT NULL, `implementId` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `completedAt` TEXT, `paid` INTEGER NOT NULL, `paidAt` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cancelled` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL, `farmerName` TEXT, `phoneNumber` TEXT, `source` TEXT, `village` TEXT, `startDate` TEXT, `time` TEXT, `timePeriod` INTEGER NOT NULL, `area` TEXT, `billAmount` INTEGER NOT NULL, `implement` TEXT, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `remindAt` TEXT, `systemOrderId` TEXT, `systemFarmerName` TEXT, `systemFarmerPhone` TEXT, `serviceDetails` TEXT, `farmerDetails` TEXT, `farmDetails` TEXT, `distanceFromVillage` TEXT, `imagesList` TEXT DEFAULT '[]', `pricingType` TEXT, `endDate` TEXT, `category` TEXT, `assignedRePhone` TEXT, `assignedReName` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TractorImplement` (`category` TEXT, `id` INTEGER NOT NULL, `globalIid` TEXT, `type` TEXT, `model` TEXT, `name` TEXT, `pricePerDay` INTEGER, `pricePerHour` INTEGER, `pricePerAcre` INTEGER, `userId` INTEGER NOT NULL, `available` INTEGER NOT NULL DEFAULT 1, `tractorId` INTEGER NOT NULL, `rate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DealerOrderItem` (`billAmount` INTEGER NOT NULL, `id` INTEGER NOT NULL, `dealerId` INTEGER NOT NULL, `implementId` INTEGER NOT NULL, `userName` TEXT, `userPhone` TEXT, `startTimestamp` TEXT, `startDate` TEXT, `duration` INTEGER NOT NULL, `area` TEXT, `completedAt` TEXT, `completed` INTEGER NOT NULL DEFAULT 0, `paid` INTEGER NOT NULL DEFAULT 0, `paidAt` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `cancelled` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0, `remindAt` TEXT, `pricingType` TEXT, `endDate` TEXT, `orderId` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DealerImplement` (`id` INTEGER NOT NULL, `implementModelId` INTEGER NOT NULL, `implementType` TEXT, `price` INTEGER NOT NULL, `priceUnit` TEXT, `implementModel` TEXT, `implementImageUrl` TEXT, `pricePerAcre` INTEGER, `pricePerHour` INTEGER, `pricePerDay` INTEGER, `available` INTEGER NOT NULL DEFAULT 1, `category` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SecurityAlerts` (`id` INTEGER NOT NULL, `alertId` INTEGER NOT NULL, `timeStamp` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` REAL, `centerLatitude` REAL, `centerLongitude` REAL, `speed` INTEGER NOT NULL, `alertIconUrl` TEXT NOT NULL, `isSeen` INTEGER NOT NULL, `timeStampInLong` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `day` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GeofenceDetails` (`geoId` INTEGER NOT NULL, `name` TEXT, `tractor` INTEGER NOT NULL, `status` INTEGER NOT NULL, `radius` REAL NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `isLive` INTEGER NOT NULL, `isDefaultGeofence` INTEGER NOT NULL, PRIMARY KEY(`geoId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e2c4a7b1d3f5e6a8b0c2d4e6f8a1b3c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Customer`");
        db.execSQL("DROP TABLE IF EXISTS `Transaction`");
        db.execSQL("DROP TABLE IF EXISTS `FuelExpense`");
        db.execSQL("DROP TABLE IF EXISTS `ServicingExpense`");
        db.execSQL("DROP TABLE IF EXISTS `OrderItem`");
        db.execSQL("DROP TABLE IF EXISTS `TractorImplement`");
        db.execSQL("DROP TABLE IF EXISTS `DealerOrderItem`");
        db.execSQL("DROP TABLE IF EXISTS `DealerImplement`");
        db.execSQL("DROP TABLE IF EXISTS `SecurityAlerts`");
        db.execSQL("DROP TABLE IF EXISTS `GeofenceDetails`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCustomer = new HashMap<String, TableInfo.Column>(11);
        _columnsCustomer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("mobileNumeric", new TableInfo.Column("mobileNumeric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("amountSign", new TableInfo.Column("amountSign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("farmArea", new TableInfo.Column("farmArea", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("crops", new TableInfo.Column("crops", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("areaUnits", new TableInfo.Column("areaUnits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("editTime", new TableInfo.Column("editTime", "INTEGER", true, 0, "1000", TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomer.put("syncTime", new TableInfo.Column("syncTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomer = new TableInfo("Customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
        final TableInfo _existingCustomer = TableInfo.read(db, "Customer");
        if (!_infoCustomer.equals(_existingCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "Customer(com.caltalio.krishe.rental.DBModels.Customer).\n"
                  + " Expected:\n" + _infoCustomer + "\n"
                  + " Found:\n" + _existingCustomer);
        }
        final HashMap<String, TableInfo.Column> _columnsTransaction = new HashMap<String, TableInfo.Column>(22);
        _columnsTransaction.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("transactionDateTime", new TableInfo.Column("transactionDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("userTransactionDateTime", new TableInfo.Column("userTransactionDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("dueDateTime", new TableInfo.Column("dueDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("effectiveAmount", new TableInfo.Column("effectiveAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("workUnit", new TableInfo.Column("workUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("workArea", new TableInfo.Column("workArea", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("requiredTime", new TableInfo.Column("requiredTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("workType", new TableInfo.Column("workType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("cropType", new TableInfo.Column("cropType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("_month", new TableInfo.Column("_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("editTime", new TableInfo.Column("editTime", "INTEGER", true, 0, "1000", TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("syncTime", new TableInfo.Column("syncTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("patchId", new TableInfo.Column("patchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("tractorId", new TableInfo.Column("tractorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("implement", new TableInfo.Column("implement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransaction.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransaction = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTransaction.add(new TableInfo.ForeignKey("Customer", "CASCADE", "NO ACTION", Arrays.asList("mobile"), Arrays.asList("mobile")));
        final HashSet<TableInfo.Index> _indicesTransaction = new HashSet<TableInfo.Index>(1);
        _indicesTransaction.add(new TableInfo.Index("index_Transaction_mobile", false, Arrays.asList("mobile"), Arrays.asList("ASC")));
        final TableInfo _infoTransaction = new TableInfo("Transaction", _columnsTransaction, _foreignKeysTransaction, _indicesTransaction);
        final TableInfo _existingTransaction = TableInfo.read(db, "Transaction");
        if (!_infoTransaction.equals(_existingTransaction)) {
          return new RoomOpenHelper.ValidationResult(false, "Transaction(com.caltalio.krishe.rental.DBModels.Transaction).\n"
                  + " Expected:\n" + _infoTransaction + "\n"
                  + " Found:\n" + _existingTransaction);
        }
        final HashMap<String, TableInfo.Column> _columnsFuelExpense = new HashMap<String, TableInfo.Column>(7);
        _columnsFuelExpense.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelExpense.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelExpense.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelExpense.put("cost", new TableInfo.Column("cost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelExpense.put("editTime", new TableInfo.Column("editTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelExpense.put("expenseDate", new TableInfo.Column("expenseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelExpense.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFuelExpense = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFuelExpense = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFuelExpense = new TableInfo("FuelExpense", _columnsFuelExpense, _foreignKeysFuelExpense, _indicesFuelExpense);
        final TableInfo _existingFuelExpense = TableInfo.read(db, "FuelExpense");
        if (!_infoFuelExpense.equals(_existingFuelExpense)) {
          return new RoomOpenHelper.ValidationResult(false, "FuelExpense(app.servicing.entity.ExpenseRecord).\n"
                  + " Expected:\n" + _infoFuelExpense + "\n"
                  + " Found:\n" + _existingFuelExpense);
        }
        final HashMap<String, TableInfo.Column> _columnsServicingExpense = new HashMap<String, TableInfo.Column>(7);
        _columnsServicingExpense.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicingExpense.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicingExpense.put("cost", new TableInfo.Column("cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicingExpense.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicingExpense.put("editTime", new TableInfo.Column("editTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicingExpense.put("expenseDate", new TableInfo.Column("expenseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicingExpense.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServicingExpense = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServicingExpense = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServicingExpense = new TableInfo("ServicingExpense", _columnsServicingExpense, _foreignKeysServicingExpense, _indicesServicingExpense);
        final TableInfo _existingServicingExpense = TableInfo.read(db, "ServicingExpense");
        if (!_infoServicingExpense.equals(_existingServicingExpense)) {
          return new RoomOpenHelper.ValidationResult(false, "ServicingExpense(app.servicing.entity.ServicingExpense).\n"
                  + " Expected:\n" + _infoServicingExpense + "\n"
                  + " Found:\n" + _existingServicingExpense);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderItem = new HashMap<String, TableInfo.Column>(38);
        _columnsOrderItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("tid", new TableInfo.Column("tid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("implementId", new TableInfo.Column("implementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("completedAt", new TableInfo.Column("completedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("paidAt", new TableInfo.Column("paidAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("cancelled", new TableInfo.Column("cancelled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("farmerName", new TableInfo.Column("farmerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("village", new TableInfo.Column("village", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("timePeriod", new TableInfo.Column("timePeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("billAmount", new TableInfo.Column("billAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("implement", new TableInfo.Column("implement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("remindAt", new TableInfo.Column("remindAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("systemOrderId", new TableInfo.Column("systemOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("systemFarmerName", new TableInfo.Column("systemFarmerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("systemFarmerPhone", new TableInfo.Column("systemFarmerPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("serviceDetails", new TableInfo.Column("serviceDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("farmerDetails", new TableInfo.Column("farmerDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("farmDetails", new TableInfo.Column("farmDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("distanceFromVillage", new TableInfo.Column("distanceFromVillage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("imagesList", new TableInfo.Column("imagesList", "TEXT", false, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("pricingType", new TableInfo.Column("pricingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("assignedRePhone", new TableInfo.Column("assignedRePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderItem.put("assignedReName", new TableInfo.Column("assignedReName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderItem = new TableInfo("OrderItem", _columnsOrderItem, _foreignKeysOrderItem, _indicesOrderItem);
        final TableInfo _existingOrderItem = TableInfo.read(db, "OrderItem");
        if (!_infoOrderItem.equals(_existingOrderItem)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderItem(com.caltalio.krishe.rental.models.OrderItem).\n"
                  + " Expected:\n" + _infoOrderItem + "\n"
                  + " Found:\n" + _existingOrderItem);
        }
        final HashMap<String, TableInfo.Column> _columnsTractorImplement = new HashMap<String, TableInfo.Column>(13);
        _columnsTractorImplement.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorImplement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorImplement.put("globalIid", new TableInfo.Column("globalIid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorImplement.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorImplement.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorImplement.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorImplement.put("pricePerDay", new TableInfo.Column("pricePerDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorImplement.put("pricePerHour", new TableInfo.Column("pricePerHour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorImplement.put("pricePerAcre", new TableInfo.Column("pricePerAcre", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorImplement.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorImplement.put("available", new TableInfo.Column("available", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorImplement.put("tractorId", new TableInfo.Column("tractorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTractorImplement.put("rate", new TableInfo.Column("rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTractorImplement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTractorImplement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTractorImplement = new TableInfo("TractorImplement", _columnsTractorImplement, _foreignKeysTractorImplement, _indicesTractorImplement);
        final TableInfo _existingTractorImplement = TableInfo.read(db, "TractorImplement");
        if (!_infoTractorImplement.equals(_existingTractorImplement)) {
          return new RoomOpenHelper.ValidationResult(false, "TractorImplement(com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement).\n"
                  + " Expected:\n" + _infoTractorImplement + "\n"
                  + " Found:\n" + _existingTractorImplement);
        }
        final HashMap<String, TableInfo.Column> _columnsDealerOrderItem = new HashMap<String, TableInfo.Column>(22);
        _columnsDealerOrderItem.put("billAmount", new TableInfo.Column("billAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("dealerId", new TableInfo.Column("dealerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("implementId", new TableInfo.Column("implementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("userPhone", new TableInfo.Column("userPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("startTimestamp", new TableInfo.Column("startTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("completedAt", new TableInfo.Column("completedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("paidAt", new TableInfo.Column("paidAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("cancelled", new TableInfo.Column("cancelled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("remindAt", new TableInfo.Column("remindAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("pricingType", new TableInfo.Column("pricingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerOrderItem.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDealerOrderItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDealerOrderItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDealerOrderItem = new TableInfo("DealerOrderItem", _columnsDealerOrderItem, _foreignKeysDealerOrderItem, _indicesDealerOrderItem);
        final TableInfo _existingDealerOrderItem = TableInfo.read(db, "DealerOrderItem");
        if (!_infoDealerOrderItem.equals(_existingDealerOrderItem)) {
          return new RoomOpenHelper.ValidationResult(false, "DealerOrderItem(com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem).\n"
                  + " Expected:\n" + _infoDealerOrderItem + "\n"
                  + " Found:\n" + _existingDealerOrderItem);
        }
        final HashMap<String, TableInfo.Column> _columnsDealerImplement = new HashMap<String, TableInfo.Column>(12);
        _columnsDealerImplement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerImplement.put("implementModelId", new TableInfo.Column("implementModelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerImplement.put("implementType", new TableInfo.Column("implementType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerImplement.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerImplement.put("priceUnit", new TableInfo.Column("priceUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerImplement.put("implementModel", new TableInfo.Column("implementModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerImplement.put("implementImageUrl", new TableInfo.Column("implementImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerImplement.put("pricePerAcre", new TableInfo.Column("pricePerAcre", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerImplement.put("pricePerHour", new TableInfo.Column("pricePerHour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerImplement.put("pricePerDay", new TableInfo.Column("pricePerDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerImplement.put("available", new TableInfo.Column("available", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerImplement.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDealerImplement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDealerImplement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDealerImplement = new TableInfo("DealerImplement", _columnsDealerImplement, _foreignKeysDealerImplement, _indicesDealerImplement);
        final TableInfo _existingDealerImplement = TableInfo.read(db, "DealerImplement");
        if (!_infoDealerImplement.equals(_existingDealerImplement)) {
          return new RoomOpenHelper.ValidationResult(false, "DealerImplement(com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement).\n"
                  + " Expected:\n" + _infoDealerImplement + "\n"
                  + " Found:\n" + _existingDealerImplement);
        }
        final HashMap<String, TableInfo.Column> _columnsSecurityAlerts = new HashMap<String, TableInfo.Column>(17);
        _columnsSecurityAlerts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("alertId", new TableInfo.Column("alertId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("radius", new TableInfo.Column("radius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("centerLatitude", new TableInfo.Column("centerLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("centerLongitude", new TableInfo.Column("centerLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("alertIconUrl", new TableInfo.Column("alertIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("timeStampInLong", new TableInfo.Column("timeStampInLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurityAlerts.put("day", new TableInfo.Column("day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecurityAlerts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecurityAlerts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSecurityAlerts = new TableInfo("SecurityAlerts", _columnsSecurityAlerts, _foreignKeysSecurityAlerts, _indicesSecurityAlerts);
        final TableInfo _existingSecurityAlerts = TableInfo.read(db, "SecurityAlerts");
        if (!_infoSecurityAlerts.equals(_existingSecurityAlerts)) {
          return new RoomOpenHelper.ValidationResult(false, "SecurityAlerts(com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts).\n"
                  + " Expected:\n" + _infoSecurityAlerts + "\n"
                  + " Found:\n" + _existingSecurityAlerts);
        }
        final HashMap<String, TableInfo.Column> _columnsGeofenceDetails = new HashMap<String, TableInfo.Column>(9);
        _columnsGeofenceDetails.put("geoId", new TableInfo.Column("geoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetails.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetails.put("tractor", new TableInfo.Column("tractor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetails.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetails.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetails.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetails.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetails.put("isLive", new TableInfo.Column("isLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetails.put("isDefaultGeofence", new TableInfo.Column("isDefaultGeofence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofenceDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeofenceDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofenceDetails = new TableInfo("GeofenceDetails", _columnsGeofenceDetails, _foreignKeysGeofenceDetails, _indicesGeofenceDetails);
        final TableInfo _existingGeofenceDetails = TableInfo.read(db, "GeofenceDetails");
        if (!_infoGeofenceDetails.equals(_existingGeofenceDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "GeofenceDetails(com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails).\n"
                  + " Expected:\n" + _infoGeofenceDetails + "\n"
                  + " Found:\n" + _existingGeofenceDetails);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9e2c4a7b1d3f5e6a8b0c2d4e6f8a1b3c", "3b5d7f9a1c2e4f6a8b0d2c4e6a8f0b1d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Customer","Transaction","FuelExpense","ServicingExpense","OrderItem","TractorImplement","DealerOrderItem","DealerImplement","SecurityAlerts","GeofenceDetails");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `Customer`");
      _db.execSQL("DELETE FROM `Transaction`");
      _db.execSQL("DELETE FROM `FuelExpense`");
      _db.execSQL("DELETE FROM `ServicingExpense`");
      _db.execSQL("DELETE FROM `OrderItem`");
      _db.execSQL("DELETE FROM `TractorImplement`");
      _db.execSQL("DELETE FROM `DealerOrderItem`");
      _db.execSQL("DELETE FROM `DealerImplement`");
      _db.execSQL("DELETE FROM `SecurityAlerts`");
      _db.execSQL("DELETE FROM `GeofenceDetails`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TransactionDao.class, TransactionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FuelExpenseDao.class, FuelExpenseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServicingExpenseDao.class, ServicingExpenseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TractorImplementDao.class, TractorImplementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderItemDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CustomerDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DealerDao.class, DealerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SecurityAlertsDao.class, SecurityAlertsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeofenceDetailsDao.class, GeofenceDetailsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDaoImpl(this);
        }
        return _transactionDao;
      }
    }
  }

  @Override
  public FuelExpenseDao fuelExpenseDao() {
    if (_fuelExpenseDao != null) {
      return _fuelExpenseDao;
    } else {
      synchronized(this) {
        if(_fuelExpenseDao == null) {
          _fuelExpenseDao = new FuelExpenseDao_Impl(this);
        }
        return _fuelExpenseDao;
      }
    }
  }

  @Override
  public ServicingExpenseDao servicingExpenseDao() {
    if (_servicingExpenseDao != null) {
      return _servicingExpenseDao;
    } else {
      synchronized(this) {
        if(_servicingExpenseDao == null) {
          _servicingExpenseDao = new ServicingExpenseDao_Impl(this);
        }
        return _servicingExpenseDao;
      }
    }
  }

  @Override
  public TractorImplementDao tractorImplementDao() {
    if (_tractorImplementDao != null) {
      return _tractorImplementDao;
    } else {
      synchronized(this) {
        if(_tractorImplementDao == null) {
          _tractorImplementDao = new TractorImplementDao_Impl(this);
        }
        return _tractorImplementDao;
      }
    }
  }

  @Override
  public OrderItemDao orderItemDao() {
    if (_orderItemDao != null) {
      return _orderItemDao;
    } else {
      synchronized(this) {
        if(_orderItemDao == null) {
          _orderItemDao = new OrderItemDaoImpl(this);
        }
        return _orderItemDao;
      }
    }
  }

  @Override
  public CustomerDao customerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDaoImpl(this);
        }
        return _customerDao;
      }
    }
  }

  @Override
  public DealerDao dealerDao() {
    if (_dealerDao != null) {
      return _dealerDao;
    } else {
      synchronized(this) {
        if(_dealerDao == null) {
          _dealerDao = new DealerDaoImpl(this);
        }
        return _dealerDao;
      }
    }
  }

  @Override
  public SecurityAlertsDao securityAlertsDao() {
    if (_securityAlertsDao != null) {
      return _securityAlertsDao;
    } else {
      synchronized(this) {
        if(_securityAlertsDao == null) {
          _securityAlertsDao = new SecurityAlertsDao_Impl(this);
        }
        return _securityAlertsDao;
      }
    }
  }

  @Override
  public GeofenceDetailsDao geofenceDetailsDao() {
    if (_geofenceDetailsDao != null) {
      return _geofenceDetailsDao;
    } else {
      synchronized(this) {
        if(_geofenceDetailsDao == null) {
          _geofenceDetailsDao = new GeofenceDetailsDao_Impl(this);
        }
        return _geofenceDetailsDao;
      }
    }
  }
}
