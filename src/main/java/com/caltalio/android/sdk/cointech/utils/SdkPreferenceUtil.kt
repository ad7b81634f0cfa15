/*
 * Keeps SDK settings and campaign bookkeeping in one private SharedPreferences file, exposed as
 * typed properties over fixed keys. initPreference must run before any property or function is
 * used, because every read and write goes through the lateinit sharedPreferences. Simple values go
 * through the generic get/set operators or the private edit helper, which commits each change with
 * apply(). Campaign state lives in JSON strings: a list of seen ids and two maps keyed by campaign
 * id, one of counts and one of opened flags. Each update parses the string with Gson, changes the
 * result and writes the whole JSON back.
 */
package com.caltalio.android.sdk.cointech.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object SdkPreferenceUtil {
    private const val PREFERENCE_INAPP_UPDATE = "preference_in_app_update"
    private const val PREFERENCE_CLEVERTAP_ENABLED = "preference_is_clevertap_enabled"
    private const val PREFERENCE_LANGUAGE = "preference_language"
    private const val PREFERENCE_NAME = "preference_name"
    private const val PREFERENCE_YELLOWAI_BOT_ID = "preference_yellow_ai_bot_id"
    private const val PREFERENCE_CAMPAIGN_LIST_OLD = "preference_campaign_list"
    private const val PREFERENCE_CAMPAIGN_COUNTER_MAP = "preference_campaign_counter_map"
    private const val PREFERENCE_START_VIEW_COUNT = "preference_start_view_count"
    private const val PREFERENCE_IS_CAMPAIGN_OPENED_COUNTER_MAP =
        "preference_is_campaign_opened_counter_map"
    private const val PREFERENCE_USER_ID = "preference_user_id"
    private const val DEFAULT_USER_ID = "-1"
    private const val PREFERENCE_REWARD_ID = "preference_reward_id"

    /**
     * Assigned only by initPreference; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences
    private var onSharedPreferenceChanged: OnSharedPreferenceChanged? = null

    /**
     * Passes 0 explicitly, so an unset counter reads 0 rather than the operator's Int default of
     * -1.
     */
    var inAppUpdateCounter: Int
        get() = sharedPreferences[PREFERENCE_INAPP_UPDATE, 0]
        set(value) {
            sharedPreferences[PREFERENCE_INAPP_UPDATE] = value
        }
    /**
     * Defaults to "{}" so that getAutoPopupCountMap parses an absent key as an empty map.
     */
    var isCampaignOpenedCounterMap: String
        get() = sharedPreferences.getString(PREFERENCE_IS_CAMPAIGN_OPENED_COUNTER_MAP, "{}") ?: ""
        set(value) {
            sharedPreferences.edit {
                putString(PREFERENCE_IS_CAMPAIGN_OPENED_COUNTER_MAP, value)
            }
        }
    /**
     * Reads "-1" (DEFAULT_USER_ID) until a user id has been stored.
     */
    var userId: String
        get() = sharedPreferences.getString(PREFERENCE_USER_ID, DEFAULT_USER_ID) ?: ""
        set(value) {
            sharedPreferences.edit {
                putString(PREFERENCE_USER_ID, value)
            }
        }
    var appLanguage: String
        get() = sharedPreferences.getString(PREFERENCE_LANGUAGE, "en") ?: ""
        set(value) {
            sharedPreferences[PREFERENCE_LANGUAGE] = value
        }
    var name: String
        get() = sharedPreferences.getString(PREFERENCE_NAME, "") ?: ""
        set(value) {
            sharedPreferences.edit {
                putString(PREFERENCE_NAME, value)
            }
        }
    var startViewCount: Int
        get() = sharedPreferences.getInt(PREFERENCE_START_VIEW_COUNT, 0)
        set(value) {
            sharedPreferences.edit {
                putInt(PREFERENCE_START_VIEW_COUNT, value)
            }
        }
    var yellowAiBotId: String
        get() {
            return sharedPreferences.getString(PREFERENCE_YELLOWAI_BOT_ID, "") ?: ""
        }
        set(value) {
            sharedPreferences.edit {
                putString(PREFERENCE_YELLOWAI_BOT_ID, value)
            }
        }
    /**
     * JSON object mapping campaign id to an Int count; the "{}" default lets getCountMap start
     * from an empty map.
     */
    var campaignCounterMap: String
        get() {
            return sharedPreferences.getString(PREFERENCE_CAMPAIGN_COUNTER_MAP, "{}") ?: "{}"
        }
        set(value) {
            sharedPreferences.edit {
                putString(PREFERENCE_CAMPAIGN_COUNTER_MAP, value)
            }
        }
    var isCleverTapEnabled: Boolean
        get() = sharedPreferences[PREFERENCE_CLEVERTAP_ENABLED, false]
        set(value) {
            sharedPreferences[PREFERENCE_CLEVERTAP_ENABLED] = value
        }
    /**
     * Reads -1 until a reward id has been stored.
     */
    var rewardID: Long
        get() = sharedPreferences.getLong(PREFERENCE_REWARD_ID, -1)
        set(value) {
            sharedPreferences[PREFERENCE_REWARD_ID] = value
        }


    /**
     * An absent key gives "", which Gson parses to null, so the list starts empty. The method
     * returns true only for a non-empty id already listed. Otherwise, with addifNotFound, it
     * appends the id (even an empty one) and rewrites the whole array, but still returns false for
     * that call. Example: checkCampaignId("c1", true) returns false and stores ["c1"]; the next
     * call returns true.
     */
    fun checkCampaignId(id: String, addifNotFound: Boolean = false): Boolean {
        var isPresent = false
        val jsonList = sharedPreferences.getString(PREFERENCE_CAMPAIGN_LIST_OLD, "")
        val list: MutableList<String> = ArrayList()
        val stringValues: Array<String>? =
            Gson().fromJson(jsonList, Array<String>::class.java)
        if (stringValues != null) {
            list.addAll(stringValues)
        }
        if (id.isNotEmpty() && list.contains(id)) {
            isPresent = true
        } else if (addifNotFound) {
            list.add(id)
            sharedPreferences.edit { putString(PREFERENCE_CAMPAIGN_LIST_OLD, Gson().toJson(list)) }
        }
        return isPresent
    }



    /**
     * Opens an editor only when the key exists; otherwise nothing is written.
     */
    fun clearPreferenceValue(key: String) {
        if (contains(key))
            sharedPreferences.edit { remove(key) }
    }

    fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    /**
     * Opens the file in MODE_PRIVATE; every other member depends on this having run.
     */
    fun initPreference(context: Context) {
        sharedPreferences =
            context.getSharedPreferences("com_caltalio_krishe_kissan_diary", Context.MODE_PRIVATE)
    }

    /**
     * Runs all puts in block on one Editor, then apply() updates memory at once and writes to disk
     * asynchronously.
     */
    private inline fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
        edit().apply(block).apply()
    }

    // Reads a value of the reified type, falling back to a per-type default when none is given
    inline operator fun <reified T : Any> SharedPreferences.get(
        key: String,
        default: T? = null
    ): T {
        // Reified T picks the typed getter. When no default is given, the fallbacks are "", -1,
        // false, -1f and -1L, and sets fall back to null. Any other type throws.
        return when (T::class) {
            String::class -> getString(key, default as? String ?: "") as T
            Int::class -> getInt(key, default as? Int ?: -1) as T
            Boolean::class -> getBoolean(key, default as? Boolean ?: false) as T
            Float::class -> getFloat(key, default as? Float ?: -1f) as T
            Long::class -> getLong(key, default as? Long ?: -1) as T
            Set::class -> getStringSet(key, default as? Set<String>) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * The String? branch also matches null, and putString with null removes the key. Set values
     * are not accepted here and throw.
     */
    operator fun SharedPreferences.set(key: String, value: Any?) {
        when (value) {
            is String? -> edit { putString(key, value) }
            is Int -> edit { putInt(key, value) }
            is Boolean -> edit { putBoolean(key, value) }
            is Float -> edit { putFloat(key, value) }
            is Long -> edit { putLong(key, value) }
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    interface OnSharedPreferenceChanged {
        fun onChanged(key: String)
    }

    private fun clearSharedPreference() {
        // Removes every key in the file, including user id and campaign state, in one apply().
        sharedPreferences.edit { clear() }
    }

    /**
     * Callers change the returned map and write it back as JSON through campaignCounterMap.
     */
    private fun getCountMap(): MutableMap<String, Int> {
        val countMapType = object : TypeToken<Map<String, Int>>() {}.type
        return Gson().fromJson(campaignCounterMap, countMapType)
    }

    fun getCampaignCount(id: String): Int {
        // Seeding first guarantees the id is in the map. A new id returns 1; after two
        // incrementCampaignCount calls it returns 3.
        updateCampaignCount(id)
        val countMap: MutableMap<String, Int> = getCountMap()
        return if (countMap.containsKey(id))
            countMap[id] ?: 1
        else
            1
    }

    /**
     * Inserts 1 only for an id not yet in the map and leaves existing counts alone, yet rewrites
     * the JSON on every call.
     */
    private fun updateCampaignCount(campaignId: String) {
        val countMap = getCountMap()
        if (countMap[campaignId] == null) {
            countMap[campaignId] = 1

        }
        val json = Gson().toJson(countMap)
        campaignCounterMap = json
    }

    /**
     * Raises every stored campaign count, not a single one. For example, {"a":1,"b":4} becomes
     * {"a":2,"b":5}, and inAppUpdateCounter rises by one.
     */
    fun incrementCampaignCount() {
        val countMap: MutableMap<String, Int> = getCountMap()
        for ((key) in countMap) {
            if (countMap[key] != null) {
                countMap[key] = countMap[key]!! + 1
            }
        }
        val json = Gson().toJson(countMap)
        campaignCounterMap = json
        // Reads through the getter and writes back the new value, taking two separate edits.
        inAppUpdateCounter += 1
    }



    /**
     * The "{}" default of isCampaignOpenedCounterMap makes an absent key parse as an empty map.
     */
    private fun getAutoPopupCountMap(): MutableMap<String, Boolean> {
        val countMapType = object : TypeToken<Map<String, Boolean>>() {}.type
        val countMap: MutableMap<String, Boolean>? =
            Gson().fromJson(isCampaignOpenedCounterMap, countMapType)
        return countMap!!
    }

    /**
     * Marks the campaign as opened. Only the first call adds an entry; later calls rewrite the
     * same JSON.
     */
    fun setAutoPopupCountMap(campaignId: String) {
        val countMap = getAutoPopupCountMap()
        if (countMap[campaignId] == null) {
            countMap[campaignId] = true
        }
        val json = Gson().toJson(countMap)
        isCampaignOpenedCounterMap = json
    }

    /**
     * Tests only whether the key exists and ignores the stored Boolean value.
     */
    fun getAutoPopupCampaignCount(id: String): Boolean {
        val countMap: MutableMap<String, Boolean> = getAutoPopupCountMap()
        return if (countMap.containsKey(id))
            true
        else
            false
    }

}
