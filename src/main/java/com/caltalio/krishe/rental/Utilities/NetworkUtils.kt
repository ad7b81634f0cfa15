/*
 * Builds the app's OkHttpClient and answers connectivity questions. The client's chain first
 * rewrites requests for the app's own hosts, then logs them, then records traffic for inspection
 * in debuggable builds. A network interceptor checks every response for an expired session and
 * restarts the app at the splash screen. The remaining helpers query ConnectivityManager and
 * TelephonyManager for the current link, append a query parameter to a URL, and test name
 * resolution of probeHost on a worker thread.
 */
package com.caltalio.krishe.rental.Utilities

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import app.auth.UserPrefs
import com.caltalio.krishe.rental.features.splash.ui.SplashActivity
import java.io.IOException
import java.net.InetAddress
import java.net.URI
import java.net.URISyntaxException
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import app.remote2.AppConstants
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object NetworkUtils {
    /**
     * Host whose name lookup counts as "internet available"; tests and the start command set it to
     * the stand-in server's host.
     */
    @JvmField
    var probeHost: String = "google.com"

    /**
     * Read, write and connect timeouts are each five minutes. Application interceptors run in the
     * order they are added, so the logging and recording interceptors see the already rewritten
     * URL.
     */
    @JvmStatic
    fun createHttpClient(context: Context, ignoreSSL: Boolean): OkHttpClient {
        val client: OkHttpClient.Builder = OkHttpClient.Builder()
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
            .connectTimeout(5, TimeUnit.MINUTES)
        // The app's own servers (hosts under ".example") are reached at AppConstants.BASE_URL: the
        // host is replaced, path and query are kept (a doubled leading slash, which some of the
        // app's URLs carry, is sent as one: the JDK's HTTP server refuses such a request target).
        client.addInterceptor(Interceptor { chain ->
            val request = chain.request()
            // If BASE_URL does not parse, no rewriting happens. Comparing against base.host stops
            // a request already aimed at BASE_URL from being rewritten again. For example,
            // //v1/list?page=2 on an app host is sent as /v1/list?page=2, using BASE_URL's scheme,
            // host and port.
            val base = AppConstants.BASE_URL.toHttpUrlOrNull()
            if (base != null && request.url.host.endsWith(".example") && request.url.host != base.host) {
                val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port)
                    .encodedPath(request.url.encodedPath.replaceFirst(Regex("^//+"), "/")).build()
                chain.proceed(request.newBuilder().url(url).build())
            } else {
                chain.proceed(request)
            }
        })
        // FLAG_DEBUGGABLE decides both the logging level and whether the recording interceptor is
        // added. Release builds log nothing, and Authorization and Cookie values are masked in
        // every build.
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val logging: HttpLoggingInterceptor = HttpLoggingInterceptor()
        logging.setLevel(if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        logging.redactHeader("Authorization")
        logging.redactHeader("Cookie")
        client.addInterceptor(logging)
        if (debuggable) {
            val cacheConfig: ChuckerCollector = ChuckerCollector(context)
            // Keeps at most 250000 bytes of each body and does not force reading response bodies
            // that the app itself does not consume.
            client.addInterceptor(
                ChuckerInterceptor.Builder(context)
                    .collector(cacheConfig)
                    .maxContentLength((250000).toLong())
                    .redactHeaders(setOf("Authorization", "Cookie"))
                    .alwaysReadResponseBody(false)
                    .build()
            )
        }

        // When ignoreSSL is set, the client gets an SSL context built from the platform's default
        // X509 trust manager. Its hostname check delegates to HttpsURLConnection's default
        // verifier. Any failure during this setup is rethrown unchecked from createHttpClient.
        if (ignoreSSL) {
            try {
                val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                tmf.init(null as KeyStore?)
                val trustManager = tmf.trustManagers.first { it is X509TrustManager } as X509TrustManager
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                val sslSocketFactory = sslContext.socketFactory
                client.sslSocketFactory(sslSocketFactory, trustManager)
                client.hostnameVerifier(HostnameVerifier { hostname, sslSession -> verifyHostname(hostname, sslSession) })
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
        // Sends the user back to the splash screen when the server reports the session as expired.
        client.addNetworkInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalRequest = chain.request()
                val response: Response = chain.proceed(originalRequest.newBuilder().build())
                val headerValue: String? = response.headers.get("session")
                // Only the exact value expired sets the flag and starts the cleared-task restart.
                // The response is returned unchanged in both cases, so the caller still receives
                // it.
                if (headerValue != null && headerValue == "expired") {
                    UserPrefs.setSessionExpired(context, true)
                    UtilityFunctions.startClearedTask(Intent(context, SplashActivity::class.java), context)
                }
                return response
            }
        })
        return client.build()
    }

    @JvmStatic
    fun isOnline(context: Context?): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Returns WiFi for a connected Wi-Fi network and a generation label from getNetworkGeneration
     * for any other connected type. It returns NOT CONNECTED when there is no active connected
     * network.
     */
    @JvmStatic
    fun getConnectionType(applicationContext: Context): String {
        var result: String = "NOT CONNECTED"
        val cm: ConnectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.getActiveNetworkInfo()
        if (activeNetwork != null && activeNetwork.isConnected()) {
            result =
                if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                    "WiFi"
                } else {
                    NetworkUtils.getNetworkGeneration(applicationContext)
                }
        }
        return result
    }

    private fun getNetworkGeneration(context: Context): String {
        val telephonyManager: TelephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // On API level R and above, this fixed string is returned without reading the network
        // type.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) return "PD"
        when (telephonyManager.getNetworkType()) {
            // Network types not listed here, including NR, map to Unknown.
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN -> return "2G"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA -> return "3G"
            TelephonyManager.NETWORK_TYPE_LTE -> return "4G"
            else -> return "Unknown"
        }
    }

    private fun verifyHostname(hostname: String?, sslSession: SSLSession?): Boolean {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession)
    }

    /**
     * Rebuilds the URI from the parts of reqUrl with name=value appended to the query. A URL with
     * query a=1 gets a=1&b=2, and one without a query gets b=2. The name and value are inserted as
     * given, so a literal & or = in them becomes part of the query structure. Throws
     * URISyntaxException when reqUrl does not parse.
     */
    @JvmStatic
    @Throws(URISyntaxException::class)
    fun appendQueryParam(reqUrl: String?, paramName: String, paramValue: String): String {
        var s: String = paramName + "=" + paramValue
        val uri: URI = URI(reqUrl)
        val appendedUri: URI = URI(
            uri.getScheme(),
            uri.getAuthority(),
            uri.getPath(),
            if ((uri.getQuery() != null)) uri.getQuery() + "&" + s else s,
            uri.getFragment()
        )
        s = appendedUri.toString()
        return s
    }

    /** Checks connectivity by resolving a well-known host on a background thread. */
    @JvmStatic
    fun isInternetAvailable(): Boolean {
        // future.get waits with no timeout, so the caller blocks until the lookup finishes. Any
        // exception while waiting returns false.
        val pool: ExecutorService = Executors.newSingleThreadExecutor()
        val future: Future<Boolean> = pool.submit(Callable { canReachGoogle() })
        var result: Boolean
        try {
            result = future.get()
        } catch (e: Exception) {
            return false
        }
        pool.shutdown()
        return result
    }

    /**
     * Tests only DNS resolution and opens no connection. Any exception, such as
     * UnknownHostException, counts as unreachable.
     */
    private fun canReachGoogle(): Boolean {
        try {
            InetAddress.getByName(probeHost)
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
