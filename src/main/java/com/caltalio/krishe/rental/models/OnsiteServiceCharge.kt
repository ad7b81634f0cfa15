/*
 * Serializable set of charge, balance, total, remark and date fields, all held as nullable
 * strings, so amounts must be parsed before any arithmetic.
 */
package com.caltalio.krishe.rental.models

import java.io.Serializable

class OnsiteServiceCharge : Serializable {
    var actualRecieved: String? = null
    var balance: String? = null
    var jobDoneDistance: String? = null
    var labourCharges: String? = null
    var mechRemark: String? = null
    var oilCharges: String? = null
    var partDetail: String? = null
    var reqCloseDate: String? = null
    var serviceCharges: String? = null
    var serviceNo: String? = null
    var spareCharges: String? = null
    var total: String? = null
}
