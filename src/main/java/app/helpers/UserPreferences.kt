/*
 * Key-value storage for user settings on one private SharedPreferences file. init must run before
 * getCurrentUser, because the lateinit field is unset until then. putValue picks the typed setter
 * from the value's runtime type and writes asynchronously with apply.
 */
package app.helpers

import android.content.Context
import android.content.SharedPreferences
import app.remote2.AppConstants.selectedIndex

object UserPreferences {

    private lateinit var sharedPreferences : SharedPreferences

    fun getCurrentUser() : String {
        // Returns "" when no current user is stored. The user id is stored as the Int
        // "curr_usr_id".
        return if (sharedPreferences.contains("curr_usr_id")) sharedPreferences.getInt("curr_usr_id", -1).toString() else ""
    }

    /**
     * Returns selectedIndex from AppConstants as text; it does not read the preferences file.
     */
    fun getDefaultValue() = selectedIndex.toString()

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
    }

    /**
     * JvmName gives this wrapper a distinct JVM name, since the extension below compiles to a
     * method with the same parameters.
     */
    @JvmName("putValueIn") fun putValue(prefs: SharedPreferences, key: String, value: Any?) = prefs.putValue(key, value)

    fun SharedPreferences.putValue(key : String, value:Any?) {
        when(value) {

            // A null value is written through putString, the only typed setter here that accepts
            // null.
            null -> {
                with(edit()) {
                    putString(key, value as String?)
                    apply()
                }
            }
            is String ->{
                with(edit()) {
                    putString(key, value)
                    apply()
                }
            }
            is Int->{
                with(edit()) {
                    putInt(key, value)
                    apply()
                }
            }
            is Boolean->{
                with(edit()) {
                    putBoolean(key, value)
                    apply()
                }
            }
            is Float->{
                with(edit()) {
                    putFloat(key, value)
                    apply()
                }
            }
            is Long->{
                with(edit()) {
                    putLong(key, value)
                    apply()
                }
            }
            else -> { throw UnsupportedOperationException("Not yet implemented")}

        }
    }

}
