/*
 * Gives the whole process one wrapper around the private SharedPreferences file named in the init
 * block. Getters pass the caller's default straight through, and writes use apply, so they are
 * queued to disk asynchronously. The keys index_user and bod_user are Base64-encoded through
 * UtilityFunctions on write and decoded on read; every other key is stored as given. Every
 * companion factory returns the same instance, built from the first context passed.
 */
package app.remote2

import android.content.Context
import android.content.SharedPreferences
import com.caltalio.krishe.rental.Utilities.UtilityFunctions

class UserPreferences private constructor(private val context: Context?) {
    private val prefs: SharedPreferences

    init {
        // A null context on the first call throws here; later calls never reach this block.
        prefs = context!!.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
    }

    /**
     * Removes every key in this file, including any dealer details stored alongside them.
     */
    fun clear2() {
        prefs.edit().clear().apply()
    }

    fun hasKey(key: String?): Boolean {
        return prefs.contains(key)
    }

    /**
     * Each read returns a new Editor, and nothing is saved until the caller applies or commits it.
     */
    val edit: SharedPreferences.Editor
        get() = prefs.edit()

    fun getBoolean(key: String?, value: Boolean): Boolean {
        return prefs.getBoolean(key, value)
    }

    fun getInt(key: String?, value: Int): Int {
        return prefs.getInt(key, value)
    }

    fun getLong(key: String?, value: Long): Long {
        return prefs.getLong(key, value)
    }

    fun getString(key: String, default: String?): String? {
        // The hasKey check makes an absent key return the default as given, rather than decoding
        // it.
        return if (key == "index_user" || key == "bod_user") {
            if (hasKey(key)) UtilityFunctions.decodeBase64(
                prefs.getString(
                    key,
                    default
                )
            ) else default
        } else {
            prefs.getString(key, default)
        }
    }

    /**
     * This is a member extension, so only code in this class can call it. A null value goes
     * through putString, which SharedPreferences treats as removing the key.
     */
    fun SharedPreferences.putValue(key: String, o: Any?) {
        if (o == null || o is String) {
            this.edit().putString(key, o as String?).apply()
        } else if (o is Int) {
            this.edit().putInt(key, o).apply()
        } else if (o is Boolean) {
            this.edit().putBoolean(key, o).apply()
        } else if (o is Float) {
            this.edit().putFloat(key, o).apply()
        } else if (o is Long) {
            this.edit().putLong(key, o).apply()
        } else {
            // Any other type, such as Double or a Set, throws.
            throw UnsupportedOperationException("Not yet implemented")
        }
    }

    fun putBoolean(key: String?, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun markSecurityDataMigrated(bool: Boolean) {
        prefs.putValue("preference_is_security_data_migrated", bool)
    }

    fun putInt(key: String?, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun putLong(key: String?, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun putString(key: String, value: String?) {
        if (key == "index_user" || key == "bod_user") {
            prefs.edit().putString(key, UtilityFunctions.encodeBase64(value)).apply()
        } else {
            prefs.edit().putString(key, value).apply()
        }
    }

    companion object {
        var sessionFlag: Boolean = false
        private var instance: UserPreferences? = null
        /**
         * Once the instance exists, any context passed to a later call is ignored.
         */
        fun getOrCreate(context: Context?): UserPreferences {
            if (instance == null) {
                instance = UserPreferences(context)
            }
            return instance!!
        }

        fun getInstance(context: Context?): UserPreferences = getOrCreate(context)

        fun create(context: Context?): UserPreferences = getOrCreate(context)

        fun fromContext(context: Context?): UserPreferences = getOrCreate(context)

        fun get(context: Context?): UserPreferences = getOrCreate(context)

        /** A dealer's details (dealer_id, dealer_phone) are kept in the same preferences file. */
        fun getDealerInstance(context: Context?): UserPreferences = getOrCreate(context)
    }
}
