/*
 * Holds process-wide, reassignable URL settings; firebaseBESyncUrl reads FIREBASE_BE_SYNC_URL on
 * each access, so it follows later reassignments.
 */
package com.caltalio.android.sdk.cointech.network

object NetworkURL {
   var BASE_URL = ""
   var FIREBASE_BE_SYNC_URL = ""

   val firebaseBESyncUrl: String get() = FIREBASE_BE_SYNC_URL

   var REWARD_STAGING_URL = "http://rewards-staging.example"
   var REWARD_PROD_URL = "https://rewards.example"
   var REWARD_Final_URL = ""
}
