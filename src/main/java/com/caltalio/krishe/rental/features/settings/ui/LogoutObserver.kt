package com.caltalio.krishe.rental.features.settings.ui

import android.content.Context
import android.widget.Toast
import cj.b_2
import com.krishe.rentalpartner.R
import app.remote2.x_2
import sm.a
import zi.s_2

class LogoutObserver(
    private val silent: Boolean,
    private val context: Context,
    private val prefs: x_2
) : s_2<Boolean> {
    /**
     * Marks logout as in progress before any result arrives; a false result later clears the flag.
     */
    override fun a(d: b_2) {
        SettingsActivity.logoutStatus = true
        if (!silent) {
            SettingsActivity.showSaveDialog(context)
        }
    }

    override fun b(o: Boolean) {
        handleLogoutResult(o)
    }

    fun handleLogoutResult(status: Boolean) {
        a.a("Here in OnNext %s", status)
        // Only a false result resets the flag, so a true result leaves the value set at
        // subscription.
        if (!status) {
            SettingsActivity.logoutStatus = false
        }
    }

    override fun onError(e: Throwable) {
        a.e(e, "OnError Rx")
        if (!silent) {
            SettingsActivity.progressDialog?.dismiss()
            val message = context.getString(R.string.network_error)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onComplete() {
        a.a("On Completed")
        if (!silent) {
            SettingsActivity.progressDialog?.dismiss()
        }
        a.a("Completed Logout. No error ")
        // Runs even in silent mode, passing whatever the logout flag holds when the stream
        // completes.
        SettingsActivity.finishLogout(
            prefs, context, SettingsActivity.logoutStatus, 3
        )
    }
}
