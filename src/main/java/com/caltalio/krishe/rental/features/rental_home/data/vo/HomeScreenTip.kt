/*
 * Concrete BaseTip that takes its title and TipType from the constructor, with both reassignable
 * later.
 */
package com.caltalio.krishe.rental.features.rental_home.data.vo

class HomeScreenTip(override var title: String, override var tipType: TipType) :
    BaseTip
