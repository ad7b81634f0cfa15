/*
 * Plain Serializable holder for one order's details; unlike the Realm entities beside it, it has
 * no primary key.
 */
package com.caltalio.krishe.rental.DBModels

import java.io.Serializable

class PatchOrderDetails: Serializable {
    var order_date : String? = null
    var acres: Float = 0f
    var service: String? = null
    var farmer_name: String? = null
    var order_id: Int = 0
    var farmer_phone: String? = null
    var otp: String? = null
    var color: String? = null
    var action: String? = null
}
