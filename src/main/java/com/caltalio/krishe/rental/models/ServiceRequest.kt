/*
 * Mutable Serializable holder for a tractor service request: customer and tractor identity,
 * request and service-station coordinates, dealer and station details, assignment status, mechanic
 * contact and timing estimates. Coordinates, dates and times are kept as strings, while the ids
 * default to 0 and every other field to null until set.
 */
package com.caltalio.krishe.rental.models

import java.io.Serializable

class ServiceRequest : Serializable {
    var branch: String? = null
    var customerName: String? = null
    var customerMobileNo: String? = null
    var tractorSrNo: String? = null
    var serviceType: String? = null
    var serviceDate: String? = null
    var description: String? = null
    var reqLatitude: String? = null
    var reqLongitude: String? = null
    var serviceStationLatitude: String? = null
    var serviceStationLongitude: String? = null
    var location: String? = null
    var dealerCode: String? = null
    var serviceStationId: Int = 0
    var serviceStationName: String? = null
    var serviceStationAddress: String? = null
    var serviceNumber: String? = null
    var serviceId: Int = 0
    var status: String? = null
    var createdBy: Int = 0
    var isAssignedToMech: String? = null
    var fLAmobileNo: String? = null
    var expectedDate: String? = null
    var expectedTime: String? = null
    var mechName: String? = null
    var mechMobileNo: String? = null
    var estimatedTime: String? = null
    var estimatedDistance: String? = null
    var avg: String? = null
    var serviceTime: String? = null
}
