/*
 * Describes an implement a dealer offers for rent, with price, unit, image link and dealer
 * contact, as Gson reads it from JSON.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.annotations.SerializedName

class RentalDealerImplement {
    var id: Int = 0

    @SerializedName("implement_type")
    var implementType: String? = null

    @SerializedName("implement_model_fk")
    var implementModel: String? = null

    /**
     * Carries no SerializedName, so Gson fills it only from a key named implementModelId.
     */
    var implementModelId: Int = 0

    @SerializedName("dealer_name")
    var dealerName: String? = null

    @SerializedName("dealer_phone")
    var dealerPhoneNumber: String? = null

    @SerializedName("price")
    var price: Int = 0

    @SerializedName("price_unit")
    var priceUnit: String? = null

    @SerializedName("img_url")
    var implementImageUrl: String? = null

    @SerializedName("dealer_location")
    var dealerLocation: String? = null

}
