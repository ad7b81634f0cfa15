package com.caltalio.android.sdk.cointech.features.wallet.data

import com.google.gson.annotations.SerializedName

/**
 * Answer of wallet/transaction/history/{user_id}: the coin transactions of the user.
 */
data class RewardHistoryResponse(
    @SerializedName("data")
    val data: Data?,
    val message: String,
    val status: Boolean
) {
    data class Data(
        @SerializedName("data")
        val data: List<TransactionData>?
    ) {
        data class TransactionData(
            @SerializedName("txn_ref")
            val txnRef: String?,
            @SerializedName("txn_type")
            val txnType: String?,
            @SerializedName("source")
            val source: String?,
            @SerializedName("amount")
            val amount: Double?,
            @SerializedName("status")
            val status: String?,
            @SerializedName("created_at")
            val createdAt: String?
        )
    }
}
