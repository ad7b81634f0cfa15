// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): in memory, not the real library.
// Values come from the defaults the app sets and from the "server" values a test or the start command
// puts with FirebaseRemoteConfig.setServerValue(); fetch() takes the server values, activate() makes them active.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()
    private val active = ConcurrentHashMap<String, String>()
    private var fetched: Map<String, String>? = null
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void> {
        for ((k, v) in defaults) if (v != null) this.defaults[k] = v.toString()
        return Tasks.forResult(null)
    }

    /** Reads a `<defaultsMap><entry><key/><value/></entry>...</defaultsMap>` XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = appContext().resources.getXml(resourceId)
        var key: String? = null
        var value: String? = null
        var tag: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) { "key" -> key = parser.text; "value" -> value = parser.text }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) { defaults[key] = value ?: ""; key = null; value = null }
                    tag = null
                }
            }
            event = parser.next()
        }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun fetch(): Task<Void> = fetch(settings.minimumFetchIntervalInSeconds)

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> {
        fetched = HashMap(server)
        return Tasks.forResult(null)
    }

    /** True when fetched values were made active. */
    fun activate(): Task<Boolean> {
        val f = fetched ?: return Tasks.forResult(false)
        fetched = null
        val changed = f != HashMap(active)
        active.clear(); active.putAll(f)
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        return activate()
    }

    private fun raw(key: String): String? = active[key] ?: defaults[key]

    fun getString(key: String): String = raw(key) ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean {
        val v = raw(key) ?: return DEFAULT_VALUE_FOR_BOOLEAN
        return when (v.lowercase()) {
            "1", "true", "t", "yes", "y", "on" -> true
            else -> false
        }
    }

    fun getLong(key: String): Long = raw(key)?.trim()?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    fun getDouble(key: String): Double = raw(key)?.trim()?.toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE

    fun getKeysByPrefix(prefix: String): Set<String> = (defaults.keys + active.keys).filter { it.startsWith(prefix) }.toSet()

    fun getAll(): Map<String, String> = HashMap(defaults).apply { putAll(active) }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        const val DEFAULT_VALUE_FOR_BOOLEAN = false

        private val shared by lazy { FirebaseRemoteConfig() }
        private val server = ConcurrentHashMap<String, String>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig = shared

        /** Sets a value on the stand-in's "server"; the app sees it after its next fetch and activate. */
        @JvmStatic
        fun setServerValue(key: String, value: Any?) {
            if (value == null) server.remove(key) else server[key] = value.toString()
        }

        /** Clears the server values (tests). */
        @JvmStatic
        fun clearServerValues() = server.clear()

        private fun appContext(): Context {
            try {
                return FirebaseApp.getInstance().applicationContext
            } catch (e: IllegalStateException) {
                val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
                return app ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
            }
        }
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long, val fetchTimeoutInSeconds: Long) {
    class Builder {
        private var minimumFetchInterval = 43200L
        private var fetchTimeout = 60L
        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder { minimumFetchInterval = duration; return this }
        fun setFetchTimeoutInSeconds(duration: Long): Builder { fetchTimeout = duration; return this }
        fun build() = FirebaseRemoteConfigSettings(minimumFetchInterval, fetchTimeout)
    }
}
