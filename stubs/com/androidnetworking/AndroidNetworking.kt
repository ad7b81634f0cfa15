// Stand-in for Fast Android Networking (com.androidnetworking): a small client on OkHttp, not the real library.
package com.androidnetworking

import android.content.Context
import okhttp3.OkHttpClient

object AndroidNetworking {
    @Volatile private var client: OkHttpClient? = null

    /** Sets the OkHttp client every request uses. */
    @JvmStatic
    fun initialize(context: Context) = initialize(context, OkHttpClient())

    @JvmStatic
    fun initialize(context: Context, okHttpClient: OkHttpClient) {
        client = okHttpClient
    }

    @JvmStatic
    fun okHttpClient(): OkHttpClient = client ?: OkHttpClient().also { client = it }

    /** Cancels the calls started with this tag. */
    @JvmStatic
    fun cancel(tag: Any) {
        val c = client ?: return
        for (call in c.dispatcher.queuedCalls() + c.dispatcher.runningCalls()) if (call.request().tag() == tag) call.cancel()
    }

    @JvmStatic
    fun cancelAll() { client?.dispatcher?.cancelAll() }
}
