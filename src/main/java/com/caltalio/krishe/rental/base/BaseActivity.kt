/*
 * Base activity that applies the saved language to every screen, watches connectivity while the
 * screen is in the foreground, and on each resume of a non-splash screen refreshes a stale auth
 * token and shows any stored tamper alert. The network receiver is registered in onResume and
 * unregistered in onPause, and it reports changes through networkStateChanged, which subclasses
 * override. The MvpView message methods turn string resources into text and show it through
 * UiUtils on the content view.
 */
package com.caltalio.krishe.rental.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.alertdialogs.TamperAlertDialog
import app.auth.UserPrefs
import app.helpers.UserPreferences
import app.mvp.MvpView
import app.remote2.ApiService
import app.remote2.LocaleHelper
import app.remote2.UiUtils
import com.caltalio.krishe.rental.Utilities.NetworkUtils
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.caltalio.krishe.rental.features.security.data.local.entities.toMapDTO
import com.caltalio.krishe.rental.features.splash.ui.SplashActivity
import json.JsonParser
import logging.Logger

abstract class BaseActivity() : AppCompatActivity(),MvpView {
    /**
     * Wi-Fi state broadcasts also reach this receiver but match no branch, so only
     * CONNECTIVITY_ACTION produces a callback; a "NOT CONNECTED" status reports false without
     * calling isInternetAvailable.
     */
    private var networkReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val status = NetworkUtils.getConnectionType(context)
            Log.d(logTag, "onReceive: ")
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                Log.d(logTag, "BaseActivity status: $status")
                if (status != "NOT CONNECTED") {
                    networkStateChanged(NetworkUtils.isInternetAvailable())
                } else {
                    networkStateChanged(false)
                }
            }
        }
    }
    private val logTag: String = "BaseActivity"

    /**
     * The default does nothing, so only subclasses that override it react to connectivity changes.
     */
    protected open fun networkStateChanged(isInternetAvailable: Boolean) {

    }
    /**
     * Wrapping the base context here means every resource lookup, including the first layout
     * inflation, uses the chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.applyLanguage(newBase))
    }
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }




    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered, for
     * example if onResume failed before registering it, so the error is only logged.
     */
    override fun onPause() {
        super.onPause()
        try {
            unregisterReceiver(networkReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()

        // The splash screen gets the network receiver but skips the token and alert checks below.
        val aSplashActivity = this is SplashActivity
        Logger.log("[SUPER]: On Resume: %s", aSplashActivity)
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)

        // Registering on every resume pairs with the unregister in onPause, so callbacks arrive
        // only while the screen is in the foreground.
        registerReceiver(networkReceiver, filter)

        if (!aSplashActivity) {

            Logger.log("TOKEN: Regen check: %d, %d", System.currentTimeMillis(), with(this) { UserPrefs.getTokenRefreshTime(this) })

            // Silently refresh the token once it is older than three hours
            if (System.currentTimeMillis() - with(this) { UserPrefs.getTokenRefreshTime(this) } > 3 * 60 * 60 * 1000) {
                Logger.log("TOKEN: Silent regeneration")
                ApiService.refreshToken(TokenRegenCallback(), this)
            }

            val sharedPreferences = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
            val unplugData = sharedPreferences.getString("unplug_data", "")

            // The dialog is shown only when parsing gives a non-null result.
            val securityAlerts = JsonParser().fromJson(unplugData, SecurityAlerts::class.java)

            // Show a stored tamper alert once, then clear it
            if (securityAlerts != null) {
                TamperAlertDialog.newInstance(securityAlerts.toMapDTO())
                        .show(supportFragmentManager, TamperAlertDialog::class.java.name)
                UserPreferences.putValue(sharedPreferences, "unplug_data", "")
            }

        }
    }

    override fun onStop() {
        super.onStop()
    }



    /**
     * Passing a SpannableStringBuilder calls the Activity setTitle(CharSequence) overload, not
     * this method again, and the bold span covers the whole title.
     */
    fun setTitle(title :String) {
        val ssb = SpannableStringBuilder(title)
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.setTitle(ssb)
    }

    override fun showLoading(message: String) {
       UiUtils.showMessage(findViewById(android.R.id.content), message, false)
    }

    override fun hideLoading() {

    }

    override fun onError(@StringRes resId: Int) {

    }

    /**
     * Both resource overloads resolve the string and then call the String versions, so all
     * messages go through the same UiUtils call.
     */
    override fun showMessage(@StringRes resId: Int) {
        showMessage(getString(resId))
    }

    override fun showLoading(@StringRes resId: Int) {
        showLoading(getString(resId))
    }

    override fun showMessage(message: String) {
        UiUtils.showMessage(findViewById(android.R.id.content), message, false)
    }

    fun getActivityContext(): Context = this

    fun _getApplicationContext(): Context {
        return applicationContext
    }
}
