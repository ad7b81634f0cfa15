/*
 * Builds Firebase Realtime Database references for live campaigns and live tabs. Each reference
 * path ends in the currently selected user id.
 */
package app.notifications

import app.remote2.AppConstants as Constants
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

object CampaignRefs {
    @JvmStatic
    fun getLiveCampaignsRef(): DatabaseReference {
        return campaignDatabase.getReference("live_campaigns/" + userId)
    }

    @JvmStatic
    fun getLiveTabsRef(): DatabaseReference {
        return campaignDatabase.getReference("live_tabs/" + userId)
    }

    /**
     * Evaluated on every read, but getInstance hands back the same cached database for a given
     * URL.
     */
    val campaignDatabase: FirebaseDatabase
        get() = FirebaseDatabase.getInstance("https://campaigns-db.example/")

    val userId: String
        get() = Constants.selectedUserId.toString()
}
