/*
 * Clears per-service and onboarding state kept in UserPreferences, using static helpers that need
 * only a Context.
 */
package app.settings2

import android.content.Context
import app.remote2.UserPreferences

class ServiceRemovalListener {

    companion object {
        /**
         * Removes the stored implement card state for the given service
         */
        fun clearImplementCard(context: Context, serviceId: Long) {
            UserPreferences.getInstance(context).apply {
                // The key is built per service, so service 42 maps to implement_card_42.
                val implementKey = "implement_card_$serviceId"
                edit.remove(implementKey).apply()
            }
        }

        fun markRateCardDismissed(context: Context) {
            UserPreferences.getInstance(context).apply {
               // Stores the dontshow marker under the first rate-card onboarding key.
               putString("rate_card_onboarding_1", "dontshow")
            }
        }
    }
}
