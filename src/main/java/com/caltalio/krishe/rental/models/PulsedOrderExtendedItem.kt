/*
 * Holds a pulsed order with its farmer, farm and service details as typed objects, the form Gson
 * fills from the data list of PulsedOrderResponseModel.
 */
package com.caltalio.krishe.rental.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PulsedOrderExtendedItem : Serializable {
    var id: Long = 0

    @SerializedName("status")
    var status: String? = null

    @SerializedName("farmer_details")
    var farmerDetails: OrderFarmerDetails? = null

    @SerializedName("farm_details")
    var farmDetails: OrderFarmDetails? = null

    @SerializedName("service_details")
    var serviceDetails: OrderServiceDetails? = null
    /**
     * Builds a new PulsedOrderItem holding id, status and each detail object as Gson JSON text,
     * leaving this item unchanged.
     */
    fun pack(): PulsedOrderItem {
        val pulsedOrderItem = PulsedOrderItem()
        pulsedOrderItem.id = id
        pulsedOrderItem.status = status
        val jsonParser = Gson()
        pulsedOrderItem.farmDetails = jsonParser.toJson(farmDetails)
        pulsedOrderItem.farmerDetails = jsonParser.toJson(farmerDetails)
        pulsedOrderItem.serviceDetails = jsonParser.toJson(serviceDetails)
        return pulsedOrderItem
    }
}
