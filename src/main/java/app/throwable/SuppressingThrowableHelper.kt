package app.throwable

import android.os.Build
import platform.ThrowableHelper

open class SuppressingThrowableHelper : ThrowableHelper() {
    /**
     * Falls back to the parent helper only when a known SDK level is below KitKat.
     */
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Uses the platform method when the SDK level is unknown or at least KitKat
        if (sdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    // An unknown SDK level counts as supported
    private fun sdkAtLeast(sdk: Int): Boolean {
        VersionHolder.SDK_INT?.run {
            return this >= sdk
        }
        return true
    }

    private object VersionHolder {
        /**
         * Evaluated once, on the first access to the holder, and then cached for the process.
         */
        val SDK_INT: Int? = {
            // Read through reflection; any failure leaves the level unknown
            val version: Int? = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            // Non-positive values are treated as unknown
            version?.takeIf { it > 0 }
        }()
    }
}
