/*
 * Supplies the Retrofit interface for reward and gaming calls, pointed at
 * NetworkURL.REWARD_Final_URL. getGamingApiInterface calls createApiInterface, which stores a new
 * interface in apiInterface. That interface uses the client from provideHttpRequest, which is
 * derived from CointechSdk.httpClient and adds an interceptor that reads CointechSdk's header maps
 * each time a request is sent.
 */
package com.caltalio.android.sdk.cointech.features.rewards.network

import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.features.gaming.network.GamingApiInterface
import com.caltalio.android.sdk.cointech.network.NetworkURL
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object GamingApiManager {
  private var apiInterface: GamingApiInterface? = null
  private fun createApiInterface(){
    OkHttpClient.Builder()
        .connectTimeout(120, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build()
    // Scalars is registered before Gson, so Retrofit tries it first: String bodies are sent as
    // plain text, and other types fall through to Gson.
    apiInterface = Retrofit.Builder()
        .baseUrl(NetworkURL.REWARD_Final_URL)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(provideHttpRequest())
        .build()
        .create(GamingApiInterface::class.java)
  }


  /**
   * newBuilder keeps the base client's settings and interceptors, and the 300 second timeouts set
   * here apply only to this derived client.
   */
  fun provideHttpRequest()= CointechSdk.httpClient.newBuilder().apply {
    TimeUnit.SECONDS.apply {
      connectTimeout(300, this)
      readTimeout(300, this)
      writeTimeout(300, this)
    }
  }.addInterceptor(object :Interceptor{
    // Adds the game auth header and the language header to every request
    override fun intercept(chain: Interceptor.Chain): Response {
      val newRequest= chain.request().newBuilder()
      CointechSdk.apply {
        // header() replaces any value already on the request, so these map entries override
        // headers set by the interface.
        if(this.gameAuthHeader.containsKey("Authorization"))
          newRequest.header("Authorization", this.gameAuthHeader["Authorization"].toString())

        if (this.headerPair.containsKey("lan"))
          newRequest.header("lan", this.headerPair.get("lan").toString())
        else
          newRequest.header("lan", "en")
      }
      val response= newRequest.build()
      return chain.proceed(response)
    }
  }).build()

  /**
   * Builds a new client and Retrofit instance on every call rather than reusing apiInterface.
   */
  fun getGamingApiInterface(): GamingApiInterface? {
    createApiInterface()
    return apiInterface
  }

}
