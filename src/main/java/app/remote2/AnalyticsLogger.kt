/*
 * Sends named analytics events to two sinks at once. Firebase Analytics gets a Bundle, and
 * CleverTapHelper.pushEvent gets the same event name with that Bundle converted by toMap. Several
 * entry points stamp AppConstants.selectedIndex into the payload as an Int under "userId", and
 * logUserProperties sets the matching Firebase user id. The only state kept between calls is the
 * lazily created Firebase instance that logEvent uses.
 */
package app.remote2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import app.notifications.CleverTapHelper
import com.caltalio.android.sdk.cointech.utils.toMap
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

object AnalyticsLogger {
    /**
     * Created on the first logEvent call and reused after that; the other methods fetch an
     * instance through FirebaseAnalytics.getInstance on every call instead.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { Firebase.analytics }

    @JvmStatic
    fun logLogin(context: Context, userName: String?, loc: String?, timestamp: String?) {

        val mFirebaseAnalytics =  FirebaseAnalytics.getInstance(context)

        val bundle = Bundle()
        // Null arguments are stored as null values under their keys rather than being left out of
        // the Bundle.
        bundle.putString("UserName", userName)
        bundle.putString("Location", loc)
        bundle.putString("Time", timestamp)
        mFirebaseAnalytics.logEvent("login", bundle)
        CleverTapHelper.pushEvent("login",context,bundle.toMap())

    }

    /** The form most screens call: context first, no parameters. */
    @JvmStatic
    fun logEvent(context: Context, eventName: String) {
        logEvent(eventName, null, context)
    }

    @JvmStatic
    fun logEvent(eventName: String, bundle: Bundle? = null, context: Context) {
        if (bundle == null) {
            firebaseAnalytics.logEvent(eventName,null)
            CleverTapHelper.pushEvent(eventName,context,null)
        } else {
            firebaseAnalytics.logEvent(eventName, bundle)
            CleverTapHelper.pushEvent(eventName,context,bundle.toMap())
        }
    }

    @JvmStatic
    fun logUserProperties(activity: Activity){
        val mFirebaseAnalytics =  FirebaseAnalytics.getInstance(activity)
        val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
        // selectedIndex is turned into text by concatenation, and the same text becomes the user
        // id below, so the property and the id match.
        mFirebaseAnalytics.setUserProperty("traclytics_uid", "" + AppConstants.selectedIndex)
        mFirebaseAnalytics.setUserProperty("user_phone", AppConstants.pendingMessage)
        // Falls back to "en" when the key is unset. This method only sets Firebase properties;
        // nothing is sent to CleverTapHelper.
        mFirebaseAnalytics.setUserProperty("app_language", sp.getString("key_language_name", "en"))
        mFirebaseAnalytics.setUserId("" + AppConstants.selectedIndex)
    }

    @JvmStatic
    fun logEventWithBundle(activity: Activity,bundle: Bundle,event:String){
        val mFirebaseAnalytics =  FirebaseAnalytics.getInstance(activity)
        // Writes into the caller's Bundle and replaces any existing "userId", so the caller sees
        // the added key after return.
        bundle.putInt("userId", AppConstants.selectedIndex)
        mFirebaseAnalytics.logEvent(event, bundle)
        val context = activity.applicationContext
        CleverTapHelper.pushEvent(event,context,bundle.toMap())
    }

    /**
     * Works like logEventWithBundle with an empty Bundle, so the payload holds only userId.
     */
    @JvmStatic
    fun logEventWithUserId(activity: Activity,event:String){
        val mFirebaseAnalytics =  FirebaseAnalytics.getInstance(activity)
        val bundle = Bundle()
        bundle.putInt("userId", AppConstants.selectedIndex)
        mFirebaseAnalytics.logEvent(event, bundle)
        val context = activity.applicationContext
        CleverTapHelper.pushEvent(event,context,bundle.toMap())
    }

    /**
     * Differs from logEventWithUserId only in taking any Context and passing it straight to
     * pushEvent, rather than an Activity's application context.
     */
    @JvmStatic
    fun logContextEvent(context: Context,event:String){
        val mFirebaseAnalytics =  FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putInt("userId", AppConstants.selectedIndex)
        mFirebaseAnalytics.logEvent(event, bundle)
        CleverTapHelper.pushEvent(event,context,bundle.toMap())

    }

    @JvmStatic
    fun logOnboardingClick(activity: Activity) {
        val bundle = Bundle()
        // The screen value is the activity's current title text, and logEventWithBundle then adds
        // userId to the same Bundle.
        bundle.putString("screen", activity.title.toString())
        logEventWithBundle(activity, bundle, "clicked_onboarding")
    }
}
