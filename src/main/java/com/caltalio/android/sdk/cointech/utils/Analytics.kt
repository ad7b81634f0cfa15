/*
 * Sends events to Firebase Analytics through a singleton that is initialized on first access. At
 * that point it reads the SDK user ID once and registers it, with a placeholder session_id, as
 * default parameters for every later event. Both logging methods send an empty bundle when given
 * null. logEventMap turns each map entry into a Bundle entry instead of taking a prepared Bundle.
 */
package com.caltalio.android.sdk.cointech.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object Analytics {

    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Built once during object initialization, so a user ID assigned to CointechSdk afterwards
     * does not reach these defaults.
     */
    private val parameters = Bundle().apply {
        putString("user_id", com.caltalio.android.sdk.cointech.CointechSdk.userID)
        putString("session_id", "-")
    }
    /**
     * Runs after the property initializers above, so parameters is already filled when it is
     * registered.
     */
    init {
        firebaseAnalytics.setDefaultEventParameters(parameters)
    }

    fun logEvent(eventName : String, firebaseBundle:Bundle? = null){
        if (firebaseBundle == null)
            firebaseAnalytics.logEvent(eventName, ParametersBuilder().bundle)
        else
            firebaseAnalytics.logEvent(eventName, firebaseBundle)
    }

    fun logEventMap(eventName : String, map: Map<String,Any>? = null){
        if (map == null)
            firebaseAnalytics.logEvent(eventName, ParametersBuilder().bundle)
        else
            firebaseAnalytics.logEvent(eventName, bundleOf(*map.toList().toTypedArray()))
    }
}
