package com.caltalio.android.sdk.cointech.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NetworkUtils {

    /** Host and port a reachability probe connects to; settable so a run can point it at its own server. */
    var probeHost: String = "8.8.8.8"
    var probePort: Int = 53
    var probeTimeoutMs: Int = 1500

    /**
     * True when the device has a connected network (does not check that the internet answers).
     */
    fun getNetworkType(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Probes the internet off the main thread and calls back on the main thread with the result.
     */
    fun isInternetAvailable(callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val available = try {
                Socket().use { it.connect(InetSocketAddress(probeHost, probePort), probeTimeoutMs) }
                true
            } catch (e: IOException) {
                false
            }
            withContext(Dispatchers.Main) { callback(available) }
        }
    }
}
