package com.caltalio.krishe.rental.features.modify_tractor.data.remote.responses

import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor

import uf.c

class ModifyRentalTractorResponse {
    /**
     * Maps the "status" field to a Boolean that defaults to false when it is absent.
     */
    @c("status")
    var isSuccessful: Boolean = false

    @c("data")
    var rentalTractor: RentalTractor? = null
    /**
     * Has no field-name annotation, so the property name is used as the key.
     */
    var message : String? = null

}
