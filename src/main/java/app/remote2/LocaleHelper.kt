/*
 * Persists a chosen language code in the default shared preferences and applies it by building a
 * Context whose configuration uses that locale, also making it the JVM default. setLanguage saves
 * and then applies. applyLanguage re-applies the saved code and falls back to "en" when none is
 * stored. Callers must use the returned Context, because on API 17 and later only that context
 * carries the new locale.
 */
package app.remote2

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager
import java.util.Locale

object LocaleHelper {
    private const val LANGUAGE_KEY = "key_language_name"
    fun getSavedLanguage(context: Context?): String? {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
            LANGUAGE_KEY,
            "en"
        )
    }

    private fun saveLanguage(context: Context?, language: String?) {
        // commit writes synchronously, so the value is stored before updateLocale runs.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(LANGUAGE_KEY, language)
            .commit()
    }

    fun setLanguage(context: Context, language: String): Context? {
        saveLanguage(context, language)
        return updateLocale(context, language)
    }

    fun applyLanguage(context: Context): Context? {
        val language = getSavedLanguage(context)
        return updateLocale(context, language)
    }

    private fun updateLocale(context: Context?, language: String?): Context? {
        var context = context
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources: Resources = context!!.getResources()
        val configuration = Configuration(resources.getConfiguration())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale)
            context = context.createConfigurationContext(configuration)
        } else {
            // Before API 17 the shared Resources are updated in place, and the original context is
            // returned.
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return context
    }
}
