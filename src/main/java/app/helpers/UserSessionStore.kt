package app.helpers

import android.content.Context
import android.content.SharedPreferences

/**
 * Process-wide holder of the logged-in user's session preferences, opened once from the
 * application.
 */
object UserSessionStore {
    private var preferences: SharedPreferences? = null

    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences(
            "com.caltalio.traclytics.USER_DETAILS",
            Context.MODE_PRIVATE
        )
    }
}
