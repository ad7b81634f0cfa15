/*
 * Base activity that wraps each new base context with LocaleHelper.applyLanguage;
 * getActivityContext returns the activity itself.
 */
package app.mvp

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.remote2.LocaleHelper

abstract class BaseActivity2 : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.applyLanguage(newBase))
    }
    fun getActivityContext(): Context {
        return this
    }
}
