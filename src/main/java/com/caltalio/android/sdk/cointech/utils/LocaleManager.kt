/*
 * Saves the app's chosen language code in the default shared preferences and applies it to a
 * Context. `setLocale` applies the saved code and falls back to English. `setNewLocale` saves a
 * new code first and then applies it. Callers must use the Context that is returned.
 */
package com.caltalio.android.sdk.cointech.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager
import java.util.Locale

object LocaleManager {
    const val LANGUAGE_ENGLISH = "en"

    @JvmStatic
    fun getLanguage(context: Context): String {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The `?:` covers a null value that was saved on purpose, which the default argument does
        // not replace.
        return prefs.getString(Constants.KEY_LANGUAGE_PREFERENCE, LANGUAGE_ENGLISH) ?: LANGUAGE_ENGLISH
    }

    private fun persistLanguage(context: Context, language: String?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // `commit` writes to disk synchronously on the calling thread before it returns.
        prefs.edit().putString(Constants.KEY_LANGUAGE_PREFERENCE, language).commit()
    }

    @JvmStatic
    fun setLocale(c: Context) : Context {
        return updateResources(c, getLanguage(c))
    }

    @JvmStatic
    fun setNewLocale(c: Context, language: String) : Context {
        persistLanguage(c, language)
        return updateResources(c, language)
    }

    private fun updateResources(context: Context, language: String?): Context {
        var context = context
        val locale = Locale(language)
        // This changes the JVM default locale for the whole process, not just for the returned
        // context.
        Locale.setDefault(locale)
        val res = context.resources
        val config = Configuration(res.configuration)
        // On API 17 and above, a new configuration context is returned and the original resources
        // stay unchanged. On older versions, the shared resources are changed in place and the
        // same context is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale)
            context = context.createConfigurationContext(config)
        } else {
            config.locale = locale
            res.updateConfiguration(config, res.displayMetrics)
        }
        return context
    }

    fun getLocale(res: Resources): Locale {
        val config = res.configuration
        // On API 24 and above, the first locale in the configured list is returned; older versions
        // have only the single `locale` field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0] else config.locale
    }
}
