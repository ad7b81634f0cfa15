/*
 * Describes a reward: type and source strings plus a non-null Meta payload.
 */
package com.caltalio.krishe.rental.models.wallet

data class RewardX(
    val meta: Meta,
    val reward_type: String,
    val source: String
)
