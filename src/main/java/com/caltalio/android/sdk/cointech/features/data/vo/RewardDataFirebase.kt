package com.caltalio.android.sdk.cointech.features.data.vo

import androidx.room.Ignore

import com.google.firebase.database.PropertyName

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Game reward and wallet state as stored in Firebase.
 *
 * @property gameId Long
 * @property isWalletAvailable Boolean
 * @property walletBalance Int
 */

data class RewardDataFirebase(

    @Expose
    @SerializedName("game_id")
    @Ignore
    @get:PropertyName("game_id")
    @set:PropertyName("game_id")
    var gameId: Long = -1,

    @Expose
    @SerializedName("is_wallet_available")
    @Ignore
    @get:PropertyName("is_wallet_available")
    @set:PropertyName("is_wallet_available")
    var isWalletAvailable: Boolean = false,

    @Expose
    @SerializedName("wallet_balance")
    @Ignore
    @get:PropertyName("wallet_balance")
    @set:PropertyName("wallet_balance")
    var walletBalance: Int = 0,
)
