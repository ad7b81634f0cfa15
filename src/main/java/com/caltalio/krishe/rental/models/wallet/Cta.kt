/*
 * Call to action with display text; its link and type are typed Any, so any value fits.
 */
package com.caltalio.krishe.rental.models.wallet

data class Cta(
    val click_url: Any,
    val text: String,
    val type: Any
)
