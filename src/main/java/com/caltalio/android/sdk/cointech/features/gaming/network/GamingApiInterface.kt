package com.caltalio.android.sdk.cointech.features.gaming.network

import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralListRequest
import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralSubmitRequest
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralFAQResponse
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralListResponse
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralSubmitResponse
import com.caltalio.android.sdk.cointech.features.rewards.data.RewardDetailsResponse
import com.caltalio.android.sdk.cointech.features.wallet.data.OfferClaimResponse
import com.caltalio.android.sdk.cointech.features.wallet.data.RewardHistoryResponse
import com.caltalio.android.sdk.cointech.features.wallet.data.RewardsFAQResponse
import com.caltalio.android.sdk.cointech.features.wallet.data.WalletResponse

import java.util.HashMap

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

import com.google.gson.JsonObject

/**
 * Each call suspends and returns its body wrapped in Response. Most endpoints take caller-built
 * headers, but the referral calls send none.
 */
interface GamingApiInterface {

    /**
     * The path segment is named user_id but is filled from the sessionId argument. This call uses
     * POST while the history call uses GET, so their annotations are not interchangeable.
     */
    @POST("/rewards/all/{user_id}/")
    suspend fun getRewardsData(
        @Path("user_id") sessionId: String,
        @HeaderMap headers: HashMap<String, Any>
    ): Response<WalletResponse>

    @GET("/wallet/transaction/history/{user_id}/")
    suspend fun getRewardsHistoryData(
        @Path("user_id") sessionId: String,
        @HeaderMap headers: HashMap<String, Any>
    ): Response<RewardHistoryResponse>

    @GET("/wallet/faqs/")
    suspend fun getRewardsFAQData(
        @HeaderMap headers: HashMap<String, Any>
    ): Response<RewardsFAQResponse>

    /**
     * There is no fixed path, so the whole request URL comes from the url argument. This is the
     * same shape as getRewardDetails.
     */
    @POST
    suspend fun getRewardRevel(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>
    ): Response<RewardDetailsResponse>

    /**
     * The claim payload goes in the request body as a JsonObject, through the Body annotation.
     */
    @POST("/offers/claim/")
    suspend fun postOfferClaim(
        @Body offerClaimParams: JsonObject,
        @HeaderMap headers: HashMap<String, Any>
    ): Response<OfferClaimResponse>

    @POST
    suspend fun getRewardDetails(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>
    ): Response<RewardDetailsResponse>

    @POST("/referral/list")
    suspend fun getReferralList(
        @Body request: ReferralListRequest
    ): Response<ReferralListResponse>

    @POST("/referral/submit")
    suspend fun submitReferral(
        @Body request: ReferralSubmitRequest
    ): Response<ReferralSubmitResponse>

    @GET("/referral/faqs/{referral_id}/")
    suspend fun getReferralFaq(
        @Path("referral_id") referralID: Int
    ): Response<ReferralFAQResponse>

}
