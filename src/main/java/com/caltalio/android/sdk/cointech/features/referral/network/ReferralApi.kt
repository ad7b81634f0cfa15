/*
 * Declares the Retrofit endpoints for submitting a referral, fetching referral FAQs and fetching
 * the referral list. Each is a suspend call that returns a Response wrapper, so callers can check
 * the HTTP status before reading the body.
 */
package com.caltalio.android.sdk.cointech.features.referral.network

import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralListRequest
import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralSubmitRequest
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralFAQResponse
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralListResponse
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralSubmitResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ReferralApi {
    /**
     * The leading slash makes Retrofit resolve the path against the host root, dropping any path
     * segment in the base URL.
     */
    @POST("/referral/submit")
    suspend fun submitReferral(
        @Body request: ReferralSubmitRequest
    ): Response<ReferralSubmitResponse>

    @GET("/referral/faqs")
    suspend fun getReferralFaq(): Response<ReferralFAQResponse>

    @POST("/referral/list")
    suspend fun getReferralList(
        @Body request: ReferralListRequest
        ): Response<ReferralListResponse>
}
