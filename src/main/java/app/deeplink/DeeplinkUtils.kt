/*
 * Starts the app's entry screens for a notification. startHome picks the home, dealer dashboard or
 * language selection screen from stored login values. startSecurityAlert builds a back stack of
 * home, the security screen and, for some alert types, a map screen. Both methods reload
 * prefsStore from the context first, because isUserLoggedIn and isDealerLoggedIn read it with !!
 * and would throw while it is null. The tab and tractor id come from DeeplinkHandler.resolveTab
 * and reach the home screen in the "Intent_screen" extra.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import app.helpers.UserPreferences as SharedPrefsHelper
import app.remote2.UserPreferences
import com.caltalio.krishe.rental.features.dealer.ui.DealerDashboardActivity
import com.caltalio.krishe.rental.features.language.ui.LanguageSelectionActivity
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity
import com.caltalio.krishe.rental.features.security.data.local.entities.AlertType
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.caltalio.krishe.rental.features.security.data.local.entities.toOverSpeedingModel
import com.caltalio.krishe.rental.features.security.ui.SecurityActivity
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.map.GeofenceMapActivity
import com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.map.OverSpeedingMapActivity

class DeeplinkUtils {

    companion object {
        /**
         * Shared preferences handle; each start method refreshes it through setPrefs before any
         * login check.
         */
        private var prefsStore: UserPreferences? = null
        private const val TAG = "DeeplinkUtils"

        /**
         * A user counts as logged in when an "index_user" string is stored, and a dealer when
         * "dealer_id" holds anything but the -1 default. startHome checks the user first, so a
         * user session wins when both are present.
         */
        private fun isUserLoggedIn(): Boolean = getPrefs()!!.getString("index_user", null) != null
        fun isDealerLoggedIn(): Boolean = getPrefs()!!.getInt("dealer_id", -1) != -1

        fun getPrefs(): UserPreferences? = prefsStore
        fun setPrefs(value: UserPreferences?) {
            prefsStore = value
        }


        fun startHome(context : Context, link: Uri?) {

            Log.e(TAG, "FCM DeeplinkUtils startHome---"+link)
            setPrefs(UserPreferences.fromContext(context))
            if (isUserLoggedIn()) {
                // The link must be non-null in this branch. resolveTab also updates the tab and
                // tractor id that DeeplinkHandler keeps between calls.
                val activeTab = DeeplinkHandler.resolveTab(link!!)
                Log.e(TAG, "FCM DeeplinkUtils startHomeUSERLGactiveTab"+activeTab)
                val homeIntent =
                    Intent(
                        context,
                        RentalHomeActivity::class.java)
                homeIntent.putExtra("Intent_screen", activeTab)
                // NEW_TASK is required because handleFcmIntent passes an application context,
                // which is not an Activity. CLEAR_TASK drops the existing task so that home
                // becomes its root.
                homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(homeIntent)
            }
            else if (isDealerLoggedIn()){
                // resolveTab is called here only to build the log text, yet it still changes
                // DeeplinkHandler's stored tab and id. The dealer intent carries no tab extra.
                Log.e(TAG, "FCM DeeplinkUtils startHomeDEALERLOactiveTab"+DeeplinkHandler.resolveTab(link!!))
                val dealerIntent = Intent(
                    context,
                    DealerDashboardActivity::class.java)
                dealerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(dealerIntent)
            }
            else {
                Log.e(TAG, "FCM DeeplinkUtils startHomeLanguageSelectionActivity---")
                val dealerIntent = Intent(
                    context,
                   LanguageSelectionActivity::class.java)
                dealerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(dealerIntent)
            }
        }

        fun startSecurityAlert(context : Context,data : SecurityAlerts,securityObject:String) {
            setPrefs(UserPreferences.fromContext(context))
            if (isUserLoggedIn()) {


                val homeIntent =
                    Intent(
                        context,
                        RentalHomeActivity::class.java)
                // In startActivities the first intent sets up the task and each later intent is
                // stacked above it, so the new-task flags go on home only and Back leads from the
                // map to the security screen and then to home.
                homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION

                val securityIntent =
                    Intent(
                        context,
                        SecurityActivity::class.java)
                securityIntent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                Log.e("asdf","Security notification alert id: ${data.alertId}")
                // The when has no else branch, so alert ids other than the four listed start no
                // screen.
                when(data.alertId){
                    AlertType.TYPE_CURFEW ->{
                        SecurityActivity.setAlertToOpen(data)
                        ContextCompat.startActivities(context, arrayOf(homeIntent,securityIntent))
                    }
                    AlertType.TYPE_OVERSPEEDING ->{
                        val overspeedModel = data.toOverSpeedingModel(0)

                        val intent = Intent(context,OverSpeedingMapActivity::class.java)
                        // The map screen gets a one-element list, and list_index is set to the
                        // model's id rather than to a list position.
                        intent.putExtra("over_speed_list",arrayListOf(overspeedModel))
                        intent.putExtra("list_index",overspeedModel.id)
                        ContextCompat.startActivities(context, arrayOf(homeIntent,securityIntent,intent))

                    }
                    AlertType.TYPE_GEOFENCE -> {
                        val intent = Intent(context, GeofenceMapActivity::class.java)
                        // A one-element list with position 0 makes the map open on this alert.
                        intent.putParcelableArrayListExtra("data",arrayListOf(data))
                        intent.putExtra("position",0)
                        ContextCompat.startActivities(context, arrayOf(homeIntent,securityIntent,intent))
                    }
                    AlertType.TYPE_DEVICE_UNPLUGGED -> {
                        // For an unplug alert the raw JSON is saved under "unplug_data" in this
                        // preferences file, and only the home screen is started, with no security
                        // screen.
                        val prefs = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
                        SharedPrefsHelper.putValue(prefs, "unplug_data", securityObject)

                        ContextCompat.startActivity(context, homeIntent, null)
                    }

                }


            }
            else {
                // Only the user login is checked here, so a logged-in dealer is still sent to
                // language selection.
                val dealerIntent = Intent(
                    context,
                    LanguageSelectionActivity::class.java)
                dealerIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(dealerIntent)
            }
        }



    }



}
