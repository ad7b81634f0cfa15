package com.caltalio.krishe.rental.features.settings.ui

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import app.auth.UserPrefs
import app.remote2.ApiService
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.remote2.UserPreferences
import com.caltalio.krishe.rental.DBModels.AlertSettings
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.modify_tractor.ui.ModifyRentalTractorsActivity
import com.caltalio.krishe.rental.features.language.ui.LanguageSelectionActivity
import com.krishe.rentalpartner.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.realm.Realm
import logging.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Settings of the selected tractor's alerts (kept on the server and in Realm), clearing the
 * accounting data, and logout. The static members are shared with the screens that log out or end
 * a session without opening this one.
 */
class SettingsActivity : BaseActivity() {
    private lateinit var prefs: UserPreferences
    private lateinit var unplugSwitch: SwitchCompat
    private lateinit var overspeedingSwitch: SwitchCompat
    private lateinit var geofenceSwitch: SwitchCompat
    private lateinit var curfewSwitch: SwitchCompat
    private var tractorId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        prefs = UserPreferences.getInstance(this)
        tractorId = AppConstants.defaultSpanCount
        unplugSwitch = findViewById(R.id.switch_unplug_alert)
        overspeedingSwitch = findViewById(R.id.switch_overspeeding_alert)
        geofenceSwitch = findViewById(R.id.switch_geofence_alert)
        curfewSwitch = findViewById(R.id.switch_curfew_alert)
        findViewById<Button>(R.id.btn_save_settings).setOnClickListener { confirmSave() }
        findViewById<Button>(R.id.btn_edit_tractors).setOnClickListener {
            startActivity(Intent(this, ModifyRentalTractorsActivity::class.java))
        }
        findViewById<Button>(R.id.btn_clear_accounting).setOnClickListener { confirmClearAccounting() }
        findViewById<Button>(R.id.btn_logout).setOnClickListener { logout() }
        returnToHome = false
        // Stored settings show at once; the server's copy replaces them when it arrives.
        applyAlertSettings(this, findAlertSettingsFor(this, tractorId))
        fetchAlertSettings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun isDemoUser(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(applicationContext)
            .getBoolean("com.caltalio.traclytics.DEMO_USER", false)
    }

    private fun fetchAlertSettings() {
        if (tractorId == -1 || !UtilityFunctions.isNetworkConnected(applicationContext)) return
        val json = JSONObject()
        try {
            json.put("device_id", tractorId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiService.getAlertSettings(
            AlertSettingsObserver(booleanArrayOf(false), arrayOf(null), arrayOf(null), this, tractorId),
            json, applicationContext
        )
    }

    private fun confirmSave() {
        // The demo account is shared, so its settings are never changed.
        if (isDemoUser()) {
            Toast.makeText(applicationContext, R.string.start_not_in_demo, Toast.LENGTH_SHORT).show()
            return
        }
        if (saving) {
            Toast.makeText(applicationContext, R.string.network_call_in_progress_wait, Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.start_save_settings_title)
            .setPositiveButton(R.string.start_save, null)
            .setNegativeButton(R.string.cancel) { d, _ -> d.dismiss() }
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { sendAlertSettings(dialog) }
        }
        // The save observer dismisses the dialog and sets returnToHome once the save is over.
        dialog.setOnDismissListener { if (returnToHome) finish() }
        dialog.show()
    }

    private fun sendAlertSettings(dialog: DialogInterface) {
        if (!UtilityFunctions.isNetworkConnected(applicationContext)) {
            Toast.makeText(applicationContext, R.string.no_internet_snackbar, Toast.LENGTH_SHORT).show()
            return
        }
        val json = JSONObject()
        try {
            json.put("device_id", tractorId)
            json.put("unplug_alert", unplugSwitch.isChecked)
            json.put("overspeeding_alert", overspeedingSwitch.isChecked)
            json.put("geofence_alert", geofenceSwitch.isChecked)
            json.put("curfew_alert", curfewSwitch.isChecked)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val snackbar = UiUtils.makeProgressSnackbar(
            findViewById(android.R.id.content), this, getString(R.string.label_loading)
        )
        ApiService.saveAlertSettings(
            SettingsSaveObserver(snackbar, booleanArrayOf(false), arrayOf(null), this, dialog),
            json, applicationContext
        )
    }

    private fun confirmClearAccounting() {
        AlertDialog.Builder(this)
            .setTitle(R.string.start_clear_accounting_title)
            .setPositiveButton(R.string.ok) { d, _ ->
                // Room refuses to clear tables on the main thread.
                Thread { clearAccountingDb(applicationContext) }.start()
                d.dismiss()
                Toast.makeText(applicationContext, R.string.start_accounting_cleared, Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton(R.string.cancel) { d, _ -> d.dismiss() }
            .show()
    }

    /**
     * Unregisters the phone's FCM token from every tractor of the user, then logs out; the session
     * is cleared only if every unregister call succeeded.
     */
    private fun logout() {
        if (logoutStatus) return
        if (!UtilityFunctions.isNetworkConnected(applicationContext)) {
            Toast.makeText(applicationContext, R.string.no_internet_snackbar, Toast.LENGTH_SHORT).show()
            return
        }
        val token = getSharedPreferences("COM_CARNOT_FCM_TOKEN", Context.MODE_PRIVATE).getString("token", "")
        val devices = AppConstants.recentCampaignIds?.mapNotNull { AppConstants.pendingSyncCounts?.get(it) } ?: emptyList()
        Observable.fromIterable(devices)
            .map { devicePk: Int -> unregisterFcmToken(token, devicePk, applicationContext) }
            .defaultIfEmpty(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LogoutObserver(false, this, prefs))
    }

    companion object {
        /** Set while a logout is running; LogoutObserver clears it when an unregister fails. */
        @JvmField
        var logoutStatus = false

        @JvmField
        var progressDialog: ProgressDialog? = null

        /** Set while alert settings are being sent to the server. */
        @JvmField
        var saving = false

        /** Set when a save is over and the screen may close. */
        @JvmField
        var returnToHome = false

        fun showSaveDialog(context: Context) {
            progressDialog?.dismiss()
            progressDialog = ProgressDialog(context).apply {
                setMessage(context.getString(R.string.label_loading))
                setCancelable(false)
                show()
            }
        }

        /**
         * Ends the session when status is true: the session is cleared (setUserMode), the
         * accounting data deleted, and unless code is 0 (the caller ends the process itself) the
         * app restarts at language selection. A false status (an unregister failed) keeps the
         * session and tells the user.
         */
        fun finishLogout(prefs: UserPreferences, context: Context, status: Boolean, code: Int) {
            logoutStatus = false
            if (!status) {
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show()
                return
            }
            setUserMode(prefs, context, true, code)
            // Room refuses to clear tables on the main thread.
            Thread { clearAccountingDb(context) }.start()
            if (code != 0) {
                val intent = Intent(context, LanguageSelectionActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            }
        }

        /**
         * Puts the app into a user mode: with clearSession the stored session, the session globals
         * and the local tracking data are removed first (logout, replaced device, demo login).
         */
        fun setUserMode(prefs: UserPreferences, context: Context, clearSession: Boolean, mode: Int) {
            Logger.log("setUserMode: clear %s mode %d", clearSession, mode)
            if (!clearSession) return
            prefs.clear2()
            UserPrefs.reset(context)
            AppConstants.pendingMessage = ""
            AppConstants.defaultSpanCount = -1
            AppConstants.selectedIndex = -1
            AppConstants.currentStep = -1
            AppConstants.notificationShown = false
            AppConstants.cachedCounts = null
            AppConstants.pendingSyncCounts = null
            AppConstants.recentCampaignIds = null
            Realm.getDefaultInstance().use { realm -> realm.executeTransaction { r -> r.deleteAll() } }
        }

        /**
         * Called by SessionTimeWorker: a timed-out session makes the next start refresh the token
         * first.
         */
        fun setSessionTimeout(context: Context, timedOut: Boolean) {
            UserPrefs.setAklxFlag(context, timedOut)
        }

        fun findAlertSettingsFor(activity: SettingsActivity?, tractorId: Int): AlertSettings? {
            Realm.getDefaultInstance().use { realm ->
                return realm.where(AlertSettings::class.java).equalTo("tractorId", tractorId).findFirst()
                    ?.let { realm.copyFromRealm(it) }
            }
        }

        fun applyAlertSettings(activity: SettingsActivity?, alertSettings: AlertSettings?) {
            if (activity == null || alertSettings == null) return
            activity.runOnUiThread {
                activity.unplugSwitch.isChecked = alertSettings.unplug_alert
                activity.overspeedingSwitch.isChecked = alertSettings.overspeeding_alert
                activity.geofenceSwitch.isChecked = alertSettings.geofence_alert
                activity.curfewSwitch.isChecked = alertSettings.curfew_alert
            }
        }

        @Throws(JSONException::class)
        fun parseAlertSettings(activity: SettingsActivity?, alertSettings: AlertSettings?, data: JSONObject?) {
            alertSettings!!.unplug_alert = data!!.getBoolean("unplug_alert")
            alertSettings.overspeeding_alert = data.getBoolean("overspeeding_alert")
            alertSettings.geofence_alert = data.getBoolean("geofence_alert")
            alertSettings.curfew_alert = data.getBoolean("curfew_alert")
        }

        /** Stores the switches of the screen as the selected tractor's settings. */
        fun saveAlertSettings(activity: SettingsActivity?): Boolean {
            if (activity == null) return false
            return try {
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction { r ->
                        val settings = r.where(AlertSettings::class.java).equalTo("tractorId", activity.tractorId).findFirst()
                            ?: r.createObject(AlertSettings::class.java, activity.tractorId)
                        settings.unplug_alert = activity.unplugSwitch.isChecked
                        settings.overspeeding_alert = activity.overspeedingSwitch.isChecked
                        settings.geofence_alert = activity.geofenceSwitch.isChecked
                        settings.curfew_alert = activity.curfewSwitch.isChecked
                        r.insertOrUpdate(settings)
                    }
                }
                true
            } catch (e: Exception) {
                Logger.e(e, "saveAlertSettings failed")
                false
            }
        }

        /**
         * Blocking: asks the server to stop sending this device's notifications to the token.
         * Runs on a worker thread (the logout streams call it from Schedulers.io()).
         */
        fun unregisterFcmToken(token: String?, devicePk: Int, context: Context): Boolean {
            val json = JSONObject()
            return try {
                json.put("token", token ?: "")
                json.put("device_id", devicePk)
                json.put("user_id", AppConstants.selectedIndex)
                val request = Request.Builder()
                    .url("https://api.example/users/fcm/unregister/")
                    .post(json.toString().toRequestBody("application/json".toMediaType()))
                    .build()
                NetworkUtils.createHttpClient(context, false).newCall(request).execute().use { response ->
                    val body = response.body?.string() ?: ""
                    response.isSuccessful && body.isNotEmpty() && JSONObject(body).optBoolean("status", false)
                }
            } catch (e: Exception) {
                Logger.e(e, "unregisterFcmToken failed for %d", devicePk)
                false
            }
        }
    }
}
