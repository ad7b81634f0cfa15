package com.caltalio.krishe.rental.features.settings.ui

import android.content.Context
import com.caltalio.krishe.rental.features.accountingnew.data.local.AccountingDatabase

/**
 * Clears all tables of the accounting database.
 */
fun clearAccountingDb(context: Context) {
    // Uses the application context so the database handle does not keep the caller's activity
    // alive.
    AccountingDatabase.getDatabase(context.applicationContext).clearAllTables()
}
