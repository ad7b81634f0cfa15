/*
 * Holds one reward: an integer reward_id with a non-null DataX payload.
 */
package com.caltalio.krishe.rental.models.wallet

data class Reward(
    val `data`: DataX,
    val reward_id: Int
)
