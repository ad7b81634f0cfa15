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

import nm.t_2

import qm.a
import qm.f_2
import qm.j_2
import qm.o_2
import qm.s_2
import qm.y_2

import tf.n_2

/**
 * Each call suspends and returns its body wrapped in t_2. Most endpoints take caller-built
 * headers, but the referral calls send none.
 */
interface GamingApiInterface {

    /**
     * The path segment is named user_id but is filled from the sessionId argument. This call uses
     * o_2 while the history call uses f_2, so their annotations are not interchangeable.
     */
    @o_2("/rewards/all/{user_id}/")
    suspend fun getRewardsData(
        @s_2("user_id") sessionId: String,
        @j_2 headers: HashMap<String, Any>
    ): t_2<WalletResponse>

    @f_2("/wallet/transaction/history/{user_id}/")
    suspend fun getRewardsHistoryData(
        @s_2("user_id") sessionId: String,
        @j_2 headers: HashMap<String, Any>
    ): t_2<RewardHistoryResponse>

    @f_2("/wallet/faqs/")
    suspend fun getRewardsFAQData(
        @j_2 headers: HashMap<String, Any>
    ): t_2<RewardsFAQResponse>

    /**
     * There is no fixed path, so the whole request URL comes from the url argument. This is the
     * same shape as getRewardDetails.
     */
    @o_2
    suspend fun getRewardRevel(
        @y_2 url: String,
        @j_2 headers: HashMap<String, Any>
    ): t_2<RewardDetailsResponse>

    /**
     * The claim payload goes in the request body as n_2, through the a annotation.
     */
    @o_2("/offers/claim/")
    suspend fun postOfferClaim(
        @a offerClaimParams: n_2,
        @j_2 headers: HashMap<String, Any>
    ): t_2<OfferClaimResponse>

    @o_2
    suspend fun getRewardDetails(
        @y_2 url: String,
        @j_2 headers: HashMap<String, Any>
    ): t_2<RewardDetailsResponse>

    @o_2("/referral/list")
    suspend fun getReferralList(
        @a request: ReferralListRequest
    ): t_2<ReferralListResponse>

    @o_2("/referral/submit")
    suspend fun submitReferral(
        @a request: ReferralSubmitRequest
    ): t_2<ReferralSubmitResponse>

    @f_2("/referral/faqs/{referral_id}/")
    suspend fun getReferralFaq(
        @s_2("referral_id") referralID: Int
    ): t_2<ReferralFAQResponse>

}
