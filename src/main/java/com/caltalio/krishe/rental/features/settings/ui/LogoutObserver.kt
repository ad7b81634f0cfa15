/*
 * Tracks a logout request through static flags on SettingsActivity. onSubscribe sets logoutStatus
 * to true and, unless silent, shows a dialog. A false result clears the flag, and onComplete
 * passes the final flag to finishLogout. onError only logs the error and, when not silent,
 * dismisses the progress dialog and shows a network error; finishLogout is not called on that
 * path.
 */
package com.caltalio.krishe.rental.features.settings.ui

import io.reactivex.rxjava3.disposables.Disposable
import android.content.Context
import android.widget.Toast
import com.krishe.rentalpartner.R
import app.remote2.UserPreferences
import timber.log.Timber
import io.reactivex.rxjava3.core.Observer

class LogoutObserver(
    private val silent: Boolean,
    private val context: Context,
    private val prefs: UserPreferences
) : Observer<Boolean> {
    override fun onSubscribe(d: Disposable) {
        // Because the flag starts true, a completion with no onNext value is treated as a
        // successful logout.
        SettingsActivity.logoutStatus = true
        if (!silent) {
            SettingsActivity.showSaveDialog(context)
        }
    }

    override fun onNext(o: Boolean) {
        handleLogoutResult(o)
    }

    fun handleLogoutResult(status: Boolean) {
        Timber.d("Here in OnNext %s", status)
        // A true result leaves the flag unchanged, so only a false result marks the logout as
        // failed.
        if (!status) {
            SettingsActivity.logoutStatus = false
        }
    }

    override fun onError(e: Throwable) {
        Timber.e(e, "OnError Rx")
        if (!silent) {
            SettingsActivity.progressDialog?.dismiss()
            val message = context.getString(R.string.network_error)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onComplete() {
        Timber.d("On Completed")
        if (!silent) {
            SettingsActivity.progressDialog?.dismiss()
        }
        Timber.d("Completed Logout. No error ")
        SettingsActivity.finishLogout(
            prefs, context, SettingsActivity.logoutStatus, 3
        )
    }
}
