package com.caltalio.android.sdk.cointech.network

internal object NetworkURL {
   /**
    * Empty until set at runtime; requests built from it before then have no host.
    */
   internal var BASE_URL = ""
   internal var FIREBASE_BE_SYNC_URL = ""

   fun getFirebaseBESyncUrl(): String = FIREBASE_BE_SYNC_URL

   internal val REWARD_STAGING_URL = "http://rewards-staging.example"
   internal val REWARD_PROD_URL = "https://rewards.example"
   internal var REWARD_Final_URL = ""
}
