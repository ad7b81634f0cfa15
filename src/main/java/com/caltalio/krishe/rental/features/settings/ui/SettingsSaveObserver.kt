/*
 * Drives the UI around sending alert settings to the backend. onSubscribe marks SettingsActivity
 * as saving and shows the snackbar. onNext copies the response status and message into holders
 * shared with the caller. On completion, a false status shows the server message; otherwise the
 * settings are also saved locally, and a toast reports whether that worked. Both onError and
 * onComplete clear saving, set returnToHome and dismiss the dialog, so the screen is released
 * either way.
 */
package com.caltalio.krishe.rental.features.settings.ui

import io.reactivex.rxjava3.disposables.Disposable
import android.content.DialogInterface
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.krishe.rentalpartner.R
import org.json.JSONException
import org.json.JSONObject
import api.ApiObserver
import timber.log.Timber

class SettingsSaveObserver(
    private val snackbar: Snackbar?,
    private val statusHolder: BooleanArray,
    private val messageHolder: Array<String?>,
    private val activity: SettingsActivity?,
    private val dialog: DialogInterface?
) : ApiObserver {
    override fun onSubscribe(disposable: Disposable) {
        SettingsActivity.saving = true
        // The snackbar, activity and dialog must be non-null, because each is dereferenced with !!
        // in these callbacks.
        snackbar!!.show()
    }

    override fun onNext(o: Any) {
        val response = o as JSONObject
        try {
            // A missing "status" also skips the message, so the holders keep the values the caller
            // gave them.
            statusHolder[0] = response.getBoolean("status")
            messageHolder[0] = response.getString("message")
            Timber.d(
                "OnNext - Sending the alert Settings to backend \n Response %s",
                response.toString()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onError(e: Throwable) {
        snackbar!!.dismiss()
        Toast.makeText(activity!!.applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT)
            .show()
        SettingsActivity.saving = false
        SettingsActivity.returnToHome = true
        dialog!!.dismiss()
    }

    override fun onComplete() {
        Timber.d("Completed Sending Alert Settings to backend")
        snackbar!!.dismiss()
        // A false status, or a parse failure that left the caller's false default in place, shows
        // the message without saving locally.
        if (!statusHolder[0]) {
            Toast.makeText(activity!!.applicationContext, messageHolder[0], Toast.LENGTH_SHORT)
                .show()
        } else {
            // The local save happens only after the backend accepted the settings, and its Boolean
            // result chooses the toast shown.
            if (!SettingsActivity.saveAlertSettings(activity)) {
                Toast.makeText(
                    activity!!.applicationContext, "Unable to Save Settings in DB. Try again.",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    activity!!.applicationContext,
                    R.string.save_success_settings,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // These three steps run on every completion path, matching the cleanup in onError.
        SettingsActivity.saving = false
        SettingsActivity.returnToHome = true
        dialog!!.dismiss()
    }
}
