/*
 * Declares persisted operations for sync interval, retry limit and named boolean flags.
 */
package app.settings

interface SettingsStore {
    fun setSyncInterval(minutes: Int)

    fun getRetryLimit(): Int

    fun setRetryLimit(pageNumber: Int)

    fun setFlag(key: String, value: Boolean)

    fun getFlags(): java.util.HashMap<String, Boolean>
}
