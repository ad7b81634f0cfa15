package com.caltalio.krishe.rental.features.accountingnew.data.local;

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

import app.data.ActivityDao;
import app.data.ActivityDao_Impl;
import app.data.ChannelDao;
import app.data.PeopleChannelDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountingDatabase_Impl extends AccountingDatabase {
  private volatile ChannelDao _channelDao;

  private volatile ActivityDao _activityDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `PeopleChannel` (`channelId` TEXT NOT NULL, `personName` TEXT NOT NULL, `personNumber` TEXT NOT NULL, `notificationCount` TEXT, `isSynced` INTEGER NOT NULL, `totalIncome` INTEGER NOT NULL, `totalExpense` INTEGER NOT NULL, `reminderCount` INTEGER NOT NULL, `lastModified` INTEGER, PRIMARY KEY(`personNumber`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PeopleActivity` (`id` TEXT NOT NULL, `patchId` INTEGER, `activityType` TEXT, `activityTs` TEXT, `note` TEXT, `isDeleted` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `channelId` TEXT NOT NULL, `source` TEXT NOT NULL, `reminderTsMillis` INTEGER NOT NULL, `text` TEXT, `amount` INTEGER NOT NULL, `tripDate` TEXT, `type` TEXT NOT NULL, `comments` TEXT NOT NULL, `workType` TEXT NOT NULL, `transactionDate` TEXT NOT NULL, `transactionTs` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `loadUrl` TEXT NOT NULL, `remindTs` TEXT NOT NULL, `reminderComments` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PeopleReminder` (`remindTs` TEXT NOT NULL, `reminderComments` TEXT NOT NULL, `id` TEXT NOT NULL, `channelId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c1f0f6e2a8d4b7e9c3a1d2f4e6b8a01')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `PeopleChannel`");
        db.execSQL("DROP TABLE IF EXISTS `PeopleActivity`");
        db.execSQL("DROP TABLE IF EXISTS `PeopleReminder`");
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
        final HashMap<String, TableInfo.Column> _columnsPeopleChannel = new HashMap<String, TableInfo.Column>(9);
        _columnsPeopleChannel.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleChannel.put("personName", new TableInfo.Column("personName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleChannel.put("personNumber", new TableInfo.Column("personNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleChannel.put("notificationCount", new TableInfo.Column("notificationCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleChannel.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleChannel.put("totalIncome", new TableInfo.Column("totalIncome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleChannel.put("totalExpense", new TableInfo.Column("totalExpense", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleChannel.put("reminderCount", new TableInfo.Column("reminderCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleChannel.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeopleChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeopleChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPeopleChannel = new TableInfo("PeopleChannel", _columnsPeopleChannel, _foreignKeysPeopleChannel, _indicesPeopleChannel);
        final TableInfo _existingPeopleChannel = TableInfo.read(db, "PeopleChannel");
        if (!_infoPeopleChannel.equals(_existingPeopleChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "PeopleChannel(app.people.model.PeopleChannel).\n"
                  + " Expected:\n" + _infoPeopleChannel + "\n"
                  + " Found:\n" + _existingPeopleChannel);
        }
        final HashMap<String, TableInfo.Column> _columnsPeopleActivity = new HashMap<String, TableInfo.Column>(22);
        _columnsPeopleActivity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("patchId", new TableInfo.Column("patchId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("activityType", new TableInfo.Column("activityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("activityTs", new TableInfo.Column("activityTs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("reminderTsMillis", new TableInfo.Column("reminderTsMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("tripDate", new TableInfo.Column("tripDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("workType", new TableInfo.Column("workType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("transactionDate", new TableInfo.Column("transactionDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("transactionTs", new TableInfo.Column("transactionTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("loadUrl", new TableInfo.Column("loadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("remindTs", new TableInfo.Column("remindTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleActivity.put("reminderComments", new TableInfo.Column("reminderComments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeopleActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeopleActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPeopleActivity = new TableInfo("PeopleActivity", _columnsPeopleActivity, _foreignKeysPeopleActivity, _indicesPeopleActivity);
        final TableInfo _existingPeopleActivity = TableInfo.read(db, "PeopleActivity");
        if (!_infoPeopleActivity.equals(_existingPeopleActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "PeopleActivity(app.people.model.PeopleActivity).\n"
                  + " Expected:\n" + _infoPeopleActivity + "\n"
                  + " Found:\n" + _existingPeopleActivity);
        }
        final HashMap<String, TableInfo.Column> _columnsPeopleReminder = new HashMap<String, TableInfo.Column>(4);
        _columnsPeopleReminder.put("remindTs", new TableInfo.Column("remindTs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleReminder.put("reminderComments", new TableInfo.Column("reminderComments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleReminder.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeopleReminder.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeopleReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeopleReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPeopleReminder = new TableInfo("PeopleReminder", _columnsPeopleReminder, _foreignKeysPeopleReminder, _indicesPeopleReminder);
        final TableInfo _existingPeopleReminder = TableInfo.read(db, "PeopleReminder");
        if (!_infoPeopleReminder.equals(_existingPeopleReminder)) {
          return new RoomOpenHelper.ValidationResult(false, "PeopleReminder(app.people.model.PeopleReminder).\n"
                  + " Expected:\n" + _infoPeopleReminder + "\n"
                  + " Found:\n" + _existingPeopleReminder);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c1f0f6e2a8d4b7e9c3a1d2f4e6b8a01", "0b7d3c9e1f5a2b4c6d8e0f1a3b5c7d9e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PeopleChannel","PeopleActivity","PeopleReminder");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PeopleChannel`");
      _db.execSQL("DELETE FROM `PeopleActivity`");
      _db.execSQL("DELETE FROM `PeopleReminder`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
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
    _typeConvertersMap.put(ChannelDao.class, PeopleChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActivityDao.class, ActivityDao_Impl.getRequiredConverters());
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
  public ChannelDao ledgerDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new PeopleChannelDao_Impl(this);
        }
        return _channelDao;
      }
    }
  }

  @Override
  public ActivityDao accountingDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new ActivityDao_Impl(this);
        }
        return _activityDao;
      }
    }
  }
}
