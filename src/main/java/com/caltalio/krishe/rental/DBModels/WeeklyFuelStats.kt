/*
 * Realm record of one device's distance, area and fuel totals, split into job and transport fuel,
 * with linked fuel notifications.
 */
package com.caltalio.krishe.rental.DBModels

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class WeeklyFuelStats : RealmObject(){
    /**
     * As the primary key, this limits the table to one stats record per device.
     */
    @PrimaryKey var device_fk_id: Int = 0
    var kms: Double = 0.0 // in Km
    var acres: Double = 0.0 // in acres
    var total_fuel: Double = 0.0
    var job_fuel: Double = 0.0
    var transport_fuel: Double = 0.0
    var fuelNotifications : RealmList<FuelNotifications>? =null
}
