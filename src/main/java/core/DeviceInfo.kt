package core

import android.os.Build
import java.util.Locale

/**
 * Facts about the device the app runs on.
 */
object DeviceInfo {
    /**
     * The device maker as the system reports it, in lower case (for comparisons such as
     * "mahindra").
     */
    val manufacturer: String
        get() = (Build.MANUFACTURER ?: "").lowercase(Locale.ROOT)
}
