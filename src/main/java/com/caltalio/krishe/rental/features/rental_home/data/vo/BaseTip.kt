/*
 * Declares the contract for a tip: a title string and a TipType category, both readable and
 * reassignable.
 */
package com.caltalio.krishe.rental.features.rental_home.data.vo

interface BaseTip {
    var title: String
    var tipType: TipType
}
