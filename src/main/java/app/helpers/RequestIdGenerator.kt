/*
 * Builds an id from the current epoch milliseconds plus offset, a dash and the device's
 * ANDROID_ID; a time of 1000 with offset 5 gives 1005-<ANDROID_ID>.
 */
package app.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object RequestIdGenerator {
    @SuppressLint("HardwareIds")
    fun createUniqueId(context: Context, offset: Int = 0): String {
        return (System.currentTimeMillis() + offset).toString() + "-" + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
