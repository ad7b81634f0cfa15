/*
 * Bundles a list of assets together with a single reward object of type RewardX.
 */
package com.caltalio.krishe.rental.models.wallet

data class DataX(
    val assets: List<Asset>,
    val reward: RewardX
)
