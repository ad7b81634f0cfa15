/*
 * Defines the app's Room database and hands out one shared instance of it. The database holds
 * customers, transactions, expenses, order items, tractor implements, dealer orders and
 * implements, security alerts and geofences. The abstract DAO accessors are implemented by Room
 * and give callers typed access to those tables. The companion object holds a chain of Migration
 * objects, each moving the stored schema up by exactly one version with raw SQL, so a database at
 * any version from 11 to 34 reaches 35 by running them in sequence. getDatabase builds the
 * instance on its first call with every migration registered and returns the cached reference
 * afterwards.
 */
package com.caltalio.krishe.rental

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.CustomerDao
import app.dao.FuelExpenseDao
import app.dao.OrderItemDao
import app.dao.ServicingExpenseDao
import app.dao.TransactionDao
import app.dealer.dao.DealerDao
import app.implement.dao.TractorImplementDao
import app.remote2.AppConstants
import app.remote2.StringListConverter
import app.servicing.entity.ExpenseRecord
import app.servicing.entity.ServicingExpense
import com.caltalio.krishe.rental.DBModels.Customer
import com.caltalio.krishe.rental.DBModels.Transaction
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.caltalio.krishe.rental.features.security.data.local.daos.GeofenceDetailsDao
import com.caltalio.krishe.rental.features.security.data.local.daos.SecurityAlertsDao
import com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.caltalio.krishe.rental.models.OrderItem

/**
 * After migrations run, Room checks that the tables on disk match the schema implied by these
 * entities and throws on open if they differ. Raising version therefore needs a matching Migration
 * from the previous number, registered in getDatabase. exportSchema writes each version's schema
 * as JSON at build time.
 */
@Database(
    entities = [Customer::class, Transaction::class, ExpenseRecord::class, ServicingExpense::class,
        OrderItem::class, TractorImplement::class, DealerOrderItem::class, DealerImplement::class
        ,SecurityAlerts::class,GeofenceDetails::class
                ],
    version = 35,
    exportSchema = true
)
/**
 * Declared at class level, so StringListConverter is available to every entity and DAO in this
 * database.
 */
@TypeConverters(StringListConverter::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the bodies of these abstract accessors; each returns a DAO bound to this
     * database instance.
     */
    abstract fun transactionDao(): TransactionDao

    abstract fun fuelExpenseDao(): FuelExpenseDao

    abstract fun servicingExpenseDao(): ServicingExpenseDao

    abstract fun tractorImplementDao(): TractorImplementDao

    abstract fun orderItemDao(): OrderItemDao

    abstract  fun customerDao() :CustomerDao

    abstract fun dealerDao() : DealerDao

    abstract fun securityAlertsDao(): SecurityAlertsDao

    abstract fun geofenceDetailsDao(): GeofenceDetailsDao


    /**
     * Holds the shared instance and every migration step; all are created once per process along
     * with the class.
     */
    companion object {

        // For Singleton instantiation
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * SQLite only allows ADD COLUMN with NOT NULL when a default is given, so rows already
         * present get cancelled = 0.
         */
        private val migration11To12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'cancelled' INTEGER DEFAULT 0 NOT NULL")
            }
        }

        /**
         * The expense date and address columns are nullable, so old rows read back as null. The
         * coordinate columns are NOT NULL, so every existing order gets the fixed default latitude
         * and longitude given here.
         */
        private val migration12to13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'FuelExpense' ADD COLUMN 'expenseDate' TEXT")
                database.execSQL("ALTER TABLE 'ServicingExpense' ADD COLUMN 'expenseDate' TEXT")
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'address' TEXT")
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'latitude' DOUBLE DEFAULT 19.076090 NOT NULL")
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'longitude' DOUBLE DEFAULT 72.877426 NOT NULL")
            }
        }

        /**
         * Adds a deleted flag, defaulting to 0, to orders. It also adds three nullable columns to
         * Transaction, which existing transactions leave as null.
         */
        private val migration13to14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'deleted' INTEGER DEFAULT 0 NOT NULL")

                // Transaction is an SQL keyword, so the table name has to stay quoted for the
                // statement to parse.
                database.execSQL("ALTER TABLE 'Transaction' ADD COLUMN 'orderId' INTEGER")
                database.execSQL("ALTER TABLE 'Transaction' ADD COLUMN 'tractorId' INTEGER")
                database.execSQL("ALTER TABLE 'Transaction' ADD COLUMN 'implement' TEXT")
            }
        }

        /**
         * Both expense tables get an isDeleted flag; existing rows start at 0.
         */
        private val migration14To15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'FuelExpense' ADD COLUMN 'isDeleted' INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE 'ServicingExpense' ADD COLUMN 'isDeleted' INTEGER DEFAULT 0 NOT NULL")
            }
        }
        /**
         * Creates the table from scratch, with no data copied in. Column types and nullability
         * must match the TractorImplement entity, or Room's post-migration check fails.
         */
        val migration15To16 = object : Migration(15,16){
            override fun migrate(database: SupportSQLiteDatabase) {
                val query = "CREATE TABLE TractorImplement (" +
                        "id INTEGER PRIMARY KEY NOT NULL," +
                        "userId INTEGER NOT NULL," +
                        "type TEXT ," +
                        "model TEXT ," +
                        "name TEXT ," +
                        "rate INTEGER NOT NULL," +
                        "tractorId INTEGER NOT NULL" +
                        ");"
                database.execSQL(query)
            }

        }
        /**
         * Existing orders all get implementId 1, since the column is NOT NULL and needs a default.
         */
        val migration16To17 = object : Migration(16,17){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'implementId' INTEGER DEFAULT 1 NOT NULL")
            }

        }
        /**
         * Nullable, so orders created before this version have no reminder time.
         */
        val migration17To18 = object : Migration(17,18){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'remindAt' TEXT")
            }

        }
        /**
         * New table; completed starts at 0 for rows inserted without it, and duration must always
         * be supplied because it has no default.
         */
        val migration18To19 = object : Migration(18,19){
            override fun migrate(database: SupportSQLiteDatabase) {
                val query = "CREATE TABLE DealerOrderItem (" +
                        "id INTEGER PRIMARY KEY NOT NULL," +
                        "dealerId INTEGER NOT NULL," +
                        "implementId INTEGER NOT NULL," +
                        "userName TEXT ," +
                        "userPhone TEXT ," +
                        "startTimestamp TEXT ," +
                        "duration INTEGER NOT NULL," +
                        "completedAt TEXT ," +
                        "completed INTEGER DEFAULT 0 NOT NULL" +
                        ");"
                database.execSQL(query)
            }
        }
        /**
         * New table with the base dealer implement columns; name and image columns arrive in
         * 21→22.
         */
        val migration19To20 = object : Migration(19,20){
            override fun migrate(database: SupportSQLiteDatabase) {
                val query = "CREATE TABLE DealerImplement (" +
                        "id INTEGER PRIMARY KEY NOT NULL," +
                        "implementModelId INTEGER NOT NULL," +
                        "implementType TEXT ," +
                        "priceUnit TEXT ," +
                        "price INTEGER NOT NULL" +
                        ");"
                database.execSQL(query)
            }

        }
        /**
         * Ten columns are added one statement at a time because SQLite's ALTER TABLE adds a single
         * column per statement. The amount and the paid, cancelled and deleted flags default to 0;
         * the date and text columns are nullable.
         */
        val migration20To21 = object : Migration(20,21){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'DealerOrderItem' ADD COLUMN 'startDate' TEXT")
                database.execSQL("ALTER TABLE 'DealerOrderItem' ADD COLUMN 'billAmount' INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE 'DealerOrderItem' ADD COLUMN 'area' TEXT")
                database.execSQL("ALTER TABLE 'DealerOrderItem' ADD COLUMN 'paid' INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE 'DealerOrderItem' ADD COLUMN 'cancelled' INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE 'DealerOrderItem' ADD COLUMN 'deleted' INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE 'DealerOrderItem' ADD COLUMN 'paidAt' TEXT")
                database.execSQL("ALTER TABLE 'DealerOrderItem' ADD COLUMN 'createdAt' TEXT")
                database.execSQL("ALTER TABLE 'DealerOrderItem' ADD COLUMN 'updatedAt' TEXT")
                database.execSQL("ALTER TABLE 'DealerOrderItem' ADD COLUMN 'remindAt' TEXT")
            }
        }
        /**
         * Both new DealerImplement columns are nullable, so implements stored earlier read back
         * null for image URL and model.
         */
        val migration21To22 =object : Migration(21,22){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'DealerImplement' ADD COLUMN 'implementImageUrl' TEXT")
                database.execSQL("ALTER TABLE 'DealerImplement' ADD COLUMN 'implementModel' TEXT")
            }
        }


        /**
         * Adds three nullable price columns next to the existing NOT NULL rate column. Rows
         * already stored get null for all three.
         */
        val migration22To23 = object : Migration(22,23){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'TractorImplement' ADD COLUMN 'pricePerDay' INTEGER")
                database.execSQL("ALTER TABLE 'TractorImplement' ADD COLUMN 'pricePerHour' INTEGER")
                database.execSQL("ALTER TABLE 'TractorImplement' ADD COLUMN 'pricePerAcre' INTEGER")
            }
        }
        /**
         * Adds nullable pricingType and endDate to dealer orders; the same pair is added to
         * OrderItem later, in 30→31.
         */
        val migration23To24 = object : Migration(23,24){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'DealerOrderItem' ADD COLUMN 'pricingType' TEXT")
                database.execSQL("ALTER TABLE 'DealerOrderItem' ADD COLUMN 'endDate' TEXT")
            }
        }
        /**
         * Gives DealerImplement the same three nullable price columns that TractorImplement gained
         * in 22→23.
         */
        val migration24To25 = object : Migration(24,25){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'DealerImplement' ADD COLUMN 'pricePerDay' INTEGER")
                database.execSQL("ALTER TABLE 'DealerImplement' ADD COLUMN 'pricePerHour' INTEGER")
                database.execSQL("ALTER TABLE 'DealerImplement' ADD COLUMN 'pricePerAcre' INTEGER")
            }
        }

        /**
         * Six nullable text columns on OrderItem; orders saved before this version have none of
         * them set.
         */
        val migration25To26 = object : Migration(25,26){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'systemOrderId' TEXT")
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'systemFarmerName' TEXT")
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'systemFarmerPhone' TEXT")
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'serviceDetails' TEXT")
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'farmerDetails' TEXT")
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'farmDetails' TEXT")
            }
        }
        /**
         * Stored as TEXT and nullable.
         */
        val migration26To27 = object : Migration(26,27){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'distanceFromVillage' TEXT")
            }
        }

        /**
         * Existing tractor implements start with available = 1, not 0.
         */
        val migration27To28 = object : Migration(27,28){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'TractorImplement' ADD COLUMN 'available' INTEGER DEFAULT 1 NOT NULL")
            }
        }
        /**
         * Existing dealer implements also start with available = 1; category is nullable.
         */
        val migration28To29 = object : Migration(28,29){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'DealerImplement' ADD COLUMN 'available' INTEGER DEFAULT 1 NOT NULL")
                database.execSQL("ALTER TABLE 'DealerImplement' ADD COLUMN 'category' TEXT")
            }
        }
        /**
         * This orderId is TEXT on DealerOrderItem, unlike the INTEGER orderId added to Transaction
         * in 13→14.
         */
        val migration29To30 = object : Migration(29,30){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'DealerOrderItem' ADD COLUMN 'orderId' TEXT")
            }
        }
        /**
         * Touches two tables in one step; Room runs each migration inside a transaction, so either
         * all three columns are added or none are.
         */
        val migration30To31 = object : Migration(30,31){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'pricingType' TEXT")
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'endDate' TEXT")
                database.execSQL("ALTER TABLE 'TractorImplement' ADD COLUMN 'category' TEXT")
            }
        }
        /**
         * Adds two nullable text columns to OrderItem and one to TractorImplement.
         */
        val migration31To32 = object : Migration(31,32){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'category' TEXT")
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'assignedRePhone' TEXT")
                database.execSQL("ALTER TABLE 'TractorImplement' ADD COLUMN 'globalIid' TEXT")


            }
        }

        /**
         * Existing orders get the text '[]' in imagesList instead of null, because a default is
         * declared. The column itself stays nullable.
         */
        val migration32To33 = object : Migration(32,33){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE OrderItem ADD COLUMN `imagesList` TEXT DEFAULT '[]'")
            }
        }
        /**
         * Nullable, and is the second assigned-person column next to assignedRePhone from 31→32.
         */
        val migration33To34 = object : Migration(33,34){
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE 'OrderItem' ADD COLUMN 'assignedReName' TEXT")
            }
        }

        /**
         * Creates both security tables in one step. IF NOT EXISTS keeps either statement from
         * failing if its table is already present.
         */
        val migration34To35 = object : Migration(34,35){
            override fun migrate(database: SupportSQLiteDatabase) {

                // id is AUTOINCREMENT, so SQLite never reuses the id of a deleted alert. Every
                // column except description, radius and the two center coordinates is NOT NULL.
                val sql = """CREATE TABLE IF NOT EXISTS SecurityAlerts (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, alertId INTEGER NOT NULL,timeStamp TEXT NOT NULL, title TEXT NOT NULL, description TEXT, latitude REAL NOT NULL, longitude REAL NOT NULL, radius REAL, centerLatitude REAL, centerLongitude REAL, speed INTEGER NOT NULL, alertIconUrl TEXT NOT NULL, isSeen INTEGER NOT NULL, timeStampInLong INTEGER NOT NULL, deviceId INTEGER NOT NULL, isEnabled INTEGER NOT NULL,day TEXT NOT NULL);"""

                database.execSQL(sql)

                // geoId is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so inserts must
                // supply it or SQLite assigns one that can reuse a freed id.
                val geofence = """CREATE TABLE IF NOT EXISTS GeofenceDetails (geoId INTEGER PRIMARY KEY NOT NULL, name TEXT, tractor INTEGER NOT NULL, status INTEGER NOT NULL, radius REAL NOT NULL, lat REAL NOT NULL, lng REAL NOT NULL, isLive INTEGER NOT NULL,isDefaultGeofence INTEGER NOT NULL);"""

                database.execSQL(geofence)

            }
        }

        /**
         * Returns the shared database, building it on the first call. Later calls return the
         * cached object without touching the context.
         */
        fun getDatabase(context: Context): AppDatabase {
            // Room applies the registered migrations in a chain, from the version found on disk up
            // to 35. Repeated addMigrations calls add to the same set.
            if (instance == null) {
                instance =
                    Room.databaseBuilder(context, AppDatabase::class.java, AppConstants.dbName)
                        .allowMainThreadQueries()
                        .addMigrations(migration11To12, migration12to13, migration13to14, migration14To15, migration15To16)
                        .addMigrations(migration16To17)
                        .addMigrations(migration17To18)
                        .addMigrations(migration18To19)
                        .addMigrations(migration19To20)
                        .addMigrations(migration20To21)
                        .addMigrations(migration21To22)
                        .addMigrations(migration22To23)
                        .addMigrations(migration23To24)
                        .addMigrations(migration24To25)
                        .addMigrations(migration25To26)
                        .addMigrations(migration26To27)
                        .addMigrations(migration27To28)
                        .addMigrations(migration28To29)
                        .addMigrations(migration29To30)
                        .addMigrations(migration30To31)
                        .addMigrations(migration31To32)
                        .addMigrations(migration32To33)
                        .addMigrations(migration33To34)
                        .addMigrations(migration34To35)
                        .build()
            }
            // The branch above has assigned instance if it was null, so the non-null assertion
            // holds here.
            return instance!!
        }

    }
}
