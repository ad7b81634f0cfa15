package com.caltalio.krishe.rental.DBModels

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm entity for one notification; the primary key is the time in milliseconds, so two
 * notifications with equal time cannot coexist. The last four fields came in through later
 * migration steps.
 */
open class NotificationCenter: RealmObject() {

    @PrimaryKey var timeInMilis: Long = 0
    var title: String? = null
    var message: String? = null
    var category: String? = null
    var notifLat: Double = 0.0
    var notifLon: Double = 0.0
    var timeStamp: String? = null
    var notiHash: String? = null
    var tripId: Int = 0
    var isBackend: Int = 0
    @JvmField var backendId: String? = null
    var notificationType: Int = 0
    var notificationId: Int = 0
    var tractorDeviceId: Int = 0
    var routeId: Int = 0
    var videoLink: String? = null
    var imageLink: String? = null
    var messageType: String? = null
    var orderData: String? = null
}
