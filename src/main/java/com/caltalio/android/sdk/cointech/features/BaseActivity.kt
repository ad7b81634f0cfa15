/*
 * A base screen that wraps its context through LocaleManager.setLocale, watches connectivity while
 * in the foreground, and shows messages as snackbars on the content root view. onResume registers
 * the network receiver and onPause unregisters it, so network callbacks arrive only between those
 * two calls. When a connectivity broadcast finds a network present, an extra internet check must
 * also pass before subclasses get networkStateChanged(true). A lost network reports false at once.
 * Titles are set in bold, and the string-resource overloads look up their text and then call the
 * String versions.
 */
package com.caltalio.android.sdk.cointech.features

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.Nullable
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.caltalio.android.sdk.cointech.utils.LocaleManager
import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.caltalio.android.sdk.cointech.utils.ViewUtilities

abstract class BaseActivity : AppCompatActivity(), MvpView {

    private val TAG = BaseActivity::class.java.simpleName

    var networkChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            val networkAvailable = NetworkUtils.getNetworkType(context)

            // Only connectivity broadcasts are acted on; wifi state broadcasts from the same
            // filter reach here but send no notification.
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {

                if (networkAvailable) {
                    // A present network is not enough: networkStateChanged(true) fires only when
                    // this check reports true, and a false result sends nothing.
                    NetworkUtils.isInternetAvailable {
                        if (it)
                            networkStateChanged(true)
                    }

                } else {
                    networkStateChanged(false)
                }
            }
        }
    }

    fun _getApplicationContext(): Context {
        return applicationContext
    }

    override fun attachBaseContext(newBase: Context) {
        // This wraps the context before super runs, so the activity's resources come from whatever
        // context LocaleManager.setLocale returns.
        super.attachBaseContext(LocaleManager.setLocale(newBase))
    }

    override fun onCreate(@Nullable savedInstanceState: Bundle?, @Nullable persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onPause() {

        super.onPause()
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is caught and printed so onPause cannot crash.
        try {
            unregisterReceiver(networkChangeReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        registerReceiver(networkChangeReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onError(resId: Int) {

    }

    override fun onError(e: Throwable) {

    }

    /**
     * Helper function-> append the string; add the bold property
     */
    fun setTitle(title: String) {
        val spannableStringBuilder = SpannableStringBuilder(title)
        val bss = StyleSpan(Typeface.BOLD)
        // The span covers the whole text, so an empty title gets a zero-length span; passing the
        // builder calls the CharSequence overload, not this String one.
        spannableStringBuilder.setSpan(bss, 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setTitle(spannableStringBuilder)
    }

    /**
     * Method to get the context
     */
    val activityContext: Context
        get() = this


    override fun showLoading(message: String) {

        var view: View = findViewById(android.R.id.content);
        ViewUtilities.showSnackbar(view, message, false)
    }

    override fun hideLoading() {}

    override fun showMessage(@StringRes resId: Int) {
        showMessage(getString(resId))
    }

    override fun showLoading(@StringRes resId: Int) {
        showLoading(getString(resId))
    }

    override fun showMessage(message: String) {
        var view: View = findViewById(android.R.id.content);
        ViewUtilities.showSnackbar(view, message, false)
    }

    protected open fun networkStateChanged(networkAvailable: Boolean) {}
}
