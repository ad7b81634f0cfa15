package com.caltalio.android.sdk.cointech.network

import com.caltalio.android.sdk.cointech.CointechSdk
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Retrofit client for the campaign calls. Every call names its full URL, so the base URL is only
 * the one Retrofit needs to start; [NetworkURL.BASE_URL] is used once init has set it.
 */
object ApiManager {

    private var apiInterfaceInstance: ApiInterface? = null
    private var builtForBaseUrl: String? = null

    @get:JvmName("apiInterface")
    val apiInterface: ApiInterface?
        get() = getApiInterface()

    fun getApiInterface(): ApiInterface? {
        val baseUrl = NetworkURL.BASE_URL.ifEmpty { "http://localhost/" }.let { if (it.endsWith("/")) it else "$it/" }
        if (apiInterfaceInstance == null || builtForBaseUrl != baseUrl) {
            val client = CointechSdk.httpClient.newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
            apiInterfaceInstance = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ApiInterface::class.java)
            builtForBaseUrl = baseUrl
        }
        return apiInterfaceInstance
    }
}
