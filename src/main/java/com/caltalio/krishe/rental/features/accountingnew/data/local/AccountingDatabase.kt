/*
 * Defines a Room database over the PeopleChannel, PeopleActivity and PeopleReminder entities at
 * schema version 1, exposed through two DAOs. getDatabase builds one shared instance lazily and
 * hands it out.
 */
package com.caltalio.krishe.rental.features.accountingnew.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.ActivityDao
import app.data.ChannelDao
import app.people.model.PeopleActivity
import app.people.model.PeopleChannel
import app.people.model.PeopleReminder

@Database(entities = [PeopleChannel::class, PeopleActivity::class, PeopleReminder::class], version = 1, exportSchema = false)
abstract class AccountingDatabase : RoomDatabase() {
    abstract fun ledgerDao(): ChannelDao
    abstract fun accountingDao(): ActivityDao

    companion object {
        @Volatile
        private var instance: AccountingDatabase? = null

        fun getDatabase(context: Context): AccountingDatabase {
            if (instance == null) {
                synchronized(AccountingDatabase::class.java) {
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        AccountingDatabase::class.java, "accounting_database"
                    ).build()
                    return instance as AccountingDatabase
                }
            }
            return instance as AccountingDatabase
        }
    }
}
