/*
 * Carries an amount as a Double, plus an asset field left untyped as Any.
 */
package com.caltalio.krishe.rental.models.wallet

data class Meta(
    val amount: Double,
    val asset: Any
)
