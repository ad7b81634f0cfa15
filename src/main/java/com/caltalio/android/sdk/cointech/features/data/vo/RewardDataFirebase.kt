package com.caltalio.android.sdk.cointech.features.data.vo

import androidx.room.Ignore

import pd.f_2

import uf.a
import uf.c

/**
 * Game reward and wallet state as stored in Firebase.
 *
 * @property gameId Int
 * @property isWalletAvailable Boolean
 * @property walletBalance Int
 */

data class RewardDataFirebase(

    @a
    @c("game_id")
    @Ignore
    @get:f_2("game_id")
    @set:f_2("game_id")
    var gameId: Int = -1,

    @a
    @c("is_wallet_available")
    @Ignore
    @get:f_2("is_wallet_available")
    @set:f_2("is_wallet_available")
    var isWalletAvailable: Boolean = false,

    @a
    @c("wallet_balance")
    @Ignore
    @get:f_2("wallet_balance")
    @set:f_2("wallet_balance")
    var walletBalance: Int = 0,
)
