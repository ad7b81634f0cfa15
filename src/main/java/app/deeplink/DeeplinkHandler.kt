/*
 * Routes an incoming notification to a start method in DeeplinkUtils, choosing by which extras the
 * Intent carries, and turns a deep-link Uri into a "tab||id" string for the home screen.
 * handleFcmIntent reads the Intent first and uses the Bundle only when the Intent is null. A link
 * or data Uri goes to startHome, which calls back into resolveTab. A security payload is parsed
 * from JSON into SecurityAlerts and passed to startSecurityAlert. resolveTab keeps the last tab
 * and tractor id in object-level state, so both values carry over between calls.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.remote2.AppConstants as AppGlobals
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.google.gson.Gson

object DeeplinkHandler{

    private val TAG: String = DeeplinkHandler.toString()
    /**
     * Kept across resolveTab calls and replaced only when a Uri has a query string, so a link
     * without a query reuses the previous id, or yields the text "null" if none was ever set.
     */
    private var tractorId: String? = null
    /**
     * Last recognised tab name; it starts as home_screen and keeps its old value when a link names
     * any other screen.
     */
    private var currentTab: String = "home_screen"

    fun handleFcmIntent(dataintent: Intent?, applicationContext : Context, databundle : Bundle?) {
        Log.e(TAG, "FCM DeeplinkRedirtn dataintent::" + dataintent +"Bundle::"+ databundle)

        if (dataintent != null) {

            // Order of checks matters: a "link" extra wins over "security", and the Intent's data
            // Uri is used only when neither extra is present.
            if (dataintent.hasExtra("link")) {
                Log.e(TAG, "FCM DeeplinkRedirtn dataintent:link")
                var dataURLst = dataintent.getStringExtra("link")
                DeeplinkUtils.startHome(applicationContext, Uri.parse(dataURLst))

            } else if (dataintent.hasExtra("security")) {
                val extras = dataintent.extras
                // The security extra is turned into text here; the same text is parsed as JSON
                // below and also passed on unchanged to startSecurityAlert.
                var data = "${extras?.get("security")}"
                Log.e("asdf","Security notification: ${data}")
                if (extras!!.containsKey("tractor_id")){
                    // tractor_id is read as text and parsed with toInt, so a non-numeric value
                    // throws NumberFormatException before the alert is parsed.
                    AppGlobals.defaultSpanCount = extras.get("tractor_id").toString().toInt()
                }
                val gson = Gson()
                val alerts = gson.fromJson(data, SecurityAlerts::class.java)

                DeeplinkUtils.startSecurityAlert(applicationContext,alerts,data)
            } else if (dataintent.data != null) {
                Log.e(TAG, "FCM DeeplinkRedirtn dataintent:dataa")
                DeeplinkUtils.startHome(applicationContext, dataintent.data)

            }
        } else if (databundle != null) {
            Log.e(TAG, "FCM DeeplinkRedirtn databundle:link")
            if (databundle!!.containsKey("link")) {
                DeeplinkUtils.startHome(
                    applicationContext,
                    Uri.parse(databundle.get("link") as String)
                )
            }
        }
    }





     fun resolveTab(deepUrl: Uri): String {

        val tabname: String?

        tabname =      if (deepUrl.lastPathSegment != null){

            deepUrl.lastPathSegment
        }
            else{
            deepUrl.host
        }

        // Names not listed match no branch, so currentTab keeps its previous value.
        when (tabname) {
            "home_screen" -> {
                currentTab = "home_screen"
            }

            "trips_screen" -> {
                currentTab = "trips_screen"
            }

            "tracking_screen" -> {
                currentTab = "tracking_screen"
            }
            "accounts_screen" -> {
                currentTab = "accounts_screen"
            }
            "reward_screen" -> {
                currentTab = "reward_screen"
            }

            "wallet_screen" ->{
                currentTab = "wallet_screen"

            }
        }

        if (deepUrl.query != null){
            // getQueryParameter returns null when the query lacks "tractorid", which clears any
            // earlier id.
            tractorId = deepUrl.getQueryParameter("tractorid")

        }

        // "home_screen||12"
        return "$currentTab||$tractorId"
    }
}
