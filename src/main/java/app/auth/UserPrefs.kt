/*
 * Reads and writes small persistent values through Android SharedPreferences, mostly in one
 * private file named by SHARED_PREF_NAME, with the FCM token in a separate file and the onboarding
 * flag in a file named after the package. Every setter opens an editor, puts one value and calls
 * apply(), so the in-memory value changes at once and the disk write follows later. Every getter
 * reads with a fixed default, so a missing key yields 0, false, an empty string or the built-in
 * coordinates. Wrapper methods map session concepts onto the KEY_QPWO, KEY_AOSJ and KEY_AKLX
 * values, and the two rental checks look a tractor up and test bits of its feature_enables mask.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences
import app.remote2.AppConstants
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.models.Tractor
import org.json.JSONObject

/**
 * Holds no state besides key constants, so each call opens the preferences through the Context it
 * is given and any Context of the same app reaches the same files.
 */
object UserPrefs {
    /**
     * All keys declared in this object live in this file, except the ones written by setFcmToken
     * and setOnBoardingViewDisplayed.
     */
    private const val SHARED_PREF_NAME = "com.caltalio.traclytics.USER_DETAILS"
    private const val KEY_AOSJ = "key_aosj_1"
    private const val KEY_QPWO = "key_qpwo_0"
    private const val KEY_AKLX = "key_aklx_2"
    private const val KEY_IS_LOCATION_CAPTURED = "key_is_location_captured"
    private const val KEY_IS_BURDWAN_ONBOARDED = "key_is_burdwan_onboarded"
    /**
     * Latitude and longitude are stored as Long bit patterns, not as floats or strings; see
     * setUserLatitude.
     */
    private const val KEY_USER_LATITUDE = "key_user_latitude"
    private const val KEY_USER_LONGITUDE = "key_user_longitude"
    private const val KEY_PARAM_SYNC_TIME = "key_param_sync_time"
    /**
     * Only a prefix: setRealtimeFeedback appends a device id to build one key per device.
     */
    private const val KEY_REALTIME_FB = "key_realtime_fb"
    private const val KEY_FORM_LINK = "key_form_link"
    private const val KEY_FORCE_LEAD = "key_force_lead"


    /**
     * Stores the Long exactly as given, with no unit or range check; saveLoginTime writes this
     * same key.
     */
    @JvmStatic
    fun setAosjTime(context: Context, qpvo: Long) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putLong(KEY_AOSJ, qpvo)
        sharedPrefEditor.apply()
    }

    @JvmStatic
    fun setQpwoText(context: Context, qpwo: String?) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        // Passing null removes the key, because SharedPreferences treats a null string that way,
        // and getQpwoText then returns its empty default.
        sharedPrefEditor.putString(KEY_QPWO, qpwo)
        sharedPrefEditor.apply()
    }

    /**
     * Backs setSessionExpired; getAklxFlag and isTokenRefreshPending read the same key.
     */
    @JvmStatic
    fun setAklxFlag(context: Context, aklx: Boolean) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putBoolean(KEY_AKLX, aklx)
        sharedPrefEditor.apply()
        sharedPrefEditor.commit()
    }

    /**
     * Returns 0 until a time has been stored, so 0 can be read as never set.
     */
    @JvmStatic
    fun getAosjTime(context: Context): Long {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

        return sharedPrefEditor.getLong(KEY_AOSJ, 0)
    }

    @JvmStatic
    fun getQpwoText(context: Context): String? {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // The default is an empty string, so a value that was never stored or was cleared reads as
        // "" rather than null.
        return sharedPrefEditor.getString(KEY_QPWO, "")
    }

    /** The auth token (stored under KEY_QPWO). */
    @JvmStatic
    fun saveAuthToken(context: Context, token: String?) = setQpwoText(context, token)

    /**
     * An absent token comes back as an empty string, so callers should test for emptiness as well
     * as null.
     */
    @JvmStatic
    fun getAuthToken(context: Context): String? = getQpwoText(context)

    /** When the token was issued or last refreshed (stored under KEY_AOSJ). */
    @JvmStatic
    fun saveLoginTime(context: Context, time: Long) = setAosjTime(context, time)

    /**
     * getTokenRefreshTime and getLastTokenRefreshTime both read KEY_AOSJ, so they always return
     * the same value, the one last given to saveLoginTime or setAosjTime.
     */
    @JvmStatic
    fun getTokenRefreshTime(context: Context): Long = getAosjTime(context)

    @JvmStatic
    fun getLastTokenRefreshTime(context: Context): Long = getAosjTime(context)

    /** Set when the server reports the session expired (stored under KEY_AKLX); a refresh is then due. */
    @JvmStatic
    fun setSessionExpired(context: Context, expired: Boolean) = setAklxFlag(context, expired)

    /**
     * Stays true after setSessionExpired(context, true) until it is set back to false; nothing in
     * this object clears it on its own.
     */
    @JvmStatic
    fun isTokenRefreshPending(context: Context): Boolean = getAklxFlag(context)

    /**
     * Writes to the separate token file, not to SHARED_PREF_NAME.
     */
    @JvmStatic
    fun saveFcmToken(context: Context, token: String?) = setFcmToken(context, token)

    /**
     * Fuel expense, service expense, customer and transaction data each keep two separate Long
     * markers, one for pull and one for sync, so updating one never moves the other.
     */
    private const val KEY_FUEL_EXPENSE_PULL_SYNC_TIME = "fuel_expense_pull_sync_time"
    @JvmStatic
    fun getFuelExpensePullSyncTime(context: Context): Long {
        val preference: SharedPreferences =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // Returns 0 until setFuelExpensePullSyncTime has stored a value.
        return preference.getLong(KEY_FUEL_EXPENSE_PULL_SYNC_TIME, 0)
    }

    @JvmStatic
    fun setFuelExpensePullSyncTime(context: Context, time: Long) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putLong(KEY_FUEL_EXPENSE_PULL_SYNC_TIME, time)
        sharedPrefEditor.apply()
    }

    private const val KEY_FUEL_EXPENSE_SYNC_TIME = "fuel_expense_sync_time"
    @JvmStatic
    fun getFuelExpenseSyncTime(context: Context): Long {
        val preference: SharedPreferences =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // Returns 0 until setFuelExpenseSyncTime has stored a value.
        return preference.getLong(KEY_FUEL_EXPENSE_SYNC_TIME, 0)
    }

    @JvmStatic
    fun setFuelExpenseSyncTime(context: Context, time: Long) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putLong(KEY_FUEL_EXPENSE_SYNC_TIME, time)
        sharedPrefEditor.apply()
    }

    /**
     * The service expense markers work like the fuel expense pair, under their own keys.
     */
    private const val KEY_SERVICE_EXPENSE_PULL_SYNC_TIME = "service_expense_pull_sync_time"
    @JvmStatic
    fun getServiceExpensePullSyncTime(context: Context): Long {
        val preference: SharedPreferences =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        return preference.getLong(KEY_SERVICE_EXPENSE_PULL_SYNC_TIME, 0)
    }

    @JvmStatic
    fun setServiceExpensePullSyncTime(context: Context, time: Long) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putLong(KEY_SERVICE_EXPENSE_PULL_SYNC_TIME, time)
        sharedPrefEditor.apply()
    }

    private const val KEY_SERVICE_EXPENSE_SYNC_TIME = "service_expense_sync_time"
    @JvmStatic
    fun getServiceExpenseSyncTime(context: Context): Long {
        val preference: SharedPreferences =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        return preference.getLong(KEY_SERVICE_EXPENSE_SYNC_TIME, 0)
    }

    @JvmStatic
    fun setServiceExpenseSyncTime(context: Context, time: Long) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putLong(KEY_SERVICE_EXPENSE_SYNC_TIME, time)
        sharedPrefEditor.apply()
    }

    @JvmStatic
    fun getAklxFlag(context: Context): Boolean {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

        return sharedPrefEditor.getBoolean(KEY_AKLX, false)
    }

    /**
     * Uses its own file and the plain key "token", so any reader must open that file name and key,
     * not SHARED_PREF_NAME.
     */
    @JvmStatic
    fun setFcmToken(context: Context, token: String?){
        val sharedPrefEditor =
            context.getSharedPreferences("COM_CARNOT_FCM_TOKEN", Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putString("token", token)
        sharedPrefEditor.apply()
    }

    @JvmStatic
    fun setLocationCaptured(context: Context, isCaptured: Boolean) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        // The key exists after the first call whether true or false is written.
        sharedPrefEditor.putBoolean(KEY_IS_LOCATION_CAPTURED, isCaptured)
        sharedPrefEditor.apply()
    }

    /**
     * Writes to a file named after context.packageName under a literal key, apart from
     * SHARED_PREF_NAME.
     */
    @JvmStatic
    fun setOnBoardingViewDisplayed(context: Context, isOnboardingViewDisplayed: Boolean) {
        val sharedPrefEditor =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putBoolean("on_boarding_view_displayed", isOnboardingViewDisplayed)
        sharedPrefEditor.apply()
    }

    @JvmStatic
    fun setBurdwanOnboarded(context: Context, isBurdwanOnboarded: Boolean) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putBoolean(KEY_IS_BURDWAN_ONBOARDED, isBurdwanOnboarded)
        sharedPrefEditor.apply()
    }

    /**
     * The settings_ prefix is only part of the key string; these values share the main file with
     * the rest.
     */
    private const val KEY_LAST_SYNC_ATTEMPT_TIME = "settings_last_sync_attempt_time"
    @JvmStatic
    fun getLastSyncAttemptTime(context: Context): Long {
        val preference: SharedPreferences =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // Returns 0 until setLastSyncAttemptTime has stored a value.
        return preference.getLong(KEY_LAST_SYNC_ATTEMPT_TIME, 0)
    }

    @JvmStatic
    fun setLastSyncAttemptTime(context: Context, time: Long) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putLong(KEY_LAST_SYNC_ATTEMPT_TIME, time)
        sharedPrefEditor.apply()
    }

    /**
     * The customer and transaction markers follow the same pull/sync pairing as the expense
     * markers above.
     */
    private const val KEY_CUSTOMER_PULL_SYNC_TIME = "settings_customer_pull_sync_time"
    @JvmStatic
    fun getCustomerPullSyncTime(context: Context): Long {
        val preference: SharedPreferences =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        return preference.getLong(KEY_CUSTOMER_PULL_SYNC_TIME, 0)
    }

    @JvmStatic
    fun setCustomerPullSyncTime(context: Context, time: Long) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putLong(KEY_CUSTOMER_PULL_SYNC_TIME, time)
        sharedPrefEditor.apply()
    }

    private const val KEY_CUSTOMER_SYNC_TIME = "settings_customer_sync_time"
    @JvmStatic
    fun getCustomerSyncTime(context: Context): Long {
        val preference: SharedPreferences =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        return preference.getLong(KEY_CUSTOMER_SYNC_TIME, 0)
    }

    @JvmStatic
    fun setCustomerSyncTime(context: Context, time: Long) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putLong(KEY_CUSTOMER_SYNC_TIME, time)
        sharedPrefEditor.apply()
    }

    private const val KEY_TRANSACTION_PULL_SYNC_TIME = "settings_transaction_pull_sync_time"
    @JvmStatic
    fun getTransactionPullSyncTime(context: Context): Long {
        val preference: SharedPreferences =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        return preference.getLong(KEY_TRANSACTION_PULL_SYNC_TIME, 0)
    }

    @JvmStatic
    fun setTransactionPullSyncTime(context: Context, time: Long) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putLong(KEY_TRANSACTION_PULL_SYNC_TIME, time)
        sharedPrefEditor.apply()
    }

    private const val KEY_TRANSACTION_SYNC_TIME = "settings_transaction_sync_time"
    @JvmStatic
    fun getTransactionSyncTime(context: Context): Long {
        val preference: SharedPreferences =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        return preference.getLong(KEY_TRANSACTION_SYNC_TIME, 0)
    }

    @JvmStatic
    fun setTransactionSyncTime(context: Context, time: Long) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putLong(KEY_TRANSACTION_SYNC_TIME, time)
        sharedPrefEditor.apply()
    }

    @JvmStatic
    fun isBurdwanOnboarded(context: Context): Boolean {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

        // Returns false until setBurdwanOnboarded(context, true) has run.
        return sharedPrefEditor.getBoolean(KEY_IS_BURDWAN_ONBOARDED, false)
    }

    @JvmStatic
    fun setUserLatitude(context: Context, latitude: Double) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        // SharedPreferences has no Double type, so the 64-bit pattern is stored as a Long, and
        // putFloat would lose precision; for example, 22.5 is saved as its raw bits and
        // getUserLatitude rebuilds exactly 22.5.
        sharedPrefEditor.putLong(KEY_USER_LATITUDE, latitude.toRawBits())
        sharedPrefEditor.apply()
    }

    @JvmStatic
    fun getUserLatitude(context: Context): Double {
        // When nothing is stored, this decodes the bits of the built-in default latitude, so
        // callers always get a real number rather than a sentinel.
        return Double.fromBits(
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getLong(KEY_USER_LATITUDE, 19.07609.toBits())
        )
    }

    @JvmStatic
    fun setUserLongitude(context: Context, longitude: Double) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        // Uses the same bit-pattern storage as setUserLatitude, so the value round-trips without
        // loss.
        sharedPrefEditor.putLong(KEY_USER_LONGITUDE, longitude.toRawBits())
        sharedPrefEditor.apply()
    }

    @JvmStatic
    fun getUserLongitude(context: Context): Double {
        // When nothing is stored, this falls back to the built-in default longitude, decoded the
        // same way as the latitude.
        return Double.fromBits(
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getLong(KEY_USER_LONGITUDE, 72.877426.toBits())
        )
    }

    @JvmStatic
    fun getParamSyncTime(context: Context): Long {
        // Returns 0 until setParamSyncTime has stored a value.
        return context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            .getLong(KEY_PARAM_SYNC_TIME, 0)
    }

    @JvmStatic
    fun setParamSyncTime(context: Context, syncTime: Long) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putLong(KEY_PARAM_SYNC_TIME, syncTime)
        sharedPrefEditor.apply()
    }

    @JvmStatic
    fun setRealtimeFeedback(context: Context, deviceId: Int, realtimeFeedback: JSONObject) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        // The key is the prefix plus the device id, so device 42 gives "key_realtime_fb:42"; each
        // device keeps one JSON string, and a new call for the same id replaces it.
        sharedPrefEditor.putString("${KEY_REALTIME_FB}:$deviceId", realtimeFeedback.toString())
        sharedPrefEditor.apply()
    }

    @JvmStatic
    fun setFormLink(context: Context, formLink: String?) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        // Passing null removes the key, and getFormLink then returns its empty default.
        sharedPrefEditor.putString(KEY_FORM_LINK, formLink)
        sharedPrefEditor.apply()
    }


    @JvmStatic
    fun setForceLead(context: Context, forceLead: Boolean) {
        val sharedPrefEditor =
            context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        sharedPrefEditor.putBoolean(KEY_FORCE_LEAD, forceLead)
        sharedPrefEditor.apply()
    }

    @JvmStatic
    fun isForceLead(context: Context): Boolean {
        // Returns false when the flag was never set.
        return context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_FORCE_LEAD, false)
    }

    @JvmStatic
    fun getFormLink(context: Context): String? {
        // Returns "" when no link is stored or the link was set to null.
        return context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            .getString(KEY_FORM_LINK, "")
    }

    @JvmStatic
    fun isRentalFeatureEnabled(context: Context, rentalFeatureEnum: Int): Boolean {
        // Looks the tractor up with AppConstants.defaultSpanCount as the device key; if the lookup
        // or its simha_tractor is null, the method returns false.
        val rt: RentalTractor? = UtilityFunctions.findTractorByDevicePk(
            AppConstants.defaultSpanCount,
            context
        )
        // For example, feature_enables 11 (binary 1011) with mask 3 (0011) gives 11 and 3 = 3, so
        // the result is true, while mask 6 (0110) gives 2, which is not 6, so it is false; a mask
        // of 0 passes for any tractor that is found.
        if (rt?.simha_tractor != null) {
            val simhaTracktor: Tractor = rt.simha_tractor!!
            // every bit of the requested feature mask must be set
            if ((simhaTracktor.feature_enables and rentalFeatureEnum) == rentalFeatureEnum) return true
        }
        return false
    }

    /**
     * Runs the same bit test as isRentalFeatureEnabled, but for the given tractorId instead of a
     * fixed key.
     */
    @JvmStatic
    fun isRentalFeatureEnabledForId(
        tractorId: Int,
        context: Context,
        rentalFeatureEnum: Int
    ): Boolean {
        val rt: RentalTractor? = UtilityFunctions.findTractorByDevicePk(
            tractorId, context
        )
        if (rt?.simha_tractor != null) {
            val simhaTracktor: Tractor = rt.simha_tractor!!
            if ((simhaTracktor.feature_enables and rentalFeatureEnum) == rentalFeatureEnum) return true
        }
        return false
    }

    @JvmStatic
    fun reset(context: Context?) {
    }
}
