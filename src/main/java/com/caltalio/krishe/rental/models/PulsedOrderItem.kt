/*
 * Holds a pulsed order with its farmer, farm and service details kept as JSON text, the flat
 * counterpart of PulsedOrderExtendedItem; extend() and PulsedOrderExtendedItem.pack() convert
 * between the two forms.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PulsedOrderItem : Serializable {
    var id: Long = 0

    @SerializedName("status")
    var status: String? = null

    @SerializedName("farmer_details")
    var farmerDetails: String? = null//json format of the original object: OrderFarmerDetails

    @SerializedName("farm_details")
    var farmDetails: String? = null//json format of the original object: OrderFarmDetails

    @SerializedName("service_details")
    var serviceDetails: String? = null//json format of the original object: OrderServiceDetails

    /**
     * Returns a new PulsedOrderExtendedItem rather than changing this one, copying id and status
     * and parsing each text field with Gson; a null text gives a null detail object.
     */
    fun extend(): PulsedOrderExtendedItem {
        val pulsedOrderExtendedItem = PulsedOrderExtendedItem()
        pulsedOrderExtendedItem.id = id
        pulsedOrderExtendedItem.status = status
        val jsonParser = Gson()
        pulsedOrderExtendedItem.farmDetails = jsonParser.fromJson(farmDetails, OrderFarmDetails::class.java)
        pulsedOrderExtendedItem.farmerDetails = jsonParser.fromJson(farmerDetails, OrderFarmerDetails::class.java)
        pulsedOrderExtendedItem.serviceDetails = jsonParser.fromJson(serviceDetails, OrderServiceDetails::class.java)
        return pulsedOrderExtendedItem
    }
}
