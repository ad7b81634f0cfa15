/*
 * Reports whether the device's active network exists and is connected, using the
 * ConnectivityManager from the given context.
 */
package app.helpers

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityCheck {

    fun isOnline(context: Context?): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
