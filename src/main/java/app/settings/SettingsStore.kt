package app.settings

/**
 * Settings the app reads back; implementations decide how and where each value is persisted.
 */
interface SettingsStore {
    fun setSyncInterval(minutes: Int)

    var retryLimit: Int

    fun setFlag(key: String, value: Boolean)

    val flags: java.util.HashMap<String, Boolean>
}
